package com.solmetro.taste;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 网络电话界面（MainActivity 的 tabItem5）：拨号键盘、通话记录和按号码过滤的联系人，标题显示剩余通话时间。
 * The same screen as com.solmetro.fragment.PhoneRecordsFragment, as an Activity.
 */
public class NetPhoneCallActivity extends Activity implements SyncTask {

	static Context instance;

	GoodTasteApplication app;
	Handler handler = new RemainingTimeHandler(this);
	TextView leftTimeText;

	TextView numberInput;
	ListView callLogList;
	LinearLayout callKeyLayout;
	ImageView hideButton, quickCallButton;
	private ListView contactList;
	private ContactAdapter2 adapter;

	List callRecords;
	List filteredContacts;
	private List contacts;

	// 输入框字号（像素）和上次输入的长度，由 NumberInputWatcher 维护
	float scrollOffset = 0;
	int scrollPosition = 0;
	// 删除键按下后置为 true，输入框字号可放大一次
	boolean searching = false;

	private boolean loading = false;

	Comparator callRecordComparator = new CallRecordComparator(this);

	/**
	 * 把应用的联系人按号码展开，每个号码一条（去掉空格），号码放在 label 中。
	 */
	private void loadContacts() {
		filteredContacts = new ArrayList();
		contacts = new ArrayList();
		// 联系人由应用启动时的线程加载，未加载完时等待
		while (app.getContacts() == null) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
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
	 * 按输入的号码过滤联系人：号码分成匹配前、匹配部分和匹配后三段，存入 email、address、company，
	 * 由 ContactAdapter2 分三段显示。输入为空时不显示联系人。
	 */
	final void filterContacts() {
		String pattern = numberInput.getText().toString().trim();
		filteredContacts.clear();
		if (!"".equals(pattern)) {
			for (ContactInfo contact : (List<ContactInfo>) contacts) {
				int pos = contact.label.indexOf(pattern);
				if (pos >= 0) {
					contact.setEmail(contact.label.substring(0, pos));
					contact.setAddress(pattern);
					contact.setCompany(contact.label.substring(pos + pattern.length()));
					filteredContacts.add(contact);
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 加载手机通话记录到 callRecords（调用前 callRecords 须已是列表），最新的在前。
	 */
	final void loadCallLog() {
		ContentResolver cr = getContentResolver();
		Cursor cursor = cr.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
		if (cursor.moveToFirst()) {
			SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date currentDate = new Date();
			do {
				PfMessage record = new PfMessage();
				String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
				record.setNickname(number);
				String type;
				switch (cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE))) {
				case CallLog.Calls.INCOMING_TYPE:
					type = "呼入";
					break;
				case CallLog.Calls.OUTGOING_TYPE:
					type = "呼出";
					break;
				case CallLog.Calls.MISSED_TYPE:
					type = "未接";
					break;
				default:
					type = "挂断";
					break;
				}
				Date date = new Date(cursor.getLong(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)));
				record.setCreateTime(date);
				// 0 今天，1 昨天
				record.setState(app.daysBetween(date, currentDate));
				record.setAccount(sfd.format(date));
				record.setContent(cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)));
				record.setLocation(type);
				if (number != null && !"".equals(number)) {
					callRecords.add(record);
				}
			} while (cursor.moveToNext());
			Collections.sort(callRecords, callRecordComparator);
		}
		cursor.close();
	}

	private void initViews() {
		leftTimeText = (TextView) findViewById(R.id.tv_netphone_lefttime);
		callLogList = (ListView) findViewById(R.id.lv_dianhuajilu);
		numberInput = (TextView) findViewById(R.id.et_dianhuajiluhaoma);
		hideButton = (ImageView) findViewById(R.id.tv_dianhuajiluyinchang);
		quickCallButton = (ImageView) findViewById(R.id.et_QuickCall);
		callKeyLayout = (LinearLayout) findViewById(R.id.ll_callKey);
		contactList = (ListView) findViewById(R.id.lv_lianXiRen);

		hideButton.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener3(this));

		adapter = new ContactAdapter2(this);
		contactList.setAdapter(adapter);
		contactList.setOnItemClickListener(new DialItemClickListener(this));

		// 开始时显示通话记录，隐藏键盘
		findViewById(R.id.ll_dianhuajiluhaoma).setVisibility(View.VISIBLE);
		callLogList.setVisibility(View.VISIBLE);
		callKeyLayout.setVisibility(View.GONE);

		numberInput.setHintTextColor(Color.parseColor("#bdbdbd"));
		numberInput.addTextChangedListener(new NumberInputWatcher(this));

		DialpadClickListener dialpadListener = new DialpadClickListener(this);
		findViewById(R.id.bt_one).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_two).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_three).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_four).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_five).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_six).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_seven).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_eight).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_nine).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_zero).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_Star1).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_Well1).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_Down).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_call).setOnClickListener(dialpadListener);
		findViewById(R.id.bt_del).setOnClickListener(dialpadListener);
		// 长按删除键清空输入
		findViewById(R.id.bt_del).setOnLongClickListener(new ClearInputListener(this));

		callLogList.setOnItemClickListener(new CallRecordClickListener(this));
		CallLogToggleListener toggleListener = new CallLogToggleListener(this);
		hideButton.setOnClickListener(toggleListener);
		quickCallButton.setOnClickListener(toggleListener);

		new LoadContactsTask(this).execute();
	}

	@Override
	public void start2() {
		loading = true;
		new LoadRecordThread(this).start();
	}

	@Override
	public boolean isRunning() {
		return loading;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_netphonecall);
		instance = this;
		app = (GoodTasteApplication) getApplication();
		loadContacts();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 每次回到本界面刷新剩余通话时间
		start2();
	}
}
