/*
 * Polls for the result of a one-key registration. It first waits up to five seconds, stopping
 * early once activity.isSending is set. It then starts up to ten RegisterCheckThreads three
 * seconds apart, again stopping once isSending is set. If isSending is still false after that, it
 * posts message 9 with pendingTask when one exists, or message 6 otherwise.
 */
package com.solmetro.taste;

import android.os.Message;

/**
 * 等待收取短信恢复结果,无响应，或出错回馈警告
 */
class SmsWaitThread extends Thread {
	final RegisterActivity activity;
	SmsWaitThread(RegisterActivity activity){
		
		this.activity = activity;
	}

	public void run() {
		int count = 0;
		
		//最多等待5秒
		for( int i = 0;i<5;i++)	{
			if( activity.isSending ){
				break;
			}
			
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		//最多等待30秒
		while(count < 10){
			count++;
			if(activity.isSending)
				break;
			new RegisterCheckThread(activity).start();

			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (!activity.isSending){
			if(activity.pendingTask!=null){
				Message m = activity.handler.obtainMessage();
				m.what = 9;
				m.obj = activity.pendingTask;
				m.sendToTarget();
			}else{
				Message m = activity.handler.obtainMessage();
				m.what = 6;
				m.sendToTarget();
			}
		}
	}
}
