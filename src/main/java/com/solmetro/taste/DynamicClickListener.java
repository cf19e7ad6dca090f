/*
 * Routes clicks on the post list screen to their actions by comparing the clicked view's id, and
 * reads the post, comment or title that FriendDynamicAdapter stored in the view's tag. Actions
 * that need a signed-in user first check that the application's user id is not -1, and show the
 * login toast otherwise. Replies are typed into the activity's shared reply box. The hasMore and
 * userInfo fields set here decide whom SendReplyTask3 answers. Likes go through ZanDynamicTask,
 * while reply threads and photos open other activities after the chosen post is placed on the
 * application.
 */
package com.solmetro.taste;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solmetro.classes.Product;
import com.solmetro.classes.ToastUtil;
import com.solmetro.classes.UserInfo;

class DynamicClickListener implements View.OnClickListener{
	final MyNearlyBBSListActivity activity;
	
	DynamicClickListener(MyNearlyBBSListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.iv_youYouQuan_back) {
			activity.finish();
		}else if (view.getId() == R.id.tv_publishDynamic) {
			if (activity.application.getUserId() == -1) {
				ChatUtil.showLoginRequiredToast(activity);
			}else {
				activity.startActivity(new Intent(activity, SelectAlbumActivity.class));
			}
		}else if(view.getId() == R.id.ll_lvItem_Report){
			if (activity.application.getUserId() == -1) {
				ChatUtil.showLoginRequiredToast(activity);
			}else {
				// FriendDynamicAdapter tags this layout with an empty string for other users'
				// posts and with the post title for the user's own posts. An empty tag therefore
				// means report, and the title is read from the tag of the report counter inside
				// the layout; a non-empty tag means delete.
				String title = view.getTag().toString();
				if(title != null) {
					String text = "举报";
					if("".equals(title)){
						//点击的是举报按钮
						View child = view.findViewById(R.id.tv_lvitem_friendcircle_report);
						title = child.getTag().toString();
					}else{
						//点击的是删除按钮
						text = "删除";
					}
					// Report and delete both go through confirmDelete, which gets the post title
					// and the action label.
					activity.confirmDelete(title, text);
				}
			}
		}else if(view.getId() == R.id.ll_lvItem_Replay){
			if (activity.application.getUserId() == -1) {
				ChatUtil.showLoginRequiredToast(activity);
			}else {
				Product item = (Product) view.getTag();
				activity.application.setUserSettings(item);
				activity.startActivityForResult(new Intent(activity, MoreReplayBBsActivity.class), 101);
			}
		}else if(view.getId() == R.id.tv_replaySend){
			// A reply is sent only when the box is not empty. SendReplyTask3 reads and clears the
			// text in its constructor, so the box is already empty when the reply layout is
			// hidden.
			if(activity.replyEdit.getText().toString() != null && !"".equals(activity.replyEdit.getText().toString())) {
				new SendReplyTask3(activity).execute();
				activity.replyLayout.setVisibility(View.GONE);
			}
		}else if(view.getId() == R.id.ll_reply){
			if (activity.application.getUserId() == -1) {
				ChatUtil.showLoginRequiredToast(activity);
			}else {
				// false makes SendReplyTask3 reply to userInfo instead of currentProduct.
				activity.hasMore = false;
				// The tag holds the comment being answered. Its getUrl is the commenter's
				// nickname, the field SendReplyTask3 fills with the poster's nickname, and it
				// appears in the hint.
				UserInfo item = (UserInfo) view.getTag();
				activity.userInfo = item;
				activity.replyLayout.setVisibility(View.VISIBLE);
				activity.replyEdit.setHint("回复:" + item.getUrl());
				activity.replyEdit.requestFocus();
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.RESULT_SHOWN);
			}
		}else if (view.getId() == -1) {
			// This branch expects the tag to be a two-element array of the image index and its
			// post. The post is handed over through the application, and the index goes as the
			// currentIndex extra.
			Object[] obj = (Object[]) view.getTag();
			int index = (Integer) obj[0];
			Product item = (Product)obj[1];

			activity.application.setGroupInfo(item);
			activity.startActivity(new Intent(activity, ShowPhotoActivity.class).putExtra("currentIndex", index));
		}else if(view.getId() == R.id.tv_commentOn){
			Product item = (Product) view.getTag();
			activity.application.setUserSettings(item);
			activity.startActivityForResult(new Intent(activity, MoreReplayBBsActivity.class), 101);
		}else if(view.getId() == R.id.ll_lvitem_friendcircle_zan){
			if (activity.application.getUserId() == -1) {
				ChatUtil.showLoginRequiredToast(activity);
			}else {
				String title = view.getTag().toString();
				new ZanDynamicTask(activity).execute(title);
			}
		}else if(view.getId() == R.id.iv_face){
			InputMethodManager imm1 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The emoji pager and the soft keyboard are toggled against each other, so showing one
			// hides the other.
			if (activity.faceViewPager.isShown()) {
				activity.faceViewPager.setVisibility(View.GONE);
				imm1.showSoftInput(activity.replyEdit, InputMethodManager.SHOW_FORCED);
			} else {
				activity.faceViewPager.setVisibility(View.VISIBLE);
				imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}else if(view.getId() == R.id.et_replayContent){
			activity.faceViewPager.setVisibility(View.GONE);
		}else if(view.getId() == R.id.ll_lvItem_Share){
			ToastUtil.showToast(activity,"暂时无法分享");
		}else if(view.getId() == R.id.iv_friendDynamic_Img){
			Product p = (Product) view.getTag();
			// The poster's user id is carried in the post's type field, the same field the adapter
			// compares with the current user id, and is passed on as personId.
			int personId = p.getType();
			Intent openDetail = new Intent(activity, PersonDetailInfoActivity.class);
			openDetail.putExtra("personId", personId);
			activity.startActivity(openDetail);
		}
	}

}
