/*
 * Hosts the app's main tabbed screen: a TabHost of four child activities, switched by toggle
 * buttons that serve as a custom tab bar. The action bar is shown only on one tab, and its
 * show/hide animation is switched off through reflection. On resume, a launch intent with dialog
 * type 1 starts a version check using the installed version code. showUpdateDialog builds an
 * update prompt whose confirm button passes the version info to ActionClickListener.
 * installDownloadedApk opens the installer for a cached APK only when its package name and
 * signatures match this app. The static actionBar is set in onCreate and reused by onClick.
 */
package com.solmetro.taste;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solmetro.receiver.SyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

@SuppressLint("NewApi")
public class MainActivity extends TabActivity implements View.OnClickListener, SyncTask {

	static String TAG = MainActivity.class.getSimpleName();
	private TabHost tabHost;
	ToggleButton tabButton1, tabButton2, tabButton3, tabButton4, tabButton5;
	private String tabTag;
	private Bundle startExtras;
	/**
	 * Private and never set to true in this class, so isRunning always returns false.
	 */
	private boolean ready = false;
	private GoodTasteApplication app;
	public static ActionBar actionBar = null;

	/**
	 * Tries the action bar's own setShowHideAnimationEnabled first. If that fails, it reaches the
	 * wrapped mActionBar field and clears its animation flag and stored animation. Errors in this
	 * fallback are ignored.
	 */
	public static void disableActionBarAnimation(ActionBar actionBar) {
		try {
			// getDeclaredMethod looks only at the runtime class itself, not inherited methods, and
			// no setAccessible is applied, so either case throws and leads to the field-based
			// fallback.
			Method m = actionBar.getClass().getDeclaredMethod(
					"setShowHideAnimationEnabled", new Class[] { boolean.class });
			m.invoke(actionBar, new Object[] { false });
		} catch (Exception e) {
			e.printStackTrace();
			// 通过内部字段关闭显示/隐藏动画
			try {
				Field f = actionBar.getClass().getSuperclass()
						.getDeclaredField("mActionBar");
				f.setAccessible(true);
				Object mActionBar = f.get(actionBar);

				f = mActionBar.getClass().getDeclaredField("mShowHideAnimationEnabled");
				f.setAccessible(true);
				f.set(mActionBar, false);

				f = mActionBar.getClass().getDeclaredField("mCurrentShowAnim");
				f.setAccessible(true);
				f.set(mActionBar, null);
			} catch (Exception e1) {
			}
		}
	}

