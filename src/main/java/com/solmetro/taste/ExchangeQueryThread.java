/*
 * Fetches the points-back ratios for a person code off the UI thread with ServiceClient and posts
 * them to the activity's handler: message 2 when the call yields null, message 3 carrying the
 * NameValue otherwise.
 */
package com.solmetro.taste;

import android.os.Message;

import com.solmetro.classes.NameValue;

class ExchangeQueryThread extends Thread {
	
	final ExchangeActivity activity;
	String queryId = "0";
	
	ExchangeQueryThread(final ExchangeActivity activity, final String personCode) {
		super();
		this.activity = activity;
		this.queryId = personCode;
	}
	
	/*
	 * (非 Javadoc)
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {
		final ServiceClient api = new ServiceClient();
		final NameValue result = api.getReturnMoney(queryId);
		if (result == null) {
			// 加载失败
			activity.handler.sendEmptyMessage(2);
		} else {
			// obtainMessage sets the handler as target, so sendToTarget delivers the message to
			// it.
			final Message msg = activity.handler.obtainMessage();
			msg.what = 3;
			// 会员返积分比例
			msg.obj = result;
			msg.sendToTarget();
		}
	}

}
