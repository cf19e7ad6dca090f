/*
 * One row of the answer list; type selects which of passed or unpassed holds the row's
 * PleaseFoodItem.
 */
package com.solmetro.taste;

import com.solmetro.classes.PleaseFoodItem;

class AnswerItem2 {
	final WatchPfAnswerListActivity activity;
	
	int type = 0; // 0表示未通过，1表示通过
	PleaseFoodItem passed = null;
	PleaseFoodItem unpassed = null;
	
	AnswerItem2(WatchPfAnswerListActivity activity) {
		this.activity = activity;
	}

	
}
