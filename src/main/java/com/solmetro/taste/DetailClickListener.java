package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class DetailClickListener implements View.OnClickListener{
	final PfAnswerAdapter adapter;
	DetailClickListener(PfAnswerAdapter p){
		this.adapter=p;
	}
	@Override
	public void onClick(View v) {
		AnswerItem ti=((AnswerItem)v.getTag());
		int personId=ti.type==0?ti.pendingInfo.getUserId():ti.acceptedInfo.getUserId();
		Intent intent=new Intent(adapter.activity,PersonDetailInfoActivity.class);
        intent.putExtra("personId", personId);
        adapter.activity.startActivity(intent);
	}
}
