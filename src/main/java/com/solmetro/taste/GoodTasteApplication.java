/*
 * Holds the process-wide state of the app as plain fields with accessors: the signed-in user,
 * location, lists handed between screens, and call, order and share flags. On start, onCreate
 * restores the user from SharedPreferences, starts loader threads and the location client, then
 * initialize() records the static context and instance, reads the screen and device id and starts
 * PushSmsService. Incoming push JSON becomes a status-bar notification, or, when the matching chat
 * is open, a line appended straight to FriendTalkActivity. Friend, chat, recent-contact and nearby
 * records go to SQLite helpers. saveUserPrefs and loadUserInfo write and read the user under the
 * same keys, and setUserTel also writes SIP preferences using the current password.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.solmetro.classes.ByteCipher;
import com.solmetro.classes.ChatMessage2;
import com.solmetro.classes.Contact;
import com.solmetro.classes.CrossFriendRequest;
import com.solmetro.classes.CrossFriendRequestDao;
import com.solmetro.classes.Customer;
import com.solmetro.classes.DdpHistoryDatabase;
import com.solmetro.classes.DdpRecord;
import com.solmetro.classes.FileUtils;
import com.solmetro.classes.FileStorage;
import com.solmetro.classes.FilterOption;
import com.solmetro.classes.FriendChatDb;
import com.solmetro.classes.FriendDb;
import com.solmetro.classes.GuessMeInfo;
import com.solmetro.classes.IntCallback;
import com.solmetro.classes.ListItem;
import com.solmetro.classes.NoteInfo;
import com.solmetro.classes.Notice;
import com.solmetro.classes.Product;
import com.solmetro.classes.QueryOptions;
import com.solmetro.classes.RecentContactsDbHelper;
import com.solmetro.classes.Tag2;
import com.solmetro.classes.VerifyThread;
import com.solmetro.classes.ViewState;
import com.solmetro.service.PushSmsService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Code here reaches itself by casting getApplicationContext() to this type, as in loadUserInfo()
 * and saveUserPrefs(), which works only when this class is the process's Application.
 */
public class GoodTasteApplication extends Application {

	/**
	 * Static copy of the application context, null until initialize() stores it; getAppContext()
	 * and getScale() read it.
	 */
	private static Context appContext;
	/**
	 * Set to this in initialize(); getInstance() builds a separate object if it is read before
	 * that.
	 */
	private static GoodTasteApplication instance = null;
	public static String appName = "有友";
	public static String promoText = "找美女，约帅哥，全年电话免费打还有3G流量送哦!快下载试试吧！";
	public static String downloadUrl = "http://files.example/download/114-01.png";

	public LocationClient locationClient;
	private GuessMeInfo inviteInfo;
	private ShopInfo locaCity;
	private List favoriteList;
	private List activityStack;
	private ViewState profileInfo;
	List ddpList;
	private List chatList;
	private StoreInfo mapConfig;
	private ShopInfo currentCity;
	/**
	 * Starts as an empty list rather than null; FriendLoadThread receives this object, and
	 * saveFriendList() or setFriendList() later swap it for another list.
	 */
	List friendList = new ArrayList();
	private String miuiVersion;
	private Product groupInfo;
	private List circleList;
	private int screenWidth;
	private int screenHeight;
	private Product userSettings;
	private List notifyList;
	private List sendList;
	private List recordList;
	private List pendingMessages;
	private Thread workerThread;
	private ChatMessage2 pushData;
	private String pushContent;
	int sdkVersion;
	private List cacheList;
	private QueryOptions replyInfo;
	private StoreBean profileCache;
	private String userPicUrl;
	private String signature;
	private SessionInfo sessionInfo;
	private NoteInfo messageStore;
	private FilterOption pushStore;
	private String area;
	private LocationListener locationListener;
	/**
	 * Opened in onCreate() on the user_info file, which is separate from the GoodTasteUserInfo
	 * file that loadUserInfo() and saveUserPrefs() use.
	 */
	SharedPreferences userPrefs;
	private String placeholder = "null";
	private String lastMessage = "";
	private String lastInfo = "";
	private boolean connected = false;
	public boolean isActive = true;
	public BMapManager mapManager = null;
	private String tempText = "";
	private String appKeyPrefix = "YOUR_APP_KEY";
	public int dialogType = 0;
	private String appKey = "YOUR_APP_KEY";
	private String secretKey = "YOUR_SECRET_KEY";
	String sourceCode = "1";
	private String sessionToken = "";
	private String userRemark = "";
	private String userAddress = "";
	private String userFlag = "0";
	private String userTel = "";
	private String userEmail = "";
	private String userSign = "";
	private int strangerTelSetting = 2;
	private String lastPush = "";
	private String expireDate = "2018-12-12";
	private String extraInfo = "";
	private String onlineStatus = "offline";
	private String statusCode = "401";
	private String remoteHost = "";
	private String userZone = "";
	private int flagCount = 0;
	private int unreadCount = 0;
	private long lastTime = 0L;
	private String pendingMsg = "";
	private String pageSize = "8";
	private int pageIndex = 1;
	private int msgCount = 0;
	private String serverUrl = "http://server.example";
	private String refreshTag = "";
	private int sortType = 0;
	private String username = "";
	private String password = "";
	private int userAge = 0;
	private int userSex = 0;
	/**
	 * -1 stands for no signed-in user: initialize(), logoutAndShowDialog() and loadUserInfo() each
	 * branch on it.
	 */
	int userId = -1;
	/**
	 * Default coordinates, used by loadUserInfo() as the fallback when no Longitude or Latitude is
	 * stored.
	 */
	private double longitude = 113.270855;
	private double latitude = 23.135603;
	/**
	 * GPS copies, overwritten together with longitude and latitude by setLongitude() and
	 * setLatitude().
	 */
	private double gpsLongitude = 0.0;
	private double gpsLatitude = 0.0;
	private String savedUsername = "";
	private String savedPassword = "";
	private String savedTel = "";
	private int savedSex = 0;
	private String savedAddress = "";
	private List tempList = null;
	private PushMessageReceiver dataHolder = null;
	private Activity currentActivity = null;
	private int loginState = 0;
	private Object lock = null;
	private int chatState = 0;
	private Contact currentFriend = null;
	private boolean isForeground = false;
	private int retryCount = 0;
	private boolean isUpdating = false;
	private boolean isSyncing = false;
	private Contact selectedFriend = null;
	private boolean isTalking = false;
	/**
	 * Persisted by saveUserPrefs() as the strings locaX and locaY and parsed back by
	 * loadUserInfo().
	 */
	private double locaLongitude = 0.0;
	private double locaLatitude = 0.0;
	private List cityList = null;
	private Choice mapRouter = null;
	private UserInfo userInfo = null;
	private boolean isBusy = false;
	private List friendSearchList = null;
	private Tag2 loginInfo = null;
	private boolean isVisible = true;
	private ShopInfo tempCity = null;
	private ShopInfo selectedCity = null;
	private Notice friendGroup = null;
	private Notice secondGroup = null;
	private List newFriendList = null;
	private List recentList = null;
	private boolean isTalkEnabled = true;
	private boolean isCallEnabled = false;
	private UserInfo dialogHandler = null;
	private boolean isLoaded = false;
	/**
	 * Set true by startWorkerThread() just before its thread starts.
	 */
	boolean isThreadRunning = false;
	/**
	 * Cleared by initialize() and set by finishAllActivities().
	 */
	boolean isFinished = false;
	private int badgeCount = 0;
	private String nickname = "";
	private Customer bannerInfo = null;
	private String cachedText = "";
	private String uploadTime = "";
	private String lastLoginTime = "";
	private String pushText = "";
	private String deviceId = "";
	private String birthday = "1990-01-01";
	private int rawAge = 0;
	private String lastName = "";
	private String holdingTime = "0";
	private int userPoints = 0;
	private int userLevel = 0;
	private boolean isSubscribed = true;
	List pendingList = null;
	private boolean isPushEnabled = true;
	private int lastChatId = -1;
	boolean isNearbyOn = false;
	/**
	 * Whole years derived from the birthday by computeAgeYears(); 0 when the birthday does not
	 * parse.
	 */
	private int ageYears = 0;
	private DdpRecord currentDdpInfo = null;
	private String pushSummary = "";
	private ListItem currentTalk = null;
	boolean isRefreshEnabled = true;
	/**
	 * Copied from isNearbyOn in initialize(); checkAutoUpdate() starts a DdpUploadThread only
	 * while it is true.
	 */
	private boolean isAutoUpdate = false;
	/**
	 * Cache of the chat_info preference; getCurrentListId() refreshes it on every read.
	 */
	private int currentListId = -1;
	Handler handler = new AppMessageHandler(this);

	// Scale of the screen width relative to a 480 px reference width
	public static final float getScale() {
		// Example: a 720 px wide screen gives 720 / 480 = 1.5; the float divisor keeps the
		// fraction instead of integer division.
		return FileUtils.getScreenWidth(appContext) / 480.0F;
	}

