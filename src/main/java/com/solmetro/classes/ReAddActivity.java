package com.solmetro.classes;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.BaseVO;
import com.tencent.weibo.sdk.android.model.ImageInfo;

import java.util.ArrayList;

/**
 * Tencent Weibo repost screen. WeiboAuthHelper and WeiboAuthListener2 start it with the extras
 * "content" and "pic_url"; RepostCallback returns RESULT_OK with "result" = 0 after a repost.
 * The views are built in code, like the other screens of the Weibo SDK.
 */
public class ReAddActivity extends Activity {

	EditText editText;
	TextView countView;
	Gallery gallery;
	PopupWindow dialog;
	ArrayList<ImageInfo> imageList = new ArrayList<ImageInfo>();

	private String content;
	private String picUrl;
	private String videoUrl;
	private WeiboAPI weiboAPI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			content = bundle.getString("content");
			picUrl = bundle.getString("pic_url");
			videoUrl = bundle.getString("video_url");
		}
		// The token was stored by WeiboAuthListener2 when the sign-in passed
		String accessToken = Util.getSharePersistent(getApplicationContext(), "ACCESS_TOKEN");
		weiboAPI = new WeiboAPI(new AccountModel(accessToken));

		setContentView(buildViews());

		editText.addTextChangedListener(new TextLimitWatcher(this));
		if (content != null) {
			editText.setText(content);
			editText.setSelection(editText.getText().length());
		}

		// 带图片时直接显示图片，带视频时先取视频信息
		if (picUrl != null && !"".equals(picUrl)) {
			ImageInfo imageInfo = new ImageInfo();
			imageInfo.setImagePath(picUrl);
			imageInfo.setImageName(picUrl);
			imageList.add(imageInfo);
			gallery.setAdapter(new com.tencent.weibo.sdk.android.api.adapter.GalleryAdapter(
					getApplicationContext(), dialog, imageList));
		}
		if (videoUrl != null && !"".equals(videoUrl)) {
			weiboAPI.getVideoInfo(this, videoUrl, new GalleryCallback(this), null,
					BaseVO.TYPE_JSON);
		}
	}

	private LinearLayout buildViews() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);

		LinearLayout titleBar = new LinearLayout(this);
		titleBar.setOrientation(LinearLayout.HORIZONTAL);
		titleBar.setGravity(Gravity.CENTER_VERTICAL);
		TextView closeView = new TextView(this);
		closeView.setText("关闭");
		closeView.setPadding(20, 20, 20, 20);
		closeView.setOnClickListener(new CloseClickListener(this));
		TextView titleView = new TextView(this);
		titleView.setText("转播到腾讯微博");
		titleView.setGravity(Gravity.CENTER);
		TextView sendView = new TextView(this);
		sendView.setText("转播");
		sendView.setPadding(20, 20, 20, 20);
		sendView.setOnClickListener(new SendClickListener(this));
		titleBar.addView(closeView);
		titleBar.addView(titleView, new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		titleBar.addView(sendView);
		root.addView(titleBar);

		editText = new EditText(this);
		editText.setGravity(Gravity.TOP);
		editText.setMinLines(5);
		root.addView(editText, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		countView = new TextView(this);
		countView.setGravity(Gravity.RIGHT);
		countView.setText("140");
		root.addView(countView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		gallery = new Gallery(this);
		root.addView(gallery, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// 等待提示
		dialog = new PopupWindow(new ProgressBar(this),
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return root;
	}

	/**
	 * 转播：把输入的内容和图片发到腾讯微博，结果交给RepostCallback。
	 */
	void repost() {
		String text = editText.getText().toString();
		weiboAPI.reAddWeibo(this, text, picUrl, videoUrl, null, null, null,
				new RepostCallback(this), null, BaseVO.TYPE_JSON);
	}
}
