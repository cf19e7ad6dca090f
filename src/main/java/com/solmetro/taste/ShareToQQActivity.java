/*
 * A form screen lets the user compose a QQ share with title and content fields. onCreate creates
 * the static tencent instance first, because initViews builds qqShare from tencent.b(). Both
 * buttons go to one QQShareClickListener. publishShare runs a QQShareRunnable with the given
 * bundle on a new thread. onActivityResult handles request 100 by resolving the returned image Uri
 * to a file path through MediaStore.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.MediaColumns;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tencent.connect.c.a;

public class ShareToQQActivity extends FragmentActivity{
	private ImageButton backButton;
	EditText titleEdit,contentEdit;
	private TextView submitButton;
	private View.OnClickListener clickListener;
	public static com.tencent.tauth.c tencent = null;
    a qqShare = null;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_shareToQQ_fanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		titleEdit = (EditText) findViewById(R.id.et_shareToQQ_title);
		contentEdit = (EditText) findViewById(R.id.et_shareToQQ_content);
		submitButton = (TextView) findViewById(R.id.tv_shareToQQ_Submit);

		//设置hint文字颜色
		titleEdit.setHintTextColor(Color.parseColor("#bdbdbd"));
		contentEdit.setHintTextColor(Color.parseColor("#bdbdbd"));


		// This line dereferences tencent, so onCreate must assign it before calling initViews.
		qqShare = new a(this, tencent.b());
 		clickListener = new QQShareClickListener(this);

		backButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	final void publishShare(final Bundle params) {
		// The runnable receives this activity and the bundle and runs off the UI thread.
		new Thread(new QQShareRunnable(this, params)).start();
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The check on data covers a picker that returned no intent.
		if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			// 获取用户选择图片的Url
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaColumns.DATA };
			// 获取游标
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			// 移动到开头
			cursor.moveToFirst();
			// 获取图片路径
			String imagePath = cursor.getString(cursor
					.getColumnIndex(filePathColumn[0]));
			// The cursor is closed right after the single value is read.
			cursor.close();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_share_to_qq);

		tencent = com.tencent.tauth.c.a("YOUR_QQ_APP_ID", this);

		initViews();
	}
}
