/*
 * Routes chat-info clicks by view id: back finishes, clear-record opens the confirm dialog and
 * sticky saves a recent contact. The background row opens the gallery picker with request code
 * 100, whose pick comes back through the activity's onActivityResult. Clear-background sends an
 * empty background for this friend and the current user to the uploader.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class ChatInfoClickListener implements View.OnClickListener{
	final FriendChatInfoActivity activity;

	ChatInfoClickListener(FriendChatInfoActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		if(view.getId() ==R.id.iv_editDynamicfanhui){
			activity.finish();
		}else if(view.getId() ==R.id.ll_clear_ChatRecord){
			activity.showClearDialog();
		}else if(view.getId() ==R.id.ll_sticky){
			activity.saveRecentContact();
		}else if(view.getId() ==R.id.ll_ChatBackground){
			Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	    	activity.startActivityForResult(intent, 100);
		}else if(view.getId() ==R.id.ll_clear_ChatBackground){
			activity.uploader.updateBackground(activity.friendId, "", activity.app.getUserId());
		}
	}
}
