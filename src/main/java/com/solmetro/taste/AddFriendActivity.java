/*
 * Contact picker screen. onCreate waits until the application has loaded its contact list, gives
 * each contact an initial-letter sort key, and shows them through ContactsAdapter. The side letter
 * bar, FriendSearchThread and the click listeners are all built with this activity. The app is
 * marked busy for the screen's lifetime, and onDestroy clears that flag along with active. As a
 * SyncTask, isRunning reports selecting and start2 does nothing.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.classes.PinyinHelper;
import com.solmetro.classes.SideGuideBar;
import com.solmetro.classes.VipNumberDbHelper;
import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends Activity implements SyncTask {

	private SideGuideBar sideGuideBar;
	private TextView dialogText;
	private List contacts;
	private PinyinSortComparator comparator;
	ImageView backButton;
	ListView contactList;
	ContactsAdapter contactAdapter;
	ProgressDialog loadingDialog;
	EditText photoNumberEdit;
	private TextView okButton;
	private TextView cancelButton;
	private boolean selecting = false;
	AlertDialog dialog;
	GoodTasteApplication app;
	VipNumberDbHelper dbHelper;
	boolean active = true;
	Handler handler = new AddFriendHandler(this);
	List sortedContacts;

	public static final String[] CONTACT_PROJECTION = new String[] {
			ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
			ContactsContract.CommonDataKinds.Phone.NUMBER,
			ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
			ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY, };

	/**
	 * Returns a new list holding the same ContactInfo objects, each changed in place. The sort key
	 * is the first letter of the upper-cased pinyin of the name, or "#" when that letter is not
	 * A-Z; for example, pinyin starting "zhang" gives "Z" and a leading digit gives "#". An empty
	 * pinyin string would make substring(0, 1) throw StringIndexOutOfBoundsException.
	 */
	public static List addInitials(List list) {
		List pyList = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			ContactInfo keyBean = (ContactInfo) list.get(i);
			String name = ((ContactInfo) list.get(i)).name;
			String py1 = PinyinHelper.getInstance().toPinyin(name);
			String initial = py1.toUpperCase().substring(0, 1);
			if (initial.matches("[A-Z]")) {
				keyBean.setSortKey(initial.toUpperCase());
			} else {
				keyBean.setSortKey("#");
			}
			pyList.add(keyBean);
		}
		return pyList;
	}

	private void initViews() {
		PhoneSelectClickListener listener = new PhoneSelectClickListener(this);
		contactList = (ListView) this.findViewById(R.id.lv_dianhuabenliebiao);
		backButton = (ImageView) this.findViewById(R.id.iv_dianhuabenfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		dialogText = (TextView) findViewById(R.id.tv_dialog);
		sideGuideBar = (SideGuideBar) findViewById(R.id.sgb_selectpeople);
		photoNumberEdit = (EditText) findViewById(R.id.et_photoNumber);
		okButton = (TextView) findViewById(R.id.tv_selectNumber_Ok);
		cancelButton = (TextView) findViewById(R.id.tv_selectNumber_No);
		okButton.setOnClickListener(listener);
		cancelButton.setOnClickListener(listener);
		backButton.setOnClickListener(listener);
		sideGuideBar.setTextView(dialogText);
	}

	/**
	 * The progress dialog is shown before the wait. getContacts() is then polled every 500 ms
	 * until it is non-null, and an interrupted sleep is only logged before the wait continues.
	 */
	private void loadContacts() {
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("请稍等");
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		// 等待联系人列表加载完成
		while (app.getContacts() == null) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		contacts = app.getContacts();
		loadingDialog.dismiss();
		// sortedContacts shares its ContactInfo objects with contacts, because addInitials sets
		// their keys in place.
		sortedContacts = AddFriendActivity.addInitials(contacts);
		contactAdapter = new ContactsAdapter(this, this, sortedContacts);
		contactList.setAdapter(contactAdapter);
	}

	@Override
	public void start2() {

	}

	@Override
	public boolean isRunning() {
		return selecting;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_addfriend);
		comparator = new PinyinSortComparator();
		dbHelper = new VipNumberDbHelper(this);
		// Set before loading, so the busy flag also covers the wait for contacts; onDestroy resets
		// it.
		app.setBusy(true);
		initViews();
		// Must follow initViews, because it sets the adapter on contactList, which initViews looks
		// up.
		loadContacts();
		new FriendSearchThread(this).start();
		sideGuideBar.setOnTouchingLetterChangedListener(new AddFriendLetterListener(this));
		contactList.setOnItemClickListener(new AddFriendItemClickListener(this));
		// Replaces the PhoneSelectClickListener that initViews set on backButton, since a view
		// keeps only one click listener.
		backButton.setOnClickListener(new AddFriendCloseClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		active = false;
		app.setBusy(false);
	}
}
