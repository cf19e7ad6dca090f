package com.solmetro.taste;

import android.app.AlertDialog;
import android.view.View;

class GiftClickListener implements View.OnClickListener{
	final PfAnswerAdapter adapter;
	GiftClickListener(PfAnswerAdapter p){
		adapter=p;
	}
	@Override
	public void onClick(View v) {
		AnswerItem ti=(AnswerItem)v.getTag();
		AlertDialog.Builder ab = new AlertDialog.Builder(adapter.activity); 
		ab.setMessage("是否将"+adapter.activity.userInfo.getDetail().content+"(价值"+(adapter.activity.userInfo.getDetail().userId*adapter.activity.userInfo.getDetail().type)+"积分)礼物赠送给" + (ti.acceptedInfo.getPepoleNumHope()==0?"她":"他") + "?").setCancelable(false) 
		.setPositiveButton("确定",new GiftConfirmListener(this,ti)) 
		.setNegativeButton("取消",new GiftCancelListener(this)); 
		AlertDialog alert = ab.create(); 
		alert.show();
	}
}
