package com.solmetro.taste;

import android.content.DialogInterface;

class GiftCancelListener implements DialogInterface.OnClickListener{
	final GiftClickListener h;
	GiftCancelListener(GiftClickListener g){
		h=g;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
