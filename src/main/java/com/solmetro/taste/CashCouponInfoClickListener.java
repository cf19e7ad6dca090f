/*
 * The pay control opens CashCouponPayActivity and the back control finishes this activity; ids are
 * compared with if/else, and any other id is ignored.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class CashCouponInfoClickListener implements View.OnClickListener {
	
	final CashCouponInfoActivity activity;
	
	CashCouponInfoClickListener(CashCouponInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tv_cashCoupon_Pay){
			Intent intent = new Intent(activity, CashCouponPayActivity.class);
			activity.startActivity(intent);
			
		}else if(v.getId() == R.id.iv_cashCoupon_back){
			activity.finish();
		}

	}

}
