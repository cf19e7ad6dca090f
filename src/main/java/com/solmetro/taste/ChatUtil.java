/*
 * Static helpers used by several screens: downscaled image loading, short random ids, distance
 * text between the user and a coordinate, and wiring of the four emoji pages. It also covers
 * toasts, a click-to-dismiss overlay, recursive file deletion, phone number and age checks,
 * parsing a push message JSON object, a one-line log file and relative chat time text. The helpers
 * keep no state of their own. The distance, age and time helpers rely on the application's
 * location, its map manager and daysBetween.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.solmetro.classes.ChatMessage2;
import com.solmetro.classes.FaceClickListener;
import com.solmetro.classes.ToastUtil;
import com.solmetro.fragment.NearbySeekFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Static helpers shared by several screens. Most of them read the application object returned by
 * GoodTasteApplication.getInstance().
 */
public class ChatUtil {
	/**
	 * Decodes the resource twice. The first pass, with inJustDecodeBounds, reads only the size;
	 * the second decodes for real with an inSampleSize chosen so the longer side fits the screen.
	 * For a 2000 by 1000 image on a 720 pixel wide screen, 2000 / 720 gives 2, so the bitmap
	 * decodes at 1000 by 500. The bitmap is set on the view and also returned.
	 */
	public static Bitmap loadImageFromResource(ImageView view, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(GoodTasteApplication.getInstance().getResources(), resId, options);
		int originalWidth = options.outWidth;
		int originalHeight = options.outHeight;
		int maxWidth = GoodTasteApplication.getInstance().getScreenWidth();
		int maxHeight = GoodTasteApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
		options.inSampleSize = 1;
		// Only the longer side is compared: against screen width for landscape images and screen
		// height otherwise. The quotient is truncated, and the decoder rounds it down to a power
		// of two, so a quotient of 3 still decodes at half size.
		if (originalWidth > originalHeight) {
			if (originalWidth > maxWidth) {
				options.inSampleSize = originalWidth / maxWidth;
			}
		} else {
			if (originalHeight > maxHeight) {
				options.inSampleSize = originalHeight / maxHeight;
			}
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeResource(GoodTasteApplication.getInstance().getResources(), resId, options);
		view.setImageBitmap(bitmap);
		return bitmap;
	}

	/**
	 * Uses the same two-pass scaling as loadImageFromResource, reading from a file path instead of
	 * a resource.
	 */
	public static Bitmap loadImageFromFile(ImageView view, String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		int originalWidth = options.outWidth;
		int originalHeight = options.outHeight;
		int maxWidth = GoodTasteApplication.getInstance().getScreenWidth();
		int maxHeight = GoodTasteApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
		options.inSampleSize = 1;
		if (originalWidth > originalHeight) {
			if (originalWidth > maxWidth) {
				options.inSampleSize = originalWidth / maxWidth;
			}
		} else {
			if (originalHeight > maxHeight) {
				options.inSampleSize = originalHeight / maxHeight;
			}
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		view.setImageBitmap(bitmap);
		return bitmap;
	}
	
	/**
	 * The first ten characters are month, day, hour, minute and second. The last five are the
	 * leading characters of a random int, which may include its minus sign.
	 */
	public static String createTimestampId() {
		String timeStamp = new SimpleDateFormat("MMddHHmmss").format(new Date());
		Random random = new Random();
		String id = timeStamp + random.nextInt();
		return id.substring(0, 15);
	}
	
	/**
	 * Creates and initialises the map manager on first use. Both points are turned into integer
	 * micro-degrees by multiplying by 1e6 and truncating, so 30.5 becomes 30500000. The distance
	 * is then formatted by StoresListActivity.distanceFormat and
	 * NearbySeekFragment.formatDistance.
	 */
	public static String getDistanceText(double friendLatitude, double friendLongitude) {
		if (GoodTasteApplication.getInstance().mapManager == null) {
			GoodTasteApplication.getInstance().mapManager = new BMapManager(GoodTasteApplication.getInstance().getApplicationContext());
	        GoodTasteApplication.getInstance().mapManager.init(new MapInitListener());
		}
		
		double longi = GoodTasteApplication.getInstance().getLongitude();
		double lati = GoodTasteApplication.getInstance().getLatitude();
		int user_longitude = (int)(longi * 1e6);
		int user_latitude = (int)(lati * 1e6);
		GeoPoint cent = new GeoPoint(user_latitude, user_longitude);
		longi = friendLongitude;
		lati = friendLatitude;
		user_longitude = (int)(longi * 1e6);
		user_latitude = (int)(lati * 1e6);
		GeoPoint friendGeoPoint = new GeoPoint(user_latitude, user_longitude);
		double distance = DistanceUtil.getDistance(cent, friendGeoPoint);
		String result = StoresListActivity.distanceFormat.format(distance);
		return NearbySeekFragment.formatDistance(result);
	}
	
	/**
	 * Inflates four emoji layouts and attaches the same listener to every ImageView in every
	 * TableRow of each page's table. It then hands the four pages, in order, to a
	 * BannerPagerAdapter. The casts assume each table holds only TableRows and each row only
	 * ImageViews.
	 */
	public static void setupFacePager(Activity activity, ViewPager facePager, FaceClickListener listener) {
		List<View> loadViews = new ArrayList<View>();
		final View layout1 = activity.getLayoutInflater().inflate(R.layout.layout_face1, null);
		final View layout2 = activity.getLayoutInflater().inflate(R.layout.layout_face2, null);
		final View layout3 = activity.getLayoutInflater().inflate(R.layout.layout_face3, null);
		final View layout4 = activity.getLayoutInflater().inflate(R.layout.layout_face4, null);
		TableLayout tableLayout1 = (TableLayout) layout1.findViewById(R.id.tl_face1);
		TableLayout tableLayout2 = (TableLayout) layout2.findViewById(R.id.tl_face2);
		TableLayout tableLayout3 = (TableLayout) layout3.findViewById(R.id.tl_face3);
		TableLayout tableLayout4 = (TableLayout) layout4.findViewById(R.id.tl_face4);
		
		{
			int rowCount = tableLayout1.getChildCount();
			for (int i = 0; i < rowCount; i ++) {
				TableRow row = (TableRow) tableLayout1.getChildAt(i);
				int imageCount = row.getChildCount();
				for (int j = 0; j < imageCount; j ++) {
					ImageView image = (ImageView) row.getChildAt(j);
					image.setOnClickListener(listener);
				}
			}
		}

		{
			int rowCount = tableLayout2.getChildCount();
			for (int i = 0; i < rowCount; i ++) {
				TableRow row = (TableRow) tableLayout2.getChildAt(i);
				int imageCount = row.getChildCount();
				for (int j = 0; j < imageCount; j ++) {
					ImageView image = (ImageView) row.getChildAt(j);
					image.setOnClickListener(listener);
				}
			}
		}

		{
			int rowCount = tableLayout3.getChildCount();
			for (int i = 0; i < rowCount; i ++) {
				TableRow row = (TableRow) tableLayout3.getChildAt(i);
				int imageCount = row.getChildCount();
				for (int j = 0; j < imageCount; j ++) {
					ImageView image = (ImageView) row.getChildAt(j);
					image.setOnClickListener(listener);
				}
			}
		}

		{
			int rowCount = tableLayout4.getChildCount();
			for (int i = 0; i < rowCount; i ++) {
				TableRow row = (TableRow) tableLayout4.getChildAt(i);
				int imageCount = row.getChildCount();
				for (int j = 0; j < imageCount; j ++) {
					ImageView image = (ImageView) row.getChildAt(j);
					image.setOnClickListener(listener);
				}
			}
		}
		loadViews.add(layout1);
		loadViews.add(layout2);
		loadViews.add(layout3);
		loadViews.add(layout4);
		facePager.setAdapter(new BannerPagerAdapter(loadViews));
	}
	
	public static void showNetworkErrorToast(Context context) {
		Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The layout must be a FrameLayout. The overlay is stretched to fill it and added on top; a
	 * click on it removes it and saves the key through GuideStepStore.
	 */
	public static void addDismissableOverlay(Context context, View layout, View overlay, String key) {
		final FrameLayout frame = (FrameLayout) layout;
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		overlay.setLayoutParams(layoutParams);
		overlay.setOnClickListener(new RemoveViewClickListener(frame, overlay, context, key));
		frame.addView(overlay);
	}
	
	/**
	 * Deletes depth first, so children go before their directory. listFiles returns null when the
	 * directory cannot be read; in that case only the directory itself is deleted.
	 */
	public static void deleteRecursively(File file){
		if(file.isFile()){
			file.delete();
			return ;
		}
		if(file.isDirectory()){
			File[] childFiles = file.listFiles();
			if(childFiles == null || childFiles.length == 0){
				file.delete();
				return;
			}
			for(int i = 0; i < childFiles.length; i++){
				deleteRecursively(childFiles[i]);
			}
			file.delete();
		}
	}
	
	/**
	 * Accepts a result and an error text and does nothing with them.
	 */
	public static void noop(String result, String errorinfo) {
	}
	
	public static boolean isValidPhoneNumber(String mobiles){
		if (TextUtils.isEmpty(mobiles)) {
			return false;
		}
		// matches requires the whole string to fit: eleven digits, starting with 1, then 3, 5 or
		// 8. So 13 followed by nine digits passes, while 12 followed by nine digits fails, as does
		// any twelve-digit string.
		String regex = "[1][358]\\d{9}";
		return mobiles.matches(regex);
	}
	
	/**
	 * The age in whole years is the day count from birth to now divided by 365.25, truncated; 3652
	 * days gives 9.99 and so 9. A birthday that Yuding.dateFormat cannot parse yields 0.
	 */
	public static int getAgeFromBirthday(String dateOfBirth) {
		Date today = new Date(System.currentTimeMillis());
		int result;
		try {
			Date birthDate = Yuding.dateFormat.parse(dateOfBirth);
			int days = GoodTasteApplication.getInstance().daysBetween(birthDate, today);
			result = (int) (days / 365.25);
		} catch (ParseException e) {
			e.printStackTrace();
			result = 0;
		}
		return result;
	}
	
	public static String getDistanceTextFromStrings(String friendLatitude, String friendLongitude) {
		// Double.valueOf throws NumberFormatException for text that is not a number, and it is not
		// caught here.
		return getDistanceText(Double.valueOf(friendLatitude), Double.valueOf(friendLongitude));
	}
	
	public static void showLoginRequiredToast(final Context context){
		ToastUtil.showToast(context,"请登录");
	}

	/**
	 * Copies each Pushserver_ key that is present and not JSON null into the matching field, and
	 * absent keys leave the ChatMessage2 defaults. Text that is not a JSON object, or an int field
	 * holding a non-numeric value, is caught and makes the method return null.
	 */
	public static ChatMessage2 parsePushMessage(String result) {
		ChatMessage2 resultStore = new ChatMessage2();
		try {
			JSONObject messageResult = new JSONObject(result);
			if (!messageResult.isNull("Pushserver_Content")) {
				resultStore.content = messageResult.getString("Pushserver_Content");
			}
			if (!messageResult.isNull("Pushserver_Date")) {
				resultStore.date = messageResult.getString("Pushserver_Date");
			}
			if (!messageResult.isNull("Pushserver_Ispush")) {
				resultStore.isPush = messageResult.getInt("Pushserver_Ispush");
			}
			if (!messageResult.isNull("Pushserver_Isread")) {
				resultStore.isRead = messageResult.getInt("Pushserver_Isread");
			}
			if (!messageResult.isNull("Pushserver_Isshow")) {
				resultStore.isShow = messageResult.getInt("Pushserver_Isshow");
			}
			if (!messageResult.isNull("Pushserver_Lifetime")) {
				resultStore.lifetime = messageResult.getString("Pushserver_Lifetime");
			}
			if (!messageResult.isNull("Pushserver_Time")) {
				resultStore.time = messageResult.getString("Pushserver_Time");
			}
			if (!messageResult.isNull("Pushserver_Token_Custom")) {
				resultStore.tokenCustom = messageResult.getString("Pushserver_Token_Custom");
			}
			if (!messageResult.isNull("Pushserver_Token_Id")) {
				resultStore.tokenId = messageResult.getString("Pushserver_Token_Id");
			}
			if (!messageResult.isNull("Pushserver_Type")) {
				resultStore.type = messageResult.getString("Pushserver_Type");
			}
			return resultStore;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void showSlowNetworkToast(Context context){
		Toast.makeText(context, "网络未连接或较慢", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The stream opens without append, so each call replaces the file's contents with a single
	 * line.
	 */
	public static void appendLogFile(String fileName, String tag) throws IOException {
		// A name without ".txt" gets it appended, so "log" becomes "log.txt". Missing parent
		// directories and the file itself are created first.
		String realName=fileName;
		if(!fileName.endsWith(".txt")){
		 realName=fileName+".txt";}
		File logFile = new File(realName);
		if (!logFile.getParentFile().exists()) {
			logFile.getParentFile().mkdirs();
		}
		if (!logFile.exists()) {
			logFile.createNewFile();
		}
		String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String time1 = new SimpleDateFormat("HH:mm:ss").format(new Date());
		// The line is the tag, then an arrow of dashes and the current date and time, with no
		// trailing newline.
		String  str=tag+"--------------------->time:"+time+" "+time1;
		FileOutputStream fos = new FileOutputStream(logFile);
		fos.write(str.getBytes());
		fos.close();
	}
	
	/**
	 * Parses and re-formats the time with YouYouQuanActivity.fullDateFormat, then splits it on the
	 * space into date and time parts. Returns an empty string if parsing or splitting fails.
	 */
	public static String formatChatTime(String time) {
		String date_time = "";
		try {
			Date chatdate = YouYouQuanActivity.fullDateFormat.parse(time);
			String[] date_time_arr;
			String format_time = YouYouQuanActivity.fullDateFormat.format(chatdate);
			date_time_arr = format_time.split(" ");
			Date today = new Date();
			int days = GoodTasteApplication.getInstance().daysBetween(chatdate, today);
			// Drops the time part's last colon and everything after it, so "14:30:05" becomes
			// "14:30".
			date_time_arr[1] = date_time_arr[1].substring(0, date_time_arr[1]
					.lastIndexOf(":"));
			// Today shows the shortened time and yesterday puts the yesterday label in front of
			// it. Older messages show the date part without its first five characters and no time.
			if (days == 0) {
				date_time += date_time_arr[1];
			} else if (days == 1) {
				date_time += "昨天 " + date_time_arr[1];
			} else {
				date_time += date_time_arr[0].substring(5);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date_time;
	}
}
