/*
 * Collects contact, time, remarks and delivery details for a takeaway order, then hands them to
 * the shared AppActivityManager singleton before submission. The activity adds itself to the
 * application's activity stack in onCreate and removes itself in onDestroy. validateAndFill checks
 * the form and copies it into the submitter. showTimePicker and showPayChoice open dialogs whose
 * listeners call back into this activity. A result of RESULT_OK for request code 100 starts a
 * SubmitOrderTask, and the submitting flag is what isRunning reports through SyncTask.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.receiver.SyncTask;
import com.solmetro.timewheel.DateUtil;
import com.solmetro.timewheel.TimeWheelPicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class TakeAwayInfoActivity extends Activity implements SyncTask {

	private RelativeLayout submitLayout;
	private ImageButton backButton;
	AppActivityManager orderSubmitter;// 提交订单的管理器,是单例模式.
	TextView peopleCountText;
	TextView dateText;
	private CaiInfo deliveryInfo;
	GoodTasteApplication app;
	private ReservationClickListener clickListener;
	TimeWheelPicker timeWheel;
	private TextView timeText;
	private EditText contactNameEdit;
	private EditText contactPhoneEdit;
	private EditText remarksEdit;
	ContentDialog payment;
	TextView genderMaleText;
	TextView genderFemaleText;
	ProgressDialog progressDialog;
	private Handler handler; // 提交完后的返回结果
	/**
	 * With the default locale, text such as "12:30" does not match this pattern.
	 */
	List timeSlots;
	private boolean submitting = false;

	// 格式化日期
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	// 订餐人数
	int peopleCount = 0;

	private Map extras = null;

	private void initViews() {
		clickListener = new ReservationClickListener(this);
		peopleCountText = (TextView) findViewById(R.id.tv_yudingrenshu);

		backButton = (ImageButton) findViewById(R.id.ib_yudingfanhui);
		
		GoodTasteApplication.applyButtonStyle(backButton);
		
		submitLayout = (RelativeLayout) findViewById(R.id.ib_yudingtijiao);
		dateText = (TextView) findViewById(R.id.tv_yudingriqi);
		timeText = (TextView) findViewById(R.id.tv_yudingshijian);
		contactNameEdit = (EditText) findViewById(R.id.et_yudinglianxiren);
		contactPhoneEdit = (EditText) findViewById(R.id.et_yudingpeopletel);
		remarksEdit = (EditText) findViewById(R.id.et_yudingliuyan);
		
		// 男 , 女
		genderMaleText = (TextView) findViewById(R.id.yuding_gentleman);
		genderFemaleText = (TextView) findViewById(R.id.yuding_lady);

		peopleCountText.setHintTextColor(Color.parseColor("#bdbdbd"));
		dateText.setHintTextColor(Color.parseColor("#bdbdbd"));
		contactNameEdit.setHintTextColor(Color.parseColor("#bdbdbd"));
		contactPhoneEdit.setHintTextColor(Color.parseColor("#bdbdbd"));
		remarksEdit.setHintTextColor(Color.parseColor("#bdbdbd"));

		timeText.setText("");
		// The phone field starts with the account's number, but the user can still edit it.
		contactPhoneEdit.setText(app.getUserTel());

		// peopleCountText shows the address from the profile cache, and onResume may later replace
		// it. validateAndFill treats an empty value here as a missing delivery address.
		peopleCountText.setText(app.getProfileCache().getAddress());
		submitLayout.setOnClickListener(clickListener);
		dateText.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		// 男 , 女
		genderMaleText.setOnClickListener(clickListener);
		genderFemaleText.setOnClickListener(clickListener);
	}

	/**
	 * 支付方式选择
	 */
	final void showPayChoice() {
		// Item 0, online payment, is selected when the dialog opens. Cancel has no listener, so it
		// only closes the dialog.
		new AlertDialog.Builder(this)
				.setTitle("请选择支付方式")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(new String[] { "在线支付", "货到付款" }, 0,
						new PayModeDialogListener(this))
				.setNegativeButton("取消", null).show();
	}

	@Override
	public void start2() {

	}

	@Override
	public boolean isRunning() {
		return submitting;
	}

	/**
	 * The checks run in a fixed order and stop at the first failure: name, phone, time, then
	 * address. The user sees only one toast per attempt, and nothing is written to orderSubmitter
	 * unless every check passes. The method returns true only in that case.
	 */
	public boolean validateAndFill() {
		boolean validate = false;

		String tips = null; // 验证订单信息表达

		if (contactNameEdit.getText().toString().trim().equals("")) {
			tips = "请输入联系人名称";
			Toast.makeText(this, tips, 1000).show();
		} else if (contactPhoneEdit.getText().toString().trim().equals("")) {
			tips = "请输入联系人电话";
			Toast.makeText(this, tips, 1000).show();
		} else if (dateText.getText().toString().equals("")) {
			tips = "请选择时间";

			Toast.makeText(this, tips, 1000).show();

		} else if ("".equals(peopleCountText.getText().toString())) {
			tips = "请选择收货地址";

			Toast.makeText(this, tips, 1000).show();
		} else {

			// The values go into differently named setters: the contact name becomes the street,
			// the phone the country and the chosen time the city.
			orderSubmitter.setStreet(contactNameEdit.getText().toString());
			orderSubmitter.setZone(remarksEdit.getText().toString());
			orderSubmitter.setTotal(peopleCount);
			orderSubmitter.setCountry(contactPhoneEdit.getText().toString());
			orderSubmitter.setSettings(deliveryInfo);
			orderSubmitter.setCity(dateText.getText().toString());
			// If the remarks are blank, "空" (empty) is stored instead of an empty string, and this
			// replaces the zone value set a few lines above.
			if (remarksEdit.getText().toString().equals("")) {
				orderSubmitter.setZone("空");
			} else {
				orderSubmitter.setZone(remarksEdit.getText().toString());
			}
			validate = true;
		}
		return validate;
	}

	/**
	 * 显示时间选择器
	 */
	public void showTimePicker() {

		View timepickerview = LayoutInflater.from(this).inflate(
				R.layout.timepicker, null);
		com.solmetro.timewheel.TimeWheelConfig timeWheelConfig = new com.solmetro.timewheel.TimeWheelConfig(
				this);
		timeWheel = new TimeWheelPicker(timepickerview, true);
		timeWheel.screenHeight = timeWheelConfig.getScreenHeight();
		// When the text is still the "选择时间" prompt, the wheel starts at the current time.
		if (dateText.getText().toString().equals("选择时间")) {
			Calendar calendar = Calendar.getInstance();

			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DATE);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int min = calendar.get(Calendar.MINUTE);
			timeWheel.setDateTime(year, month, day, hour, min);
		} else {

			String order = dateText.getText().toString();
			Calendar calendar = Calendar.getInstance();

			// If the text does not fit the pattern, the calendar keeps the current time. A
			// ParseException is only printed, so the wheel still opens.
			if (DateUtil.isValidDate(order, "yyyy-MM-dd HH:mm")) {
				try {
					calendar.setTime(dateFormat.parse(order));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DATE);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int min = calendar.get(Calendar.MINUTE);
			timeWheel.setDateTime(year, month, day, hour, min);
		}
		new AlertDialog.Builder(this)
		.setTitle("选择时间")
		.setView(timepickerview)
		.setPositiveButton("确定", new DateSelectListener(this))
		.setNegativeButton("取消",
				new CancelClickListener(this)).show();
	}

	// 支付状态回调
	// 转到订单列表页面
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 100 with RESULT_OK means the started activity reported success, and only
		// then is the order submitted, with "1" passed to the task.
		case 100:
			if (resultCode == Activity.RESULT_OK) {
				new SubmitOrderTask(TakeAwayInfoActivity.this,
						"1").execute();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_takeawayinfo);
		app = (GoodTasteApplication) getApplication();
		// This must be balanced by the remove in onDestroy, or the stack keeps a reference to the
		// finished activity.
		app.getActivityStack().add(this);
		// initViews reads app, so app must be assigned first. The handler, submitter and delivery
		// info are created after the views exist.
		initViews();
		handler = new LoadResultHandler(this);
		orderSubmitter = AppActivityManager.getInstance();
		// deliveryInfo is built from the type of the map config that is current when the activity
		// opens.
		deliveryInfo = new CaiInfo(app.getMapConfig().getType());
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.getActivityStack().remove(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// When this screen comes back into view, for example after the user picks an address
		// elsewhere, the reply info's label replaces the profile address.
		if (app.getReplyInfo() != null) {
			peopleCountText.setText(app.getReplyInfo().getLabel());
		}
	}
}
