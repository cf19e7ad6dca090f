/*
 * Keeps a local copy of the current user's relations in the friend table, and the user's custom
 * names for others in UserRelTable, both in the shared GoodTasteDB.db file. Every row is keyed by
 * the owner's id plus the other user's id, so the same friend may appear under several logged-in
 * users. Contact fields map to differently named columns, and insertContact and getFriend use the
 * same mapping in opposite directions. All methods go through the overridden getReadableDatabase
 * and getWritableDatabase, which cache one handle of each kind in static fields.
 */
package com.solmetro.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solmetro.taste.UserInfo;

public class FriendDb extends SQLiteOpenHelper{
	private Context context;
	/**
	 * Static, so every FriendDb instance shares these handles. They come from whichever helper
	 * opened them first and are reused until they are closed.
	 */
	private static SQLiteDatabase readableDb;
	private static SQLiteDatabase writableDb;
	public FriendDb(Context context) {
		super(context, "GoodTasteDB.db", null, 28);
		this.context = context;
		// Creates the tables if they are missing, since onCreate runs only when the database file
		// is new and FriendChatDb may have created that file first.
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("create table if not Exists friend(_id integer primary key autoincrement, UserRel_User_Id integer , UserRel_Friend_ID integer,UserRel_Group_ID integer,UserRel_Tel text,UserRel_Friend_Name text,UserRel_CustomId text,UserRel_img text,UserRel_Background text, UserRel_Type integer, UserRel_UserSetName text);");
		db.execSQL("create table if not Exists UserRelTable(_id integer primary key autoincrement, UserRel_UserSetName text, UserRel_UserId integer,UserRel_FriendId integer)");
	}
	public void deleteFriendsByUser(int userId){
		SQLiteDatabase db = getWritableDatabase();
		// Removes every friend row owned by userId; names stored in UserRelTable are kept.
		String sql = "delete from friend where UserRel_User_Id= "+userId; 
		db.execSQL(sql);
	}
	/**
	 * userId is the friend whose row changes and currentUser is the owner; nothing is added when
	 * the pair has no row.
	 */
	public void updateBackground(int userId,String background,int currentUser){
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("UserRel_Background", background);
		db.update("friend", values, "UserRel_Friend_ID=? and UserRel_User_Id=?", new String[]{userId+"",currentUser+""});
	}
	/**
	 * Column mapping: userId to UserRel_Friend_ID, level to UserRel_Group_ID, title to
	 * UserRel_Tel, url to UserRel_Friend_Name, date to UserRel_CustomId, address to UserRel_img,
	 * status to UserRel_Type.
	 */
	public void insertContact(Contact oitem,int currentid){
		SQLiteDatabase db = getWritableDatabase(); 
		ContentValues values = new ContentValues();
		values.put("UserRel_User_Id", currentid);
		values.put("UserRel_Friend_ID", oitem.getUserId());
		values.put("UserRel_Group_ID", oitem.getLevel());
		values.put("UserRel_Tel", oitem.getTitle());
		values.put("UserRel_Friend_Name", oitem.getUrl());
		values.put("UserRel_CustomId", oitem.getDate());
		values.put("UserRel_img", oitem.getAddress());
		values.put("UserRel_Type", oitem.getStatus());
		db.insert("friend", null, values);
	}
	/**
	 * Stores the user as a friend (type 0) in group 1, using the same columns as insertContact. No
	 * existing row is checked first, so repeated calls add duplicate rows.
	 */
	public void insertUserDetail(UserInfo result, int userId){
		SQLiteDatabase db = getWritableDatabase(); 
		ContentValues values = new ContentValues();
		values.put("UserRel_User_Id", userId);
		values.put("UserRel_Friend_ID", result.getUserId());
		values.put("UserRel_Group_ID", 1);
		values.put("UserRel_Tel", result.getNickName());
		values.put("UserRel_Friend_Name", result.getProfile().getNickName());
		values.put("UserRel_CustomId", result.getGender());
		values.put("UserRel_img", result.getSignature());
		values.put("UserRel_Type", 0);
		db.insert("friend", null, values);
	}
	
