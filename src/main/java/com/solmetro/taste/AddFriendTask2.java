/*
 * Sends a friend request in the background and reports the outcome on the UI thread.
 * doInBackground calls sendFriendRequest, and its string result ("NOLogin", "Yes" or "False")
 * reaches showRequestResult through onPostExecute. The target comes from the fragment's
 * userAccount. The request is both stored through ApiClient and pushed to the target's phone
 * number.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.ImageMeta;

class AddFriendTask2 extends AsyncTask {
	final MainTabFragment fragment;
	
	AddFriendTask2(MainTabFragment fragment){
		this.fragment = fragment;
	}
	
	protected String sendFriendRequest(Void... params) {

		// A user id of -1 means no one is logged in, so no network call is made.
		if (fragment.app.getUserId() == -1) {
			return "NOLogin";
		} else {

			ServiceClient serviceClient = new ServiceClient(
					ServerConfig.serviceUrl);
			int friend2Id = serviceClient.getUserInfoByTel(fragment.userAccount);
			ApiClient apiClient = new ApiClient();
			// The request is packed into an ImageMeta: the sender's id goes in width, the target's
			// id in height and the message text in path.
			ImageMeta imageMeta = new ImageMeta();
			imageMeta.setWidth(fragment.app.getUserId());
			imageMeta.setHeight(friend2Id);
			imageMeta.setFlags(0);
			imageMeta.setPath("我是用户:" + fragment.app.getUsername() + ",想添加你为好友。");
			imageMeta.setPosition(0);
			int status = apiClient.addUnsureMessage(imageMeta);
			// The push is sent whatever status the store call returned.
			serviceClient.pushMessageByTel(fragment.userAccount, "添加好友请求("+ fragment.app.getUsername() +"用户向您发起了好友请求)");
			if (status == 1) {
				return "Yes";
			} else {
				return "False";
			}

		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return sendFriendRequest();
	}

	@Override
	protected void onPostExecute(Object result) {
		showRequestResult((String) result);
	}

	protected void showRequestResult(String result) {

		// "NOLogin" gets a toast. Any other result, including "False", gets a dialog whose title
		// depends only on whether the result equals "Yes".
		if (result.equals("NOLogin")) {
			Toast.makeText(fragment.getActivity(), "用户未登录", 1000).show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
			builder.setMessage("确认");
			if (result.equals("Yes")) {
				builder.setTitle("提交成功");
			} else {
				builder.setTitle("提交不成功");
			}

			builder.setPositiveButton("确认",
					new DismissAlertListener(this));
			builder.create().show();
		}

	}

}
