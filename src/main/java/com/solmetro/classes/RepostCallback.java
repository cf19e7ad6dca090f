/*
 * Handles the result of a repost sent from ReAddActivity. An expired result shows its error in a
 * toast and keeps the activity open. Success shows a confirmation, returns RESULT_OK with extra
 * "result" and finishes. Any other result shows the error message and finishes without setting a
 * result.
 */
package com.solmetro.classes;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

class RepostCallback implements HttpCallback{

	final ReAddActivity activity;

	RepostCallback(ReAddActivity activity) {
		this.activity = activity;
	}

	/**
	 * The result is cast without a null check.
	 */
	public void onResult(Object result) {
		ModelResult modelResult = (ModelResult) result;
		if (modelResult.isExpires()) {
			Toast.makeText(this.activity, modelResult.getError_message(), Toast.LENGTH_SHORT)
					.show();
		} else if (modelResult.isSuccess()) {
			Toast.makeText(this.activity, "转播成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.putExtra("result", 0);
			// RESULT_OK is sent with extra "result" = 0.
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		} else {
			Toast.makeText(this.activity, modelResult.getError_message(), Toast.LENGTH_SHORT)
					.show();
			this.activity.finish();
		}
	}
}
