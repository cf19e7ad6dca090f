/*
 * Shows one takeaway order taken from the application's shared order object. It lists the ordered
 * dishes with duplicates merged, and it offers payment while the order is unpaid. onCreate
 * prepares mergedItems before initViews, because initViews ends by rendering that list. A count of
 * 0 on the order means unpaid. After a successful payment result the screen either starts a submit
 * thread or marks the order paid locally.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.Customer;
import com.solmetro.classes.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayOrdersDetailActivity extends FragmentActivity {

	private LinearLayout foodListLayout;
	private ImageView backButton;
	GoodTasteApplication app;
	private List cartItems;
	private List mergedItems;
	private TextView orderDateText;
	private TextView storeNameText;
	private TextView totalText;
	private TextView personNameText;
	private TextView personTelText;
	private TextView addressText;
	TextView payStatusText;
	TextView toPayText;
	Customer order;
	ProgressDialog progressDialog;
	Handler handler = new SubmitResultHandler(this);

	private void initViews() {
		foodListLayout = (LinearLayout) findViewById(R.id.ll_orderListFood);
		backButton = (ImageView) findViewById(R.id.ib_myordersfanhui);
		
		GoodTasteApplication.applyButtonStyle(backButton);
		
		orderDateText = (TextView) findViewById(R.id.tv_takeAwayOrderDate);
		storeNameText = (TextView) findViewById(R.id.tv_takeAwayOrderStoresName);
		totalText = (TextView) findViewById(R.id.tv_takeAwayOrderTotall);
		personNameText = (TextView) findViewById(R.id.tv_takeAwayOrderPersonName);
		personTelText = (TextView) findViewById(R.id.tv_takeAwayOrderPersonTel);
		addressText = (TextView) findViewById(R.id.tv_takeAwayOrderAddress);
		toPayText = (TextView) findViewById(R.id.tv_takeAwayOrderToPay);
		payStatusText = (TextView) findViewById(R.id.tv_takeAwayOrderIsPay);
		
		toPayText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// Only the part before the first space is shown, so "A B" displays as "A".
		orderDateText.setText(order.getWebsite().split(" ")[0]);
		storeNameText.setText(order.getCode());
		totalText.setText("总计:" + order.getAddress());
		personNameText.setText("联系人:" + order.getPhone());
		personTelText.setText("电话:" + order.getEmail());
		addressText.setText("送餐地址:" + order.getNote());
		
		// A count of 0 shows the underlined pay link and an unpaid label. Any other value hides
		// the link and shows the order as paid.
		if (order.getCount()==0) {
			toPayText.setVisibility(View.VISIBLE);
			payStatusText.setText("尚未付款");
			toPayText.setOnClickListener(new PayModeClickListener2(this));
		} else {
			toPayText.setVisibility(View.GONE);
			payStatusText.setText("已付款");
		}
		addFoodItems();
		backButton.setOnClickListener(new FinishClickListener3(this));
	}

	private void addFoodItems() {
		ImageLoader downloader = new ImageLoader(this);
		// Sets the ImageLoader's placeholderType field to 1 before any image is requested.
		downloader.placeholderType = 1;

		for (Object o : mergedItems) {
			ShopItem m = (ShopItem) o;
			View view = LayoutInflater.from(this).inflate(
					R.layout.list_item_orderdetail, null);
			TextView split_line = (TextView) view
					.findViewById(R.id.tv_split_line);
			ImageView diancaicaitu = (ImageView) view
					.findViewById(R.id.iv_diancaicaitu);
			TextView diancaicaiming = (TextView) view
					.findViewById(R.id.tv_diancaicaiming);
			TextView diancaishuliang = (TextView) view
					.findViewById(R.id.tv_diancaishuliang);
			TextView diancaijiage = (TextView) view
					.findViewById(R.id.tv_diancaijiage);
			split_line.setVisibility(View.VISIBLE);

			// A null entry still adds an empty row with its split line visible. Only its fields
			// are left unset.
			if (m != null) {
				// A null or empty picture falls back to the bundled noimage drawable instead of a
				// download.
				if (m.getPicture() != null
						&& !"".equals(m.getPicture())) {
					downloader.displayCachedImage(m.getPicture(),
							diancaicaitu, false);
				} else {
					diancaicaitu
							.setImageResource(R.drawable.noimage);
				}
				diancaicaiming.setText(m.getName());
				diancaishuliang.setText(m.getCount() + "份");
				diancaijiage.setText("￥" + m.getPhone());
			}
			foodListLayout.addView(view);
		}
	}

	/**
	 * 将重复项合并加入到mergedItems
	 */
	private void mergeDuplicateItems() {
		// Rebuilt from scratch on each call. Every cart item's count is first reset to 1, and each
		// later item with the same id adds 1 to the first kept item. For ids [7, 7, 3] the result
		// is [item 7 with count 2, item 3 with count 1].
		mergedItems = new ArrayList();
		for (int i = 0; i < cartItems.size(); i++) {
			((ShopItem) cartItems.get(i)).setCount(1);
			// 遍历合并细项
			boolean merged = false;
			for (int j = 0; j < mergedItems.size(); j++) {
				if (((ShopItem) cartItems.get(i)).getId() == ((ShopItem) mergedItems
						.get(j)).getId()) {
					((ShopItem) mergedItems.get(j)).setCount(((ShopItem) mergedItems
							.get(j)).getCount() + 1);
					merged = true;
					break;
				}
			}
			if (!merged) {
				// The cart object itself is stored, not a copy, so the count changes also show on
				// the entries in cartItems.
				mergedItems.add((ShopItem) cartItems.get(i));
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:
			if (resultCode == RESULT_OK) {
				
				// A pay type other than 1 hands the order to SubmitOrderThread2 with status 1. Pay
				// type 1 only updates the screen and sets count 1, so the order reads as paid.
				if(app.getPayType() != 1)
				{
					new SubmitOrderThread2(TakeAwayOrdersDetailActivity.this, order,
							1).start();
				}
				else
				{
					toPayText.setVisibility(View.GONE);
					payStatusText.setText("已付款");
					order.setCount(1);
				}

			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_takeawayordersdetail);
		app = (GoodTasteApplication) getApplication();
		order = app.getBannerInfo();
		cartItems = order.getItems();
		// Replaces the application's map config with a fresh StoreInfo whose type is the order's
		// rank, for screens opened from here.
		app.setMapConfig(new StoreInfo());
		app.getMapConfig().setType(order.getRank());
		// Must run before initViews, since addFoodItems iterates mergedItems.
		mergeDuplicateItems();
		initViews();

	}
}
