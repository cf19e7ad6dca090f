/*
 * List adapter for the nearby items that keeps the full item list it was given and a filtered
 * list, visibleItems. getCount, getItem and getView read only the filtered list, so new or changed
 * data shows only after refreshFilter runs. The filter reads the main activity's static gender and
 * category selections and toggles the fragment's not-found image. getView binds one ViewState to a
 * recycled row through an ItemViewHolder and hands clicks to the fragment's click listener. Each
 * clickable view is tagged with the state, except the user image, which carries the item's
 * getTotal value.
 */
package com.solmetro.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.IconIds;
import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.UserProfile2;
import com.solmetro.classes.ViewState;
import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.GoodTasteMainActivity;
import com.solmetro.taste.R;

import java.util.ArrayList;
import java.util.List;

public class NearbyAdapter extends BaseAdapter {
	/**
	 * This is the same list object the fragment passes in, so items the fragment adds are seen
	 * here on the next refreshFilter.
	 */
	public List dataList;
	private ImageLoader imageLoader;
	int nameMaxLength=8;
	int gridColumns=2;
	final NearbySeekFragment fragment;
	List visibleItems;
	public NearbyAdapter(NearbySeekFragment fragment, List dataList) {
		this.fragment=fragment;
		this.dataList = dataList;
		// The name length limit scales with screen width: 720 px gives 11 characters and 1080 px
		// gives 16.
		nameMaxLength=fragment.app.getScreenWidth()*11/720;
		imageLoader = new ImageLoader(fragment.getActivity(), 1);
		imageLoader.placeholderType = 2;
		visibleItems = new ArrayList();
	}

	/**
	 * Rebuilds visibleItems from dataList in order. An item passes when its quality equals the
	 * selected gender or that selection is 2, and the selected category is "不限" or equals its
	 * caption. With gender 1 and category "KTV", an item of quality 1 and caption "KTV" is kept,
	 * while one of quality 0 is dropped.
	 */
	public void refreshFilter() {
		visibleItems.clear();
		for (ViewState state : (List<ViewState>) this.dataList) {
			boolean genderApplied = false;
			if ((state.getQuality() == GoodTasteMainActivity.selectedGender)
					|| GoodTasteMainActivity.selectedGender == 2) {
				genderApplied = true;
			}
			if (genderApplied) {
				if (GoodTasteMainActivity.selectedCategory.equals("不限")
						|| GoodTasteMainActivity.selectedCategory.equals(state
								.getCaption()))
					visibleItems.add(state);
			}
		}
		if (visibleItems == null || visibleItems.size() == 0) {
			// With no match, the not-found image is shown and its bitmap is loaded again;
			// otherwise the image is hidden and that bitmap is recycled.
			fragment.noFindImage.setVisibility(View.VISIBLE);
			fragment.noFindBitmap = ChatUtil.loadImageFromResource(
					fragment.noFindImage, R.drawable.iv_seeknofind);
		} else {
			fragment.noFindImage.setVisibility(View.GONE);
			if(fragment.noFindBitmap!=null)
				fragment.noFindBitmap.recycle();
		}

		// Notifying makes the list re-read getCount and redraw from the new filtered list.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return visibleItems.size();
	}

