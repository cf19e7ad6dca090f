/*
 * Shows a settings menu of nine icon-and-label rows built from maps and bound through a
 * SimpleAdapter, with taps handled by UpdateCheckItemClickListener. When started with the extra
 * OpenType set to update, it runs VersionCheckTask3 right away. showUpdateDialog hands a download
 * URL to DownloadConfirmListener, and installApk opens the downloaded package for installation. As
 * a SyncTask it reports the updating flag through isRunning.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solmetro.receiver.SyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示个人设置
 */
public class MoreSettingActivity extends Activity implements SyncTask{

	private ListView settingsList;
	ProgressDialog updateProgressDialog;
	ProgressDialog downloadProgressDialog;
	private boolean updating = false;
	private GoodTasteApplication app;
	private Handler handler;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication)getApplication();
		
		setContentView(R.layout.activity_more_setting);
		settingsList = (ListView)findViewById(R.id.lv_moresetting);
		
		// Each row maps tubiao to an icon resource and mingzi to a label. The adapter binds those
		// two keys to the row's image and text views.
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		Map<String, Object> data1 = new HashMap<String, Object>();
		data1.put("tubiao", R.drawable.up);
		data1.put("mingzi", "软件更新");
		Map<String, Object> data2 = new HashMap<String, Object>();
		data2.put("tubiao", R.drawable.info);
		data2.put("mingzi", "关于我们");
		Map<String, Object> data3 = new HashMap<String, Object>();
		data3.put("tubiao", R.drawable.rss);
		data3.put("mingzi", "朋友圈");
		Map<String, Object> data4 = new HashMap<String, Object>();
		data4.put("tubiao", R.drawable.help);
		data4.put("mingzi", "使用帮助");  
		Map<String, Object> data5 = new HashMap<String, Object>();
		data5.put("tubiao", R.drawable.process);
		data5.put("mingzi", "修改密码"); 
		Map<String, Object> data6 = new HashMap<String, Object>();
		data6.put("tubiao", R.drawable.calculator);
		data6.put("mingzi", "界面设置");
		Map<String, Object> data7 = new HashMap<String, Object>();
		data7.put("tubiao", R.drawable.calculator);
		data7.put("mingzi", "声音设置");
		Map<String, Object> data8 = new HashMap<String, Object>();
		data8.put("tubiao", R.drawable.remove);
		data8.put("mingzi", "推送设置");
		Map<String, Object> data9 = new HashMap<String, Object>();
		data9.put("tubiao", R.drawable.comment);
		data9.put("mingzi", "账号关联");
		// The order of adding fixes each row's list position, and that position is what the item
		// click listener receives.
		datas.add(data1);
		datas.add(data2);
		datas.add(data3);
		datas.add(data4);
		datas.add(data5);
		datas.add(data6);
		datas.add(data7);
		datas.add(data8);
		datas.add(data9);
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, datas, R.layout.list_item_gengduoshezhi, new String[] {"tubiao", "mingzi"} ,new int[] {R.id.iv_gengduoshezhi_tubiao, R.id.tv_gengduoshezhi_mingzi});
		settingsList.setAdapter(simpleAdapter); 
		
		settingsList.setOnItemClickListener(new UpdateCheckItemClickListener(this));

		Bundle bundle = getIntent().getExtras();
		// A missing extras bundle or any other OpenType skips the immediate check.
		if(bundle != null && "update".equals(bundle.getString("OpenType"))) {
			new VersionCheckTask3(this, 1).execute();
		}
		handler = new Handler();
		
	}
	 
	/**
	 * 显示更新版本对话框
	 * @param downUrl
	 */
	final void showUpdateDialog(final String downUrl) {
		// Confirming passes downUrl to DownloadConfirmListener, while the negative button only
		// closes the dialog.
		new AlertDialog.Builder(this)
								.setTitle("软件更新")
								.setMessage("发现新版本,是否更新？")
								.setPositiveButton("更新", new DownloadConfirmListener(this, downUrl))
								.setNegativeButton("暂不更新", null)
								.create().show();
	}
	
	@Override
	public void start2() {
		
	}
	
	
	@Override
	public boolean isRunning() {
		return updating;
	}

	/**
	 * 安装应用程序
	 */
	void installApk() {
		// Opens diancan.apk from UU/Cache on external storage with the package-archive MIME type,
		// so the system installer handles it. The file has to be there already.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/UU/Cache", "diancan.apk")),
				"application/vnd.android.package-archive");
		startActivity(i);
	}
	
}
