/*
 * Shows a call overlay at the top of the screen, half the screen height tall, with the current
 * contact's name and the dial number. onStart sends message what 1 to its ServiceHandler, which
 * inflates the view with createCallView and adds it with createLayoutParams(1). onDestroy sends
 * what 2 to remove it. The static instance points at the most recently created service, and each
 * lifecycle callback shows a short toast.
 */
package com.solmetro.kicall;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;

public class MService extends Service {

	/**
	 * Also stores the view in callView; the layout params set on it here are replaced by the ones
	 * ServiceHandler passes to addView.
	 */
	final View createCallView() {
		callView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.activity_calling, null);
		TextView name = (TextView) callView
				.findViewById(R.id.tv_CallingName);
		TextView phone = (TextView) callView
				.findViewById(R.id.tv_CallingPhoneNumber);
		// getCurrentContact must be non-null when the overlay is built, or this dereference
		// throws.
		name.setText(GoodTasteApplication.getInstance().getCurrentContact().name);
		phone.setText(GoodTasteApplication.getInstance().getDialNumber());
		// 设置居顶部位置
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.height = GoodTasteApplication.getInstance().getScreenHeight() / 2;
		params.gravity = Gravity.TOP;
		params.x = 0;
		params.y = 0;
		params.format = PixelFormat.OPAQUE;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		callView.setLayoutParams(params);
		return callView;
	}

	/**
	 * Type 2 and type 1 choose different base flag values, and any other type keeps flags at 0.
	 * Two fixed bits are then ORed in for every type, and the window type, full width and
	 * half-screen height are set.
	 */
	WindowManager.LayoutParams createLayoutParams(int type) {
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
				-1, -2);
		if (type == 2)
			layoutParams.flags = 2;
		else if (type == 1)
			layoutParams.flags = 8;
		layoutParams.flags |= 262144;
		layoutParams.flags |= 512;
		layoutParams.type = 2002;
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = GoodTasteApplication.getInstance().getScreenHeight() / 2;
		layoutParams.gravity = Gravity.TOP;
		return layoutParams;
	}

	public static MService instance;
	WindowManager windowManager;
	public Handler handler = new ServiceHandler(this);

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	private IBinder binder = new ServiceBinder(this);
	public View callView;
	View floatView;

	@Override
	public IBinder onBind(Intent intent) {
		showToast("remote service onBind...");
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		showToast("remote service onCreate...");
	}

	@Override
	public void onDestroy() {
		// Removal is posted rather than run inline, so it happens after onDestroy returns;
		// ServiceHandler skips it if no view was added.
		handler.sendEmptyMessage(2);
		super.onDestroy();
		showToast("remote service onDestroy...");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		showToast("remote service onStart...");

		// arg1 is set, but ServiceHandler reads only what.
		Message msg = new Message();
		msg.arg1 = 2;
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		showToast("remote service onUnbind...");
		return super.onUnbind(intent);
	}
}
