/*
 * Pays for the pending order with points on its own thread. The constructor shows a non-cancelable
 * spinner stored on the activity. run builds an OrderDetail whose category names the order taken
 * from the app's banner info, waits for the user's info and posts with ApiClient.postPayByJf. It
 * then sends message 1 or 0 to the activity's handler.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

import com.solmetro.classes.FilterOption;
import com.solmetro.classes.OrderDetail;
import com.solmetro.classes.Tag;

import java.text.SimpleDateFormat;
import java.util.Date;

class ExchangeOrderTask extends Thread {

	final ExchangeActivity activity;
	
	/**
	 * 20 polls of 500 ms each, so about 10 seconds of waiting.
	 */
	int waitSeconds = 20;
	private FilterOption exchangeItem;

	ExchangeOrderTask(final ExchangeActivity activity, final FilterOption exchangeItem) {
		super();
		this.activity = activity;
		this.exchangeItem = exchangeItem;

		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("操作中...");
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.show();
	}

	public void run() {
		
		final OrderDetail od = new OrderDetail();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String userDate = dateFormat.format(new Date());
		dateFormat = new SimpleDateFormat("HH:mm:ss");
		String userTime = dateFormat.format(new Date());
		// The current date and time go into the order's phone and email fields.
		od.setPhone(userDate);
		od.setEmail(userTime);
		// The record's transaction number.
		final String number = ChatUtil.createTimestampId();
		od.setName(number);
		od.setCount(1);// 数量
		od.setLevel(exchangeItem.visible);
		od.setAddress(exchangeItem.value);
		final Tag category = new Tag();
		category.setType(0);
		category.setExtra("");
		// getBannerInfo(), the order being paid, must be non-null here and again when posting. The
		// category value is the order name followed by 订单.
		category.setValue(activity.app.getBannerInfo().getName() + "订单");
		category.setName(activity.app.getBannerInfo().getName());
		od.setCategory(category);
		od.setRemark(exchangeItem.value);
		od.setCode("0");
		od.setStatus(0);
		od.setDate("暂缺");
		od.setTime("");

		// 等待用户登陆成功
		while (activity.app.getUserInfo() == null) {
			try {
				Thread.sleep(500);
				waitSeconds--;
				if (waitSeconds <= 0) {
					// A timeout is reported as an ordinary failure, message 0.
					activity.handler.sendEmptyMessage(0);
					return;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// 提交订单
		od.setPayment(activity.app.getUserInfo());
		final ApiClient api = new ApiClient();
		// The banner info's rank and total are sent as decimal strings alongside the order.
		final boolean succ = api.postPayByJf(od, activity.app.getBannerInfo().getRank()
				+ "", activity.app.getBannerInfo().getTotal() + "");

		if (succ) {
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.handler.sendEmptyMessage(0);
		}

	}

}
