/*
 * Caches the widgets of one message row so the message adapter's recycled rows skip repeated view
 * lookups.
 */
package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.TextView;

class LiuyanViewHolder {

	TextView titleView;		//标题
	
	ImageView avatarView;	//留言人头像
	
	TextView dateView;		//显示在消息前面的日期
	
	TextView nameView;		//留言人姓名

	TextView contentView;	//留言内容

	TextView timeView;		//留言时间

	final PfLiuyanAdapter adapter;

	LiuyanViewHolder(PfLiuyanAdapter adapter) {
		this.adapter = adapter;
	}

}
