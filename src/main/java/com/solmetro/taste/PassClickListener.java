package com.solmetro.taste;

import android.view.View;

class PassClickListener implements View.OnClickListener{
	final PfAnswerAdapter adapter;
	PassClickListener(PfAnswerAdapter adapter){
		this.adapter=adapter;
	}
	@Override
	public void onClick(View v) {
		AnswerItem ti=(AnswerItem)v.getTag();
		if(ti.type==0){
			DeleteAnswerTask deleteNoticeTask=new DeleteAnswerTask(adapter.activity,adapter.activity.userInfo.getIndex(),ti.pendingInfo.getUserId());
			deleteNoticeTask.execute();
		}else{
			PassTask passTask=new PassTask(adapter.activity,adapter.activity.userInfo.getIndex(),ti.acceptedInfo.getUserId());
			passTask.execute();
		}
	}
}
