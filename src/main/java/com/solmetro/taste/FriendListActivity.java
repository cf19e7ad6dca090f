/*
 * Shows the signed-in user's friends from a local SQLite friend table in a pull-to-refresh list
 * with a letter side bar. When started with friendShowType 1 or 2, it becomes a friend picker
 * whose title changes and whose add-friend button is hidden. onCreate reads the intent extras,
 * binds the views and starts LoadFriendsTask2. loadFriends fills friendList, sortByInitial tags
 * each contact with its index letter, and loadRecentTimes copies last-chat times into the contacts
 * and refreshes the adapter. Contact fields are reused as columns: title holds the phone, url the
 * name, date the custom id, address the image, level the group, phone the index letter and remark
 * the recent time.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solmetro.classes.ChatMessage2;
import com.solmetro.classes.Contact;
import com.solmetro.classes.FriendChatDb;
import com.solmetro.classes.FriendDb;
import com.solmetro.classes.ListItem;
import com.solmetro.classes.PinyinHelper;
import com.solmetro.classes.RecentContactsDbHelper;
import com.solmetro.classes.SideGuideBar;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FriendListActivity extends FragmentActivity
{
	private TextView nickNameText;
	FriendDb friendDbHelper;
	private SideGuideBar sideBar;
	private TextView dialogText;
	GoodTasteApplication app;
	private ImageView backButton;
	private TextView addFriendText;
	View.OnClickListener clickListener;
	private ExpandableListView expandableList;
	PullToRefreshListView refreshListView;
	ListView listView;
	/**
	 * Raw list of Contact. loadFriends reuses the same instance by clearing it, so anything
	 * holding a reference sees the reload.
	 */
	List friendList;
	/**
	 * Must hold a FriendListAdapter2 before loadRecentTimes or onDestroy run; both dereference it,
	 * and onDestroy casts it.
	 */
	BaseAdapter adapter;
	ProgressDialog progressDialog;
	FriendComparator contactLoader;
	private TextView selectOkText;
	private TextView selectClearText;
	private LinearLayout dataLayout;
	ImageView noFriendImage;
	ChatMessage2 friendManager;
	FriendChatDb userManager;
	/**
	 * Target of saveRecentContact and showTransmitDialog; both read it without a null check, so it
	 * must be set first.
	 */
	Contact currentFriend;
	/**
	 * Full timestamp to the second; shortDateFormat below uses a two-digit year and stops at
	 * minutes.
	 */
	SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");
	String shareContent;
	String shareType;
	
	String[] surnames = {"\u9b4f", "\u8700", "\u5434"};
	String[][] names = {
			{"\u590f\u4faf\u60c7", "\u7504\u59ec", "\u8bb8\u891a", "\u90ed\u5609", "\u53f8\u9a6c\u61ff", "\u6768\u4fee"},
			{"\u9a6c\u8d85", "\u5f20\u98de", "\u5218\u5907", "\u8bf8\u845b\u4eae", "\u9ec4\u6708\u82f1", "\u8d75\u4e91"},
			{"\u5415\u8499", "\u9646\u900a", "\u5b59\u6743", "\u5468\u745c", "\u5b59\u5c1a\u9999"}
	};
	
	Handler handler = new FriendListHandler(this);

	//显示类型：1、2为选择好友，2时带有要发送的内容
	int showType = 0;
	boolean isSelecting = false;
	
	/**
	 * Picks the remark name the user set for each contact, falling back to its stored name. It
	 * converts that name to pinyin and takes the upper-cased first character as the index letter,
	 * stored in the contact's phone field. For example, pinyin starting with z gives Z, while
	 * pinyin starting with a digit gives #. A stored name that is empty after trimming also gives
	 * #. The returned list holds the same Contact objects, mutated in place, in the input order.
	 */
	List sortByInitial(List list)
	{
		List returnValue = new ArrayList();
		String nickName;
		String tempName;
		String firstChar;
		for(int i =0; i < list.size(); i++)
		{
			Contact contact = (Contact) list.get(i);
			nickName = friendDbHelper.getSetName(contact.getUserId(), app.getUserId());
			// The empty check comes first, but equals is false for null, so a null name still
			// reaches the second test.
			if("".equals(nickName) || nickName == null)
			{
				tempName = contact.getUrl().trim();
				if("".equals(tempName) || tempName == null)
				{
					firstChar = "#";
				}
				else
				{
					firstChar = PinyinHelper.getInstance().toPinyin(contact.getUrl()).toUpperCase().substring(0, 1);
				}
				
			}
			else
			{
				firstChar = PinyinHelper.getInstance().toPinyin(nickName).toUpperCase().substring(0, 1);
			}
			if(firstChar.matches("[A-Z]")) //首字母不是英文字母的归入#号
			{
				contact.setPhone(firstChar.toUpperCase());
			}
			else
			{
				contact.setPhone("#");
			}
			returnValue.add(contact);
		}
		return returnValue;
	}
	
	/**
	 * Must run after showType is read, since the picker-mode title and the hidden add button
	 * depend on it.
	 */
	private void bindViews()
	{
		clickListener = new FriendListClickListener(this);
		dataLayout = (LinearLayout) findViewById(R.id.ll_showData);
		noFriendImage = (ImageView) findViewById(R.id.iv_nofind);
    	addFriendText = (TextView) findViewById(R.id.tv_addFriend);
		backButton = (ImageView) findViewById(R.id.iv_friendListfanhui);
		
		GoodTasteApplication.applyButtonStyle(backButton);
		
		expandableList = (ExpandableListView) findViewById(R.id.elv_friendList);
		expandableList.setAdapter(new FriendExpandableAdapter(this));
		
		//右侧字母导航条
		sideBar = (SideGuideBar) findViewById(R.id.sgb_selectcity);
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);
		
		//选择好友列表的选择完毕和清空控件
		selectOkText = (TextView) findViewById(R.id.tv_friendlist_selectok);
		selectClearText = (TextView) findViewById(R.id.tv_friendlist_selectclear);
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.prl_friendList);
		listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
        backButton.setOnClickListener(clickListener);
        addFriendText.setOnClickListener(clickListener);
        selectOkText.setOnClickListener(clickListener);
        selectClearText.setOnClickListener(clickListener);
        if(showType == 1 || showType == 2)//如果是选择好友
        {
        	TextView title = (TextView) findViewById(R.id.tv_friendListTitle);
        	title.setText("\u9009\u62e9\u597d\u53cb");
        	addFriendText.setVisibility(View.GONE);
        }
		listView.setOnItemClickListener(new FriendItemClickListener(this));
		listView.setOnItemLongClickListener(new FriendItemLongClickListener(this));
		sideBar.setOnTouchingLetterChangedListener(new LetterIndexListener(this));
	}
	
	/**
	 * Removes only the local row linking the current user to friendId; the database is opened for
	 * each call and closed afterwards.
	 */
	void deleteFriend(int friendId)
	{
		FriendDb dbHelper = new FriendDb(this);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete("friend", "UserRel_User_Id=? and UserRel_Friend_ID=?", new String[]{String.valueOf(app.getUserId()), String.valueOf(friendId) });
		db.close();
	}

	/**
	 * The popup takes the row's height and is shifted up by that height, so it overlays the
	 * pressed row instead of hanging below it. Both actions receive the popup and the contact.
	 */
	final void showDeletePopup(View view, Contact friendContent)
	{
		PopupWindow popupWindow = new PopupWindow(this);
		
		String[] contacts = new String[] { "\u5220\u9664"};
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.popu_gerenshezhi, contacts);
		View contentView = getLayoutInflater().inflate(R.layout.layout_delete, null);
		TextView deletePopu = (TextView) contentView.findViewById(R.id.tv_delete);
		TextView bzPopu = (TextView) contentView.findViewById(R.id.tv_bz);
		popupWindow.setHeight(view.getHeight());
		Display display = getWindowManager().getDefaultDisplay();
		popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.select_null)));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(contentView);
		popupWindow.showAsDropDown(view, view.getWidth()-popupWindow.getWidth(), -view.getHeight());
		deletePopu.setOnClickListener(new PopupDeleteListener(this, popupWindow, friendContent));
		bzPopu.setOnClickListener(new PopupRemarkListener(this, popupWindow, friendContent));
	}
	
	/**
	 * Upserts one recentcontacts row keyed by the current user and currentFriend. If the query
	 * finds a row it is updated; otherwise the key columns are added and a row is inserted. The
	 * item's remark is written as both the time and the sort value, which is what loadRecentTimes
	 * orders by.
	 */
	void saveRecentContact(ListItem item)
	{
		RecentContactsDbHelper dbHelper = new RecentContactsDbHelper(getApplicationContext());
		SQLiteDatabase writeHelper = dbHelper.getWritableDatabase();
		SQLiteDatabase readHelper = dbHelper.getReadableDatabase();
		ContentValues values = new ContentValues();
		String[] findColumns = new String[]{
				"RecentContacts_Friend_ID", "RecentContacts_Group_ID", "RecentContacts_User_ID", "RecentContacts_Friend_Name", "RecentContacts_CustomId", "RecentContacts_img"
		};
		String selection = "RecentContacts_User_ID=? and RecentContacts_Friend_ID=?";
		String[] selectionArgs = {String.valueOf(app.getUserId()), String.valueOf(currentFriend.getUserId()) };
		Cursor c = readHelper.query("recentcontacts", findColumns, selection, selectionArgs, null, null, "RecentContacts_DateAndTime", null);

		values.put("RecentContacts_Group_ID", currentFriend.getLevel());
		values.put("RecentContacts_Friend_Name", currentFriend.getUrl());
		values.put("RecentContacts_CustomId", currentFriend.getDate());
		values.put("RecentContacts_img", currentFriend.getAddress());
		values.put("RecentContacts_Tel", currentFriend.getTitle());
		values.put("RecentContacts_Content", item.getTitle());
		values.put("RecentContacts_DateAndTime", item.getRemark());
		values.put("RecentContacts_Sort", item.getRemark());
		if(c.getCount() > 0)
		{
			writeHelper.update("recentcontacts", values, selection, new String[]{String.valueOf(app.getUserId()), String.valueOf(currentFriend.getUserId()) });
		}
		else
		{
			// Key columns go in only on insert; on update, the selection already fixes them.
			values.put("RecentContacts_User_ID", app.getUserId());
			values.put("RecentContacts_Friend_ID", currentFriend.getUserId());
			writeHelper.insert("recentcontacts", null, values);
		}
		c.close();
	}
	
	//删除单个好友对话框
	void showDeleteDialog(Contact friendContent)
	{
		// Reuses the transmit dialog layout but overwrites its message. Cancel only closes, while
		// confirm hands the dialog and this contact to DeleteContactListener. nickNameText is
		// shared with showTransmitDialog, so it points at whichever dialog was built most
		// recently.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		View view = getLayoutInflater().inflate(R.layout.dialog_retransmission, null);
		
		TextView contentText = (TextView) view.findViewById(R.id.tv_dialog_content);
		contentText.setText("\u786e\u8ba4\u5220\u9664\u8be5\u597d\u53cb\uff1f");
		
		nickNameText = (TextView)view.findViewById(R.id.tv_targetNick);
		nickNameText.setText(friendContent.getUrl());
		
		View cancelText = view.findViewById(R.id.tv_retransmission_cancel);
		View okText = view.findViewById(R.id.tv_retransmission_ok);
		cancelText.setOnClickListener(new ExitDialogCloseListener(this, dialog));
		okText.setOnClickListener(new DeleteContactListener(this, dialog, friendContent));
		dialog.setView(view);
		dialog.show();
	}
	
	/**
	 * Keeps the layout's default message and shows currentFriend's name; confirm is wired to
	 * DeleteAllFriendsListener with this dialog.
	 */
	final void showTransmitDialog()
	{
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		View view = getLayoutInflater().inflate(R.layout.dialog_retransmission, null);
		nickNameText = (TextView)view.findViewById(R.id.tv_targetNick);
		nickNameText.setText(currentFriend.getUrl());
		
		View noText = view.findViewById(R.id.tv_retransmission_cancel);
		View yesText = view.findViewById(R.id.tv_retransmission_ok);
		noText.setOnClickListener(new ExitDialogCloseListener(this, dialog));
		yesText.setOnClickListener(new DeleteAllFriendsListener(this, dialog));
		dialog.setView(view);
		dialog.show();
	}

	//加载所有联系人
	final boolean loadFriends()
	{
		
		if(friendList != null)
		{
			friendList.clear();
		}
		else
		{
			friendList = new ArrayList();
		}
			
		FriendDb dbHelper = new FriendDb(getApplicationContext());
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Reads only this user's rows with UserRel_Type 0, sorted by stored name, so remark names
		// set by the user do not affect this order.
		Cursor c = db.query("friend", new String[]{ 
				"UserRel_Friend_ID", "UserRel_Group_ID", "UserRel_Tel", "UserRel_Friend_Name", "UserRel_CustomId", "UserRel_Type", "UserRel_img" },
				"UserRel_User_Id=? and UserRel_Type = ?", new String[]{String.valueOf(app.getUserId()), "0" }, null, null, "UserRel_Friend_Name", null);
		// Counts rows before the id 1 exclusion below: a single matching row for friend id 1
		// returns true with friendList left empty.
		boolean returnValue = c.getCount() > 0; 
		while(c.moveToNext())
		{
			Contact contact = new Contact();
			contact.setUserId(c.getInt(c.getColumnIndex("UserRel_Friend_ID")));
			contact.setLevel(c.getInt(c.getColumnIndex("UserRel_Group_ID")));
			contact.setTitle(c.getString(c.getColumnIndex("UserRel_Tel")));
			contact.setUrl(c.getString(c.getColumnIndex("UserRel_Friend_Name")));
			contact.setDate(c.getString(c.getColumnIndex("UserRel_CustomId")));
			contact.setAddress(c.getString(c.getColumnIndex("UserRel_img")));
			if(contact.getUserId() != 1) //排除不要显示的人
			{
				friendList.add(contact);
			}
		}
		c.close();
		return returnValue;
	}
	
	/**
	 * For each recent row of this user, highest sort value first, copies its time into the remark
	 * of every friend with that id. Friends without a row keep their previous remark. friendList
	 * must already be loaded, and the adapter refresh must run on the UI thread.
	 */
	final void loadRecentTimes()
	{
		RecentContactsDbHelper dbHelper = new RecentContactsDbHelper(getApplicationContext());
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String selection = "RecentContacts_User_ID=?";
		String[] selectionArgs = { String.valueOf(app.getUserId()) };
		String[] columns = new String[]{
			"RecentContacts_User_ID", "RecentContacts_Friend_ID", "RecentContacts_Group_ID", "RecentContacts_DateAndTime"
		};
		String sortOrder = "RecentContacts_Sort DESC";
		Cursor c = db.query("recentcontacts", columns, selection, selectionArgs, null, null, sortOrder, null);
		while(c.moveToNext())
		{
			int userId = c.getInt(c.getColumnIndex("RecentContacts_Friend_ID"));
			for(Contact contact:(List<Contact>)friendList)
			{
				if(contact.getUserId() == userId)
				{
					contact.setRemark(c.getString(c.getColumnIndex("RecentContacts_DateAndTime")));
				}
			}
		}
		c.close();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 101 with RESULT_OK is the only case handled; the returned phoneNumber extra
		// is passed to AddFriendTask.
		if(requestCode == 101 && resultCode == Activity.RESULT_OK)
    	{
    		String phoneNumber = data.getStringExtra("phoneNumber");
    		new AddFriendTask(this).execute(phoneNumber);
    	}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must precede setContentView, which otherwise makes it throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_friendlist);
		userManager = new FriendChatDb(this);
		friendDbHelper = new FriendDb(this);
		app = GoodTasteApplication.getInstance();
		// Defaults to 0, the plain list; the extras content and type are read only for showType 2.
		showType = getIntent().getIntExtra("friendShowType", showType);
		contactLoader = new FriendComparator(this);
		if(showType == 2)
		{
			shareContent = getIntent().getStringExtra("content");
			shareType = getIntent().getStringExtra("type");
		}
		bindViews();
		refreshListView.setOnRefreshListener(new FriendListRefreshListener(this));
		// Loading starts after all views and database helpers exist, since the task is given the
		// whole activity.
		new LoadFriendsTask2(this).execute();
	}

	@Override
	protected void onDestroy()
	{
		// Clears the list adapter's image cache; a null or differently typed adapter throws here.
		super.onDestroy();
		((FriendListAdapter2)adapter).imageLoader.clearCache();
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
	}
}
