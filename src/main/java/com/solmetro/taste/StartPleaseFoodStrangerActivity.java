/*
 * Builds the screen where a user sets up an invitation: a store, a time, who it is for (one of
 * three categories or a list of friends), an optional photo, an optional voice clip and an
 * optional gift. Results from other screens arrive in onActivityResult, which updates shared
 * fields such as selectedFriends, selectedCategories, state, hasPhoto and the store kept in
 * GoodTasteApplication. checkAppointment then checks the inputs in a fixed order and copies them
 * into the appointment object. sendInvitations sends one push message per selected friend and
 * relies on that object having been filled. Click, touch, dialog and layout events go to separate
 * listener classes that each receive this activity.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.classes.Contact;
import com.solmetro.classes.FileStorage;
import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.ToastUtil;
import com.solmetro.receiver.SyncTask;
import com.lee.pullrefresh.ui.RoundAngleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The SyncTask contract is met by start2, which is empty, and isRunning, which reports the ready
 * flag.
 */
public class StartPleaseFoodStrangerActivity extends Activity implements SyncTask 
{

	RoundAngleImageView photoImage;
	private ImageView backButton;
	private LinearLayout selectStoreLayout, selectTimeLayout, okLayout, selectGiftLayout; 
	LinearLayout giftLayout;
	
	/**
	 * Request code compared in onActivityResult; a RESULT_OK reply with it means a store now sits
	 * in tasteApp's map config.
	 */
	public int requestStore = 1000;
	public int requestSelectFriend = 1001;
	private TextView storeNameView, girlView, boyView, noSexView, selectFriendView;
	private CheckBox foodCheck, movieCheck, playCheck;
	TextView myTreatView, aaView;
	
	TextView timeView, giftTipView, playText;
	LinearLayout playLayout;
	com.solmetro.classes.ViewState appointment;
	com.solmetro.timewheel.TimeWheelPicker timeWheel; 
	/**
	 * These static fields are shared by every instance of the screen; amplitude is the value
	 * updateVolumeIcon turns into a frame.
	 */
	static float progressRatio = 0;
	static double amplitude = 0.0;
	static int VOLUME_CHANGE = 1;
	// Shortest recording kept, in seconds
	static float defaultFriendMode = 1;
	StrangerClickListener clickListener; 
	GoodTasteApplication tasteApp;
	static int maxRecordSeconds = 15;
	
	/**
	 * Raw list of Contact objects, rebuilt in onActivityResult from the application's friend list;
	 * it stays null until that first result, and sendInvitations throws NullPointerException if it
	 * is still null.
	 */
	List selectedFriends;	
	List giftList; 
	/**
	 * hasPhoto turns true only once a decoded bitmap is shown (request codes 10003 and 10004). It
	 * controls the clear option in showAvatarDialog, the default image in showDishImage and photo
	 * encoding in checkAppointment. hasVoice picks the listener in bindVoiceListener and the
	 * branch in playVoice.
	 */
	boolean hasPhoto = false, hasVoice = false;
	boolean playing = false;
	/**
	 * recordState starts at STATE_ZERO (no recording); STATE_ONE means recording and STATE_TWO
	 * recorded. It is static, so shared by every instance.
	 */
	int state = 2; // 0是无状态 1是有好友 2是有约束
	static int recordState = 0;
	static int STATE_ZERO = 0;
	static int STATE_ONE = 1;
	static int STATE_TWO = 2;
	/**
	 * The default 3 matches no case in showDishImage, so the fallback image shows until a store
	 * result supplies its display type.
	 */
	private int dishType = 3; // 商家所属类型（用于显示默认图像）
	com.solmetro.classes.ChatMessage giftItem; // 选中的礼物

