/*
 * Turns a label array, with an optional parallel icon array, into popup rows that each show an
 * icon, a label and an unread badge. getView reuses rows through a ViewHolder kept as the view's
 * tag, then sets the badge through updateBadge. updateBadge reads unread state from
 * UnreadMessageDbHelper for the current user of GoodTasteApplication. setSelected records one
 * marked position and calls notifyDataSetChanged, so visible rows are rebound and their badges
 * checked again.
 */
package com.solmetro.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;

public class PopupListAdapter extends BaseAdapter {
	/**
	 * -1 means no row is selected.
	 */
	private int selected;
	private Context context;
	/**
	 * The label count sets the row count. When icons are given, there must be at least as many as
	 * labels, or icons[position] throws ArrayIndexOutOfBoundsException.
	 */
	private String[] labels;
	private int[] icons;
	private int mode;
	private UnreadMessageDbHelper prefs;
	private GoodTasteApplication app;

	public PopupListAdapter(Context context, String[] labels,
			int[] icons, int mode) {
		this.selected = -1;
		this.mode = 0;
		this.context = context;
		this.labels = labels;
		this.icons = icons;
		// Only mode 0 turns on the unread check for row 1.
		this.mode = mode;
		this.prefs = new UnreadMessageDbHelper(context);
		this.app = GoodTasteApplication.getInstance();
	}

	/**
	 * The badge is VISIBLE on row 1 when mode is 0 and the current user has an unread
	 * "myStartFriendPf". It is also visible on the selected row. In every other case it is GONE.
	 */
	private void updateBadge(int position, TextView badge) {
		if (position == 1
				&& this.mode == 0
				&& this.prefs.hasUnreadMessage("myStartFriendPf",
						this.app.getUserId()))
			badge.setVisibility(View.VISIBLE);
		else if ((this.selected != -1) && (position == this.selected))
			badge.setVisibility(View.VISIBLE);
		else
			badge.setVisibility(View.GONE);
	}

	public void setSelected(int position) {
		this.selected = position;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.labels.length;
	}

	public Object getItem(int position) {
		// The item is the position itself, boxed.
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when there is no recycled view to reuse.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.lvitem_startpf_popup, null);
			holder.label = ((TextView)convertView.findViewById(R.id.tv_lvitem_startpfpopup_str));
			holder.icon = ((ImageView)convertView.findViewById(R.id.iv_lvitem_startpfpopup_icon));
			holder.badge = ((TextView)convertView.findViewById(R.id.tv_lvitem_startpfpopup_unread));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		

		if (this.icons != null) {
			holder.icon.setImageResource(this.icons[position]);
		} else {
			// With no icon array, the icon view is hidden on every row.
			holder.icon.setVisibility(View.GONE);
		}
		
		holder.label.setText(this.labels[position]);
		
		// The badge is set on every bind because a recycled row still carries the previous row's
		// visibility.
		updateBadge(position, holder.badge);
		return convertView;
	}
}
