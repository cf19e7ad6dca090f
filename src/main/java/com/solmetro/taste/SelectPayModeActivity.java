/*
 * Shows payment modes in a list with a back button. onCreate reads the "type" extra (default 0),
 * wires the views, starts PayModeLoadThread, and then picks the item listener: 0 uses
 * PayModeItemClickListener, 1 uses PayModeDetailClickListener, and any other value leaves the
 * items with no click listener. onActivityResult passes a successful result from a screen it
 * started back to its own caller and closes.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import com.solmetro.classes.FeedItem2;
import com.solmetro.receiver.SyncTask;

import java.util.List;

public class SelectPayModeActivity extends Activity implements SyncTask {

	GoodTasteApplication app;

	List<FeedItem2> payModes;
	ListView payModeList;
	PayModeAdapter payModeAdapter;

	private ImageButton backButton;

	private PayModeClickListener backClickListener;

	private boolean finished = false;
	private int payType = 0;

	Handler handler = new PayModeHandler(this);

	private void initViews() {
		backClickListener = new PayModeClickListener(this);
		payModeList = (ListView) findViewById(R.id.lv_paymode);
		backButton = (ImageButton) findViewById(R.id.ib_paymodefanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		backButton.setOnClickListener(backClickListener);
	}

	@Override
	public void start2() {

	}

	@Override
	public boolean isRunning() {
		return finished;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Request codes 100 and 101 behave the same: RESULT_OK is forwarded and this screen
		// finishes. Other result codes and other request codes are ignored, and the screen stays
		// open.
		switch(requestCode){
		case 100:
			if(resultCode==RESULT_OK){
				setResult(RESULT_OK);
				finish();
			}
			break;
		case 101:
			if(resultCode==RESULT_OK){
				setResult(RESULT_OK);
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_pay_mode);

		Intent intent = getIntent();
		payType = intent.getIntExtra("type", 0);
		initViews();
		new PayModeLoadThread(this).start();

		//select pay mode
		if(payType==0)
			payModeList.setOnItemClickListener(new PayModeItemClickListener(this));
		else if(payType==1)
			payModeList.setOnItemClickListener(new PayModeDetailClickListener(this));
	}
}
