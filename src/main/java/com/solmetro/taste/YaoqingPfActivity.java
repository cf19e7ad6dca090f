/*
 * Shows an invite list. onCreate binds the views, starts InviteLoadTask and then creates
 * InviteHandler. A single InviteClickListener handles both the back area and the confirm-list
 * text. isRunning reports the refreshing flag for SyncTask, and start2 does nothing.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

import java.util.List;

public class YaoqingPfActivity extends Activity implements SyncTask {
	GoodTasteApplication app;
	Handler handler;
	InviteListAdapter adapter;
	List users;
	ListView listView;
	private boolean refreshing = false;
	private LinearLayout backLayout;
	private InviteClickListener clickListener;
	
	private ImageView backImage;
	private TextView surelistText;
	
	private void initViews(){
		clickListener = new InviteClickListener(this);
		listView = (ListView)findViewById(R.id.lv_yaoqingpf_xinxi);
		backLayout = (LinearLayout)findViewById(R.id.ll_pleasefooeinvit_back);
		backImage = (ImageView)findViewById(R.id.iv_pleasefooeinvit_back);
		
		GoodTasteApplication.applyButtonStyle(backImage);
		surelistText = (TextView)findViewById(R.id.tv_pleasefoodinvit_surelist);
		// The confirm text and the back layout share one listener, which must tell the two views
		// apart itself.
		surelistText.setOnClickListener(clickListener);
		backLayout.setOnClickListener(clickListener);
	}
	
	private void loadInvites(){
		// The task receives this activity and runs with an empty argument array.
		new InviteLoadTask(this).execute(new Void[0]);
	}
	
	@Override
	public void start2() {
		
	}

	@Override
	public boolean isRunning() {
		return refreshing;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_yaoqing_pf);
		
		initViews();
		loadInvites();
		handler = new InviteHandler(this);
	}
}
