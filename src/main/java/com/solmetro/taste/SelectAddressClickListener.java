/*
 * Handles the back and next buttons of the address screen. Next needs a selected address with a
 * phone value and a non-blank detail entry before it opens the takeaway store list.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class SelectAddressClickListener implements OnClickListener {
	
	SelectAddressActivity activity;
	
	SelectAddressClickListener(SelectAddressActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_selectAddress_back) {
			activity.finish();
		} else if (v.getId() == R.id.tv_selectAddress_next) {
			// With no cached selection, or one with a null phone, it asks the user to choose a
			// delivery address.
			if (activity.app.getProfileCache() != null && activity.app.getProfileCache().getPhone() != null) {
				if ("".equals(activity.detailAddressInput.getText().toString().trim())) {
					Toast toast = Toast.makeText(activity, "请输入详细地址",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}else{
					// The stored address is the phone value plus the trimmed detail; for example,
					// "A" and " 12 " give "A12".
					activity.app.getProfileCache().setAddress(activity.app.getProfileCache().getPhone()+activity.detailAddressInput.getText().toString().trim());
					Intent intent = new Intent(activity, TakeAwayStoresListActivity.class);
					activity.startActivity(intent);
				}
			}else{
				Toast toast = Toast.makeText(activity, "请选择送餐地址",Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

}
