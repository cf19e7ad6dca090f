/*
 * Binds AnswerItem2 rows to the answer list layout and reuses each row's child views through an
 * AnswerViewHolder kept as the row's tag. For each position it picks passed or unpassed data by
 * type. It fills in the name, the age, a sex badge and the avatar, and sets the status label and
 * its color. It then tags the row's views with the item so the shared avatar listener can find the
 * user. The items list belongs to the activity and is filled by AnswerLoadThread.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnswerListAdapter extends BaseAdapter {
	final WatchPfAnswerListActivity activity;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	List items;
	/**
	 * One listener serves all rows; it finds its item through the clicked view's tag.
	 */
	private AnswerAvatarClickListener avatarClickListener;
	
	AnswerListAdapter(WatchPfAnswerListActivity activity, List items) {
		this.activity = activity;
		this.items = items;
		this.avatarClickListener = new AnswerAvatarClickListener(this);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View contentView, ViewGroup parent) {		
		AnswerItem2 item = (AnswerItem2) items.get(pos);
		AnswerViewHolder holder;
		// A null contentView means there is no row to recycle, so one is inflated and its child
		// views cached in a new holder; otherwise the cached holder is reused.
		if(contentView == null) {
			holder = new AnswerViewHolder(activity);
			LayoutInflater factory = LayoutInflater.from(activity);
			contentView = factory.inflate(R.layout.lv_item_pfanswerlist, null);
			holder.nameText = (TextView) contentView.findViewById(R.id.tv_lvitem_username);
			holder.sexBackground = (LinearLayout) contentView.findViewById(R.id.ll_gvitem_sexbg);
			holder.ageText = (TextView)contentView.findViewById(R.id.tv_gvitem_age);
			holder.sexIcon = (ImageView)contentView.findViewById(R.id.iv_gvitem_sextype);
			holder.agreeText = (TextView)contentView.findViewById(R.id.tv_lv_item_tongyi);
			holder.disagreeText = (TextView)contentView.findViewById(R.id.tv_lv_item_butongyi);
			holder.avatar = (ImageView)contentView.findViewById(R.id.iv_lvitem_touxiang);
			holder.statusIcon=(ImageView)contentView.findViewById(R.id.civ_lvitem_mysendtofriendpf_pass);
			holder.statusText = (TextView)contentView.findViewById(R.id.tv_lvitem_mysendtofriendpf_pass);
			holder.allotText = (TextView)contentView.findViewById(R.id.tv_lvitem_mysendtofriendpf_allot);
			contentView.setTag(holder);
		} else {
			holder = (AnswerViewHolder) contentView.getTag();
		}
		// A recycled row may still show an earlier item's state, so visibility is reset on every
		// bind: the three action labels are hidden and the status is shown.
		holder.agreeText.setVisibility(View.GONE);
		holder.disagreeText.setVisibility(View.GONE);
		holder.allotText.setVisibility(View.GONE);
		holder.statusIcon.setVisibility(View.VISIBLE);
		holder.statusText.setVisibility(View.VISIBLE);
		
		// Type 1 means passed and gets an orange status; any other type is shown as unpassed with
		// a gray status.
		if(item.type == 1) {
			holder.statusText.setText("已通过");
			holder.statusIcon.setImageResource(R.drawable.circle_org);
			holder.statusText.setTextColor(activity.getResources().getColor(R.color.orange));
			holder.nameText.setText(item.passed.getStores());
			
			// getNick is parsed as yyyy-MM-dd, for example 2014-03-02. If it does not parse, the
			// age text is cleared.
			Date nick = null;
			try {
				nick = dateFormat.parse(item.passed.getNick());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(nick != null)
				holder.ageText.setText(String.valueOf(activity.app.computeAge(nick)));
			else
				holder.ageText.setText("");
			
			// A hope value of exactly 1 picks the boy badge and background; any other value, 0
			// included, picks the girl badge.
			if(item.passed.getPepoleNumHope()==1)
			{
				holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
				holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
			}else{
				holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
				holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
			}
			// The value from getActionTime is what the image loader puts into the avatar view.
			activity.imageLoader.displayImage(item.passed.getActionTime(), holder.avatar, false);
		} else {
			// The unpassed branch repeats the passed branch's field mapping and differs only in
			// the status text, icon and color.
			holder.statusText.setText("未通过");
			holder.statusText.setTextColor(Color.parseColor("#999999")); 
			holder.statusIcon.setImageResource(R.drawable.circle_gray);
			holder.nameText.setText(item.unpassed.getStores());
			Date nick = null;
			try {
				nick = dateFormat.parse(item.unpassed.getNick());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(nick != null)
				holder.ageText.setText(String.valueOf(activity.app.computeAge(nick)));
			else
				holder.ageText.setText("");
			
			if(item.unpassed.getPepoleNumHope()==1)
			{
				holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
				holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
			}else{
				holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
				holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
			}
			
			activity.imageLoader.displayImage(item.unpassed.getActionTime(), holder.avatar, false);
		}
		// Each tappable view gets the item as its tag, so a listener can map a click back to the
		// item currently shown, even after the row is recycled.
		holder.avatar.setTag(items.get(pos));
		holder.nameText.setTag(items.get(pos));
		holder.agreeText.setTag(items.get(pos));
		holder.disagreeText.setTag(items.get(pos));
		holder.allotText.setTag(items.get(pos));
		// The listener is set on every bind, so new and recycled rows both respond to avatar taps.
		holder.avatar.setOnClickListener(this.avatarClickListener);
		return contentView;
	}
}
