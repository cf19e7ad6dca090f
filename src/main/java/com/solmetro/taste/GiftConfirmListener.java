package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.DialogInterface;

class GiftConfirmListener implements DialogInterface.OnClickListener{
	final GiftClickListener h;
	private final AnswerItem ti;
	GiftConfirmListener(GiftClickListener g,AnswerItem a){
		h=g;
		ti=a;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//progressdialog, 然后回调
		h.adapter.activity.progressDialog=new ProgressDialog(h.adapter.activity);
		h.adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		h.adapter.activity.progressDialog.setCanceledOnTouchOutside(false);
		h.adapter.activity.progressDialog.setMessage(h.adapter.activity.getResources().getString(R.string.waiting));
		h.adapter.activity.progressDialog.show();
		new AgreeThread(h.adapter.activity,ti.acceptedInfo.getPepoleNum(),ti.acceptedInfo.getUserId(),1).start();
	}
}