	/**
	 * Update-or-insert: if a row for the friend and owner pair exists, its name is updated;
	 * otherwise a new row is inserted, so this method leaves at most one row per pair.
	 */
	public void saveSetName(String name,int friendid,int userid){
		SQLiteDatabase mReadableDb = getReadableDatabase();
		SQLiteDatabase db = getWritableDatabase();//打开或创建
		Cursor cursor = mReadableDb.query("UserRelTable",new String[] {"UserRel_UserSetName","UserRel_UserId","UserRel_FriendId"}, "UserRel_FriendId=? and UserRel_UserId=?", new String[] {friendid+"",userid+""}, null, null, null, null);
		if (cursor.moveToNext()) {
			ContentValues values = new ContentValues();
			values.put("UserRel_UserSetName", name);
			db.update("UserRelTable", values, "UserRel_FriendId=? and UserRel_UserId=?", new String[] {friendid+"",userid+""});
		}else{
			ContentValues values = new ContentValues();
			values.put("UserRel_UserSetName", name);
			values.put("UserRel_FriendId", friendid);
			values.put("UserRel_UserId", userid);
			db.insert("UserRelTable", null, values);
		}
		cursor.close();
	}
	/**
	 * Only type 0 rows count; a pair stored only with type 1 or 2 gives false.
	 */
	public boolean hasFriend(int id,int currentid){
		boolean exist=false;
		SQLiteDatabase db = getReadableDatabase();//打开或创建
		Cursor cursor = db.query("friend",new String[] {"UserRel_Friend_ID"}, "UserRel_Friend_ID=? and UserRel_User_Id=?" +
				" and UserRel_Type = ?", new String[] { id+"",currentid+"" ,"0"},null, null, null, null);
		if (cursor.moveToNext()) {
			exist=true;
			cursor.close();
		}else {
			cursor.close();
		} 
		return exist;
	}
	/**
	 * Returns the first matching row sorted by friend name, or null if there is none. The alias is
	 * not copied here; read it with getSetName.
	 */
	public Contact getFriend(int id,int currentid) {
		Contact citem=null;
		SQLiteDatabase db = getReadableDatabase();//打开或创建
		Cursor cursor = db.query("friend",new String[] {"UserRel_Friend_ID","UserRel_Group_ID","UserRel_Tel","UserRel_Friend_Name"
				,"UserRel_CustomId","UserRel_Type","UserRel_UserSetName","UserRel_img"}, "UserRel_Friend_ID=? and UserRel_User_Id=? ", new String[] {id+"",currentid+"" },null, null, "UserRel_Friend_Name", null);
		while (cursor.moveToNext()) {
			citem=new Contact();
			citem.setUserId(cursor.getInt(cursor.getColumnIndex("UserRel_Friend_ID")));
			citem.setLevel(cursor.getInt(cursor.getColumnIndex("UserRel_Group_ID")));
			citem.setTitle(cursor.getString(cursor.getColumnIndex("UserRel_Tel")));
			citem.setUrl(cursor.getString(cursor.getColumnIndex("UserRel_Friend_Name")));
			citem.setDate(cursor.getString(cursor.getColumnIndex("UserRel_CustomId")));
			citem.setAddress(cursor.getString(cursor.getColumnIndex("UserRel_img")));
			citem.setStatus(cursor.getInt(cursor.getColumnIndex("UserRel_Type")));
			break;
		}
		cursor.close();
		return citem;
	}
	/**
	 * Returns "" when the pair has no row, and null when the row's background column is NULL,
	 * because Cursor.getString returns null for that.
	 */
	public String getBackground(int id,int currentid) {
		String background ="";
		SQLiteDatabase db = getReadableDatabase();//打开或创建
		Cursor cursor = db.query("friend",new String[] {"UserRel_Friend_ID","UserRel_Group_ID","UserRel_Tel","UserRel_Friend_Name"
				,"UserRel_CustomId","UserRel_img","UserRel_Background"}, "UserRel_Friend_ID=? and UserRel_User_Id=?", new String[] {id+"",currentid+"" },null, null, "UserRel_Friend_Name", null);
		while (cursor.moveToNext()) {
			background=cursor.getString(cursor.getColumnIndex("UserRel_Background"));
			break;
		}
		cursor.close();
		return background;
	}
	/**
	 * Reads the alias saved by saveSetName, or "" when none is stored.
	 */
	public String getSetName(int id,int currentid) {
		String setName = "";
		SQLiteDatabase mReadableDb = getReadableDatabase();//打开或创建
		Cursor cursor = mReadableDb.query("UserRelTable",new String[] {"UserRel_UserSetName","UserRel_UserId","UserRel_FriendId"}, "UserRel_FriendId=? and UserRel_UserId=?", new String[] {id+"",currentid+"" },null, null, null, null);
		while (cursor.moveToNext()) {
			setName=cursor.getString(cursor.getColumnIndex("UserRel_UserSetName"));
			break;
		}
		cursor.close();
		return setName;
	}
	/**
	 * Reopens through the helper when the cached handle has been closed, so callers get an open
	 * database.
	 */
	@Override
	public SQLiteDatabase getReadableDatabase() {
		if (readableDb == null) {
			readableDb = super.getReadableDatabase();
		}
		if (!readableDb.isOpen()) {
			readableDb = super.getReadableDatabase();
		}
		return readableDb;
	}

