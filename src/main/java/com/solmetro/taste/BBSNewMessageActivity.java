/*
 * Lists the user's unread BBS messages. onCreate loads them with getBbsMessages(1, userId),
 * creates the ImageLoader, builds the views, and then marks the user's BBS messages read. messages
 * and imageLoader are assigned before initViews builds the adapter from this activity. The back
 * button and item clicks go to listener classes that also receive this activity.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.UnreadMessageDbHelper;

import java.util.List;

public class BBSNewMessageActivity extends FragmentActivity {
	private GoodTasteApplication app;
	private ListView messageList;
	private ImageView backButton;
	private BBSNewMessageBackListener clickListener;
	List messages;
	BbsNewMessageAdapter adapter;
	private UnreadMessageDbHelper unreadDbHelper;
	private Handler handler = new NewMessageHandler(this);
	ImageLoader imageLoader;
	
	private void initViews() {
		clickListener = new BBSNewMessageBackListener(this);
		backButton = (ImageView) findViewById(R.id.iv_message_fanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		messageList = (ListView) findViewById(R.id.lv_newMessage);
		adapter = new BbsNewMessageAdapter(this);
		messageList.setAdapter(adapter);
		backButton.setOnClickListener(clickListener);
		messageList.setOnItemClickListener(new NewMessageItemClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bbsnewmessage);
		app = (GoodTasteApplication) getApplication();
		unreadDbHelper = new UnreadMessageDbHelper(this);
		messages = unreadDbHelper.getBbsMessages(1, app.getUserId());
		imageLoader = new ImageLoader(this);
		initViews();
		// Runs after the list has been loaded, so the messages shown on this visit are the ones
		// fetched while still unread.
		unreadDbHelper.markBbsMessagesRead(app.getUserId());
	}
}
