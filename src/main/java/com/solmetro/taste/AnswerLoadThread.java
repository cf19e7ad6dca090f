/*
 * Rebuilds the activity's answerList from two lists held by the app. Entries from getCacheList
 * become type 0 rows and entries from getTempList become type 1 rows, in that order. It then sends
 * 1 to the handler, or 0 if either list is null.
 */
package com.solmetro.taste;

import com.solmetro.classes.PleaseFoodItem;

import java.util.List;

class AnswerLoadThread extends Thread {
	final WatchPfAnswerListActivity activity;
	
	AnswerLoadThread(WatchPfAnswerListActivity activity) {
		this.activity = activity;
		// The list is cleared here, on the thread that builds this object, before run starts.
		activity.answerList.clear();
	}

	public void run() {
		ServiceClient client = new ServiceClient();
		activity.answers = activity.app.getCacheList();
		activity.items = activity.app.getTempList();
		if(activity.answers == null || activity.items == null) {
			activity.handler.sendEmptyMessage(0);
			return;
		}
		
		for(PleaseFoodItem info : (List<PleaseFoodItem>) activity.answers) {
			AnswerItem2 item = new AnswerItem2(activity);
			item.type = 0;
			item.unpassed = info;
			activity.answerList.add(item);
		}
		for(PleaseFoodItem answer : (List<PleaseFoodItem>) activity.items) {
			AnswerItem2 item = new AnswerItem2(activity);
			item.type = 1;
			item.passed = answer;
			activity.answerList.add(item);
		}
		activity.handler.sendEmptyMessage(1);
	}
}
