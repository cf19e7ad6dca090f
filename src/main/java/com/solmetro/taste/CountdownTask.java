/*
 * Runs a countdown on a background thread and shows each second left on the activity's back
 * button. When the count ends, the button gets a plain label and a ReturnClickListener that
 * finishes the activity with RESULT_OK. The three AsyncTask callbacks only forward to the named
 * helpers.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

class CountdownTask extends AsyncTask<Void, Integer, Void> {
	final RegisterOKActivity activity;
	
	CountdownTask(RegisterOKActivity activity){
		this.activity = activity;
	}
	
	protected Void runCountdown(Void... unused){
		int count = 9;
		// Each value is published before the sleep, so 9 shows at once and 1 stays for a full
		// second before the loop ends. An interrupt cuts that second short but still decrements
		// count.
		while( count > 0 ) {
			try {
				publishProgress(count);
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			--count;
		}
		return null;
	};

	protected void onCountdownDone(Void result) {
		activity.backButton.setText("点击返回");
		activity.backButton.setOnClickListener(new ReturnClickListener(this));
	}

	protected void showCountdownTick(Integer... count) {
		int c = count[0];
		activity.backButton.setText("点击返回(" + c + ")");
	}

	protected Void doInBackground(Void... params) {

		return runCountdown(params);
	}

	protected void onPostExecute(Void result) {

		onCountdownDone(result);
	}

	protected void onProgressUpdate(Integer... count) {
		showCountdownTick(count);
	}
}
