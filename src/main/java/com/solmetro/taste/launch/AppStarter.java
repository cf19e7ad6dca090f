/*
 * Drives the launch screen. start3 shows a splash image, resets application state and clears the
 * image disk cache, then checks the network. On a WAP connection it asks the user to switch APN;
 * otherwise, and again after returning from settings or declining, StartCheck decides between
 * starting LoginTask with WaitThread and showing a non-cancelable update dialog. LoginTask and
 * WaitThread share guideStarted, so whichever finishes first launches the guide, whose messages go
 * to guideHandler. onActivityResult and onKeyDown take effect only when the hosting activity
 * forwards them.
 */
package com.solmetro.taste.launch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.classes.FileStorage;
import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.ResultPollThread;
import com.solmetro.config.StartCheck;
import com.solmetro.config.UpdateConfig;
import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.R;
import com.tm.guide.MainActivity;

public class AppStarter {
	/**
	 * The update dialog texts and link are read from UpdateConfig once, when the class loads.
	 */
	public static String downloadUrl=UpdateConfig.getUpdateUrl();
	public static String updateTitle=UpdateConfig.getUpdateTitle();
	public static String updateMessage=UpdateConfig.getUpdateMessage();
	public static String positiveLabel=UpdateConfig.getPositiveText();
	public static String negativeLabel=UpdateConfig.getNegativeText();

	Context context;
	Activity activity;
	GoodTasteApplication app;
	private boolean started = false;
	boolean guideStarted = false;
	int elapsedSeconds = 0;

	/**
	 * Created together with the object, so it binds to the looper of the thread that constructs
	 * AppStarter; the guide's messages are handled on that thread.
	 */
	Handler guideHandler = new StartHandler(this);

	private ImageView splashView;

	private Bitmap splashBitmap;

	private void showWapDialog() {
		new AlertDialog.Builder(context)
				.setTitle("切换当前网络")
				.setMessage("WAP网络环境下不能正常使用软件，请切换。")
				.setPositiveButton("是", new ApnSettingsListener(this))
				.setNegativeButton("否", new RetryClickListener(this))
				.show();
	}
	/**
	 * The dialog cannot be cancelled, so the user leaves it only through download, which opens
	 * downloadUrl and leaves the dialog up, or close, which finishes the activity.
	 */
	public void showUpdateDialog() {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_appupdate_layout);
		dialog.setCancelable(false);
		TextView title = (TextView) window.findViewById(R.id.title);
		title.setText(updateTitle);
		TextView msg = (TextView) window.findViewById(R.id.message);
		msg.setText(updateMessage);
		Button positiveButton = (Button) window.findViewById(R.id.positiveButton);
		Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
		positiveButton.setText(positiveLabel); 
		negativeButton.setText(negativeLabel);

		positiveButton.setOnClickListener(new DownloadClickListener(this));
		negativeButton.setOnClickListener(new CloseClickListener(this));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 100 is the one ApnSettingsListener uses; any other code is ignored.
		case 100:
			// returning from the APN settings screen
			boolean ret = StartCheck.check(activity);
			if (ret == true) {
				new LoginTask(this).execute();
				new WaitThread(this).start();
			} else {
				showUpdateDialog();
			}
			
			break;
		}
	}


	public void start3(Activity activity, Context context) {
		this.context = context;
		this.activity = activity;
		app = (GoodTasteApplication) this.activity.getApplication();
		// Must run before setContentView, because Android rejects window features requested after
		// the content is set.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.setContentView(R.layout.activity_start_app);
		splashView = (ImageView)activity.findViewById(R.id.iv_startapp);
		splashBitmap = MainActivity.loadImage(splashView, R.drawable.mainpagersmall);
		app.setAutoLogin(false);//自动登录状态
		app.setStarting(true);//启动开关
		app.queryCatalogList();//查询目录列表
		//清除缓存文件
		ImageLoader imageLoader=new ImageLoader(app.getApplicationContext());
		imageLoader.clearDiskCache();
		
		
		ConnectivityManager cm = (ConnectivityManager) this.activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		try{
			final String logfile=FileStorage.getCacheDir()+"Logout.txt";
			ChatUtil.appendLogFile(logfile, "test");
		}catch(Exception e){
			e.printStackTrace();
		}
		// use the last connected network, falling back to the mobile one
		NetworkInfo [] networkInfos = cm.getAllNetworkInfo();
		// The last CONNECTED entry in the array wins; if none is connected, info stays the mobile
		// network, which may be null.
		for(NetworkInfo network: networkInfos){
			 if (network.getDetailedState().name() != null
					 && network.getState() == NetworkInfo.State.CONNECTED) {
				 info = network;
			 }
		 }
		 // A network counts as WAP when its extra info contains "wap" after the first character:
		 // "cmwap" (index 2) matches, but a bare "wap" (index 0) does not.
		 if (info != null && info.getExtraInfo() != null && info.getExtraInfo().indexOf("wap")>0) {
		 	showWapDialog();
		 } else {
			 boolean ret = StartCheck.check(activity);
			 if(ret == true){
				 new LoginTask(this).execute();
				 new WaitThread(this).start();
			 }else{
				 showUpdateDialog();
			 }
		 } 
   	 	// Started on every path, whatever the network check or the dialogs decide.
   	 	ResultPollThread rptThread = new ResultPollThread();
   	 	rptThread.start();			
	}

	/**
	 * Returns true only for back; other keys return false for the activity's default handling. The
	 * first back press warns and the second exits.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if(app.isBackPressedOnce()){
    	   		app.finishAllActivities();
        	}else{
        		Toast.makeText(activity, "再次点击返回键退出程序", 1000).show();
        		app.markBackPressed();
        	}
			break;
		}
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	public boolean getStarted() {
		return started;
	}

	/**
	 * Frees the splash bitmap's pixels, so call it only once the splash image is no longer drawn,
	 * because a recycled bitmap cannot be drawn.
	 */
	public void release() {
		if (null != splashBitmap) {
			splashBitmap.recycle();
		}
		System.gc();
	}
}
