/*
 * Records a payment for an order off the UI thread. The constructor shows a non-cancelable
 * progress dialog stored on the activity, and run builds a MenuItem2 from the order, the pay order
 * id, the user id and the current date and time. It then posts 1 on success or 2 on failure to the
 * activity's handler.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单提交线程，将订单信息发送到web服务
 */
class SubmitOrderThread2 extends Thread {

	final TakeAwayOrdersDetailActivity activity;
	com.solmetro.classes.Customer order;
	int orderType;
	
	SubmitOrderThread2(TakeAwayOrdersDetailActivity activityValue, com.solmetro.classes.Customer orderValue, int orderTypeValue) {
		activity = activityValue;
		order = orderValue;
		orderType = orderTypeValue;
		
		// Kept on activity.progressDialog so that SubmitResultHandler can dismiss it when the
		// result message arrives.
		final ProgressDialog progressDialog = new ProgressDialog(activity);
		activity.progressDialog = progressDialog;
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setMessage("请稍等...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.show();
	}
	
	public void run() {
		// 构造应用数据模型对象，提交到web服务端
		ApiClient apiClient = new ApiClient();
		com.solmetro.classes.MenuItem2 data = new com.solmetro.classes.MenuItem2();
		data.setSort(orderType);// 类型
		data.setTotal(order.getRank());
		data.setName(activity.app.getPayOrderId());
		data.setId(0);
		data.setLevel(order.getTotal());
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
		
		data.setUrl(sdf.format(new Date()));// 提交日期
		data.setIcon(sdf2.format(new Date()));// 提交时间
		data.setCount(activity.app.getUserId());

		// The address is cut before its first "." when that dot is past index 0, and then "0" is
		// appended: "12.5" is sent as "120" and "7" as "70".
		String dt = order.getAddress();
		if (dt.indexOf(".") > 0)
			dt = dt.substring(0, dt.indexOf("."));
		data.setLabel(dt + "0");
		boolean ret = apiClient.addPaymentRecord(data);

		if (ret) {
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.handler.sendEmptyMessage(2);
		}
	}
}
