/*
 * Shows one order taken from the application's getBannerInfo(). onCreate also resets the
 * application's map config to a new StoreInfo typed with the order's rank; initViews then finds
 * the views, and bindOrder fills them and appends one row per distinct food item. Paid state comes
 * from the order's count (0 is unpaid) and confirmation from its level (1 is confirmed). One
 * OrderDetailClickListener serves the back button, the pay text and every food row. A successful
 * return from request 100 either submits the order on a SubmitOrderThread or, for user level 1,
 * marks it paid locally.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.List;

//我的订单详情
@SuppressWarnings("unused")
public class StoresOrdersDetailActivity extends FragmentActivity implements SyncTask
{
	private TextView dateText;
	private TextView numberText;
	private TextView storeNameText;
	private TextView siteNameText;
	private TextView totalText;
	private TextView personNameText;
	private TextView personTelText;
	private TextView timeText;
	private TextView storeAddressText;
	TextView toPayText;
	TextView payStatusText;
	private TextView passText;
	private TextView minCostText;
	private LinearLayout foodListLayout;
	private View.OnClickListener itemClickListener;
	private ImageView backButton;
	
	GoodTasteApplication app;
	Customer order;
	
	// 合并重复的菜品
	private List mergeDuplicateItems(List sourceItems)
	{
		// Collapses items with equal ids into their first occurrence, kept in first-seen order and
		// counting copies: ids 5, 7, 5, 5 give 5 with count 3 and 7 with count 1. Each source
		// item's count is reset to 1 first, so the source objects are changed and the result
		// shares them.
		List records = new ArrayList();

		for (int i = 0; i < sourceItems.size(); i++)
		{
			((ShopItem) sourceItems.get(i)).setCount(1);

			boolean contains = false;

			for (int j = 0; j < records.size(); j++)
			{
				if ((((ShopItem) sourceItems.get(i)).getId() == ((ShopItem) records.get(j)).getId()))
				{
					((ShopItem) records.get(j)).setCount(((ShopItem) records.get(j)).getCount() + 1);
					
					contains = true;
					break;
				}
			}

			if (!contains)
			{
				records.add((ShopItem) sourceItems.get(i));
			}
		}
		
		return records;
	}
	
	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.ib_myordersfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		
		dateText = (TextView) findViewById(R.id.tv_storesOrderDate);
		numberText = (TextView) findViewById(R.id.tv_storesOrderNumber);
		storeNameText = (TextView) findViewById(R.id.tv_storesOrderStoresName);
		siteNameText = (TextView) findViewById(R.id.tv_storesOrderSiteName);
		totalText = (TextView) findViewById(R.id.tv_storesOrderTotall);
		personNameText = (TextView) findViewById(R.id.tv_storesOrderPersonName);
		personTelText = (TextView) findViewById(R.id.tv_storesOrderPersonTel);
		timeText = (TextView) findViewById(R.id.tv_storesOrderTime);
		storeAddressText = (TextView) findViewById(R.id.tv_storesOrderStoresAddress);
		payStatusText = (TextView) findViewById(R.id.tv_storesOrderIsPay);
		toPayText = (TextView) findViewById(R.id.tv_storesOrderToPay);
		foodListLayout = (LinearLayout) findViewById(R.id.ll_orderListFood);
		minCostText = (TextView) findViewById(R.id.tv_storesOrderSiteMincost);
		passText = (TextView) findViewById(R.id.tv_storesOrdePass);
		
		itemClickListener = new OrderDetailClickListener(this);
	}
	
	private void bindOrder()
	{
		// The website string is split on spaces: the first piece is shown as the date and the last
		// as the time, so a value without a space appears in full in both.
		String dates[] = order.getWebsite().split(" ");
		// The address is the seat title when info exists; null, or the literal text "null", shows
		// the no-seat text instead.
		String address = (order.getInfo() != null) ? order.getInfo().getTitle() : null;
		int isPay = order.getCount();
		boolean isConfirmed = (order.getLevel() == 1);

		// itemClickListener must already exist, so initViews has to run before this method.
		backButton.setOnClickListener(itemClickListener);
		dateText.setText(dates[0]);
		numberText.setText("订单号："+order.getName());
		storeNameText.setText(order.getCode());//设置订单详情商家
		
		if( address!=null && !"null".equals(address) )
		{
			siteNameText.setText("("+address+")");
		}
		else
		{
			siteNameText.setText("(未选座位)");
		}
		
		totalText.setText("总计:"+order.getAddress()+"元");
		personNameText.setText("联系人:"+order.getPhone());
		personTelText.setText("电话:"+order.getEmail());
		timeText.setText(dates[dates.length-1]);
		storeAddressText.setText("地址:"+order.getMobile());
		
		
		// Unpaid orders get a clickable pay prompt, and the password line is hidden.
		if (isPay==0)
		{
			toPayText.setText("(点击付款)");
			toPayText.setTextColor(Color.parseColor("#666666"));
			toPayText.setOnClickListener(itemClickListener);
			passText.setVisibility(View.GONE);
		}
		else
		{
			toPayText.setText("(已付款)");
			toPayText.setTextColor(Color.parseColor("#FE9900"));
			
			//密码
			if(order.getRemark()!=null && !"".equals(order.getRemark()))
			{
				passText.setText("密码:"+order.getRemark());
			}
		}
		
		if (isConfirmed)
		{
			payStatusText.setTextColor(Color.parseColor("#FE9900"));
			payStatusText.setText("(商家已确认)");
		}
		else
		{
			payStatusText.setTextColor(Color.parseColor("#666666"));
			payStatusText.setText("(商家确认中)");
		}
		
		// The minimum spend shows only when info exists with level 1; otherwise the view is hidden
		// and emptied.
		if( order.getInfo()!=null && order.getInfo().getLevel()==1 )
		{
			minCostText.setText("最底消费"+order.getInfo().getRank());
		}
		else
		{
			minCostText.setVisibility(View.GONE);
			minCostText.setText("");
		}
		
		addFoodItems();
	}
	
	private void addFoodItems()
	{
		List allItems = mergeDuplicateItems(order.getItems());
		// One loader is shared by all rows, and placeholderType 1 is set before any image is
		// requested.
		ImageLoader imageLoader = new ImageLoader(this);
		imageLoader.placeholderType = 1;

		for (int i = 0; i < allItems.size(); i++)
		{
			View view = LayoutInflater.from(this).inflate(R.layout.list_item_orderdetail, null);
			ImageView thumbbailImageView = (ImageView) view.findViewById(R.id.iv_diancaicaitu);
			TextView nameText = (TextView) view.findViewById(R.id.tv_diancaicaiming);
			TextView quantityText = (TextView) view.findViewById(R.id.tv_diancaishuliang);
			TextView priceText = (TextView) view.findViewById(R.id.tv_diancaijiage);
			TextView splitLineText = (TextView) view.findViewById(R.id.tv_split_line);
			
			splitLineText.setVisibility(View.VISIBLE);
			
			// A null entry still gets a row with the layout's default contents, tagged with null.
			if (allItems.get(i) != null)
			{
				if( ((ShopItem) allItems.get(i)).getPicture()!=null && !"".equals(((ShopItem) allItems.get(i)).getPicture()) )
				{
					imageLoader.displayCachedImage(((ShopItem) allItems.get(i)).getPicture(), thumbbailImageView,false);
				}
				else
				{
					thumbbailImageView.setImageResource(R.drawable.noimage);
				}
				
				nameText.setText(((ShopItem) allItems.get(i)).getName());
				quantityText.setText(((ShopItem) allItems.get(i)).getCount() + "份");
				// The price text comes from the item's getPhone() value.
				priceText.setText("￥" + ((ShopItem) allItems.get(i)).getPhone());
			}
			
			// The tag carries the item so the shared click listener can tell the rows apart.
			view.setTag(allItems.get(i));
			view.setOnClickListener(itemClickListener);
			foodListLayout.addView(view);
		}
	}
	
	@Override
	public void start2()
	{
		
	}

	@Override
	public boolean isRunning()
	{
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_storesordersdetail);
		app = (GoodTasteApplication) getApplication();
		app.setCurrentActivity(this);
		order = app.getBannerInfo();
		// A fresh StoreInfo replaces the map config, carrying only the order's rank as its type.
		app.setMapConfig(new StoreInfo());
		app.getMapConfig().setType(order.getRank());
		// initViews must come before bindOrder, which uses both the views and the click listener.
		initViews(); // 取得布局中的实例对象
		bindOrder();
	}
	
	ProgressDialog progressDialog;
	Handler handler = new PayResultHandler(this);

	@SuppressWarnings("unused")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		switch (requestCode)
		{
			// 点击付款送过来的
			case 100:
			{
				if (resultCode == RESULT_OK)
				{
					// For users not at level 1, payment is sent through SubmitOrderThread with the
					// value 1; level 1 users are marked paid here without it.
					if (app.getUserLevel() != 1)
					{
						SubmitOrderThread thread = new SubmitOrderThread(this, order, 1);
						thread.start();
					} // 已付款
					else
					{
						toPayText.setVisibility(View.GONE);
						payStatusText.setText("已付款");
						// Count 1 is the paid state that bindOrder reads, so the order object now
						// counts as paid.
						order.setCount(1);
					}
				}
			}
		}
	}
}
