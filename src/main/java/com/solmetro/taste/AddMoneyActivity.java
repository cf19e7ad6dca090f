/*
 * Top-up screen that reads an amount and a top-up type from two text fields. A single
 * AddMoneyClickListener serves both the back button and the OK text, and an AddMoneyHandler bound
 * to this activity is held in a package-visible field. The application object is cached in
 * onCreate.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class AddMoneyActivity extends Activity {
	EditText moneyEdit;
	EditText addTypeEdit;
	Handler handler = new AddMoneyHandler(this);
	GoodTasteApplication app;
	private TextView okText;
	private ImageView backButton;
	private AddMoneyClickListener clickListener;
	
	private void initViews() {
		clickListener = new AddMoneyClickListener(this);
		okText = (TextView) this.findViewById(R.id.tv_addmoney_ok);
		backButton = (ImageView) this.findViewById(R.id.iv_addmoney_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		moneyEdit = (EditText) this.findViewById(R.id.et_addmoney_money);
		addTypeEdit = (EditText) this.findViewById(R.id.et_addmoney_addtype);
		backButton.setOnClickListener(clickListener);
		okText.setOnClickListener(clickListener);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_money);
		// Must run after setContentView, because findViewById returns null before the layout is
		// set.
		initViews();
	}
}
