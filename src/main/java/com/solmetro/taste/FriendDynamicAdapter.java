/*
 * Binds each post in the activity's items list to a list row. Product fields carry the post data:
 * type is the poster's id, title the key used by the click actions, brand the name, color the
 * text, notes the birth date and description the publish time. Each click target gets the
 * activity's shared DynamicClickListener and a tag that tells it which post or action is meant.
 * Rows are inflated once and keep a FriendDynamicViewHolder in their tag, so every view set
 * conditionally is set in both branches.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.Product;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class FriendDynamicAdapter extends BaseAdapter {

	private ImageLoader imageLoader;
	final MyNearlyBBSListActivity activity;
	/**
	 * The current time cut to the precision of shortTimeFormat by formatting and parsing it back;
	 * it stays null if parsing fails.
	 */
	private Date today;

	public FriendDynamicAdapter(MyNearlyBBSListActivity activity2) {
		activity = activity2;
		imageLoader = new ImageLoader(activity);
		try {
			today = activity.shortTimeFormat.parse(activity.shortTimeFormat.format(new Date()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
        return activity.items.size();
    }
 
    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if(position >= 0 && position < getCount())
        	return activity.items.get(position);
        else return null;
    }
 
    @Override
    public long getItemId(int position) {
        return position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(position >= 0 && position < activity.items.size()) {
			Product item = (Product)getItem(position);
			List items = item.getItems();
			FriendDynamicViewHolder holder;
			
			// Inflation and the findViewById lookups run only for a new row; a recycled row gets
			// its holder back from its tag.
			if(convertView == null) {
				holder = new FriendDynamicViewHolder(FriendDynamicAdapter.this);
				convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_frienddynamic, null);
				holder.friendName = (TextView)convertView.findViewById(R.id.tv_friendName);
				holder.content = (TextView)convertView.findViewById(R.id.tv_dynamicContent);
				holder.publishTime = (TextView)convertView.findViewById(R.id.tv_publishTime);
				holder.commentOn = (TextView)convertView.findViewById(R.id.tv_commentOn);
				holder.commentList = (LinearLayout)convertView.findViewById(R.id.lv_commentList);
				holder.imgLayout = (LinearLayout)convertView.findViewById(R.id.ll_dynamicImg);
				holder.dynamicImg = (ImageView)convertView.findViewById(R.id.iv_friendDynamic_Img);
				holder.zanIcon = (ImageView)convertView.findViewById(R.id.iv_lvitem_friendcircle_zan);
				holder.reportIcon = (ImageView)convertView.findViewById(R.id.iv_lvitem_friendcircle_report);
				holder.zanCount = (TextView)convertView.findViewById(R.id.tv_lvitem_friendcircle_zan);
				holder.reportCount = (TextView)convertView.findViewById(R.id.tv_lvitem_friendcircle_report);
				
				holder.sexIcon = (ImageView)convertView.findViewById(R.id.iv_sex);
				holder.age = (TextView)convertView.findViewById(R.id.tv_age);
				holder.replayLayout = (LinearLayout)convertView.findViewById(R.id.ll_lvItem_Replay);
				holder.reportLayout = (LinearLayout)convertView.findViewById(R.id.ll_lvItem_Report);
				holder.zanLayout = (LinearLayout)convertView.findViewById(R.id.ll_lvitem_friendcircle_zan);
				holder.replayText = (TextView)convertView.findViewById(R.id.tv_lvItem_Replay);
				holder.commentTop = (ImageView)convertView.findViewById(R.id.iv_commentTop);
				holder.publishDistance = (TextView)convertView.findViewById(R.id.tv_publishdiatance);
				holder.publishLayout = (LinearLayout)convertView.findViewById(R.id.ll_publishdiatance);
				holder.shareLayout = (LinearLayout)convertView.findViewById(R.id.ll_lvItem_Share);
				convertView.setTag(holder);
			}else{
				holder = (FriendDynamicViewHolder)convertView.getTag();
			}
			
			holder.shareLayout.setTag(item);
			holder.shareLayout.setOnClickListener(activity.clickListener);
			// The like layout is tagged with the post title, which ZanDynamicTask later uses to
			// find the matching posts in items.
			holder.zanLayout.setTag(item.getTitle());
			holder.zanLayout.setOnClickListener(activity.clickListener);
			// The report listener is set again on every bind because the reported branch below
			// clears it, and a recycled row would otherwise keep it cleared.
			holder.reportLayout.setOnClickListener(activity.clickListener);
			// For the user's own posts, whose type equals the current user id, the row shows a
			// delete action and the layout tag is the title. Other posts get an empty layout tag,
			// which DynamicClickListener reads as report, and the title is moved to the counter's
			// tag.
			if(item.getType()==activity.application.getUserId()){
				holder.reportCount.setText("删除");
				holder.reportCount.setTextColor(Color.parseColor("#999999"));
				holder.reportIcon.setImageResource(R.drawable.friendcircle_delete);
				holder.reportLayout.setTag(item.getTitle());
			}else{
				holder.reportLayout.setTag("");
				holder.reportCount.setTag(item.getTitle());
				holder.reportCount.setText(item.getQuantity() + "");
			    // height 1 marks a post the user has already reported, as set by
			    // ReportDynamicTask2. Its click is removed and the icon and count turn red.
			    if (item.getHeight() == 1) {
			    	holder.reportLayout.setOnClickListener(null);
			    	holder.reportIcon.setImageResource(R.drawable.friendcircle_reported);
			    	holder.reportCount.setTextColor(Color.parseColor("#E72A19"));
				}else{
					holder.reportIcon.setImageResource(R.drawable.friendcircle_report);
				    holder.reportCount.setTextColor(Color.parseColor("#999999"));
				}
			}
			holder.replayText.setText(item.getSales() + "");
			holder.replayLayout.setTag(item);
			holder.replayLayout.setOnClickListener(activity.clickListener);

			// The age view is cleared first, so a recycled row never keeps an older age when the
			// birth date cannot be parsed.
			Date userBirth = null;
			SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd");
			holder.age.setText("");
			try {
				// "/" separators are turned into "-" so the text fits yyyy-MM-dd. If parsing
				// fails, the age view stays empty.
				userBirth = dateFormat3.parse(item.getNotes().replace("/", "-"));
				int age = activity.application.computeAge(userBirth);
				holder.age.setText(age + "");
			    activity.shortTimeFormat.parse(item.getDescription().replace("/", "-"));
			} catch (Exception e4) {
				e4.printStackTrace();
			}

			String userTime = "";
			String[] dates = null;
			Date publishDate = null;
			try {
				// The publish time is read the same way, then formatted back and split on the
				// space into a date part and a time part.
				publishDate = activity.shortTimeFormat.parse(item.getDescription().replace("/", "-"));
				String now = activity.shortTimeFormat.format(publishDate);
				dates = now.split(" ");
			} catch (Exception e3) {
				e3.printStackTrace();
			}

			if (publishDate != null && dates != null) {
				// A post from today shows only the time part, and a post from one day ago shows
				// the yesterday label before the time. Older posts show the date part from its
				// fourth character on. If parsing failed, the time text is empty.
				int days = activity.application.daysBetween(publishDate, new Date());
				if (days == 0) {
					userTime += dates[1];
				} else if (days == 1) {
					userTime += "昨天 " + dates[1];
				} else {
					userTime += dates[0].substring(3);
				}
			}
			holder.publishTime.setText(userTime);
			// label holds the poster's image address. The image's tag is the post, from which
			// DynamicClickListener reads the poster id to open the profile.
			imageLoader.displayCachedImage(item.getLabel(), holder.dynamicImg, false);
			holder.dynamicImg.setOnClickListener(activity.clickListener);
			holder.dynamicImg.setTag(item);
			holder.friendName.setText(item.getBrand());
			// Empty post text hides the content view; both branches set the visibility because
			// rows are reused.
			if ("".equals(item.getColor()))		{
				holder.content.setVisibility(View.GONE);
			}else {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(item.getColor());
			}
			holder.imgLayout.setTag(item);
			// The post's items list is handed to the activity, which fills imgLayout with the
			// post's images.
			activity.showImages(holder.imgLayout, items);
			// stock 1 selects the boy icon, and any other value selects the girl icon.
			if(item.getStock()==1){
				holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
			}else{
				holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
			}
			holder.zanCount.setText(item.getPrice()+"");
			// width 1 marks a post the current user has liked, and price is its like count;
			// ZanDynamicTask flips both together.
			if (item.getWidth() == 1) {
				holder.zanIcon.setImageResource(R.drawable.friendcircle_zaned);
				holder.zanCount.setTextColor(Color.parseColor("#E72A19"));
			}else{
				holder.zanIcon.setImageResource(R.drawable.friendcircle_zan);
				holder.zanCount.setTextColor(Color.parseColor("#999999"));
			}
			holder.publishDistance.setText(item.getSize());
			// The distance is hidden on the user's own posts and shown on all others.
			if(item.getType()==activity.application.getUserId()){
				holder.publishLayout.setVisibility(View.GONE);
			}else{
				holder.publishLayout.setVisibility(View.VISIBLE);
			}
		}else{
			// Out-of-range positions give a null view.
			convertView = null;
		}
		return convertView;
	}

}
