/*
 * Shows an about screen: the app's version name from the package manager, plus fixed contact text
 * assembled in onCreate, with the back button wired to AboutUsBackListener. Both SyncTask methods
 * are inert: start2 does nothing and isRunning always returns false.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

public class AboutUsActivity extends Activity implements SyncTask {
	
	//返回
	private AboutUsBackListener aboutUsBackListener;
	//返回键
	private ImageView ib_aboutus_back;
	//版本号
	private TextView tv_aboutus_version;
	//关于我们的内容
	private TextView tv_aboutus_content;
	/**
	 * Rebuilt in each onCreate. Every entry is indented by four spaces and followed by a blank
	 * line.
	 */
	private StringBuffer aboutUsContentStringBuffer;
	
	
	//初始化控件
	private void initViews() {
		aboutUsBackListener = new AboutUsBackListener(this);
		ib_aboutus_back = (ImageView)findViewById(R.id.iv_aboutus_back);
		GoodTasteApplication.applyButtonStyle(ib_aboutus_back);
		tv_aboutus_version= (TextView)findViewById(R.id.tv_aboutus_version);
		tv_aboutus_content = (TextView)findViewById(R.id.tv_aboutus_content);
		
		//返回键
		ib_aboutus_back.setOnClickListener(aboutUsBackListener);
	}
	
	
	//获取版本号
	private String getVersionName() throws PackageManager.NameNotFoundException {
   		// 获取packagemanager的实例
   		PackageManager packageManager = getPackageManager();
   		// 读取当前应用包的信息
   		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
   		// versionName comes from the manifest and can be null, in which case the label reads "版本:
   		// null".
   		String version = packInfo.versionName;
   		return version;
   	}
	@Override
	public void start2() {
	}


	@Override
	public boolean isRunning() {
		return false;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_us);
		initViews();
		// Any failure, including NameNotFoundException, is caught so the rest of the screen still
		// fills in. The version view then keeps its layout text.
		try {
			tv_aboutus_version.setText("版本: " + getVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		aboutUsContentStringBuffer = new StringBuffer();
		aboutUsContentStringBuffer.append("\n");
		aboutUsContentStringBuffer.append("    客服电话: 000 - 00000000");
		aboutUsContentStringBuffer.append("\n");
		aboutUsContentStringBuffer.append("\n");
		aboutUsContentStringBuffer.append("    公司QQ: 10000");
		aboutUsContentStringBuffer.append("\n");
		aboutUsContentStringBuffer.append("\n");
		aboutUsContentStringBuffer.append("    版权所有: 示例企业");
		aboutUsContentStringBuffer.append("\n");
		aboutUsContentStringBuffer.append("\n");
		tv_aboutus_content.setText(aboutUsContentStringBuffer.toString());
		// Makes any link spans in the text clickable and lets the text scroll.
		tv_aboutus_content.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