	Dialog dialog;
	private ImageView dialogImage;
	com.solmetro.classes.AudioRecorder orderInfo;
	private Thread voiceThread;
	/**
	 * updateCategoryStyles and checkAppointment test the flags in index order, so if more than one
	 * were true the lowest index would win.
	 */
	boolean[] selectedCategories = new boolean[3]; // 约束条件 0 为 女生，1 为boy, 2 是没约束 
	private boolean ready = false; // 是否快准备好（可以点击确定了）
	/**
	 * Built once in onCreate from the user id; deleteVoiceFile rebuilds the same path, so there is
	 * one voice file per user and each recording replaces the last.
	 */
	String voicePath; // 语音文件本地存储路径
	ProgressDialog progressDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// tasteApp must be set before getVoiceFilePath, which reads the user id from it.
		super.onCreate(savedInstanceState);
		tasteApp = (GoodTasteApplication) (getApplication());
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_start_please_food_stranger_new);
		voicePath = getVoiceFilePath();
		
		appointment = new com.solmetro.classes.ViewState();
		// Clears any store left in the application from an earlier visit, so checkAppointment will
		// reject the form until a store is picked on this screen.
		tasteApp.setMapConfig((StoreInfo)null);
		// initViews must run before showDishImage and initTimePicker, because both use views it
		// looks up.
		initViews();
		showDishImage();

		initTimePicker();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// The store choice lives in the application object, so it is cleared again here to keep it
		// from leaking into the next screen.
		tasteApp.setMapConfig((StoreInfo)null);
		System.gc();
	}

	private void initViews() 
	{
		// One listener instance serves every clickable view below and must exist before
		// bindVoiceListener, which may attach it to playLayout.
		clickListener = new StrangerClickListener(this); 
		
		backButton = (ImageView) findViewById(R.id.ib_startstranger_fanhui); // 返回按钮
		GoodTasteApplication.applyButtonStyle(backButton); 
		
		storeNameView = (TextView) findViewById(R.id.tv_startstranger_storename); // 商家名称

		selectTimeLayout = (LinearLayout) findViewById(R.id.ll_startstranger_selecttime); // 时间选择按钮
		selectStoreLayout = (LinearLayout) findViewById(R.id.ll_startstranger_selectstore); // 选择商家按钮
		timeView = (TextView) findViewById(R.id.tv_startstranger_time); // 时间显示
		girlView = (TextView) findViewById(R.id.cb_startstranger_girl); // 选择女孩
		boyView = (TextView) findViewById(R.id.cb_startstranger_boy); // 选择boy
		noSexView = (TextView) findViewById(R.id.cb_startstranger_nosex); // 选择无属性
		okLayout = (LinearLayout) findViewById(R.id.ll_startstranger_ok); // 确定按钮
		selectGiftLayout = (LinearLayout) findViewById(R.id.ll_startstranger_selectgift); // 点击选择礼物按钮
		giftLayout = (LinearLayout) findViewById(R.id.ll_startstranger_gift); // 显示支出的钱容器
		selectFriendView = (TextView) findViewById(R.id.ll_startpf_selectfriend); // 好友选择按钮
		photoImage = (RoundAngleImageView) findViewById(R.id.iv_startstranger_img); // 头像
		playLayout = (LinearLayout) findViewById(R.id.ll_startstranger_play); // 播放布局（写listener时用） 
		playText = (TextView) findViewById(R.id.tv_startstranger_play); // 播放时间
		giftTipView = (TextView) findViewById(R.id.tv_gift_tishi); // 礼物支出
		
		// 分类选择
		foodCheck = (CheckBox) findViewById(R.id.cb_startstranger_food);
		movieCheck = (CheckBox) findViewById(R.id.cb_startstranger_movie);
		playCheck = (CheckBox) findViewById(R.id.cb_startstranger_play);

		bindVoiceListener();
		setupImageLayoutListener();
		
		myTreatView = (TextView) findViewById(R.id.cb_startstranger_mytreat);
		aaView = (TextView) findViewById(R.id.cb_startstranger_aa);
		
		

		backButton.setOnClickListener(clickListener); // 返回键
		selectStoreLayout.setOnClickListener(clickListener); // 商家选择键
		girlView.setOnClickListener(clickListener); // 性别3选项
		boyView.setOnClickListener(clickListener);
		noSexView.setOnClickListener(clickListener);
		
		photoImage.setOnClickListener(clickListener); // 头像键
		myTreatView.setOnClickListener(clickListener);
		aaView.setOnClickListener(clickListener);
		selectGiftLayout.setOnClickListener(clickListener); // 选择礼物键
		okLayout.setOnClickListener(clickListener); // 确定键
		selectFriendView.setOnClickListener(clickListener); // 选好友键
	}
	
	/**
	 * 此处虽然写的很乱，但是属于独立模块，当selectedcategories的状态改变时调用
	 */
	final void updateCategoryStyles() {
		if (selectedCategories[0]) {
			boyView.setBackground(null);
			noSexView.setBackground(null);
			selectFriendView.setBackground(null);

			noSexView.setTextColor(Color.parseColor("#76756F"));
			girlView.setTextColor(Color.parseColor("#FE9900"));
			boyView.setTextColor(Color.parseColor("#76756F"));
			selectFriendView.setTextColor(Color.parseColor("#76756F"));			
		} 
		else if (selectedCategories[1]) {
			noSexView.setBackground(null);
			girlView.setBackground(null);
			selectFriendView.setBackground(null);

			noSexView.setTextColor(Color.parseColor("#76756F"));
			girlView.setTextColor(Color.parseColor("#76756F"));
			boyView.setTextColor(Color.parseColor("#FE9900"));
			selectFriendView.setTextColor(Color.parseColor("#76756F"));	
		} 
		else if(selectedCategories[2])
		{
			girlView.setBackground(null);
			boyView.setBackground(null);
			selectFriendView.setBackground(null);
			
			noSexView.setTextColor(Color.parseColor("#FE9900"));
			girlView.setTextColor(Color.parseColor("#76756F"));
			boyView.setTextColor(Color.parseColor("#76756F"));
			selectFriendView.setTextColor(Color.parseColor("#76756F"));	
		}else if(state == STATE_ONE)
		{
			noSexView.setBackground(null);
			girlView.setBackground(null);
			boyView.setBackground(null);
			
			noSexView.setTextColor(Color.parseColor("#76756F"));
			girlView.setTextColor(Color.parseColor("#76756F"));
			selectFriendView.setTextColor(Color.parseColor("#FE9900"));
			boyView.setTextColor(Color.parseColor("#76756F"));	
		}
		else
		{
			selectFriendView.setBackground(null);
			noSexView.setBackground(null);
			girlView.setBackground(null);
			boyView.setBackground(null);
			
			noSexView.setTextColor(Color.parseColor("#76756F"));
			girlView.setTextColor(Color.parseColor("#76756F"));
			selectFriendView.setTextColor(Color.parseColor("#76756F"));
			boyView.setTextColor(Color.parseColor("#76756F"));	
		}
	}

	/**
	 * Call again whenever hasVoice changes. With a clip, a tap goes to the shared click listener.
	 * Without one, the touch listener takes over so pressing the layout can record.
	 */
	final void bindVoiceListener() {
		if (hasVoice) {
			playLayout.setOnClickListener(clickListener);
			playLayout.setOnTouchListener(null);
		} else {
			playLayout.setOnClickListener(null);
			playLayout.setOnTouchListener(new RecordTouchListener(this));
		}
	}

	/**
	 * The file name is a fixed prefix followed by the user id, inside the storage helper's voice
	 * directory.
	 */
	private String getVoiceFilePath() {
		File file = new File(FileStorage.getVoiceDir(),
				"starrPF_voic" + tasteApp.getUserId());
		return file.getAbsolutePath();
	}

	/**
	 * Item order matters: the dialog listener receives the tapped index, 0 for play and 1 for
	 * clear.
	 */
	final void showVoiceOptionsDialog() {
		AlertDialog alertDialog2;
		final String[] items2 = new String[] { "播放", "清除" };
		alertDialog2 = new AlertDialog.Builder(this)
				.setItems(items2, new StrangerOptionsDialogListener(this)).create();
		alertDialog2.setTitle("语音操作选择");
		if (alertDialog2 != null) {
			alertDialog2.show();
		}
	}

	MediaPlayer mediaPlayer;

	/**
	 * prepare runs synchronously so getDuration is valid before start. The duration in
	 * milliseconds is cut to whole seconds for the completion listener; for example, 4700 ms
	 * becomes 4.7 and then 4.
	 */
	final void playVoice() {
		if (hasVoice) {
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(voicePath);
				mediaPlayer.prepare();
				double duration = mediaPlayer.getDuration() / 1000.0;
				int intDuration = (int) duration;
				mediaPlayer.start();
				playing = true;
				playText.setText("正在播放");
				mediaPlayer
						.setOnCompletionListener(new CountdownCompletionListener(this,
								intDuration));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// The no-voice branch stops any clip still playing and resets the label to 0s.
			if (mediaPlayer.isPlaying())
				mediaPlayer.stop();
			playing = false;
			playText.setText("" + 0 + "s");
		}
	}

	/**
	 * With a photo the dialog offers three items, index 2 being clear; without one it offers only
	 * the first two, so the listener never sees index 2.
	 */
	final void showAvatarDialog() {
		final String[] items1 = new String[] { "相册", "相机" };
		String items2[] = null;
		if (hasPhoto) {
			items2 = new String[] { "相册", "相机", "清除" };
		} else {
			items2 = items1;
		}
		
		dialog = new AlertDialog.Builder(this).setItems(items2,
				new StrangerPhotoDialogListener(this)).create();
		dialog.setTitle("头像选择");
		dialog.show();
	}

	final void clearPhoto() {
		Bitmap oldBitmap = null;
		Drawable drawable = photoImage.getDrawable();
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			oldBitmap = bitmapDrawable.getBitmap();
		}
		// The view lets go of the bitmap before it is recycled, so it never tries to draw a
		// recycled bitmap.
		photoImage.setImageBitmap(null);
		if (oldBitmap != null) {
			oldBitmap.recycle();
		}
		System.gc();
	}

	void setupImageLayoutListener() {
		// Registers a global layout listener on the photo view's tree; the listener gets this
		// activity to act on once layout happens.
		ViewTreeObserver viewTreeObserver = photoImage.getViewTreeObserver();
		viewTreeObserver
				.addOnGlobalLayoutListener(new StrangerLayoutListener(this));
	}

	/**
	 * Delete local voice file
	 */
	void deleteVoiceFile() {
		// Uses the same directory and name as getVoiceFilePath; a missing file is skipped without
		// error.
		File fToDelete = new File(FileStorage.getVoiceDir(), "starrPF_voic" + tasteApp.getUserId());
		if (fToDelete.exists()) {
			fToDelete.delete();
		}
	}

	void showRecordDialog() {
		// dialogImage is assigned here, and updateVolumeIcon writes to it, so this dialog must be
		// shown before any volume update.
		dialog = new Dialog(this, R.style.DialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(R.layout.my_dialog);
		dialogImage = (ImageView) dialog.findViewById(R.id.dialog_img);
		dialog.show();
	}
	
	/**
	 * Created as a field initializer, so it exists before onCreate runs and can be handed to the
	 * recording code at any time.
	 */
	Handler resultHandler = new StrangerResultHandler(this);

	private Runnable voiceRunnable = new RecordProgressRunnable(this);

	void startVoiceThread() {
		// Every call starts a new thread that runs the same shared runnable.
		voiceThread = new Thread(voiceRunnable);
		voiceThread.start();
	}
	
	void showRecordTooShortToast() {
		Toast toast;
		toast = new Toast(StartPleaseFoodStrangerActivity.this);
		LinearLayout layout = new LinearLayout(StartPleaseFoodStrangerActivity.this);

		// Builds the toast by hand: an icon above white 14sp text on a custom background, centered
		// on screen.
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(20, 20, 20, 20);

		// 定义显示toast图片
		ImageView iconView = new ImageView(StartPleaseFoodStrangerActivity.this);
		iconView.setImageResource(R.drawable.voice_to_short);

		// 定义显示toast文本
		TextView tvm = new TextView(StartPleaseFoodStrangerActivity.this);
		tvm.setText("时间太短   录音失败");
		tvm.setTextSize(14);
		tvm.setTextColor(Color.WHITE);
		// 将ImageView和ToastView合并到Layout中
		layout.addView(iconView);
		layout.addView(tvm);
		layout.setGravity(Gravity.CENTER);
		layout.setBackgroundResource(R.drawable.record_bg);
		toast.setView(layout);// 显示自定义样式
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Each band maps to one frame. For example, 1000 falls in 800–1600 and shows frame 04. A value
	 * exactly on a boundary, such as 200.0, belongs to the band above it and shows frame 02.
	 */
	void updateVolumeIcon() {
		// Reads the static amplitude, so whichever instance last wrote it decides the frame.
		if (amplitude < 200.0)
			dialogImage.setImageResource(R.drawable.record_animate_01);
		else if (amplitude >= 200.0 && amplitude < 400.0)
			dialogImage.setImageResource(R.drawable.record_animate_02);
		else if (amplitude >= 400.0 && amplitude < 800.0)
			dialogImage.setImageResource(R.drawable.record_animate_03);
		else if (amplitude >= 800.0 && amplitude < 1600.0)
			dialogImage.setImageResource(R.drawable.record_animate_04);
		else if (amplitude >= 1600.0 && amplitude < 3200.0)
			dialogImage.setImageResource(R.drawable.record_animate_05);
		else if (amplitude >= 3200.0 && amplitude < 5000.0)
			dialogImage.setImageResource(R.drawable.record_animate_06);
		else if (amplitude >= 5000.0 && amplitude < 7000.0)
			dialogImage.setImageResource(R.drawable.record_animate_07);
		else if (amplitude >= 7000.0 && amplitude < 10000.0)
			dialogImage.setImageResource(R.drawable.record_animate_08);
		else if (amplitude >= 10000.0 && amplitude < 14000.0)
			dialogImage.setImageResource(R.drawable.record_animate_09);
		else if (amplitude >= 14000.0 && amplitude < 17000.0)
			dialogImage.setImageResource(R.drawable.record_animate_10);
		else if (amplitude >= 17000.0 && amplitude < 20000.0)
			dialogImage.setImageResource(R.drawable.record_animate_11);
		else if (amplitude >= 20000.0 && amplitude < 24000.0)
			dialogImage.setImageResource(R.drawable.record_animate_12);
		else if (amplitude >= 24000.0 && amplitude < 28000.0)
			dialogImage.setImageResource(R.drawable.record_animate_13);
		else if (amplitude >= 28000.0)
			dialogImage.setImageResource(R.drawable.record_animate_14);
	}
	
	/**
	 * 该函数旋转当前的图片，并重新保存到文件
	 * @param uriPath 图片路径
	 * @return 旋转后的图片存储路径
	 */
	private String rotateImageIfNeeded(String uriPath)
	{
		// A rotation of 0 returns the path unchanged and leaves the file alone. Otherwise the
		// image is decoded through the sampling loader with a size argument of 500, rotated, and
		// written back over the same path, so the file ends up smaller and upright. A failed
		// decode returns an empty string; a failed save is only logged and still returns the path.
		int degree = EditDynamicActivity.readExifRotation(uriPath);
		if (degree != 0) 
		{
			Matrix m = new Matrix();
			m.postRotate(degree);
			ImageLoader imageLoader = new ImageLoader(this);
			Bitmap bitmap = imageLoader.decodeSampled(new File(uriPath), 500);
			if (bitmap == null) 
			{
				return "";
			}
			Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(), m, true);
			try
			{
				EditDynamicActivity.saveBitmap(rotatedBitmap, uriPath);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Both bitmaps are recycled once saved, since only the file is used from here on.
			if (bitmap != null) { // 刻意删除bitmap 减少OOM问题
                bitmap.recycle();
                System.gc();
            }
            if (rotatedBitmap != null){
                rotatedBitmap.recycle();
                System.gc();
            }
		}
		return uriPath;
	}

	
 	/**
 	 * Opens the gift dialog, not a friend list. Its width is set after show to 90 percent of the
 	 * screen; for example, a 1080-pixel screen gives 972.
 	 */
 	final void showFriendPicker() { // 显示礼物选择对话框
		GiftSelectDialog dialog = new GiftSelectDialog(this, giftList);
		dialog.setCallback(new GiftSelectedListener(this)); 

		dialog.show();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (tasteApp.getScreenWidth() * 0.90);
		dialog.getWindow().setAttributes(lp);
	}

	/**
	 * Sends one push message per selected friend. flag goes into content and the appointment's
	 * index into lifetime. tokenCustom carries the receiver's user id and tokenId the sender's.
	 */
	public void sendInvitations(int flag) {
		ApiClient api = new ApiClient();
		for (Object o : selectedFriends) {
			com.solmetro.classes.Contact k = (Contact) o;
			com.solmetro.classes.ChatMessage2 msg = new com.solmetro.classes.ChatMessage2();
			// type 约饭 makes the receiver show the invitation whose id is in content.
			msg.type = "约饭";
			msg.content = "" + flag;
			msg.lifetime = "" + appointment.getIndex();
			msg.isRead = 0;
			msg.isPush = 0;
			msg.isShow = 0;
			msg.userId = appointment.getTotal() + "";
			msg.tokenCustom = k.getUserId() + "";
			msg.tokenId = String.valueOf(this.tasteApp.getUserId());
			msg.contentType = "约饭";
			msg.userId = tasteApp.getUserId()+"";
			api.pushMessage(msg);
		}
	}
	
	
	/**
	 * 检查约会信息是否已填写完整
	 */
	final boolean checkAppointment() {
		if (!"".equals(appointment.getLabel())) {
			// Category mode stores misses 0 and the index of the first true flag as columns.
			// Friend mode stores misses 1 and the friend count as offset; with neither a flag nor
			// a friend, the check fails.
			if (selectedCategories[0] || selectedCategories[1] 	|| selectedCategories[2]) {
				appointment.setMisses(0);
				appointment.setHeight(1);
				if ((selectedCategories[0])) {
					appointment.setColumns(0);
				} else if ((selectedCategories[1])) {
					appointment.setColumns(1);
				}else if((selectedCategories[2])){
					appointment.setColumns(2);
				}
				appointment.setOffset(0);
			} else {
				if(selectedFriends!=null && selectedFriends.size()!=0)
				{
					appointment.setMisses(1);
					appointment.setOffset(selectedFriends.size());
				}else
				{
					Toast.makeText(this, "请选择想和谁约会.", Toast.LENGTH_SHORT).show();
					return false;
				}

			}
			appointment.setIndex(0);

			// Date and time are taken from the current clock when the check runs, not from the
			// chosen appointment time, which is held in the label.
			final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String createDate = sdf.format(new Date());
			appointment.setPrefix(createDate);
			final SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
			String createTime = sdf2.format(new Date());
			appointment.setSuffix(createTime);
			appointment.setTotal(tasteApp.getUserId());
			appointment.setNote(tasteApp.getLatitude() + "");
			appointment.setSummary(tasteApp.getLongitude() + "");
			
			// The store chosen through requestStore provides the type, the session object and the
			// display name.
			if (tasteApp.getMapConfig() != null) { 
				appointment.setWidth(tasteApp.getMapConfig().getType()); 
				
				appointment.setSession(tasteApp.getMapConfig());
				
				appointment.setDesc(tasteApp.getMapConfig().getStoreName());
			} else // 如果没选择商家
			{
				Toast.makeText(this, "还没有选择商铺", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (hasPhoto) {
				Bitmap oldBitmap = null;
				Drawable drawable = photoImage.getDrawable();
				// Only a BitmapDrawable yields a bitmap; any other drawable skips encoding even
				// when hasPhoto is true.
				if (drawable instanceof BitmapDrawable) {
					BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
					oldBitmap = bitmapDrawable.getBitmap();
				}
				if (oldBitmap != null) {
					appointment.setHint(CaicaiwoshishuiActivity
							.encodeBitmapToBase64(oldBitmap));
					// The displayed bitmap is recycled right after encoding. The view is handed a
					// copy first, so it still shows the photo when a later check or the submit fails.
					photoImage.setImageBitmap(oldBitmap.copy(oldBitmap.getConfig(), false));
					oldBitmap.recycle();
					System.gc();
				}
			}
			if (hasVoice) {
				File f = new File(voicePath);
				if (!f.exists()) {
					ToastUtil.showToast(this, "语音不存在");
					return false;
				}

				FileInputStream fileInputStream = null;
				byte[] bData = null;
				try {
					fileInputStream = new FileInputStream(f);
					// The whole voice file is held in one array sized from its length and then
					// Base64-encoded with the DEFAULT flag, which wraps the output into lines.
					bData = new byte[(int) f.length()];
					fileInputStream.read(bData);
					fileInputStream.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return false;
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}

				String str = Base64.encodeToString(bData, Base64.DEFAULT);
				appointment.setCode(str);
			}

			// giftItem may be null when no gift was chosen; the points check below only runs for a
			// non-null gift.
			appointment.setDetail(giftItem); 
			
			String storeId = tasteApp.getCategoryTitle();
			appointment.setCaption(storeId); // 在这里用户选择的商铺覆盖掉 原有的商铺标识
			appointment.setHeight(tasteApp.getHeight());
			appointment.setThumbUrl(tasteApp.getSavedTel());
			appointment.setThumbUrl(tasteApp.getUserTel());
			
			// 积分是否足够支付礼物
			if(giftItem != null)
			{
				// The cost is the gift's type field times its userId field, as used here. For
				// example, 5 times 3 gives 15, and a balance of 10 opens the top-up dialog and
				// returns false.
				int total = giftItem.type * giftItem.userId; 
				if(tasteApp.getUserPoints() < total)
				{
	             	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	            	builder.setMessage("您的积分不够，无法发起约会，是否到前去充值?").setCancelable(false).setPositiveButton("是", new OpenJfStoreListener(this))
	               	.setNegativeButton("否", new DialogCancelListener(this));
	            	AlertDialog alert = builder.create();
	            	alert.show();
	            	return false;
				}
			}
			
			return true;
		} else {
			Toast.makeText(this, "还没有选择时间", Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	
	/**
	 * 未设置图片时显示商家类型对应的默认图
	 */
	final void showDishImage(){
		// Display types 0, 1 and 2 each have their own image, and any other value keeps this
		// fallback. Nothing changes when a photo is already shown, so a store result never
		// replaces a user's photo.
		int code = R.drawable.test11; 

  		if(!hasPhoto)
  		{
  			switch (dishType) {
  			case 0: {// 娱乐
  				code = R.drawable.test12;
  				break;
  			}
  			case 1:{
  				code = R.drawable.test13;
  				break;
  			}
  			case 2:{
  				code = R.drawable.test14;
  				break;
  			}
  			
  			}
  			com.tm.guide.MainActivity.loadImage(photoImage, code);
  		}

	}
	
	/** date picker && date picker default */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * 初始化时间选择器
	 */
	private void initTimePicker()
	{
		Calendar calendar = Calendar.getInstance();
		// Time selection is handled by a click listener on the time row that gets this activity.
		selectTimeLayout.setOnClickListener(new ShowTimePickerListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// 商家类
		if (requestCode == requestStore) {
			if (resultCode == RESULT_OK) {
				dishType = tasteApp.getMapConfig().getDisplayType();
				showDishImage();
				storeNameView.setText(tasteApp.getMapConfig().getStoreName());
				storeNameView.setTextColor(Color.parseColor("#FE9900"));
			}
		}
		else if (requestCode == 100) // 此处为start PF activity
		{
			if (resultCode == RESULT_OK) {
				// The list is rebuilt from every contact in the application's friend list whose
				// selected flag is set; earlier picks are dropped.
				selectedFriends = new ArrayList<Object>();
				for (Object o : tasteApp.getFriendList()){
					Contact k = (Contact) o;
					if(k.selected)
						selectedFriends.add(k); 
				}
							
				// Both outcomes clear all three category flags, so choosing friends and choosing a
				// category always cancel each other.
				if (selectedFriends != null && selectedFriends.size() == 0) // 什么都没选
				{
					state = STATE_TWO;
					selectedCategories[0] = false;
					selectedCategories[1] = false;
					selectedCategories[2] = false;
					updateCategoryStyles();
				} else {

					// Summary text built from the first friend's url field; for example, three
					// friends give that url followed by 等3个好友.
					friendSummary = ((Contact) selectedFriends.get(0)).getUrl()
							+ "等" + selectedFriends.size() + "个好友";

					state = STATE_ONE;
					selectedCategories[0] = false;
					selectedCategories[1] = false;
					selectedCategories[2] = false;
					updateCategoryStyles();

				}
			}
		}
		// ==================下边是图片处理===============

		if (requestCode == 10002 && resultCode == RESULT_OK
				&& data != null) {
			// The picked image's path is stored, and the image is sent to cropping.
			photoPath = data.getData().getPath();
			cropPhoto(data.getData(),true);// 调用系统的裁剪功能
		} 
		if (10001 == requestCode && resultCode == RESULT_OK) {
			// The field can be null when the activity was recreated while the camera was open, so
			// it is rebuilt from the same fixed cache file that takePhoto uses.
			if (imageUri == null) {
				String cameraPath = FileStorage.getCacheDir() + "/startPF" + ".jpg";
				imageUri = Uri.fromFile(new File(cameraPath));
			}
			String uriPath = imageUri.getPath();
			// Rotation runs before cropping so the crop screen sees the image upright; cropping
			// still reads imageUri even if rotation returned an empty path.
			String rotatedPath = rotateImageIfNeeded(uriPath);
			photoPath = rotatedPath;
			cropPhoto(imageUri,true);
		}
		if(10003 == requestCode && resultCode == RESULT_OK)
		{
			// Same fixed output file that cropPhoto asks the crop screen to write.
			String path = FileStorage.getCacheDir() + "/startPF1" + ".jpg";
			if (path != null && new File(path)  .exists()){
				Bitmap bitmap = BitmapFactory.decodeFile(path);
				if (bitmap != null) {
					// The old image is detached before the new bitmap is set.
					photoImage.setImageResource(0);
					photoImage.setImageBitmap(null);
					System.gc();
					photoImage.setImageBitmap(bitmap);  
					hasPhoto = true; 
				}
			}
		}
		if(10004 == requestCode && resultCode == RESULT_OK)
		{
			// The returning screen supplies the image path as the path extra; a missing or
			// unreadable file leaves the current image and hasPhoto as they were.
			String path = data.getStringExtra("path");
			
			if (path != null && new File(path)  .exists()){
				Bitmap bitmap = BitmapFactory.decodeFile(path);
				if (bitmap != null) {
					photoImage.setImageResource(0);
					photoImage.setImageBitmap(null);
					System.gc();
					photoImage.setImageBitmap(bitmap);  
					hasPhoto = true; 
				}
			}
		}
	}
	
	private String photoPath;

	/**
	 * Asks the system crop action for a 4:3 crop scaled to 800 by 600, written to a fixed cache
	 * file that each crop overwrites; the result comes back as request code 10003.
	 */
	public void cropPhoto(Uri uri,boolean flag) {
		Intent intent = new Intent("com.android.camera.action.CROP");  
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 4);
		intent.putExtra("aspectY", 3);
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 800);
		intent.putExtra("outputY", 600);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true); // 如果原始图片小，仍然以原始图片大小显示

		intent.putExtra("noFaceDetection", true);
		String path = FileStorage.getCacheDir();
		File file = new File(path);
		// The cache directory is created if needed, so the crop screen has somewhere to write its
		// output.
		if (!file.exists()) {
			file.mkdirs();
		}
		
		intent.putExtra("output", Uri.fromFile(new File(file.getAbsolutePath()
				+ "/startPF1" + ".jpg")));

		startActivityForResult(intent, 10003);

	}

	@Override
	public void start2() {

	}

	private Uri imageUri;

	protected void takePhoto() {
		// The comparison against mounted is the value of Environment.MEDIA_MOUNTED. Without
		// mounted storage a long toast is shown and no camera is started.
		if (Environment.getExternalStorageState().equals("mounted")) {
			Intent viewImage = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			String path = FileStorage.getCacheDir();
			File file = new File(path);
			if (!file.exists()) {
				file.mkdirs();
			}
			// Fixed capture file, overwritten by each photo; the result comes back as request code
			// 10001.
			imageUri = Uri.fromFile(new File(file.getAbsolutePath() + "/"
					+ "startPF" + ".jpg"));
			viewImage.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(viewImage, 10001);
		} else {
			Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
					Toast.LENGTH_LONG).show();
		}

	}

	private String friendSummary = "";

	@Override
	public boolean isRunning() {
		return ready;
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		// 比较笨，只重设在列表中物品状态
		if ((selectedFriends == null || selectedFriends.size() == 0) && state != STATE_ZERO) {
			state = STATE_TWO;
			selectedCategories[0] = false;
			selectedCategories[1] = false;
			selectedCategories[2] = false;
			updateCategoryStyles();
		}
	}
}
