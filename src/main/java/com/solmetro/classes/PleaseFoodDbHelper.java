package com.solmetro.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches list items in the single table ZBPFCache, one row per ViewState plus its ChatMessage
 * detail. PleaseFood_IsMyPf splits the rows: 1 marks the user's own items and 0 everyone else's.
 * Each half is loaded and cleared on its own.
 */
public class PleaseFoodDbHelper extends SQLiteOpenHelper {

	public PleaseFoodDbHelper(Context context) {
		// Database version 28. Raising it makes onUpgrade drop the table, so every cached row is
		// lost on that upgrade.
		super(context, "GoodTasteDB.db", null, 28);
		// Getting the writable database here first runs onCreate or onUpgrade as needed, before
		// the statement below.
		SQLiteDatabase database = getWritableDatabase();
		// The create-if-missing form keeps ZBPFCache present even when the file already exists.
		// Its column list must stay identical to the one in onCreate.
		database.execSQL("create table if not Exists ZBPFCache(_id integer primary key autoincrement, PleaseFood_ID integer , PleaseFood_UserID integer,"
				+ "PleaseFood_PepoleNum integer,PleaseFood_PepoleNum_Hope integer,PleaseFood_Sex integer,PleaseFood_Date text,PleaseFood_Time text,PleaseFood_Action_Date text,"
				+ "PleaseFood_Action_Time text,PleaseFood_BZ text, PleaseFood_Stores text, PleaseFood_IsPartner integer,PleaseFood_User_Postion_X text,PleaseFood_User_Postion_Y text,"
				+ " PleaseFood_Area integer, PleaseFood_IS_Over integer, PleaseFood_Distance integer,PleaseFood_Type integer, PleaseFood_Title text, PLEASEFOOD_STORES_ID integer,"
				+ " PleaseFood_IsHideFriend integer,PleaseFood_MyPlease integer,PleaseFood_MeetingType text,PleaseFood_Postion_X text, PleaseFood_Postion_Y text,PleaseFood_Nick text,"
				+ " PleaseFood_Birth text,PleaseFood_Tel text,PleaseFood_Img text,PleaseFood_UserSex integer,PleaseFood_IsAdvUser integer,GifsName text,"
				+ " GifsNum integer, GifsID integer, GifsPrice integer,GifsIsShow integer,PleaseFood_IsMyPf integer);");
	}
	
