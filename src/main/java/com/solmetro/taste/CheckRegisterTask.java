package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

/**
 * 检查输入的号码是否已注册：已注册则发送好友请求（AddFriendTask2），否则提示。
 */
class CheckRegisterTask extends AsyncTask<Void, Void, Boolean> {

	final MainTabFragment fragment;
	private final String account;

	CheckRegisterTask(MainTabFragment fragment, String account) {
		this.fragment = fragment;
		this.account = account;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return new ServiceClient().isHavingUserByTel(account);
	}

	@Override
	protected void onPostExecute(Boolean registered) {
		if (registered) {
			new AddFriendTask2(fragment).execute();
		} else {
			Toast.makeText(fragment.getActivity(), "该用户未注册", Toast.LENGTH_SHORT).show();
		}
	}
}