	@Override
	public Object getItem(int position) {
		return visibleItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position within the filtered list, so it changes whenever the filter does.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewState state = (ViewState) visibleItems.get(position);

		ItemViewHolder holder;

		// A row is inflated and its views looked up only when no recycled view is given. The
		// holder is kept in the view's tag so reuse skips the lookups.
		if (convertView == null) {
			holder = new ItemViewHolder(fragment);
			convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.lv_item_fujinpf_new, null);
			holder.playInfoText = (TextView) convertView
					.findViewById(R.id.tv_ddpinfo_play);
			holder.itemImage = (ImageView) convertView
					.findViewById(R.id.iv_seekItem_img);

			holder.userImage = (ImageView) convertView
					.findViewById(R.id.iv_seekItem_userImg);// 头像
			holder.userName = (TextView) convertView
					.findViewById(R.id.tv_seekItem_userName);// 名字
			holder.sexBackground = (LinearLayout) convertView
					.findViewById(R.id.ll_gvitem_sexbg);
			holder.sexIcon = (ImageView) convertView
					.findViewById(R.id.iv_gvitem_sextype);
			holder.ageText = (TextView) convertView
					.findViewById(R.id.tv_gvitem_age);

			holder.payText = (TextView) convertView.findViewById(R.id.tv_pay);
			holder.visitText = (TextView) convertView
					.findViewById(R.id.tv_peoplevisit);
			holder.signupText = (TextView) convertView
					.findViewById(R.id.tv_PleaseFoodPepoleNum);
			holder.playLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_ddpinfo_play);
			holder.storeNameText = (TextView) convertView
					.findViewById(R.id.tv_lvheader_pfinfo_storename);// 约饭名字
			holder.addressText = (TextView) convertView
					.findViewById(R.id.tv_lvheader_pfinfo_address);// 约饭地址
			holder.distanceText = (TextView) convertView
					.findViewById(R.id.tv_lvheader_pfinfo_distance);// 距离
			holder.actionTimeText = (TextView) convertView
					.findViewById(R.id.tv_lvheader_pfinfo_actiontime);// 时间
			holder.sexNeedText = (TextView) convertView
					.findViewById(R.id.tv_lvheader_pfinfo_sexneed);// 性别要求
			holder.giftIcon = (ImageView) convertView
					.findViewById(R.id.iv_gift);// 礼物图标
			holder.giftText = (TextView) convertView.findViewById(R.id.tv_gift);// 礼物积分

			holder.friendImages[0] = (ImageView) convertView
					.findViewById(R.id.iv_seekItem_friend1);// 好友头像
			holder.friendImages[1] = (ImageView) convertView
					.findViewById(R.id.iv_seekItem_friend2);// 好友头像
			holder.friendImages[2] = (ImageView) convertView
					.findViewById(R.id.iv_seekItem_friend3);// 好友头像
			holder.friendImages[3] = (ImageView) convertView
					.findViewById(R.id.iv_seekItem_friend4);// 好友头像

			holder.commentLayout = (LinearLayout) convertView
					.findViewById(R.id.tv_more_comment);
			holder.commentNumText = (TextView) convertView
					.findViewById(R.id.tv_commentNum);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		// Each bind registers a new one-shot layout listener that resizes the item image to the
		// fixed ratio.
		fragment.fitViewToImage(holder.itemImage);

		if (state.getDetail() != null) {
			if (state.getDetail().type != 0) {
				holder.giftText.setVisibility(View.VISIBLE);
				holder.giftIcon.setVisibility(View.VISIBLE);
				// Shown points are the gift count times its price, so 10 and 2 show 20.
				holder.giftText.setText((state.getDetail().type * state
						.getDetail().userId)
						+ "积分");
				// The gift id is 1-based, so 3 picks iconIds[2]. Zero or less leaves the id at 0.
				int giftId = 0;
				if (state.getDetail().fromId > 0)
					giftId = IconIds.iconIds[state.getDetail().fromId - 1];
				holder.giftIcon.setImageResource(giftId);
			} else {
				holder.giftIcon.setVisibility(View.GONE);
				holder.giftText.setVisibility(View.GONE);
			}
		} else {
			holder.giftIcon.setVisibility(View.GONE);
			holder.giftText.setVisibility(View.GONE);
		}
		// A usable hint must contain ".jpg", and the extension is removed to form the loader key,
		// so "p1.jpg" loads "p1". Otherwise the image is chosen by caption, and unknown captions
		// fall back to test1.
		if (state.getHint() != null && !state.getHint().equals("")
				&& !state.getHint().equals("null")
				&& state.getHint().contains(".jpg")) {
			imageLoader.placeholderType = 2;
			imageLoader.loadImage(state.getHint().replace(".jpg", ""),
					holder.itemImage);
		} else {
			int imgId = R.drawable.test1;
			if ("约饭".equals(state.getCaption()))
				imgId = R.drawable.test1;
			else if ("KTV".equals(state.getCaption()))
				imgId = R.drawable.test2;
			else if ("看电影".equals(state.getCaption()))
				imgId = R.drawable.test3;
			else if ("运动健身".equals(state.getCaption()))
				imgId = R.drawable.test4;
			holder.itemImage.setImageResource(imgId);
		}
		// The state is the tag so the shared click listener can tell which item was tapped.
		holder.itemImage.setTag(state);
		holder.itemImage.setOnClickListener(fragment.clickListener);

