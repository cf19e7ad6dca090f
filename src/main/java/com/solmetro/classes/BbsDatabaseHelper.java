/*
 * Caches forum posts and their replies in a local SQLite database with two tables: nearlyBBS for
 * posts and replayBBs for replies. It converts rows to and from Product and UserInfo objects.
 * Saving flattens each Product's lists and location into comma-joined text, inserts a row, then
 * replaces the replies filed under the post's id. Loading reads every post, splits that text back
 * apart and pulls each post's replies with loadReplays, matching ReplayBBs_Belone_id to
 * NearlyBBS_id. The column-to-property mapping in each load method must mirror the one in the
 * matching save method, or values come back in the wrong properties.
 */
package com.solmetro.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

public class BbsDatabaseHelper extends SQLiteOpenHelper {

	private Context context;

	public BbsDatabaseHelper(Context context) {
		// With version 28, opening a stored file that has a lower version runs onUpgrade. That
		// drops and rebuilds both tables, so raising this number discards all cached posts and
		// replies.
		super(context, "GoodTasteDB.db", null, 28);
		// getWritableDatabase first opens or creates the file, running onCreate or onUpgrade as
		// needed. These create-if-missing statements then also cover a file already at version 28
		// that lacks the tables, since onCreate runs only for a new file. The schema here must
		// stay identical to the one in onCreate.
		getWritableDatabase()
				.execSQL(
						"create table if not Exists nearlyBBS("
								+ BaseColumns._ID
								+ " integer primary key autoincrement, NearlyBBS_id text , NearlyBBS_UserId integer,"
								+ "NearlyBBS_Title text,NearlyBBS_Date text,NearlyBBS_Time text,NearlyBBS_ImgName text,"
								+ "NearlyBBS_Content text,NearlyBBS_Distance text,NearlyBBS_Postion text,NearlyBBS_Nick text,"
								+ "NearlyBBS_url text,NearlyBBS_BirthDay text,picname text,NearlyBBS_Sex integer,"
								+ "NearlyBBS_DZNum integer,NearlyBBS_ReportNum integer,NearlyBBS_ShareNum integer," +
								"NearlyBBS_IsDZ integer,NearlyBBS_IsReport integer,NearlyBBS_IsAdvUser integer);");
		getWritableDatabase()
				.execSQL(
						"create table if not Exists replayBBs("
								+ BaseColumns._ID
								+ " integer primary key autoincrement, ReplayBBs_id text , ReplayBBs_UserId integer,"
								+ "ReplayBBs_Date text,ReplayBBs_Time text,ReplayBBs_Content text,ReplayBBs_Postion text,ReplayBBs_Belone_id text,"
								+ "ReplayBBs_Distance text,ReplayBBs_Nick text,ReplayBBs_Url text,ReplayBBs_TargetNick text,ReplayBBs_Sex integer,"
								+ "ReplayBBs_TargetUserid integer,ReplayBBs_IsReplyUser integer);");
		this.context = context;
	}
	
