/*
 * Waits on a worker thread until the app holds user info, then sends message 1 to the fragment's
 * handler. The constructor runs on the calling thread. It starts UserInfoLoadTask when no info is
 * present, or shows a waiting spinner when info exists while unusedFlag is false.
 */
package com.solmetro.fragment;

import android.app.ProgressDialog;
import android.os.Message;

class UserInfoWaitThread extends Thread {
	final PersonCenterFragment fragment;

	UserInfoWaitThread(PersonCenterFragment fragment) {
		super();
		this.fragment = fragment;

		if (fragment.app.getUserInfo() == null) {
			new UserInfoLoadTask(fragment)
					.execute(fragment.app.getUserId());
		} else {
			if (fragment.unusedFlag == false) {
				fragment.progressDialog = new ProgressDialog(
						fragment.getActivity());

				fragment.progressDialog.setMessage("请稍等");
				fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				fragment.progressDialog.setCanceledOnTouchOutside(false);
				fragment.progressDialog.show();
			}

		}

	}

	@Override
	public void run() {
		// Polls every 500 ms with no timeout and exits only once the user info is set. An
		// interrupt is logged and the loop goes on.
		while (true) {
			if (fragment.app.getUserInfo() == null)
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			else
				break;
		}
		Message msg = fragment.handler.obtainMessage();
		msg.what = 1;
		msg.sendToTarget();
	}

}
