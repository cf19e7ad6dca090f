/*
 * Registration screen with two paths. The normal form checks phone, password, confirmation and
 * captcha, then hands them to RegisterTask. The one-key path, after the agreement box is ticked
 * and a dialog is confirmed, sends a text message through SmsManager. onCreate must call
 * setContentView before initViews, which finds every widget and wires most of them to one shared
 * RegisterClickListener. Many fields are package-private, so the helper listener, task and thread
 * classes built with this activity can read and change them. The delivery receiver registered
 * while sending is released in onDestroy.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solmetro.receiver.SyncTask;

import java.security.SecureRandom;
import java.util.List;

public class RegisterActivity extends Activity implements SyncTask
{
	private ImageButton backButton;
	private TextView registerTitle;
	TextView confirmButton;
	TextView quickRegisterButton;
	
	private TextView oneKeyRegisterButton;
	private TextView normalRegisterButton;
	
	private EditText accountEdit;
	private EditText passwordEdit;
	private EditText confirmPasswordEdit;
	EditText phoneEdit;
	EditText captchaEdit;
	private ToggleButton genderToggle;
	private RegisterClickListener clickListener;
	
	ProgressDialog progressDialog;
	ProgressDialog loadingDialog;
	
	TextView getCaptchaButton;
	Thread smsThread;
	Thread registerThread;
	GoodTasteApplication app;
	
	
	LinearLayout oneKeyRegisterLayout;
    /**
     * Expected captcha: submitRegister registers only when the typed captcha equals this string
     * exactly.
     */
    String captchaCode =""; 
    String smsDestination = "";       //收信方手机号码
    String smsContent; //信息内容
    String deviceId;//手机IMEI号
    
    boolean sendingFlag = false; //发送短信标识
	/**
	 * Cleared by initViews once the one-key layout has been hidden.
	 */
	boolean layoutReady = true;
	
	private String sendSuccessAction = "sendOK";
	/**
	 * Action shared by the delivery PendingIntent and the IntentFilter of sendReceiver, so
	 * delivery reports for messages sent here reach that receiver.
	 */
	private String deliveredSmsAction = "DELIVERED_SMS_ACTION";
	TextView gentlemanBookButton;
	TextView ladyBookButton;
	private TextView agreeText;
	private TextView oneKeyAgreeText;
	CheckBox agreeCheckBox;
	CheckBox oneKeyAgreeCheckBox;
	
	/**
	 * Null until sendCaptchaSms registers a receiver; onDestroy calls unregisterReceiver only when
	 * this is non-null, so a screen that never sent a message skips the call.
	 */
	private BroadcastReceiver sendReceiver;
	boolean isSending = false;
	/**
	 * Starts at 0; submitRegister stores it with app.setUserSex and sends it as the fourth
	 * RegisterTask argument.
	 */
	int genderType =0;
	private boolean isAgreed = false;
	
	UserInfo pendingTask = null;
	/**
	 * Looks up widgets from activity_register, so it must run after setContentView; a missing id
	 * would make the setter calls that follow throw.
	 */
	private void initViews()
	{
		clickListener = new RegisterClickListener(this);
		confirmButton = (TextView)findViewById(R.id.tv_zhucequeding);
		backButton = (ImageButton)findViewById(R.id.ib_zhucefanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		accountEdit = (EditText)findViewById(R.id.et_zhucezhanghao);
		passwordEdit = (EditText)findViewById(R.id.et_zhucemima);
		confirmPasswordEdit = (EditText)findViewById(R.id.et_zhucemimaqueren);
		phoneEdit = (EditText)findViewById(R.id.et_zhucedianhua);
		genderToggle = (ToggleButton)findViewById(R.id.tb_zhucenannv);
		captchaEdit = (EditText)findViewById(R.id.et_zhucewritecaptcha);
		getCaptchaButton = (TextView)findViewById(R.id.tv_zhucegetcaptcha);
		quickRegisterButton = (TextView)findViewById(R.id.tv_zhuceyijian);
		oneKeyRegisterLayout = (LinearLayout)findViewById(R.id.rl_onekeyregister);
		registerTitle = (TextView)findViewById(R.id.tv_registertitle);
		
		oneKeyRegisterButton = (TextView)findViewById(R.id.tv_onekeyregister);
		normalRegisterButton = (TextView)findViewById(R.id.tv_normalregister);
		gentlemanBookButton = (TextView)findViewById(R.id.yuding_gentleman);
		ladyBookButton = (TextView)findViewById(R.id.yuding_lady);
		agreeText = (TextView)findViewById(R.id.tv_agree);
		oneKeyAgreeText = (TextView)findViewById(R.id.tv_onekey_agree);
		agreeCheckBox = (CheckBox)findViewById(R.id.cb_agree);
		oneKeyAgreeCheckBox = (CheckBox)findViewById(R.id.cb_onekey_agree);
		
		accountEdit.setHintTextColor(Color.parseColor("#bdbdbd"));
		passwordEdit.setHintTextColor(Color.parseColor("#bdbdbd"));
		confirmPasswordEdit.setHintTextColor(Color.parseColor("#bdbdbd"));
		phoneEdit.setHintTextColor(Color.parseColor("#bdbdbd"));
		captchaEdit.setHintTextColor(Color.parseColor("#bdbdbd"));
		// The confirm button starts grey and unclickable.
		confirmButton.setTextColor(Color.rgb(0x99, 0x99, 0x99));
		confirmButton.setClickable(false);
		quickRegisterButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		getCaptchaButton.setOnClickListener(clickListener);
		oneKeyRegisterButton.setOnClickListener(clickListener);
		ladyBookButton.setOnClickListener(clickListener);
		gentlemanBookButton.setOnClickListener(clickListener);
		oneKeyRegisterLayout.setOnClickListener(clickListener);
		agreeText.setOnClickListener(clickListener);
		oneKeyAgreeText.setOnClickListener(clickListener);
		
		normalRegisterButton.requestFocus();
		
		// Opens on the normal form: the one-key layout is hidden and its toggle button is labelled
		// for quick registration.
		oneKeyRegisterLayout.setVisibility(View.GONE);
		 layoutReady = false;
		quickRegisterButton.setText("快捷注册");
	}
	
	/**
	 * Nothing is sent here: the positive button hands control to RegisterWaitClickListener and the
	 * negative one to RegisterDismissListener.
	 */
	private void showSendConfirmDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否发送短信完成注册？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",new RegisterWaitClickListener(this));
		builder.setNegativeButton("取消",new RegisterDismissListener(this));
		builder.create().show();
	}
	
	
	protected void sendCaptchaSms() 
	{
		SmsManager smsManager = SmsManager.getDefault();
		Intent sentIntent = new Intent();
		// The sent PendingIntent wraps an Intent with no action and request code 0; only the
		// delivery intent carries deliveredSmsAction.
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, sentIntent, 0);
		
		Intent deliveredIntent = new Intent(deliveredSmsAction);
		PendingIntent deliverPI = PendingIntent.getBroadcast(this, 0,deliveredIntent, 0);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		deviceId = telephonyManager.getDeviceId();
		// nextDouble gives a value in [0,1); dropping the dot from its string form gives text such
		// as "0123" from 0.123, keeping the leading zero.
		smsContent = String.valueOf(new SecureRandom().nextDouble()).replace(".", "");
		//发送短信息
		if(smsContent.length()>70)
		{
			List<String> divideContents = smsManager.divideMessage(smsContent);
			for(String text:divideContents)
			{
				smsManager.sendTextMessage(smsDestination, null, text, sentPI, deliverPI);
			}
		}
		else
		{
			smsManager.sendTextMessage(smsDestination, null, smsContent, sentPI, deliverPI);
		}
		// SmsWaitThread runs alongside with a reference to this activity, while SmsSentReceiver
		// hears only broadcasts for deliveredSmsAction.
		SmsWaitThread checkThread = new SmsWaitThread(this);
		checkThread.start();
		sendReceiver = new SmsSentReceiver(this);
		registerReceiver(sendReceiver, new IntentFilter(deliveredSmsAction));
	}
	
	/**
	 * Checks run in stages. The agreement box comes first. Empty-field checks follow, each
	 * replacing the hint of an empty field with a prompt. Only if none were empty do the format
	 * checks run, in a fixed order where the first failure shows a toast and stops. For example,
	 * with a phone filled in and password "abc12" typed twice, the length check (under 6) fails
	 * and the captchas are never compared. The account field is not checked; the phone number
	 * doubles as username.
	 */
	public void submitRegister() 
	{
		int errorFlag = 0;
		
		if(!agreeCheckBox.isChecked())
		{
					Toast.makeText(this, 
							         "请同意有友用户服务协议",
							        Toast.LENGTH_SHORT).show();
		}
		else
		{
		
			
		// All four empty checks run, so every empty field gets its prompt at once; errorFlag only
		// records that at least one failed.
		if("".equals(phoneEdit.getText().toString()))
		{
			phoneEdit.setHint("请填写电话号码!");
			errorFlag = 1;
		}
		if("".equals(passwordEdit.getText().toString()))
		{			
			passwordEdit.setHint("请填写密码!");
			errorFlag = 1;
		}
		if("".equals(confirmPasswordEdit.getText().toString()))
		{			
			confirmPasswordEdit.setHint("请填写密码确认!");
			errorFlag = 1;
		}
		if("".equals(captchaEdit.getText().toString()))
		{			
			captchaEdit.setHint("请填写验证码!");
			errorFlag = 1;
		}		
		if(errorFlag ==0)
		{
			if(ChatUtil.isValidPhoneNumber(phoneEdit.getText().toString())==false)
		    {
		    	Toast.makeText(RegisterActivity.this, 
		    			       "请输入正确的手机号码", 1000).show();  				
		    }
		    else if(passwordEdit.getText().toString().length()<6)
		    {
		    	Toast.makeText(RegisterActivity.this, 
		    			       "请输入正确的密码", 1000).show();  				
		    }
		    else if(!passwordEdit.getText().toString().equals(confirmPasswordEdit.getText().
		    							toString()))
		    {
		    	Toast.makeText(RegisterActivity.this, 				
		    				     "两次输入密码不一致", 1000).show();
		    }
		    else if(!captchaCode.equals(captchaEdit.getText().toString()))
		    {
		    	Toast.makeText(RegisterActivity.this, 
		    			      "验证码不正确", 1000).show();
		    }
		    else
		    {		
		    	// The app state is filled before the task starts, storing the phone as both
		    	// telephone and username.
		    	app.setUserTel(phoneEdit.getText().toString());
		    	app.setPassword(passwordEdit.getText().toString());
		    	app.setUsername(phoneEdit.getText().toString());
		    	app.setUserSex(genderType);
		    	RegisterTask registerTask = new RegisterTask(this);
				// RegisterTask receives phone, password, phone again and gender as strings, in
				// that order.
				registerTask.execute(new String[]{  				            
							  						phoneEdit.getText().toString(),
							  						passwordEdit.getText().toString(),
						                            phoneEdit.getText().toString(),
						                            String.valueOf(genderType),						                            
												 });
		    }
			
		}
		}
	}
	
	/**
	 * Uses the same agreement gate as submitRegister but reads the one-key checkbox; on success it
	 * only opens the send confirmation dialog.
	 */
	public void submitOneKeyRegister()
	{
		if(!oneKeyAgreeCheckBox.isChecked())
		{
			Toast.makeText(this, 
					       "请同意有友用户服务协议",
					       Toast.LENGTH_SHORT).show();
		}
		else
		{
		showSendConfirmDialog();	
		}
	}
	
	
	@Override
	public void start2()
	{
		
	}

	/**
	 * Reports isAgreed, which starts false, as this activity's SyncTask running state.
	 */
	@Override
	public boolean isRunning()
	{
		return isAgreed;
	}

	/**
	 * Request codes 100 and 101 both set RESULT_OK and finish, closing registration. For 101,
	 * values from app.getUserInfo() are first copied into the app's stored login fields and saved
	 * with saveUserPrefs. Any other code is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		if(requestCode == 100)
		{
			
			setResult(RESULT_OK);
			finish();
		}
		if(requestCode == 101)
		{
			
			app.setUsername(app.getUserInfo().getPhone());
			app.setUserTel(app.getUserInfo().getPhone());
			app.setPassword(app.getUserInfo().getUserName());
			app.setUserSex(app.getUserInfo().getAge());
			app.saveUserPrefs();			
			setResult(RESULT_OK);
			finish();
		}
	}
	
	/**
	 * Created when the activity object is built, before onCreate runs.
	 */
	Handler handler = new RegisterHandler(this);
	/**
	 * requestWindowFeature has to precede setContentView, which in turn must precede initViews.
	 * The agreement dialog is only built here and kept in agreementDialogBuilder: accepting goes
	 * to RegisterDialogClickListener, and cancel has no listener, so it just closes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication)this.getApplication();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register);		
		initViews();
		
		agreementDialogBuilder = new AlertDialog.Builder(this)
        .setTitle("有友用户服务协议")
        .setMessage(getResources().getString(R.string.agree_txt))
		.setPositiveButton("同意", new RegisterDialogClickListener(this))
		.setNegativeButton("取消", null);
		
		captchaEdit.addTextChangedListener(new RegisterTextWatcher(this));
	
	}

	AlertDialog.Builder agreementDialogBuilder;
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(sendReceiver!=null)
		{
			unregisterReceiver(sendReceiver); //关闭短信
		}
	}
}