	/**
	 * Appends to the caller's list every reply whose ReplayBBs_Belone_id equals id, and returns
	 * how many were appended. The list is not cleared first, and no order is requested, so replies
	 * come back in whatever order SQLite yields them.
	 */
	public int loadReplays(String id,List<UserInfo> replays) {
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = database.query("replayBBs", new String[]{"ReplayBBs_id", "ReplayBBs_UserId","ReplayBBs_Date",
				"ReplayBBs_Time","ReplayBBs_Content","ReplayBBs_Postion","ReplayBBs_Belone_id",
				"ReplayBBs_Distance","ReplayBBs_Nick","ReplayBBs_Url","ReplayBBs_TargetNick",
				"ReplayBBs_Sex","ReplayBBs_TargetUserid","ReplayBBs_IsReplyUser"}
				, "ReplayBBs_Belone_id=?", new String[]{id}, null, null, null, null);
		int count = 0;
		// An empty result skips the loop and returns 0 with the list untouched.
		if (cursor.getCount() > 0) {
			count = 0;
			while (cursor.moveToNext()) {
				UserInfo item = new UserInfo();
				
				// Each column goes to a fixed UserInfo property, e.g. the reply id into email and
				// the owning post id into address. saveReplays reads the same properties back, so
				// both mappings must change together.
				item.setEmail(cursor.getString(cursor.getColumnIndex("ReplayBBs_id")));
				item.setIndex(cursor.getInt(cursor.getColumnIndex("ReplayBBs_UserId")));
				item.setName(cursor.getString(cursor.getColumnIndex("ReplayBBs_Date")));
				item.setAvatar(cursor.getString(cursor.getColumnIndex("ReplayBBs_Time")));
				item.setNickname(cursor.getString(cursor.getColumnIndex("ReplayBBs_Content")));
				item.setAddress(cursor.getString(cursor.getColumnIndex("ReplayBBs_Belone_id")));
				item.setDescription(cursor.getString(cursor.getColumnIndex("ReplayBBs_Distance")));
				item.setUrl(cursor.getString(cursor.getColumnIndex("ReplayBBs_Nick")));
				item.setKind(cursor.getInt(cursor.getColumnIndex("ReplayBBs_Sex")));
				item.setNote(cursor.getString(cursor.getColumnIndex("ReplayBBs_Url")));
				item.setRemark(cursor.getString(cursor.getColumnIndex("ReplayBBs_TargetNick")));
				item.setLevel(cursor.getInt(cursor.getColumnIndex("ReplayBBs_TargetUserid")));
				item.setRank(cursor.getInt(cursor.getColumnIndex("ReplayBBs_IsReplyUser")));
				
				// Position is stored as comma-joined numbers: "12.5,34.0" gives location {12.5,
				// 34.0}, "12.5" gives {12.5, 0.0}, and parts past the second are ignored. SQL
				// NULL, empty text or the literal text "null" leave location unset. A part that is
				// not a number makes Double.parseDouble throw NumberFormatException out of this
				// method.
				String pos = cursor.getString(cursor.getColumnIndex("ReplayBBs_Postion"));
				if (pos != null && !"null".equals(pos) && !"".equals(pos)) {
					String[] strings = pos.split(",");
					double[] location = new double[2];
					if (strings != null) {
						if (strings.length > 0) {
							location[0] = Double.parseDouble(strings[0]);
						}
						if (strings.length > 1) {
							location[1] = Double.parseDouble(strings[1]);
						}
						item.setLocation(location);
					}
				}
				replays.add(item);
				count += 1;
			}
		}
		cursor.close();

		return count;
	}
	

