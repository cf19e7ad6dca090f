/*
 * Records a payment for an order on a background thread. The constructor shows a progress dialog
 * that cannot be cancelled, on the caller's thread. run builds a MenuItem2 from the order, the
 * app's pay order id and user id, the pay type and the current date and time, sends it through
 * ApiClient and posts 1 or 2 to the activity's handler.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

import com.solmetro.classes.Customer;
import com.solmetro.classes.MenuItem2;

import java.text.SimpleDateFormat;
import java.util.Date;

class SubmitOrderThread extends Thread {

	final StoresOrdersDetailActivity activity;
	Customer order;
	int payType;

	SubmitOrderThread(StoresOrdersDetailActivity stores, Customer customer, int type) {
		super();
		activity=stores;
		order = customer;
		payType = type;
		// The dialog is created in the constructor because that runs on the calling thread, while
		// run does not.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setMessage("请稍等...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.show();
	}

	public void run() {
		ApiClient client = new ApiClient();
		MenuItem2 paymentRecord = new MenuItem2();
		paymentRecord.setSort(payType);
		paymentRecord.setTotal(order.getRank());
		paymentRecord.setName(activity.app.getPayOrderId());
		paymentRecord.setId(0);
		paymentRecord.setLevel(order.getTotal());
		// The date goes in as yyyy-MM-dd and the time as HH:mm:ss, each in its own field, and each
		// is formatted from its own new Date.
		paymentRecord.setUrl(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		paymentRecord.setIcon(new SimpleDateFormat("HH:mm:ss").format(new Date()));
		paymentRecord.setCount(activity.app.getUserId());
		String strAddress=order.getAddress();
		// keep only the integer part before appending the trailing zero
		if(strAddress.indexOf(".")>0){
			strAddress=strAddress.substring(0,strAddress.indexOf("."));
		}
		// An address value of "12.5" becomes "120", and "12" also becomes "120"; a value that
		// starts with a dot is kept whole, because indexOf must be above 0 for the cut.
		paymentRecord.setLabel(strAddress+"0");
		// 1 reports success and 2 failure to the activity's handler, which handles the message on
		// its own thread.
		if (client.addPaymentRecord(paymentRecord)) {
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.handler.sendEmptyMessage(2);
		}
	}
}
