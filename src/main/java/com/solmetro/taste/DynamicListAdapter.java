/*
 * Supplies the rows of the nearby-posts list from activity.dataList, one Product per row. Each row
 * is inflated once and its child views are kept in a DynamicViewHolder stored as the row's tag, so
 * recycled rows skip the view lookups. Each bind puts the Product, or its title as the post id,
 * into child-view tags and attaches activity.clickListener, so ActivityClickListener2 can read
 * them back. Post data rides in reused Product fields: title is the id, type the poster id, width
 * and height the liked and reported flags, price and quantity the like and report counts, and
 * sales the reply count.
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

import com.solmetro.classes.Product;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class DynamicListAdapter extends BaseAdapter {
	/**
	 * 上次刷新列表数据的时间
	 */
	private Date lastSyncTime;
	final YouYouQuanActivity activity;
	public DynamicListAdapter(YouYouQuanActivity activity) {
		this.activity = activity;
		try {
			// Formatting and then parsing cuts the current time down to the precision of
			// shortDateFormat.
			lastSyncTime = YouYouQuanActivity.shortDateFormat.parse(YouYouQuanActivity.shortDateFormat.format(new Date()));
		} catch (Exception e) {
			// A failure leaves lastSyncTime null.
			e.printStackTrace();
		}

	}
		

	@Override
	public int getCount() {
		return activity.dataList.size();
	}

	// 获取item的对象
	@Override
	public Object getItem(int position) {
		// An out-of-range position yields null instead of throwing.
		return (position < 0 || position >= getCount()) ? null : activity.dataList.get(position);
	}
	// 获取item的id
	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids shift whenever dataList changes.
		return position;
	}

	// 获取item的视图
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		if (position < 0 || position >= activity.dataList.size())
			return null;
		Product product = (Product) getItem(position);
		List imageList=product.getItems();//获取图片列表
		DynamicViewHolder holder;
		// A new row looks up every child once. A recycled row takes its holder back from the tag
		// set below.
		if (convertView == null) {
			holder = new DynamicViewHolder(this);
			itemView = LayoutInflater.from(activity).inflate(
					R.layout.lv_item_frienddynamic, null);
			holder.friendName = (TextView) itemView
					.findViewById(R.id.tv_friendName);
			
			holder.dynamicContent = (TextView) itemView
					.findViewById(R.id.tv_dynamicContent);
			holder.publishTime = (TextView) itemView
					.findViewById(R.id.tv_publishTime);
			holder.commentOn = (TextView) itemView
					.findViewById(R.id.tv_commentOn);
			holder.commentList = (LinearLayout) itemView
					.findViewById(R.id.lv_commentList);
			holder.imageContainer = (LinearLayout) itemView
					.findViewById(R.id.ll_dynamicImg);
			
			holder.friendImage = (ImageView) itemView
					.findViewById(R.id.iv_friendDynamic_Img);
			
			holder.zanIcon = (ImageView) itemView
					.findViewById(R.id.iv_lvitem_friendcircle_zan);
			holder.reportIcon = (ImageView) itemView
					.findViewById(R.id.iv_lvitem_friendcircle_report);
			holder.zanCountText = (TextView) itemView
					.findViewById(R.id.tv_lvitem_friendcircle_zan);
			holder.reportCountText = (TextView) itemView
					.findViewById(R.id.tv_lvitem_friendcircle_report);
			holder.sexIcon = (ImageView) itemView
					.findViewById(R.id.iv_sex);
			holder.ageText = (TextView) itemView
					.findViewById(R.id.tv_age);
			holder.replayLayout = (LinearLayout) itemView
					.findViewById(R.id.ll_lvItem_Replay);
			holder.reportLayout = (LinearLayout) itemView
					.findViewById(R.id.ll_lvItem_Report);
			holder.zanLayout = (LinearLayout) itemView
					.findViewById(R.id.ll_lvitem_friendcircle_zan);
			holder.replayText = (TextView) itemView
					.findViewById(R.id.tv_lvItem_Replay);
			holder.commentTopIcon = (ImageView) itemView
					.findViewById(R.id.iv_commentTop);
			holder.distanceText = (TextView) itemView
					.findViewById(R.id.tv_publishdiatance);
			holder.shareLayout=(LinearLayout) itemView
					.findViewById(R.id.ll_lvItem_Share);
			
			itemView.setTag(holder);
		} else
			holder = (DynamicViewHolder) convertView.getTag();
		
		// Tags and listeners are set on every bind, because a recycled row still carries the
		// previous product's.
		holder.shareLayout.setTag(product);
		holder.shareLayout.setOnClickListener(activity.clickListener);
		holder.zanLayout.setTag(product.getTitle());
		holder.zanLayout.setOnClickListener(activity.clickListener);
		holder.commentOn.setTag(product);
		holder.commentOn.setOnClickListener(activity.clickListener);
		
		// This listener is set before the branch, because a post that is already reported clears
		// it below.
		holder.reportLayout.setOnClickListener(activity.clickListener);
		//判断产品的用户id是否和当前用户id一致，"-1"是匿名用户
		if(product.getType() == activity.app.getUserId()){
			//如果是当前用户的产品，显示"删除"
			holder.reportCountText.setText("删除");
			holder.reportCountText.setTextColor(Color.parseColor("#999999"));
			holder.reportIcon.setImageResource(R.drawable.friendcircle_delete);
			// A non-empty tag makes the click listener treat this as a delete of the post with
			// this id.
			holder.reportLayout.setTag(product.getTitle());
		}else{
			// For another user's post, the layout gets "" and the count text gets the id. The
			// click listener uses this pair to choose a report.
			holder.reportIcon.setVisibility(View.VISIBLE);
			holder.reportLayout.setTag("");
			holder.reportCountText.setTag(product.getTitle());
			holder.reportCountText.setText(product.getQuantity()+"");
			if(product.getHeight() == 1){
				// Height 1 marks the post as reported. Removing the listener stops a second report
				// from this row.
				holder.reportLayout.setOnClickListener(null);
				holder.reportIcon.setImageResource(R.drawable.friendcircle_reported);
				holder.reportCountText.setTextColor(Color.parseColor("#E72A19"));
			}else{
				holder.reportIcon.setImageResource(R.drawable.friendcircle_report);
				holder.reportCountText.setTextColor(Color.parseColor("#999999"));
			}
		}
		holder.replayText.setText(product.getSales()+"");
		holder.replayLayout.setTag(product);
		holder.replayLayout.setOnClickListener(activity.clickListener);
		String []timeGroup=null;
		Date publishDate = null;
		String publishTimeString = "";
		java.text.SimpleDateFormat format=new java.text.SimpleDateFormat("yyyy-MM-dd");
		// Cleared first so a recycled row never keeps the previous age. A birthday parse failure
		// in the try leaves it empty.
		holder.ageText.setText("");
		try {
			//如果用户没有设置生日，生日属性为""
			if(!product.getNotes().equals("")){
				//生日格式为"2000/01/01",需要转成日期类
				Date birthday = format.parse(product.getNotes().replace("/", "-"));
				// computeAge turns the parsed birthday into the number shown.
				int age = activity.app.computeAge(birthday);
				holder.ageText.setText(age+"");
			}else{
				holder.ageText.setText("");
			}
			
			publishDate = YouYouQuanActivity.shortDateFormat.parse(product.getDescription().replace("/", "-"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// If parsing fails, timeGroup stays null and the time text stays empty.
			publishDate = YouYouQuanActivity.shortDateFormat.parse(product.getDescription().replace("/", "-"));
			//发布时间
			timeGroup=YouYouQuanActivity.shortDateFormat.format(publishDate).split(" ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(publishDate != null && timeGroup!=null){
			int days = activity.app.daysBetween(publishDate, new Date());
			// The result depends on daysBetween. With 0 days only timeGroup[1] is shown, with 1
			// day "昨天 " plus timeGroup[1], and with more days timeGroup[0] from its fourth
			// character.
			if(days == 0){
				publishTimeString += timeGroup[1];
			}else if(days == 1) {
				publishTimeString += "昨天 "+timeGroup[1];
				
			}else{
				publishTimeString += timeGroup[0].substring(3) ;
			}
		}
		holder.publishTime.setText(publishTimeString);
		// getLabel supplies the image URL for the poster's picture.
		activity.imageLoader.displayImage(product.getLabel(),
				holder.friendImage, false);
		holder.friendImage.setOnClickListener(activity.clickListener);
		holder.friendImage.setTag(product);
		holder.friendName.setText(product.getBrand());
		// An empty text hides the content view, so no blank line remains.
		if("".equals(product.getColor()) ){
			holder.dynamicContent.setVisibility(View.GONE);
			
		}else {
			holder.dynamicContent.setVisibility(View.VISIBLE);
			holder.dynamicContent.setText(product.getColor());
		}
		holder.imageContainer.setTag(product);
		//填充图片
		if(imageList != null){
			// fillImageGrid lays the product's images out inside the container.
			activity.fillImageGrid(
					holder.imageContainer, imageList);
		}
		//填充用户性别
		if(product.getStock()==1){
			// Stock 1 shows the boy icon. Any other value shows the girl icon.
			holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
		}else{
			holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
		}
		//填充赞信息
		holder.zanCountText.setText(product.getPrice()+"");
		//判断有没有赞过
		if(product.getWidth() == 1){
			// Width 1 shows the liked icon in red. ToggleLikeTask flips width and price together.
			holder.zanIcon.setImageResource(R.drawable.friendcircle_zaned);
			holder.zanCountText.setTextColor(Color.parseColor("#E72A19"));
		}else{
			holder.zanIcon.setImageResource(R.drawable.friendcircle_zan);
			holder.zanCountText.setTextColor(Color.parseColor("#999999"));
		}
		
		//填充距离
		holder.distanceText.setText(product.getSize());
		
		return itemView;
	}
	

}
