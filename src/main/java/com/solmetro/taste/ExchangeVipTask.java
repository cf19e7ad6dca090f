/*
 * Buys the premium membership on its own thread. The constructor shows a non-cancelable spinner
 * stored on the activity. run builds a fixed-category OrderDetail carrying the referrer code from
 * sumText and waits up to about 10 seconds for the user's info. It posts with
 * ApiClient.postBuyAdversUser and sends message 1 or 0 to the activity's handler, which on success
 * records the membership type.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

import com.solmetro.classes.FilterOption;
import com.solmetro.classes.OrderDetail;
import com.solmetro.classes.Tag;

import java.text.SimpleDateFormat;
import java.util.Date;

class ExchangeVipTask extends Thread {
	
	final ExchangeActivity activity;
	
	int waitSeconds = 20;
	FilterOption exchangeItem;
	
	ExchangeVipTask(final ExchangeActivity activity, final FilterOption exchangeItem) {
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
		
		final ApiClient api = new ApiClient();
		final OrderDetail od = new OrderDetail();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String userDate = dateFormat.format(new Date());
		dateFormat = new SimpleDateFormat("HH:mm:ss");
		String userTime = dateFormat.format(new Date());
		// As in the other order tasks, the date goes into the phone field and the time into the
		// email field.
		od.setPhone(userDate);
		od.setEmail(userTime);
		String number = "123" + System.currentTimeMillis();
		// The "123" prefix guarantees at least 10 characters. For example, millis 1700000000123
		// gives "0000000123", the record's transaction number.
		number = number
				.substring(number.length() - 10, number.length());
		od.setName(number);
		od.setCount(1);// 数量
		od.setLevel(exchangeItem.visible);
		od.setAddress(exchangeItem.value);
		final Tag category = new Tag();
		category.setType(0);
		category.setExtra("");
		category.setValue("高级会员");
		category.setName("高级会员");
		od.setCategory(category);
		od.setRemark(exchangeItem.value);
		// sumText must be set before the thread starts; ExchangeClickListener sets it to the
		// referrer code or "0" just before starting it.
		od.setCode(activity.sumText);
		od.setStatus(0);
		od.setDate("暂缺");
		od.setTime("");

		// 等待用户登陆成功
		while (activity.app.getUserInfo() == null) {
			try {
				// An interrupt during sleep lands in the catch before the decrement, so that poll
				// is not counted.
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
		final boolean succ = api.postBuyAdversUser(od);

		if (succ) {
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.handler.sendEmptyMessage(0);
		}

	}

}
