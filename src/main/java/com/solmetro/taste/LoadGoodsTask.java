package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * “记录”页：在后台读取手机通话记录，完成后显示到通话记录列表。
 */
class LoadGoodsTask extends AsyncTask<Void, Void, Void> {

	final MainTabFragment fragment;

	LoadGoodsTask(MainTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(Void... params) {
		fragment.callRecordList = new ArrayList();
		fragment.loadCallLog();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		fragment.callRecordListView.setAdapter(new CallRecordAdapter(fragment,
				fragment.callRecordList));
	}
}
