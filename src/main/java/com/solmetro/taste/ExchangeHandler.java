/*
 * Runs the exchange screen's UI updates for messages sent by its worker threads. Messages 0 and 1
 * come from the order tasks: 0 reports failure with the status text, and 1 closes the spinner,
 * records a membership purchase and starts a friend sync whose ExchangeResultCallback shows the
 * final dialog. Messages 2 and 3 come from ExchangeQueryThread and fill the points-back label with
 * an error or the two ratios.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solmetro.classes.FriendSyncTask;
import com.solmetro.classes.NameValue;

class ExchangeHandler extends Handler {

	final ExchangeActivity activity;
	
	ExchangeHandler(final ExchangeActivity activity) {
		super();
		this.activity = activity;
	}
	
	/*
	 * (非 Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(final Message msg) {
		if (msg.what == 0) {
			if (activity.progressDialog != null) {
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
			}
			String info;
			// A null status is shown as "网络异常".
			if (activity.app.getStatusInfo() == null)
				info = "网络异常";// 表明网络处在异常状态，或其他原因
			else
				info = activity.app.getStatusInfo();
			if (info.equals("余额不足")) {
				Intent itStore = new Intent(activity, RechargeActivity.class);
				activity.startActivity(itStore);
			}
			Toast.makeText(activity, "兑换不成功:" + info, 1000).show();
			// Clearing the status keeps an old message from being shown by a later failure.
			activity.app.setStatusInfo(null);
		} else if (msg.what == 1) {
			if (activity.progressDialog != null) {
				if (activity.progressDialog.isShowing()) {
					activity.progressDialog.dismiss();
				}
			}
			if (activity.goods.selected == 1) {
				// ExchangeClickListener checks this value to refuse buying the membership again.
				activity.app.setVipType("全年免费");
			}
			final FriendSyncTask task = new FriendSyncTask(activity,
					new ExchangeResultCallback(this));
			task.execute();
		} else if (msg.what == 2) {
			activity.jfBackText.setText("加载失败");
		} else if (msg.what == 3) {

			final NameValue mn = (NameValue) msg.obj;
			final String vippercent = mn.getValue();
			final String normalpercent = mn.getName();
			// Each ratio must parse as a double; it is multiplied by 100 and shown with a percent
			// sign, so "0.5" becomes "50.0%".
			final String strVipPercent = (Double.valueOf(vippercent) * 100)
					+ "%";
			final String strNormalPercent = (Double.valueOf(normalpercent) * 100)
					+ "%";
			activity.jfBackText.setText("高级会员返积分比例:" + strVipPercent
					+ "\n普通会员返积分比例:" + strNormalPercent);
		}
	}

}
