/*
 * Collects a booking: contact name, phone, remark, party size, a date and time, and a choice
 * between two gender buttons, with clicks handled by YudingClickListener. Party size and time are
 * picked in dialogs whose listeners write back into this activity's fields and views. onCreate
 * adds the activity to the application's activity stack and starts SeatLoadTask; onDestroy removes
 * it from that stack. A time passed in with the intent fixes the date field so it can't be
 * changed.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.receiver.SyncTask;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Booking form. validateAndFill copies the inputs into the shared AppActivityManager, which onDestroy
 * clears.
 */
public class Yuding extends Activity implements SyncTask {

	/**
	 * Reported by isRunning; starts false.
	 */
	private boolean submitted = false;

	@Override
	public void start2() {
	}

	@Override
	public boolean isRunning() {
		return this.submitted;
	}

	TextView peopleCountView, dateView;
	private TextView timeView;

	private EditText nameInput, phoneInput, remarkInput;

	private TextView reserveView;

	private ImageButton backButton;
	private RelativeLayout submitLayout;

	private YudingClickListener clickListener;
	/**
	 * dateTimeFormat must match the text shown in dateView, since showTimePicker parses that text
	 * with it.
	 */
	public static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	com.solmetro.timewheel.TimeWheelPicker timePicker;
	/**
	 * Parallel arrays: the label at index i corresponds to peopleCounts[i], so the last label maps
	 * to 8.
	 */
	private String[] peopleOptions = { "1人", "2人", "3人", "4人", "5人", "6人", "7人", "8人以上" };
	int[] peopleCounts = { 1, 2, 3, 4, 5, 6, 7, 8 };
	int selectedIndex = 0;

	private AppActivityManager orderSubmitter;
	CaiInfo bookingRequest;
	GoodTasteApplication app;
	com.solmetro.classes.PagedListState reserveInfo;
	boolean isLoading = false;

	private void initViews() {
		this.clickListener = new YudingClickListener(this);

		this.peopleCountView = (TextView) findViewById(R.id.tv_yudingrenshu);
		this.backButton = (ImageButton) findViewById(R.id.ib_yudingfanhui);
		GoodTasteApplication.applyButtonStyle(this.backButton);
		this.reserveView = (TextView) findViewById(R.id.tv_yudingbaofang);
		this.submitLayout = (RelativeLayout) findViewById(R.id.ib_yudingtijiao);
		this.dateView = (TextView) findViewById(R.id.tv_yudingriqi);
		this.timeView = (TextView) findViewById(R.id.tv_yudingshijian);

		this.nameInput = (EditText) findViewById(R.id.et_yudinglianxiren);
		this.phoneInput = (EditText) findViewById(R.id.et_yudingpeopletel);
		this.remarkInput = (EditText) findViewById(R.id.et_yudingliuyan);
		this.gentlemanButton = (TextView) findViewById(R.id.yuding_gentleman);
		this.ladyButton = (TextView) findViewById(R.id.yuding_lady);

		this.peopleCountView.setHintTextColor(Color.parseColor("#bdbdbd"));
		this.dateView.setHintTextColor(Color.parseColor("#bdbdbd"));
		this.nameInput.setHintTextColor(Color.parseColor("#bdbdbd"));
		this.phoneInput.setHintTextColor(Color.parseColor("#bdbdbd"));
		this.remarkInput.setHintTextColor(Color.parseColor("#bdbdbd"));
		this.timeView.setText("");
		// The phone field is prefilled from the stored user phone; onCreate loads the user info
		// first when that value is empty.
		this.phoneInput.setText(this.app.getUserTel());
		// a time handed in by the caller is fixed and cannot be changed
		if (this.preselectedTime != null && !this.preselectedTime.equals("")) {
			this.dateView.setText(this.preselectedTime);
			this.dateView.setOnClickListener(null);
		} else {
			this.dateView.setOnClickListener(clickListener);
		}
		this.submitLayout.setOnClickListener(clickListener);
		this.backButton.setOnClickListener(clickListener);
		this.gentlemanButton.setOnClickListener(clickListener);
		this.ladyButton.setOnClickListener(clickListener);
	}

