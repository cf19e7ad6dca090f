/*
 * A dialog-style activity offers six share targets: WeChat friend, Sina Weibo, WeChat Moments,
 * Tencent Weibo, QQ friend and QZone. It returns the chosen target's name and a result code to its
 * caller. onCreate loads the per-user tip flags from SharedPreferences unless the isStores extra
 * is set, builds the Tencent objects and routes the six rows to onClick. The two WeChat rows send
 * straight away and then start ShareStatusThread. The two Weibo rows open child screens whose
 * answers arrive in onActivityResult, and the two QQ rows start helper threads. finishWithResult
 * is the shared exit: it saves the flags, recycles the share bitmap and hands back shareType and
 * result.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.WeiboAuthHelper;
import com.solmetro.taste.wxapi.WXShare;
import com.tencent.connect.c.a;
import com.tencent.weibo.sdk.android.api.util.Util;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 所有的分享功能都实现在这里！！！
 *
 */
public class SelectSharePopupWindow extends Activity implements View.OnClickListener{
	private LinearLayout popLayout;
	private LinearLayout weixinMenu,
						 sinaMenu,
						 momentsMenu,
						 tencentWeiboMenu,
						 qqFriendMenu,
						 qqZoneMenu;
	/**
	 * These are small hint labels, one per target. initViews blanks each one whose flag is false,
	 * and onActivityResult clears the Sina and Tencent flags after a successful share.
	 */
	private TextView     weixinTip,
	                     sinaTip,
	                     momentsTip,
	    				 qqZoneTip,
	    				 qqFriendTip,
	    				 tencentTip;
	GoodTasteApplication app;
	String shareType = "";
	/**
	 * The value stays -1 unless a share reports 0, and finishWithResult always puts it in the
	 * returned intent under the key result.
	 */
	int result = -1;
	/**
	 * A true flag keeps that target's hint visible. The flags are persisted as isShow1 to isShow6,
	 * in that order, in a preferences file named after the user id.
	 */
	boolean weixinTipShown = false,
	        momentsTipShown = false,
	        qqZoneTipShown = false,
	        qqFriendTipShown = false;
	private boolean sinaTipShown = false,
	        tencentTipShown = false;

    /**
     * This field is public static and replaced in every onCreate, so it holds whatever the latest
     * instance built.
     */
    public static com.tencent.tauth.c tencent = null; //分享使用
    private static a qqShare = null;
    private com.tencent.connect.c.d qzoneShare = null;
    private SharePopupQQListener shareListener = new SharePopupQQListener(this);
    /**
     * The value comes from the isStores extra. When it is true, the tip flags are neither loaded
     * nor saved.
     */
    private boolean fromStores = false;
    private Bitmap shareBitmap = null;

	/**
	 * 距上次保存已过一个月以上时，重新显示所有提示
	 */
	private void resetTipsForMonth(int saveYear, int saveMonth) {
		Calendar calendar = Calendar.getInstance();  //获取当前日期
		int currentYear = calendar.get(Calendar.YEAR);  //获取年份
		// Calendar.MONTH is zero-based, so adding 1 gives 1..12, which matches the month stored by
		// saveTipState.
		int currentMonth = calendar.get(Calendar.MONTH) + 1;  //获取月份

		// Elapsed months are counted across years. For example, saved month 11 and now month 1 of
		// the next year gives 12*1 + (1-11) = 2. When nothing was saved, year and month default to
		// 0, so the difference is large and every tip comes back.
		int difference = 12*(currentYear-saveYear) + (currentMonth - saveMonth);
		// Any later calendar month triggers the reset. saveTipState then stamps the current month
		// for a logged-in user, so the difference is 0 again until the month changes.
		if (difference > 0) {
			weixinTipShown = true;
			sinaTipShown = true;
			momentsTipShown = true;
			qqZoneTipShown = true;
			qqFriendTipShown = true;
			tencentTipShown = true;
			saveTipState();
		}
	}

	private void initViews() {
		weixinTip = (TextView) findViewById(R.id.tv_weiXinTiShi);
		sinaTip = (TextView) findViewById(R.id.tv_sinaTiShi);
		momentsTip = (TextView) findViewById(R.id.tv_pengYouTiShi);
		qqZoneTip = (TextView) findViewById(R.id.tv_QQKongJianTiShi);
		qqFriendTip = (TextView) findViewById(R.id.tv_QQHaoYouTiShi);
		tencentTip = (TextView) findViewById(R.id.tv_TengXunTiShi);
		// Tips are only ever hidden here; a true flag leaves the label with its layout text.
		if (!weixinTipShown) {
			weixinTip.setText("");
		}
		if (!sinaTipShown) {
			sinaTip.setText("");
		}
		if (!momentsTipShown) {
			momentsTip.setText("");
		}
		if (!qqZoneTipShown) {
			qqZoneTip.setText("");
		}
		if (!qqFriendTipShown) {
			qqFriendTip.setText("");
		}
		if (!tencentTipShown) {
			tencentTip.setText("");
		}
	}

