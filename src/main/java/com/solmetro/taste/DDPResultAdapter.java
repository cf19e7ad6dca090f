package com.solmetro.taste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Backs a list of DdpRecord items. The list is untyped, so every element must be a DdpRecord or
 * the casts fail.
 */
public class DDPResultAdapter extends BaseAdapter{
	Context context; 
	List items;
	com.solmetro.classes.ImageLoader imageLoader;
	boolean selectionMode = false;
	public DDPResultAdapter(Context context, com.solmetro.classes.ImageLoader loader, List items) {
		super();
		this.items = items;
		this.context = context;
		this.imageLoader = loader;
	}
	
	/**
	 * Leaving selection mode clears every selected flag, so the next selection starts empty. The
	 * list redraws in both cases.
	 */
	public void setSelectionMode(boolean mode) {
		selectionMode = mode;
		if (!mode) {
			for (com.solmetro.classes.DdpRecord item : (List<com.solmetro.classes.DdpRecord>) items) {
				item.selected = false;
			}
		}
		notifyDataSetChanged();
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
	public long getItemId(int position) {
		
		// The id is the position, so it changes whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		com.solmetro.classes.DdpRecord record = (com.solmetro.classes.DdpRecord) items.get(position);
		DDPResultViewHolder holder;
		// Views are looked up once at inflate time. Recycled rows carry their holder in the tag.
		if (convertView == null) {
			holder = new DDPResultViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_ddpresult, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_peopleName);
			holder.storeNameText = (TextView) convertView.findViewById(R.id.tv_gvitem_storename);
			holder.sexNeedText = (TextView) convertView.findViewById(R.id.tv_gvitem_sexneed);
			holder.pfTimeText = (TextView) convertView.findViewById(R.id.tv_gvitem_pftime);
			holder.personNumText = (TextView) convertView.findViewById(R.id.tv_gvitem_perpsonnum);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.civ_gvitem_touxiang);
			holder.sexTypeImage = (ImageView) convertView.findViewById(R.id.iv_gvitem_sextype);
			holder.nickLayout = (RelativeLayout) convertView.findViewById(R.id.rl_gvitem_nick);
			holder.moreInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_gvitem_moreinfo);
			holder.ageText = (TextView) convertView.findViewById(R.id.tv_gvitem_age);
			holder.giftImage = (ImageView) convertView.findViewById(R.id.iv_gvitem_gift);
			holder.distanceText = (TextView) convertView.findViewById(R.id.tv_gvitem_distance);
			holder.payText = (TextView) convertView.findViewById(R.id.tv_pay);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_lvitem_ddpresult);
			holder.sexBgLayout = (LinearLayout) convertView.findViewById(R.id.ll_gvitem_sexbg);
			convertView.setTag(holder);
		} else {
			holder = (DDPResultViewHolder) convertView.getTag();
		}
		holder.nameText.setText(record.nick);
		// avatarUrl must be non-null. An empty URL shows the default avatar.
		if (record.url.equals("")) {
			holder.avatarImage.setImageResource(R.drawable.usertouxiang_img);
		} else {
			imageLoader.displayCachedImage(record.url, holder.avatarImage, false);
		}
		
		// The checkbox is set on every bind because rows are recycled. Otherwise a reused row
		// could show another record's state.
		if (selectionMode) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(record.selected);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		
		holder.sexNeedText.setText(record.ageArea);
		holder.pfTimeText.setText(record.date + " " + record.time);
		
		// Only sexType 1 gets the sex1 drawables; every other value falls to the sex0 ones.
		if (record.mySex == 1) {
			holder.sexBgLayout.setBackgroundResource(R.drawable.roundbackgseeksex1);
			holder.sexTypeImage.setImageResource(R.drawable.fujinpf_boy);
		} else {
			holder.sexBgLayout.setBackgroundResource(R.drawable.roundbackgseeksex0);
			holder.sexTypeImage.setImageResource(R.drawable.fujinpf_girl);
		}
		holder.ageText.setText(record.myAge + "岁");
		// The avatar tag carries the user id that the item click listener reads.
		holder.avatarImage.setTag(record.userId);
		return convertView;
	}

}
