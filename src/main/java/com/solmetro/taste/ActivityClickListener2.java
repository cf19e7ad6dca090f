/*
 * Handles clicks for YouYouQuanActivity's post list and reply box by comparing the clicked view's
 * id against a fixed set of ids. The data each click acts on is read from view tags, which
 * DynamicListAdapter sets while binding rows. Actions that need an account first check
 * app.getUserId() for -1 and show a login toast instead. The work is handed on to other code:
 * activities are started, SendReplyTask or ToggleLikeTask is run, or an AvatarSaveThread is
 * started. The reply click stores its target in activity fields, and SendReplyTask reads those
 * fields later.
 */
package com.solmetro.taste;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solmetro.classes.FileStorage;
import com.solmetro.classes.Product;
import com.solmetro.classes.ToastUtil;
import com.solmetro.classes.UserInfo;

import java.io.File;

/**
 *页面事件处理
 */
class ActivityClickListener2 implements View.OnClickListener {
	final YouYouQuanActivity activity;

	ActivityClickListener2(YouYouQuanActivity youYouQuanActivity) {
		this.activity = youYouQuanActivity;
	}

	@Override
	public void onClick(View v) {
		// Only the first matching id runs. A view whose id is not listed does nothing.
		if (v.getId() == R.id.iv_youYouQuan_back) {

			activity.finish();
		} else if (v.getId() == R.id.tv_publishDynamic) {
			if(activity.app.getUserId() == -1){//未登录
				ChatUtil.showLoginRequiredToast(activity);
			}else{
				// Request code 100 tells this launch apart from the 101 launches below when
				// results return.
				activity.startActivityForResult(new Intent(
						activity,
						EditDynamicActivity.class),
						100);
			}
			
		} else if (v.getId() == R.id.iv_myImage) {
			//如果不是匿名用户（已经登陆）
			if(activity.app.getUserId() == -1){//未登录
				ChatUtil.showLoginRequiredToast(activity);
			}else{
				activity.startActivity(new Intent(activity,MyNearlyBBSListActivity.class).putExtra("currentUserId", activity.app.getUserId()));
			}
		} else if (v.getId() == R.id.ll_lvItem_Replay) {
			//如果不是匿名用户（已经登陆）
			if(activity.app.getUserId() == -1){//未登录
				ChatUtil.showLoginRequiredToast(activity);
			}else{
				// The adapter put this row's Product on the tag. It is passed on through
				// app.setUserSettings, not as an Intent extra.
				Product product = (Product) v.getTag();
				activity.app.setUserSettings(product);
				activity.startActivityForResult(new Intent(
						activity,
						MoreReplayBBsActivity.class),
						101);
			}
		} else if (v.getId() == R.id.tv_replaySend) {
			// Empty text returns here, so the face pager and the reply box stay as they are.
			if (activity.replyInput.getText().toString() == null
					|| "".equals(activity.replyInput.getText().toString())) {
				return;
			}
			activity.faceViewPager.setVisibility(View.GONE);
			// SendReplyTask reads and clears replyInput in its constructor, so the text is
			// captured before the box is hidden.
			new SendReplyTask(activity).execute();
			activity.replyBox.setVisibility(View.GONE);
		} else if (v.getId() == R.id.ll_reply) {
			//如果不是匿名用户（已经登陆）
			if(activity.app.getUserId() == -1){//未登录
				ChatUtil.showLoginRequiredToast(activity);
			}else{
				// Setting false makes SendReplyTask send a type 1 reply aimed at dynamicHelper,
				// not at the post owner. imageGroupTag still identifies the post.
				activity.hasCompleted = false;
				UserInfo tag = (UserInfo) v.getTag();
				// The view must carry a UserInfo as its default tag and a Product under
				// R.id.tag_first. The UserInfo's remark also supplies the hint text.
				Product first = (Product) v.getTag(R.id.tag_first);
				activity.dynamicHelper = tag;
				activity.imageGroupTag = first;
				activity.replyBox.setVisibility(View.VISIBLE);
				activity.replyInput.setHint("回复:" + tag.getRemark());
				activity.replyInput.requestFocus();
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				// toggleSoftInput flips the keyboard state, so it shows only if it was hidden.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); // 显示输入法
			}
		} else if (v.getId() == R.id.iv_friendDynamic_Img) {
			// 跳转到个人详情
			Product product = (Product)v.getTag();
			// getType holds the poster's user id, which is sent as personId.
			int index = product.getType();
			activity.startActivity(new Intent(activity, PersonDetailInfoActivity.class)
					.putExtra("personId", index));
		} else if (v.getId() == R.id.ll_lvItem_Report) {
			//如果不是匿名用户（已经登陆）
			if(activity.app.getUserId() == -1){//未登录
				ChatUtil.showLoginRequiredToast(activity);
			}else{
				// The adapter tags this layout with the post id for the user's own posts, and with
				// "" for other posts, where the id sits on the count text instead. So "" leads to
				// a report and any other value leads to a delete.
				String content = v.getTag().toString();
				if (content != null) {
					String type = "";
					if ("".equals(content)) {
						content = v.findViewById(
								R.id.tv_lvitem_friendcircle_report).getTag()
								.toString();
						type = "举报";
					} else {
						type = "删除";
					}
					activity.showDeleteDialog(content, type);
				}
			}
				
		} else if (v.getId() == -1) {
			// 查看大图
			Object[] tags = (Object[]) v.getTag();
			// The tag array is [Integer image position, Product image group].
			int index = (Integer) tags[0];
			Product first = (Product) tags[1];
			activity.app.setGroupInfo(first);
			activity.startActivity(new Intent(activity, ShowPhotoActivity.class)
					.putExtra("currentIndex", index));
		} else if (v.getId() == R.id.ll_lvitem_friendcircle_zan) {
			//如果不是匿名用户（已经登陆）
			if(activity.app.getUserId() == -1){//未登录
				ChatUtil.showLoginRequiredToast(activity);
			}else{
				// The adapter sets this tag to the product title, which serves as the post id.
				String dynamicId = v.getTag().toString();
				//赞/取消赞
				new ToggleLikeTask(activity).execute(dynamicId);
			}
			
		} else if (v.getId() == R.id.tv_commentOn) {
			Product product  = (Product) v.getTag();
			activity.app.setUserSettings(product);
			activity.startActivityForResult(new Intent(
					activity,
					MoreReplayBBsActivity.class),
					101);
		}
		else if (v.getId() == R.id.iv_face) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The face pager and the keyboard alternate: showing one hides the other.
			if (activity.faceViewPager.isShown()) { // 如果表情界面显示
				activity.faceViewPager.setVisibility(View.GONE);
				imm.showSoftInput(activity.replyInput, InputMethodManager.SHOW_FORCED); // 显示键盘
			} else {
				activity.faceViewPager.setVisibility(View.VISIBLE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏键盘
			}
		} else if (v.getId() == R.id.et_replayContent) {
			activity.faceViewPager.setVisibility(View.GONE);
		}else if (v.getId() == R.id.ll_lvItem_Share) {
			ToastUtil.showToast(activity, "暂时无法分享");
		}
		else if (v.getId() == R.id.tv_save) {
			String imageUrl = (String) v.getTag();
			// The directory is created before the thread runs, because saveImage writes into it.
			File dir = new File(FileStorage.getSaveDir());
			if (!dir.exists())
				dir.mkdirs();
			// The thread is given this listener so it can reach the activity's loader and handler.
			new AvatarSaveThread(this, imageUrl).start();
		}else if(v.getId() == R.id.ll_newMessage){
			Intent intent=new Intent(activity,BBSNewMessageActivity.class);
			activity.startActivity(intent);
		}
		
	}
}
