/*
 * Caches rows of one SQLite table, ZBPFCache, split into two partitions by the PleaseFood_IsMyPf
 * flag: 0 for rows read by loadOthers and cleared by deleteOthers, and 1 for rows read by loadMine
 * and cleared by deleteMine. saveItem flattens a ViewState and its ChatMessage detail into one
 * row. The two loaders rebuild fresh ViewState objects through the matching setters, so each
 * column is tied to one getter/setter pair on both sides. The schema is written twice, in the
 * constructor and in onCreate, and the two copies must stay identical. Rows are only appended or
 * deleted, never updated, so refreshing a partition means deleting it before saving again.
 */
package com.solmetro.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class PleaseFoodDbHelper extends SQLiteOpenHelper {

	/**
	 * Opens GoodTasteDB.db at schema version 28. The getWritableDatabase call runs onCreate on a
	 * fresh file, or onUpgrade when the stored version is older, so constructing the helper
	 * already does disk work on the calling thread.
	 */
	public PleaseFoodDbHelper(Context context) {
		super(context, "GoodTasteDB.db", null, 28);
		SQLiteDatabase database = getWritableDatabase();
		// Being create-if-not-exists, this never alters a table that already exists. Changing
		// columns therefore means editing onCreate identically and raising the version 28 so that
		// onUpgrade rebuilds the table.
		database.execSQL("create table if not Exists ZBPFCache(_id integer primary key autoincrement, PleaseFood_ID integer , PleaseFood_UserID integer,"
				+ "PleaseFood_PepoleNum integer,PleaseFood_PepoleNum_Hope integer,PleaseFood_Sex integer,PleaseFood_Date text,PleaseFood_Time text,PleaseFood_Action_Date text,"
				+ "PleaseFood_Action_Time text,PleaseFood_BZ text, PleaseFood_Stores text, PleaseFood_IsPartner integer,PleaseFood_User_Postion_X text,PleaseFood_User_Postion_Y text,"
				+ " PleaseFood_Area integer, PleaseFood_IS_Over integer, PleaseFood_Distance integer,PleaseFood_Type integer, PleaseFood_Title text, PLEASEFOOD_STORES_ID integer,"
				+ " PleaseFood_IsHideFriend integer,PleaseFood_MyPlease integer,PleaseFood_MeetingType text,PleaseFood_Postion_X text, PleaseFood_Postion_Y text,PleaseFood_Nick text,"
				+ " PleaseFood_Birth text,PleaseFood_Tel text,PleaseFood_Img text,PleaseFood_UserSex integer,PleaseFood_IsAdvUser integer,GifsName text,"
				+ " GifsNum integer, GifsID integer, GifsPrice integer,GifsIsShow integer,PleaseFood_IsMyPf integer);");
	}
	
	/**
	 * Returns a new raw List of ViewState objects, one per row whose PleaseFood_IsMyPf is 0, in
	 * whatever order SQLite yields because no orderBy is given. An empty partition gives an empty
	 * list, not null.
	 */
	public List loadOthers(){
		
		List items = new ArrayList<>();

		SQLiteDatabase database = getReadableDatabase();

	    // PleaseFood_IsMyPf appears only in the selection and is not projected. Any column read
	    // below through getColumnIndex has to be listed in this projection as well.
	    Cursor cursor = database.query("ZBPFCache", new String[] { "PleaseFood_ID", "PleaseFood_UserID", 
	          "PleaseFood_PepoleNum", "PleaseFood_PepoleNum_Hope", "PleaseFood_Sex",
	          "PleaseFood_Date", "PleaseFood_Time", "PleaseFood_Action_Date", "PleaseFood_Action_Time", 
	          "PleaseFood_BZ", "PleaseFood_Stores", "PleaseFood_IsPartner", "PleaseFood_User_Postion_X", "PleaseFood_User_Postion_Y", "PleaseFood_Area"
	          , "PleaseFood_IS_Over", "PleaseFood_Distance", "PleaseFood_Type", "PleaseFood_Title", "PLEASEFOOD_STORES_ID",
	          "PleaseFood_IsHideFriend", "PleaseFood_MyPlease", "PleaseFood_MeetingType", "PleaseFood_Postion_X", "PleaseFood_Postion_Y"
	          , "PleaseFood_Nick", "PleaseFood_Birth", "PleaseFood_Tel", "PleaseFood_Img", "PleaseFood_UserSex", "PleaseFood_IsAdvUser",
	          "GifsName","GifsNum","GifsID","GifsPrice","GifsIsShow"}, "PleaseFood_IsMyPf=?",new String[] { "0" }, null, null, null);
	          
	    	while (cursor.moveToNext())
	    	{
	    	  ViewState Views = new ViewState();
	    	  // Position columns are text parsed with Double.valueOf, so a row holding null or
	    	  // non-numeric text there throws out of this method. A double written by saveItem
	    	  // parses back to the same value.
	    	  double double1 = Double.valueOf(cursor.getString(cursor.getColumnIndex("PleaseFood_Postion_X"))).doubleValue();
	    	  double double2 = Double.valueOf(cursor.getString(cursor.getColumnIndex("PleaseFood_Postion_Y"))).doubleValue();
	    	  // Order is X then Y, matching the two elements saveItem reads from getSampleValues().
	    	  double[] location = { double1, double2 };
	    	  Views.setSamples(location);
	    	  Views.setImageUrl(cursor.getString(cursor.getColumnIndex("PleaseFood_Birth")));
	    	  // A new ChatMessage is attached for every row, built from the five Gifs columns. A
	    	  // row saved with a null detail therefore comes back with empty content and zero
	    	  // numbers rather than a null detail.
	    	  ChatMessage pl = new ChatMessage();
	    	  pl.fromId = cursor.getInt(cursor.getColumnIndex("GifsID"));
	    	  pl.content = cursor.getString(cursor.getColumnIndex("GifsName"));
	    	  pl.type = cursor.getInt(cursor.getColumnIndex("GifsNum"));
	    	  pl.userId = cursor.getInt(cursor.getColumnIndex("GifsPrice"));
	    	  pl.state = cursor.getInt(cursor.getColumnIndex("GifsIsShow"));
	    	  Views.setDetail(pl);
	    	  Views.setVideoUrl(cursor.getString(cursor.getColumnIndex("PleaseFood_Img")));
	    	  Views.setStatus(cursor.getInt(cursor.getColumnIndex("PleaseFood_IsAdvUser")));
	    	  Views.setCaption(cursor.getString(cursor.getColumnIndex("PleaseFood_MeetingType")));
	    	  Views.setMode(cursor.getInt(cursor.getColumnIndex("PleaseFood_MyPlease")));
	    	    
	    	  Views.setUrl(cursor.getString(cursor.getColumnIndex("PleaseFood_Nick")));
	    	  Views.setThumbUrl(cursor.getString(cursor.getColumnIndex("PleaseFood_Tel")));
	    	  Views.setQuality(cursor.getInt(cursor.getColumnIndex("PleaseFood_UserSex")));
	    	  Views.setLabel(cursor.getString(cursor.getColumnIndex("PleaseFood_Action_Date")));
	    	  Views.setTag(cursor.getString(cursor.getColumnIndex("PleaseFood_Action_Time")));
	    	  Views.setRank(cursor.getInt(cursor.getColumnIndex("PleaseFood_Area")));
	    	  Views.setHint(cursor.getString(cursor.getColumnIndex("PleaseFood_BZ")));
	    	  Views.setPrefix(cursor.getString(cursor.getColumnIndex("PleaseFood_Date")));
	    	  Views.setHits(cursor.getInt(cursor.getColumnIndex("PleaseFood_Distance")));
	    	  Views.setIndex(cursor.getInt(cursor.getColumnIndex("PleaseFood_ID")));
	    	  Views.setHeight(cursor.getInt(cursor.getColumnIndex("PleaseFood_IsHideFriend")));
	    	  Views.setScore(cursor.getInt(cursor.getColumnIndex("PleaseFood_IS_Over")));
	    	  Views.setFlags(cursor.getInt(cursor.getColumnIndex("PleaseFood_IsPartner")));
	    	  Views.setCurrent(cursor.getInt(cursor.getColumnIndex("PleaseFood_PepoleNum")));
	    	  Views.setOffset(cursor.getInt(cursor.getColumnIndex("PleaseFood_PepoleNum_Hope")));
	    	  Views.setColumns(cursor.getInt(cursor.getColumnIndex("PleaseFood_Sex")));
	    	  Views.setWidth(cursor.getInt(cursor.getColumnIndex("PLEASEFOOD_STORES_ID")));
	    	  Views.setSuffix(cursor.getString(cursor.getColumnIndex("PleaseFood_Time")));
	    	  Views.setCode(cursor.getString(cursor.getColumnIndex("PleaseFood_Title")));
	    	  Views.setMisses(cursor.getInt(cursor.getColumnIndex("PleaseFood_Type")));
	    	  Views.setTotal(cursor.getInt(cursor.getColumnIndex("PleaseFood_UserID")));
	    	  // The user position columns stay strings and pass through unparsed, unlike
	    	  // PleaseFood_Postion_X/Y above, so null or arbitrary text is accepted here.
	    	  Views.setNote(cursor.getString(cursor.getColumnIndex("PleaseFood_User_Postion_X")));
	    	    
	    	  Views.setSummary(cursor.getString(cursor.getColumnIndex("PleaseFood_User_Postion_Y")));
	    	  Views.setDesc(cursor.getString(cursor.getColumnIndex("PleaseFood_Stores")));
	    	    
	    	  items.add(Views);
	    	}

	    	// Closing the database closes the helper's shared connection, and the next
	    	// getReadableDatabase or getWritableDatabase call reopens it.
	    	cursor.close();
	    	database.close();
	    	return items;
	}
	
	/**
	 * Appends one row built from views and stores isMine as PleaseFood_IsMyPf. The loaders read
	 * back only 0 and 1 and the delete methods clear only those values, so any other isMine is
	 * stored but never reached through this class. Each put pairs a column with the getter whose
	 * setter the loaders call for that same column, so a mapping change must be made on both
	 * sides.
	 */
	public void saveItem(ViewState views, int isMine) {
		SQLiteDatabase database = getWritableDatabase();
	    ContentValues values = new ContentValues();
	    values.put("PleaseFood_ID", Integer.valueOf(views.getIndex()));
	    values.put("PleaseFood_UserID", Integer.valueOf(views.getTotal()));
	    values.put("PleaseFood_PepoleNum",Integer.valueOf(views.getCurrent()));
	    values.put("PleaseFood_PepoleNum_Hope", Integer.valueOf(views.getOffset()));
	    values.put("PleaseFood_Sex", Integer.valueOf(views.getColumns()));
	    values.put("PleaseFood_Date", views.getPrefix());
	    values.put("PleaseFood_Time", views.getSuffix());
	    values.put("PleaseFood_Action_Date",views.getLabel());
	    values.put("PleaseFood_Action_Time",views.getTag());
	    values.put("PleaseFood_BZ",views.getHint());
	    values.put("PleaseFood_Stores",views.getDesc());
	    values.put("PleaseFood_IsPartner",Integer.valueOf(views.getFlags()));
	    
	    values.put("PleaseFood_User_Postion_X",views.getNote());
	    values.put("PleaseFood_User_Postion_Y",views.getSummary());
	    values.put("PleaseFood_Area",Integer.valueOf(views.getRank()));
	    values.put("PleaseFood_IS_Over",Integer.valueOf(views.getScore()));
	    values.put("PleaseFood_Distance",Integer.valueOf(views.getHits()));
	    values.put("PleaseFood_Type",Integer.valueOf(views.getMisses()));
	    values.put("PleaseFood_Title",views.getCode());
	    values.put("PLEASEFOOD_STORES_ID",Integer.valueOf(views.getWidth()));
	    values.put("PleaseFood_IsHideFriend",Integer.valueOf(views.getHeight()));
	    values.put("PleaseFood_MyPlease",Integer.valueOf(views.getMode()));
	    values.put("PleaseFood_MeetingType",views.getCaption());
	    // Position is stored as text by string concatenation, so 30.5 becomes "30.5", and the
	    // loaders parse it back. getSampleValues() must hold at least two elements or this throws.
	    values.put("PleaseFood_Postion_X",views.getSampleValues()[0]+"");
	    values.put("PleaseFood_Postion_Y",views.getSampleValues()[1]+"");
	    values.put("PleaseFood_Nick",views.getUrl());
	    values.put("PleaseFood_Birth",views.getImageUrl());
	    values.put("PleaseFood_Tel",views.getThumbUrl());
	    values.put("PleaseFood_Img",views.getVideoUrl());
	    values.put("PleaseFood_UserSex",Integer.valueOf(views.getQuality()));
	    values.put("PleaseFood_IsAdvUser",Integer.valueOf(views.getStatus()));
	    // This flag decides which loader and which delete method will see the row.
	    values.put("PleaseFood_IsMyPf",Integer.valueOf(isMine));  	        
	    
	    // A null detail is written as an empty name and zeros, so rows from this method never
	    // leave the Gifs columns null.
	    if(views.getDetail() != null){
	    	values.put("GifsName", views.getDetail().content);
	    	values.put("GifsNum", views.getDetail().type);
	    	values.put("GifsID", views.getDetail().fromId);
	    	values.put("GifsPrice", views.getDetail().userId);
	    	values.put("GifsIsShow", views.getDetail().state);
	    }else{
	    	values.put("GifsName", "");
	    	values.put("GifsNum", 0);
	    	values.put("GifsID", 0);
	    	values.put("GifsPrice", 0);
	    	values.put("GifsIsShow", 0);
	    }
	    
	    // No uniqueness is declared on PleaseFood_ID, so saving the same item twice adds a second
	    // row, and the matching loader returns both. Only the autoincrement _id tells them apart.
	    database.insert("ZBPFCache", null, values);
	    database.close();
	}
	
	/**
	 * Removes every row with PleaseFood_IsMyPf 0 and leaves the 1 partition intact. Unlike the
	 * loaders and saveItem, it leaves the database open afterwards.
	 */
	public void deleteOthers()
	{
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("delete from ZBPFCache where PleaseFood_IsMyPf = 0");   
	}
	
	/**
	 * Uses the same column-to-setter mapping as loadOthers but selects rows with PleaseFood_IsMyPf
	 * 1. The two loop bodies are separate copies, so a column change must be applied to both as
	 * well as to saveItem.
	 */
	public List loadMine() {

		SQLiteDatabase database = getReadableDatabase();  
	    Cursor cursor = database.query("ZBPFCache", new String[] { "PleaseFood_ID", "PleaseFood_UserID", 
	          "PleaseFood_PepoleNum", "PleaseFood_PepoleNum_Hope", "PleaseFood_Sex",
	          "PleaseFood_Date", "PleaseFood_Time", "PleaseFood_Action_Date", "PleaseFood_Action_Time", 
	          "PleaseFood_BZ", "PleaseFood_Stores", "PleaseFood_IsPartner", "PleaseFood_User_Postion_X", "PleaseFood_User_Postion_Y", "PleaseFood_Area"
	          , "PleaseFood_IS_Over", "PleaseFood_Distance", "PleaseFood_Type", "PleaseFood_Title", "PLEASEFOOD_STORES_ID",
	          "PleaseFood_IsHideFriend", "PleaseFood_MyPlease", "PleaseFood_MeetingType", "PleaseFood_Postion_X", "PleaseFood_Postion_Y"
	          , "PleaseFood_Nick", "PleaseFood_Birth", "PleaseFood_Tel", "PleaseFood_Img", "PleaseFood_UserSex", "PleaseFood_IsAdvUser",
	          "GifsName","GifsNum","GifsID","GifsPrice","GifsIsShow"}, "PleaseFood_IsMyPf=?",new String[] { "1" }, null, null, null);
	          
	    	// The list is created after the query; a partition with no rows still returns this
	    	// empty list.
	    	List items = new ArrayList<>();
	    	while (cursor.moveToNext()){
	    	  ViewState Views = new ViewState();
	    	  // The same rule as in loadOthers applies here: null or non-numeric position text
	    	  // makes Double.valueOf throw.
	    	  double double1 = Double.valueOf(cursor.getString(cursor.getColumnIndex("PleaseFood_Postion_X"))).doubleValue();
	    	  double double2 = Double.valueOf(cursor.getString(cursor.getColumnIndex("PleaseFood_Postion_Y"))).doubleValue();
	    	  double[] location = { double1, double2 };
	    	  Views.setSamples(location);
	    	  Views.setImageUrl(cursor.getString(cursor.getColumnIndex("PleaseFood_Birth")));
	    	  ChatMessage pl = new ChatMessage();
	    	  pl.fromId = cursor.getInt(cursor.getColumnIndex("GifsID"));
	    	  pl.content = cursor.getString(cursor.getColumnIndex("GifsName"));
	    	  pl.type = cursor.getInt(cursor.getColumnIndex("GifsNum"));
	    	  pl.userId = cursor.getInt(cursor.getColumnIndex("GifsPrice"));
	    	  pl.state = cursor.getInt(cursor.getColumnIndex("GifsIsShow"));
	    	  Views.setDetail(pl);
	    	  Views.setVideoUrl(cursor.getString(cursor.getColumnIndex("PleaseFood_Img")));
	    	  Views.setStatus(cursor.getInt(cursor.getColumnIndex("PleaseFood_IsAdvUser")));
	    	  Views.setCaption(cursor.getString(cursor.getColumnIndex("PleaseFood_MeetingType")));
	    	  Views.setMode(cursor.getInt(cursor.getColumnIndex("PleaseFood_MyPlease")));
	    	    
	    	  Views.setUrl(cursor.getString(cursor.getColumnIndex("PleaseFood_Nick")));
	    	  Views.setThumbUrl(cursor.getString(cursor.getColumnIndex("PleaseFood_Tel")));
	    	  Views.setQuality(cursor.getInt(cursor.getColumnIndex("PleaseFood_UserSex")));
	    	  Views.setLabel(cursor.getString(cursor.getColumnIndex("PleaseFood_Action_Date")));
	    	  Views.setTag(cursor.getString(cursor.getColumnIndex("PleaseFood_Action_Time")));
	    	  Views.setRank(cursor.getInt(cursor.getColumnIndex("PleaseFood_Area")));
	    	  Views.setHint(cursor.getString(cursor.getColumnIndex("PleaseFood_BZ")));
	    	  Views.setPrefix(cursor.getString(cursor.getColumnIndex("PleaseFood_Date")));
	    	  Views.setHits(cursor.getInt(cursor.getColumnIndex("PleaseFood_Distance")));
	    	  Views.setIndex(cursor.getInt(cursor.getColumnIndex("PleaseFood_ID")));
	    	  Views.setHeight(cursor.getInt(cursor.getColumnIndex("PleaseFood_IsHideFriend")));
	    	  Views.setScore(cursor.getInt(cursor.getColumnIndex("PleaseFood_IS_Over")));
	    	  Views.setFlags(cursor.getInt(cursor.getColumnIndex("PleaseFood_IsPartner")));
	    	  Views.setCurrent(cursor.getInt(cursor.getColumnIndex("PleaseFood_PepoleNum")));
	    	  Views.setOffset(cursor.getInt(cursor.getColumnIndex("PleaseFood_PepoleNum_Hope")));
	    	  Views.setColumns(cursor.getInt(cursor.getColumnIndex("PleaseFood_Sex")));
	    	  Views.setWidth(cursor.getInt(cursor.getColumnIndex("PLEASEFOOD_STORES_ID")));
	    	  Views.setSuffix(cursor.getString(cursor.getColumnIndex("PleaseFood_Time")));
	    	  Views.setCode(cursor.getString(cursor.getColumnIndex("PleaseFood_Title")));
	    	  Views.setMisses(cursor.getInt(cursor.getColumnIndex("PleaseFood_Type")));
	    	  Views.setTotal(cursor.getInt(cursor.getColumnIndex("PleaseFood_UserID")));
	    	  Views.setNote(cursor.getString(cursor.getColumnIndex("PleaseFood_User_Postion_X")));
	    	    
	    	  Views.setSummary(cursor.getString(cursor.getColumnIndex("PleaseFood_User_Postion_Y")));
	    	  Views.setDesc(cursor.getString(cursor.getColumnIndex("PleaseFood_Stores")));
	    	    
	    	  items.add(Views);
	    	}

	    	cursor.close();
	    	database.close();
	    	return items;
	}
	
	/**
	 * Clears only the partition with PleaseFood_IsMyPf 1, as the counterpart of deleteOthers.
	 */
	public void deleteMine()
	{
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("delete from ZBPFCache where PleaseFood_IsMyPf = 1");   
	}
	
	/**
	 * SQLiteOpenHelper calls this when the file has no schema yet, and onUpgrade calls it after
	 * dropping the table. It uses a plain create table, which would fail if the table already
	 * existed, so the drop must run first.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table ZBPFCache(_id integer primary key autoincrement, PleaseFood_ID integer , PleaseFood_UserID integer,"
				+ "PleaseFood_PepoleNum integer,PleaseFood_PepoleNum_Hope integer,PleaseFood_Sex integer,PleaseFood_Date text,PleaseFood_Time text,PleaseFood_Action_Date text,"
				+ "PleaseFood_Action_Time text,PleaseFood_BZ text, PleaseFood_Stores text, PleaseFood_IsPartner integer,PleaseFood_User_Postion_X text,PleaseFood_User_Postion_Y text,"
				+ " PleaseFood_Area integer, PleaseFood_IS_Over integer, PleaseFood_Distance integer,PleaseFood_Type integer, PleaseFood_Title text, PLEASEFOOD_STORES_ID integer,"
				+ " PleaseFood_IsHideFriend integer,PleaseFood_MyPlease integer,PleaseFood_MeetingType text,PleaseFood_Postion_X text, PleaseFood_Postion_Y text,PleaseFood_Nick text,"
				+ " PleaseFood_Birth text,PleaseFood_Tel text,PleaseFood_Img text,PleaseFood_UserSex integer,PleaseFood_IsAdvUser integer,GifsName text,"
				+ " GifsNum integer, GifsID integer, GifsPrice integer,GifsIsShow integer,PleaseFood_IsMyPf integer);");
	}

	/**
	 * Any upward version change discards every cached row in both partitions and rebuilds an empty
	 * table. Nothing is migrated, so raising 28 loses all cached data.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS ZBPFCache");
        onCreate(db);
	}
}
