/*
 * Backs a screen of actions for the chat with one friend. onCreate takes the current friend object
 * from the application and the friend id from the intent, and initViews sends every click to one
 * ChatInfoClickListener. The helpers upsert a recent-contacts row, ask before clearing, delete
 * messages together with the friend's download folder, and save a picked gallery image as the chat
 * background. The recent-contacts upsert keys on friend.getUserId(), while clearing and the
 * background use the friendId extra.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FriendChatInfoActivity extends Activity
{
	GoodTasteApplication app;
	com.solmetro.classes.FriendDb uploader;

	private ImageView  backButton;

	private LinearLayout clearRecordLayout;
	private LinearLayout stickyLayout;
	private LinearLayout clearBackgroundLayout;
	private LinearLayout chatBackgroundLayout;
	private com.solmetro.classes.Contact friend;
	/**
	 * A fixed-width, zero-padded pattern, so the stored strings sort in time order as plain text.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		this.setContentView(R.layout.activity_friend_chat_info);

		app = (GoodTasteApplication) getApplication();
		friend = app.getCurrentFriend();
		app = (GoodTasteApplication) getApplication();
		// Without a "friend_id" extra the field keeps its initial 0.
		friendId = this.getIntent().getIntExtra("friend_id", friendId);  
		uploader = new com.solmetro.classes.FriendDb(this);
		initViews();
	}

	private View.OnClickListener clickListener;
	int friendId=0;
	private String imagePath = "";
	private void initViews()
	{
		clickListener = new ChatInfoClickListener(this);
		backButton = (ImageView) findViewById(R.id.iv_editDynamicfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		clearRecordLayout = (LinearLayout) findViewById(R.id.ll_clear_ChatRecord);	
		stickyLayout =(LinearLayout) findViewById(R.id.ll_sticky);
		chatBackgroundLayout =(LinearLayout) findViewById(R.id.ll_ChatBackground);
		clearBackgroundLayout =(LinearLayout) findViewById(R.id.ll_clear_ChatBackground);
		backButton.setOnClickListener(clickListener);
		clearRecordLayout.setOnClickListener(clickListener);
		chatBackgroundLayout.setOnClickListener(clickListener);
		stickyLayout.setOnClickListener(clickListener);
		clearBackgroundLayout.setOnClickListener(clickListener);
		
	}
	
	final void saveRecentContact()
	{
		com.solmetro.classes.RecentContactsDbHelper dbHelper;
		SQLiteDatabase db;
		SQLiteDatabase sqb;
		dbHelper = new com.solmetro.classes.RecentContactsDbHelper(this);
		
		// Both handles come from the same helper: the readable one for the lookup, the writable
		// one for the insert or update.
		db=dbHelper.getReadableDatabase();
		sqb = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		
	    String sql="RecentContacts_User_ID=? and RecentContacts_Friend_ID=?";
	    
	    // The lookup only tests whether a row exists for this user and friend; the returned
	    // columns are never read.
	    Cursor cursor=db.query("recentcontacts", new String[] {"RecentContacts_Friend_ID","RecentContacts_User_ID"}, 
	    		  sql, new String[] {app.getUserId()+"",friend.getUserId()+""}, null, null,null,null);
	    

		String date;
		
		date=dateFormat.format(new Date());
		// The sort time is set before branching, so it goes into both the insert and the update.
		cv.put("RecentContacts_Sort", date);
		//更新数据库
		if(cursor.getCount() <= 0)
		{
			// A new row copies fields from the friend object and starts with empty content text.
			int friendGroupIndex = friend.getLevel();
			cv.put("RecentContacts_Group_ID", friendGroupIndex);
			cv.put("RecentContacts_Friend_Name", friend.getUrl());	
			cv.put("RecentContacts_CustomId", friend.getDate());	
			cv.put("RecentContacts_img", friend.getAddress());
			cv.put("RecentContacts_Tel", friend.getTitle());
			cv.put("RecentContacts_DateAndTime", date);
			cv.put("RecentContacts_Content", "");
			cv.put("RecentContacts_User_ID", app.getUserId());
			cv.put("RecentContacts_Friend_ID", friend.getUserId());

			sqb.insert("recentcontacts", null, cv);
		}
		else
		{
			// An existing row gets only RecentContacts_Sort, since cv holds nothing else on this
			// path.
			sqb.update("recentcontacts", cv, "RecentContacts_User_ID=? and RecentContacts_Friend_ID=?",new String[] {String.valueOf(app.getUserId()),String.valueOf(friend.getUserId())});
		}
		cursor.close();
	}
	
	final void showClearDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认删除该好友的所有聊天记录吗？");
		builder.setTitle("删除提示");
		// Only shows the dialog; what confirm and cancel do is left to the two listeners.
		builder.setPositiveButton("确认",new ChatInfoOkListener(this));
		builder.setNegativeButton("取消",new ChatInfoCancelListener(this));
		builder.create().show();
	}
	
	final void clearChatRecord()
	{
        com.solmetro.classes.FriendChatDb helper = new com.solmetro.classes.FriendChatDb(this);
    	SQLiteDatabase db = helper.getWritableDatabase();
    	
    	// Deletes the current user's messages whose fromid is the friendId extra.
    	db.delete("friendchat", "UserId=? and fromid=?", new String[] {String.valueOf(app.getUserId()),String.valueOf(friendId)});
    	com.solmetro.classes.RecentContactsDbHelper recentcontactsDbHelper;
    	SQLiteDatabase sqb;
		recentcontactsDbHelper = new com.solmetro.classes.RecentContactsDbHelper(this);
		sqb = recentcontactsDbHelper.getWritableDatabase();
		//更新数据库
		ContentValues cv = new ContentValues();
		cv.put("RecentContacts_Content", "");
		sqb.update("recentcontacts", cv, "RecentContacts_User_ID=? and RecentContacts_Friend_ID=?",new String[] {String.valueOf(app.getUserId()),String.valueOf(friendId)});
    	
		String root = com.solmetro.classes.FileUtils.getRootPath();
		// The folder name is the hash of the id's decimal string, not of the int: id 12 gives
		// "12".hashCode() = 31*49+50 = 1569, so the folder is UU/1569 under the root.
		String downloadRoot =root+"UU/"+String.valueOf(friendId).hashCode();
		ChatUtil.deleteRecursively(new File(downloadRoot));
        
        Toast toast= Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show(); 
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Request 100 with RESULT_OK and non-null data is the only handled case; anything else
		// changes nothing.
		if ( requestCode == 100 && resultCode == Activity.RESULT_OK )
		{
			if(data != null)
			{
				Uri originalUri = data.getData(); // 获得图片的uri 
				String[] proj = { MediaStore.Images.Media.DATA }; 
				// Resolves the returned content URI to a file path through the MediaStore DATA
				// column.
				Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null); 
				cursor.moveToFirst(); 
				// 将光标移至开头 ，这个很重要，不小心很容易引起越界 
				int column_index = cursor.getColumnIndex(proj[0]); 
				// 最后根据索引值获取图片路径 
				imagePath = cursor.getString(column_index); 
				// The path is stored per friend and per user through FriendDb, and also stays in
				// imagePath.
				uploader.updateBackground(friendId,imagePath,app.getUserId());
				cursor.close();
			}
		}

	}
}
