/*
 * Submits the activity's invitation form in the background, toasts the outcome and finishes the
 * activity on success. For a new invitation, it collects the contacts whose score is 1, creates
 * the invitation and pushes a notice to each selected contact's title. In edit mode it only
 * updates the form.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.Contact;
import com.solmetro.classes.PleaseFoodFriend;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布邀约提交异步任务
 */
class SubmitInvitesTask extends AsyncTask {

	final FaqiyuefanActivity activity;
	
	SubmitInvitesTask(FaqiyuefanActivity act){
		activity = act;
	}
	
	protected Boolean submitInvites(Void ... params){
		ApiClient client = new ApiClient();
		Boolean isOK;
		
		if(!activity.isEditMode){
			List friendList = new ArrayList();
			// Friend entries are attached only when the form's misses value is 1; otherwise an
			// empty list is sent.
			if(activity.form.getMisses() == 1){
				for(int i = 0;i < activity.foods.size();i++){
					if(((Contact)activity.foods.get(i)).getScore() == 1){
						PleaseFoodFriend friend = new PleaseFoodFriend();
						friend.setFriendId(((Contact)activity.foods.get(i)).getUserId());
						friend.setStatus(0);
						friend.setLuck(activity.contactInfo.getCount());
						friend.setReadFlag(0);				
						friendList.add(friend);
					}
				}
			}
			int pleaseFoodId = client.addPleaseFood(activity.form, friendList);
			// An id of 0 means the create call failed, and no notices are sent.
			if(pleaseFoodId != 0){
				ServiceClient serviceClient = new ServiceClient(ServerConfig.serviceUrl);
				for(int i = 0;i < activity.foods.size();i++){
					if(((Contact)activity.foods.get(i)).getScore() == 1){
						// The push payload is the invitation id plus the luck text when the
						// contact count is 1, or plus 0 otherwise. For example, id 42 with luck
						// text 5 gives 42,5; any other count gives 42,0.
						if(activity.contactInfo.getCount() == 1)
							serviceClient.pushPleaseFoodFromUserToUser(activity.app.getUsername(),((Contact)activity.foods.get(i)).getTitle(), pleaseFoodId+","+activity.luckEdit.getText().toString().trim());
						else
							serviceClient.pushPleaseFoodFromUserToUser(activity.app.getUsername(),((Contact)activity.foods.get(i)).getTitle(), pleaseFoodId+",0");
					}
				}
				isOK = true;
			}else{
				isOK = false;
			}
		}else{
			isOK = client.updatePleaseFood(activity.form);
		}		
		return isOK;
	}
	
	protected void showSubmitResult(Boolean isOK){
		if(isOK){
			Toast.makeText(activity, "发起成功.", Toast.LENGTH_SHORT).show();
			activity.finish();
		}else{
			Toast.makeText(activity, "发起不成功.", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return submitInvites((Void[])params);
	}
	
	@Override
    protected void onPostExecute(Object result){
        showSubmitResult((Boolean)result);
    }

}
