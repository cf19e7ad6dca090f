/*
 * A form screen lets the user compose a QZone share, with title and content fields and a back and
 * submit button both handled by QZoneShareClickListener. initViews builds qzoneShare from a
 * freshly created Tencent instance. publishShare passes the bundle to a QZoneShareRunnable on a
 * new thread, so the work stays off the UI thread.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public class ShareToQZoneActivity extends FragmentActivity{
	private ImageButton backButton;
	EditText titleEdit,contentEdit;
	private TextView submitButton;
	com.tencent.connect.c.d qzoneShare;
	private View.OnClickListener clickListener;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_shareToQZone_fanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		titleEdit = (EditText) findViewById(R.id.et_shareToQZone_title);
		contentEdit = (EditText) findViewById(R.id.et_shareToQZone_content);
		submitButton = (TextView) findViewById(R.id.tv_shareToQZone_Submit);

		//设置hint文字颜色
		titleEdit.setHintTextColor(Color.parseColor("#bdbdbd"));
		contentEdit.setHintTextColor(Color.parseColor("#bdbdbd"));

		qzoneShare =  new com.tencent.connect.c.d(this, com.tencent.tauth.c.a("YOUR_QQ_APP_ID", this).b());
 		clickListener = new QZoneShareClickListener(this);

		backButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	final void publishShare(Bundle params) {
		// The activity is passed twice, filling both of the two constructor arguments that
		// QZoneShareRunnable takes ahead of the bundle.
		new Thread(new QZoneShareRunnable(this, this, params)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_share_to_qzone);

		initViews();
	}
}
