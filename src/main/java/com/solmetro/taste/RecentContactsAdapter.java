/*
 * Lists recent chat partners from activity.contacts, one ShareRecord per row, showing a name, a
 * short time label, a preview of the last message, an avatar and an unread badge. Rows reuse a
 * RecentContactsViewHolder kept in the view tag. Avatar clicks go to activity.observer, and the
 * unread count comes from activityHelper for the record's position and the current user id.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.solmetro.classes.ShareRecord;

class RecentContactsAdapter extends BaseAdapter {

	final RecentContactsActivity activity;
	
	private int margin = 0;
	/**
	 * The same pattern is used to parse and to format in getView; its single space splits the
	 * formatted text into a date part and a time part.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");
	
	public RecentContactsAdapter(RecentContactsActivity activity){
		this.activity = activity;
		// Scales 15 px at a 720 px screen width to the actual width using integer division: a
		// width of 1080 gives 16200/720 = 22.
		margin=activity.application.getScreenWidth()*15/720;
	}
	
	@Override
	public int getCount() {
		return activity.contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return  activity.contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecentContactsViewHolder holder;
		
		ShareRecord shareEntry = (ShareRecord) activity.contacts.get(position);
		
		if (convertView == null) {
			holder = new RecentContactsViewHolder(this);
			convertView = LayoutInflater.from( activity).inflate(R.layout.lv_childitem_friendlist, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_friendName);
			holder.contentView = (TextView)convertView.findViewById(R.id.tv_content);
			holder.timeView = (TextView)convertView.findViewById(R.id.tv_time);
			holder.avatarView = (ImageView)convertView.findViewById(R.id.iv_gerenzhaopian);
			holder.distanceView = (TextView)convertView.findViewById(R.id.tv_distance);
			holder.unreadView = (TextView)convertView.findViewById(R.id.tv_unreadnumber);
			convertView.setTag(holder);
		} else {
			holder = (RecentContactsViewHolder)convertView.getTag();
		}
		holder.distanceView.setVisibility(View.VISIBLE);
		holder.nameView.setText(shareEntry.getTitle());
		holder.timeView.setText(shareEntry.getRemark());
		
		String txt = "";
		String[] parts = null;
		Date date=null;
		try {
			// Slashes become dashes before parsing. If parsing fails, the stack trace is printed
			// and the label stays empty.
			date= dateFormat.parse(shareEntry.getRemark().replace("/", "-"));
			parts = dateFormat.format(date).split(" ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (date!=null&&parts!=null) {
			// A day difference of 0 shows only HH:mm, and 1 puts the yesterday word before it. Any
			// other value shows MM-dd, found by dropping the two-digit year and its dash from the
			// date part.
			int flag=activity.application.daysBetween(date, new Date());
			if(flag==0){//今天
				txt=parts[1];
			}else if(flag==1){//昨天
				txt="昨天 "+parts[1];
			}else{
				txt=parts[0].substring(3);
			}
		}
		holder.distanceView.setText(txt);
		String content=shareEntry.getContent();
		// An image message is detected anywhere in the text, a voice message only at its end.
		// Either is replaced by a fixed string resource before the emoji check.
		if(shareEntry.getContent().contains(",.jpg")){
			content= activity.getString(R.string.talk_last_jpg);
		}else if(shareEntry.getContent().endsWith(",.amr")){
			content= activity.getString(R.string.talk_last_amr);
		}
		if(content.contains("face_")){
			activity.setEmojiText(holder.contentView, content);
		}else{
			holder.contentView.setText(content);
		}
		
		// The special url UUTEAM uses a bundled drawable instead of loading an avatar image.
		if ("UUTEAM".equals(shareEntry.getUrl())) {
			holder.avatarView.setImageResource(R.drawable.youyouteam_img);
		} else {
			activity.taskHelper.loadImage(shareEntry.getUrl(), holder.avatarView, false);
		}
		// The record is tagged on the avatar so that both the avatar click listener and
		// RecentContactsItemClickListener can recover it.
		holder.avatarView.setTag(shareEntry);
		holder.avatarView.setOnClickListener(activity.observer);
		int unread=activity.activityHelper.countUnread(shareEntry.getPosition(),
				activity.application.getUserId());
		// A zero count hides the badge; recycled rows need this explicit reset so they don't keep
		// an old count.
		if(unread==0){
			holder.unreadView.setVisibility(View.GONE);
		}else{
			holder.unreadView.setVisibility(View.VISIBLE);
			holder.unreadView.setText(unread+"");
		}

		return convertView;
	}

}
