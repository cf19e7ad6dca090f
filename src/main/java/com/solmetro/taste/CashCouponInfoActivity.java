/*
 * Shows a cash coupon's info screen; after onCreate sets the layout, initViews sends taps on the
 * back and pay buttons to one CashCouponInfoClickListener that receives this activity.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class CashCouponInfoActivity extends FragmentActivity {
	private ImageView backButton;
	private TextView payButton;
	private CashCouponInfoClickListener clickListener;

	private void initViews(){
		clickListener = new CashCouponInfoClickListener(this);
		backButton = (ImageView) this.findViewById(R.id.iv_cashCoupon_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		payButton = (TextView) this.findViewById(R.id.tv_cashCoupon_Pay);
		backButton.setOnClickListener(clickListener);
		payButton.setOnClickListener(clickListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests made
		// after the content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_cashcouponinfo);
		initViews();
	}

}