	/**
	 * Appends every stored post to the list and returns the number appended. Posts come in
	 * ascending order of the NearlyBBS_Date text, compared as strings. Each post's replies are
	 * fetched by a separate loadReplays query keyed by its NearlyBBS_id.
	 */
	public int loadNearlyBbs(List<Product> nearlyBbs) {
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = database.query("nearlyBBS", 
				new String[]{"NearlyBBS_id", "NearlyBBS_UserId","NearlyBBS_Title",
				"NearlyBBS_Date","NearlyBBS_Time","NearlyBBS_ImgName","NearlyBBS_Content",
				"NearlyBBS_Distance","NearlyBBS_Postion","NearlyBBS_Nick",
				"NearlyBBS_Sex","NearlyBBS_url","NearlyBBS_BirthDay","picname",
				"NearlyBBS_DZNum","NearlyBBS_ReportNum","NearlyBBS_ShareNum","NearlyBBS_IsDZ","NearlyBBS_IsReport","NearlyBBS_IsAdvUser"}
				, null, null, null, null, "NearlyBBS_Date");
		int count = 0;
		if (cursor.getCount() > 0) {
			count = 0;
			while (cursor.moveToNext()) {
				Product art = new Product();
				// The post id travels in the Product title, and the loadReplays call below is
				// keyed on it. Counter and flag columns land in numeric properties such as price
				// and width, mirrored in saveNearlyBbs.
				art.setTitle(cursor.getString(cursor.getColumnIndex("NearlyBBS_id")));
				art.setType(cursor.getInt(cursor.getColumnIndex("NearlyBBS_UserId")));
				art.setCode(cursor.getString(cursor.getColumnIndex("NearlyBBS_Title")));
				art.setImage(cursor.getString(cursor.getColumnIndex("NearlyBBS_Date")));
				art.setDescription(cursor.getString(cursor.getColumnIndex("NearlyBBS_Time")));
				art.setColor(cursor.getString(cursor.getColumnIndex("NearlyBBS_Content")));
				art.setSize(cursor.getString(cursor.getColumnIndex("NearlyBBS_Distance")));
				art.setBrand(cursor.getString(cursor.getColumnIndex("NearlyBBS_Nick")));
				art.setStock(cursor.getInt(cursor.getColumnIndex("NearlyBBS_Sex")));
				art.setLabel(cursor.getString(cursor.getColumnIndex("NearlyBBS_url")));
				art.setNotes(cursor.getString(cursor.getColumnIndex("NearlyBBS_BirthDay")));
				art.setPrice(cursor.getInt(cursor.getColumnIndex("NearlyBBS_DZNum")));
				art.setQuantity(cursor.getInt(cursor.getColumnIndex("NearlyBBS_ReportNum")));
				art.setWeight(cursor.getInt(cursor.getColumnIndex("NearlyBBS_ShareNum")));
				art.setWidth(cursor.getInt(cursor.getColumnIndex("NearlyBBS_IsDZ")));
				art.setHeight(cursor.getInt(cursor.getColumnIndex("NearlyBBS_IsReport")));
				art.setDiscount(cursor.getInt(cursor.getColumnIndex("NearlyBBS_IsAdvUser")));
				// picname holds tags and NearlyBBS_ImgName holds items, each as comma-separated
				// text, so "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"]. An entry that itself
				// contained a comma when saved comes back as two entries. Null, empty or "null"
				// text leaves the property as the new Product holds it.
				String tags = cursor.getString(cursor.getColumnIndex("picname"));
				
				if (tags != null && !"null".equals(tags) && !"".equals(tags)) {
					String[] strings = tags.split(",");
					List<String> labels = new ArrayList<String>();
					if (strings != null) {
						for (String string : strings) {
							labels.add(string);
						}
						art.setTags(labels);
					}
				}
				// Parsed exactly as in loadReplays: up to two numbers, missing ones left at 0.0.
				String pos = cursor.getString(cursor.getColumnIndex("NearlyBBS_Postion"));
				if (pos != null && !"null".equals(pos) && !"".equals(pos)) {
					String[] strings = pos.split(",");
					double[] location = new double[2];
					if (strings != null) {
						if (strings.length > 0) {
							location[0] = Double.parseDouble(strings[0]);
						}
						if (strings.length > 1) {
							location[1] = Double.parseDouble(strings[1]);
						}
						art.setLocation(location);
					}
				}
				String items = cursor.getString(cursor.getColumnIndex("NearlyBBS_ImgName"));
				if (items != null && !"null".equals(items) && !"".equals(items)) {
					String[] strings = items.split(",");
					List<String> labels = new ArrayList<String>();
					if (strings != null) {
						for (String string : strings) {
							labels.add(string);
						}
						art.setItems(labels);
					}
				}
				// The post gets a reply list even when no reply matches, in which case its sales
				// value becomes 0.
				List<UserInfo> reviews = new ArrayList<UserInfo>();
				loadReplays(art.getTitle(), reviews);
				art.setReviews(reviews);
				// the rows show the reply count, which is that of the kept replies
				art.setSales(reviews.size());
				
				nearlyBbs.add(art);
				count += 1;
			}
		}
		cursor.close();

		return count;
	}