	private void loadTipState() {
		// A missing key defaults to true, so a user with no saved state sees every tip.
		SharedPreferences preferences = getApplicationContext().getSharedPreferences("isShow"+app.getUserId(), MODE_PRIVATE);
		weixinTipShown = preferences.getBoolean("isShow1", true);
		sinaTipShown = preferences.getBoolean("isShow2", true);
		momentsTipShown = preferences.getBoolean("isShow3", true);
		qqZoneTipShown = preferences.getBoolean("isShow4", true);
		qqFriendTipShown = preferences.getBoolean("isShow5", true);
		tencentTipShown = preferences.getBoolean("isShow6", true);
		int preYear = preferences.getInt("year", 0);
		int preMonth = preferences.getInt("month", 0);
		resetTipsForMonth(preYear, preMonth);
	}

	private void saveTipState() {
		int currentUser = app.getUserId();
		Calendar calendar = Calendar.getInstance();  //获取当前日期
		int currentYear = calendar.get(Calendar.YEAR);  //获取年份
		int currentMonth = calendar.get(Calendar.MONTH) + 1;  //获取月份

		// An id of -1 means no one is logged in. Then nothing is written and the flags last only
		// for this activity.
		if (currentUser != -1) {
			SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(
					"isShow"+currentUser, MODE_PRIVATE).edit();
			editor.putBoolean("isShow1", weixinTipShown);
			editor.putBoolean("isShow2", sinaTipShown);
			editor.putBoolean("isShow3", momentsTipShown);
			editor.putBoolean("isShow4", qqZoneTipShown);
			editor.putBoolean("isShow5", qqFriendTipShown);
			editor.putBoolean("isShow6", tencentTipShown);
			editor.putInt("year", currentYear);
			editor.putInt("month", currentMonth);
			editor.commit();
		}
	}

	private void setFullWidth() {
		// 获取Window的WindowManager.LayoutParams对象
		Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window is widened to the display's full pixel width so the popup spans the screen.
        p.width = display.getWidth();
        getWindow().setAttributes(p);
	}

	private void runShareTask() {
		// this share waits for its own answer from WeChat, not the one of an earlier share
		app.setShareResult(-1);
		app.setSharing(true);
		ShareStatusThread thread = new ShareStatusThread(this);
		thread.start();
	}

	final void finishWithResult() {
		// A store-launched popup never loaded the flags. Saving here would overwrite the stored
		// state with the field defaults, all false.
		if (!fromStores) {
			saveTipState();
		}
		// Only the WeChat rows assign shareBitmap, so for the other targets it is null unless a
		// WeChat share was tried first.
		if (shareBitmap != null) {
			shareBitmap.recycle();
		}
		// The caller always gets RESULT_OK. The outcome lies in the extras: shareType names the
		// target and result is 0 only after a reported success.
		Intent intent = new Intent();
		intent.putExtra("shareType", shareType);
		intent.putExtra("result",result);
    	setResult(RESULT_OK, intent);
    	finish();
	}

	public void shareToQQ() {
		final Bundle params = new Bundle();
		params.putString("title", GoodTasteApplication.appName);
		params.putString("imageUrl", GoodTasteApplication.downloadUrl);
		params.putString("summary", GoodTasteApplication.promoText);
		params.putString("targetUrl", "http://down.app-site.example/UU.apk");
		// The bundle goes to qqShare together with shareListener, which this activity created with
		// itself.
		qqShare.a(this, params, shareListener);
	}

