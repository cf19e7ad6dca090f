/*
 * Renders the profile's message list, one UserProfile2 per row, reading its fields as message
 * data: points holds the sender id, mobile the sender name, email the avatar URL, nickname the
 * text, and title plus avatar the date and time. Each row shows a short relative timestamp built
 * from those date and time strings.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.UserProfile2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class PfLiuyanAdapter extends BaseAdapter {
	/**
	 * This is the list the activity holds as pictureList, so inserts made there show after
	 * notifyDataSetChanged.
	 */
	List items;
	final PfInfoActivity activity;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");
	PfLiuyanAdapter(PfInfoActivity activity,List items){
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final UserProfile2 info = (UserProfile2) items.get(position);
		LiuyanViewHolder holder = null;
		if(convertView == null){
			holder = new LiuyanViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_pfliuyan, null,true);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_lvitem_pfliuyanzhanghao);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_lvitem_pfliuyancontent);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_lvitem_pfliuyanshijian);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_lvitem_pfliuyantitle);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.civ_lvitem_pfliuyan_touxiang);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_lvitem_pfliuyantime);
			convertView.setTag(holder);
		}else{
			holder = (LiuyanViewHolder) convertView.getTag();
		}
		
		// Messages from the logged-in user are labelled as their own instead of showing the sender
		// name.
		if(info.getPoints() == activity.app.getUserId()){
			holder.nameView.setText("我的发言");
		}else{
			holder.nameView.setText(info.getMobile());
		}
		
		// Only the first row shows the title header.
		if(position == 0){
			holder.titleView.setVisibility(View.VISIBLE);
		}else{
			holder.titleView.setVisibility(View.GONE);
		}
		Date date = null;
		String[] dates = null;
		try {
			// Slashes in the date become dashes so it fits the yy-MM-dd HH:mm pattern. Parsing
			// stops after the minutes, so trailing seconds are ignored, and any failure leaves the
			// timestamp empty.
			String str = info.getTitle().replace("/", "-") + " " + info.getAvatar();
			date = dateFormat.parse(str);
			String dateStr = dateFormat.format(date);
			dates = dateStr.split(" ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String str = "";
		if (date != null && dates != null) {
			// The same day shows HH:mm, one day apart shows 昨天 plus HH:mm, and anything else shows
			// MM-dd by dropping the yy- prefix from the formatted date.
			int days = activity.app.daysBetween(date, new Date());
			if(days == 0){
				str += dates[1];			//HH:mm
			}else if(days == 1){
				str += "昨天" + " " + dates[1];
			}else{
				str += dates[0].substring(3);
			}
		}
		holder.dateView.setText(str);
		
		activity.imageLoader.displayCachedImage(info.getEmail(), holder.avatarView, false);
		holder.contentView.setTag(info);	//留言内容
		// The text goes through the face-text helper with the _xs suffix, and the raw date and
		// time strings go to the time view.
		FriendTalkActivity.setFaceText(holder.contentView,info.getNickname(),"_xs");
		holder.timeView.setText(info.getTitle() + " " + info.getAvatar());
		return convertView;
	}

}
