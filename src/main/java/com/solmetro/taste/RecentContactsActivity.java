/*
 * Shows the signed-in user's recent contacts in a list read from a local SQLite table, with a
 * placeholder image and emoji rendering for message previews. onCreate stores the application
 * object before initViews, which builds the adapter and click listeners and adds an update
 * listener to the application's pending-messages list. onDestroy removes that same listener
 * instance, so the two steps must stay paired. Each onResume starts a RecentContactsRefreshTask
 * built with this activity. loadRecentContacts refills the shared contacts list in place, and
 * setEmojiText turns face names inside a text into image spans.
 */
package com.solmetro.taste;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 最近联系人页面
 */
public class RecentContactsActivity extends FragmentActivity {
	
	private ImageView backButton;
	
	ImageView emptyView;
	private Bitmap emptyBitmap;
	
	ListView contactList;
	/**
	 * Created once in initViews and then only cleared and refilled by loadRecentContacts, so any
	 * holder of this reference sees the new rows without a new list being set.
	 */
	List contacts;
	com.solmetro.classes.ImageLoader taskHelper;
	com.solmetro.classes.FriendChatDb activityHelper;
	GoodTasteApplication application;
	RecentContactsAvatarClickListener observer;
	
	/**
	 * Kept as a field so that onDestroy can remove the exact instance that initViews added.
	 */
	private com.solmetro.classes.IntCallback updateListener;
	
	RecentContactsAdapter adapter;

