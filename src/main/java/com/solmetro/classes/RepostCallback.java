package com.solmetro.classes;

import android.content.Intent;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

class RepostCallback implements HttpCallback{

	final ReAddActivity activity;

	RepostCallback(ReAddActivity paramReAddActivity) {
		this.activity = paramReAddActivity;
	}

	/**
	 * The result is cast without a null check. Toast duration 0 is LENGTH_SHORT.
	 */
	public void onResult(Object paramObject) {
		ModelResult localModelResult = (ModelResult) paramObject;
		// An expired result only shows the message and leaves the screen open.
		if (localModelResult.isExpires()) {
			Toast.makeText(this.activity, localModelResult.getError_message(), 0)
					.show();
		} else if (localModelResult.isSuccess()) {
			Toast.makeText(this.activity, "转播成功", 0).show();
			Intent localIntent = new Intent();
			localIntent.putExtra("result", 0);
			// -1 is RESULT_OK, sent with extra "result" = 0.
			this.activity.setResult(-1, localIntent);
			this.activity.finish();
		} else {
			// Any other failure closes the screen without setting a result.
			Toast.makeText(this.activity, localModelResult.getError_message(), 0)
					.show();
			this.activity.finish();
		}
	}
}
