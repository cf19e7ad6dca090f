/*
 * Binds the rows built by ApplyListLoadTask to a list layout, one ApplyItemHolder per row. Each
 * row takes its data from friendInfo or ownInfo depending on the holder's kind: kind 1 rows are
 * drawn as passed in orange, all other kinds as not passed in gray. Views are reused through a
 * ViewHolder5 kept in the row's tag, so each branch sets every changeable view on every call. The
 * avatar carries the holder as its tag for ApplyItemClickListener2, and the address shows "未知"
 * until GeocodeResultListener writes a meeting note and redraws the list.
 */
package com.solmetro.taste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.fragment.NearbySeekFragment;

import java.util.List;

//请客列表使用的适配器
class ApplyListAdapter extends BaseAdapter
{
	final MyApplypfListActivity activity;
	List items;
	/**
	 * One listener is shared by every row; it tells rows apart by the avatar's tag, not by
	 * position.
	 */
	private ApplyItemClickListener2 clickListener;
	/**
	 * Title length limit in characters, scaled from the screen width: 720 px gives 11, and 1080 px
	 * gives 16 (11880/720 rounded down).
	 */
	int maxNameLength=0;
	
	/**
	 * The list is kept by reference. ApplyListLoadTask passes the activity's applyItems, so later
	 * changes to that list show after notifyDataSetChanged.
	 */
	public ApplyListAdapter(MyApplypfListActivity ac, List it)
	{
		activity=ac;
		items=it;
		clickListener=new ApplyItemClickListener2(this);
		maxNameLength=activity.application.getScreenWidth()*11/720;
	}
	
