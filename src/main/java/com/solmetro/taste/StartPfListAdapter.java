/*
 * Binds the current user's own meal invitations, one ViewState per row, into list rows for
 * MyStartPFActivity. getView inflates a row once and caches its child views in a StartPfViewHolder
 * kept as the row's tag. On every call it rebinds every field from the item at that position.
 * Avatar, name, age, sex and VIP badge come from the app's current-user fields rather than the
 * item, so every row shows the same owner. The item itself is stored as the store-name view's tag,
 * which is how StartPfLongClickListener recovers it.
 */
package com.solmetro.taste;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.solmetro.classes.IconIds;
import com.solmetro.classes.UnreadMessageDbHelper;
import com.solmetro.classes.ViewState;

class StartPfListAdapter extends BaseAdapter {
	/**
	 * LoadStartPfTask passes activity.items itself here. A removal from that list, as DeletePfTask
	 * does, therefore shows after notifyDataSetChanged.
	 */
	List items;
	/**
	 * Local database helper opened with the given context. In this adapter it is used only for the
	 * per-row unread friend-request count.
	 */
	UnreadMessageDbHelper messageStore;
	/**
	 * Longest description shown before truncation, scaled as 13 characters per 720 units of screen
	 * width. For example, width 1080 gives 13 * 1080 / 720 = 19 after integer division.
	 */
	int nameWidth;
	Context context;
	final MyStartPFActivity activity;

