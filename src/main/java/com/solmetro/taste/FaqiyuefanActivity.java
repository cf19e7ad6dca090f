/*
 * Collects a date, time, head count, remark and title into a ViewState. onCreate picks the mode:
 * with no profile info on the application it makes a new ViewState and Progress and may start
 * loading friends; otherwise it edits the stored ViewState and parses its label and tag back into
 * the pickers. buildForm writes the picker and field values back into that object and adds
 * creation-only data for new forms. The store choice comes back through onActivityResult and the
 * app's map config, which onDestroy clears.
 */
package com.solmetro.taste;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.solmetro.receiver.SyncTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Form for creating a new `ViewState`, or for editing the one held in `app.getProfileInfo()`.
 */
public class FaqiyuefanActivity extends Activity implements SyncTask
{
	RelativeLayout titleLayout;
	private ImageButton backButton;
	private Button submitButton;
	private DatePicker datePicker;
	private TimePicker timePicker;
	private EditText remarkEdit, peopleCountEdit, storeNameEdit;
	EditText luckEdit;
	private EditText titleEdit;
	PopupWindow popupWindow;
	View contentView;

	private boolean checked = false;

	TextView optionsText;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题栏
		this.setContentView(R.layout.activity_faqiyuefan);
		
		// `formType` 0 hides the store name field and later uses the store name the venue page put
		// on the app. `formType` 1 shows the store field and uses its text. A missing intent or
		// extra means 0.
		Intent intent = getIntent();
		if (intent == null)
			formType = 0;
		else
			formType = intent.getIntExtra("formType", 0);

		datePicker = (DatePicker) findViewById(R.id.dp_faqiriqi);
		datePicker.setCalendarViewShown(false);
		timePicker = (TimePicker) findViewById(R.id.tp_faqishijian);

		titleLayout = (RelativeLayout) findViewById(R.id.rl_faqititle);

		submitButton = (Button) findViewById(R.id.bt_faqi);
		peopleCountEdit = (EditText) findViewById(R.id.et_faqirenshu);
		remarkEdit = (EditText) findViewById(R.id.et_faqibz);
		storeNameEdit = (EditText) findViewById(R.id.et_faqidianming);
		backButton = (ImageButton) findViewById(R.id.ib_faqifanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		optionsText = (TextView) findViewById(R.id.tv_faqixuanxiang);
		titleEdit = (EditText) findViewById(R.id.et_faqititle);
		luckEdit = (EditText) findViewById(R.id.et_faqicaicaiwoshishui);

		optionsText.setOnClickListener(new ShowPopupClickListener(this));
		backButton.setOnClickListener(new FaqiyuefanBackClickListener(this));

		if(formType == 0)
			storeNameEdit.setVisibility(View.GONE);
		else if(formType == 1)
			storeNameEdit.setVisibility(View.VISIBLE);

		storeNameEdit.setOnClickListener(new StoreSelectClickListener(this));

		timePicker.setIs24HourView(true);

		if (app.getProfileInfo() == null)
		{
			isEditMode = false;
			form = new com.solmetro.classes.ViewState();
			contactInfo = new com.solmetro.classes.Progress();

			// The background load starts only when the list is empty, and `foods` is read right
			// after starting it, not after it finishes.
			if (app.getFriendList().size() == 0)
			{
				new LoadFriendsThread(this).start();
			}
			
			foods  = app.getFriendList();
		}
		else
		{
			isEditMode = true;
			form = app.getProfileInfo();
			foods  = app.getFriendList();

			// The label is split on its first two hyphens as year-month-day. DatePicker months are
			// zero-based, so a stored month of 12 becomes 11. A label with fewer than two hyphens
			// makes indexOf return -1 and substring throw.
			String date = form.getLabel();
			String year = date.substring(0, date.indexOf("-"));
			String monthDay = date.substring(date.indexOf("-") + 1, date.length());
			String month = monthDay.substring(0, monthDay.indexOf("-"));
			String day = monthDay.substring(monthDay.indexOf("-") + 1, monthDay.length());
			datePicker.init(Integer.valueOf(year), Integer.valueOf(month) - 1,
					Integer.valueOf(day), null);

			// The tag needs at least two colons: the hour comes before the first and the minute
			// between the first and second, and seconds are dropped.
			String time = form.getTag();
			String hour = time.substring(0, time.indexOf(":"));
			String minute = time.substring(time.indexOf(":") + 1, time.length());
			minute = minute.substring(0, minute.indexOf(":"));
			timePicker.setCurrentHour(Integer.valueOf(hour));
			timePicker.setCurrentMinute(Integer.valueOf(minute));
			
			remarkEdit.setText(form.getHint());
			peopleCountEdit.setText(String.valueOf(form.getOffset()));
		}

		submitButton.setOnClickListener(new RefreshFriendsClickListener(this));
	}

