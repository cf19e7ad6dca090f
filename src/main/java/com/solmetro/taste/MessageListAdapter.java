/*
 * Adapter that lists an item's comments, one row per UserProfile2 used as a comment record. Each
 * row reuses a ViewHolder6 kept on the view tag. It builds a short relative time from the
 * profile's title (date) and avatar (time) fields and labels the user's own comments. It shows the
 * section title only on the first row, renders face text in the content and loads the poster's
 * picture.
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

class MessageListAdapter extends BaseAdapter {
    final MyStrangerPFInfoActivity activity;
    /**
     * The pattern stops at minutes, so parsing a stored time with seconds ignores the trailing
     * seconds. Formatting back always gives a two-digit year.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");
    List<UserProfile2> messages;

    MessageListAdapter(MyStrangerPFInfoActivity myStrangerPFInfoActivity, List<UserProfile2> list) {
        this.activity = myStrangerPFInfoActivity;
        this.messages = list;
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    /**
     * Returns the position rather than the record; code that needs the data reads messages
     * directly.
     */
    @Override
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder6 holder;
        UserProfile2 message = this.messages.get(position);
        // New rows inflate the layout and cache their child views in a holder on the tag; recycled
        // rows read the holder back.
        if (convertView == null) {
            holder = new ViewHolder6(this);
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.lv_item_pfliuyan, null, true);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_lvitem_pfliuyanzhanghao);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_lvitem_pfliuyancontent);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_lvitem_pfliuyanshijian);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_lvitem_pfliuyantitle);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.civ_lvitem_pfliuyan_touxiang);
            holder.timeAgoView = (TextView) convertView.findViewById(R.id.tv_lvitem_pfliuyantime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder6) convertView.getTag();
        }
        String[] time = null;
        Date orgDate = null;
        String time1 = "";
        try {
            // Slashes become dashes so both date styles parse. Any parse failure is only printed
            // and leaves time1 empty.
            orgDate = this.dateFormat.parse(new StringBuilder(String.valueOf(message.getTitle().replace("/", "-"))).append(" ").append(message.getAvatar()).toString());
            // Splitting the reformatted value gives the yy-MM-dd part in time[0] and the HH:mm
            // part in time[1].
            time = this.dateFormat.format(orgDate).split(" ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!(orgDate == null || time == null)) {
            int diff = this.activity.app.daysBetween(orgDate, new Date());
            // A diff of 0 shows just HH:mm, and 1 prefixes the yesterday label. Anything larger
            // shows month-day, because substring(3) drops the three-character yy- prefix.
            if (diff == 0) {
                time1 = new StringBuilder(String.valueOf(time1)).append(time[1]).toString();
            } else if (diff == 1) {
                time1 = new StringBuilder(String.valueOf(time1)).append("昨天 ").append(time[1]).toString();
            } else {
                time1 = new StringBuilder(String.valueOf(time1)).append(time[0].substring(3)).toString();
            }
        }
        holder.timeAgoView.setText(time1);
        // Comments posted by the current user get a fixed own-comment label instead of the
        // poster's name.
        if (message.getPoints() == this.activity.app.getUserId()) {
            holder.nameView.setText("我的发言");
        } else {
            holder.nameView.setText(message.getMobile());
        }
        if (position == 0) {
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        // The record is stored on the content view's tag, so it can be read back from the view.
        holder.contentView.setTag(message);
        FriendTalkActivity.setFaceText(holder.contentView, message.getNickname(), "_xs");
        // The full timestamp is the raw title and avatar strings joined by a space, not the parsed
        // value.
        holder.timeView.setText(new StringBuilder(String.valueOf(message.getTitle())).append(" ").append(message.getAvatar()).toString());
        this.activity.imageLoader.loadImage(message.getEmail(), holder.avatarView, false);
        return convertView;
    }
}
