package com.solmetro.classes;

/**
 * Gift score held for an invitation (the TempGifsScore_* keys of GetTempGifsByPfid). state is
 * TempGifsScore_IsGive.
 */
public class PfAnswerInfo {
	public String id;
	public int belongUserId;
	public int giveUserId;
	public int num;
	public int state;
	public String dateTime;
	public String dateString;
	public int pfid;
	public String giveDateTime;
	public int gifId;
}
