/*
 * Handles the back, pay, minus and plus controls on the coupon payment screen. Minus and plus
 * change the card's factor, then refreshPrices recomputes the amounts shown.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class CashCouponPayClickListener implements View.OnClickListener {
	
	final CashCouponPayActivity activity;
	
	CashCouponPayClickListener(CashCouponPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.iv_cashCoupon_back){
			activity.finish();
			
		}else if(v.getId() == R.id.tv_dianJinCard_Pay){
			// The coupon chosen in the list is paid for all the coupons counted here.
			activity.app.getMessageStore().address = String.valueOf(activity.cardInfo.getTotal());
			// The total is written to the message store as a string before PaymentActivity is
			// started.
			activity.startActivity(new Intent(activity, PaymentActivity.class));
		}else if (v.getId() == R.id.iv_dianJinCard_jian) {
			// The factor never goes below 0, so pressing minus twice from 1 goes 1 → 0 → 0. Plus
			// has no upper bound.
			if (activity.cardInfo.getFactor() > 0) {
				activity.cardInfo.setFactor(activity.cardInfo.getFactor() - 1);
			}
			activity.refreshPrices();
		} else if (v.getId() == R.id.iv_dianJinCard_zeng) {
			activity.cardInfo.setFactor(activity.cardInfo.getFactor() + 1);
			activity.refreshPrices();
		}
	}

}
