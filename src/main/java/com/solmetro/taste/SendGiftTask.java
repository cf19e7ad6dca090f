package com.solmetro.taste;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solmetro.classes.PleaseFoodItem;

/**
 * Accepts a pending answer on the server, then turns the matching row into an accepted one.
 */
class SendGiftTask extends AsyncTask<Integer, Integer, Boolean>{
	final PfAnswerlistActivity activity;
	int position;
	SendGiftTask(PfAnswerlistActivity act){
		activity=act;
	}
	/**
	 * Runs on the background thread. personId[0] is the applicant's user id.
	 */
	protected Boolean sendGift(Integer... personId){
		ApiClient apiClient=new ApiClient();
		// These defaults apply when no pending row matches: id 0, pepoleNum set to the current
		// user and userId set to the applicant.
		PleaseFoodItem p=new PleaseFoodItem();
		p.setId(0);
		p.setPepoleNum(activity.app.getUserId());
		p.setUserId(personId[0]);
		// Fields are copied from the first pending row with this user id, and actionDate is always
		// "0".
		for(int i=0;i<activity.adapterItems.size();i++){
			// 已同意的条目没有pendingInfo
			if(activity.adapterItems.get(i).pendingInfo!=null&&activity.adapterItems.get(i).pendingInfo.getUserId()==personId[0]){
				p.setDate(activity.adapterItems.get(i).pendingInfo.getDate());
				p.setTime(activity.adapterItems.get(i).pendingInfo.getTime());
				p.setActionDate("0");
				p.setNick(activity.adapterItems.get(i).pendingInfo.getNick());
				p.setUserPosX(activity.adapterItems.get(i).pendingInfo.getUserPosX());
				p.setStores(activity.adapterItems.get(i).pendingInfo.getStores());
				p.setPepoleNumHope(activity.adapterItems.get(i).pendingInfo.getPepoleNumHope());
				p.setArea(activity.adapterItems.get(i).pendingInfo.getArea());
				p.setTitle(activity.adapterItems.get(i).pendingInfo.getTitle());
				p.setBz(activity.adapterItems.get(i).pendingInfo.getBz());
				p.setUserPosY(activity.adapterItems.get(i).pendingInfo.getUserPosY());
				p.setActionTime(activity.adapterItems.get(i).pendingInfo.getActionTime());
				p.setId(activity.adapterItems.get(i).pendingInfo.getId());
				p.setPepoleNum(activity.adapterItems.get(i).pendingInfo.getPepoleNum());
				p.setUserId(activity.adapterItems.get(i).pendingInfo.getUserId());
				position=i;
				break;
			}
		}
		boolean delRet=apiClient.insertAnswerSure(p);
		if(delRet){
			// The row is converted in place as type 1 with only acceptedInfo set, which keeps the
			// AnswerItem rule.
			activity.adapterItems.get(position).type=1;
			activity.adapterItems.get(position).acceptedInfo=p;
			activity.adapterItems.get(position).pendingInfo=null;
		}
     	return delRet;
	}
    protected void onSendResult(Boolean sendResult) {
    	if(sendResult)
    		activity.adapter.notifyDataSetChanged();
    	else
    		Toast.makeText(activity,"操作不成功~",1000).show();
    }
    @Override
	protected Boolean doInBackground(Integer... params) {
		return sendGift(params);
	}
    @Override
    protected void onPostExecute(final Boolean success){
        onSendResult(success);  
    }
}
