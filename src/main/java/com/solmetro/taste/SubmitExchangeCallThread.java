/*
 * Submits a points-for-call-minutes exchange on a background thread. The constructor runs on the
 * caller's thread and shows a non-cancelable progress dialog stored on the activity. run builds an
 * OrderDetail for the amount, waits for the app's user info and posts the order. It reports
 * through activity.handler with message 1 for success and 0 for failure or timeout.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;

import com.solmetro.classes.OrderDetail;
import com.solmetro.classes.Tag;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提交积分兑换通话时长线程
 */
class SubmitExchangeCallThread extends Thread {

	final ExchangeCallTimeActivity activity;
	int retryCount = 20;
	
	int amount;
	
	SubmitExchangeCallThread(ExchangeCallTimeActivity act,int amount){
		super();
		
		activity = act;
		this.amount = amount;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("操作中...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}
	
	@Override
	public void run() {
		OrderDetail account = new OrderDetail();
		String sdf = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String sdf2 = new SimpleDateFormat("HH:mm:ss").format(new Date());
		account.setPhone(sdf);
		account.setEmail(sdf2);
	    String code = "123" + System.currentTimeMillis();
	    // Keeps the last ten characters, which are the last ten digits of the millisecond clock.
	    // For example, 9876543210987 becomes 1239876543210987, and the name is 6543210987.
	    account.setName(code.substring(code.length() - 10, code.length()));
        account.setCount(1);
        account.setLevel(amount);
        account.setAddress("1");
        Tag tag = new Tag();
        tag.setType(0);
        tag.setExtra("");
        tag.setValue("兑换通话时间");
        tag.setName("积分兑换通话时间");
        account.setCategory(tag);
        account.setRemark(amount+"");
        account.setCode("0");
        account.setStatus(0);
        account.setDate("暂缺");
        account.setTime("");
        // 等待支付信息就绪，最多重试 retryCount 次
        while (activity.app.getUserInfo() == null) {
            try {
                Thread.sleep(500);
                // Each pass sleeps 500 ms, so starting from 20 the loop gives up after the
                // twentieth sleep, about ten seconds, when the count reaches 0.
                retryCount--;
                if (retryCount > 0) {
                    continue;
                }
                activity.handler.sendEmptyMessage(0);
                return;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        account.setPayment(activity.app.getUserInfo());
		
        ApiClient apiClient = new ApiClient();
        if (apiClient.postBuyTel(account)) {
            activity.handler.sendEmptyMessage(1);
        }else{
			activity.handler.sendEmptyMessage(0);
		}
		
	}

}
