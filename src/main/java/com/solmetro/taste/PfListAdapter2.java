/*
 * Binds a list of ViewState entries to lv_item_fujinpf2 rows for SeekArroundPFActivity. Inflated
 * rows are reused through a PfViewHolder2 kept in each row's tag. Each row shows the entry's
 * description, a sex-limit text chosen by getColumns, a time made from prefix and suffix, and a
 * sign-up count. The avatar, sex icon and colors cycle with the row position in steps of three,
 * not with any field of the entry.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmetro.classes.ViewState;
import com.lee.pullrefresh.ui.RoundAngleImageView;

import java.util.List;

public class PfListAdapter2 extends BaseAdapter {

	final SeekArroundPFActivity activity;
	/**
	 * The constructor keeps a reference to the caller's list, not a copy, and getCount reads its
	 * size on every call. Elements are cast to ViewState in getView.
	 */
	List items;

	PfListAdapter2(SeekArroundPFActivity activity, List items) {

		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		// The row id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PfViewHolder2 viewHolder = null;

		ViewState viewState = (ViewState) items.get(position);
		// A recycled row already holds its view references in its tag, so findViewById runs only
		// when a row is first inflated.
		if (convertView == null) {
			viewHolder = new PfViewHolder2(activity);
			LayoutInflater reader = LayoutInflater.from(activity);
			convertView = reader.inflate(R.layout.lv_item_fujinpf2, null);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.tv_gvitem_storename);
			viewHolder.sexView = (TextView) convertView
					.findViewById(R.id.tv_gvitem_sexneed);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.tv_gvitem_pftime);
			viewHolder.numberView = (TextView) convertView
					.findViewById(R.id.tv_gvitem_perpsonnum);
			viewHolder.avatarView = (RoundAngleImageView) convertView
					.findViewById(R.id.civ_gvitem_touxiang);
			viewHolder.sexIcon = (ImageView) convertView
					.findViewById(R.id.iv_gvitem_sextype);
			viewHolder.nickLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_gvitem_nick);
			viewHolder.moreInfoLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_gvitem_moreinfo);
			viewHolder.ageView = (TextView) convertView
					.findViewById(R.id.tv_gvitem_age);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PfViewHolder2) convertView.getTag();
		}
		viewHolder.nameView.setText(viewState.getDesc());
		// PfItemClickListener2 reads this tag to find the tapped entry. Rows are reused, so the
		// tag must be reset on every bind.
		viewHolder.nameView.setTag(viewState);
		// getColumns 0 gives the girls-only text, 1 the boys-only text, and any other value the
		// no-limit text.
		if (viewState.getColumns() == 0)
			viewHolder.sexView.setText("只限女生");
		else if (viewState.getColumns() == 1)
			viewHolder.sexView.setText("只限男生");
		else
			viewHolder.sexView.setText("不限性别");
		viewHolder.timeView.setText(viewState.getPrefix() + " "
				+ viewState.getSuffix());
		viewHolder.numberView.setText((viewState.getCurrent()) + "人报名");

		// The style depends only on position % 3. For example, position 3 gives 0: the male avatar
		// and icon with #4FA3DB. Position 4 gives 1: touxiang_female with the girl icon. Position
		// 5 gives 2: touxiang_femail2 with the girl icon. Each branch sets all four views, because
		// a recycled row keeps the previous row's styling.
		if (position % 3 == 0) {
			viewHolder.avatarView.setImageResource(R.drawable.touxiang_male);
			viewHolder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
			viewHolder.nickLayout.setBackgroundColor(Color
					.parseColor("#4FA3DB"));;
			viewHolder.ageView.setTextColor(Color
					.parseColor("#4FA3DB"));
		} else {
			if (position % 3 == 1) {
				viewHolder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
				viewHolder.avatarView.setImageResource(R.drawable.touxiang_female);;
				viewHolder.nickLayout.setBackgroundColor(Color
						.parseColor("#E19BBC"));;
				viewHolder.ageView.setTextColor(Color
						.parseColor("#E19BBC"));
			} else {
				viewHolder.nickLayout.setBackgroundColor(Color
						.parseColor("#E19BBC"));
				viewHolder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
				viewHolder.avatarView
						.setImageResource(R.drawable.touxiang_femail2);
				viewHolder.ageView.setTextColor(Color
						.parseColor("#E19BBC"));
			}
		}
		return convertView;
	}
}
