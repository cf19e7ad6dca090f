/*
 * Sends a PleaseFoodItem to the server through ApiClient.insertAnswer off the main thread, then
 * shows the outcome in a toast on the UI thread. On success it also stores "myApplyPf," under
 * "unreadSite" in the "appSetting" preferences and finishes the owning PfInfoActivity.
 */
package com.solmetro.taste;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.PleaseFoodItem;

class ApplyPfTask extends AsyncTask<PleaseFoodItem, Integer, Boolean> {
	final PfInfoActivity activity;
	
	ApplyPfTask(final PfInfoActivity val) {
		activity = val;
	}
	
	@Override
	protected Boolean doInBackground(PleaseFoodItem... params) {
		ApiClient client = new ApiClient();
		// Only the first argument is sent, and execute must be given at least one item or
		// params[0] throws.
		return client.insertAnswer(params[0]);
	}
	
	protected void onPostExecute(Boolean result) {
		if (result) {
			Toast.makeText(activity, "申请成功", 1000).show();
			
			SharedPreferences preferences = activity.getSharedPreferences("appSetting", PfInfoActivity.MODE_PRIVATE);
			Editor editor = preferences.edit();
			// putString replaces any earlier value rather than appending to it.
			editor.putString("unreadSite", "myApplyPf,");
			editor.commit();
			
			activity.finish();
		} else {
			Toast.makeText(activity, "申请不成功", 1000).show();
		}
	}
}
