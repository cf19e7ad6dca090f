/*
 * Fetches the confirmed answer list for a meal index and stores it in the app's cache list. It
 * then opens PfAnswerlistActivity with isSure set to true, so the list reaches that screen through
 * the app object rather than the intent.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.List;

class LoadAnswerListTask extends AsyncTask<Integer, Void, List> {
	final MyStartedPFActivity activity;

	LoadAnswerListTask(MyStartedPFActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(Integer... integer) {
		return new ServiceClient(ServerConfig.serviceUrl)
				.getAnswerListSureById(integer[0]);
	}

	@Override
	protected void onPostExecute(List answerList) {
		activity.app.setCacheList(answerList);
		Intent intent = new Intent(activity,
				PfAnswerlistActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isSure", true);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
