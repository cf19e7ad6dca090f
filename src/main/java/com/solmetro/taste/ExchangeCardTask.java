/*
 * Places a shopping-card exchange order on its own thread. The constructor runs on the calling
 * thread and shows a non-cancelable spinner stored on the activity. run builds an OrderDetail from
 * the selected item and its ShopInfo2 tag, then waits for the user's info to appear. It posts the
 * order with ApiClient.postBuyProduction and sends the activity's handler message 1 on success or
 * 0 on failure or timeout; the handler closes the spinner.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

import com.solmetro.classes.FilterOption;
import com.solmetro.classes.OrderDetail;
import com.solmetro.classes.ShopInfo2;
import com.solmetro.classes.Tag;

import java.text.SimpleDateFormat;
import java.util.Date;

class ExchangeCardTask extends Thread {

	final ExchangeActivity activity;

	/**
	 * Counts polls rather than seconds: 20 polls of 500 ms give about 10 seconds before giving up.
	 */
	int waitSeconds = 20;
	private FilterOption exchangeItem;

	ExchangeCardTask(final ExchangeActivity activity, final FilterOption exchangeItem) {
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
		// The date string goes into the order's phone field and the time string into its email
		// field.
		od.setPhone(userDate);
		od.setEmail(userTime);
		String number = "123" + System.currentTimeMillis();
		// Keeps the last 10 characters of "123" plus millis, the record's transaction number.
		number = number.substring(number.length() - 10, number.length());
		od.setName(number);
		od.setCount(1);// 数量
		// The item's visible field holds the quantity typed on the exchange screen and value holds
		// the per-unit price used for the total.
		od.setLevel(exchangeItem.visible);
		od.setAddress(exchangeItem.value);
		final Tag category = new Tag();
		// The item's tag must be a ShopInfo2 with an owner, or these casts and calls throw on this
		// thread.
		category.setType(((ShopInfo2) exchangeItem.tag).getId());
		category.setExtra(((ShopInfo2) exchangeItem.tag).getOwner().getExtra());
		category.setValue(((ShopInfo2) exchangeItem.tag).getOwner().getValue());
		category.setName(((ShopInfo2) exchangeItem.tag).getOwner().getName());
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
		final boolean succ = api.postBuyProduction(od);

		if (succ) {
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.handler.sendEmptyMessage(0);
		}

	}
}