	/**
	 * Upserts each nearby record into DDPInfoHistory, keyed by NearLyDDP_UserId, and returns the
	 * records whose user id had no row yet, in input order. Matching rows are updated in place
	 * with their _id left alone; unmatched ones are inserted only when insertNew is true, but they
	 * are returned either way. An empty list returns an empty list and writes nothing. Both
	 * database handles come from one helper and are closed after the loop.
	 */
	public static List saveNearbyList(List list,
			boolean insertNew) {
		List newRecords = new ArrayList();
		List records = list;
		DdpHistoryDatabase historyDatabase = new DdpHistoryDatabase(
				getInstance());
		SQLiteDatabase readableDatabase = historyDatabase
				.getReadableDatabase();
		SQLiteDatabase writableDatabase = historyDatabase
				.getWritableDatabase();
		Iterator iterator = records.iterator();
		while (iterator.hasNext()) {
			DdpRecord record = (DdpRecord) iterator
					.next();
			// Only the user-id column is fetched because the cursor serves only to test whether a
			// row already exists.
			Cursor cursor = readableDatabase.query(
					"DDPInfoHistory",
					new String[] { "NearLyDDP_UserId" },
					"NearLyDDP_UserId=?",
					new String[] { new StringBuilder(String.valueOf(record
							.userId)).toString() }, null, null, null, null);
			if (cursor.moveToNext()) {
				ContentValues updateValues = new ContentValues();
				updateValues.put("NearLyDDP_Nick",
						record.nick);
				updateValues.put("NearLyDDP_Birthday",
						record.birthday);
				updateValues.put("NearLyDDP_Url",
						record.url);
				updateValues.put("NearLyDDP_Sex",
						Integer.valueOf(record.sex));
				// Coordinates are stored as text, position[0] in _X and position[1] in _Y; the
				// StringBuilder wrap just yields String.valueOf of the number.
				updateValues.put("NearLyDDP_Postion_X",
						new StringBuilder(String
								.valueOf(record.position[0]))
								.toString());
				updateValues.put("NearLyDDP_Postion_Y",
						new StringBuilder(String
								.valueOf(record.position[1]))
								.toString());
				updateValues.put("NearLyDDP_Date",
						record.date);
				updateValues.put("NearLyDDP_Time",
						record.time);
				updateValues.put("NearLyDDP_Target",
						record.target);
				updateValues.put("NearLyDDP_TextContent",
						record.textContent);
				updateValues.put("NearLyDDP_ImgContent",
						record.imgContent);
				updateValues.put("NearLyDDP_VoicContent",
						record.voiceContent);
				updateValues.put("NearLyDDP_AgeArea",
						record.ageArea);
				updateValues.put("NearLyDDP_MyAge",
						Integer.valueOf(record.myAge));
				updateValues.put("NearLyDDP_MySex",
						Integer.valueOf(record.mySex));
				writableDatabase.update(
						"DDPInfoHistory",
						updateValues,
						"NearLyDDP_UserId=?",
						new String[] { new StringBuilder(String
								.valueOf(record.userId))
								.toString() });
			} else {
				// Added before the insertNew check, so the returned list reports new users even
				// when nothing is written.
				newRecords.add(record);
				if (insertNew) {
					ContentValues insertValues = new ContentValues();
					// An insert also sets _id from record.id and the user id column, neither of
					// which the update branch touches.
					insertValues.put("_id", record.id);
					insertValues.put("NearLyDDP_Nick",
							record.nick);
					insertValues.put("NearLyDDP_Birthday",
							record.birthday);
					insertValues.put("NearLyDDP_Url",
							record.url);
					insertValues.put("NearLyDDP_Sex",
							Integer.valueOf(record.sex));
					insertValues
							.put("NearLyDDP_Postion_X",
									new StringBuilder(String
											.valueOf(record.position[0]))
											.toString());
					insertValues
							.put("NearLyDDP_Postion_Y",
									new StringBuilder(String
											.valueOf(record.position[1]))
											.toString());
					insertValues.put("NearLyDDP_Date",
							record.date);
					insertValues.put("NearLyDDP_Time",
							record.time);
					insertValues.put("NearLyDDP_Target",
							record.target);
					insertValues.put("NearLyDDP_TextContent",
							record.textContent);
					insertValues.put("NearLyDDP_ImgContent",
							record.imgContent);
					insertValues.put("NearLyDDP_VoicContent",
							record.voiceContent);
					insertValues.put("NearLyDDP_UserId",
							Integer.valueOf(record.userId));
					insertValues.put("NearLyDDP_AgeArea",
							record.ageArea);
					insertValues.put("NearLyDDP_MyAge",
							Integer.valueOf(record.myAge));
					insertValues.put("NearLyDDP_MySex",
							Integer.valueOf(record.mySex));
					writableDatabase.insert("DDPInfoHistory",
							null, insertValues);
				}
			}
			// Closed on each pass, so one cursor is open at a time however long the list is.
			cursor.close();
		}
		readableDatabase.close();
		writableDatabase.close();
		return newRecords;
	}

	/**
	 * 为返回按钮设置统一的内边距、背景和图标
	 */
	public static void applyButtonStyle(View button) {
		// Padding is given in dp and turned into pixels rounded to nearest: at density 1.5, left
		// 15 dp gives 15*1.5+0.5 = 23 px and right 25 dp gives 37.5+0.5 = 38 px.
		float density = getAppContext().getResources().getDisplayMetrics().density;
		int left = (int) (density * 15 + 0.5F);
		int top = (int) (density * 10 + 0.5F);
		int right = (int) (density * 25 + 0.5F);
		int bottom = (int) (density * 10 + 0.5F);

		// An ImageButton also matches here, being a subclass of ImageView, and then gets the same
		// settings again in the next block.
		if (button instanceof ImageView) {
			ImageView imageButton = (ImageView) button;
			if (imageButton != null) {
				imageButton.setPadding(left, top, right, bottom);
				imageButton
						.setBackgroundResource(R.drawable.seekfilter_selector);
				imageButton.setImageResource(R.drawable.cantingtitle_back);
			}
		}
		if (button instanceof ImageButton) {
			ImageButton imageButton = (ImageButton) button;
			if (imageButton != null) {
				imageButton.setPadding(left, top, right, bottom);
				imageButton
						.setBackgroundResource(R.drawable.seekfilter_selector);
				imageButton.setImageResource(R.drawable.cantingtitle_back);
			}
		}
	}