	/**
	 * dirPath is appended by plain string concatenation, so it needs a leading separator:
	 * "/UU/Cache" becomes <storage root>/UU/Cache. mkdirs creates missing parents, and its result
	 * is ignored.
	 */
	public static void createDirectory(String dirPath) {
		File dir = new File(Environment.getExternalStorageDirectory() + dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	final void showUpdateDialog(String versionInfo) {
		// Everything after the first "|" is split on commas, so "12|fix a,add b" gives ["fix a",
		// "add b"]. If there is no "|", indexOf returns -1 and the whole string is used.
		String[] str = versionInfo.substring(versionInfo.indexOf("|") + 1).split(",");
		String msg = "发现新版本,是否更新？";
		// split always returns at least one element, so the heading line is always added before
		// the first entry.
		for (int i = 0; i < str.length; ++i) {
			if (i == 0)
				msg += "\n\n更新内容：";
			msg += "\n" + str[i];
		}
		new AlertDialog.Builder(this).setTitle("软件更新").setMessage(msg)
				.setPositiveButton("更新", new ActionClickListener(this, versionInfo))
				.setNegativeButton("暂不更新", null).create().show();
	}

	private int dialogType = 0;

	/**
	 * The tab tags here must match those in onClick. The buttons must already be looked up, which
	 * is why onCreate calls this after findViewById.
	 */
	private void setupTabs() {

		// 初始化控件

		TabHost.TabSpec tabItem2 = tabHost.newTabSpec("tabItem2");
		TabHost.TabSpec tabItem3 = tabHost.newTabSpec("tabItem3");
		TabHost.TabSpec tabItem4 = tabHost.newTabSpec("tabItem4");
		TabHost.TabSpec tabItem5 = tabHost.newTabSpec("tabItem5");

		// 设置每个tab的参数

		// 朋友圈
		tabItem2.setIndicator("tabItem2").setContent(
				new Intent(this, FriendCircle_NewActivity.class));
		tabItem3.setIndicator("tabItem3").setContent(
				new Intent(this, GerenzhongxinActivity.class));
		tabItem4.setIndicator("tabItem4").setContent(
				new Intent(this, SeekArroundPFActivity.class));
		tabItem5.setIndicator("tabItem5").setContent(
				new Intent(this, NetPhoneCallActivity.class));

		// 添加每个tab到tabhost
		tabHost.addTab(tabItem2);
		tabHost.addTab(tabItem3);
		tabHost.addTab(tabItem4);
		tabHost.addTab(tabItem5);

		// 设置默认的tab
		tabHost.setCurrentTabByTag("tabItem4");
		tabButton4.setChecked(true);
	}

	/**
	 * Toggle buttons flip themselves when clicked. onClick clears them all and then rechecks only
	 * the chosen one. tabButton1 is left untouched.
	 */
	private void uncheckAllTabs() {

		tabButton2.setChecked(false);
		tabButton3.setChecked(false);
		tabButton4.setChecked(false);
		tabButton5.setChecked(false);
	}

	@Override
	public void start2() {

	}

	@Override
	public boolean isRunning() {
		return ready;
	}

	void watchLayout() {
		tabButton4.getViewTreeObserver().addOnGlobalLayoutListener(
				new LayoutSizeListener(this));
	}

	/**
	 * A missing or unparsable file gives a null archive and so returns false. Arrays.equals
	 * compares the signatures element by element, so order and count must match the installed app
	 * exactly.
	 */
	private boolean isSignedLikeThisApp(File file) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(
					file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| archive.signatures.length == 0
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo own = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(own.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	void installDownloadedApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The APK is expected at this fixed cache path under external storage and is passed to the
		// installer as a file Uri.
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/UU/Cache", "UU.apk");
		if (!isSignedLikeThisApp(file)) {
			return;
		}
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		// NEW_TASK starts the installer in its own task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onClick(View v) {
		// Each case switches to the tab, resets the buttons, and sets action bar visibility. Only
		// tabItem4 shows the action bar.
		switch (v.getId()) {
		case R.id.iv_button2:
			tabHost.setCurrentTabByTag("tabItem2");
			uncheckAllTabs();
			actionBar.hide();
			tabButton2.setChecked(true);
			break;
		case R.id.iv_button3:
			tabHost.setCurrentTabByTag("tabItem3");
			uncheckAllTabs();
			actionBar.hide();
			tabButton3.setChecked(true);
			break;
		case R.id.iv_button4:
			tabHost.setCurrentTabByTag("tabItem4");
			uncheckAllTabs();
			actionBar.show();
			tabButton4.setChecked(true);
			break;
		case R.id.iv_button5:
			tabHost.setCurrentTabByTag("tabItem5");
			uncheckAllTabs();
			actionBar.hide();
			tabButton5.setChecked(true);
			break;
		}
		// Applied again after every click, so a show or hide never animates.
		disableActionBarAnimation(actionBar);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// 初始化控件
		dialogType = getIntent().getIntExtra("ShowDialogType", 0);
		app = (GoodTasteApplication) getApplication();
		tabHost = this.getTabHost();
		actionBar = getActionBar();
		// Hidden at start, although the default tab's button shows it when clicked.
		actionBar.hide();
		disableActionBarAnimation(actionBar);
		tabButton1 = (ToggleButton) findViewById(R.id.iv_button1);
		tabButton2 = (ToggleButton) findViewById(R.id.iv_button2);
		tabButton3 = (ToggleButton) findViewById(R.id.iv_button3);
		tabButton4 = (ToggleButton) findViewById(R.id.iv_button4);
		tabButton5 = (ToggleButton) findViewById(R.id.iv_button5);

		watchLayout();

		setupTabs();

		Bundle extras = getIntent().getExtras();
		tabTag = extras.getString("tabItem");
		startExtras = extras;

		tabButton1.setOnClickListener(this);
		tabButton2.setOnClickListener(this);
		tabButton3.setOnClickListener(this);
		tabButton4.setOnClickListener(this);
		tabButton5.setOnClickListener(this);
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.seek_arround, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_startstranger_pf:
			Intent it = new Intent(MainActivity.this,
					StartPleaseFoodStrangerActivity.class);
			startActivity(it);
			break;
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Calls the menu class's setOptionalIconsVisible by reflection so menu items display their
		// icons. The class-name check limits this to MenuBuilder, and failures are ignored.
		if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
			if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
				try {
					Method m = menu.getClass().getDeclaredMethod(
							"setOptionalIconsVisible", Boolean.TYPE);
					m.setAccessible(true);
					m.invoke(menu, true);
				} catch (Exception e) {
				}
			}
		}
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs each time the menu is prepared. The title check stops the extra item from being
		// added more than once.
		for (int i = 0; i < menu.size(); i++) {
			if ("测试".equals(String.valueOf(menu.getItem(i).getTitle()))) {
				return true;
			}
		}
		// Added with a string resource title and then given a literal title, which is the one the
		// duplicate check above matches.
		MenuItem mi1 = menu.add(R.string.cancel);
		mi1.setTitle("测试");
		mi1.setIcon(R.drawable.aboutus);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (dialogType != 0) {
			switch (dialogType) {
			case 1: {
					try {
						// Passes the installed version code to VersionCheckTask2 for comparison.
						int versioncode = getPackageManager().getPackageInfo("com.solmetro.taste", 0).versionCode;
						new VersionCheckTask2(this, versioncode).execute();
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
						Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
					}
					break;
			}
			default:
			 
				break;
			}
		}
		// Reset so that later resumes do not repeat the version check.
		dialogType=0;//已经执行过了，恢复为0
	}
}
