package com.solmetro.taste;

import com.solmetro.classes.PleaseFoodItem;

/*
 * Listview item
 */
class AnswerItem{
	final PfAnswerlistActivity activity;
	/**
	 * type 0 means only pendingInfo is set, and type 1 means only acceptedInfo is set. Both start
	 * null.
	 */
	int type;
	PleaseFoodItem acceptedInfo;//agreed
	PleaseFoodItem pendingInfo;//pending
	AnswerItem(PfAnswerlistActivity av){
		activity=av;
		type=0;
		acceptedInfo=null;
		pendingInfo=null;
	}
}