	public void shareToQZone() {
		final Bundle params = new Bundle();
		params.putString("title", GoodTasteApplication.appName);
		// QZone takes the image as a list of URLs; the loop adds exactly one entry.
		ArrayList<String> imageList = new ArrayList<String>();
		for (int i = 0; i < 1; i++) {
			imageList.add(GoodTasteApplication.downloadUrl);
		}
		params.putStringArrayList("imageUrl", imageList);
		params.putString("summary", GoodTasteApplication.promoText);
		params.putString("targetUrl", "http://down.app-site.example/UU.apk");
		qzoneShare.a(this, params, shareListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 100 is the Tencent Weibo flow started through WeiboAuthHelper, and 101 is
		// SinaShareActivity. A child that does not return RESULT_OK leaves the popup open.
		if (resultCode == RESULT_OK && requestCode==100) {
			int res = data.getIntExtra("result",-1);
			// Only 0 counts as success: it is kept as the result and the Tencent hint is hidden
			// from then on. Any other value still closes the popup with the result unchanged.
			if(res == 0){
				result = res;
				tencentTipShown = false;
			}
			finishWithResult();
		} else if (resultCode == RESULT_OK && requestCode == 101) {
			int res = data.getIntExtra("result", -1);
			if (res == 0) {
				result = res;
				sinaTipShown = false;
			}
			finishWithResult();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ll_shareMenuWeiXin:
			shareType = "微信好友";
			shareBitmap = (new ImageLoader(this)).getMemoryBitmap(GoodTasteApplication.downloadUrl);
			WXShare.createApi(this);
			// The last argument is the only difference from the Moments branch (0 here, 1 there).
			// The status thread starts only when shareWebpage returns true; on false the popup
			// stays open.
			if (WXShare.shareWebpage("http://www.app-site.example", GoodTasteApplication.appName, GoodTasteApplication.promoText, shareBitmap, 100, 100, 0)) {
				runShareTask();
			}
			break;
		case R.id.ll_shareMenuXinLang:
			shareType = "新浪微博";
			intent = new Intent(SelectSharePopupWindow.this, SinaShareActivity.class);
			// The answer comes back to onActivityResult under request code 101.
			startActivityForResult(intent, 101);
			break;
		case R.id.ll_shareMenuPengYouQuan:
			shareType = "朋友圈";
			shareBitmap = (new ImageLoader(this)).getMemoryBitmap(GoodTasteApplication.downloadUrl);
			WXShare.createApi(this);
			if (WXShare.shareWebpage("http://www.app-site.example", GoodTasteApplication.appName, GoodTasteApplication.promoText, shareBitmap, 100, 100, 1)) {
				runShareTask();
			}
			break;
		case R.id.ll_shareMenuQQKongJian:
			shareType = "QQ空间";
			// QZone and QQ friend work is handed to helper threads built with this activity
			// instead of running on the UI thread.
			SharePopupSecondThread secondThread = new SharePopupSecondThread(this);
			secondThread.start();
			break;
		case R.id.ll_shareMenuQQfriend:
			shareType = "QQ好友";
			SharePopupFirstThread firstThread = new SharePopupFirstThread(this);
			firstThread.start();
			break;
		case R.id.ll_shareMenuTengXun:
			shareType = "腾讯微博";
			// The app key and secret come from the Tencent SDK config. Long.valueOf throws
			// NumberFormatException if the key is missing or not numeric. The result returns under
			// request code 100.
			WeiboAuthHelper.shareAfterAuth(this, 100, Long.valueOf(Util.getConfig().getProperty("APP_KEY")),Util.getConfig().getProperty("APP_KEY_SEC"));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sharemenu);

		app = (GoodTasteApplication) this.getApplication();
		// With isStores set, loadTipState is skipped, so every flag stays false and initViews
		// blanks all six tips.
		fromStores = getIntent().getBooleanExtra("isStores", false);
		if (!fromStores)
			loadTipState();
		// The Tencent instance and both share objects are rebuilt on each creation from the same
		// tencent.b() value.
		tencent = com.tencent.tauth.c.a("YOUR_QQ_APP_ID", SelectSharePopupWindow.this);
		qqShare = new a(SelectSharePopupWindow.this, tencent.b());
		qzoneShare = new com.tencent.connect.c.d(SelectSharePopupWindow.this, tencent.b());

		//初始化控件
		weixinMenu = (LinearLayout) findViewById(R.id.ll_shareMenuWeiXin);
		sinaMenu = (LinearLayout) findViewById(R.id.ll_shareMenuXinLang);
		momentsMenu = (LinearLayout) findViewById(R.id.ll_shareMenuPengYouQuan);
		tencentWeiboMenu = (LinearLayout) findViewById(R.id.ll_shareMenuTengXun);
		qqFriendMenu = (LinearLayout) findViewById(R.id.ll_shareMenuQQfriend);
		qqZoneMenu = (LinearLayout) findViewById(R.id.ll_shareMenuQQKongJian);
		popLayout = (LinearLayout) findViewById(R.id.pop_layout);
		// This call must come after loadTipState, because it reads the flags to decide which tips
		// to blank.
		initViews();
		// 设置弹窗内容区域的宽度为手机屏幕的宽度
		setFullWidth();

		// Taps on the root layout go to a separate listener, while the six rows go to onClick.
		popLayout.setOnClickListener(new SharePopupTipClickListener(this));
		weixinMenu.setOnClickListener(this);
		sinaMenu.setOnClickListener(this);
		momentsMenu.setOnClickListener(this);
		tencentWeiboMenu.setOnClickListener(this);
		qqFriendMenu.setOnClickListener(this);
		qqZoneMenu.setOnClickListener(this);
	}

	//当在窗口外面的时候就退出
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent only receives touches that no view consumed, such as those outside
		// the popup. Those touches close it without setResult, so the caller sees a cancel and the
		// flags are not saved.
		finish();
		return true;
	}

}
