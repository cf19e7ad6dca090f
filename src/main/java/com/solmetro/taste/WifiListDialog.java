package com.solmetro.taste;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.classes.WifiHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 一键链接的WIFI列表对话框
 */
public class WifiListDialog extends Dialog {

	//Wifi状态显示视图
	TextView statusView;
	//Wifi显示列表视图
	ListView listView;
	//WIFI列表对象
	List<WifiItem> wifiList;
	//WIFI列表适配器
	WifiListAdapter adapter;
	
	/**
	 * 1 means Wi-Fi was enabled when the dialog was built and 2 means it was not. WifiHandler uses
	 * this after a failed connect to re-enable the old network or disconnect.
	 */
	int networkState = 0;
	/**
	 * This is the network id read at construction, or -1 if Wi-Fi was off.
	 */
	int connectedNetworkId = -1;
	Context context;
	/**
	 * hide() sets this; WifiScanThread checks it to end its lookups early.
	 */
	boolean stopped = false;
	private WifiStateReceiver wifiReceiver;
	private IntentFilter intentFilter;
	private boolean receiverRegistered = false;

	private TextView titleView;
	/**
	 * Starting at 0 makes the first onStart always scan.
	 */
	private long lastScanTime = 0;
	WifiHelper wifiHelper;
	public Handler handler;
	WifiStatusClickListener statusClickListener;


	public WifiListDialog(Context context) {
		super(context, R.style.dialogwifi);
		// The handler binds to the constructing thread's Looper, so build the dialog on the UI
		// thread for its messages to reach the views.
		handler = new WifiHandler(this);
		this.context = context;
		//假设是WIFI连接状态
		wifiHelper = new WifiHelper(context);
		if (WifiHelper.isWifiEnabled2(context)) {
			WifiInfo wifiInfo = this.wifiHelper.getWifiManager().getConnectionInfo();
			this.networkState = 1;
			this.connectedNetworkId = wifiInfo.getNetworkId();
		} else {
			this.networkState = 2;
		}
	}

	/**
	 * 刷新WIFI列表
	 */
	final void refreshWifiList() {
		// A null or empty scan keeps the old wifiList and shows "没有WIFI" instead of the list.
		// Otherwise the list is replaced and every item starts unshared until WifiScanThread finds
		// a share record.
		List scanResults = this.wifiHelper.scanNetworks();
		if ((scanResults != null) && (scanResults.size() != 0)) {
			wifiList.clear();
			Iterator iterator = scanResults.iterator();
			while (iterator.hasNext()) {
				ScanResult scanResult = (ScanResult) iterator.next();
				WifiItem wifiItem = new WifiItem(this);
				wifiItem.scanResult = scanResult;
				wifiItem.shared = false;
				this.wifiList.add(wifiItem);
			}
			adapter.notifyDataSetChanged();
			statusView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// The list is shown first; share lookups then run in the background and post message
			// 2.
			new WifiScanThread(this).start();
			listView.setOnItemClickListener(new WifiItemClickListener(this));
			return;
		}
		statusView.setText("没有WIFI");
		statusView.setVisibility(View.VISIBLE);
		statusView.setOnClickListener(null);
		listView.setVisibility(View.GONE);
	}

	private void initViews() {
		statusClickListener = new WifiStatusClickListener(this);
		wifiReceiver = new WifiStateReceiver(this);
		titleView = ((TextView) findViewById(R.id.tv_wifi_title));
		listView = ((ListView) findViewById(R.id.lv_wifi));
		statusView = ((TextView) findViewById(R.id.tv_wifi_stat));
		// The header occupies ListView position 0, so item click positions are one more than the
		// wifiList index.
		View headerView = LayoutInflater.from(this.context).inflate(R.layout.header_wifi, null);
		listView.addHeaderView(headerView);
		this.wifiList = new ArrayList();
		this.adapter = new WifiListAdapter(this);
		listView.setAdapter(adapter);
		// State 1 is WIFI_STATE_DISABLED, so the status text becomes a button that enables Wi-Fi.
		if (wifiHelper.getWifiManager().getWifiState() == 1) {
			statusView.setText("打开WIFI");
			statusView.setVisibility(View.VISIBLE);
			statusView.setOnClickListener(this.statusClickListener);
			listView.setVisibility(View.GONE);
		}
		listView.setDivider(null);
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// The dialog is 80% of screen width, e.g. 1080 px gives 864.
		layoutParams.width = ((int) (GoodTasteApplication.getInstance().getScreenWidth() * 0.8D));
		window.setAttributes(layoutParams);
	}
	
	/**
	 * Clearing the selection collapses any expanded row before the next show.
	 */
	public void dismiss() {
		if (adapter != null){
			this.adapter.selectedPosition = -1;
			this.adapter.notifyDataSetChanged();
		}
		super.dismiss();
	}

	public void hide() {
		// Unlike dismiss(), hide() stops the background share lookups.
		this.stopped = true;
		ChatUtil.noop("threadStop", "true");
		super.hide();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_NO_TITLE must precede setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_disaplay_wifi);
		initViews();
		intentFilter = new IntentFilter();
		intentFilter.setPriority(1000);
		intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
		// The receiver is registered on the outer context, not on the dialog.
		context.registerReceiver(wifiReceiver, intentFilter);
		receiverRegistered = true;
	}

	protected void onStop() {
		super.onStop();
		if (receiverRegistered) {
			context.unregisterReceiver(wifiReceiver);
			receiverRegistered = false;
		}
	}

	protected void onStart() {
		if (!receiverRegistered && intentFilter != null) {
			context.registerReceiver(wifiReceiver, intentFilter);
			receiverRegistered = true;
		}
		long curTime = System.currentTimeMillis();
		// Whole seconds since the last scan, e.g. 45000 ms gives 45 and a rescan. Under 30 s,
		// neither the refresh nor super.onStart runs.
		int temp = (int) ((curTime - this.lastScanTime) / 1000.D);
		if (temp >= 30) {
			this.lastScanTime = curTime;
			this.stopped = false;
			refreshWifiList();
			super.onStart();
		}
	}

	public void show() {
		ChatUtil.noop("Show", "Show");
		super.show();
	}
}
