/*
 * Takes submitted comment text and sends it through SendMessageTask. When the activity's isLoaded
 * flag is set, the text replaces the nickname of the reply already held in activity.task.
 * Otherwise a new UserProfile2 is built from the current user and the current date and time.
 */
package com.solmetro.taste;

import com.solmetro.classes.UserProfile2;

import java.text.SimpleDateFormat;
import java.util.Date;

class CommentSubmitListener implements ResultCallback2 {
	final PfInfoActivity activity;
	
	CommentSubmitListener(final PfInfoActivity val) {
		activity = val;
	}

	@Override
	public void onResult(String result) {
		UserProfile2 t = null;
		
		if (activity.isLoaded) {
			activity.task.setNickname(result);
			t = activity.task;
		} else {
			t = new UserProfile2();
			t.setLevel(activity.pfData.getIndex());
			t.setNickname(result);
			t.setMobile(activity.app.getNickname());
			t.setEmail(activity.app.getUserPicUrl());
			
			// Date and time go into separate fields, title and avatar. DateTimeComparator joins
			// them back with a space before parsing them as one timestamp.
			SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat fmt2 = new SimpleDateFormat("HH:mm:ss");
			
			t.setTitle(fmt1.format(new Date()));
			t.setAvatar(fmt2.format(new Date()));
			t.setPoints(activity.app.getUserId());
			t.getAccount().setPhotoUrl(activity.app.getUserPicUrl());
		}
		
		new SendMessageTask(activity, t).execute(new Void[0]);
	}
}
