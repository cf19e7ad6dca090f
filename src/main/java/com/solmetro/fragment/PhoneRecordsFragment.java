/*
 * Shows the phone's call log with a dial pad and a contact search that matches typed digits
 * anywhere inside contact numbers. onCreateView waits until the application has contacts and
 * flattens them into one entry per number. It then looks up the views, binds every keypad key to
 * one shared DialpadClickListener and starts RecordsLoadTask. loadCallLog reads the system call
 * log into callRecords, sorted by CallTimeComparator, and filterContacts rebuilds searchResults
 * from numberInput for the ContactAdapter. start2 and isRunning let a sync caller start
 * RecordLoadThread, and refreshPending stays true until messageHandler handles a message.
 */
package com.solmetro.fragment;

import android.app.ActionBar;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.taste.ContactInfo;
import com.solmetro.taste.GoodTasteApplication;
import com.solmetro.taste.GoodTasteMainActivity;
import com.solmetro.taste.PfMessage;
import com.solmetro.taste.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class PhoneRecordsFragment extends Fragment implements com.solmetro.receiver.SyncTask {

	/**
	 * Set in onCreateView and fetched again in onResume if it is still null.
	 */
	GoodTasteApplication app;
	/**
	 * Created with the fragment, so it is bound to the looper of the constructing thread; its
	 * handleMessage writes to timeLabel and clears refreshPending.
	 */
	Handler messageHandler = new RemainingTimeHandler(this);
	/**
	 * Belongs to the main activity's layout (its leftTimeText), not to rootView.
	 */
	TextView timeLabel;

	View rootView;
	private ListView contactList;
	LinearLayout callKeyLayout;
	TextView numberInput;
	ListView callLogList;

	/********************** 数字键盘开始 *****************************************/
	private ImageView downButton, callButton, deleteButton;

	private TextView oneKey, twoKey, threeKey, fourKey, fiveKey, sixKey, sevenKey, eightKey, nineKey, zeroKey,
			starKey;
	private Button poundKey;

	private LinearLayout keyOneLayout, keyTwoLayout, keyThreeLayout, keyFourLayout, keyFiveLayout, keySixLayout,
			keySevenLayout, keyEightLayout, keyNineLayout, keyZeroLayout;

	private TextView letterTwo, letterThree, letterFour, letterFive, letterSix, letterSeven, letterEight, letterNine,
			letterZero;

	ImageView quickCallButton, soundButton;

	/************************ 数字键盘结束 *****************************************/

	boolean refreshPending = false;

	boolean ready = false;
	/**
	 * One ContactInfo per phone number, with the name copied and the number, stripped of spaces,
	 * kept in label.
	 */
	private List contacts;
	DialpadClickListener dialpadListener;

	private GoodTasteMainActivity mainActivity;

	/**
	 * Polls app.getContacts() every 500 ms on the calling thread until it is non-null, so
	 * onCreateView does not return before contacts exist; an interrupt is printed and polling goes
	 * on.
	 */
	private void loadContacts() {
		searchResults = new ArrayList();
		contacts = new ArrayList();
		while (app.getContacts() == null) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// A contact with two numbers yields two entries, e.g. "138 0000 1111" becomes an entry
		// labelled "13800001111"; entries carry only name and label.
		for (ContactInfo contact : (List<ContactInfo>) app.getContacts()) {
			for (String number : (List<String>) contact.phoneNumbers) {
				ContactInfo clone = new ContactInfo();
				clone.name = contact.name;
				clone.label = number.replace(" ", "");
				contacts.add(clone);
			}
		}
	}

	/**
	 * Holds the same objects as contacts, so each filter pass overwrites their email, address and
	 * company fields.
	 */
	List searchResults;

	/**
	 * For each entry whose label contains the typed text, splits the label into the part before
	 * the match, the match and the part after, stored in email, address and company; e.g. label
	 * "13912345678" with input "234" gives stringPos 4, "1391", "234", remainingLen 7 and tail
	 * "5678".
	 */
	final void filterContacts() {
		String pattern = numberInput.getText().toString().trim();
		searchResults.clear();
		for (ContactInfo contact : (List<ContactInfo>) contacts) {
			int stringPos = contact.label.indexOf(pattern);
			if (stringPos >= 0) {
				String contactNumber = contact.label;
				String nameText = contactNumber.substring(0, stringPos);
				String numberText = pattern;
				int remainingLen;
				// Because indexOf found the pattern, remainingLen is the index just past the
				// match.
				if (stringPos + pattern.length() <= contactNumber.length()) {
					remainingLen = stringPos + pattern.length();
				} else {
					remainingLen = contactNumber.length();
				}
				String contactTail = "";
				// When the match ends the label, the tail stays empty.
				if (remainingLen
						< contactNumber.length()) {
					contactTail = contactNumber.substring(remainingLen);
				}
				contact.setEmail(nameText);
				contact.setAddress(numberText);
				contact.setCompany(contactTail);
				searchResults.add(contact);
			}
		}
		// An empty pattern matches every label, since indexOf("") is 0, so the results are cleared
		// afterwards and an empty input shows no contacts.
		if("".equals(pattern)) {
			searchResults.clear();
		}
		// Called even when nothing matched, so the list empties on screen.
		adapter.notifyDataSetChanged();
	}

	private ContactAdapter adapter;

	/**
	 * Order matters: dialpadListener must exist before bindKeypad attaches it, soundButton must be
	 * found before observeLayout, and the adapter is set before RecordsLoadTask starts. The input
	 * row and call log start visible, the keypad hidden.
	 */
	private void initViews() {

		dialpadListener = new DialpadClickListener(this);

		callLogList = (ListView) rootView.findViewById(R.id.lv_dianhuajilu);
		numberInput = (TextView) rootView.findViewById(R.id.et_dianhuajiluhaoma);
		quickCallButton = (ImageView) rootView.findViewById(R.id.et_QuickCall);
		soundButton = (ImageView) rootView.findViewById(R.id.tv_dianhuajiluyinchang);
		View inputLayer = rootView.findViewById(R.id.ll_dianhuajiluhaoma);
		callKeyLayout = (LinearLayout) rootView.findViewById(R.id.ll_callKey);
		contactList = (ListView) rootView.findViewById(R.id.lv_lianXiRen);

		timeLabel = ((GoodTasteMainActivity) getActivity()).leftTimeText;

		observeLayout();

		adapter = new ContactAdapter(this);
		contactList.setAdapter(adapter);
		inputLayer.setVisibility(View.VISIBLE);
		callLogList.setVisibility(View.VISIBLE);
		callKeyLayout.setVisibility(View.GONE);

		numberInput.setHintTextColor(Color.parseColor("#bdbdbd"));
		numberInput.addTextChangedListener(new NumberInputWatcher(this));
		bindKeypad();
		callLogList.setOnItemClickListener(new CallLogItemClickListener(this));
		HistoryClickListener historyClickListener = new HistoryClickListener(this);

		soundButton.setOnClickListener(historyClickListener);
		quickCallButton.setOnClickListener(historyClickListener);

		new RecordsLoadTask(this).execute();
	}

	/**
	 * Digits 0 to 9 are clickable through their surrounding layouts, not the digit TextViews;
	 * star, pound, down, delete and call get the same listener directly, and a long press on
	 * delete goes to ClearLongClickListener. The letter views are looked up but get no listener.
	 */
	private void bindKeypad() {

		keyOneLayout = (LinearLayout) rootView.findViewById(R.id.ll_one);
		keyTwoLayout = (LinearLayout) rootView.findViewById(R.id.ll_two);
		keyThreeLayout = (LinearLayout) rootView.findViewById(R.id.ll_three);
		keyFourLayout = (LinearLayout) rootView.findViewById(R.id.ll_four);
		keyFiveLayout = (LinearLayout) rootView.findViewById(R.id.ll_five);
		keySixLayout = (LinearLayout) rootView.findViewById(R.id.ll_six);
		keySevenLayout = (LinearLayout) rootView.findViewById(R.id.ll_seven);
		keyEightLayout = (LinearLayout) rootView.findViewById(R.id.ll_eight);
		keyNineLayout = (LinearLayout) rootView.findViewById(R.id.ll_nine);
		keyZeroLayout = (LinearLayout) rootView.findViewById(R.id.ll_zero);

		letterTwo = (TextView) rootView.findViewById(R.id.letter_two);
		letterThree = (TextView) rootView.findViewById(R.id.letter_three);
		letterFour = (TextView) rootView.findViewById(R.id.letter_four);
		letterFive = (TextView) rootView.findViewById(R.id.letter_five);
		letterSix = (TextView) rootView.findViewById(R.id.letter_six);
		letterSeven = (TextView) rootView.findViewById(R.id.letter_seven);
		letterEight = (TextView) rootView.findViewById(R.id.letter_eight);
		letterNine = (TextView) rootView.findViewById(R.id.letter_nine);
		letterZero = (TextView) rootView.findViewById(R.id.letter_zero);

		starKey = (TextView) rootView.findViewById(R.id.bt_Star1);
		poundKey = (Button) rootView.findViewById(R.id.bt_Well1);
		downButton = (ImageView) rootView.findViewById(R.id.bt_Down);

		oneKey = (TextView) rootView.findViewById(R.id.bt_one);
		twoKey = (TextView) rootView.findViewById(R.id.bt_two);
		threeKey = (TextView) rootView.findViewById(R.id.bt_three);
		fourKey = (TextView) rootView.findViewById(R.id.bt_four);
		fiveKey = (TextView) rootView.findViewById(R.id.bt_five);
		sixKey = (TextView) rootView.findViewById(R.id.bt_six);
		sevenKey = (TextView) rootView.findViewById(R.id.bt_seven);
		eightKey = (TextView) rootView.findViewById(R.id.bt_eight);
		nineKey = (TextView) rootView.findViewById(R.id.bt_nine);
		zeroKey = (TextView) rootView.findViewById(R.id.bt_zero);
		callButton = (ImageView) rootView.findViewById(R.id.bt_call);
		deleteButton = (ImageView) rootView.findViewById(R.id.bt_del);

		starKey.setOnClickListener(dialpadListener);
		poundKey.setOnClickListener(dialpadListener);
		downButton.setOnClickListener(dialpadListener);
		deleteButton.setOnClickListener(dialpadListener);

		callButton.setOnClickListener(dialpadListener);
		keyZeroLayout.setOnClickListener(dialpadListener);
		keyOneLayout.setOnClickListener(dialpadListener);
		keyTwoLayout.setOnClickListener(dialpadListener);
		keyThreeLayout.setOnClickListener(dialpadListener);
		keyFourLayout.setOnClickListener(dialpadListener);
		keyFiveLayout.setOnClickListener(dialpadListener);
		keySixLayout.setOnClickListener(dialpadListener);
		keySevenLayout.setOnClickListener(dialpadListener);
		keyEightLayout.setOnClickListener(dialpadListener);
		keyNineLayout.setOnClickListener(dialpadListener);

		deleteButton.setOnLongClickListener(new ClearLongClickListener(this));
	}

	/**
	 * Filled by loadCallLog, which appends and never clears, so each load adds to what is already
	 * there.
	 */
	List callRecords;

	/**
	 * 加载手机通话记录
	 */
	final void loadCallLog() {
		ContentResolver cr = getActivity().getContentResolver();
		// No projection, selection or sort order, so every column and row comes back in the
		// provider's default order.
		Cursor cursor = cr.query(CallLog.Calls.CONTENT_URI, null, null, null, null);

		try {
		// An empty log adds nothing and skips the sort.
		if (cursor.moveToFirst()) {
			String number;
			String name;
			Date date;
			// One formatter and one reference time per load, so every record's day count is
			// measured from the same moment.
			SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date currentDate = new Date();

			do {
				PfMessage record = new PfMessage();
				number = cursor.getString(cursor.getColumnIndex("number"));
				record.setNickname(number);
				name = cursor.getString(cursor.getColumnIndex("type"));
				// The type column is parsed as an int; any value other than incoming, outgoing or
				// missed gets the fourth label, and a non-numeric value throws
				// NumberFormatException.
				switch (Integer.parseInt(name)) {
				case CallLog.Calls.INCOMING_TYPE:
					name = "呼入";
					break;
				case CallLog.Calls.OUTGOING_TYPE:
					name = "呼出";
					break;
				case CallLog.Calls.MISSED_TYPE:
					name = "未接";
					break;
				default:
					name = "挂断";
					break;
				}
				// DATE holds milliseconds since the epoch, read as a string and parsed to a long.
				date = new Date(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE))));
				record.setCreateTime(date);
				record.setState(app.daysBetween(date, currentDate));

				String time = sfd.format(date);
				record.setAccount(time);
				// Contact name
				String cnName = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME));
				record.setContent(cnName);

				record.setLocation(name);

				String second = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION));
				// Rows with a null or empty number are dropped; "".equals(number) is false for
				// null, so the null check after it is still reached.
				if (!"".equals(number) && number != null) {
					callRecords.add(record);
				}
			} while (cursor.moveToNext());
			// Applies CallTimeComparator, so the newest call comes first.
			Collections.sort(callRecords, callTimeComparator);
		}
		} finally {
			// Closes the cursor even when parsing a row throws.
			cursor.close();
		}

	}

	Comparator callTimeComparator = new CallTimeComparator(this);

	@Override
	public void start2() {
		// The flag is set before the thread starts, so isRunning() reports true at once. The
		// thread's message clears it.
		refreshPending = true;
		new RecordLoadThread(this).start();
	}

	/**
	 * Stays true from start2 until messageHandler's next message.
	 */
	@Override
	public boolean isRunning() {
		return refreshPending;
	}

	/**
	 * Registers LayoutSizeListener on soundButton's view tree observer, so soundButton must
	 * already be looked up.
	 */
	void observeLayout() {
		final ViewTreeObserver vto = soundButton.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new LayoutSizeListener(this));
	}

	private int selectedIndex = 0;
	float lastY = 0;

	/**
	 * app is fetched before loadContacts, which needs it, and loadContacts runs before initViews
	 * so searchResults exists once the adapter and input are wired; the contact click listener is
	 * set afterwards because initViews finds contactList.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated without a parent, so the layout's own root params are dropped and fill-parent
		// params are set by hand.
		rootView = inflater.inflate(R.layout.phonerecords, null);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		rootView.setLayoutParams(lp);
		app = GoodTasteApplication.getInstance();

		mainActivity = (GoodTasteMainActivity) getActivity();

		loadContacts();
		initViews();
		contactList.setOnItemClickListener(new ContactItemClickListener(this));

		return rootView;
	}

	int pageIndex = 0;

	@Override
	public void onResume() {
		super.onResume();
		// Skips the work until onCreateView has built the views.
		if (numberInput != null) {
			if (app == null) {
				app = GoodTasteApplication.getInstance();
			}
			// Runs only when logged in with the call flag set, and clears the flag so the next
			// resume does not start another refresh.
			if (app.isLoggedIn() && app.isCallEnabled()) {
				start2();
				app.setCallEnabled(false);
				numberInput.setText("");
			}
		}

	}

}
