package com.solmetro.taste;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.List;

/**
 * One-key registration: the phone sends an SMS with a random code to the server's SMS number,
 * and the account is then fetched with that code and the IMEI (OneKeyActionRegster). Message 5
 * of the handler sends the SMS, 6 reports a network error, 8 opens RegisterOKActivity.
 */
public class OneKeyRegisterActivity extends Activity implements View.OnClickListener {

	GoodTasteApplication app;
	Handler handler = new OneKeyRegisterHandler(this);
	ProgressDialog progressDialog;
	String imei;
	String verifyCode;
	String smsServerNumber = "";
	// Longest text of one SMS; also the request code of RegisterOKActivity.
	int maxSmsLength = 70;
	boolean registering = false;

	private ImageButton backButton;
	private TextView registerButton;
	private String deliveredSmsAction = "DELIVERED_SMS_ACTION";
	private BroadcastReceiver sendReceiver;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_onekeyregister_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		registerButton = (TextView) findViewById(R.id.tv_onekeyregister_ok);
		backButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_onekeyregister_back:
			finish();
			break;
		case R.id.tv_onekeyregister_ok:
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在为你注册，请勿退出,耐心等候");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Message 5 once the SMS number is known, 6 when the server gave none.
					String number = new ServiceClient().getSmsServerNumber();
					Message m = handler.obtainMessage();
					if ("".equals(number)) {
						m.what = 6;
					} else {
						smsServerNumber = number;
						m.what = 5;
					}
					m.sendToTarget();
				}
			}).start();
			break;
		}
	}

	/**
	 * Sends the random code to the server's SMS number. The delivery report starts the
	 * registration query (SmsSendResultReceiver); RegisterRetryThread queries anyway when no
	 * report comes.
	 */
	void sendVerificationSms() {
		SmsManager smsManager = SmsManager.getDefault();
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent(), 0);
		PendingIntent deliverPI = PendingIntent.getBroadcast(this, 0,
				new Intent(deliveredSmsAction), 0);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		imei = telephonyManager.getDeviceId();
		verifyCode = String.valueOf(new SecureRandom().nextDouble()).replace(".", "");
		if (verifyCode.length() > maxSmsLength) {
			List<String> parts = smsManager.divideMessage(verifyCode);
			for (String text : parts) {
				smsManager.sendTextMessage(smsServerNumber, null, text, sentPI, deliverPI);
			}
		} else {
			smsManager.sendTextMessage(smsServerNumber, null, verifyCode, sentPI, deliverPI);
		}
		if (sendReceiver == null) {
			sendReceiver = new SmsSendResultReceiver(this);
			registerReceiver(sendReceiver, new IntentFilter(deliveredSmsAction));
		}
		new RegisterRetryThread(this).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == maxSmsLength) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_one_key_register);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (sendReceiver != null) {
			unregisterReceiver(sendReceiver);
		}
	}
}