	@Override
	public SQLiteDatabase getWritableDatabase() {
		if (writableDb == null) {
			writableDb = super.getWritableDatabase();
		}
		if (!writableDb.isOpen()) {
			writableDb = super.getWritableDatabase();
		}
		return writableDb;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table friend(_id integer primary key autoincrement, UserRel_User_Id integer , UserRel_Friend_ID integer,UserRel_Group_ID integer,UserRel_Tel text,UserRel_Friend_Name text,UserRel_CustomId text,UserRel_img text,UserRel_Background text, UserRel_Type integer , UserRel_UserSetName text);");
		db.execSQL("create table UserRelTable(_id integer primary key autoincrement, UserRel_UserSetName text, UserRel_UserId integer,UserRel_FriendId integer)");
	}

	/**
	 * Both helpers open the same file at version 28, so this upgrade may run instead of
	 * FriendChatDb's. That is why it also drops the chat table and the other listed tables.
	 * FriendChatDb's constructor recreates friendchat when it is missing.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + "friend");
		db.execSQL("DROP TABLE IF EXISTS " + "UserRelTable");
		onCreate(db);
		db.execSQL("DROP TABLE IF EXISTS " + "DDPInfoHistory");
		db.execSQL("DROP TABLE IF EXISTS " + "friendchat");
		db.execSQL("DROP TABLE IF EXISTS " + "recentcontacts");
		db.execSQL("DROP TABLE IF EXISTS " + "ZBPFCache");
		db.execSQL("DROP TABLE IF EXISTS " + "UnreadMessage");
		db.execSQL("DROP TABLE IF EXISTS " + "UUMessage");
		db.execSQL("DROP TABLE IF EXISTS " + "NumberISVip");

	}

	/**
	 * Tells whether the user currentid has blocked the user id: a friend row of the pair stored
	 * with UserRel_Type 2. Friends are stored with type 0 and added contacts with 1.
	 */
	public boolean isBlocked(int id,int currentid){
		boolean blocked=false;
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("friend",new String[] {"UserRel_Friend_ID"}, "UserRel_Friend_ID=? and UserRel_User_Id=?" +
				" and UserRel_Type = ?", new String[] { id+"",currentid+"" ,"2"},null, null, null, null);
		if (cursor.moveToNext()) {
			blocked=true;
		}
		cursor.close();
		return blocked;
	}
}
