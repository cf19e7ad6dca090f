/*
 * Shows ChatMessage objects in a list, each row built from one chat layout whose text, picture and
 * clickable area are cached in a ChatViewHolder on the row's tag. The message type decides how a
 * row is filled: type 0 shows text, type 1 shows a decoded picture that opens the activity's pick
 * dialog, and type 2 shows a play label and plays its stored path through PlayClickListener2.
 * PlaybackCompletionListener3 redraws this adapter when the activity's playing flag clears.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class ChatAdapter extends BaseAdapter {
	final DuiDuiPengSettingActivity activity;
	
	/**
	 * This is a raw list, and getView casts each element to ChatMessage, so any other element type
	 * throws ClassCastException.
	 */
	List messages;
	LayoutInflater inflater;
	ChatAdapter(final DuiDuiPengSettingActivity activity, List messages) {
		super();
		this.activity = activity;
		this.messages = messages;
		inflater = LayoutInflater.from(activity);
	}
	
	@Override
	public int getCount() {
		return messages.size();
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
		ChatMessage message = (ChatMessage) messages.get(position);
		ChatViewHolder holder;
		if (convertView == null) {
			holder = new ChatViewHolder(this);
			convertView = inflater.inflate(R.layout.lvitem_ddp_content_right,
					null);
			holder.text = (TextView) convertView
					.findViewById(R.id.tv_lvitem_ddp_text);
			holder.picture = (ImageView) convertView
					.findViewById(R.id.iv_lvitem_ddp_pic);
			holder.contentLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_chatcontent);
			convertView.setTag(holder);
		} else {
			holder = (ChatViewHolder) convertView.getTag();
		}
		// Each case sets the text, the picture and the click listener, because a recycled row
		// keeps whatever the previous message left in it. A type outside 0 to 2 leaves the
		// recycled row as it was.
		switch (message.type) {
		case 0:
			holder.text.setText(message.content);
			holder.picture.setImageBitmap(null);
			holder.contentLayout.setOnClickListener(null);
			break;
		case 1:
			holder.text.setText("");
			holder.picture.setImageBitmap(CaicaiwoshishuiActivity
					.decodeBitmap(message.content, 150, 150));
			holder.picture.setAdjustViewBounds(true);
			holder.contentLayout.setOnClickListener(new ChatContentClickListener(this));
			break;
		case 2:
			// The label follows the activity-wide playing flag, not this message, so while any
			// clip plays every voice row reads as playing.
			if (activity.playing) {
				holder.text.setText("正在播放");
			} else {
				holder.text.setText("点击播放");
			}
			holder.contentLayout
					.setOnClickListener(new PlayClickListener2(this, message));
			holder.picture.setImageBitmap(null);
			break;
		}
		return convertView;
	}
}
