/*
 * Phone book screen plus static helpers for reading device contacts. loadContacts queries phone
 * rows ordered by contact_id, merges adjacent rows of one contact into a single ContactInfo with
 * several numbers, sets each one's sort key with groupByInitial and sorts the result with
 * ContactComparator. The activity does not call loadContacts itself: showContactList waits until
 * the application object holds a contact list, then groups and shows it. onCreate sets the
 * application's phonebook-open flag and onDestroy clears it, together with the running flag.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.classes.PinyinHelper;
import com.solmetro.classes.SideGuideBar;
import com.solmetro.classes.VipNumberDbHelper;
import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DianhuabenActivity extends Activity implements SyncTask{
	
	ListView listView;
	ImageView backView;
	GoodTasteApplication app;
	List contacts;
	ContactListAdapter adapter;
	
	private List allContacts;
	private SideGuideBar sideBar;
	private TextView dialogText;
	private ContactComparator comparator;
	boolean running = true;
	private boolean loading = false;
	
	/**
	 * Column order fixes the cursor indices used in loadContacts: 0 name, 1 number, 2 contact id,
	 * 3 sort key.
	 */
	public static final String[] PHONE_PROJECTION = new String[]{
        Phone.DISPLAY_NAME, Phone.NUMBER, Phone.CONTACT_ID, "sort_key"};

	Handler handler = new AdapterRefreshHandler(this);
	
	AlertDialog alertDialog;
	
	VipNumberDbHelper helper;
	
	ProgressDialog loadingDialog;
	
	/**
	 * Strips spaces, dashes, "+86" anywhere in the string and parentheses, e.g. "+86 (138)
	 * 1234-5678" becomes "13812345678".
	 */
	static public String normalizePhone(String s) {
        String phone = s.replace(" ", "").replace("-", "");
        phone = phone.replace("+86", "").replace("(", "").replace(")", "");
        return phone;
    }
	
	/**
	 * Returns an empty list when the query gives a null cursor.
	 */
	public static List loadContacts(Context context) {
		List lxrlist = new ArrayList();
		ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONE_PROJECTION, null, null,
            "contact_id ASC");
        if (cursor != null) {
            // -1 marks that no contact has been seen yet, so the first row always starts a new
            // record.
            long contactNameId = -1l;
            while(cursor.moveToNext()) {
                ContactInfo user = null;
                
		            String phoneNumber = cursor.getString(1);
		            // Rows with empty numbers are skipped without updating contactNameId, so a
		            // contact whose first number is empty still gets a record from its next row.
		            if(TextUtils.isEmpty(phoneNumber)) continue;
		            phoneNumber = normalizePhone(phoneNumber);
		            String displayName = cursor.getString(0);
		            Long id = cursor.getLong(2);
		            // 同一联系人的多个号码合并到上一条记录中
		            if (contactNameId == id) {	            	
	            		ContactInfo existUser =  (ContactInfo)lxrlist.get(lxrlist.size()-1);
	            		existUser.phoneNumbers.add(phoneNumber);
		            }
		            else {
		            	contactNameId = id;
		            	user = new ContactInfo();
	            		user.contactId ="" +id;
	            		user.name = displayName;
	            		user.phoneNumbers.add(phoneNumber);
	            		lxrlist.add(user);
		            }	      
                }
		     cursor.close();
           }
        List userList =groupByInitial(lxrlist);		
		Collections.sort(userList, new ContactComparator());
        return userList;
	}
	
	/**
	 * Changes the given ContactInfo objects in place and returns them in a new list in the same
	 * order; the key is the first letter of the uppercased pinyin name when it is A to Z,
	 * otherwise "#", e.g. a pinyin name starting with a digit gets "#".
	 */
	public static List groupByInitial(List contacts) {
		List fullUserList = new ArrayList();
		for (int i=0;i<contacts.size();i++) {
			ContactInfo user = (ContactInfo)contacts.get(i);
			String name = ((ContactInfo)contacts.get(i)).name;
			String fullNameInPinyin = PinyinHelper.getInstance().toPinyin(name);
			fullNameInPinyin = fullNameInPinyin.toUpperCase();
			String initial = fullNameInPinyin.substring(0,1);
			if(initial.matches("[A-Z]"))
				user.setSortKey(initial.toUpperCase());
			else
				user.setSortKey("#");
			fullUserList.add(user);
		}
		return fullUserList;
	}
	
	private void initViews() {
		listView = (ListView) findViewById(R.id.lv_dianhuabenliebiao);
		backView = (ImageView) findViewById(R.id.iv_dianhuabenfanhui);
		//返回键加长
		GoodTasteApplication.applyButtonStyle(backView);
		dialogText = (TextView)findViewById(R.id.tv_dialog);
		sideBar = (SideGuideBar)findViewById(R.id.sgb_selectpeople);
		sideBar.setTextView(dialogText);
	}
	
	/**
	 * Shows a spinner, then polls app.getContacts() every 500 ms on the calling thread until it is
	 * not null; an interrupt is only printed and polling goes on.
	 */
	private void showContactList() {
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("请稍等");
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		// 等待联系人列表加载完成
		while (true) {
			if (app.getContacts() == null) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				break;
			}
		}
		allContacts = app.getContacts();
		loadingDialog.dismiss();
		// The grouped list, not the application's raw list object, is handed to the adapter.
		this.contacts = groupByInitial(allContacts);
		adapter = new ContactListAdapter(this,this, contacts);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void start2() {
		
	}

	@Override
	public boolean isRunning() {
		return this.loading;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);//除去标题栏
		this.setContentView(R.layout.activity_dianhuaben);
		comparator = new ContactComparator();
		helper = new VipNumberDbHelper(this);
		app.setPhonebookOpen(true);
		initViews();
		// Runs after initViews because it sets the adapter on listView; the search thread and the
		// listeners are only set up once the contacts are shown.
		showContactList();
		new ContactSearchThread(this).start();
		sideBar.setOnTouchingLetterChangedListener(new SectionScrollListener(this));
		listView.setOnItemClickListener(new ContactItemClickListener2(this));
		backView.setOnClickListener(new FinishClickListener5(this));
	}
	
	@Override
	protected  void onDestroy() {
		super.onDestroy();
		// Cleared after super.onDestroy; the flag is package-private, so other classes that get
		// this activity can read it to stop.
		this.running = false;
		app.setPhonebookOpen(false);
	}
}
