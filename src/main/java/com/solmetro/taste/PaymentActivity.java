package com.solmetro.taste;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmetro.classes.NoteInfo;

import java.math.BigDecimal;

/**
 * Pays an order through Alipay. The order is the NoteInfo the caller put into the application
 * (getMessageStore): name is the subject, remark the body, address the unit price in yuan. The
 * number of units can be changed, and the total follows it.
 * 
 * Pay type 0 (the default) is a recharge: after Alipay reports it paid, payDialog asks to
 * confirm and RechargeThread2 books the money. Pay type 1 (intent extra "type") pays a store
 * order: the trade number is kept in the application and RESULT_OK goes back to the caller.
 * Only an Alipay answer of 9000 counts as paid.
 */
public class PaymentActivity extends FragmentActivity {

	/**
	 * What is being bought: unit price (yuan, as text) and the number of units.
	 */
	static class Goods {
		String price;
		int count;
	}

	GoodTasteApplication app;
	NoteInfo order;
	Goods product;
	int payType = 0;
	String outTradeNo = "";
	String totalFee = "";

	private ImageView backButton;
	private TextView okButton;
	private TextView nameText;
	private TextView priceText;
	EditText numberInput;
	TextView totalPriceText;

	AlertDialog payDialog;
	ProgressDialog progressDialog;
	Handler handler = new PaymentHandler(this);

	private PaymentClickListener clickListener;

	private void initViews() {
		clickListener = new PaymentClickListener(this);
		backButton = (ImageView) findViewById(R.id.iv_payment_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		okButton = (TextView) findViewById(R.id.tv_payment_ok);
		nameText = (TextView) findViewById(R.id.tv_payment_name);
		priceText = (TextView) findViewById(R.id.tv_payment_price);
		numberInput = (EditText) findViewById(R.id.et_payment_number);
		totalPriceText = (TextView) findViewById(R.id.tv_payment_total);

		nameText.setText(order.name + "  " + order.remark);
		priceText.setText(product.price);
		numberInput.setText(String.valueOf(product.count));
		totalPriceText.setText(product.price);

		// Set after the first fill, so the start values do not pass through the watcher.
		numberInput.addTextChangedListener(new AmountTextWatcher2(this));
		backButton.setOnClickListener(clickListener);
		okButton.setOnClickListener(clickListener);

		payDialog = new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("支付完成，是否确认充值？")
				.setPositiveButton("确定", new PaymentConfirmListener(this))
				.setNegativeButton("取消", new DialogDismissListener2(this))
				.create();
	}

	/**
	 * Builds the Alipay order from the current number of units and pays it on AlipayPayThread;
	 * PaymentHandler gets the answer.
	 */
	final void submitOrder() {
		outTradeNo = ChatUtil.createTimestampId();
		totalFee = new BigDecimal(product.price).multiply(BigDecimal.valueOf(product.count)).toPlainString();
		String orderInfo = "out_trade_no=\"" + outTradeNo + "\"" + "&subject=\""
				+ order.name + "\"" + "&body=\"" + order.remark + "\""
				+ "&total_fee=\"" + totalFee + "\"";
		new AlipayPayThread(this, orderInfo).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_payment);
		app = (GoodTasteApplication) getApplication();
		Intent intent = getIntent();
		payType = intent.getIntExtra("type", 0);
		// The order has to be in the application before this screen starts.
		order = app.getMessageStore();
		product = new Goods();
		product.price = order.address;
		product.count = 1;
		initViews();
	}
}
