/*
 * Toggles the user's like on one post. doInBackground posts a ListItem2 built from the post id and
 * the user's profile. On success, onPostExecute flips the liked flag (width) of each matching post
 * in dataList, moves its like count (price) by one and redraws the list.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import com.solmetro.classes.ListItem2;
import com.solmetro.classes.Product;

import java.util.List;

/**
 * 后台切换帖子是否喜欢的异步任务，调用execute时传递帖子ID
 */
class ToggleLikeTask extends AsyncTask<String, Void, Boolean> {
	final YouYouQuanActivity activity;
	private String postId;
	ToggleLikeTask(YouYouQuanActivity youYouQuanActivity) {
		this.activity = youYouQuanActivity;
	}

	/**
	 * 赞或者取消赞
	 * @param ids
	 *            传递的参数是动态的一个id
	 * @return 操作成功返回true
	 */
	@Override
	protected Boolean doInBackground(String... ids) {
		boolean result = false;
		ApiClient client = new ApiClient();
		ListItem2 post=new ListItem2();
		post.setAlias(ids[0]);//动态id
		post.setCode(ids[0]);//动态id
		post.setRemark(activity.app.getNickname());//用户姓名
		post.setTotal(activity.app.getUserSex());
		post.setSortOrder(activity.app.getUserId());//当前用户id
		post.setUrl(activity.app.getUserPicUrl());
		result = client.postBbsZan(post);
		// postId is kept for onPostExecute, which runs after this method returns.
		postId = ids[0];
		return result;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (!result) {// 操作失败
			ChatUtil.showNetworkErrorToast(activity);
		} else {
			for (Product product : (List<Product>) activity.dataList) {
				if (postId.equals(product.getTitle())) {
					// The local flip follows the previous local flag. For example, width 1 with
					// price 5 becomes width 0 with price 4, and width 0 with price 5 becomes width
					// 1 with price 6.
					if(product.getWidth() == 1){
						product.setPrice(product.getPrice() - 1);
						product.setWidth(0);
					}else{
						product.setPrice(product.getPrice() + 1);
						product.setWidth(1);
					}
				}
			}
			activity.adapter.notifyDataSetChanged();
		}
	}
}
