/*
 * Loads a profile and its message list in the background, then on the UI thread binds the header,
 * starts follow-up threads and attaches the message adapter. doInBackground and onPostExecute only
 * cast and delegate to loadProfile and applyLoadResult, which use 1 for success and 0 for failure.
 */
package com.solmetro.taste;

import android.os.AsyncTask;

import java.util.Collections;
import java.util.Date;

@SuppressWarnings("rawtypes")
class ProfileLoadTask extends AsyncTask {
	final PfInfoActivity activity;

	ProfileLoadTask(PfInfoActivity activity) {
		this.activity = activity;
	}

	protected Integer loadProfile(Void... args) {
		ServiceClient client = new ServiceClient();
		// showType 1, 2 and 3 fetch the profile by friendPfId and return 0 if it is missing; any
		// other type expects pfData to be set already and only fetches its messages by its index.
		if (activity.showType == 1) {
			activity.pfData = client.getPleaseFoodById(activity.friendPfId);
			activity.pictureList = client.getPfdpList(activity.friendPfId);
			if(activity.pfData == null)
				return 0;
		}else if(activity.showType == 2){
			activity.pfData = client.getPleaseFoodById(activity.friendPfId);
			activity.pictureList = client.getPfdpList(activity.friendPfId);
			if(activity.pfData == null)
				return 0;
		}else if(activity.showType == 3){
			activity.pfData = client.getPleaseFoodById(activity.friendPfId);
			activity.pictureList = client.getPfdpList(activity.friendPfId);
			if(activity.pfData == null)
				return 0;
		}else{
			activity.pictureList = client.getPfdpList(activity.pfData.getIndex());
		}
		Date wDate = null;
		try {
			// The label is parsed as a date to derive a weekday string, which is stored in
			// nickname; a parse failure is only logged.
			wDate = Yuding.dateFormat.parse(activity.pfData.getLabel());
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.pfData.setNickname(ToastHelper.formatWeekday(wDate));
		if(activity.pictureList == null){
			return 0;
		}
		// Messages are sorted with the activity's comparator before the adapter sees them.
		Collections.sort(activity.pictureList, activity.comparator);
		return 1;
	}

	protected void applyLoadResult(Integer result) {
		activity.refreshList.onRefreshComplete();
		if (result == 0) {
			ChatUtil.showNetworkErrorToast(activity);
		} else {
			activity.pfData.setType(ChatUtil.getAgeFromBirthday(activity.pfData.getImageUrl()));
			if(activity.showType == 1){
				activity.bindHeader(activity.headerView);
				new VisitorCountThread(activity, activity.friendPfId + "").start();
			}
			if(activity.showType == 2){
				activity.bindHeader(activity.headerView);
				new VisitorCountThread(activity, activity.friendPfId + "").start();
				// For type 2, an existing friend counts as already agreed; otherwise
				// LoadDataThread is started for the owner's id.
				activity.isFriendPf = activity.helper.hasFriend(activity.pfData.getTotal(),activity.app.getUserId());
				if(activity.isFriendPf){
					activity.isAgreed = true;
				}else{
					new LoadDataThread(activity,activity.pfData.getTotal()).start();
				}
			}
			if(activity.showType == 3){
				activity.bindHeader(activity.headerView);
				new VisitorCountThread(activity,activity.friendPfId + "").start();
			}
			// The adapter is rebuilt over the sorted pictureList, so later inserts by
			// SendMessageTask show in it.
			activity.adapter = new PfLiuyanAdapter(activity, activity.pictureList);
			activity.commentList.setAdapter(activity.adapter);
			activity.commentList.setOnItemClickListener(new ReplyItemClickListener(activity));
		}
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadProfile((Void[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		applyLoadResult((Integer)result);
	}
}
