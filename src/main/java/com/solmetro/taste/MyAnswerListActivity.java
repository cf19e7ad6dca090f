/*
 * Lists the answers to the user's own invitations. The boolean "isSure" extra picks the mode. In
 * both modes the items come from the application's cached list, and one LoadAnswerTask is started
 * for each item, keyed by its getPepoleNum value. The tasks add their results to the shared
 * answers list behind answerAdapter.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.classes.PleaseFoodItem;
import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerListActivity extends Activity implements SyncTask {

	private GoodTasteApplication application;
	private ListView answerList;
	List answers;
	AnswerListAdapter2 answerAdapter;
	private ImageView backImage;
	private TextView titleText;
	private LinearLayout backLayout;
	private boolean started=false;
	private List ordersList;
	private List invitesList;
	private boolean fromSure=false;
	
	@Override
	public void start2() {
		
	}

	@Override
	public boolean isRunning() {
		return started;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application=(GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_answer_list);
		// Missing extra means false, which gives the default mode; only true switches to the
		// confirmation title.
		fromSure=getIntent().getBooleanExtra("isSure", false);
		answerList = (ListView) findViewById(R.id.lv_myal);
		titleText=(TextView) findViewById(R.id.tv_myaltitle);
		backImage=(ImageView) findViewById(R.id.ib_myalfanhui);
		GoodTasteApplication.applyButtonStyle(backImage);
		backLayout=(LinearLayout) findViewById(R.id.ll_myal_back);
		answers = new ArrayList();
		// The adapter wraps the empty answers list, which the load tasks fill later.
		answerAdapter = new AnswerListAdapter2(this, answers);
		answerList.setAdapter(answerAdapter);
		if(!fromSure){
			// Both branches read the same getCacheList(); the mode changes only the title and
			// which field keeps the list. An empty cache starts no tasks and leaves the list
			// empty.
			ordersList=application.getCacheList();
			for(int i=0;i<ordersList.size();i++){
				//请客已发送的消息，查出对应的回答
				new LoadAnswerTask(this).execute(((PleaseFoodItem)ordersList.get(i)).getPepoleNum());
			}
		}else{
			titleText.setText("约饭确认");
			invitesList=application.getCacheList();
			for(int i=0;i<invitesList.size();i++){
				//约饭，查出对应的回答
				new LoadAnswerTask(this).execute(((PleaseFoodItem)invitesList.get(i)).getPepoleNum());
			}
			
		}
		// Back is handled by a listener on the surrounding layout, not on the back image itself.
		backLayout.setOnClickListener(new AnswerListBackListener(this));
	}

}