	/**
	 * Returns the rows saved with isMine 0 as ViewState objects, in table order because no ORDER
	 * BY is given. An empty table gives an empty list. The database is closed before returning.
	 */
	public List loadOthers(){
		
		List localList = new ArrayList<>();

		SQLiteDatabase localSQLiteDatabase = getReadableDatabase();

	    // The flag is bound as the string "0". SQLite applies the column's integer affinity, so it
	    // matches rows stored with the integer 0.
	    Cursor localCursor = localSQLiteDatabase.query("ZBPFCache", new String[] { "PleaseFood_ID", "PleaseFood_UserID", 
	          "PleaseFood_PepoleNum", "PleaseFood_PepoleNum_Hope", "PleaseFood_Sex",
	          "PleaseFood_Date", "PleaseFood_Time", "PleaseFood_Action_Date", "PleaseFood_Action_Time", 
	          "PleaseFood_BZ", "PleaseFood_Stores", "PleaseFood_IsPartner", "PleaseFood_User_Postion_X", "PleaseFood_User_Postion_Y", "PleaseFood_Area"
	          , "PleaseFood_IS_Over", "PleaseFood_Distance", "PleaseFood_Type", "PleaseFood_Title", "PLEASEFOOD_STORES_ID",
	          "PleaseFood_IsHideFriend", "PleaseFood_MyPlease", "PleaseFood_MeetingType", "PleaseFood_Postion_X", "PleaseFood_Postion_Y"
	          , "PleaseFood_Nick", "PleaseFood_Birth", "PleaseFood_Tel", "PleaseFood_Img", "PleaseFood_UserSex", "PleaseFood_IsAdvUser",
	          "GifsName","GifsNum","GifsID","GifsPrice","GifsIsShow"}, "PleaseFood_IsMyPf=?",new String[] { "0" }, null, null, null);
	          
	    	while (localCursor.moveToNext())
	    	{
	    	  ViewState Views = new ViewState();
	    	  // Double.valueOf throws NullPointerException on a null value and
	    	  // NumberFormatException on non-numeric text. saveItem writes text such as "30.5",
	    	  // which parses back to 30.5.
	    	  double double1 = Double.valueOf(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Postion_X"))).doubleValue();
	    	  double double2 = Double.valueOf(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Postion_Y"))).doubleValue();
	    	  // Order is X then Y, matching the two elements saveItem reads from getSampleValues().
	    	  double[] location = { double1, double2 };
	    	  Views.setSamples(location);
	    	  Views.setImageUrl(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Birth")));
	    	  // A detail is always attached, even to rows saved without one. Those come back with
	    	  // an empty name and zeros.
	    	  ChatMessage pl = new ChatMessage();
	    	  // The gift columns map onto ChatMessage fields exactly as saveItem wrote them. Both
	    	  // sides must change together.
	    	  pl.fromId = localCursor.getInt(localCursor.getColumnIndex("GifsID"));
	    	  pl.content = localCursor.getString(localCursor.getColumnIndex("GifsName"));
	    	  pl.type = localCursor.getInt(localCursor.getColumnIndex("GifsNum"));
	    	  pl.userId = localCursor.getInt(localCursor.getColumnIndex("GifsPrice"));
	    	  pl.state = localCursor.getInt(localCursor.getColumnIndex("GifsIsShow"));
	    	  Views.setDetail(pl);
	    	  Views.setVideoUrl(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Img")));
	    	  Views.setStatus(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_IsAdvUser")));
	    	  Views.setCaption(localCursor.getString(localCursor.getColumnIndex("PleaseFood_MeetingType")));
	    	  Views.setMode(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_MyPlease")));
	    	    
	    	  Views.setUrl(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Nick")));
	    	  Views.setThumbUrl(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Tel")));
	    	  Views.setQuality(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_UserSex")));
	    	  Views.setLabel(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Action_Date")));
	    	  Views.setTag(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Action_Time")));
	    	  Views.setRank(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_Area")));
	    	  Views.setHint(localCursor.getString(localCursor.getColumnIndex("PleaseFood_BZ")));
	    	  Views.setPrefix(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Date")));
	    	  Views.setHits(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_Distance")));
	    	  Views.setIndex(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_ID")));
	    	  Views.setHeight(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_IsHideFriend")));
	    	  Views.setScore(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_IS_Over")));
	    	  Views.setFlags(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_IsPartner")));
	    	  Views.setCurrent(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_PepoleNum")));
	    	  Views.setOffset(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_PepoleNum_Hope")));
	    	  Views.setColumns(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_Sex")));
	    	  Views.setWidth(localCursor.getInt(localCursor.getColumnIndex("PLEASEFOOD_STORES_ID")));
	    	  Views.setSuffix(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Time")));
	    	  Views.setCode(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Title")));
	    	  Views.setMisses(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_Type")));
	    	  Views.setTotal(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_UserID")));
	    	  Views.setNote(localCursor.getString(localCursor.getColumnIndex("PleaseFood_User_Postion_X")));
	    	    
	    	  Views.setSummary(localCursor.getString(localCursor.getColumnIndex("PleaseFood_User_Postion_Y")));
	    	  Views.setDesc(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Stores")));
	    	    
	    	  localList.add(Views);
	    	}

	    	localCursor.close();
	    	localSQLiteDatabase.close();
	    	return localList;
	}
	
	/**
	 * Always inserts a new row and never updates, so saving the same PleaseFood_ID twice keeps
	 * both rows. isMine goes into PleaseFood_IsMyPf: 1 is read by loadMine, 0 by loadOthers, and
	 * any other value by neither.
	 */
	public void saveItem(ViewState views, int isMine) {
		SQLiteDatabase localSQLiteDatabase = getWritableDatabase();
	    ContentValues localContentValues = new ContentValues();
	    localContentValues.put("PleaseFood_ID", Integer.valueOf(views.getIndex()));
	    localContentValues.put("PleaseFood_UserID", Integer.valueOf(views.getTotal()));
	    localContentValues.put("PleaseFood_PepoleNum",Integer.valueOf(views.getCurrent()));
	    localContentValues.put("PleaseFood_PepoleNum_Hope", Integer.valueOf(views.getOffset()));
	    localContentValues.put("PleaseFood_Sex", Integer.valueOf(views.getColumns()));
	    localContentValues.put("PleaseFood_Date", views.getPrefix());
	    localContentValues.put("PleaseFood_Time", views.getSuffix());
	    localContentValues.put("PleaseFood_Action_Date",views.getLabel());
	    localContentValues.put("PleaseFood_Action_Time",views.getTag());
	    localContentValues.put("PleaseFood_BZ",views.getHint());
	    localContentValues.put("PleaseFood_Stores",views.getDesc());
	    localContentValues.put("PleaseFood_IsPartner",Integer.valueOf(views.getFlags()));
	    
	    localContentValues.put("PleaseFood_User_Postion_X",views.getNote());
	    localContentValues.put("PleaseFood_User_Postion_Y",views.getSummary());
	    localContentValues.put("PleaseFood_Area",Integer.valueOf(views.getRank()));
	    localContentValues.put("PleaseFood_IS_Over",Integer.valueOf(views.getScore()));
	    localContentValues.put("PleaseFood_Distance",Integer.valueOf(views.getHits()));
	    localContentValues.put("PleaseFood_Type",Integer.valueOf(views.getMisses()));
	    localContentValues.put("PleaseFood_Title",views.getCode());
	    localContentValues.put("PLEASEFOOD_STORES_ID",Integer.valueOf(views.getWidth()));
	    localContentValues.put("PleaseFood_IsHideFriend",Integer.valueOf(views.getHeight()));
	    localContentValues.put("PleaseFood_MyPlease",Integer.valueOf(views.getMode()));
	    localContentValues.put("PleaseFood_MeetingType",views.getCaption());
	    // Position is stored as text by string concatenation, so 30.5 becomes "30.5", and the
	    // loaders parse it back. getSampleValues() must hold at least two elements or this throws.
	    localContentValues.put("PleaseFood_Postion_X",views.getSampleValues()[0]+"");
	    localContentValues.put("PleaseFood_Postion_Y",views.getSampleValues()[1]+"");
	    localContentValues.put("PleaseFood_Nick",views.getUrl());
	    localContentValues.put("PleaseFood_Birth",views.getImageUrl());
	    localContentValues.put("PleaseFood_Tel",views.getThumbUrl());
	    localContentValues.put("PleaseFood_Img",views.getVideoUrl());
	    localContentValues.put("PleaseFood_UserSex",Integer.valueOf(views.getQuality()));
	    localContentValues.put("PleaseFood_IsAdvUser",Integer.valueOf(views.getStatus()));
	    localContentValues.put("PleaseFood_IsMyPf",Integer.valueOf(isMine));  	        
	    
	    // Without a detail, an empty name and zeros are stored. The gift columns are then never
	    // null, and the loaders read "" and 0.
	    if(views.getDetail() != null){
	    	localContentValues.put("GifsName", views.getDetail().content);
	    	localContentValues.put("GifsNum", views.getDetail().type);
	    	localContentValues.put("GifsID", views.getDetail().fromId);
	    	localContentValues.put("GifsPrice", views.getDetail().userId);
	    	localContentValues.put("GifsIsShow", views.getDetail().state);
	    }else{
	    	localContentValues.put("GifsName", "");
	    	localContentValues.put("GifsNum", 0);
	    	localContentValues.put("GifsID", 0);
	    	localContentValues.put("GifsPrice", 0);
	    	localContentValues.put("GifsIsShow", 0);
	    }
	    
	    // insert reports a failed write by returning -1 rather than throwing.
	    localSQLiteDatabase.insert("ZBPFCache", null, localContentValues);
	    localSQLiteDatabase.close();
	}
	
	/**
	 * Removes only rows saved with isMine 0; the user's own rows stay.
	 */
	public void deleteOthers()
	{
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("delete from ZBPFCache where PleaseFood_IsMyPf = 0");   
	}
	
	/**
	 * Same as loadOthers but for rows saved with isMine 1. The row-to-ViewState mapping is
	 * duplicated, so it must change together with the one in loadOthers and with the columns
	 * written by saveItem.
	 */
	public List loadMine() {

		SQLiteDatabase localSQLiteDatabase = getReadableDatabase();  
	    Cursor localCursor = localSQLiteDatabase.query("ZBPFCache", new String[] { "PleaseFood_ID", "PleaseFood_UserID", 
	          "PleaseFood_PepoleNum", "PleaseFood_PepoleNum_Hope", "PleaseFood_Sex",
	          "PleaseFood_Date", "PleaseFood_Time", "PleaseFood_Action_Date", "PleaseFood_Action_Time", 
	          "PleaseFood_BZ", "PleaseFood_Stores", "PleaseFood_IsPartner", "PleaseFood_User_Postion_X", "PleaseFood_User_Postion_Y", "PleaseFood_Area"
	          , "PleaseFood_IS_Over", "PleaseFood_Distance", "PleaseFood_Type", "PleaseFood_Title", "PLEASEFOOD_STORES_ID",
	          "PleaseFood_IsHideFriend", "PleaseFood_MyPlease", "PleaseFood_MeetingType", "PleaseFood_Postion_X", "PleaseFood_Postion_Y"
	          , "PleaseFood_Nick", "PleaseFood_Birth", "PleaseFood_Tel", "PleaseFood_Img", "PleaseFood_UserSex", "PleaseFood_IsAdvUser",
	          "GifsName","GifsNum","GifsID","GifsPrice","GifsIsShow"}, "PleaseFood_IsMyPf=?",new String[] { "1" }, null, null, null);
	          
	    	List localList = new ArrayList<>();
	    	while (localCursor.moveToNext()){
	    	  ViewState Views = new ViewState();
	    	  double double1 = Double.valueOf(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Postion_X"))).doubleValue();
	    	  double double2 = Double.valueOf(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Postion_Y"))).doubleValue();
	    	  double[] location = { double1, double2 };
	    	  Views.setSamples(location);
	    	  Views.setImageUrl(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Birth")));
	    	  ChatMessage pl = new ChatMessage();
	    	  pl.fromId = localCursor.getInt(localCursor.getColumnIndex("GifsID"));
	    	  pl.content = localCursor.getString(localCursor.getColumnIndex("GifsName"));
	    	  pl.type = localCursor.getInt(localCursor.getColumnIndex("GifsNum"));
	    	  pl.userId = localCursor.getInt(localCursor.getColumnIndex("GifsPrice"));
	    	  pl.state = localCursor.getInt(localCursor.getColumnIndex("GifsIsShow"));
	    	  Views.setDetail(pl);
	    	  Views.setVideoUrl(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Img")));
	    	  Views.setStatus(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_IsAdvUser")));
	    	  Views.setCaption(localCursor.getString(localCursor.getColumnIndex("PleaseFood_MeetingType")));
	    	  Views.setMode(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_MyPlease")));
	    	    
	    	  Views.setUrl(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Nick")));
	    	  Views.setThumbUrl(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Tel")));
	    	  Views.setQuality(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_UserSex")));
	    	  Views.setLabel(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Action_Date")));
	    	  Views.setTag(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Action_Time")));
	    	  Views.setRank(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_Area")));
	    	  Views.setHint(localCursor.getString(localCursor.getColumnIndex("PleaseFood_BZ")));
	    	  Views.setPrefix(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Date")));
	    	  Views.setHits(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_Distance")));
	    	  Views.setIndex(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_ID")));
	    	  Views.setHeight(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_IsHideFriend")));
	    	  Views.setScore(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_IS_Over")));
	    	  Views.setFlags(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_IsPartner")));
	    	  Views.setCurrent(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_PepoleNum")));
	    	  Views.setOffset(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_PepoleNum_Hope")));
	    	  Views.setColumns(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_Sex")));
	    	  Views.setWidth(localCursor.getInt(localCursor.getColumnIndex("PLEASEFOOD_STORES_ID")));
	    	  Views.setSuffix(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Time")));
	    	  Views.setCode(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Title")));
	    	  Views.setMisses(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_Type")));
	    	  Views.setTotal(localCursor.getInt(localCursor.getColumnIndex("PleaseFood_UserID")));
	    	  Views.setNote(localCursor.getString(localCursor.getColumnIndex("PleaseFood_User_Postion_X")));
	    	    
	    	  Views.setSummary(localCursor.getString(localCursor.getColumnIndex("PleaseFood_User_Postion_Y")));
	    	  Views.setDesc(localCursor.getString(localCursor.getColumnIndex("PleaseFood_Stores")));
	    	    
	    	  localList.add(Views);
	    	}

	    	localCursor.close();
	    	localSQLiteDatabase.close();
	    	return localList;
	}
	
	/**
	 * Removes only rows saved with isMine 1; other users' rows stay.
	 */
	public void deleteMine()
	{
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("delete from ZBPFCache where PleaseFood_IsMyPf = 1");   
	}
	
	/**
	 * Runs only when the database file is new. The schema must match the constructor's create
	 * statement.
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
	 * Any version change drops the cache and rebuilds it empty. No rows are carried over.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS ZBPFCache");
        onCreate(db);
	}
}
