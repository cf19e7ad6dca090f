/*
 * Binds DdpRecord search results to rows inflated from lvitem_ddpresult, caching the row views in
 * a ResultViewHolder kept as the row's tag. Each bind sets the nickname, avatar, age-range text,
 * date and time, svip badge, sex styling and age. It also stores the record as the avatar's tag,
 * which ResultClickListener and ResultItemClickListener read to find the user behind a tapped
 * avatar or row, so the tag is set on every bind, recycled rows included.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmetro.classes.DdpRecord;
import com.solmetro.classes.ImageLoader;

import java.util.List;

public class ResultAdapter extends BaseAdapter {
	final DuiDuiPengResultListActivity activity;
	
	/**
	 * This is a raw list that getView casts to DdpRecord, and getItem returns the element itself.
	 */
	List items;
	Context context;
	ImageLoader imageLoader;

	/**
	 * context is used only to inflate rows; the activity supplies the avatar click listener shared
	 * by all rows.
	 */
	public ResultAdapter(final DuiDuiPengResultListActivity activity, Context context, ImageLoader imageLoader, List items) {
		super();
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultViewHolder holder;
		DdpRecord record = (DdpRecord) items.get(position);
		// 没有可复用的视图时新建
		if (convertView == null) {

			holder = new ResultViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.lvitem_ddpresult, null);

			holder.nameText = (TextView) convertView.findViewById(R.id.tv_peopleName);
			holder.storeNameText = (TextView) convertView.findViewById(R.id.tv_gvitem_storename);
			holder.sexNeedText = (TextView) convertView.findViewById(R.id.tv_gvitem_sexneed);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_gvitem_pftime);
			holder.personNumText = (TextView) convertView.findViewById(R.id.tv_gvitem_perpsonnum);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.civ_gvitem_touxiang);
			holder.sexTypeImage = (ImageView) convertView.findViewById(R.id.iv_gvitem_sextype);
			holder.nickLayout = (RelativeLayout) convertView.findViewById(R.id.rl_gvitem_nick);
			holder.moreInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_gvitem_moreinfo);
			holder.ageText = (TextView) convertView.findViewById(R.id.tv_gvitem_age);
			holder.giftImage = (ImageView) convertView.findViewById(R.id.iv_gvitem_gift);
			holder.distanceText = (TextView) convertView.findViewById(R.id.tv_gvitem_distance);
			holder.payText = (TextView) convertView.findViewById(R.id.tv_pay);
			holder.svipImage = (ImageView) convertView.findViewById(R.id.iv_gvitem_svip);
			holder.sexBgLayout = (LinearLayout) convertView.findViewById(R.id.ll_gvitem_sexbg);

			convertView.setTag(holder);
		} else {
			// A recycled row brings its cached views, and every field set below overwrites the
			// previous record's values.
			holder = (ResultViewHolder) convertView.getTag();
		}

		holder.nameText.setText(record.nick);

		// 判断头像地址是否为空
		if (record.url.equals("")) {
			// An empty url shows the bundled default picture. Setting it explicitly matters on
			// recycled rows, which would otherwise keep the last user's avatar.
			holder.avatarImage.setImageResource(R.drawable.usertouxiang_img);
		} else {
			imageLoader.displayCachedImage(record.url, holder.avatarImage, false);
		}

		holder.sexNeedText.setText(record.ageArea);
		// Date and time are joined by one space. String.valueOf turns a null date into the text
		// "null" instead of throwing.
		holder.timeText.setText(new StringBuilder(String.valueOf(record.date)).append(
				" ").append(record.time).toString());
		
		//判断svip
		holder.svipImage.setVisibility(record.advUser == 1?View.VISIBLE:View.GONE);
		// 将头像与该用户信息绑定
		holder.avatarImage.setTag(record);

		// 判断性别
		if (record.mySex == 1) {
			// advUser 1 shows the svip badge, and any other value removes it from layout. A mySex
			// of 1 selects the first background and icon, and every other value, 0 included,
			// selects the second pair.
			holder.sexBgLayout.setBackgroundResource(R.drawable.roundbackgseeksex1);
			holder.sexTypeImage.setImageResource(R.drawable.fujinpf_boy);
		} else {
			holder.sexBgLayout.setBackgroundResource(R.drawable.roundbackgseeksex0);
			holder.sexTypeImage.setImageResource(R.drawable.fujinpf_girl);
		}
		// 设置年龄
		holder.ageText.setText(String.valueOf(record.myAge));

		// 点击头像进入个人详情界面
		holder.avatarImage.setOnClickListener(activity.clickListener);

		return convertView;
	}



}