	/**
	 * Deletes every post and then every reply, including replies whose owning id matches no post.
	 */
	public void clearNearlyBbs() {
		SQLiteDatabase database = getWritableDatabase();
		String sql = "delete from nearlyBBS;";
		database.execSQL(sql);
		clearReplays();
	}
	
	/**
	 * Removes all post rows with this id, which may be more than one because saveNearlyBbs inserts
	 * without checking for an existing id. It then removes the replies filed under that id.
	 */
	public void deleteNearlyBbs(String id) {
		SQLiteDatabase database = getWritableDatabase();
		String sql = "delete from nearlyBBS where NearlyBBS_id=?";
		database.execSQL(sql, new Object[]{id});
		deleteReplays(id);
	}

	/**
	 * Inserts one new row per Product and returns how many inserts succeeded.
	 * SQLiteDatabase.insert returns -1 on failure, which is not counted. The inserts are not
	 * wrapped in a transaction, so a failure midway leaves earlier rows stored.
	 */
	public int saveNearlyBbs(List<Product> nearlyBbs) {
		SQLiteDatabase database = getWritableDatabase();
		
		int count = 0;		
		
		for (int i = 0; i < nearlyBbs.size(); i++) {
			Product art = nearlyBbs.get(i);
			ContentValues values = new ContentValues();
			values.put("NearlyBBS_id", art.getTitle());
			values.put("NearlyBBS_UserId", art.getType());
			values.put("NearlyBBS_Title", art.getCode());
			values.put("NearlyBBS_Date", art.getImage());
			values.put("NearlyBBS_Time", art.getDescription());
			values.put("NearlyBBS_Content", art.getColor());
			values.put("NearlyBBS_Distance", art.getSize());
			values.put("NearlyBBS_Nick", art.getBrand());
			values.put("NearlyBBS_Sex", art.getStock());
			values.put("NearlyBBS_url", art.getLabel());
			values.put("NearlyBBS_BirthDay", art.getNotes());
			values.put("NearlyBBS_DZNum", art.getPrice());
			values.put("NearlyBBS_ReportNum", art.getQuantity());
			values.put("NearlyBBS_ShareNum", art.getWeight());
			values.put("NearlyBBS_IsDZ", art.getWidth());
			values.put("NearlyBBS_IsReport", art.getHeight());
			values.put("NearlyBBS_IsAdvUser", art.getDiscount());
			
			// Lists are flattened by prefixing each element with a comma and then dropping the
			// first character: ["a.jpg", "b.jpg"] becomes ",a.jpg,b.jpg" and then "a.jpg,b.jpg". A
			// null or empty list stores "", which loading treats as no value.
			String pics = "";
			if (art.getItems() != null && art.getItems().size() > 0) {
				for (String string : (List<String>) art.getItems()) {
					pics += "," + string;
				}
				pics = pics.substring(1);
			}
			values.put("NearlyBBS_ImgName", pics);
			
			String label = "";
			// A location {12.5, 34.0} is stored as "12.5,34.0" via String.valueOf. Loading reads
			// back only the first two numbers.
			if (art.getLocation() != null && art.getLocation().length > 0) {
				for (double l : art.getLocation()) {
					label += "," + String.valueOf(l);
				}
				label = label.substring(1);
			}
			values.put("NearlyBBS_Postion", label);
			
			// label is reused for the tags, so it must be reset before joining them.
			label = "";
			if (art.getTags() != null && art.getTags().size() > 0) {
				for (String string : (List<String>) art.getTags()) {
					label += "," + string;
				}
				label = label.substring(1);
			}
			values.put("picname", label);
			
			// Replies are replaced only after a successful insert: everything filed under this
			// post's id is deleted, then the Product's reviews are inserted. Null reviews leave
			// the post with no stored replies. saveReplays files each reply under its own address
			// value, so a reply reloads with this post only if that value equals the post's title.
			if (database.insert("nearlyBBS", null, values) > 0) {
				deleteReplays(art.getTitle());
				if (art.getReviews() != null) {
					saveReplays(art.getReviews());
				}
				count += 1;
			}
		}
		return count;
	}
	
