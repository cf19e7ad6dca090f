package com.solmetro.taste;

import com.solmetro.classes.PfAnswerInfo;
import com.solmetro.classes.PleaseFoodItem;

/**
 * Fetches both answer lists off the UI thread and rebuilds adapterItems.
 */
class LoadAnswersThread extends Thread{
	final PfAnswerlistActivity activity;
	int userId;
	LoadAnswersThread(PfAnswerlistActivity av,int uid){
		activity=av;
		userId=uid;
		// The list is cleared in the constructor, on the creating thread, before run starts.
		activity.adapterItems.clear();
	}
	public void run(){
		ServiceClient serviceClient=new ServiceClient();
		// For store users, pageIndex comes from the temp gift state, and is 1 when none is
		// returned.
		if(activity.userInfo.getWidth()>0){
			PfAnswerInfo tem=serviceClient.getTempGifsByPfid(userId);
			if(tem==null)
				activity.pageIndex=1;
			else
				activity.pageIndex=tem.state;
		}
		activity.answers=serviceClient.getAnswerListById(userId);
     	activity.pendingList=serviceClient.getAnswerListSureById(userId);
     	// Both lists must load, or message 0 is sent with adapterItems empty. Pending rows go
     	// first, then accepted rows, and message 1 follows.
     	if(activity.answers != null&&activity.pendingList!=null){
     		AnswerItem answerItem;
     		for(PleaseFoodItem it:activity.answers){
     			answerItem=new AnswerItem(activity);
     			answerItem.type=0;//pending
     			answerItem.pendingInfo=it;
     			activity.adapterItems.add(answerItem);
     		}
     		for(PleaseFoodItem est:activity.pendingList){
     			answerItem=new AnswerItem(activity);
     			answerItem.type=1;//accepted
     			answerItem.acceptedInfo=est;
     			activity.adapterItems.add(answerItem);
     		}
     		activity.handler.sendEmptyMessage(1);
     	}else{
     		activity.handler.sendEmptyMessage(0);
     	}
	}
}
