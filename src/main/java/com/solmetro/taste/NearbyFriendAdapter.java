/*
 * Lists nearby people for NearbyFriendsUI, optionally filtered by sex. refreshList rebuilds items
 * from ui.nearbyList and notifies the list. getView binds each StoreInfo to a recycled row,
 * showing a relative time since the person's timestamp, a distance band, an avatar, a name and an
 * age. StoreInfo fields have fixed roles here: name plus address form a date-time, region holds
 * metres, city goes to the image loader, phone is the display name and tag two feeds the age.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.StoreInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 附近的人
 */
class NearbyFriendAdapter extends BaseAdapter{
	private Calendar cal;
	private Date d;
	private List items;
	private ImageLoader imageLoader;
	final NearbyFriendsUI ui;
	
	public NearbyFriendAdapter(NearbyFriendsUI ui) {
		this.ui = ui;
		items=ui.nearbyList;
		imageLoader=new ImageLoader(ui);
	}
	
	/**
	 *  根据性别刷新列表
	 */
	public void refreshList(){
		if(ui.nearbyList != null){
			// A sexMode above 1 shows everyone; otherwise only entries whose rank equals sexMode
			// are kept, and rank 1 draws the boy icon below.
			if(ui.sexMode > 1){  //选择全部
				items = ui.nearbyList;
			} else {   //按选项的性别查看
				items = new ArrayList();
				for (StoreInfo s : (List<StoreInfo>) ui.nearbyList) {
					if(s.getRank() == ui.sexMode){
						items.add(s);
					}
				}
			}
			// A null nearbyList leaves items unchanged and skips the refresh.
			this.notifyDataSetChanged();
		}
	}
	
	
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final StoreInfo friend=(StoreInfo)items.get(position);
		final NearbyFriendHolder holder;
		if(convertView==null){
			holder=new NearbyFriendHolder(this);
			convertView=LayoutInflater.from(ui).inflate(R.layout.lvitem_nearbyfriend, null);
			holder.avatar=(ImageView)convertView.findViewById(R.id.iv_gerenzhaopian);
			holder.nameText=(TextView)convertView.findViewById(R.id.tv_friendName);
			holder.timeText=(TextView)convertView.findViewById(R.id.tv_time);
			holder.contentText=(TextView)convertView.findViewById(R.id.tv_content);
			holder.distanceText=(TextView)convertView.findViewById(R.id.tv_distance);
			holder.ageText=(TextView)convertView.findViewById(R.id.tv_gvitem_age);
			holder.sexBackground=(LinearLayout)convertView.findViewById(R.id.ll_gvitem_sexbg);
			holder.sexIcon=(ImageView)convertView.findViewById(R.id.iv_gvitem_sextype);
			convertView.setTag(holder);
		}else{
			holder=(NearbyFriendHolder)convertView.getTag();
		}
		// A recycled row may still have the time view hidden from an earlier failed parse, so both
		// views are made visible first.
		holder.timeText.setVisibility(View.VISIBLE);
		holder.distanceText.setVisibility(View.VISIBLE);
		if(friend.getRank()==1){
			holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
			holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
		} else {
			holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
			holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
		}
		cal = Calendar.getInstance();
		Calendar cals = Calendar.getInstance();
		Date date = null;
		try {
			// Formatting and then parsing the current time drops anything finer than ui.dateFormat
			// keeps, so both dates share one precision.
			cal.setTime(ui.dateFormat.parse(ui.dateFormat.format(new Date())));
			d=ui.dateFormat.parse(ui.dateFormat.format(new Date()));
			cals.setTime(ui.dateFormat.parse(friend.getName()+" "+friend.getAddress()));
			date=ui.dateFormat.parse(friend.getName()+" "+friend.getAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// hours holds the gap in minutes; if either parse failed it is 0, and the time view is
		// hidden below.
		long hours = (d == null || date == null) ? 0 : (long)((d.getTime() - date.getTime()) / 60000.0);
		String dateStr = "";
		// Example: a gap of 2880 minutes exceeds 1440, becomes 48 hours and shows 2 days. The
		// thresholds use 30-day months and 360-day years.
		if(hours>518400){//大于1年
			hours = hours/43200;//月数
			dateStr += ""+hours/12+"年";
		}else if(hours>43200){//大于1月
			hours = hours/1440;//天数
			dateStr += ""+hours/30+"个月";
		}else if(hours>1440){ //大于1天
			hours = hours/60; //小时数
			dateStr+=""+hours/24+"天";
		}else if (hours > 60) {
			dateStr+=""+hours/60+"小时";
		}else if(hours>0){
			dateStr+=""+hours+"分钟";
		}
		// A gap of 0 or less, such as a future timestamp, falls through to the one-minute label.
		if(!"".equals(dateStr)){ 
			dateStr+="前";
		} else {
			dateStr+="一分钟前";
		}
		holder.timeText.setText(dateStr);
		if(d == null || date == null){
			holder.timeText.setVisibility(View.GONE);
		}
		holder.contentText.setText(friend.getTagOne());
		if(friend!=null){
			if(!"".equals(friend.getCity())){
				imageLoader.displayCachedImage(friend.getCity(), holder.avatar, false);
			}
			if(!"".equals(friend.getRegion())){
				// Region is a distance in metres. Under 1000 the checks run in order and the last
				// true one wins: 250 passes the 1000, 800 and 500 tests and ends at 0.3km.
				double dd=Double.parseDouble(friend.getRegion());   //距离
				String juli="";
				if(dd<=1000){
					juli="1km";
				}
				if(dd<800){
					juli="0.8km";
				}
				if(dd<500){
					juli="0.5km";
				}
				if(dd<300){
					juli="0.3km";
				}
				if(dd<100){
					juli="0.1km";
				}
				// Above 1000 the value is cut, not rounded: 1580 gives 1.5km, and past 2000 no
				// decimal is kept, so 2950 gives 2km.
				if(dd>1000){
					int j=1;
					if(dd>2000){
						j=0;
					}
					BigDecimal b = new BigDecimal(dd/1000.0);   
					juli = b.setScale(j, BigDecimal.ROUND_DOWN)+"km";
				}
				if(!"".equals(juli)){  //显示距离
					juli+="内";
				}
				holder.distanceText.setText(juli);
			} else {
				holder.distanceText.setText("未知");
			}
			if(!"".equals(friend.getPhone())){
				holder.nameText.setText(friend.getPhone());
			} else {
				holder.nameText.setText("未知");
			}
		}
		holder.nameText.setTag(friend.getId());
		if(friend.getRank()==1){
			holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
			holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
		} else {
			holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
			holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
		}
		holder.ageText.setText(ChatUtil.getAgeFromBirthday(friend.getTagTwo())+"");
		holder.sexBackground.setVisibility(View.VISIBLE);
		return convertView;
	}
	
}
