package com.solmetro.taste;

/**
 * 找好友对话框返回的号码：记为要添加的账号，再检查该号码是否已注册。
 */
class ResultCallback implements ResultCallback2 {

	final MainTabFragment fragment;

	ResultCallback(MainTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String number) {
		fragment.userAccount = number;
		fragment.loadUserInfo();
	}
}
