/*
 * Runs one background request that reads the logged-in user's base points through
 * ServiceClient.getUserBaseJf and stores them in the application. With a listener, a blocking
 * spinner shows from construction until onPostExecute, and then onSuccess or onFailure is called.
 * A failure also shows a slow-network toast, even when there is no listener.
 */
package com.solmetro.classes;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.ServiceClient;

public class FriendSyncTask extends AsyncTask<Void, Void, Integer> {

	private Context context;
	private ProgressDialog dialog;
	private SyncCallback listener = null;

	public FriendSyncTask(Context context, SyncCallback listener) {
		this.context = context;
		this.listener = listener;
		
		if (listener != null) {

			// The dialog is shown in the constructor, so the task must be created on the UI
			// thread.
			dialog = new ProgressDialog(context);
			dialog.setMessage("请稍等...");
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return syncInBackground(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		handleResult(result);
	}

	protected Integer syncInBackground(Void... params) {
		ServiceClient client = new ServiceClient ();

		int baseJf = client.getUserBaseJf(GoodTasteApplication.getInstance().getUserId());
		// The service returns -1 on failure, which maps to result 0 and leaves the stored points
		// unchanged.
		if (baseJf == -1) {
			return 0;
		} else {
			GoodTasteApplication.getInstance().setUserPoints(baseJf);
		}

		return 1;
	}

	protected void handleResult(Integer result) {

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		
		if (result == 0) {
			if (listener != null) {
				listener.onFailure();
			}

			ChatUtil.showSlowNetworkToast(context);
		} else {
			if(listener != null){
				listener.onSuccess();
			}
		}
	}

}
