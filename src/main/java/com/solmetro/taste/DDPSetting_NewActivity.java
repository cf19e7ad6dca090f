/*
 * Edits the signed-in user's own entry: sex, age range, target, a photo, and a voice clip whose
 * limit is MAX_TALK_SECONDS. onCreate creates ddpRecord and the voice path, then runs initViews,
 * which starts a DDPSettingDownloadThread only when the "ddp_info" preferences lack
 * "ddp_complete". It then runs restoreSettings, which reloads the choices only when that flag is
 * set, and updateTalkListener, which wires the voice area according to talkState. Photos come from
 * the album (request 100) or the camera (request 101) and land in photoPath via onActivityResult.
 * fillDdpRecord then copies the choices, the application's user data, timestamps, and Base64 image
 * and audio into ddpRecord.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.classes.AudioRecorder;
import com.solmetro.classes.DdpRecord;
import com.solmetro.classes.FileStorage;
import com.solmetro.classes.ImageLoader;
import com.lee.pullrefresh.ui.RoundAngleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DDPSetting_NewActivity extends FragmentActivity {
	LinearLayout anchorLayout, talkLayout, deleteTalkLayout;
	private ImageView backView, photoView;
	ImageView talkView;
	TextView targetText;private RoundAngleImageView parentAvatarView;
	TextView boyText, girlText, age16To22Text, age23To29Text, age30To40Text,
			age40PlusText, talkText, talkTimeText;
	private TextView okText;

	private String[] sexNames = { "男", "女" };
	// 1 male, 0 female
	int sex = 1;
	/**
	 * These strings are shown, saved and matched back in restoreSettings; ageIndex indexes both
	 * this array and ageViews, so both must keep the same order.
	 */
	private String[] ageRanges = { "16-22岁", "23-29岁", "30-40岁", "40岁以上" };
	// current selected age range index
	int ageIndex = 0;
	/**
	 * Set only when restoreSettings prepares a saved clip in the shown code; fillDdpRecord encodes
	 * the voice file only when this is true.
	 */
	boolean hasVoice = false;
	DdpRecord ddpRecord,pendingRecord = null;
	// 自拍
	private Uri photoUri;
	private Bitmap photoBitmap = null;
	AudioRecorder ddpHelper;
	private Thread workerThread;
	MediaPlayer mediaPlayer;
	String voicePath;
	/**
	 * Static, so the value is shared by every instance of this screen; updateRecordAnim reads
	 * soundLevel to pick a frame.
	 */
	static float volumeScale = 0;
	static double soundLevel = 0.0;
	ProgressDialog progressDialog;
	/**
	 * targetIndex is saved as a number and indexed straight into this array, so reordering or
	 * removing items changes which text a stored index restores.
	 */
	String[] targetOptions = 
		{ 
		"看电影,找个人看一场电影", 
		"纯散步,你诉说我倾听", 
		"滚床单,天亮说分手", 
		"去唱歌,你存在我的歌声里",
		"谈恋爱,好好谈一场恋爱", 
		"泡酒吧,不醉不归", 
		"求学伴,好好学习天天向上", 
		"求拼桌,一个人吃饭好寂寞"
		};
	// used when call pop up for select parent type
	// current selected parent index
	int targetIndex = 0;
	// age option views
	private List ageViews = new ArrayList();
	// voice recording material
	static int MAX_TALK_SECONDS = 15;
	// recordings shorter than this are discarded
	static int MIN_TALK_SECONDS = 1;
	/**
	 * READY has the same value as RECORDED (1), so the two cannot be told apart in comparisons.
	 */
	static int TALK_STATE_READY = 1;
	int talkSeconds = 0;
	 
	/**
	 * EMPTY and NONE are both 0; updateTalkListener tests only EMPTY.
	 */
	static int TALK_STATE_EMPTY = 0;
	static int TALK_STATE_RECORDED = 1;
	static int TALK_STATE_PLAYING = 2;
	static int TALK_STATE_NONE = 0;
	// set when a recording is being stopped
	static int TALK_STATE_STOPPING = 3;
	/**
	 * Starts at 0 (EMPTY), so the talk area records on touch until a clip is restored.
	 */
	int talkState = 0;
	// click listener shared by the buttons
	private View.OnClickListener clickListener;
	String photoPath = "";
	// flag indicate that has portrait selected
	private boolean hasImageFlag = false;
	private String imagePath;
	/**
	 * A single Runnable tied to this activity; startWorkerThread runs it on a new Thread each
	 * time.
	 */
	private Runnable playbackTask = new DDPSettingVoiceTimer(this);
	private ImageView recordAnimView;
	// ui refresh
	Handler handler = new DDPSettingResultHandler(this);
	private Dialog pickDialog;
	GoodTasteApplication app; 
	Dialog loadingDialog; 
	PopupWindow popupWindow;
	private ImageLoader imageLoader;

	/*
	 * 
	 * show popup list for target selection
	 */
	final void showTargetPopup(int width) {
		// A new list and adapter are built on every call, while popupWindow is the one created in
		// onCreate; it must exist before this runs.
		ArrayAdapter adapter = new ArrayAdapter(DDPSetting_NewActivity.this,
				R.layout.popu_gerenshezhi0, targetOptions);
		ListView parentList = new ListView(DDPSetting_NewActivity.this);
		parentList.setAdapter(adapter);

		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindowManager().getDefaultDisplay();

		int w = width;
		// The caller supplies the width, so the popup can match whatever view it is sized against.
		popupWindow.setWidth(w);
		// popup background
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.roundbackground));
		// touch outside dialog area is allowed
		popupWindow.setOutsideTouchable(true);
		// interface can response if dialog shows
		popupWindow.setFocusable(true);
		popupWindow.setContentView(parentList);

		// Drops down directly below anchorLayout, with no offset.
		popupWindow.showAsDropDown(anchorLayout, 0, 0);

		// The listener receives this activity and is attached to the list after the popup is
		// shown.
		parentList.setOnItemClickListener(new DDPSettingTargetSelectListener(DDPSetting_NewActivity.this));
	}

	/**
	 * Runs only after initViews, because it writes into ageViews and the sex, target, photo and
	 * talk views.
	 */
	final void restoreSettings() {
		SharedPreferences settings = getSharedPreferences("ddp_info", MODE_PRIVATE);
		// 客户端有记录
		if (settings.getBoolean("ddp_complete", false)) {
			// restore age
			String ageRange = settings.getString("NearLyDDP_AgeArea",
					"16-22岁");
			// Every age view is repainted: the match gets white text on green and the rest get
			// black on white. If the saved string matches none, ageIndex keeps its previous value
			// (0 on first run) and all four show unselected.
			for (int i = 0; i < ageRanges.length; i++) {
				if (ageRanges[i].equals(ageRange)) {
					this.ageIndex = i;
					((TextView) ageViews.get(i))
							.setTextColor(Color.parseColor("#ffffff"));
					((TextView) ageViews.get(i)).setBackgroundColor(Color
							.parseColor("#54B443"));
				} else {
					((TextView) ageViews.get(i)).setTextColor(Color
							.parseColor("#000000"));
					((TextView) ageViews.get(i)).setBackgroundColor(Color
							.parseColor("#ffffff"));
				}
			}
			// gender
			this.sex = settings.getInt("ddp_sex", 0);
			if (this.sex == 1) {
				boyText.setTextColor(Color.parseColor("#ffffff"));
				boyText.setBackgroundColor(Color.parseColor("#54B443"));
				girlText.setTextColor(Color.parseColor("#000000"));
				girlText.setBackgroundColor(Color.parseColor("#ffffff"));
			} else {
				girlText.setTextColor(Color.parseColor("#ffffff"));
				girlText.setBackgroundColor(Color.parseColor("#54B443"));
				boyText.setTextColor(Color.parseColor("#000000"));
				boyText.setBackgroundColor(Color.parseColor("#ffffff"));
			}
			// target
			this.targetIndex= settings.getInt("NearLyDDP_Target_index", 0);
			targetText.setText(targetOptions[this.targetIndex]);
			// portrait
			this.imagePath = settings.getString("NearLyDDP_ImagePath", "");
			if (this.imagePath != null && !this.imagePath.equals("")) {
				photoPath = this.imagePath;
				// Decodes the local file at 300x300 first. If that returns null, the saved string
				// goes to imageLoader as the image source instead.
				photoBitmap = CaicaiwoshishuiActivity.decodeBitmap(photoPath, 300, 300);
				if (photoBitmap == null) {
					imageLoader.displayImage(this.imagePath, photoView);
				} else {
					photoView.setImageBitmap(photoBitmap);
				}
				photoView.setAdjustViewBounds(true);
				// This flag is what makes fillDdpRecord encode photoPath later.
				this.hasImageFlag = true;
			}
			// voice
			String voicePath = settings.getString("NearLyDDP_VoicePath",
					"");
			if (voicePath != null && !voicePath.equals("")) {
				try {
					// The player is prepared only to read the clip length: for example, 3400 ms
					// shows "3s". The finally block releases it on every path.
					mediaPlayer = new MediaPlayer();
					mediaPlayer.setDataSource(voicePath);
					mediaPlayer.prepare();// 准备
					this.hasVoice = true;
					double duration = mediaPlayer.getDuration();
					this.talkSeconds = (int) (duration / 1000);
					talkTimeText.setVisibility(View.VISIBLE);
					talkTimeText.setText(this.talkSeconds + "s");
					mediaPlayer.stop();
					talkLayout
							.setBackgroundResource(R.drawable.roundbackground1);
					talkText.setTextColor(Color.parseColor("#ffffff"));
					// If prepare throws, talkState and hasVoice are left unchanged, so the area
					// stays in recording mode.
					talkState = TALK_STATE_RECORDED;
					talkText.setText("点击播放");
					deleteTalkLayout.setVisibility(View.VISIBLE);
					talkView.setImageResource(R.drawable.ddp_talk1);
					// Rewires the talk area now that the state is RECORDED, so a tap plays the
					// clip instead of recording.
					this.updateTalkListener();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					mediaPlayer.release();
				}
			}

		} else {
			// 没有本地记录显示默认配置
			targetText.setText(targetOptions[targetIndex]);
		}
	}

	private void initViews() {
		clickListener = new DDPSettingClickListener(this);
		backView = (ImageView) findViewById(R.id.iv_setting_back);
		GoodTasteApplication.applyButtonStyle(backView);
		photoView = (ImageView) findViewById(R.id.iv_addPhoto);
		talkView = (ImageView) findViewById(R.id.iv_talk);
		targetText = (TextView) findViewById(R.id.tv_parentContent);
		okText = (TextView) findViewById(R.id.tv_ddpsetting_ok);
		parentAvatarView = (RoundAngleImageView) findViewById(R.id.civ_selectParent);
		boyText = (TextView) findViewById(R.id.tv_ddpSex_boy);
		girlText = (TextView) findViewById(R.id.tv_ddpSex_girl);
		age16To22Text = (TextView) findViewById(R.id.tv_ddpAge_16To22);
		age23To29Text = (TextView) findViewById(R.id.tv_ddpAge_23To29);
		age30To40Text = (TextView) findViewById(R.id.tv_ddpAge_30To40);
		age40PlusText = (TextView) findViewById(R.id.tv_ddpAge_above40);
		talkText = (TextView) findViewById(R.id.tv_talk);
		talkTimeText = (TextView) findViewById(R.id.tv_talkTime);
		anchorLayout = (LinearLayout) findViewById(R.id.ll_view);
		talkLayout = (LinearLayout) findViewById(R.id.ll_ddp_Talk);
		// ageViews must be filled in the same order as ageRanges, because both are read with the
		// same index.
		deleteTalkLayout = (LinearLayout) findViewById(R.id.ll_deleteTalk);

		// collect age items
		// 16 to 22
		ageViews.add(age16To22Text);
		// 23 to 29
		ageViews.add(age23To29Text);
		// 30 to 40
		ageViews.add(age30To40Text);
		// above 40
		ageViews.add(age40PlusText);

		backView.setOnClickListener(clickListener);
		photoView.setOnClickListener(clickListener);
		okText.setOnClickListener(clickListener);
		parentAvatarView.setOnClickListener(clickListener);
		boyText.setOnClickListener(clickListener);
		girlText.setOnClickListener(clickListener);
		age16To22Text.setOnClickListener(clickListener);
		age23To29Text.setOnClickListener(clickListener);
		age30To40Text.setOnClickListener(clickListener);
		age40PlusText.setOnClickListener(clickListener);
		deleteTalkLayout.setOnClickListener(clickListener);
		SharedPreferences settings = this.getSharedPreferences("ddp_info",MODE_PRIVATE);
		// The download starts only when no finished local record exists, which is the opposite
		// condition to the one restoreSettings needs.
		if (!settings.getBoolean("ddp_complete", false)) {
			(new DDPSettingDownloadThread(this)).start();
		}
	}

	/**
	 * Swaps both listeners at once so that only one input mode is live: touch-to-record while
	 * EMPTY, and the shared click listener otherwise.
	 */
	final void updateTalkListener() {
		if (talkState == TALK_STATE_EMPTY) {
			talkLayout.setOnClickListener(null);
			// 点击录音
			talkLayout.setOnTouchListener(new VoiceRecordTouchListener(this));
		} else {
			talkLayout.setOnClickListener(clickListener);
			talkLayout.setOnTouchListener(null);
		}
	}

	final void toggleVoicePlayback() {
		// RECORDED starts playback of the field voicePath; any other state stops the player and
		// drops back to RECORDED.
		if (talkState == TALK_STATE_RECORDED) {
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(this.voicePath);
				mediaPlayer.prepare();// 准备
				mediaPlayer.start();
				// The state changes only after start succeeds; a failure in setDataSource or
				// prepare leaves it RECORDED.
				talkState = TALK_STATE_PLAYING;
				talkText.setText("正在播放");
				mediaPlayer
						.setOnCompletionListener(new VoicePlaybackCompletionListener(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// This branch dereferences mediaPlayer, so it relies on the PLAYING branch having
			// created one first.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			talkState = TALK_STATE_RECORDED;
			talkText.setText("点击播放");
		}
	}

	/**
	 * get the voice file location
	 * 
	 * @return
	 */
	final String getVoicePath() {
		String voiceDir = FileStorage.getVoiceDir();
		// getVoicePath and deleteVoiceFile must build the same name; for example, user id 42 gives
		// "ddp_voic42" in the voice directory.
		File voiceFile = new File(voiceDir, "ddp_voic" + app.getUserId());
		return voiceFile.getAbsolutePath();
	}

	void deleteVoiceFile() {
		String dir = FileStorage.getVoiceDir();
		File voiceFile = new File(dir, "ddp_voic" + app.getUserId());
		if (voiceFile.exists()) {
			voiceFile.delete();
		}
	}

	/**
	 * This assigns recordAnimView, which updateRecordAnim draws into, so it must run before any
	 * frame update.
	 */
	void showLoadingDialog(){
		loadingDialog = new Dialog(this, R.style.DialogStyle);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		loadingDialog.setContentView(R.layout.my_dialog);
		recordAnimView = (ImageView) loadingDialog
				.findViewById(R.id.dialog_img);
		loadingDialog.show();
	}
	
	void startWorkerThread() {
		// Each call starts a new thread with the same Runnable; only the latest thread is kept in
		// workerThread.
		workerThread = new Thread(playbackTask);
		workerThread.start();
	}

	void showShortToast() {
		// Builds a custom toast view with an icon above white text on the record background,
		// centred on screen.
		Toast toast = null;
		toast = new Toast(DDPSetting_NewActivity.this);
		LinearLayout ll = new LinearLayout(DDPSetting_NewActivity.this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setPadding(20, 20, 20, 20);
		ImageView iv = new ImageView(DDPSetting_NewActivity.this);
		iv.setImageResource(R.drawable.voice_to_short);
		TextView txt = new TextView(DDPSetting_NewActivity.this);
		txt.setText("时间太短   录音失败");
		txt.setTextSize(14f);
		txt.setTextColor(Color.WHITE);
		ll.addView(iv);
		ll.addView(txt);
		ll.setGravity(Gravity.CENTER);
		ll.setBackgroundResource(R.drawable.record_bg);
		toast.setView(ll);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	void updateRecordAnim() {
		// The bands roughly double up to 3200 and then widen: a soundLevel of 450 falls in
		// 400..800 and shows frame 03, and anything at 28000 or above shows frame 14.
		if (soundLevel < 200.0) {
			recordAnimView.setImageResource(R.drawable.record_animate_01);
		} else if (soundLevel >= 200.0 && soundLevel < 400) {
			recordAnimView.setImageResource(R.drawable.record_animate_02);
		} else if (soundLevel >= 400.0 && soundLevel < 800) {
			recordAnimView.setImageResource(R.drawable.record_animate_03);
		} else if (soundLevel >= 800.0 && soundLevel < 1600) {
			recordAnimView.setImageResource(R.drawable.record_animate_04);
		} else if (soundLevel >= 1600.0 && soundLevel < 3200) {
			recordAnimView.setImageResource(R.drawable.record_animate_05);
		} else if (soundLevel >= 3200.0 && soundLevel < 5000) {
			recordAnimView.setImageResource(R.drawable.record_animate_06);
		} else if (soundLevel >= 5000.0 && soundLevel < 7000) {
			recordAnimView.setImageResource(R.drawable.record_animate_07);
		} else if (soundLevel >= 7000.0 && soundLevel < 10000) {
			recordAnimView.setImageResource(R.drawable.record_animate_08);
		} else if (soundLevel >= 10000.0 && soundLevel < 14000) {
			recordAnimView.setImageResource(R.drawable.record_animate_09);
		} else if (soundLevel >= 14000 && soundLevel < 17000) {
			recordAnimView.setImageResource(R.drawable.record_animate_10);
		} else if (soundLevel >= 17000.0 && soundLevel < 20000) {
			recordAnimView.setImageResource(R.drawable.record_animate_11);
		} else if (soundLevel >= 20000.0 && soundLevel < 24000) {
			recordAnimView.setImageResource(R.drawable.record_animate_12);
		} else if (soundLevel >= 24000 && soundLevel < 28000) {
			recordAnimView.setImageResource(R.drawable.record_animate_13);
		} else if (soundLevel >= 28000.0) {
			recordAnimView.setImageResource(R.drawable.record_animate_14);
		}
	}

	protected void takePhoto() {
		// The camera writes to the fixed cache file ddp_pic.jpg, so each new shot replaces the
		// last. Request code 101 is matched in onActivityResult.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		photoUri = Uri.fromFile(new File(FileStorage
				.getCacheDir(), "ddp_pic.jpg"));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intent, 101);
	}

	public void showPickDialog() {
		// The dialog is built once and reused; the isShowing check keeps a second tap from
		// stacking another show.
		if (pickDialog == null) {
			pickDialog = new AlertDialog.Builder(this)
					.setItems(new String[] { "相册", "相机" },
							new ImagePickDialogListener(this)).create();
		}
		if (!pickDialog.isShowing()) {
			pickDialog.show();
		}
	}

	/**
	 * Writes into the ddpRecord created in onCreate. Selections come from sex, ageIndex and
	 * targetIndex, and identity and location come from the application object.
	 */
	public void fillDdpRecord() {
		String date_str = null;
		String hour_str = null;
		double[] location_Data;

		ddpRecord.sex = this.sex;
		ddpRecord.ageArea = ageRanges[ageIndex];
		ddpRecord.target = this.targetOptions[targetIndex] ;
        // Date and time use the device's default time zone, for example "2024-01-31" and
        // "18:05:09".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		date_str = simpleDateFormat.format(new Date());
		ddpRecord.date=date_str;
		SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm:ss");
		hour_str =simpleDateFormat1.format(new Date());
		ddpRecord.myAge=app.getUserAge();
		ddpRecord.time = hour_str;
		ddpRecord.isOpen = 1;
		ddpRecord.nick = app.getNickname();
		ddpRecord.userId = app.getUserId();
		location_Data = new double[2];
		location_Data[0] = app.getLatitude();
		location_Data[1] = app.getLongitude();
		// The two-element array holds latitude first, then longitude.
		ddpRecord.position = location_Data;
		ddpRecord.url = app.getUserPicUrl();
		ddpRecord.id = "";
		
		// set base64image
		if (hasImageFlag) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inJustDecodeBounds reads only the width and height, so no bitmap is allocated for
			// this step.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(photoPath, options);

			// get number size and scale propotionally
			double imageHeight = options.outHeight;
			double imageWidth = options.outWidth;
			// Keeps the aspect ratio at width 500: a 3000-wide by 4000-high photo gives
			// (4000/3000)*500, which is 666.
			int scaleHeight = (int) ((imageHeight / imageWidth) * 500);
			ddpRecord.imgContent = CaicaiwoshishuiActivity.scaledImageFileToBase64(photoPath, 500,
					scaleHeight);
		}

		if (hasVoice) {
			File audioFile = new File(voicePath);
			try {
				FileInputStream fin = new FileInputStream(audioFile);
				// The whole file is read into an array sized by its length. On an I/O error,
				// voiceContent is left as it was.
				byte[] audioBytes = new byte[(int) audioFile.length()];
				fin.read(audioBytes);
				fin.close();
				String encoded = Base64
						.encodeToString(audioBytes, Base64.DEFAULT);
				ddpRecord.voiceContent = encoded;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An album pick resolves the returned Uri to a file path through the MediaStore DATA
		// column, then shows a 300x300 preview.
		if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			/* 处理从相册获取图片 */
			Uri uri = data.getData();

			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver()
					.query(uri, proj, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(proj[0]);
			photoPath = cursor.getString(columnIndex);
			photoView.setImageBitmap(CaicaiwoshishuiActivity.decodeBitmap(photoPath, 300, 300));
			photoView.setAdjustViewBounds(true);
			this.hasImageFlag = true;
			cursor.close();
		}
		// Handled only with RESULT_OK. photoPath comes from the photoUri set in takePhoto.
		if (101 == requestCode && resultCode == RESULT_OK) {
			// If photoUri was not kept, the same fixed cache path that takePhoto uses is rebuilt
			// here.
			if (photoUri == null) {
				photoUri = Uri.fromFile(new File(FileStorage
						.getCacheDir(), "ddp_pic.jpg"));
			}
			photoPath = photoUri.getPath();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(photoPath, options);
			int heightTemp = options.outHeight / options.outWidth * 600;
			// photoPath is replaced by the path EditDynamicActivity.fixOrientation returns, and
			// that replacement is what later uploads read.
			photoPath = EditDynamicActivity.fixOrientation(photoPath);
			photoView.setImageBitmap(CaicaiwoshishuiActivity.decodeBitmap(photoPath, 300, 300));
			photoView.setAdjustViewBounds(true);
			this.hasImageFlag = true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ddpsetting_new);
		app = (GoodTasteApplication) getApplication();
		// Created before restoreSettings and fillDdpRecord, which both write into it.
		ddpRecord = new DdpRecord();
		// obtain voice path
		voicePath = getVoicePath();
		popupWindow = new PopupWindow(this);
		// Must exist before restoreSettings, which may fall back to it for the saved photo.
		imageLoader = new ImageLoader(this,1);
		// The views and ageViews have to be ready before restoreSettings fills them and
		// updateTalkListener wires the talk area.
		initViews();
		// 恢复配置数据
		restoreSettings();
		// update voice components 
		updateTalkListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the restored photo bitmap and any player still held; onDestroy also releases
		// imageLoader.
		if (photoBitmap != null) {
			photoBitmap.recycle();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		imageLoader.release();
	}
}
