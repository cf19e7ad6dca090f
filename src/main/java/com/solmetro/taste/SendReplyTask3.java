/*
 * Posts a reply, tagged with the user's location, either to a post or to a comment on it. The
 * constructor takes the reply text and clears the box on the UI thread. The background step builds
 * a UserInfo record, waits for a location fix, sends the record, and on success appends it to the
 * reviews of the matching posts. Result 1 means sent, 0 means the send did not succeed, and 2
 * means no location was found; the UI step restores the text for 0 and 2.
 */
package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.ArticleComment;
import com.solmetro.classes.Product;
import com.solmetro.classes.UserInfo;

import java.util.ArrayList;
import java.util.Date;

class SendReplyTask3 extends AsyncTask<Void, Void, Integer> {
	final MyNearlyBBSListActivity activity;
	private String replyText = "";
	
	public SendReplyTask3(MyNearlyBBSListActivity activity) {
		this.activity = activity;
		replyText = activity.replyEdit.getText().toString();
		activity.replyEdit.setText("");
	}

	@Override
	protected Integer doInBackground(Void... params) {
		int post = 0;
		boolean posted = false;
		ApiClient apiClient = new ApiClient();
		
		int level = 0;
		String address = "";
		String remark = "";
		// With hasMore true the reply answers currentProduct and keeps rank 0. With hasMore false
		// it answers the comment in userInfo, set by DynamicClickListener, with rank 1.
		if(activity.hasMore){
			level = activity.currentProduct.getType();
			address = activity.currentProduct.getTitle();
			remark = activity.currentProduct.getBrand();
		}else{
			level = activity.userInfo.getIndex();
			address = activity.userInfo.getAddress();
			remark = activity.userInfo.getUrl();
			post = 1;
		}
		
        UserInfo data = new UserInfo();
        data.setAddress(address);
        data.setNickname(replyText);
        String pdt = activity.fullTimeFormat.format(new Date());
        // The fullTimeFormat output is split on the space into a date part, stored as name, and a
        // time part, stored as avatar.
        String[] dateTime = pdt.split(" ");
        data.setName(dateTime[0]);
        data.setAvatar(dateTime[1]);
        data.setUrl(activity.application.getNickname());
        data.setKind(activity.application.getUserSex());
        data.setRemark(remark);
        data.setLevel(level);
        data.setNote(activity.application.getUserPicUrl());
        data.setIndex(activity.application.getUserId());
        data.setRank(post);
        
        double longitude = 0;
		double latitude = 0;
		
		activity.application.startLocation();
		// wait up to about ten seconds for a location fix
		int count = 10000;
		// The loop polls once per second, and count drops by 1000 after each sleep, so starting
		// from 10000 it checks the location at most eleven times.
		while(count >= 0){
			longitude = activity.application.getLongitude();
			latitude = activity.application.getLatitude();
			if (longitude != 0 && latitude != 0) {
				double[] location = {longitude, latitude};
				data.setLocation(location);
				posted = apiClient.addReplay(data);
				break;
			}else{
				try {
					Thread.sleep(1000);
					count -= 1000;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		// A fix needs both coordinates to be nonzero, but 2 is returned only when both are zero.
		// If just one stays zero until time runs out, nothing is sent and the result is 0.
		if(longitude == 0 && latitude == 0){
			return 2;
		}
		
		if(posted){
			// Every post whose title equals the replied address gets the new record, and its
			// reviews list is created on first use.
			for (Product i : activity.items) {
				if (i.getTitle().equals(data.getAddress())) {
					if (i.getReviews() == null) {
						i.setReviews(new ArrayList<UserInfo>());
					}
					i.getReviews().add(data);
				}
			}
			
    		// userInfo is passed only when the reply answers a comment; otherwise null is passed.
    		ArticleComment.sendComment(activity.currentProduct, activity.hasMore?null:activity.userInfo, 
    				activity.application.getUserId(), activity.application.getUserPicUrl(), activity.application.getNickname(),
    				null, null, replyText);
    		
			return 1;
		}else{
			return 0;
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		showSendResult(result);
	}
	
	/**
	 * For results 0 and 2 the original text goes back into the box. Success leaves the box empty
	 * and redraws the list.
	 */
	protected void showSendResult(Integer result){
		if(result == 0) {
			activity.replyEdit.setText(replyText);
			ChatUtil.showSlowNetworkToast(activity);
		}else if(result == 2){
			activity.replyEdit.setText(replyText);
			Toast.makeText(activity, "定位不成功", Toast.LENGTH_SHORT).show();
		}else{
			activity.replyEdit.setText("");
			activity.adapter.notifyDataSetChanged();
		}
	}

}
