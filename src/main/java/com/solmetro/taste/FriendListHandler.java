/*
 * Runs on the UI thread for the friend list's background results. Each message first closes any
 * progress dialog. Codes 0, 100 and 102 report failure or a required login. 101 applies a new
 * remark, and any other code saves the ListItem in obj as a recent contact and finishes with
 * RESULT_OK.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solmetro.classes.Contact;
import com.solmetro.classes.FriendChatDb;
import com.solmetro.classes.ListItem;
import com.solmetro.classes.PinyinHelper;
import com.solmetro.classes.ToastUtil;

import java.util.Collections;
import java.util.List;

class FriendListHandler extends Handler {
	final FriendListActivity activity;

	FriendListHandler(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {			
		super.handleMessage(msg);
	    
	    int messageId = msg.what;
	    
	    if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
	    }
	    
		if (messageId == 0) {//设置提示不成功
            ListItem item3 = (ListItem) msg.obj;
            // On failure, the message at the ListItem's time (its remark) is marked unsent.
            activity.userManager.setCommsgIfUnset(activity.currentFriend.getUserId(), item3.getRemark());
			item3.setStatus(FriendChatDb.getCommType());
		 	Toast.makeText(activity, "操作不成功", 500).show();
		 	return;
		} else if (messageId == 100){
			ToastUtil.showToast(activity, "请登录");
			
			return;
		} else if (msg.what == 101){
			Contact c = null;
			String remark = (String)msg.obj;
			
			// If more than one contact has the arg1 id, the last one wins.
			for (Contact i : (List<Contact>) activity.friendList){
				if (i.getUserId() == msg.arg1)
					c = i;
			}
			if (c != null){
				// Sets the phone field to the first upper-case letter of the remark's pinyin, e.g.
				// a pinyin starting "zhang" gives "Z". This needs a non-empty pinyin.
				c.setPhone(PinyinHelper.getInstance().toPinyin(remark).toUpperCase().substring(0,1));
				Collections.sort(activity.friendList, activity.contactLoader);
			}
			
			// The remark is saved and the list refreshed even when no contact matched.
			activity.friendDbHelper.saveSetName(remark, msg.arg1, activity.app.getUserId());
			activity.adapter.notifyDataSetChanged();
			
			return;
		} else if (msg.what == 102){
			ToastUtil.showToast(activity, "修改失败");
		    
		    return;
		}
	    
	    // Every code not handled above must carry a ListItem in obj.
	    final ListItem listItemT = (ListItem) msg.obj;
	    
	    activity.saveRecentContact(listItemT);
	    
	    activity.setResult(Activity.RESULT_OK);
	    activity.finish();
	}

}
