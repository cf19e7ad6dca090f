/*
 * Binds each CartItem of an appointment list to a reused row that shows phone, sex, status,
 * description, type and a date header. getView builds or reuses a NewMessageViewHolder kept in the
 * row's tag, then picks the texts from the item's count and quantity. It hides the date header
 * when the item's prefix equals the previous item's prefix. The status view carries the item as
 * its tag, and ConfirmClickListener3 and ApproveClickListener read it back on click to start
 * AppointmentConfirmTask or SaveFoodInfoTask.
 */
package com.solmetro.taste;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.CartItem;

import java.util.List;

/**
 * Rows of MyPleaseFoodInfoListActivity. getCount on each CartItem picks the row type 0 to 3, and
 * getQuantity picks the status text.
 */
class AppointmentAdapter extends BaseAdapter {
	/**
	 * Backing list, read by position; getView casts every element to CartItem, so any other
	 * element type throws ClassCastException on bind.
	 */
	List items;
	
	/**
	 * Built once in the constructor from the activity and reused for every row inflation.
	 */
	private LayoutInflater inflater = null;
	
	/**
	 * The click listeners reach this activity through adapter.activity to start their tasks.
	 */
	final MyPleaseFoodInfoListActivity activity;
	
	AppointmentAdapter(MyPleaseFoodInfoListActivity mypfinfolistactivity, List list) {
		activity = mypfinfolistactivity;
		items = list;
		inflater = LayoutInflater.from(mypfinfolistactivity);
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the CartItem; code that needs the item reads it from
		// the list or from the status view's tag.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewMessageViewHolder holder;
		// A count outside 0 to 3 matches no branch below, so such a row keeps the texts and the
		// listener left from the item it showed before recycling.
		final CartItem item = (CartItem) items.get(position);
		
		// No recycled row: inflate once and cache the seven child views in a holder stored as the
		// row's tag, so reuse skips findViewById.
		if(convertView == null) {
			holder = new NewMessageViewHolder(this);
			// Inflated with a null parent, so the root's layout parameters from the XML are not
			// applied; the lint warning for this is suppressed on the method.
			convertView = inflater.inflate(R.layout.lv_item_mypleasefoodeverythinginfo, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_lvitemmypfeverythingname);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_lvitemmypfeverythingsex);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_lvitemmypfeverythingisok);
			holder.replyView = (TextView) convertView.findViewById(R.id.tv_lvitemmypfeverythingstorename);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_lvitemmypfeverythingtype);
			holder.countView = (TextView) convertView.findViewById(R.id.tv_lvitemmypfeverythingtime);
			holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.ll_lvitemmypfeverythingtime);
			convertView.setTag(holder);
		}
		else {
			holder = (NewMessageViewHolder)convertView.getTag();
		}
		
		// A confirm click is set only for count 0 with quantity 0, and an approve click only for
		// count 3 with quantity 0. The other branches set null, which clears a listener left on a
		// recycled row.
		if (item.getCount() == 0) {
			holder.titleView.setText(item.getProduct().getPhone());
			// Sex 0 shows the female label, and any other value shows the male label.
			if (item.getProduct().getAge() == 0) {
				holder.contentView.setText("女");
			}
			else {
				holder.contentView.setText("男");
			}
			if (item.getQuantity() == 0) {
				holder.timeView.setText("未确认");
				// A new listener is made on each bind; it keeps only the adapter and reads the
				// item from the view's tag when clicked.
				holder.timeView.setOnClickListener(new ConfirmClickListener3(this));
			}
			else {
				holder.timeView.setText("已确认");
				holder.timeView.setOnClickListener(null);
			}
			holder.replyView.setText(item.getDetail().getDesc());
			holder.typeView.setText("朋友向你发起的约饭邀请");
		}
		else if (item.getCount() == 1) {
			holder.titleView.setText(item.getProduct().getPhone());
			if (item.getProduct().getAge() == 0) {
				holder.contentView.setText("女");
			}
			else {
				holder.contentView.setText("男");
			}
			if (item.getQuantity() == 0) {
				holder.timeView.setText("未确认");
				holder.timeView.setOnClickListener(null);
			}
			else {
				holder.timeView.setText("已确认");
				holder.timeView.setOnClickListener(null);
			}
			holder.replyView.setText(item.getDetail().getDesc());
			holder.typeView.setText("你向好友发起的约饭邀请");
		}
		else if (item.getCount() == 2) {
			holder.titleView.setText(item.getProduct().getPhone());
			if (item.getProduct().getAge() == 0) {
				holder.contentView.setText("女");
			}
			else {
				holder.contentView.setText("男");
			}
			if (item.getQuantity() == 0) {
				holder.timeView.setText("未通过");
				holder.timeView.setOnClickListener(null);
			}
			else {
				holder.timeView.setText("通过");
				holder.timeView.setOnClickListener(null);
			}
			holder.replyView.setText(item.getDetail().getDesc());
			holder.typeView.setText("你向陌生人提交的约饭申请");
		}
		else if (item.getCount() == 3) {
			holder.titleView.setText(item.getProduct().getPhone());
			if (item.getProduct().getAge() == 0) {
				holder.contentView.setText("女");
			}
			else {
				holder.contentView.setText("男");
			}
			// Count 3 shows the same status text for both quantity values, and only the click
			// listener differs.
			if (item.getQuantity() == 0) {
				holder.timeView.setText("通过");
				holder.timeView.setOnClickListener(new ApproveClickListener(this));
			}
			else {
				holder.timeView.setText("通过");
				holder.timeView.setOnClickListener(null);
			}
			holder.replyView.setText(item.getDetail().getDesc());
			holder.typeView.setText("我发起的陌生人约饭");
		}
		
		// Show the date header only for the first item of each date group
		if (position != 0 && item.getDetail().getPrefix().equals(((CartItem)items.get(position - 1)).getDetail().getPrefix())) {
			// Example: prefixes A, A, B show the header on rows 0 and 2 and hide it on row 1.
			// Position 0 always shows it, which also keeps position - 1 in range.
			holder.containerLayout.setVisibility(View.GONE);
		} 
		else {
			// The header text is set only when shown; a hidden header keeps the recycled row's
			// text but is not visible.
			holder.countView.setText(item.getDetail().getPrefix());
			holder.containerLayout.setVisibility(View.VISIBLE);
		}
		
		// Tagging the status view on every bind lets a shared listener class find the right
		// CartItem after the row is recycled.
		holder.timeView.setTag(item);
		return convertView;
	}
}
