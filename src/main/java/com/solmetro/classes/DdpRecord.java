package com.solmetro.classes;

/**
 * One "DuiDuiPeng" (match-making) entry, the NearLyDDP_* keys. position holds the two numbers of
 * NearLyDDP_Postion.
 */
public class DdpRecord {
	public String id;
	public int userId;
	public String nick;
	public String birthday;
	public String url;
	public int sex;
	public double[] position;
	public String date;
	public String time;
	public String target;
	public String ageArea;
	public String textContent;
	public String imgContent;
	public String voiceContent;
	public int isOpen;
	public int advUser;
	public int mySex;
	public int myAge;
	/** Marks the row as checked in the history list; not sent to the server. */
	public boolean selected;
}
