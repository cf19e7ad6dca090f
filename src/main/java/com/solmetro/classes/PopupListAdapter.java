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
	private int selected;
	private Context context;
	private String[] labels;
	private int[] icons;
	private int mode;
	private UnreadMessageDbHelper prefs;
	private GoodTasteApplication app;

	/**
	 * selected is -1 for no selection. mode is first reset to 0 and then overwritten by the
	 * argument.
	 */
	public PopupListAdapter(Context paramContext, String[] labels,
			int[] icons, int mode) {
		this.selected = -1;
		this.mode = 0;
		this.context = paramContext;
		this.labels = labels;
		this.icons = icons;
		this.mode = mode;
		this.prefs = new UnreadMessageDbHelper(paramContext);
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

	/**
	 * Pass -1 to clear the selection. notifyDataSetChanged redraws the rows so the badges update.
	 */
	public void setSelected(int position) {
		this.selected = position;
		notifyDataSetChanged();
	}

	/**
	 * The row count comes from labels. A non-null icons array needs at least as many entries, or
	 * indexing in getView throws.
	 */
	public int getCount() {
		return this.labels.length;
	}

	public Object getItem(int position) {
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Recycles rows: the holder is stored in the view's tag, so findViewById runs only for newly
	 * inflated rows.
	 */
	public View getView(int position, View paramView, ViewGroup paramViewGroup) {
		ViewHolder localViewHolder;
		if (paramView == null) {
			localViewHolder = new ViewHolder(this);
			paramView = LayoutInflater.from(this.context).inflate(
					R.layout.lvitem_startpf_popup, null);
			localViewHolder.label = ((TextView)paramView.findViewById(R.id.tv_lvitem_startpfpopup_str));
			localViewHolder.icon = ((ImageView)paramView.findViewById(R.id.iv_lvitem_startpfpopup_icon));
			localViewHolder.badge = ((TextView)paramView.findViewById(R.id.tv_lvitem_startpfpopup_unread));
			paramView.setTag(localViewHolder);
		} else {
			localViewHolder = (ViewHolder)paramView.getTag();
		}
		

		if (this.icons != null) {
			localViewHolder.icon.setImageResource(this.icons[position]);
		} else {
			localViewHolder.icon.setVisibility(View.GONE);
		}
		
		localViewHolder.label.setText(this.labels[position]);
		
		updateBadge(position, localViewHolder.badge);
		return paramView;
	}
}
