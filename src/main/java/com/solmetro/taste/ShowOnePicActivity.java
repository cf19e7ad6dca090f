/*
 * A full-screen zoomable viewer shows a single picture. The showType extra picks the source.
 * TYPE_URL, the default, loads app.getCurrentDdpInfo().imgContent through an ImageLoader.
 * TYPE_LOCAL_PATH loads a file from the path extra through ChatUtil and keeps the bitmap so
 * onDestroy can recycle it. Tapping the image is handled by FinishClickListener2.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;

import com.solmetro.classes.ImageLoader;
import com.lee.pullrefresh.ui.TouchImageView;

public class ShowOnePicActivity extends Activity {
	private TouchImageView photoView;

	public static String EXTRA_SHOW_TYPE = "showType";
	public static int TYPE_LOCAL_PATH = 1;
	public static int TYPE_URL = 0;

	public static String EXTRA_PICTURE_PATH = "picutre_PATH";
	
	private ImageLoader imageLoader;
	private GoodTasteApplication app;
	private int showMode = 0;
	private String picturePath = "";
	private Bitmap bitmap = null; 

	private void initView() {
		photoView = (TouchImageView) findViewById(R.id.tiv_showPhoto);
		// 设置最大缩放倍数
		photoView.setMaxZoom(4f);
		if (showMode == TYPE_URL) {
			imageLoader = new ImageLoader(this, 1);
			imageLoader.displayImage(app.getCurrentDdpInfo().imgContent, photoView);
		} else if (showMode == TYPE_LOCAL_PATH) {
			// Only this branch keeps a bitmap. In URL mode the field stays null and onDestroy has
			// nothing to recycle.
			bitmap = ChatUtil.loadImageFromFile(photoView, picturePath);
		}
		photoView.setOnClickListener(new FinishClickListener2(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_show_one_pic);
		app = (GoodTasteApplication) this.getApplication();

		Intent intent = getIntent();
		showMode = intent.getIntExtra(EXTRA_SHOW_TYPE, TYPE_URL);
		// The path extra is read only in local mode, so picturePath stays an empty string
		// otherwise.
		if (showMode == TYPE_LOCAL_PATH) {
			picturePath = intent.getStringExtra(EXTRA_PICTURE_PATH);
		}
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bitmap != null)
			bitmap.recycle();
	}
}