	/**
	 * Decodes the Base64 text with ServiceClient and writes all the bytes to destination,
	 * replacing its content. Open and write failures are only printed; the stream is closed
	 * afterwards if it was opened, so a failed write can leave a partial file.
	 */
	public static void writeBytesToFile(File destination, String base64Data) {
		byte[] data = ServiceClient.base64Decode(base64Data);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(destination);
			fos.write(data, 0, data.length);
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (fos != null) {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Stores one received chat line in friendchat, then creates or refreshes the sender's
	 * recentcontacts row so the recent list shows the latest text and time. Both rows carry the
	 * same timestamp string, formatted once here.
	 */
	void saveChatMessage(ListItem talk) {
		Contact friend = talk.getContact();
		FriendChatDb db = new FriendChatDb(getApplicationContext());
		SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
		// This zero-padded, largest-unit-first format makes text order match time order, which
		// matters because RecentContacts_Sort and the query's ordering work on the string.
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		String time = sdf.format(date);
		ContentValues contentValues = new ContentValues();
		contentValues.put("fromid", friend.getUserId());
		String content = talk.getTitle();
		contentValues.put("content", content);
		// For a 聊天2 message the content type is the second comma-separated field of the text with
		// its dots removed; a title "x,.amr" gives "amr". Any other type stores null, and a 聊天2
		// text with no comma throws ArrayIndexOutOfBoundsException before the insert.
		contentValues.put("Content_Type", "聊天2"
				.equals(talk.getAvatar()) ? content.split(",")[1]
				.replace(".", "") : null);
		contentValues.put("dateandTime", time);
		contentValues.put("isCommsg", 1);
		contentValues.put("isUnRead", 1);
		contentValues.put("UserId",
				this.getUserId());
		contentValues.put("FriendImage", friend.getAddress());
		contentValues.put("isFriend", friend
				.getStatus());
		sqLiteDatabase.insert("friendchat", null,
				contentValues);
		sqLiteDatabase.close();
		if (friend != null) {
			RecentContactsDbHelper helper = new RecentContactsDbHelper(
					getApplicationContext());
			SQLiteDatabase db2 = helper.getWritableDatabase();
			SQLiteDatabase db3 = helper.getReadableDatabase();
			ContentValues values = new ContentValues();
			// Only getCount() of this cursor is used, to choose between update and insert, so its
			// columns and order have no effect.
			Cursor cursor = db3
					.query("recentcontacts",
							new String[] {
									"RecentContacts_Friend_ID",
									"RecentContacts_Group_ID",
									"RecentContacts_User_ID",
									"RecentContacts_Friend_Name",
									"RecentContacts_CustomId",
									"RecentContacts_img" },
							"RecentContacts_User_ID=? and RecentContacts_Friend_ID=?",
							new String[] {
									new StringBuilder(String
											.valueOf(userId))
											.toString(),
									new StringBuilder(String
											.valueOf(friend
													.getUserId()))
											.toString() },
							null, null,
							"RecentContacts_DateAndTime", null);
			values.put("RecentContacts_Group_ID",
					friend.getLevel());
			values.put("RecentContacts_Friend_Name",
					friend.getUrl());
			values.put("RecentContacts_CustomId",
					friend.getDate());
			values.put("RecentContacts_img", friend.getAddress());
			values.put("RecentContacts_Tel", friend.getTitle());
			values.put("RecentContacts_Content",
					content);
			values.put("RecentContacts_DateAndTime",
					time);
			values.put("RecentContacts_Sort", time);
			if (cursor.getCount() > 0) {
				db2.update(
						"recentcontacts",
						values,
						"RecentContacts_User_ID=? and RecentContacts_Friend_ID=?",
						new String[] {
								String.valueOf(userId),
								String.valueOf(friend
										.getUserId()) });
			} else {
				// Key columns are put only on insert; the update branch finds the row through them
				// instead.
				values.put("RecentContacts_User_ID",
						userId);
				values.put(
						"RecentContacts_Friend_ID",
						friend.getUserId());
				db2.insert("recentcontacts", null,
						values);
			}
			cursor.close();
			// Closing the helper closes the database that both db2 and db3 were taken from.
			helper.close();
		}
	}

	/**
	 * Runs at the end of onCreate(), after loadUserInfo(), so the birthday, user id and nearby
	 * flag it reads are the restored values.
	 */
	private void initialize() {
		isFinished = false;

		computeAgeYears(getBirthday());

		// 获取系统版本SDK
		sdkVersion = Build.VERSION.SDK_INT;

		// 获取当前系统的屏幕大小
		WindowManager locaDisplay = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = locaDisplay.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		// Copies the restored nearby switch; checkAutoUpdate() reads the copy later.
		isAutoUpdate = isNearbyOn;

		// From here on getAppContext() and getInstance() return this running application.
		appContext = getApplicationContext();
		instance = this;

		activityStack = new ArrayList<Activity>();

		// Poll interval in milliseconds: 10 * 1000 = 10 seconds.
		PushSmsService.setPollInterval(10 * 1000);
		PushSmsService.setPushListUrl(ServerConfig.serviceUrl
				+ "/GetPushListByCustomId/");
		setFavoriteList(new ArrayList());

		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		deviceId = telephonyManager.getDeviceId();
		// With no signed-in user the push service gets the device id with "000,-1" appended
		// instead of the bare id.
		if (this.getUserId() == -1) {
			PushSmsService.setDeviceId(deviceId + "000,-1");
		} else {
			PushSmsService.setDeviceId(deviceId);
		}
		Intent pushIntent = new Intent(appContext, PushSmsService.class);
		pushIntent.putExtra("s_header",
					"exampleVendorApp" + "/" + "YOUR_SECRET_KEY");
		startService(pushIntent);
		// Read through getprop; null when that command's output cannot be read.
		miuiVersion = GoodTasteApplication.getSystemProperty("ro.miui.ui.version.name");
		new DeviceInfoThread(this).start();
	}

	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * Runs the shell command getprop with the key and returns its first output line, or null when
	 * there is no output or an IOException occurs. The reader is closed in both the body and the
	 * finally block; the second close does nothing harmful.
	 */
	public static String getSystemProperty(String key) {
		BufferedReader reader = null;
		try {
			Process process = Runtime.getRuntime().exec("getprop " + key);
			reader = new BufferedReader(new InputStreamReader(process
					.getInputStream()), 1024);
			String line = reader.readLine();
			reader.close();
			return line;
		} catch (IOException e) {
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
	}

	// 获取当前应用程序的实例
	public static GoodTasteApplication getInstance() {
		// Before initialize() has stored the running application this creates a new instance and
		// keeps it; initialize() later overwrites the field with the real one.
		if (null == instance) {
			instance = new GoodTasteApplication();
		}
		return instance;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * The title comes from the Pushserver_Content field of the push JSON and stays null if parsing
	 * fails. Tapping opens GetBaseJfFromActivity; id 104 makes each newer notification of this
	 * kind replace the last.
	 */
	public void showPushNotification(String content) {
		NotificationManager nm = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification one = new Notification();
		String str = null;
		try {
			JSONObject json = new JSONObject(content);
			str = json.getString("Pushserver_Content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		one.icon = R.drawable.logo4;
		one.tickerText = "有友:新消息提醒";
		one.defaults |= Notification.DEFAULT_SOUND;
		one.defaults |= Notification.DEFAULT_VIBRATE;
		one.defaults |= Notification.DEFAULT_LIGHTS;
		one.flags |= Notification.FLAG_AUTO_CANCEL;

		// 实例化意图
		Intent intent = new Intent(getApplicationContext(),
				GetBaseJfFromActivity.class);
		// Request code 0 and no flags: a later call with an equal intent gets back the same
		// PendingIntent.
		PendingIntent pe = PendingIntent.getActivity(getApplicationContext(),
				0, intent, 0);
		setLatestEventInfo(one, getApplicationContext(), str, "点击查看", pe);
		// 消息通知Id
		int NotificationId = 104;
		nm.notify(NotificationId, one);
	}

	public double getLatitude() {
		return latitude;
	}

	/**
	 * Unlike its siblings, this keeps the parsed Pushserver_Content in pushContent, readable
	 * through getPushContent(), and uses a fixed title; id 106.
	 */
	public void showSystemNotification(String content) {
		NotificationManager nm = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification one = new Notification();
		try {
			JSONObject json = new JSONObject(content);
			pushContent = json.getString("Pushserver_Content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		one.icon = R.drawable.logo4;
		one.tickerText = "有友:新消息提醒";
		one.defaults |= Notification.DEFAULT_SOUND;
		one.defaults |= Notification.DEFAULT_VIBRATE;
		one.defaults |= Notification.DEFAULT_LIGHTS;
		one.flags |= Notification.FLAG_AUTO_CANCEL;

		// 实例化意图
		Intent intent = new Intent(getApplicationContext(),
				WebAdvertActivity.class);
		PendingIntent pe = PendingIntent.getActivity(getApplicationContext(),
				0, intent, 0);
		setLatestEventInfo(one, getApplicationContext(), "系统消息", "点击查看", pe);
		// 消息通知Id
		int NotificationId = 106;
		nm.notify(NotificationId, one);
	}

	public String getSavedTel() {
		return savedTel;
	}

	/**
	 * Pushserver_Content is read as "version,code": "2.1,15" gives version "2.1" and code 15.
	 * Nothing is shown when the text is empty, which includes a JSON parse failure, or when the
	 * installed versionCode equals code.
	 */
	public void showUpdateNotification(String content) {
		String str = "";
		try {
			JSONObject json = new JSONObject(content);
			str = json.getString("Pushserver_Content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (!"".equals(str)) {
			String _str = str;
			String[] temp = _str.split(",");
			String version = temp[0];
			// Throws ArrayIndexOutOfBoundsException if the text has no comma, and
			// NumberFormatException if the part after it is not an integer.
			int code = Integer.valueOf(temp[1]).intValue();
			try {
				if (this.getPackageManager().getPackageInfo(
						"com.solmetro.taste", 0).versionCode == code) {
					return;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			}

			NotificationManager nm = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification one = new Notification();
			one.icon = R.drawable.logo4;
			one.tickerText = "有友:新版本通知";
			one.defaults |= Notification.DEFAULT_SOUND;
			one.defaults |= Notification.DEFAULT_VIBRATE;
			one.defaults |= Notification.DEFAULT_LIGHTS;
			one.flags |= Notification.FLAG_AUTO_CANCEL;
			// The version text is kept through setPushText() for whatever screen reads pushText.
			setPushText(version);
			// 实例化意图
			Intent intent = new Intent(getApplicationContext(),
					GoodTasteMainActivity.class);
			// dialogType and the ShowDialogType extra are both set to 1 for GoodTasteMainActivity.
			dialogType = 1;
			intent.putExtra("ShowDialogType", 1);
			intent.putExtras(new Bundle());
			PendingIntent pe = PendingIntent.getActivity(getApplicationContext(),
					0, intent, 0);
			setLatestEventInfo(one, getApplicationContext(), "发现新版本", "点击安装", pe);
			// 消息通知Id
			int NotificationId = 110;
			// Id 110 is also used by showGuessMeNotification(), so either of the two replaces the
			// other in the status bar.
			nm.notify(NotificationId, one);

		}
	}

	/**
	 * Copies the values stored by the setSaved... methods into the live user fields; savedAddress
	 * is not copied.
	 */
	public void restoreSavedUser() {
		username = savedUsername;
		userTel = savedTel;
		userSex = savedSex;
		password = savedPassword;
	}

	public void setSavedUsername(String username) {
		savedUsername = username;
	}

	public String getSavedAddress() {
		return savedAddress;
	}

	public void setSavedPassword(String password) {
		this.savedPassword = password;
	}

	public ViewState getProfileInfo() {
		return profileInfo;
	}

	public void setSavedTel(String telephone) {
		savedTel = telephone;
	}

	public List getNearbyList() {
		return ddpList;
	}

	public void setSavedAddress(String savedAddress) {
		this.savedAddress = savedAddress;
	}

	public List getChatList() {
		return chatList;
	}

	public void setLastMessage(String last_message) {
		this.lastMessage = last_message;
	}

	public StoreInfo getMapConfig() {
		return mapConfig;
	}

	public void setNickname(String nickname2) {
		nickname = nickname2;
	}

	public ShopInfo getCurrentCity() {
		return currentCity;
	}

	public void setLastInfo(String last_info) {
		this.lastInfo = last_info;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public void setCachedText(String text) {
		cachedText = text;
	}

	public int getLoginState() {
		return loginState;
	}

	public void setUploadTime(String currentTime) {
		uploadTime = currentTime;
	}

	public int getChatState() {
		return chatState;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public Contact getCurrentFriend() {
		return currentFriend;
	}

	public void setPushText(String text) {
		pushText = text;
	}

	public void setUserPicUrl(String userPicUrl) {
		this.userPicUrl = userPicUrl;
	}

	public boolean isForeground() {
		return isForeground;
	}

	public void setHoldingTime(String holdingTime) {
		this.holdingTime = holdingTime;
	}

	public boolean isUpdating() {
		return isUpdating;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public boolean isSyncing() {
		return isSyncing;
	}

	public Contact getSelectedFriend() {
		return selectedFriend;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public List getFriendList() {
		return friendList;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * Starts FriendLoadThread with the list object current at this moment; a later setFriendList()
	 * or saveFriendList() swaps the field but not the thread's reference.
	 */
	public void startFriendSync() {
		new FriendLoadThread(this, friendList).start();
	}

	/**
	 * Parses the stored birthday from getBirthday() with Yuding.dateFormat, counts whole days to
	 * today and divides by 365.25, truncating: 10,000 days give 27.38, so 27. The argument is not
	 * read, and a parse failure sets 0.
	 */
	public void computeAgeYears(String birthday) {
		try {
			double days = daysBetween(Yuding.dateFormat.parse(getBirthday()),new Date(System.currentTimeMillis()));
			double ageyears = (days/365.25);
			ageYears = (int)ageyears;
		} catch (ParseException e) {
			ageYears = 0;
		}

	}

	public GuessMeInfo getInviteInfo() {
		return inviteInfo;
	}

	public void setPushSummary(String string) {
		pushSummary = string;
	}

	public ShopInfo getLocaCity() {
		return locaCity;
	}

	public void setPushContent(String string) {
		pushContent = string;
	}

	public List getCityList() {
		return cityList;
	}

	public Choice getMapRouter() {
		return mapRouter;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public boolean isBusy() {
		return isBusy;
	}

	/**
	 * Age in whole years from year and month only, days ignored: born in month 5 and now in month
	 * 3 of a year 34 years later gives (3-5 + 34*12)/12 = 406/12 = 33, while month 5 or later
	 * gives 34.
	 */
	public int computeAge(Date birthday) {
		Calendar dob = Calendar.getInstance();
		dob.setTime(birthday);

		int birthYear = dob.get(Calendar.YEAR);
		int birthMonth = dob.get(Calendar.MONTH);

		Calendar now = Calendar.getInstance();
		now.setTime(new Date());

		int currentYear = now.get(Calendar.YEAR);
		int currentMonth = now.get(Calendar.MONTH);

		int yearDiff = currentYear - birthYear;
		int monthDiff = currentMonth - birthMonth;

		return (monthDiff + yearDiff * 12) / 12;
	}

	/**
	 * Both dates are cut to local midnight first, so only calendar days count: 23:00 one day to
	 * 01:00 the next gives 1. The result is negative when date2 is earlier.
	 */
	public int daysBetween(Date date1, Date date2) {
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);
		cal1.set(Calendar.HOUR_OF_DAY, 0);
		cal1.set(Calendar.MINUTE, 0);
		cal1.set(Calendar.SECOND, 0);
		cal1.set(Calendar.MILLISECOND, 0);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		cal2.set(Calendar.HOUR_OF_DAY, 0);
		cal2.set(Calendar.MINUTE, 0);
		cal2.set(Calendar.SECOND, 0);
		cal2.set(Calendar.MILLISECOND, 0);
		Long nd = 1000 * 24 * 60 * 60l; // 一天的毫秒数
		return (int) ((cal2.getTime().getTime() - cal1.getTime().getTime()) / nd);
	}

	/**
	 * Returns the MD5 of param as 32 lowercase hex characters. Each char is narrowed to its low 8
	 * bits before hashing, so the result equals the MD5 of the text's bytes only for chars up to
	 * U+00FF. Returns "" if MD5 cannot be obtained.
	 */
	public String md5Hex(String param) {
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		char[] charArray = param.toCharArray();
		byte[] byteArray = new byte[charArray.length];
		for (int i = 0; i < charArray.length; i++)
			byteArray[i] = (byte) charArray[i];
		byte[] md5Bytes = md5.digest(byteArray);
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md5Bytes.length; i++) {
			int val = md5Bytes[i] & 0xff;
			// Pads bytes below 16 to two digits: 0x0a would come out as "a" without this, and
			// gives "0a" with it.
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}

	/**
	 * Also overwrites gpsLongitude, so the two are equal after each call of this setter.
	 */
	public void setLongitude(double longitude) {
		this.longitude = longitude;
		this.gpsLongitude = longitude;
	}

	public void setRawAge(int rawAge) {
		this.rawAge = rawAge;
	}

	/**
	 * Routes an incoming chat push. In the foreground with the sender's chat open (tokenId equal
	 * to the stored current list id) the message goes straight into FriendTalkActivity's list; in
	 * any other case a notification with id 102 opens that chat and every pending IntCallback
	 * receives 3.
	 */
	public void handlePushMessage(int tokenId, String pushContent) {
		String[] result = null;
		if (isForeground()) {
			if (getCurrentListId() == tokenId) {
				ListItem newTalk = new ListItem();
				Contact friend = new FriendDb(this).getFriend(tokenId, getUserId());
				JSONObject json;
				try {
					json = new JSONObject(pushContent);
					// For a 聊天2 push the avatar field holds the content's second comma field
					// without dots, as in saveChatMessage(); other types get null.
					newTalk.setAvatar("聊天2".equals(json
							.getString("Pushserver_Type")) ? json
							.getString("Pushserver_Content").split(",")[1]
							.replace(".", "") : null);
					newTalk.setTitle(json.getString("Pushserver_Content"));
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					SimpleDateFormat sdf1 = new SimpleDateFormat(
							"yy-MM-dd HH:mm");
					Date d = new Date();
					// Remark gets the full timestamp, which is reparsed below with the shorter
					// pattern; that parse reads the 4-digit year as a literal year and ignores the
					// trailing seconds.
					newTalk.setRemark(sdf.format(d));
					newTalk.setStatus(1);
					newTalk.setNickname(friend.getUrl()); // 昵称
					Date date = null;
					try {
						date = sdf1.parse(newTalk
								.getRemark().replace(
										"/", "-"));

						String s = sdf1.format(date);
						// s has the form "yy-MM-dd HH:mm", so splitting on the space puts the date
						// in result[0] and the time in result[1].
						result = s.split(" ");
					} catch (Exception e) {
						e.printStackTrace();
					}
					String status = "";
					// 显示时间日期
					if (date != null && result != null) {
						int j = daysBetween(date,
								new Date());
						if (j == 0) {
							status += result[1];
						} else if (j == 1) {
							status += "昨天 " + result[1];
						} else {
							status += result[0]
									.substring(3)
									+ " " + result[1];
						}
					}
					newTalk.setExtra(status);
					setCurrentTalk(newTalk);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Reached after the try block whatever its outcome; setSelection at the list size
				// scrolls to the newest entry.
				FriendTalkActivity.getInstance().getMessages().add(newTalk);
				FriendTalkActivity.getInstance().getChatAdapter().notifyDataSetChanged();
				FriendTalkActivity.getInstance().getMessageList().setSelection(FriendTalkActivity.getInstance().getMessages().size());
			} else {
				NotificationManager nm = (NotificationManager) this
						.getSystemService(Context.NOTIFICATION_SERVICE);
				Notification one = new Notification();
				one.icon = R.drawable.logo4;
				one.tickerText = "有友:新消息提醒";
				one.defaults |= Notification.DEFAULT_SOUND;
				one.defaults |= Notification.DEFAULT_VIBRATE;
				one.defaults |= Notification.DEFAULT_LIGHTS;
				one.flags |= Notification.FLAG_AUTO_CANCEL;
				// FLAG_NO_CLEAR keeps the notification through clear-all, while FLAG_AUTO_CANCEL
				// still removes it when tapped.
				one.flags |= Notification.FLAG_NO_CLEAR;
				// 实例化意图
				Intent intent = new Intent(getApplicationContext(),
						FriendTalkActivity.class);
				// A unique action per notification stops PendingIntent.getActivity from handing
				// back an earlier PendingIntent that would carry the old friend id, since extras
				// are not part of intent matching.
				intent.setAction(String.valueOf(System.currentTimeMillis()));
				intent.putExtra(FriendTalkActivity.showTypeKey,
						true);
				intent.putExtra(FriendTalkActivity.friendIdKey,
						tokenId);

				PendingIntent pe = PendingIntent.getActivity(
						getApplicationContext(), 0, intent, 0);
				setLatestEventInfo(one, getApplicationContext(),
						"您有新的消息", "点击打开", pe);
				// 消息通知Id
				int notificationId = 102;
				nm.notify(notificationId, one);
				// getPendingMessages() never returns null, so every registered callback runs here;
				// handleCrossAddFriend() sends 4 instead of 3.
				if (getPendingMessages() != null) {
					for (IntCallback message : (List<IntCallback>) getPendingMessages()) {
						message.onValue(3);
					}
				}
			}
		}else{
			NotificationManager nm = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification one = new Notification();
			one.icon = R.drawable.logo4;
			one.tickerText = "有友:新消息提醒";
			one.defaults |= Notification.DEFAULT_SOUND;
			one.defaults |= Notification.DEFAULT_VIBRATE;
			one.defaults |= Notification.DEFAULT_LIGHTS;
			one.flags |= Notification.FLAG_AUTO_CANCEL;
			one.flags |= Notification.FLAG_NO_CLEAR;
			// 实例化意图
			Intent intent = new Intent(getApplicationContext(),
					FriendTalkActivity.class);
			intent.setAction(String.valueOf(System.currentTimeMillis()));
			intent.putExtra(FriendTalkActivity.showTypeKey,
					true);
			intent.putExtra(FriendTalkActivity.friendIdKey,
					tokenId);

			PendingIntent pe = PendingIntent.getActivity(
					getApplicationContext(), 0, intent, 0);
			setLatestEventInfo(one, getApplicationContext(),
					"您有新的消息", "点击打开", pe);
			// 消息通知Id
			int notificationId = 102;
			nm.notify(notificationId, one);
			if (getPendingMessages() != null) {
				for (IntCallback message : (List<IntCallback>) getPendingMessages()) {
					message.onValue(3);
				}
			}
		}

	}

	public void setCurrentActivity(Activity currentActivity) {
		this.currentActivity = currentActivity;
	}

	/**
	 * Signs the user out only when one is signed in: a VerifyThread starts with the old id, the
	 * user fields are reset and saved, the reason from Pushserver_Content is parked in cachedText
	 * for getCachedText(), and DialogOfActivity opens. With no user nothing happens.
	 */
	public void logoutAndShowDialog(Context context,
			String logoutReason) {
		String reason = "";
		try {
			JSONObject json = new JSONObject(logoutReason);
			reason = json.getString("Pushserver_Content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (this.getUserId() != -1) {
			new VerifyThread(this.getUserId()).start();
			// Fields are cleared before saveUserPrefs() below, so the cleared values are what gets
			// stored.
			this.setUserId(-1);
			this.setUserSex(0);
			// An empty number skips the SIP preference write in setUserTel(), which happens only
			// for non-empty numbers.
			this.setUserTel("");
			this.setUsername("");
			this.setPassword("");
			this.setNickname("");
			this.setUserPoints(0);
			this.setUserPicUrl("");
			this.saveUserPrefs();
			this.setTalkEnabled(true);
			this.setCallEnabled(true);
			this.setCachedText(reason);
			Intent intent = new Intent(context, DialogOfActivity.class);
			// NEW_TASK is required because startActivity is called on the application, not on an
			// activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	public void setCurrentTalk(ListItem talk) {
		currentTalk = talk;
	}

	public void setCurrentDdpInfo(DdpRecord currentDdp) {
		this.currentDdpInfo = currentDdp;
	}

	public void setUserSettings(Product setting) {
		userSettings = setting;
	}

	/**
	 * Callbacks added here are called with 3 by handlePushMessage() and with 4 by
	 * handleCrossAddFriend().
	 */
	public void addPendingMessage(IntCallback message) {
		if (getPendingMessages() == null) {
			setPendingMessages(new ArrayList());
		}
		getPendingMessages().add(message);
	}

	public void setBannerInfo(Customer banner){
		bannerInfo = banner;
	}

	public void setProfileInfo(ViewState profile) {
		profileInfo = profile;
	}

	public void setFriendGroup(Notice friendGroup) {
		this.friendGroup = friendGroup;
	}
	public void setReplyInfo(QueryOptions replyInfo) {
		this.replyInfo = replyInfo;
	}
	public void setLoginInfo(Tag2 loginInfo) {
		this.loginInfo = loginInfo;
	}
	public void setCurrentFriend(Contact friend) {
		currentFriend = friend;
	}
	public void setPushStore(FilterOption pushStoreBean) {
		pushStore = pushStoreBean;
	}
	public void setMessageStore(NoteInfo noteInfo) {
		messageStore = noteInfo;
	}
	public void setMapConfig(StoreInfo store) {
		mapConfig = store;
	}
	public void setProfileCache(StoreBean storeBean) {
		profileCache = storeBean;
	}
	public void setUserInfo(UserInfo user) {
		userInfo = user;
	}
	public void setSessionInfo(SessionInfo session) {
		sessionInfo = session;
	}

	public void setCurrentCity(ShopInfo city) {
		currentCity = city;
	}

	public void setMapRouter(Choice router) {
		mapRouter = router;
	}

	/**
	 * Handles a push from friendId. A friend known to FriendDb for the current user gets status 0
	 * and the message is saved at once by saveChatMessage(); an unknown sender becomes a stub
	 * Contact (status 1, level -1, the Pushserver_Token_Id as its date) that is saved with the
	 * message on a SaveFriendThread. friendId must be an integer string, or Integer.valueOf throws
	 * before anything is stored.
	 */
	public void handleFriendPush(String content, String friendId) {
		ListItem chatReplay = new ListItem();
		int newFriendId = Integer.valueOf(friendId).intValue();
		String token = "";
		try {
			JSONObject json = new JSONObject(content);
			chatReplay.setAvatar(json.getString("Pushserver_Type"));
			chatReplay.setTitle(json.getString("Pushserver_Content"));
			token = json.getString("Pushserver_Token_Id");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 如果此人已经存在与好友列表。直接插入
		FriendDb friendDb = new FriendDb(this);

		Contact isFriend = friendDb.getFriend(newFriendId,
				getUserId());

		if (isFriend != null) {
			// In both branches the sender becomes the selected friend.
			setSelectedFriend(isFriend);
			isFriend.setStatus(0);
			chatReplay.setContact(isFriend);
			saveChatMessage(chatReplay);
		} else {
			Contact isActiveFriend = new Contact();
			isActiveFriend.setUserId(newFriendId);
			isActiveFriend.setStatus(1);
			isActiveFriend.setLevel(-1);
			isActiveFriend.setDate(token);
			setSelectedFriend(isActiveFriend);
			chatReplay.setContact(isActiveFriend);
			new SaveFriendThread(this, chatReplay).start();
		}
	}

	/**
	 * Replaces the stored friends of the current user with friends. Each friend gets an update or
	 * an insert in the friend table (rows of type "0"), its remark is saved through saveSetName,
	 * and any matching Contact in the old friendList is marked with level -1. After the loop,
	 * old-list members left unmarked are deleted from the table, and friendList becomes the new
	 * list.
	 */
	public void saveFriendList(List friends) {
		FriendDb helper = new FriendDb(getApplicationContext());
		SQLiteDatabase db = helper.getWritableDatabase();
		SQLiteDatabase db2 = helper.getReadableDatabase();
		helper.deleteFriendsByUser(getUserId());
		ContentValues entry;
		for (Contact friend : (List<Contact>) friends) {
			Cursor fcursor = db2.query("friend", new String[] {
					"UserRel_Friend_ID", "UserRel_Group_ID", "UserRel_Tel",
					"UserRel_Friend_Name", "UserRel_CustomId", "UserRel_Type",
					"UserRel_img" },
					"UserRel_User_Id=? and UserRel_Friend_ID=? and UserRel_Type = ?",
					new String[] {
							new StringBuilder(String.valueOf(userId))
									.toString(),
							new StringBuilder(String.valueOf(friend.getUserId())).toString(),
							"0" }, null, null, "UserRel_Friend_Name", null);
			// Only the row count matters here, choosing between update and insert.
			if (fcursor.getCount() > 0) {
				ContentValues values = new ContentValues();
				values.put("UserRel_Group_ID", friend.getLevel());
				values.put("UserRel_Tel", friend.getTitle());
				values.put("UserRel_Friend_Name", friend.getUrl());
				values.put("UserRel_CustomId",friend.getDate());
				values.put("UserRel_Type",	friend.getStatus());
				values.put("UserRel_img",friend.getAddress());
				db.update("friend", values,
						"UserRel_Friend_ID=? and UserRel_Type = ?",
						new String[] {
								String.valueOf(friend.getUserId()), "0" });
			} else {
				entry = new ContentValues();
				entry.put("UserRel_User_Id", userId);
				entry.put("UserRel_Friend_ID", friend.getUserId());
				entry.put("UserRel_Group_ID", friend.getLevel());
				entry.put("UserRel_Tel", friend.getTitle());
				entry.put("UserRel_Friend_Name", friend.getUrl());
				entry.put("UserRel_CustomId", friend.getDate()); // 自定义ID
				entry.put("UserRel_Type", friend.getStatus());
				entry.put("UserRel_img",
						friend.getAddress());
				db.insert("friend", null, entry);
			}

			if (friendList != null) {
				for (Contact f : (List<Contact>) friendList) {
					if (friend.getUserId() == f.getUserId()) {
						// This changes the Contact objects of the old list themselves; the -1
						// level is what the deletion loop below uses to keep a row.
						f.setLevel(-1);
					}
				}
			}
			helper.saveSetName(friend.getRemark(),friend.getUserId(),getUserId());
			fcursor.close();
		}
		if(friendList!=null){
			for (Contact member : (List<Contact>) friendList) {
				// Contacts marked -1 above also appear in the new list and are skipped; the rest
				// are deleted.
				if(member.getLevel()==-1)continue;
				db.delete("friend",
						"UserRel_User_Id=? and UserRel_Friend_ID=?",
						new String[] {
								String.valueOf(member.getId()),
								String.valueOf(member.getUserId()) });

			}
		}
		// The field now points at the caller's list object, so later changes through either
		// reference are seen by both.
		friendList = friends;
	}

	public void setForeground(boolean isRunninig1) {
		isForeground = isRunninig1;
	}

	public String getUploadTime() {
		return uploadTime;
	}
	public String getLastLoginTime() {
		return lastLoginTime;
	}
	public StoreBean getProfileCache() {
		return profileCache;
	}

	public int getSdkVersion() {
		return sdkVersion;
	}

	public String getDeviceId2() {
		return deviceId;
	}

	public String getUserPicUrl() {
		return userPicUrl;
	}

	public String getHoldingTime() {
		return holdingTime;
	}

	public int getUserPoints() {
		return userPoints;
	}

	public String getSignature() {
		return signature;
	}

	public NoteInfo getMessageStore() {
		return messageStore;
	}

	public FilterOption getPushStore(){
		return pushStore;
	}
	public boolean isPushEnabled() {
		return isPushEnabled;
	}

	public int getLastChatId() {
		return lastChatId;
	}

	public List getCacheList() {
		return cacheList;
	}

	public QueryOptions getReplyInfo() {
		return replyInfo;
	}

	public String getArea() {
		return area;
	}

	public String getMiuiVersion() {
		return miuiVersion;
	}

	public int getUserLevel() {
		return userLevel;
	}
	public SessionInfo getSessionInfo() {
		return sessionInfo;
	}

	public boolean isNearbyOn() {
		return isNearbyOn;
	}

	public String getBirthday() {
		return birthday;
	}

	public Product getUserSettings() {
		return userSettings;
	}

	public List getNotifyList() {
		return notifyList;
	}

	public List getSendList() {
		return sendList;
	}

	public Product getGroupInfo() {
		return groupInfo;
	}

	public int getAgeYears() {
		return ageYears;
	}

	public List getFriendSearchList() {
		return friendSearchList;
	}

	public Tag2 getLoginInfo(){
		return loginInfo;
	}
	public ShopInfo getTempCity() {
		return tempCity;
	}

	public Notice getFriendGroup() {
		return friendGroup;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public List getNewFriendList() {
		return newFriendList;
	}
	public List getRecentList() {
		return recentList;
	}

	public boolean isTalkEnabled() {
		return isTalkEnabled;
	}

	public UserInfo getDialogHandler() {
		return dialogHandler;
	}

	public boolean isLoggedIn() {
		return isLoaded;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public List getFavoriteList() {
		return favoriteList;
	}

	public boolean isNetworkConnected() {
		ConnectivityManager cmgr = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo() returns null when no network is active, which this check turns
		// into false.
		NetworkInfo activeNetInfo = cmgr.getActiveNetworkInfo();
		// 判断网络是否能用
		return activeNetInfo != null && activeNetInfo.isConnected();
	}

	public List getActivityStack() {
		return activityStack;
	}

	public boolean isThreadRunning() {
		return isThreadRunning;
	}

	/**
	 * 启动工作线程
	 */
	public void startWorkerThread() {
		// The flag is set before start(), so a check right after this call already sees it.
		isThreadRunning = true;
		workerThread = new SplashDelayThread(this);
		workerThread.start();
	}

	/**
	 * 结束所有Activity
	 */
	public void finishAllActivities() {
		// Finishes every non-null entry in order and then empties the list; isFinished stays true
		// until initialize() or setFinished() clears it.
		for (int i = 0; i < activityStack.size(); i++) {
			if (activityStack != null && activityStack.get(i) != null)
				((Activity) activityStack.get(i)).finish();
		}
		activityStack.clear();
		isFinished = true;
	}

	public boolean isFinished() {
		return isFinished;
	}

	public String getLastMessage() {
		return lastMessage;
	}

	public int getBadgeCount() {
		return badgeCount;
	}

	public String getNickname() {
		return nickname;
	}

	public String getLastInfo() {
		return lastInfo;
	}

	public boolean isConnected() {
		return connected;
	}

	public Customer getBannerInfo() {
		return bannerInfo;
	}

	public String getCachedText() {
		return cachedText;
	}

	public String getAppKey() {
		return appKey;
	}

	public String resolveString(String content) {
		// The returned resolver is discarded and content is handed back unchanged.
		getContentResolver();
		return content;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
		// Also overwrites gpsLatitude, matching setLongitude().
		this.gpsLatitude = latitude;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public void setGroupInfo(Product groupInfo) {
		this.groupInfo = groupInfo;
	}

	public void setSecondGroup(Notice note) {
		this.secondGroup = note;
	}

	public void setSelectedFriend(Contact friend) {
		this.selectedFriend = friend;
	}

	public void setDialogHandler(UserInfo handler) {
		dialogHandler = handler;
	}

	public void setLocaCity(ShopInfo locaCity) {
		this.locaCity = locaCity;
	}

	public void setNearbyList(List p0) {
		ddpList = p0;
	}

	public void setUpdating(boolean isUpdating) {
		this.isUpdating = isUpdating;
	}

	public DdpRecord getCurrentDdpInfo() {
		return currentDdpInfo;
	}

	public List getRecordList() {
		return recordList;
	}

	public String getPushSummary() {
		return pushSummary;
	}

	public List getCircleList() {
		return circleList;
	}

	/**
	 * Creates the list on first read, so callers get a list here, never null.
	 */
	public List getPendingMessages() {
		if (null == pendingMessages) {
			pendingMessages = new ArrayList();
		}
		return pendingMessages;
	}

	public double getGpsLongitude() {
		return gpsLongitude;
	}

	public double getGpsLatitude() {
		return gpsLatitude;
	}

	/**
	 * Reads the id from the chat_info preferences on each call instead of trusting the field, so a
	 * value written by setCurrentListId() is seen at once; -1 when none is stored.
	 */
	public int getCurrentListId() {
		SharedPreferences sharedPreferences = getSharedPreferences("chat_info",
				MODE_PRIVATE);
		currentListId = sharedPreferences.getInt("currentUserRealListId", -1);
		return currentListId;
	}

	public double getLocaLongitude() {
		return locaLongitude;
	}

	public double getLocaLatitude() {
		return locaLatitude;
	}

	public String getPushContent() {
		return pushContent;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setLocaLongitude(double locaLongitude) {
		this.locaLongitude = locaLongitude;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	public void setTempCity(ShopInfo city) {
		this.tempCity = city;
	}

	public void setAppKeyPrefix(String key) {
		this.appKeyPrefix = key;
	}

	public void setChatList(List list) {
		this.chatList = list;
	}

	public void setSyncing(boolean isSyncing) {
		this.isSyncing = isSyncing;
	}

	public String getUserAddress() {
		return userAddress;
	}

	public void setLocaLatitude(double locaLatitude) {
		this.locaLatitude = locaLatitude;
	}

	public void setSortType(int sort) {
		sortType = sort;
	}

	public void setSelectedCity(ShopInfo selectedCity) {
		this.selectedCity = selectedCity;
	}

	public void setClientType(String type) {
		sourceCode = type;
	}

	public void setTempList(List list) {
		tempList = list;
	}

	public void setTalking(boolean talking) {
		isTalking = talking;
	}

	public String getUserTel() {
		return userTel;
	}

	public void setUserAge(int age) {
		userAge = age;
	}

	public void setSessionToken(String token) {
		this.sessionToken = token;
	}

	public void setFriendList(List friendList) {
		this.friendList = friendList;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public int getStrangerTelSetting() {
		return strangerTelSetting;
	}

	public void setUserSex(int sex) {
		this.userSex = sex;
	}

	public void setUserRemark(String remark) {
		this.userRemark = remark;
	}

	public void setCityList(List list) {
		this.cityList = list;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public String getUserSign() {
		return userSign;
	}

	public void setUserId(int id) {
		this.userId = id;
	}

	public void setUserAddress(String address) {
		this.userAddress = address;
	}

	public void setFriendSearchList(List friendSerachList) {
		this.friendSearchList = friendSerachList;
	}

	public void setTalkEnabled(boolean enabled) {
		this.isTalkEnabled = enabled;
	}

	public void setSavedSex(int sex) {
		savedSex = sex;

	}

	public void setUserFlag(String flag) {
		this.userFlag = flag;
	}

	public void setNewFriendList(List update) {
		this.newFriendList = update;
	}

	public void setCallEnabled(boolean isCallFlag) {
		this.isCallEnabled = isCallFlag;
	}

	/**
	 * Restores the signed-in user from GoodTasteUserInfo, using the current field values as
	 * defaults for missing keys, then sets both cities and the nearby switch. Returns true on
	 * every path that completes.
	 */
	public boolean loadUserInfo() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"GoodTasteUserInfo", MODE_PRIVATE);
		String userNameTemp = sharedPreferences.getString("username", username);
		String passwordTemp = sharedPreferences.getString("userpsw", password);
		int useridTemp = sharedPreferences.getInt("userid", userId); // 获取用户编号
		String userTelTemp = sharedPreferences.getString("usertel", userTel);
		int userSexTemp = sharedPreferences.getInt("usersex", userSex);
		// Coordinates are stored as strings and parsed back with Double.valueOf; a non-numeric
		// stored value throws NumberFormatException.
		double longitudeTemp = Double.valueOf(sharedPreferences.getString(
				"Longitude", String.valueOf(longitude)));
		double latitudeTemp = Double.valueOf(sharedPreferences.getString(
				"Latitude", String.valueOf(latitude)));
		// 昵称
		String nicknameTemp = sharedPreferences.getString("usernick", nickname);
		// 上传时间
		String savedUploadTimeTemp = sharedPreferences.getString("uploadtime",
				"1990-01-01 00:00");
		// 用户自定义图片地址
		String userPicUrlTemp = sharedPreferences.getString("userPicUrl", "");
		String holdingTimeTemp = sharedPreferences.getString("holdingTime",
				holdingTime);
		int userPointsTemp = sharedPreferences.getInt("userJf", userPoints);
		String savedObTemp = sharedPreferences.getString("userBirthday",
				birthday);
		String loca_x = sharedPreferences.getString("locaX", String
				.valueOf(locaLongitude));
		String loca_y = sharedPreferences.getString("locaY", String
				.valueOf(locaLatitude));
		// The application context is this object, so the setters act on this instance's fields.
		GoodTasteApplication goodTasteApplication = ((GoodTasteApplication) this
				.getApplicationContext());
		goodTasteApplication.setUsername(userNameTemp);
		// setPassword comes before setUserTel, whose SIP preference write reads getPassword(); in
		// the other order the SIP settings would receive the previous password.
		goodTasteApplication.setPassword(passwordTemp);
		goodTasteApplication.setUserTel(userTelTemp);
		goodTasteApplication.setUserId(useridTemp);
		goodTasteApplication.setUserSex(userSexTemp);
		goodTasteApplication.setLongitude(longitudeTemp);
		goodTasteApplication.setLatitude(latitudeTemp);
		goodTasteApplication.setNickname(nicknameTemp);
		goodTasteApplication.setUploadTime(savedUploadTimeTemp);
		goodTasteApplication.setUserPicUrl(userPicUrlTemp);
		goodTasteApplication.setHoldingTime(holdingTimeTemp);
		goodTasteApplication.setUserPoints(userPointsTemp);
		goodTasteApplication.setBirthday(savedObTemp);
		goodTasteApplication.setLocaLongitude(Double.valueOf(loca_x).doubleValue());
		goodTasteApplication.setLocaLatitude(Double.valueOf(loca_y).doubleValue());

		// Both cities default to the title 广州 with level 155 when nothing is stored.
		ShopInfo c2 = new ShopInfo();
		c2.setTitle(sharedPreferences.getString("currentCity", "广州"));
		c2.setLevel(sharedPreferences.getInt("currentCityId", 155));
		setCurrentCity(c2);
		ShopInfo c1 = new ShopInfo();
		c1.setTitle(sharedPreferences.getString("locaCity", "广州"));
		c1.setLevel(sharedPreferences.getInt("locaCityId", 155));
		setLocaCity(c1);
		boolean nearbyOpen = getSharedPreferences("ddp_info", MODE_PRIVATE)
				.getBoolean("NearLyDDP_IsOpen", isNearbyOn);
		// Starts StrangerTelToggleThread for a signed-in user whose per-user openStrangerTel_int
		// is 2, a value that also covers having nothing stored.
		if (getSharedPreferences("appSetting", MODE_PRIVATE).getInt(
				"openStrangerTel_int" + getUserId(), 2) == 2 && getUserId() != -1) {
			new StrangerTelToggleThread(this).start();
		}
		setNearbyOn(nearbyOpen);
		return true;
	}

	public String getOnlineStatus() {
		// A null set through setOnlineStatus() reads back as "offline".
		if(onlineStatus==null){
			onlineStatus = "offline";
		}
		return onlineStatus;
	}

	public void setLoginState(int state) {
		loginState = state;
	}

	/**
	 * For a non-empty number, first writes SIP settings into the packageName_preferences file, the
	 * default preferences file name, with the number as username and the current getPassword() as
	 * password, then calls x.a with the context. An empty number skips all of that and only
	 * updates the field.
	 */
	public void setUserTel(String userTel) {
		if (!"".equals(userTel)) {
			// 获取参数
			SharedPreferences config = getSharedPreferences(
					getPackageName() + "_preferences", MODE_PRIVATE);
			SharedPreferences.Editor mEditor = config.edit();
			mEditor.putString("G729_new", "always");
			mEditor.putString("codecs_new", "0 8");
			mEditor.putString("micgain", "1.0");
			mEditor.putBoolean("3g", false);
			mEditor.putString("username", userTel);
			mEditor.putString("password", getPassword());
			mEditor.putString("server", "server.example");
			// commit() writes synchronously, so the values are stored before x.a runs.
			mEditor.commit();

			org.obvelia.sipua.ui.x
					.a(getApplicationContext());
		}
		this.userTel = userTel;
	}

	public void setRecentList(List list) {
		this.recentList = list;
	}

	public void setLoggedIn(boolean isLoaded) {
		this.isLoaded = isLoaded;
	}

	public String getUserZone() {
		return userZone;
	}

	public void setChatState(int state) {
		chatState = state;
	}

	public void setUserEmail(String email) {
		this.userEmail = email;
	}

	public void setFavoriteList(List favoriteList) {
		this.favoriteList = favoriteList;
	}

	public void setFinished(boolean isFinished) {
		this.isFinished = isFinished;
	}

	public int getMsgCount() {
		return msgCount;
	}

	public void setBadgeCount(int badgeCount) {
		this.badgeCount = badgeCount;
	}

	public void setUserSign(String sign) {
		this.userSign = sign;
	}

	public void setCacheList(List list) {
		this.cacheList = list;
	}

	public void setConnected(boolean isConnected) {
		this.connected = isConnected;
	}

	public String getServerUrl() {
		// Refreshed from ServerConfig.callServiceUrl on every call, so the field holds the value
		// of the last read.
		serverUrl = ServerConfig.callServiceUrl;
		return serverUrl;
	}

	public void setUserPoints(int points) {
		this.userPoints = points;
	}

	public void setLastPush(String push) {
		this.lastPush = push;
	}

	public void setNotifyList(List list) {
		this.notifyList = list;
	}

	public void setPushEnabled(boolean isState) {
		this.isPushEnabled = isState;
	}

	public String getUsername() {
		return username;
	}

	public void setLastChatId(int rawId) {
		this.lastChatId = rawId;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public void setSendList(List list) {
		this.sendList = list;
	}

	public void setSubscribed(boolean isSubscribed) {
		this.isSubscribed = isSubscribed;
	}

	public String getPassword() {
		return password;
	}

	public void setUserLevel(int level) {
		this.userLevel = level;
	}

	public void setOnlineStatus(String status) {
		this.onlineStatus = status;
	}

	public void setRecordList(List list) {
		this.recordList = list;
	}

	public void setNearbyOn(boolean isStatus) {
		this.isNearbyOn = isStatus;
	}

	public int getUserAge() {
		return userAge;
	}

	public void setCurrentListId(int currentListId) {
		SharedPreferences sharedPreferences = getSharedPreferences("chat_info",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// commit() writes synchronously, so getCurrentListId() returns the new value right after
		// this call.
		editor.putInt("currentUserRealListId", currentListId).commit();
		this.currentListId = currentListId;
	}

	public void setUserZone(String zone) {
		this.userZone = zone;
	}

	public void setCircleList(List list) {
		this.circleList = list;
	}

	public void setAutoUpdate(boolean isStatus) {
		this.isAutoUpdate = isStatus;
	}

	/**
	 * Order matters: the service URL is decoded, the user is restored, loader threads and the
	 * location client are set up, and initialize() runs last.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// 服务地址以编码形式保存，启动时解码
		ServerConfig.serviceUrl = new String(ByteCipher.decode(ServerConfig.serviceUrl.getBytes()));
		new FriendDb(this);
		// Runs before the threads and initialize() so that they see the restored user id and
		// birthday.
		loadUserInfo();
		new FriendLoadThread(this, friendList).start();
		new DianhuabenLoadThread(this).start();
		userPrefs = getSharedPreferences("user_info", MODE_PRIVATE);
		locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// bd09ll asks the Baidu client for latitude and longitude in its own BD-09 coordinate
		// system.
		option.setCoorType("bd09ll");
		option.setProdName("com.solmetro.taste");
		option.setPriority(1);
		locationClient.setLocOption(option);
		// The listener receives this application; locationClient.start() is left to
		// startLocation().
		locationListener = new LocationListener(this);
		locationClient.registerLocationListener(locationListener);
		initialize();
	}

	public void setPendingMsg(String pendingMsg) {
		this.pendingMsg = pendingMsg;
	}

	public void setPendingMessages(List pendingMessages) {
		this.pendingMessages = pendingMessages;
	}

	public boolean isNetworkAvailable() {
		NetworkInfo[] allNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
				.getAllNetworkInfo();
		for (NetworkInfo info : allNetworkInfo) {
			String status = info.getDetailedState().name();
			if (status != null && "CONNECTED".equals(status)) {
			}
		}
		return true;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Writes the user fields back under the keys loadUserInfo() reads. editor.clear() first drops
	 * every other key in GoodTasteUserInfo. currentCity and locaCity must be set, because their
	 * title and level are read here; loadUserInfo() sets both. The nearby switch goes to the
	 * separate ddp_info file, and true is returned on every path that completes.
	 */
	public boolean saveUserPrefs() {
		GoodTasteApplication goodTasteApplication = ((GoodTasteApplication) this
				.getApplicationContext());
		SharedPreferences sharedPreferences = getSharedPreferences("GoodTasteUserInfo", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.putInt("userid", goodTasteApplication.getUserId()); // 获取用户编号
		editor.putString("username", goodTasteApplication.getUsername());
		editor.putString("userpsw", goodTasteApplication.getPassword());
		editor
				.putString("usertel", goodTasteApplication
						.getUserTel());
		editor.putInt("usersex", goodTasteApplication.getUserSex());
		editor.putString("Longitude", String.valueOf(goodTasteApplication
				.getLongitude()));
		editor.putString("Latitude", String.valueOf(goodTasteApplication
				.getLatitude()));
		editor.putString("currentCity", goodTasteApplication
				.getCurrentCity().getTitle());
		editor.putInt("currentCityId", goodTasteApplication
				.getCurrentCity().getLevel());
		editor.putString("locaCity", goodTasteApplication
				.getLocaCity().getTitle());
		editor.putInt("locaCityId",
				goodTasteApplication.getLocaCity().getLevel());
		// 昵称
		editor.putString("usernick", goodTasteApplication.getNickname());
		// 上传时间
		editor.putString("uploadtime", goodTasteApplication
				.getUploadTime());
		editor.putString("userPicUrl", goodTasteApplication
				.getUserPicUrl());

		editor.putString("holdingTime", goodTasteApplication
				.getHoldingTime());
		editor.putInt("userJf", goodTasteApplication
				.getUserPoints());
		editor.putString("userBirthday", goodTasteApplication.getBirthday());
		// Doubles are saved as strings because SharedPreferences has no double type; appending ""
		// yields the same text as String.valueOf.
		editor.putString("locaX", goodTasteApplication.getLocaLongitude()+"");
		editor.putString("locaY", goodTasteApplication.getLocaLatitude()+"");
		editor.commit();

		SharedPreferences.Editor ddpEditor = getSharedPreferences("ddp_info", MODE_PRIVATE).edit();
		ddpEditor.putBoolean("NearLyDDP_IsOpen", isNearbyOn);
		ddpEditor.commit();
		return true;
	}

	public void checkAutoUpdate() {
		// isAutoUpdate is taken from the nearby switch in initialize(), so an upload starts only
		// when that switch was on at start-up or setAutoUpdate() turned it on.
		if (isAutoUpdate) {
			new DdpUploadThread(this).start();
		}

	}

	public void setRefreshTag(String tag) {
		this.refreshTag = tag;
	}

	public void startRefreshThread() {
		new FriendInsertThread(this).start();
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Posts only while no DuiDuiPengResultListActivity instance is recorded; it also sets
	 * isTalking through setTalking(true) and uses id 105.
	 */
	protected void showDuiDuiPengNotification() {
		if(DuiDuiPengResultListActivity.currentInstance==null){
			NotificationManager nm = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification one = new Notification();
			one.icon = R.drawable.logo4;
			one.tickerText = "有友:新消息提醒";
			one.defaults |= Notification.DEFAULT_SOUND;
			one.defaults |= Notification.DEFAULT_VIBRATE;
			one.defaults |= Notification.DEFAULT_LIGHTS;
			one.flags |= Notification.FLAG_AUTO_CANCEL;
			one.flags |= Notification.FLAG_NO_CLEAR;
			// 实例化意图
			Intent intent = new Intent(getApplicationContext(),
					DuiDuiPengResultListActivity.class);
			// Unique action per post, so the PendingIntent is not matched to an earlier one.
			intent.setAction(String.valueOf(System.currentTimeMillis()));
			intent.putExtra("showType", 1);
			setTalking(true);
			PendingIntent pe = PendingIntent.getActivity(
					getApplicationContext(), 0, intent, 0);
			setLatestEventInfo(one, getApplicationContext(), "对对碰有新发现!",
					"点击打开", pe);
			// 消息通知Id
			int notificationId = 105;
			nm.notify(notificationId, one);
		}
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Fills a new pushData from the nested myPushdata object, reading each field only when it is
	 * present and not JSON null, so absent fields keep their defaults. An error midway leaves the
	 * fields read so far.
	 */
	public void parsePushData(String pushContent) {
		pushData = new ChatMessage2();
		try {
			JSONObject json = new JSONObject(pushContent);
			JSONObject data = json.getJSONObject("myPushdata");
			if (!data.isNull("Pushserver_Content"))
				pushData.content = data.getString("Pushserver_Content");
			if (!data.isNull("Pushserver_Date"))
				pushData.date = data.getString("Pushserver_Date").split(",,")[0];
			if (!data.isNull("Pushserver_Ispush"))
				pushData.isPush = data.getInt("Pushserver_Ispush");
			if (!data.isNull("Pushserver_Isread"))
				pushData.isRead = data.getInt("Pushserver_Isread");
			if (!data.isNull("Pushserver_Isshow"))
				pushData.isShow = data.getInt("Pushserver_Isshow");
			if (!data.isNull("Pushserver_Lifetime"))
				pushData.lifetime = data.getString("Pushserver_Lifetime");
			if (!data.isNull("Pushserver_Time"))
				pushData.time = data.getString("Pushserver_Time");
			if (!data.isNull("Pushserver_Token_Custom"))
				pushData.tokenCustom = data.getString("Pushserver_Token_Custom");
			if (!data.isNull("Pushserver_Token_Id"))
				pushData.tokenId = data.getString("Pushserver_Token_Id");
			if (!data.isNull("Pushserver_Type"))
				pushData.type = data.getString("Pushserver_Type");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public SharedPreferences getUserPrefs(){
		return userPrefs;
	}

	/**
	 * The title comes from Pushserver_Content and is null if parsing fails; the text is a single
	 * space and the tap opens UnreadMessageActivity, with id 103.
	 */
	public void showUnreadNotification( String contxt) {
		NotificationManager nm = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification one = new Notification();
		String str = null;
		try {
			JSONObject json = new JSONObject(contxt);
			str = json.getString("Pushserver_Content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		one.icon = R.drawable.logo4;
		one.tickerText = "有友:新消息提醒";
		one.defaults |= Notification.DEFAULT_SOUND;
		one.defaults |= Notification.DEFAULT_VIBRATE;
		one.defaults |= Notification.DEFAULT_LIGHTS;
		one.flags |= Notification.FLAG_AUTO_CANCEL;

		// 实例化意图
		Intent intent = new Intent(getApplicationContext(),
				UnreadMessageActivity.class);
		PendingIntent pe = PendingIntent.getActivity(getApplicationContext(),
				0, intent, 0);
		setLatestEventInfo(one, getApplicationContext(), str, " ", pe);
		// 消息通知Id
		int NotificationId = 103;
		nm.notify(NotificationId, one);
	}

	public void startLocation() {
		// Starts the Baidu client configured in onCreate(); results arrive at locationListener.
		locationClient.start();
	}

	public void showDinnerInvite(String pushContent) {
		NotificationManager nm = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification one = new Notification();
		// ChatUtil parses the push; its content must be the integer id passed on as friendPf_id,
		// or NumberFormatException is thrown before anything is posted.
		ChatMessage2 msg = ChatUtil.parsePushMessage(pushContent);
		int friendPfId = Integer.valueOf(msg.content).intValue();
		one.icon = R.drawable.logo4;
		one.tickerText = "有友:新消息提醒";
		one.defaults |= Notification.DEFAULT_SOUND;
		one.defaults |= Notification.DEFAULT_VIBRATE;
		one.defaults |= Notification.DEFAULT_LIGHTS;
		one.flags |= Notification.FLAG_AUTO_CANCEL;
		one.flags |= Notification.FLAG_NO_CLEAR;
		// 实例化意图
		Intent intent = new Intent(getApplicationContext(),
				PfInfoActivity.class);
		intent.setAction(String.valueOf(System.currentTimeMillis()));
		intent.putExtra("pfinfo_showtype", 1);
		intent.putExtra("friendPf_id", friendPfId);

		PendingIntent pe = PendingIntent.getActivity(getApplicationContext(),
				0, intent, 0);
		setLatestEventInfo(one, getApplicationContext(), "您有新的约饭邀请",
				"点击打开", pe);
		// 消息通知Id
		int NotificationId = 101;
		// Id 101 is used only by this method, so each new invitation replaces the last one in the
		// status bar.
		nm.notify(NotificationId, one);
	}

	public int getUserSex() {
		return userSex;
	}

	/**
	 * The push's url field is itself a JSON string whose fields fill inviteInfo, kept for
	 * getInviteInfo(). A parse error leaves inviteInfo partly filled and the notification, id 110,
	 * is still posted.
	 */
	public void showGuessMeNotification(String pushContent) {
		NotificationManager nm = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification one = new Notification();
		inviteInfo = new GuessMeInfo();
		try {
			JSONObject json = new JSONObject(pushContent);
			JSONObject clubJson = new JSONObject(json.getString("url"));
			inviteInfo.setFrom(clubJson.getString("from"));
			inviteInfo.setFromId(clubJson.getInt("fromid"));
			inviteInfo.setDestination(clubJson.getString("destion"));
			inviteInfo.setDestinationId(clubJson.getInt("destionid"));
			inviteInfo.setDate(clubJson.getString("date"));
			inviteInfo.setTime(clubJson.getString("time"));
			inviteInfo.setFromToken(clubJson.getString("fromToken"));
			inviteInfo.setDestinationToken(clubJson.getString("destionToken"));
			inviteInfo.setContent(clubJson.getString("content"));
			inviteInfo.setImageUrl(clubJson.getString("ImageUrl"));
			inviteInfo.setAmrUrl(clubJson.getString("amrUrl"));
			inviteInfo.setPleaseFoodId(clubJson.getInt("pleasefoodid"));
			inviteInfo.setGuessMe(clubJson.getInt("guessme"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		one.icon = R.drawable.logo4;
		one.tickerText = "有友:新消息提醒";
		one.defaults |= Notification.DEFAULT_SOUND;
		one.defaults |= Notification.DEFAULT_VIBRATE;
		one.defaults |= Notification.DEFAULT_LIGHTS;
		one.flags |= Notification.FLAG_AUTO_CANCEL;
		one.flags |= Notification.FLAG_NO_CLEAR;
		// 实例化意图
		Intent intent = new Intent(getApplicationContext(),
				ReciGuessMeActivity.class);
		intent.putExtra("ShowDialogType", 1);
		PendingIntent pe = PendingIntent.getActivity(getApplicationContext(),
				0, intent, 0);
		setLatestEventInfo(one, getApplicationContext(), "猜猜我是谁？", "点击打开", pe);
		// 消息通知Id
		int NotificationId = 110;
		nm.notify(NotificationId, one);
	}

	public int getUserId() {
		return userId;
	}

	public void handleCrossAddFriend(String pushContent) {
		ChatMessage2 msg = ChatUtil.parsePushMessage(pushContent);
		// split takes a regular expression, so each dot here matches any single character around
		// the word split; "hello.split.12.split.3" gives ["hello", "12", "3"].
		String[] parts = msg.content.split(".split.");
		CrossFriendRequest request = new CrossFriendRequest();
		// parts[0] is the message, parts[1] the friend id and parts[2] the group id; fewer than
		// three parts throws ArrayIndexOutOfBoundsException, and both ids must be integers.
		request.message = parts[0];
		request.date = msg.date;
		request.groupId = Integer.valueOf(parts[2]);
		request.friendId = Integer.valueOf(parts[1]);
		request.userId = getUserId();
		request.type = "crossAddFriend";
		new CrossFriendRequestDao(this).save(request);
		// getPendingMessages() never returns null, so every callback receives 4 once the request
		// is saved.
		if (getPendingMessages() != null) {
			for (IntCallback message : (List<IntCallback>) getPendingMessages()) {
				message.onValue(4);
			}
			return;
		}
	}

	private boolean autoLogin = false;
	private boolean starting = false;
	/**
	 * Starts at 0, which makes isBackPressedOnce() false until markBackPressed() has run.
	 */
	private long backPressedTime = 0L;

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public void setStarting(boolean starting) {
		this.starting = starting;
	}

	// 查询目录列表：准备应用的存储目录
	public void queryCatalogList() {
		// The return values are discarded; only what these getters do when called matters here.
		FileStorage.getImageDir();
		FileStorage.getBase64ImageDir();
		FileStorage.getCacheDir();
		FileStorage.getVoiceDir();
		FileStorage.getSaveDir();
	}

	// 两秒内再次按返回键才退出
	public boolean isBackPressedOnce() {
		// Example: markBackPressed() at time t, then a call at t+1500 ms returns true, and a call
		// at t+2500 ms returns false.
		return System.currentTimeMillis() - backPressedTime < 2000;
	}

	public void markBackPressed() {
		backPressedTime = System.currentTimeMillis();
	}

	// Food-style list shared by the store screens; null until the first load
	private List foodStyles = null;

	public List getFoodStyles() {
		return foodStyles;
	}

	public void setFoodStyles(List list) {
		this.foodStyles = list;
	}

	// Puts the refresh flag back to its start value before a list reloads
	public void resetRefreshState() {
		isRefreshEnabled = true;
	}

	// 暂停定位时丢弃定位结果；首次定位成功后才上传位置并查询城市
	public boolean locationPaused = false;
	public boolean firstLocation = true;

	// Stores picked on the multi-select store screen
	private List selectedStores = null;

	public void setSelectedStores(List stores) {
		this.selectedStores = stores;
	}

	// Notification.setLatestEventInfo is gone from the platform: the same title, text and intent
	// are put on the notification directly.
	public static void setLatestEventInfo(Notification notification, Context context,
			CharSequence title, CharSequence text, PendingIntent intent) {
		// Writes into the notification's extras bundle and sets its content intent; the icon,
		// ticker, defaults and flags set by callers stay as they are.
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
		notification.contentIntent = intent;
	}

	public List getTempList() {
		return tempList;
	}

	// 手机通讯录联系人（ContactInfo），启动时加载
	private List contacts;

	public List getContacts() {
		return contacts;
	}

	public void setContacts(List contacts) {
		this.contacts = contacts;
	}

	// Name of the store a new invitation starts from (set by the store page menu)
	private String storeName = "";

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreName() {
		return storeName;
	}

	// True when the dish list is opened from a store page to look at its menu
	private boolean foodListMode = false;

	public void setFoodListMode(boolean foodListMode) {
		this.foodListMode = foodListMode;
	}

	// Route plan picked on the route screen: its index and type (0 transit, 1 driving, 2 walking)
	private int routeIndex = 0;
	private int routeType = 0;

	public int getRouteIndex() {
		return routeIndex;
	}

	public void setSelectedRouteIndex(int routeIndex) {
		this.routeIndex = routeIndex;
	}

	public int getRouteType() {
		return routeType;
	}

	public void setSelectedRouteType(int routeType) {
		this.routeType = routeType;
	}

	// Venue category chosen for a new invitation ("约饭", "KTV", "看电影", "运动健身")
	private String categoryTitle = "";

	public void setCategoryTitle(String categoryTitle) {
		this.categoryTitle = categoryTitle;
	}

	// Number handed to the dial screens
	private String dialNumber = "";

	public String getDialNumber() {
		return dialNumber;
	}

	public void setDialNumber(String dialNumber) {
		this.dialNumber = dialNumber;
	}

	// WeChat share in progress and its result; WXEntryActivity records the answer of WeChat
	private boolean sharePending = true;
	private int shareResult = -1;

	public boolean isSharePending() {
		return sharePending;
	}

	public void setSharing(boolean sharePending) {
		this.sharePending = sharePending;
	}

	public int getShareResult() {
		return shareResult;
	}

	public void setShareResult(int shareResult) {
		this.shareResult = shareResult;
	}

	// Membership type text, e.g. "全年免费" once the yearly VIP is bought
	private String vipType = "";

	public String getVipType() {
		return vipType;
	}

	public void setVipType(String type) {
		this.vipType = type;
	}

	public String getCategoryTitle() {
		return categoryTitle;
	}

	/**
	 * True when the active network names an HTTP proxy (a WAP access point); the call-service
	 * requests then go through that proxy.
	 */
	public boolean isProxyEnabled() {
		// Reads the system default proxy host; null means that no proxy is set.
		return android.net.Proxy.getDefaultHost() != null;
	}

	private String sessionId = "";

	/** Session id that the call service returns after a login or a password change. */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	private String sessionKey = "";

	/** Session key that the call service returns with the session id. */
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public boolean isFoodListMode() {
		return foodListMode;
	}

	// Dish categories (NamedItem) of the store whose menu is open; the order review screen names
	// its groups from them
	private List dishes = null;

	public List getDishes() {
		return dishes;
	}

	public void setDishes(List dishes) {
		this.dishes = dishes;
	}

	// Hide-from-friends flag sent with a new stranger invitation (PleaseFood_IsHideFriend)
	private int hideFriend = 0;

	public int getHeight() {
		return hideFriend;
	}

	// True while the dishes being ordered are a takeaway order (set by the takeaway store list,
	// cleared by the reservation form)
	private boolean takeaway = false;

	public boolean isTakeaway() {
		return takeaway;
	}

	public void setTakeaway(boolean takeaway) {
		this.takeaway = takeaway;
	}

	// How the pending order is being paid: 0 online (Alipay), 1 with points
	private int payType = 0;

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	// Serial (flow) number of the last payment, sent with the order and its payment record
	private String payOrderId = "";

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	// Delivery addresses of the user (QueryOptions) and the default one among them
	private List addressList = null;
	private QueryOptions defaultAddress = null;

	public List getAddressList() {
		return addressList;
	}

	public void setAddressList(List addressList) {
		this.addressList = addressList;
	}

	public QueryOptions getDefaultAddress() {
		return defaultAddress;
	}

	public void setDefaultAddress(QueryOptions defaultAddress) {
		this.defaultAddress = defaultAddress;
	}

	// Delivery time slots offered by the takeaway form
	private List timeSlots = null;

	public void setTimeSlots(List timeSlots) {
		this.timeSlots = timeSlots;
	}

	// Status text of the last purchase reply (the part after its first comma), kept by ApiClient.
	private String statusInfo;

	public void setStatusInfo(String statusInfo) {
		this.statusInfo = statusInfo;
	}

	// Set when a friend is deleted; the friend list screen clears it once it shows the list again
	private boolean friendListChanged = false;

	public void setFriendListChanged(boolean changed) {
		this.friendListChanged = changed;
	}

	public boolean isFriendListChanged() {
		return friendListChanged;
	}

	public void setActivityStack(List activityStack) {
		this.activityStack = activityStack;
	}

	public String getStatusInfo() {
		return statusInfo;
	}

	// 当前选中的通讯录联系人（拨打电话、通话界面显示姓名用）
	private ContactInfo currentContact = null;

	public void setCallContact(ContactInfo contact) {
		this.currentContact = contact;
	}

	public ContactInfo getCurrentContact() {
		return currentContact;
	}

	// 相册大图浏览用：缩略图地址和原图名称（ShowPhotoActivity 读取）
	private List userPhotoUrls;
	private List userPhotoNames;

	public void setPhotoUrls(List urls) {
		this.userPhotoUrls = urls;
	}

	public void setPhotoNames(List names) {
		this.userPhotoNames = names;
	}

	public List getUserPhotoUrls() {
		return userPhotoUrls;
	}

	public List getUserPhotoNames() {
		return userPhotoNames;
	}

	// 正在查看的其他用户的相册照片（FeedItem），由资料页传给 UserPhotoActivity
	private List viewedUserPhotos;

	public void setPhotoList(List photos) {
		this.viewedUserPhotos = photos;
	}

	public List getViewedUserPhotos() {
		return viewedUserPhotos;
	}

	public String getUserRemark() {
		return userRemark;
	}

	/** True when the phone page must reload the remaining call time (set after a call and on logout). */
	public boolean isCallEnabled() {
		return isCallEnabled;
	}

	// 正在拨打网络电话（拨号界面发起呼叫时置位）
	private boolean calling = false;

	public void setCalling(boolean calling) {
		this.calling = calling;
	}

	// 回拨呼叫状态：1 呼叫界面已打开，0 空闲
	private int dialState = 0;

	public void setDialState(int dialState) {
		this.dialState = dialState;
	}

	// 拨打方式：0 网络电话（有友拨打），1 本机拨打
	private int callType = 0;

	public void setCallType(int callType) {
		this.callType = callType;
	}

	// 呼叫界面关闭时复位的挂断状态
	private int hangupState = 0;

	public void setHangupState(int hangupState) {
		this.hangupState = hangupState;
	}

	// 1 表示正在等待回拨来电，来电时由 AutoAnswerReceiver 自动接听
	private int waitState = 0;

	public int getWaitState() {
		return waitState;
	}

	public void setWaitState(int waitState) {
		this.waitState = waitState;
	}

	// 1 表示选择了本机（PSTN）通话，电话空闲后由 AutoAnswerReceiver 复位
	private int selectPstn = 0;

	public int getSelectPstn() {
		return selectPstn;
	}

	public void setSelectPstn(int selectPstn) {
		this.selectPstn = selectPstn;
	}

	// 等待自动接听的来电号码
	private String incomingNumber = "";

	public void setIncomingNumber(String incomingNumber) {
		this.incomingNumber = incomingNumber;
	}

	/**
	 * 接听正在响铃的来电：模拟按下并松开耳机按键。
	 */
	public void answerRingingCall() {
		// A headset hook press is a down event followed by an up event, so two ordered broadcasts
		// are sent; the permission argument limits the receivers to apps holding CALL_PRIVILEGED.
		Intent buttonDown = new Intent(Intent.ACTION_MEDIA_BUTTON);
		buttonDown.putExtra(Intent.EXTRA_KEY_EVENT, new android.view.KeyEvent(
				android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_HEADSETHOOK));
		sendOrderedBroadcast(buttonDown, "android.permission.CALL_PRIVILEGED");
		Intent buttonUp = new Intent(Intent.ACTION_MEDIA_BUTTON);
		buttonUp.putExtra(Intent.EXTRA_KEY_EVENT, new android.view.KeyEvent(
				android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_HEADSETHOOK));
		sendOrderedBroadcast(buttonUp, "android.permission.CALL_PRIVILEGED");
	}

	// 电话本界面是否打开
	private boolean phonebookOpen = false;

	public void setPhonebookOpen(boolean phonebookOpen) {
		this.phonebookOpen = phonebookOpen;
	}

	/** MD5 of the device id, the device the call-service account is bound to. */
	public String getBindMd5() {
		// Hashes getDeviceId2(), the id read in initialize(), with md5Hex(), giving 32 lowercase
		// hex characters.
		return md5Hex(getDeviceId2());
	}

	// 呼叫界面显示的优惠信息（HTML）
	private String offersHtml = "";

	public String getOffersHtml() {
		return offersHtml;
	}

	/**
	 * 在手机通讯录（ContactInfo）中按号码查找联系人姓名，找不到时返回号码本身。
	 */
	public String getNameByNumber(String number) {
		// Normalizes number with DianhuabenActivity.normalizePhone and returns the name of the
		// first contact whose phoneNumbers contains it; with no contacts loaded or no match, the
		// number is returned as given.
		if (contacts != null) {
			for (ContactInfo contact : (List<ContactInfo>) contacts) {
				if (contact.phoneNumbers.contains(DianhuabenActivity.normalizePhone(number))) {
					return contact.name;
				}
			}
		}
		return number;
	}

	// 地图授权Key是否有效（MapInitListener记录）
	public boolean mapKeyValid = false;
}
