package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handles UI updates for the recipe guess screen.
 */
class ReciGuessMeHandler extends Handler {

	/** The hosting activity. */
	final ReciGuessMeActivity activity;

	/**
	 * Creates a handler bound to the given activity.
	 *
	 * @param activity the hosting activity
	 */
	ReciGuessMeHandler(ReciGuessMeActivity activity) {
		super();
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void handleMessage(Message msg) {
		// what 1 refreshes the list, but only once the adapter exists.
		if (msg.what == 1 && activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		} else if (msg.what == 2) {
			// what 2 carries the result string; on "OK" the listener is removed so confirming
			// can't repeat.
			if (((String) msg.obj).equals("OK")) {
				Toast.makeText(activity, "确认成功", 1000).show();
				activity.okButton.setText("已经确认");
				activity.okButton.setOnClickListener(null);
			} else {
				Toast.makeText(activity, "操作失败", 1000).show();
			}
		}
	}
}