	@Override
	public int getCount() 
	{
		return items.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ApplyItemHolder aih=(ApplyItemHolder)items.get(position);
		ViewHolder5 viewHolder;
		// Only a fresh row inflates the layout and looks up its views; a recycled row gets the
		// same holder back from its tag.
		if(convertView==null)
		{
			viewHolder=new ViewHolder5(this);
			convertView=this.activity.getLayoutInflater().inflate(R.layout.lv_item_myapplypf_new, null);
			viewHolder.avatar=(ImageView) convertView.findViewById(R.id.iv_seekItem_userImg);  //头像
			viewHolder.giftIcon=(ImageView) convertView.findViewById(R.id.iv_gift);
			viewHolder.sexIcon=(ImageView) convertView.findViewById(R.id.iv_gvitem_sextype);
			viewHolder.friendIcon=(ImageView) convertView.findViewById(R.id.iv_gvitem_isfriend);
			viewHolder.overdueIcon=(ImageView) convertView.findViewById(R.id.iv_overdue);
			viewHolder.svipIcon=(ImageView) convertView.findViewById(R.id.iv_gvitem_svip);
			viewHolder.sexBackground=(LinearLayout) convertView.findViewById(R.id.ll_gvitem_sexbg);
			
			viewHolder.nameText=(TextView) convertView.findViewById(R.id.tv_seekItem_userName);
			viewHolder.ageText=(TextView) convertView.findViewById(R.id.tv_gvitem_age);
			viewHolder.payText=(TextView) convertView.findViewById(R.id.tv_pay);
			viewHolder.peopleVisitText=(TextView) convertView.findViewById(R.id.tv_peoplevisit);
			viewHolder.peopleNumText=(TextView) convertView.findViewById(R.id.tv_PleaseFoodPepoleNum);
			viewHolder.storeNameText=(TextView) convertView.findViewById(R.id.tv_lvheader_pfinfo_storename);
			viewHolder.addressText=(TextView) convertView.findViewById(R.id.tv_lvheader_pfinfo_address);
			viewHolder.distanceText=(TextView) convertView.findViewById(R.id.tv_lvheader_pfinfo_distance);//距离
			viewHolder.actionTimeText=(TextView) convertView.findViewById(R.id.tv_lvheader_pfinfo_actiontime);
			viewHolder.sexNeedText=(TextView) convertView.findViewById(R.id.tv_lvheader_pfinfo_sexneed);
			viewHolder.giftText=(TextView) convertView.findViewById(R.id.tv_gift);
			viewHolder.unreadText=(TextView) convertView.findViewById(R.id.tv_gvitem_unread);
			viewHolder.stateView=(TextView) convertView.findViewById(R.id.tv_gvitem_state);
			viewHolder.stateText=(TextView) convertView.findViewById(R.id.tv_gvitem_stateText);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder=(ViewHolder5) convertView.getTag();
		}
		
		//不显示礼品
		viewHolder.giftIcon.setVisibility(View.GONE);
		viewHolder.giftText.setVisibility(View.GONE);
		
		viewHolder.stateView.setVisibility(View.VISIBLE);
		
		// The holder must be set as the tag before the shared click listener can read it.
		viewHolder.avatar.setTag(aih);  //设置标记
		viewHolder.avatar.setOnClickListener(clickListener);
		
		// Kind 1 rows read ownInfo and get the orange passed badge; any other kind reads
		// friendInfo and gets the gray not-passed badge.
		if(aih.kind==1)
		{
			// A distance value of 1 marks a friends-only date: the label is fixed and the friend
			// icon is shown. Otherwise getIsHideFriend picks the label (0 girls only, 1 boys only,
			// anything else no limit) and the friend icon is hidden.
			if(aih.ownInfo.getDistance()==1)
			{
				viewHolder.sexNeedText.setText("好友约会");  //SexNeed
				viewHolder.stateText.setText("已通过");
				viewHolder.stateText.setTextColor(activity.getResources().getColor(R.color.orange1));
				viewHolder.stateView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.roundbackground_org_small));
				viewHolder.friendIcon.setVisibility(View.VISIBLE);
			}
			else
			{
				if(aih.ownInfo.getIsHideFriend()==0){viewHolder.sexNeedText.setText("只限女生");}
				else if(aih.ownInfo.getIsHideFriend()==1){viewHolder.sexNeedText.setText("只限男生");}
				else{viewHolder.sexNeedText.setText("性别不限");}
				viewHolder.stateText.setText("已通过");
				viewHolder.friendIcon.setVisibility(View.GONE);
				viewHolder.stateView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.roundbackground_org_small));
				viewHolder.stateText.setTextColor(activity.getResources().getColor(R.color.orange1));
			}
			// A null meeting note means the address has not been resolved yet;
			// GeocodeResultListener fills it in later.
			if(aih.ownInfo.getMeetingNote()==null){viewHolder.addressText.setText("未知");}
			else{viewHolder.addressText.setText(aih.ownInfo.getMeetingNote());}
			viewHolder.nameText.setText(aih.ownInfo.getStores());
			
			//店名、时间
			if(aih.ownInfo.getTitle().length()>maxNameLength)
			{
				viewHolder.storeNameText.setText(aih.ownInfo.getTitle().substring(0, maxNameLength-1)+"...");
			}
			else
			{
				viewHolder.storeNameText.setText(aih.ownInfo.getTitle());
			}
			// Shows the meeting-type value, the weekday text that ApplyListLoadTask stored in tel,
			// and the birth value, separated by spaces.
			viewHolder.actionTimeText.setText(aih.ownInfo.getMeetingType()+" "+aih.ownInfo.getTel()+" "+aih.ownInfo.getBirth());
			activity.imageLoader.loadImage(aih.ownInfo.getActionTime(), viewHolder.avatar, false);
			
			// A getPepoleNumHope of 0 picks the girl icon and background; any other value picks
			// the boy ones.
			if(aih.ownInfo.getPepoleNumHope()==0)
			{
				viewHolder.sexIcon.setImageResource(R.drawable.fujinpf_girl);   //GirlSex
				viewHolder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
			}
			else
			{
				viewHolder.sexIcon.setImageResource(R.drawable.fujinpf_boy);  //BoySex
				viewHolder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
			}
			
			viewHolder.distanceText.setText(NearbySeekFragment.formatDistance(aih.ownInfo.getActionDate()));
			// state holds the age in whole years computed by ApplyListLoadTask; it keeps its
			// initial value if that row's birth date failed to parse.
			viewHolder.ageText.setText(aih.state+"");
			viewHolder.svipIcon.setVisibility(aih.ownInfo.getIsPartner()==1?View.VISIBLE:View.GONE);
			
			// checked is the expiry flag set by ApplyListLoadTask; expired rows show the overdue
			// icon.
			viewHolder.overdueIcon.setVisibility(aih.checked ? View.VISIBLE : View.GONE);
		}
		else
		{
			// This branch follows the same layout rules as the kind 1 branch, with friendInfo as
			// the source and the gray badge.
			if(aih.friendInfo.getDistance()==1)
			{
				viewHolder.sexNeedText.setText("好友约会");  //SexNeed
				viewHolder.stateText.setText("未通过");
				viewHolder.stateText.setTextColor(activity.getResources().getColor(R.color.gray_dark));
				viewHolder.stateView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.roundbackground_gray_small));
				viewHolder.friendIcon.setVisibility(View.VISIBLE);
			}
			else
			{
				if(aih.friendInfo.getIsHideFriend()==0){viewHolder.sexNeedText.setText("只限女生");}
				else if(aih.friendInfo.getIsHideFriend()==1){viewHolder.sexNeedText.setText("只限男生");}
				else{viewHolder.sexNeedText.setText("性别不限");}
				viewHolder.stateText.setText("未通过");
				viewHolder.stateText.setTextColor(activity.getResources().getColor(R.color.gray_dark));
				viewHolder.stateView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.roundbackground_gray_small));
				viewHolder.friendIcon.setVisibility(View.GONE);
			}
			if(aih.friendInfo.getMeetingNote()==null){viewHolder.addressText.setText("未知");}
			else{viewHolder.addressText.setText(aih.friendInfo.getMeetingNote());}
			//店名、时间
			if(aih.friendInfo.getTitle().length()>maxNameLength)  //店名过长时截断
			{
				viewHolder.storeNameText.setText(aih.friendInfo.getTitle().substring(0, maxNameLength-1)+"...");
			}
			else
			{
				viewHolder.storeNameText.setText(aih.friendInfo.getTitle());
			}
			
			viewHolder.actionTimeText.setText(aih.friendInfo.getMeetingType()+" "+aih.friendInfo.getTel()+" "+aih.friendInfo.getBirth());
			activity.imageLoader.loadImage(aih.friendInfo.getActionTime(), viewHolder.avatar, false);
			
			//性别
			if(aih.friendInfo.getPepoleNumHope()==0)
			{
				viewHolder.sexIcon.setImageResource(R.drawable.fujinpf_girl);   //GirlSex
				viewHolder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
			}
			else
			{
				viewHolder.sexIcon.setImageResource(R.drawable.fujinpf_boy);  //BoySex
				viewHolder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
			}
			
			viewHolder.nameText.setText(aih.friendInfo.getStores());
			
			viewHolder.distanceText.setText(NearbySeekFragment.formatDistance(aih.friendInfo.getActionDate()));
			viewHolder.ageText.setText(aih.state+"");
			viewHolder.svipIcon.setVisibility(aih.friendInfo.getIsPartner()==1?View.VISIBLE:View.GONE);
			
			viewHolder.overdueIcon.setVisibility(aih.checked?View.VISIBLE:View.GONE);
		}
		return convertView;
	}

}
