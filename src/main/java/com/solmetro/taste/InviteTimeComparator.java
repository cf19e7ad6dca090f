/*
 * Orders PleaseFoodItemCopy entries latest first by a date-time made from getUserPosX(), a space,
 * getUserPosY() and ":00", parsed with YouYouQuanActivity.fullDateFormat. If the first item is
 * earlier it returns 1, if later -1, otherwise 0. A parse failure logs the error and returns 0.
 */
package com.solmetro.taste;

import com.solmetro.classes.PleaseFoodItemCopy;

import java.util.Comparator;
import java.util.Date;

//按照邀请时间排序，晚的在前
class InviteTimeComparator implements Comparator
{
	final ApplyListLoadTask task;
	
	InviteTimeComparator(ApplyListLoadTask tk)
	{
		task=tk;
	}
	
	public int compareInviteTime(PleaseFoodItemCopy it1, PleaseFoodItemCopy it2)
	{
		int left = -1;
    	int right = 1;
    	int equal = 0;
    	try {
    		Date begin1 = YouYouQuanActivity.fullDateFormat.parse(String.valueOf(it1.getUserPosX()) +" "+ String.valueOf(it1.getUserPosY())+":00");
			Date begin2 = YouYouQuanActivity.fullDateFormat.parse(String.valueOf(it2.getUserPosX()) +" "+ String.valueOf(it2.getUserPosY())+":00");
			if(begin1.before(begin2)){return right;}
			else if(begin1.after(begin2)){return left;}
			else{return equal;}
		} catch (Exception e) {
			e.printStackTrace();
			return equal;
		}
	}
	
	@Override
	public int compare(Object object1, Object object2)
	{
		PleaseFoodItemCopy it1=(PleaseFoodItemCopy)object1;
		PleaseFoodItemCopy it2=(PleaseFoodItemCopy)object2;
		return compareInviteTime(it1,it2);
	}
}
