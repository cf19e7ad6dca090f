/*
 * Lets the user buy a number of cash coupons. onCreate builds a Measure from the unit price stored
 * as text in the application's message store, with a quantity factor of 1. refreshPrices copies
 * that Measure's price, quantity and total into both the single-card row and the dianJin row. The
 * minus, plus, pay and back buttons share one CashCouponPayClickListener, and a
 * CashCouponTextWatcher follows the quantity text; both receive this activity and reach cardInfo
 * and singleNumText through package access.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.Measure;

public class CashCouponPayActivity extends FragmentActivity {
	private TextView dianJinPriceText;
	private TextView singlePriceText;
	TextView singleNumText;
	private TextView singleTotalText;
	private TextView dianJinNumText;
	private TextView dianJinTotalText;
	private TextView dianJinPayButton;
	private ImageView backButton;
	ImageView minusButton;
	private ImageView plusButton;
	
	/**
	 * Holds the unit price (amount) and quantity (factor); the total shown on screen is whatever
	 * getTotal returns.
	 */
	Measure cardInfo;
	GoodTasteApplication app;
	
	private CashCouponPayClickListener clickListener;
	
	private void initViews(){
		clickListener = new CashCouponPayClickListener(this);
		dianJinPriceText = (TextView) this.findViewById(R.id.tv_dianJinCard_Price);
		singlePriceText = (TextView) this.findViewById(R.id.tv_singleCard_Price);
		singleNumText = (TextView) this.findViewById(R.id.tv_singleCard_Num);
		singleTotalText = (TextView) this.findViewById(R.id.tv_singleCard_Total);
		dianJinNumText = (TextView) this.findViewById(R.id.tv_dianJinCard_Num);
		dianJinTotalText = (TextView) this.findViewById(R.id.tv_dianJinCard_Total);
		dianJinPayButton = (TextView) this.findViewById(R.id.tv_dianJinCard_Pay);
		minusButton = (ImageView) this.findViewById(R.id.iv_dianJinCard_jian);
		plusButton = (ImageView) this.findViewById(R.id.iv_dianJinCard_zeng);
		backButton = (ImageView) this.findViewById(R.id.iv_cashCoupon_back);
		GoodTasteApplication.applyButtonStyle(backButton);

		refreshPrices();
		
		minusButton.setOnClickListener(clickListener);
		plusButton.setOnClickListener(clickListener);
		dianJinPayButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
	
		// Added after refreshPrices has filled the text, so the watcher does not see that first
		// fill. Any later refreshPrices call sets singleNumText again and does reach it.
		singleNumText.addTextChangedListener(new CashCouponTextWatcher(this));
	}
	
	/**
	 * Both rows always show the same quantity and total. Only dianJinPriceText gets no ￥ prefix.
	 */
	final void refreshPrices(){
		dianJinPriceText.setText(cardInfo.getAmount()+"");
		singlePriceText.setText("￥"+cardInfo.getAmount());
		singleNumText.setText(cardInfo.getFactor()+"");
		singleTotalText.setText("￥"+cardInfo.getTotal());
		
		dianJinNumText.setText(cardInfo.getFactor()+"");
		dianJinTotalText.setText("￥"+cardInfo.getTotal());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_cashcouponpay);
		// cardInfo has to exist before initViews, because refreshPrices reads it there. It starts
		// with a quantity factor of 1 and the price of the coupon chosen in the list.
		app = (GoodTasteApplication) getApplication();
		cardInfo = new Measure();
		cardInfo.setFactor(1);
		// parseInt throws NumberFormatException when the stored text is null or is not an integer,
		// so onCreate fails in that case.
		cardInfo.setAmount(Integer.parseInt(app.getMessageStore().address));
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from the payment screen, which was handed the total: the order holds the unit
		// price again.
		app.getMessageStore().address = String.valueOf(cardInfo.getAmount());
	}

}