	/**
	 * 初始化界面控件
	 */
	private void initViews(){
		observer = new RecentContactsAvatarClickListener(this);
		taskHelper = new com.solmetro.classes.ImageLoader(this);
		
		emptyView = (ImageView)findViewById(R.id.iv_nofind);
		emptyBitmap = ChatUtil.loadImageFromResource(emptyView, R.drawable.iv_myapplypf_nofind);
		
		backButton = (ImageView)findViewById(R.id.iv_recentContacts_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		contactList = (ListView)findViewById(R.id.lv_listFriend);
		contactList.setDivider(null);
		
		contacts = new ArrayList();
		adapter = new RecentContactsAdapter(RecentContactsActivity.this);
		contactList.setAdapter(adapter);
		contactList.setOnItemClickListener(new RecentContactsItemClickListener(this));
		
		backButton.setOnClickListener(new RecentContactsBackListener(this));
		
		updateListener=new RecentContactsListener(this);
		application.getPendingMessages();
		// Without the matching removal in onDestroy, the application-wide list would keep a
		// listener built from this activity after the page closes.
		application.getPendingMessages().add(updateListener);
		
	}
	
	/**
	 * Rebuilds contacts from the recentcontacts table, with the row whose friend ID is 1 always
	 * first. For example, rows read in sort order with friend IDs 7, 1, 3 give the list 1, 7, 3.
	 * With no rows at all, the list still gets the single default entry built below.
	 */
	public void loadRecentContacts(){
		contacts.clear();
		com.solmetro.classes.RecentContactsDbHelper dbHelper = new com.solmetro.classes.RecentContactsDbHelper(RecentContactsActivity.this);
		SQLiteDatabase bancDbRead = dbHelper.getReadableDatabase(); // 用于查询
		Cursor cursor = bancDbRead.query("recentcontacts", //表名
				new String[]{"RecentContacts_User_ID", "RecentContacts_Friend_ID", "RecentContacts_Group_ID", "RecentContacts_Friend_Name", "RecentContacts_CustomId", "RecentContacts_img", "RecentContacts_Tel", "RecentContacts_Content", "RecentContacts_DateAndTime"}, //要查询的字段名
				"RecentContacts_User_ID=?", //where条件
				new String[]{new StringBuilder(String.valueOf(application.getUserId())).toString()}, //where条件的参数
				null, null, "RecentContacts_Sort DESC", null);
		
		com.solmetro.classes.ShareRecord storageRecord = null;
		while(cursor.moveToNext()){
			com.solmetro.classes.ShareRecord record = new com.solmetro.classes.ShareRecord();
			record.setLevel(cursor.getInt(cursor.getColumnIndex("RecentContacts_User_ID")));
			record.setPosition(cursor.getInt(cursor.getColumnIndex("RecentContacts_Friend_ID")));
			record.setFlag(cursor.getInt(cursor.getColumnIndex("RecentContacts_Group_ID")));
			record.setTitle(cursor.getString(cursor.getColumnIndex("RecentContacts_Friend_Name")));
			record.setDetail(cursor.getString(cursor.getColumnIndex("RecentContacts_CustomId")));
			record.setUrl(cursor.getString(cursor.getColumnIndex("RecentContacts_img")));
			record.setCoverUrl(cursor.getString(cursor.getColumnIndex("RecentContacts_Tel")));
			record.setContent(cursor.getString(cursor.getColumnIndex("RecentContacts_Content")));
			record.setRemark(cursor.getString(cursor.getColumnIndex("RecentContacts_DateAndTime")));
			// The friend-ID-1 row is held back instead of being added, so that it can go to the
			// head whatever its sort value. If several rows have ID 1, only the last one read is
			// kept.
			if(record.getPosition()==1){
				storageRecord = record;
			}else{
				contacts.add(record);
			}
		}
		//若查询结果中没有好友ID为1的记录，则补一条默认记录
		if(storageRecord==null){
			// Gives the default entry the current local time in the same text form used for the
			// preview time.
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
			String str = formatter.format(new Date());
			
			storageRecord = new com.solmetro.classes.ShareRecord();
			storageRecord.setPosition(1);
			storageRecord.setContent("约会详情指导");//消息预览
			storageRecord.setDetail("00001");//自定义ID
			storageRecord.setRemark(str);//消息时间
			storageRecord.setUrl("UUTEAM");//头像
			storageRecord.setTitle("示例小组");//联系人名字
			storageRecord.setLevel(application.getUserId());//我的ID
		}
		// Inserts at index 0, ahead of every row added in the loop.
		contacts.add(0, storageRecord);
		
		// Both the cursor and the database are closed on each call, and the next call opens a new
		// helper.
		cursor.close();
		bancDbRead.close();
	}
	
	
	/**
	 * Puts an ImageSpan over every occurrence of each known face name in the text, then sets the
	 * result on the view. Face names that are not found leave the text unchanged.
	 */
	public void setEmojiText(TextView textView, String video){
		SpannableStringBuilder builder = new SpannableStringBuilder(video);
        //遍历表情集合,查找匹配项
        for (int i = 0; i < FriendTalkActivity.faceNames.length; i++){
        	if(video.contains(FriendTalkActivity.faceNames[i])){
        		try {
        			//反射表情资源id
        			Field f = DrawableIds.class.getDeclaredField(FriendTalkActivity.faceNames[i]+"_s");
        			int itemResId = Integer.parseInt(f.get(null).toString());
        			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), itemResId);
        			ImageSpan span = new ImageSpan(this, bitmap);
					int j = video.indexOf(FriendTalkActivity.faceNames[i]);
					int k = j + FriendTalkActivity.faceNames[i].length();
					builder.setSpan(span, j, k, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					// Each later match is searched from k onward in the full string, and its
					// offset is shifted back by k. For "a[x]b[x]" and face "[x]": the first span
					// covers 1 to 4, then sub is "b[x]", so j=5 and k=8, and the next sub is
					// empty, which ends the loop.
					String sub = video.substring(k);
					while(sub.contains(FriendTalkActivity.faceNames[i])){
						j = sub.indexOf(FriendTalkActivity.faceNames[i])+k;
						k = j + FriendTalkActivity.faceNames[i].length();
						builder.setSpan(new ImageSpan(this, bitmap), j, k, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						sub = video.substring(k);
					}
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
        	}	
        }
        textView.setText(builder);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_recentcontacts);
		
		// This must come before initViews, which reads the application's pending-messages list.
		application = (GoodTasteApplication)getApplication();
		activityHelper = new com.solmetro.classes.FriendChatDb(RecentContactsActivity.this);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		taskHelper.clearMemoryCache();
		taskHelper = null;
		activityHelper = null;
		// Removes the listener registered in initViews before clearing the field, which would
		// otherwise leave it unreachable for removal.
		application.getPendingMessages().remove(updateListener);
		updateListener = null;
		if(emptyBitmap!=null) emptyBitmap.recycle();
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, so each return to the page
		// starts a new refresh.
		RecentContactsRefreshTask task = new RecentContactsRefreshTask(RecentContactsActivity.this);
		task.execute();
	}
	
}
