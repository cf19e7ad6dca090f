/*
 * Shows the system settings screen and restores two per-user checkbox states from the private
 * "appSetting" preferences before any click can change them. onCreate must store the application
 * object before initViews runs, because the preference keys are built from the current user id.
 * All clickable rows, the back button and both checkboxes share one SettingClickListener.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SystemSettingActivity extends FragmentActivity {
		private ImageButton backButton;
		private TextView helpText;
		private TextView editPasswordText;
		private TextView findPasswordText;
		private LinearLayout phoneSwitchLayout;
		private LinearLayout phoneSelectLayout;
		CheckBox phoneSwitchBox;
		CheckBox phoneSelectBox;
		private View.OnClickListener clickListener;
		ProgressDialog progressDialog;
		GoodTasteApplication app;
		boolean loading = false;
		Handler handler = new SettingHandler(this);

		private void initViews() {
			clickListener = new SettingClickListener(this);

			backButton = (ImageButton) findViewById(R.id.ib_systemSetting_fanhui);		
			GoodTasteApplication.applyButtonStyle(backButton);
			helpText = (TextView) findViewById(R.id.tv_appHelp);
			editPasswordText = (TextView) findViewById(R.id.tv_editPassword);
			findPasswordText = (TextView) findViewById(R.id.tv_findPassword);
			phoneSwitchLayout = (LinearLayout) findViewById(R.id.ll_phoneSwitch);
			phoneSwitchBox = (CheckBox) findViewById(R.id.cb_phoneSwitch);
			phoneSelectBox = (CheckBox) findViewById(R.id.cb_phoneSelect);
			phoneSelectLayout = (LinearLayout) findViewById(R.id.ll_phoneSelect);

			backButton.setOnClickListener(clickListener);
			helpText.setOnClickListener(clickListener);
			editPasswordText.setOnClickListener(clickListener);
			findPasswordText.setOnClickListener(clickListener);
			phoneSwitchLayout.setOnClickListener(clickListener);
			phoneSelectLayout.setOnClickListener(clickListener);

			// 通讯选择是否显示电话
			SharedPreferences sp = getSharedPreferences("appSetting",
					Context.MODE_PRIVATE);
			// The key is the prefix plus the user id, so user 5 reads "openStrangerTel_int5". The
			// default of 2 matches neither branch, which leaves the checkbox in its layout state
			// when nothing was saved.
			int isCheck = sp.getInt("openStrangerTel_int" + app.getUserId(), 2);
			if (isCheck == 1) {
				// Even with a stored 1, the box is ticked only when the user id is not -1.
				if (app.getUserId() != -1) {
					phoneSwitchBox.setChecked(true);
				}
			} else if (isCheck == 0) {
				phoneSwitchBox.setChecked(false);
			}

			// Here the default is 0, so a missing value unticks the box.
			int isCheck2 = sp.getInt("openSelectCall" + app.getUserId(), 0);

			if (isCheck2 == 1) {

				phoneSelectBox.setChecked(true);
			} else if (isCheck2 == 0) {

				phoneSelectBox.setChecked(false);
			}
			// The checkbox listeners are attached only after the saved states are applied, so
			// restoring them does not go through the click listener.
			phoneSwitchBox.setOnClickListener(clickListener);
			phoneSelectBox.setOnClickListener(clickListener);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The title feature has to be requested before setContentView, or the window rejects
			// it.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_systemsetting);

			app = (GoodTasteApplication) getApplication();
			initViews();
		}
}