	public void clearReplays() {
		SQLiteDatabase database = getWritableDatabase();
		String sql = "delete from replayBBs;";
		database.execSQL(sql);
	}
	
	public void deleteReplays(String id) {
		SQLiteDatabase database = getWritableDatabase();
		String sql = "delete from replayBBs where ReplayBBs_Belone_id=?";
		database.execSQL(sql, new Object[]{id});
	}

	/**
	 * Inserts one row per reply and returns the number of successful inserts. Existing rows are
	 * never replaced, so saving the same reply twice stores it twice. Location is joined into text
	 * the same way as in saveNearlyBbs.
	 */
	public int saveReplays(List<UserInfo> replays) {
		SQLiteDatabase database = getWritableDatabase();
		
		int count = 0;		
		
		for (UserInfo user : replays) {
			ContentValues values = new ContentValues();
			values.put("ReplayBBs_id", user.getEmail());
			values.put("ReplayBBs_UserId", user.getIndex());
			values.put("ReplayBBs_Date", user.getName());
			values.put("ReplayBBs_Time", user.getAvatar());
			values.put("ReplayBBs_Content", user.getNickname());
			values.put("ReplayBBs_Belone_id", user.getAddress());
			values.put("ReplayBBs_Distance", user.getDescription());
			values.put("ReplayBBs_Nick", user.getUrl());
			values.put("ReplayBBs_Sex", user.getKind());
			values.put("ReplayBBs_Url", user.getNote());
			values.put("ReplayBBs_TargetUserid", user.getLevel());
			values.put("ReplayBBs_TargetNick", user.getRemark());
			values.put("ReplayBBs_IsReplyUser", user.getRank());
			
			String label = "";
			if (user.getLocation() != null && user.getLocation().length > 0) {
				for (double l : user.getLocation()) {
					label += "," + String.valueOf(l);
				}
				label = label.substring(1);
			}
			values.put("ReplayBBs_Postion", label);
			
			if (database.insert("replayBBs", null, values) > 0) {
				count += 1;
			}
		}
		return count;
	}

	/**
	 * Runs only when the database file is first created. Its schema must match the
	 * create-if-missing statements in the constructor.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table nearlyBBS(" + BaseColumns._ID
				+ " integer primary key autoincrement, NearlyBBS_id text , NearlyBBS_UserId integer,"
				+ "NearlyBBS_Title text,NearlyBBS_Date text,NearlyBBS_Time text,NearlyBBS_ImgName text,"
				+ "NearlyBBS_Content text,NearlyBBS_Distance text,NearlyBBS_Postion text,NearlyBBS_Nick text,"
				+ "NearlyBBS_url text,NearlyBBS_BirthDay text,picname text,NearlyBBS_Sex integer,"
				+ "NearlyBBS_DZNum integer,NearlyBBS_ReportNum integer,NearlyBBS_ShareNum integer," +
				"NearlyBBS_IsDZ integer,NearlyBBS_IsReport integer,NearlyBBS_IsAdvUser integer);");
		db.execSQL("create table replayBBs("
								+ BaseColumns._ID
								+ " integer primary key autoincrement, ReplayBBs_id text , ReplayBBs_UserId integer,"
								+ "ReplayBBs_Date text,ReplayBBs_Time text,ReplayBBs_Content text,ReplayBBs_Postion text,ReplayBBs_Belone_id text,"
								+ "ReplayBBs_Distance text,ReplayBBs_Nick text,ReplayBBs_Url text,ReplayBBs_TargetNick text,ReplayBBs_Sex integer,"
								+ "ReplayBBs_TargetUserid integer,ReplayBBs_IsReplyUser integer);");
	}

	/**
	 * An upgrade rebuilds both tables from scratch, discarding all stored posts and replies rather
	 * than migrating them.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS nearlyBBS");
		db.execSQL("DROP TABLE IF EXISTS replayBBs");
		onCreate(db);
	}

}
