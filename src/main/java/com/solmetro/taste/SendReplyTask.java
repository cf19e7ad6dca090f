/*
 * Sends the reply typed in the activity's reply box. The constructor takes the text and clears the
 * input. doInBackground builds a UserInfo reply, waits for coordinates, posts it, then fetches and
 * sorts the post's replies and attaches them to matching posts in dataList. The target comes from
 * activity.hasCompleted: true replies to the post in imageGroupTag, false to the comment in
 * dynamicHelper. onPostExecute puts the text back on failure, or redraws the list and replaces the
 * locally saved replies.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.ArticleComment;
import com.solmetro.classes.Product;
import com.solmetro.classes.UserInfo;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 异步发送回复信息
 */
class SendReplyTask extends AsyncTask<Void, Void, Integer> {
	private String replyContent = "";

	private List replyResults;
	final YouYouQuanActivity activity;
	public SendReplyTask(YouYouQuanActivity youYouQuanActivity) {
		this.activity = youYouQuanActivity;
		// The text is read and cleared on the thread that creates the task, so the background step
		// never touches the view.
		this.replyContent = activity.replyInput.getText().toString();
		activity.replyInput.setText("");
	}

	/**
	 * 发送回复，返回0表示发送失败，1表示成功，2表示定位不成功
	 */
	@Override
	protected Integer doInBackground(Void... params) {
		boolean result = false;
		ApiClient client = new ApiClient();
		String addr = "";
		int type;
		int index = 0;
		double lat = 0;
		double lon = 0;
		String remark = "";
		if (activity.hasCompleted) {
			type = 0;
			index = activity.imageGroupTag.getType();// 产品的用户id，在查询产品时，用type表示用户id
			addr = activity.imageGroupTag.getTitle();// 产品的唯一标识是uuid，在查询产品时，用title表示产品id
			remark = activity.imageGroupTag.getBrand();
		} else
		{
			type = 1;
			index = activity.dynamicHelper.getIndex();
			addr = activity.dynamicHelper.getAddress();
			remark = activity.dynamicHelper.getRemark();
		}
		UserInfo replay = new UserInfo();
		replay.setAddress(addr);// 设置文章id
		replay.setNickname(replyContent);// 设置回复的信息的内容
		// The formatted time is split at a space. Part 0 goes into name and part 1 into avatar, so
		// the pattern must contain a space.
		String time[] = YouYouQuanActivity.fullDateFormat.format(new Date())
				.split(" ");
		replay.setName(time[0]);// 设置发送回复的日期
		replay.setAvatar(time[1]);// 设置回复数据的发送时间
		replay.setUrl(activity.app.getNickname());// 设置发送者的用户名
		replay.setKind(activity.app.getUserSex());
		replay.setRemark(remark);// 设置被回复人的名称
		replay.setLevel(index);// 被回复人的id，主贴的index是发主贴人的id，回复别人的index是被回复人的id
		replay.setNote(activity.app.getUserPicUrl());
		replay.setIndex(activity.app.getUserId());// 本人的id
		replay.setRank(type);// 回复类型，0为文章回复，1为回复
		int delayUtils = 3000;
		activity.app.startLocation();
		// 最多等待约3秒，直到取得经纬度
		while (delayUtils >= 0) {
			lat = activity.app.getLatitude();
			lon = activity.app.getLongitude();

			if ((lat == 0 || lon == 0)) {
				try {
					Thread.sleep(1000);
					delayUtils -= 1000;
				} catch (Exception e) {
					// An interrupted sleep leaves delayUtils unchanged, so the same step is
					// retried.
					e.printStackTrace();
				}
			} else {
				replay.setLocation(new double[] { lat, lon });
				result = client.addReplay(replay);
				break;
			}
		}
		// 2 is returned only when both values are 0. If just one is 0, result stays false and 0 is
		// returned.
		if (lat == 0 && lon == 0) {
			return 2;
		} else {
			if (result) {
				ServiceClient clients = new ServiceClient();
				replyResults = clients.getNearlyReplayBBsById(replay.getAddress(), lat
						 + "", lon + "");
				if (replyResults != null) {
					Collections.sort(replyResults, activity.commentComparator);
				}
				for (Product product : (List<Product>) activity.dataList) {
					if (product.getTitle().equals(replay.getAddress())) {
						// An empty or null reply list leaves the product's existing reviews in
						// place.
						if (replyResults != null && replyResults.size() > 0) {
							product.setReviews(replyResults);
						}
					}
				}
				// When replying to the post itself, null is passed as the comment target.
				ArticleComment.sendComment(activity.imageGroupTag, activity.hasCompleted ? null :activity.dynamicHelper,
						activity.app.getUserId(), activity.app.getUserPicUrl(),activity.app.getNickname(), null, null,replyContent);

				return 1;
			} else {
				return 0;
			}
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (result == 0) {
			// Both failure results put the captured text back so the user can resend it.
			activity.replyInput.setText(replyContent);
			ChatUtil.showSlowNetworkToast(activity);
		} else if (result == 2) {
			activity.replyInput.setText(replyContent);
			Toast.makeText(activity, "定位不成功", Toast.LENGTH_SHORT).show();
		} else {
			activity.adapter.notifyDataSetChanged();
			// 发送成功后，本地保存这一条信息
			if (replyResults != null && !replyResults.isEmpty()) {
				// 清除这条帖子在本地保存的评论，再保存新的评论列表
				activity.getDataHelper().deleteReplays(((UserInfo) replyResults.get(0)).getAddress());
				// 添加数据到本地数据库
				activity.getDataHelper().saveReplays(replyResults);
			}
		}
	}
}
