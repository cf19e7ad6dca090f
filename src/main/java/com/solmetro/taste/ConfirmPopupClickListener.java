/*
 * Closes the options popup opened by ShowPopupClickListener and labels the options text after the
 * selected page. It shows the luck field only when the contact count is 1. It then gives the
 * options text a fresh ShowPopupClickListener, so the next tap reopens the popup.
 */
package com.solmetro.taste;

import android.view.View;

/**
 * 确定弹出层事件监听类
 */
class ConfirmPopupClickListener implements View.OnClickListener {

	final ShowPopupClickListener holder;
	
	ConfirmPopupClickListener(ShowPopupClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.activity.popupWindow.dismiss();
		if(holder.activity.pageIndex == 0){
			holder.activity.optionsText.setText("朋友");
		}else if(holder.activity.pageIndex == 1){
			holder.activity.optionsText.setText("陌生人");
		}
		if(holder.activity.contactInfo.getCount() == 1){
			holder.activity.luckEdit.setVisibility(View.VISIBLE);
		}else{
			holder.activity.luckEdit.setVisibility(View.GONE);
		}
		holder.activity.optionsText.setOnClickListener(new ShowPopupClickListener(holder.activity));
	}

}
