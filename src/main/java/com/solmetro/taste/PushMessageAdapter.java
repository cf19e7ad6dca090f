/*
 * Lists PhotoInfo push messages from a raw List shared with the activity and reuses row views
 * through PushMessageViewHolder. In edit mode each row shows a checkbox mirroring the message's
 * active flag. PushItemClickListener flips that flag, and DeleteSelectedThread2 deletes the
 * messages whose flag is set. Leaving edit mode clears every flag.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solmetro.classes.PhotoInfo;

import java.util.List;

/**
 * Adapter for displaying the user's push messages with selection support.
 */
class PushMessageAdapter extends BaseAdapter {
	/**
	 * Holds the same list object the caller passed in, so removals from that list elsewhere show
	 * up after notifyDataSetChanged.
	 */
	List items;
	boolean editMode = false;

	final MyPushMessageActivity activity;

	PushMessageAdapter(MyPushMessageActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	/**
	 * When leaving edit mode, the flags are cleared after the redraw request. Rows then hide their
	 * checkbox, so the old flags are not shown.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		// 刷新适配器
		this.notifyDataSetChanged();
		// 清除被选中的数据
		if (!editMode) {
			for (int i = 0; i < this.items.size(); i++) {
				PhotoInfo p = (PhotoInfo) this.items.get(i);
				p.setActive(false);
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when earlier items are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PushMessageViewHolder holder = null;
		PhotoInfo msg = (PhotoInfo) this.items.get(position);
		// A row is inflated only when no recycled view is supplied. Its four child views are
		// cached in a holder stored as the view's tag, and recycled views take the holder back
		// from that tag.
		if (convertView == null) {
			holder = new PushMessageViewHolder(this);
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.lv_item_mypush, null);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_lvitem_mypush);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_lvitem_mypush_content);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_lvitem_mypush_type);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_lvitem_mypush_date);
			convertView.setTag(holder);
		} else {
			holder = (PushMessageViewHolder) convertView.getTag();
		}
		// 更改布局的状态
		if (this.editMode) {
			// The checked state is set on every bind because a recycled row's checkbox keeps the
			// state left by the previous message.
			holder.checkBox.setVisibility(View.VISIBLE);
			if (msg.isActive()) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		// 设置数据源
		holder.typeView.setTag(msg);
		holder.contentView.setText(msg.getContent());
		holder.dateView.setText(msg.getDate());
		holder.typeView.setText(msg.getTitle());
		return convertView;
	}
}