	public StartPfListAdapter(MyStartPFActivity myStartPFActivity,
			List list, Context context) {
		this.activity = myStartPFActivity;
		this.items = list;
		messageStore = new UnreadMessageDbHelper(context);
		this.context = context;
		nameWidth = 13 * myStartPFActivity.app.getScreenWidth() / 720;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewState pfInfo = (ViewState) items
				.get(position);
		StartPfViewHolder viewHolder;
		// Only when no recycled view is offered is a row inflated and its views looked up. A
		// recycled row reuses the holder in its tag, so each field below is set again on every
		// call.
		if (convertView == null) {
			viewHolder = new StartPfViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.lv_item_mystartpf, null);
			viewHolder.userImage = (ImageView) convertView
					.findViewById(R.id.iv_seekItem_userImg);
			viewHolder.giftImage = (ImageView) convertView
					.findViewById(R.id.iv_gift);
			viewHolder.sexTypeImage = (ImageView) convertView
					.findViewById(R.id.iv_gvitem_sextype);
			viewHolder.friendImage = (ImageView) convertView
					.findViewById(R.id.iv_gvitem_isfriend);
			viewHolder.overdueImage = (ImageView) convertView
					.findViewById(R.id.iv_overdue);
			viewHolder.svipImage = (ImageView) convertView
					.findViewById(R.id.iv_gvitem_svip);
			viewHolder.sexBgLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_gvitem_sexbg);
			viewHolder.userNameView = (TextView) convertView
					.findViewById(R.id.tv_seekItem_userName);
			viewHolder.ageView = (TextView) convertView
					.findViewById(R.id.tv_gvitem_age);
			viewHolder.payView = (TextView) convertView
					.findViewById(R.id.tv_pay);
			viewHolder.peopleVisitView = (TextView) convertView
					.findViewById(R.id.tv_peoplevisit);
			viewHolder.pleaseFoodNumView = (TextView) convertView
					.findViewById(R.id.tv_PleaseFoodPepoleNum);
			viewHolder.storeNameView = (TextView) convertView
					.findViewById(R.id.tv_lvheader_pfinfo_storename);
			viewHolder.addressView = (TextView) convertView
					.findViewById(R.id.tv_lvheader_pfinfo_address);
			viewHolder.distanceView = (TextView) convertView
					.findViewById(R.id.tv_lvheader_pfinfo_distance);
			viewHolder.actionTimeView = (TextView) convertView
					.findViewById(R.id.tv_lvheader_pfinfo_actiontime);
			viewHolder.sexNeedView = (TextView) convertView
					.findViewById(R.id.tv_lvheader_pfinfo_sexneed);
			viewHolder.giftView = (TextView) convertView
					.findViewById(R.id.tv_gift);
			viewHolder.unreadView = (TextView) convertView
					.findViewById(R.id.tv_gvitem_unread);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (StartPfViewHolder) convertView.getTag();
		}

		// The address line is hidden for every row in this list.
		viewHolder.addressView.setVisibility(View.GONE);
		// An empty avatar URL falls back to the built-in default image. Otherwise adapterHelper
		// loads the current user's picture into the row.
		if ("".equals(activity.app.getUserPicUrl())) {
			viewHolder.userImage.setImageResource(R.drawable.usertouxiang_img);
		} else {
			activity.adapterHelper.loadImage(activity.app.getUserPicUrl(), viewHolder.userImage, false);
		}
		// Descriptions of nameWidth characters or more are cut to nameWidth characters plus "...".
		// With nameWidth 19, a 25-character description shows its first 19 characters and "...".
		if (pfInfo.getDesc().length() > nameWidth - 1) {
			viewHolder.storeNameView.setText(pfInfo.getDesc()
					.subSequence(0, nameWidth)
					+ "...");
		} else {
			viewHolder.storeNameView.setText(pfInfo.getDesc());
		}
		// StartPfLongClickListener reads this tag to find the item behind a long-pressed row.
		viewHolder.storeNameView.setTag(pfInfo);

		// Misses 1 marks a friends-only invitation. Otherwise columns picks the allowed sex: 0 is
		// girls only, 1 is boys only, and any other value is no restriction.
		if (pfInfo.getMisses() == 1) {
			viewHolder.sexNeedView.setText("好友约会");
		} else {
			if (pfInfo.getColumns() == 0)
				viewHolder.sexNeedView.setText("只限女生");
			else if (pfInfo.getColumns() == 1)
				viewHolder.sexNeedView.setText("只限男生");
			else {
				viewHolder.sexNeedView.setText("不限性别");
			}
		}
		// Nickname holds the weekday LoadStartPfTask derived from label and tag, so the line reads
		// label, weekday, tag.
		viewHolder.actionTimeView.setText(pfInfo.getLabel() + " "
				+ pfInfo.getNickname() + " " + pfInfo.getTag());

		// Gift views show only when detail exists and its type is nonzero. Both hiding branches
		// reset visibility because a recycled row may still have them shown.
		if (pfInfo.getDetail() != null) {
			if (pfInfo.getDetail().type != 0) {
				viewHolder.giftView.setVisibility(View.VISIBLE);
				viewHolder.giftImage.setVisibility(View.VISIBLE);
				// Points shown are count (type) times unit points (userId); for example, count 3
				// and 20 points display "60积分".
				viewHolder.giftView.setText(""
						+ (pfInfo.getDetail().type * pfInfo
								.getDetail().userId) + "积分");
				// The gift id (fromId, 1 to 15) minus 1 indexes IconIds.iconIds.
				viewHolder.giftImage.setImageResource(IconIds.iconIds[pfInfo
						.getDetail().fromId - 1]);
			} else {
				viewHolder.giftImage.setVisibility(View.GONE);
				viewHolder.giftView.setVisibility(View.GONE);
			}
		} else {
			viewHolder.giftImage.setVisibility(View.GONE);
			viewHolder.giftView.setVisibility(View.GONE);
		}
		// Age is the current user's, not the item's.
		viewHolder.ageView.setText("" + activity.app.getUserAge());

		// For friend invitations the count reads as people invited; otherwise as people signed up.
		if (pfInfo.getMisses() == 1) {
			viewHolder.friendImage.setVisibility(View.VISIBLE);
			viewHolder.pleaseFoodNumView
					.setText((pfInfo.getCurrent()) + "人受邀");
		} else {
			viewHolder.friendImage.setVisibility(View.GONE);
			viewHolder.pleaseFoodNumView
					.setText(pfInfo.getCurrent() + "人报名");
		}
		viewHolder.userImage
				.setTag(Integer.valueOf(pfInfo.getTotal()));
		viewHolder.distanceView.setText(
				ChatUtil.getDistanceTextFromStrings(pfInfo.getNote(),pfInfo.getSummary()));
		if (pfInfo.getScore() == 1) {
			viewHolder.payView.setText("已过期");
			viewHolder.overdueImage.setVisibility(View.VISIBLE);
		} else if (pfInfo.getMode() == 1) {
			viewHolder.payView.setText("我请客");
			viewHolder.overdueImage.setVisibility(View.GONE);
		} else if (pfInfo.getMode() == 0) {
			viewHolder.payView.setText("AA");
			viewHolder.overdueImage.setVisibility(View.GONE);
		}
		// The VIP badge shows when the current user's VIP type text contains the full-year-free
		// marker.
		if (activity.app.getVipType().contains("全年免费"))
			viewHolder.svipImage.setVisibility(View.VISIBLE);
		else {
			viewHolder.svipImage.setVisibility(View.GONE);
		}
		viewHolder.userNameView.setText(activity.app.getUsername());

		// Sex 1 selects the boy badge and its background; any other value selects the girl ones.
		if (activity.app.getUserSex() == 1) {
			viewHolder.sexBgLayout
					.setBackgroundResource(R.drawable.roundbackgseeksex1);
			viewHolder.sexTypeImage.setImageResource(R.drawable.fujinpf_boy);
		} else {
			viewHolder.sexBgLayout
					.setBackgroundResource(R.drawable.roundbackgseeksex0);
			viewHolder.sexTypeImage.setImageResource(R.drawable.fujinpf_girl);
		}
		// The unread badge appears when the local store holds at least one friend request for this
		// invitation's index and the current user.
		if (messageStore
				.countFriendRequests(pfInfo.getIndex(), activity.app.getUserId()) > 0) {
			viewHolder.unreadView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.unreadView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
