/*
 * Builds a form-like screen whose rows are Attribute items told apart by kind: 0 holds a picture
 * path, 3 takes a store name from the app's map config, 4 shows whether a friend is selected, 5
 * holds the time text edited by the picker, and 6 is the send row. All rows live in one list that
 * is shown through CaicaiListAdapter and re-sorted by StoreKeyComparator after each change.
 * onCreate creates the rows and the adapter before initViews attaches the adapter and listeners.
 * Picker and camera results return through onActivityResult, which updates the matching row and
 * notifies the adapter. Static helpers shrink image files and encode them as Base64 JPEG text.
 */
package com.solmetro.taste;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.receiver.SyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Implements SyncTask: start2 does nothing and isRunning reports the recording flag.
 */
@TargetApi(Build.VERSION_CODES.FROYO)
public class CaicaiwoshishuiActivity extends Activity implements SyncTask{
	EditText messageInput;
	Button textButton;
	Button voiceButton;
	Button sendButton;
	Button picButton;
	ListView contentList;
	/**
	 * Row list shared with the adapter by reference; after any change, call sortMessages and then
	 * notifyDataSetChanged so the list stays in comparator order and the screen matches it.
	 */
	List messages;
	CaicaiListAdapter adapter;
	RelativeLayout bottomBar;
	/**
	 * Path of the most recently picked or captured image; it stays empty until onActivityResult
	 * sets it.
	 */
	String picturePath = "";
	String pendingText = "";
	Dialog recordDialog;
	Dialog pickerDialog;
	private Thread recordThread;
	GoodTasteApplication app;
	static int maxRecordSeconds = 15;
	static int modeSelect = 1;
	static int modeNone = 0;
	static int modeMedia = 1;
	static int modeFriend = 2;	
	static int modeSend = 0;
	com.solmetro.classes.Attribute timeItem;
	/**
	 * Parses the time row's text in showTimePicker; its pattern must stay the same as the one
	 * passed to DateUtil.isValidDate there, or text that passes the check could still fail to
	 * parse.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
	static float volume = 0;
	/**
	 * Shared level value; updateVolumeImage maps it to one of fourteen volume images.
	 */
	static double amplitude = 0;
	private static boolean voiceEnabled = false;
	com.solmetro.timewheel.TimeWheelPicker timeWheel;
	private ImageView volumeImage;
	private ImageView backIcon;
	private LinearLayout backLayout;
	/**
	 * Output file handed to the camera intent; onActivityResult rebuilds the same path if this
	 * field is null.
	 */
	private Uri photoUri;
	com.solmetro.classes.AudioRecorder chatSession;
	/**
	 * Rounds the raw factor from computeSampleSizeForBounds up to a power of two when it is 8 or
	 * less, and otherwise up to the next multiple of 8. For example, raw 3 gives 4, raw 8 gives 8,
	 * and raw 10 gives (10 + 7) / 8 * 8 = 16.
	 */
	public static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int initialSize = computeSampleSizeForBounds(options, minSideLength, maxNumOfPixels);
		
		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		
		return roundedSize;
		
	}
	/**
	 * The lower bound keeps the decoded pixel count at or below maxNumOfPixels, and the upper
	 * bound keeps the shorter scaled side at least minSideLength; -1 turns either limit off. For
	 * example, a 2000x1000 image with limits 200 and 40000 gives lower ceil(sqrt(50)) = 8 and
	 * upper min(10, 5) = 5, so 8 wins.
	 */
	private static int computeSampleSizeForBounds(BitmapFactory.Options options,int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w*h / maxNumOfPixels));
		
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w/minSideLength), Math.floor(h/minSideLength));
				
		if (upperBound < lowerBound) {
			return lowerBound;
		}
		
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}
	/**
	 * Returns 1 when both sides already fit inside the requested size. Otherwise it takes the
	 * smaller rounded ratio: for 600 wide by 400 high against 150x150, the ratios are 4 and 3, so
	 * it returns 3.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image  
		final int height = options.outHeight;
		final int width = options.outWidth;
	    int inSampleSize = 1;

	    if (height > reqHeight || width > reqWidth) {
	        
	        final int heightRatio = Math.round((float) height/ (float) reqHeight);
	        final int widthRatio = Math.round((float) width / (float) reqWidth);

	        // 选择高度和宽度最小的比例作为inSampleSize的值，这样可以保证最终图像的高度和宽度一定都会大于等于需要的高度和宽度。 
	        inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
	    }
	    return inSampleSize;
	}
	/**
	 * Decodes in two passes: the first reads only the image bounds so the sample size can target
	 * about 150x150, and the second decodes the pixels at that reduced size.
	 */
	public static Bitmap decodeScaledBitmap(String path) {
		Bitmap bitmap;
		BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(path, options);
	    
		options.inSampleSize = calculateInSampleSize(options, 150, 150);
		options.inJustDecodeBounds = false;
		
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(path);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		bitmap = BitmapFactory.decodeStream(fis, null, options);
		if (fis != null) {
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}
	/**
	 * Recycles the bitmap it is given, so callers must not draw or reuse that bitmap after this
	 * call returns.
	 */
	public static String encodeBitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);//参数100表示最高质量
		
		byte[] byteArray = byteArrayOutputStream.toByteArray();
		
		bitmap.recycle();
		System.gc();
		return Base64.encodeToString(byteArray, Base64.DEFAULT);
	}
	/**
	 * Returns null when decoding gives no bitmap; the log line is the only sign of that failure.
	 */
	public static String imageFileToBase64(String filePath) {
		Bitmap bitmap = decodeScaledBitmap(filePath);
		String base64Bitmap = null;
		if (null != bitmap) {
			base64Bitmap = encodeBitmapToBase64(bitmap);
		} else {
			Log.i("Error", "内存不足");
		}
		
		return base64Bitmap;
	}
	/**
	 * Returns null when the file does not exist. If either bound is zero or negative, newOpts
	 * stays null and the whole image is decoded at full size.
	 */
	public static Bitmap decodeBitmap(String path, int max_width, int max_height) {

		final File f = new File(path);
		if (f == null || !f.exists()){
			return null;
		}
		Bitmap bm = null;
		BitmapFactory.Options newOpts = null;
		if (max_width > 0 && max_height > 0) {
			newOpts = new BitmapFactory.Options();
			newOpts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(f.getPath(), newOpts);
			// Uses the smaller bound as the minimum side and the product of the bounds as the
			// pixel budget; for example, 400x300 gives 300 and 120000.
			newOpts.inSampleSize = computeSampleSize(newOpts, Math.min(max_width, max_height), max_width * max_height);
			newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			newOpts.inJustDecodeBounds = false;
			newOpts.inInputShareable = true;
			newOpts.inPurgeable = true;
		}

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// OutOfMemoryError is caught so the method returns null instead of crashing, and the
		// finally block closes the stream on both paths.
		try {
			bm = BitmapFactory.decodeStream(fis, null, newOpts);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bm;

	}
	/**
	 * Same as imageFileToBase64, but the caller chooses the bounds that decodeBitmap uses for
	 * sampling.
	 */
	public static String scaledImageFileToBase64(String filePath, int width, int height) {
		Bitmap bitmap = decodeBitmap(filePath, width, height);
		String base64Bitmap = null;
		if (null != bitmap) {
			base64Bitmap = encodeBitmapToBase64(bitmap);
		} else {
			Log.i("Error", "内存不足");
		}
		
		return base64Bitmap;
	}
	/**
	 * Row order comes from StoreKeyComparator, not insertion order, so every add is followed by
	 * a sort.
	 */
	public static void sortMessages(List messageList) {
		Collections.sort(messageList, new StoreKeyComparator());
	}
	/**
	 * Must run after the adapter is created, because the adapter is attached to the list here. The
	 * text button and the back layout each get their own CaicaiwoshishuiClickListener.
	 */
	private void initViews() {
		bottomBar = (RelativeLayout)findViewById(R.id.rl_caicaibottom);
		textButton = (Button) findViewById(R.id.tv_caicaitext);
		messageInput = (EditText) findViewById(R.id.et_caicaisendmessage);
		sendButton = (Button)findViewById(R.id.btn_caicaisend);
		contentList = (ListView) findViewById(R.id.lv_caicai_neirong);
		voiceButton = (Button)findViewById(R.id.tv_caicailuyin);
		picButton = (Button)findViewById(R.id.bt_caicaipic);
		backLayout = (LinearLayout)findViewById(R.id.ll_caicai_fanhui);
		backIcon = (ImageView)findViewById(R.id.iv_fanhui);
		
		GoodTasteApplication.applyButtonStyle(backIcon);
		
		textButton.setOnClickListener(new CaicaiwoshishuiClickListener(this));
		
		messageInput.addTextChangedListener(new MessageTextWatcher(this));
		voiceButton.setOnTouchListener(new VoiceTouchListener(this));
		picButton.setOnClickListener(new AlbumMenuListener(this));
		backLayout.setOnClickListener(new CaicaiwoshishuiClickListener(this));
		// The send button starts with this label and a ModeClickListener built with true.
		sendButton.setText("取消");
		sendButton.setOnClickListener(new ModeClickListener(this, true));
		contentList.setAdapter(adapter);
		contentList.setOnItemClickListener(new ItemActionClickListener(this));
	}
	/**
	 * One fixed file under external storage, shared by the recording code and deleteVoiceFile.
	 */
	final String getVoiceFilePath() {
		return new File(Environment.getExternalStorageDirectory(), "my/voice.amr").getAbsolutePath();
	}
	/**
	 * Every thread started by startRecordThread runs this one runnable, which holds a reference to
	 * this activity.
	 */
	private Runnable recordRunnable = new CaptchaProgressRunnable(this);
	/**
	 * Exposed to SyncTask through isRunning.
	 */
	private boolean recording = false;
	@Override
	public void start2() {
	}
	@Override
	public boolean isRunning() {
		return recording;
	}
	/**
	 * If the time row still holds the placeholder set in onCreate, the wheel starts at the current
	 * time. Otherwise the row text is parsed. If the text fails the format check or the parse,
	 * defaultTime keeps the current time. The dialog listeners handle confirm and cancel.
	 */
	public void showTimePicker() {
	    LayoutInflater dialogInflater = LayoutInflater.from(this);
	    
	    View dateTimePickerView = dialogInflater.inflate(R.layout.timepicker, null);
	    com.solmetro.timewheel.TimeWheelConfig dateTimeConfig = new com.solmetro.timewheel.TimeWheelConfig(this);
	    
	    timeWheel = new com.solmetro.timewheel.TimeWheelPicker(dateTimePickerView, true);
	    timeWheel.screenHeight = dateTimeConfig.getScreenHeight();
	    if (timeItem.getValue().equals("选择时间")) {
			Calendar today = Calendar.getInstance();
			int year = today.get(Calendar.YEAR);
			int month = today.get(Calendar.MONTH);
			int day = today.get(Calendar.DAY_OF_MONTH);
			int hour = today.get(Calendar.HOUR_OF_DAY);
			int minute = today.get(Calendar.MINUTE);
			timeWheel.setDateTime(year, month, day, hour, minute);
	    } else {
	    	String time = timeItem.getValue();
	    	Calendar defaultTime = Calendar.getInstance();
	    	// Checks the text before parsing, so badly formed row text leaves defaultTime at the
	    	// current time instead of reaching parse.
	    	if (com.solmetro.timewheel.DateUtil.isValidDate(time, "yyyy-MM-dd hh:mm"))
	    	{
	    		try {
					defaultTime.setTime(dateFormat.parse(time));
				} catch (ParseException e) {
					e.printStackTrace();
				}
	    	}
	    	int year = defaultTime.get(Calendar.YEAR);
			int month = defaultTime.get(Calendar.MONTH);
			int day = defaultTime.get(Calendar.DAY_OF_MONTH);
			int hour = defaultTime.get(Calendar.HOUR_OF_DAY);
			int minute = defaultTime.get(Calendar.MINUTE);
			timeWheel.setDateTime(year, month, day, hour, minute);
	    }
	    
	    new AlertDialog.Builder(this)
	    .setTitle("选择时间")
	    .setView(dateTimePickerView)
	    .setPositiveButton("确定", new ConfirmDialogClickListener(this))
	    .setNegativeButton("取消", new CaicaiDialogClickListener(this)).show();

	}
	/**
	 * Launches the camera only when external storage is mounted. The photo is written to a fixed
	 * file, and the result comes back with request code 101.
	 */
	protected void openCamera() {
		String state = Environment.getExternalStorageState(); // 判断是否插入了存储卡
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent getImageByCarema = new Intent("android.media.action.IMAGE_CAPTURE");
			photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "textphoto.jpg"));
			getImageByCarema.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(getImageByCarema, 101);
		} else {
			Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Each request code has its own block. Codes 100, 101 and 1001 apply only on RESULT_OK, while
	 * 1002 applies whatever the result code is.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        //选择图片的回调
        if (requestCode == 100 && resultCode == RESULT_OK && null != data) {
            // Turns the returned content URI into a file path by reading the DATA column of the
            // first cursor row.
            Uri selectedImage = data.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
            cursor.close();

        com.solmetro.classes.Attribute pendingPicItem = null;
        
        // Keeps the last row of kind 0, so a repeated pick replaces the existing picture row
        // instead of adding a second one.
        for (int i=0; i<messages.size(); i++) {

        	if (((com.solmetro.classes.Attribute)messages.get(i)).getKind() == 0) {
        		pendingPicItem = (com.solmetro.classes.Attribute)messages.get(i);
        	}
        }
        // A new row is added only when there is no picture row yet; its kind and path are set just
        // below.
        if (pendingPicItem == null) {
        	pendingPicItem = new com.solmetro.classes.Attribute();
        	messages.add(pendingPicItem);
        	adapter.notifyDataSetChanged();
        }
        	    	
        pendingPicItem.setKind(0);
        pendingPicItem.setName(picturePath);
        
        // Re-sorts after the kind is set, so a new row moves from the end of the list to its place
        // in comparator order.
        sortMessages(messages);
        adapter.notifyDataSetChanged();

        }
        if(101 == requestCode && resultCode == RESULT_OK) {
        	Log.i("CAMEIA", "OK");
        	// Falls back to the same fixed file that openCamera writes when the field is null.
        	if (photoUri == null) {
        		photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "textphoto.jpg"));
        	}
        	picturePath = photoUri.getPath();

            com.solmetro.classes.Attribute pendingPicItem = null;
            
            for (int i=0; i<messages.size(); i++) {

            	if (((com.solmetro.classes.Attribute)messages.get(i)).getKind() == 0) {
            		pendingPicItem = (com.solmetro.classes.Attribute)messages.get(i);
            	}
            }
            if (pendingPicItem == null) {
            	pendingPicItem = new com.solmetro.classes.Attribute();
            	messages.add(pendingPicItem);
            	adapter.notifyDataSetChanged();
            }
            	    	
            pendingPicItem.setKind(0);
            pendingPicItem.setName(picturePath);
            
            sortMessages(messages);
            adapter.notifyDataSetChanged();
        }
        // Copies the store name from the app's map config into every kind-3 row.
        if (requestCode == 1001 && resultCode == RESULT_OK)
        {
        	for (int i = 0; i < messages.size(); i++) {
        		if (((com.solmetro.classes.Attribute)messages.get(i)).getKind() == 3) {
        			((com.solmetro.classes.Attribute)messages.get(i)).setValue(app.getMapConfig().getStoreName());
        			adapter.notifyDataSetChanged();
        		}
        	}
        }
        // For each kind-4 row, the label switches to the selected text as soon as any friend has
        // score 1, and the break stops the scan there. If no friend has score 1, the row ends with
        // the unselected text. With an empty friend list, the value is left unchanged.
        if (1002 == requestCode) {
        	for (int i = 0; i < messages.size(); i++) {
        		if (((com.solmetro.classes.Attribute)messages.get(i)).getKind() == 4) {
        			for (int k = 0; k < app.getFriendList().size(); k++) {
        				if (((com.solmetro.classes.Contact)app.getFriendList().get(k)).getScore() == 1) {
        					((com.solmetro.classes.Attribute)messages.get(i)).setValue("已选择好友");
        					break;
        				} else {
        					((com.solmetro.classes.Attribute)messages.get(i)).setValue("选择好友");
        				}
        			}

        			adapter.notifyDataSetChanged();
        		}
        	}
        } else {
        	return;
        }
    }
	void deleteVoiceFile() {
		File voiceFile = new File(getVoiceFilePath());
		if (voiceFile.exists()) {
			voiceFile.delete();
		}
	}
	/**
	 * Shows a full-screen dialog with no title and binds volumeImage, so updateVolumeImage must
	 * not run before this method.
	 */
	void showRecordDialog() {
		recordDialog = new Dialog(CaicaiwoshishuiActivity.this, R.style.DialogStyle);
		recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		recordDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		recordDialog.setContentView(R.layout.my_dialog);
		volumeImage = (ImageView)recordDialog.findViewById(R.id.dialog_img);
		recordDialog.show();
	}
	/**
	 * Builds a centered toast in code with an icon and a text line on a custom background.
	 */
	void showShortRecordToast() {
		Toast recordToast = new Toast(CaicaiwoshishuiActivity.this);
		LinearLayout toastView = new LinearLayout(CaicaiwoshishuiActivity.this);
		toastView.setOrientation(LinearLayout.VERTICAL);
		toastView.setPadding(20, 20, 20, 20);
		ImageView shortImg = new ImageView(CaicaiwoshishuiActivity.this);
		shortImg.setImageResource(R.drawable.voice_to_short);
		TextView shortTextView = new TextView(CaicaiwoshishuiActivity.this);
		shortTextView.setText("时间太短   录音失败");
		shortTextView.setTextSize(14);
		shortTextView.setTextColor(Color.WHITE);
		toastView.addView(shortImg);
		toastView.addView(shortTextView);
		toastView.setGravity(Gravity.CENTER);
		toastView.setBackgroundResource(R.drawable.record_bg);
		recordToast.setView(toastView);
		recordToast.setGravity(Gravity.CENTER, 0, 0);
		recordToast.show();
	}
	/**
	 * Each call creates a new thread over the same shared runnable.
	 */
	void startRecordThread() {
		recordThread = new Thread(recordRunnable);
		recordThread.start();
	}
	/**
	 * Thresholds roughly double up to 3200 and then rise in steps of a few thousand. For example,
	 * amplitude 1000 shows image 04, and 30000 shows image 14.
	 */
	void updateVolumeImage() {
		if (amplitude < 200)
		{
			volumeImage.setImageResource(R.drawable.record_animate_01);
		}
		else if (amplitude >= 200 && amplitude < 400) {
			volumeImage.setImageResource(R.drawable.record_animate_02);
		} else if (amplitude >= 400 && amplitude < 800) {
			volumeImage.setImageResource(R.drawable.record_animate_03);
		} else if (amplitude >= 800 && amplitude < 1600) {
			volumeImage.setImageResource(R.drawable.record_animate_04);
		} else if (amplitude >= 1600 && amplitude < 3200) {
			volumeImage.setImageResource(R.drawable.record_animate_05);
		} else if (amplitude >= 3200 && amplitude < 5000) {
			volumeImage.setImageResource(R.drawable.record_animate_06);
		} else if (amplitude >= 5000 && amplitude < 7000) {
			volumeImage.setImageResource(R.drawable.record_animate_07);
		} else if (amplitude >= 7000 && amplitude < 10000) {
			volumeImage.setImageResource(R.drawable.record_animate_08);
		} else if (amplitude >= 10000 && amplitude < 14000) {
			volumeImage.setImageResource(R.drawable.record_animate_09);
		} else if (amplitude >= 14000 && amplitude < 17000) {
			volumeImage.setImageResource(R.drawable.record_animate_10);
		} else if (amplitude >= 17000 && amplitude < 20000) {
			volumeImage.setImageResource(R.drawable.record_animate_11);
		} else if (amplitude >= 20000 && amplitude < 24000) {
			volumeImage.setImageResource(R.drawable.record_animate_12);
		} else if (amplitude >= 24000 && amplitude < 28000) {
			volumeImage.setImageResource(R.drawable.record_animate_13);
		} else if (amplitude >= 28000) {
			volumeImage.setImageResource(R.drawable.record_animate_14);
		}
	}
	
	/**
	 * Rows are added in a fixed order and then sorted, so the order on screen comes from the
	 * comparator. The adapter must exist before initViews.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication)getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_caicaiwoshishui);
		
		messages = new ArrayList();

		com.solmetro.classes.Attribute foodItem = new com.solmetro.classes.Attribute();
		com.solmetro.classes.Attribute friendItem = new com.solmetro.classes.Attribute();
		com.solmetro.classes.Attribute sendItem = new com.solmetro.classes.Attribute();
		// Kept as a field because showTimePicker reads its value to seed the wheel.
		timeItem = new com.solmetro.classes.Attribute();
		foodItem.setKind(3);
		foodItem.setValue("选择餐厅");
		friendItem.setKind(4);
		friendItem.setValue("选择好友");
		sendItem.setKind(6);
		sendItem.setValue("发送");
		timeItem.setKind(5);
		timeItem.setValue("选择时间");

		messages.add(foodItem);
		messages.add(friendItem);
		messages.add(sendItem);
		messages.add(timeItem);
		
		sortMessages(messages);		
			
		adapter = new CaicaiListAdapter(this, messages);

		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.caicaiwoshishui, menu);
		
		return true;
		
	}
	/**
	 * Clears the app's current-activity reference and resets every friend score of 1 to 0, so
	 * friend picks are not carried into a later visit to this screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		app.setCurrentActivity((Activity)null);
		
		for (int i = 0; i < app.getFriendList().size(); i++)
		{
			if (((com.solmetro.classes.Contact)app.getFriendList().get(i)).getScore() == 1)
			{
				((com.solmetro.classes.Contact)app.getFriendList().get(i)).setScore(0);
			}
		}
	}
	/**
	 * Fills a new local bundle through onSaveInstanceState; the bundle is not stored once this
	 * method returns.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		Bundle outState = new Bundle();
		this.onSaveInstanceState(outState);
	}
}