	/**
	 * The dialog always opens with the first option checked, whatever was chosen before;
	 * PeopleCountDialogListener handles the choice.
	 */
	final void showPeopleDialog() {
		new AlertDialog.Builder(this).setTitle("请选择人数").setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(peopleOptions, 0, new PeopleCountDialogListener(this))
				.setNegativeButton("取消", null).show();
	}

	private String preselectedTime = "";
	int peopleNumber = 0;

	/**
	 * Checks the trimmed name, then the trimmed phone, then the date text; the first failure shows
	 * a toast and returns false, and nothing is copied. The remark is written twice: an empty
	 * remark is finally replaced by a fixed placeholder string.
	 */
	public boolean validateAndFill() {
		if (this.nameInput.getText().toString().trim().equals("")) {
			Toast.makeText(this, "请输入联系人名称", 1000).show();
			return false;
		} else if (this.phoneInput.getText().toString().trim().equals("")) {
			Toast.makeText(this, "请输入联系人电话", 1000).show();
			return false;
		} else if (this.dateView.getText().toString().equals("")) {
			Toast.makeText(this, "请选择时间", 1000).show();
			return false;
		}

		this.orderSubmitter.setStreet(this.nameInput.getText().toString());
		this.orderSubmitter.setZone(this.remarkInput.getText().toString());
		this.orderSubmitter.setTotal(this.peopleNumber);
		this.orderSubmitter.setCountry(this.phoneInput.getText().toString());
		this.orderSubmitter.setSettings(this.bookingRequest);
		this.orderSubmitter.setCity(this.dateView.getText().toString());
		if (this.remarkInput.getText().toString().equals(""))

		{
			this.orderSubmitter.setZone("空");
		} else {
			this.orderSubmitter.setZone(this.remarkInput.getText().toString());
		}

		return true;
	}

	SiteInfoDialog recordHolder;

	/**
	 * Starts the picker at the current time when dateView still shows the placeholder text.
	 * Otherwise it parses dateView with the "yyyy-MM-dd HH:mm" pattern; text that doesn't match
	 * leaves the calendar at now. The month passed on is the zero-based Calendar month.
	 */
	public void showTimePicker() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View timepickerview = inflater.inflate(R.layout.timepicker, null);
		com.solmetro.timewheel.TimeWheelConfig configuration = new com.solmetro.timewheel.TimeWheelConfig(this);
		timePicker = new com.solmetro.timewheel.TimeWheelPicker(timepickerview, true);
		timePicker.screenHeight = (configuration.getScreenHeight());
		if (this.dateView.getText().toString().equals("选择时间")) {
			Calendar calendar = Calendar.getInstance();

			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			timePicker.setDateTime(year, month, day, hour, minute);
		} else {
			String currentDate = this.dateView.getText().toString();
			Calendar calendar = Calendar.getInstance();

			if (com.solmetro.timewheel.DateUtil.isValidDate(currentDate, "yyyy-MM-dd HH:mm"))
			{
				try {
					calendar.setTime(dateTimeFormat.parse(currentDate));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			timePicker.setDateTime(year, month, day, hour, minute);
		}
		new AlertDialog.Builder(this).setTitle("选择时间").setView(timepickerview)
				.setPositiveButton("确定", new AddressDialogListener(this))
				.setNegativeButton("取消", new NoOpDialogListener(this)).show();
	}

	TextView gentlemanButton, ladyButton;

	/**
	 * preselectedTime is read before initViews because initViews uses it to decide whether the
	 * date field is clickable, and user info is loaded before initViews so the phone field can be
	 * prefilled.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.app = (GoodTasteApplication) this.getApplication();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_yuding);
		this.app.setTakeaway(false);
		this.preselectedTime = this.getIntent().getStringExtra("key_time");
		this.app.getActivityStack().add(this);
		if ("".equals(this.app.getUserTel()))
			this.app.loadUserInfo();
		this.initViews();
		// orderSubmitter is fetched after initViews; only validateAndFill uses it, and onDestroy
		// clears it.
		this.orderSubmitter = AppActivityManager.getInstance();
		// The booking request is built from the type of the application's current map config.
		this.bookingRequest = new CaiInfo(this.app.getMapConfig().getType());
		new SeatLoadTask(this).execute(new Integer[0]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.app.getActivityStack().remove(this);
		this.orderSubmitter.clearInstance();
	}

}