		if (state.getVideoUrl() != null && !state.getVideoUrl().equals("")) {
			fragment.imageLoader.displayCachedImage(state.getVideoUrl(),
					holder.userImage, false);
		} else {
			holder.userImage.setImageResource(R.drawable.usertouxiang_img);
		}
		// Unlike the other clickable views, the avatar carries the item's getTotal value as its
		// tag.
		holder.userImage.setTag(state.getTotal());
		holder.userImage.setOnClickListener(fragment.clickListener);
		holder.userName.setText(state.getUrl());
		// Quality 1 picks the boy styling; every other value picks the girl styling.
		if (state.getQuality() == 1) {
			holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex1);
			holder.sexIcon.setImageResource(R.drawable.fujinpf_boy);
		} else {
			holder.sexBackground.setBackgroundResource(R.drawable.roundbackgseeksex0);
			holder.sexIcon.setImageResource(R.drawable.fujinpf_girl);
		}
		holder.ageText.setText(state.getType() + "");
		// Mode 1 shows "我请客"; any other mode shows "AA".
		if (state.getMode() == 1)
			holder.payText.setText("我请客");
		else
			holder.payText.setText("AA");
		holder.visitText.setText(state.getSort() + "人看过");
		holder.signupText.setText(state.getCurrent() + "人报名");
		holder.playLayout.setTag(state);
		holder.playLayout.setOnClickListener(fragment.clickListener);
		if ("0".equals(state.getOrder())) {
			holder.playInfoText.setText("0S");
		} else {
			holder.playInfoText.setText(state.getOrder() + "S");

		}
		// Text of more than nameMaxLength characters is cut to that many plus "...". With a limit of
		// 11, a 15-character text shows 11 characters and the ellipsis.
		if(state.getDesc().length()>nameMaxLength){
			holder.storeNameText.setText(state.getDesc().substring(0, nameMaxLength) + "...");
		}
		else
			holder.storeNameText.setText(state.getDesc());
		// The distance text is built from note and summary, the same two values reverseGeocode
		// reads as the item's coordinates.
		holder.distanceText.setText(ChatUtil.getDistanceTextFromStrings(
				state.getNote(), state.getSummary()));
		holder.actionTimeText.setText((state.getLabel()) + " "
				+ (state.getNickname() + " " + state.getTag()));
		// Columns 0 means women only, 1 means men only, and any other value means no restriction.
		if (state.getColumns() == 0)
			holder.sexNeedText.setText("只限女生");
		else if (state.getColumns() == 1)
			holder.sexNeedText.setText("只限男生");
		else
			holder.sexNeedText.setText("不限性别");

		List sessionList = state.getItems();
		if (sessionList != null && sessionList.size() > 0) {
			holder.commentNumText.setText(sessionList.size() + "个评论");
			holder.commentLayout.setVisibility(View.VISIBLE);
			// add user images of comments
			List userList = new ArrayList();

			// Collects distinct commenter emails in order and stops once four are held, so emails
			// a, b, a, c, d, e yield a, b, c, d.
			for (int i = 0; i < sessionList.size(); i++) {
				boolean isItemExist = true;
				for (int j = 0; j < userList.size(); j++) {
					if (((String) userList.get(j)).equals(((UserProfile2) sessionList
							.get(i)).getEmail()))
						isItemExist = false;
				}
				if (isItemExist)
					userList.add(((UserProfile2) sessionList.get(i)).getEmail());
				if (userList.size() > 3)
					break;

			}
			// Fills up to four friend slots; slots past the number of distinct emails are hidden.
			for (int i = 0; i < 4; i++) {
				if (userList.size() > i) {
					holder.friendImages[i].setVisibility(View.VISIBLE);
					fragment.imageLoader.displayCachedImage(
							(String) userList.get(i), holder.friendImages[i],
							false);
				} else {
					holder.friendImages[i].setVisibility(View.GONE);
				}
			}
		} else {
			holder.commentLayout.setVisibility(View.GONE);
		}
		// The tag and listener are set even when the comment area is hidden.
		holder.commentLayout.setTag(state);
		holder.commentLayout.setOnClickListener(fragment.clickListener);
		// The title is the "district/street" text the geocode listener writes, or whatever the
		// state held before that.
		holder.addressText.setText(state.getTitle());
		return convertView;

	}


}