	public void buildForm()
	{
		// Only a new form gets index 0, creation timestamps from the device clock, the user id,
		// store name, coordinates, contact state and level, title and map-config type. An edited
		// form keeps the values it already had.
		if (!isEditMode)
		{
			form.setIndex(0);
			
			java.text.SimpleDateFormat   formatter   =   new   java.text.SimpleDateFormat   ("yyyy-MM-dd");
			String dateString = formatter.format(new java.util.Date()); 
			form.setPrefix(dateString);
			
			formatter   =   new   java.text.SimpleDateFormat   ("HH:mm:ss");
			dateString = formatter.format(new java.util.Date()); 
			form.setSuffix(dateString);
			
			form.setTotal(app.getUserId());
			if(formType == 0)
				form.setDesc(app.getStoreName());
			else if(formType == 1)
				form.setDesc(storeNameEdit.getText().toString());
			form.setNote(String.valueOf(app.getLatitude()));
			form.setSummary(String.valueOf(app.getLongitude()));

			form.setColumns(contactInfo.getState());
			form.setMisses(contactInfo.getLevel());
			form.setCode(titleEdit.getText().toString());
			form.setWidth(app.getMapConfig().getType());
		}
		
		// The count field must hold an integer; empty or other text makes Integer.valueOf throw
		// NumberFormatException before any later field is written.
		form.setOffset(Integer.valueOf(peopleCountEdit.getText().toString()));
		
		// getMonth is zero-based, hence the +1. Parts are not zero-padded, and the hyphen split in
		// onCreate reads them back either way.
		String day = String.valueOf(datePicker.getYear()) + "-"
				+ String.valueOf(datePicker.getMonth() + 1) + "-"
				+ String.valueOf(datePicker.getDayOfMonth());
		form.setLabel(day);

		// Seconds are always written as 00, so the parse in onCreate, which stops at the second
		// colon, round-trips hour and minute.
		String time = String.valueOf(timePicker.getCurrentHour()) + ":"
				+ String.valueOf(timePicker.getCurrentMinute()) + ":" + "00";
		form.setTag(time);

		form.setHint(remarkEdit.getText().toString());
		// These three are set on every build, in edit mode too, overwriting what the edited form
		// held.
		form.setFlags(0);

		form.setRank(0);
		form.setScore(1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.faqiyuefan, menu);
		return true;
	}

	List foods;
	ViewPager viewPager;
	com.solmetro.classes.Progress contactInfo;
	com.solmetro.classes.ViewState form;
	boolean isEditMode;
	private int formType = 0;


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request 1 with RESULT_OK copies the store name from the app's map config; other results
		// leave the field unchanged.
		if(requestCode == 1 && resultCode == RESULT_OK){
			storeNameEdit.setText(app.getMapConfig().getStoreName());
		}
	}

	int pageIndex = 0;
	GoodTasteApplication app;

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Clears the map config shared through the application, which both buildForm and
		// onActivityResult read while this form is open.
		app.setMapConfig((StoreInfo)null);
	}
	@Override
	public boolean isRunning()
	{
		return checked;
	}

	@Override
	public void start2()
	{
		
	}
}
