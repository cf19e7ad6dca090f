/*
 * Shows a list of take-away addresses to choose from, with a detail-address input and back and
 * next buttons. onCreate inflates the layout and calls start2 to bind the views and create the
 * empty address list and adapter. It then starts SelectAddressTask only when the network is
 * connected, and otherwise shows a slow-network toast. loadAddresses turns a JSON response into
 * StoreBean entries in addressItems, using mergeIntoExisting so that rows sharing an address
 * string collapse into one entry whose menus collect their store ids.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/* 外带地址管理 */
public class SelectAddressActivity extends FragmentActivity{
	GoodTasteApplication app;

	private ImageView backButton;
	private TextView nextButton;

	EditText detailAddressInput;
	ListView addressList;

	List<StoreBean> addressItems;
	SelectAddressAdapter addressAdapter;

	private LinearLayout titleLayout;
	private LinearLayout listLayout;
	LinearLayout noResultLayout;
	ProgressDialog progressDialog;

	private View.OnClickListener clickListener;

	/**
	 * Rebuilds addressItems from a response holding a GetZBPushAddressResult array; null or empty
	 * input leaves the list untouched. Example: rows with addresses A, B, A and store ids 5, 7, 9
	 * yield two entries, with A gaining 5 then 9 in its menus and B gaining 7. A parse error is
	 * printed and stops the loop, so entries added after the clear stay in place.
	 */
	public void loadAddresses(String response){
		try{
			if(!"".equals(response)&&response!=null){
				JSONObject jsonObject = new JSONObject(response);
				JSONArray addressArray =  jsonObject.getJSONArray("GetZBPushAddressResult");
				addressItems.clear();
				for(int i=0;i<addressArray.length();i++){
					JSONObject jsonItem = addressArray.getJSONObject(i);
					StoreBean addressItem = new StoreBean();
					// The address string is stored through setPhone and the store id through
					// setSortIndex, and mergeIntoExisting reads them back through the matching
					// getters.
					addressItem.setItemCount(jsonItem.getInt("StoresPushAddress_Id"));		//rowid
					addressItem.setPhone(jsonItem.getString("StoresPushAddress_PushAddress"));	//address
					addressItem.setSortIndex(jsonItem.getInt("StoresPushAddress_StoreId"));	//sid
					addressItem.setStyleName(jsonItem.getString("StoresPushAddress_X"));
					addressItem.setRemark(jsonItem.getString("StoresPushAddress_Y"));
					if(mergeIntoExisting(addressItem)){
						// A new entry records its own store id too, so menus holds the id of every
						// row with this address.
						addressItem.getMenus().add(addressItem.getSortIndex());
						addressItems.add(addressItem);
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	// Adds the item's id to every entry with the same address; true if none matched
	private boolean mergeIntoExisting(StoreBean subject){
		// When the list was built only by loadAddresses, at most one entry can match, because
		// unmatched addresses are the only ones appended; the loop still scans the whole list.
		boolean needadd = true;
		for(StoreBean address:addressItems){
			String mobile = subject.getPhone();
			String phone = address.getPhone();
			if(mobile.equals(phone)){
				address.getMenus().add(subject.getSortIndex());
				needadd = false;
			}
		}
		return needadd;
	}

	private void start2(){
		backButton = (ImageView) findViewById(R.id.iv_selectAddress_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		addressList = (ListView) findViewById(R.id.lv_listTakeAwayAddress);
		detailAddressInput = (EditText) findViewById(R.id.et_takeAwayDetailAddress);
		nextButton = (TextView) findViewById(R.id.tv_selectAddress_next);
		noResultLayout = (LinearLayout) findViewById(R.id.ll_sorryNoFind);
		titleLayout = (LinearLayout) findViewById(R.id.ll_littleTitle);
		listLayout = (LinearLayout) findViewById(R.id.ll_listAddress);
		detailAddressInput.setHintTextColor(Color.parseColor("#BDBDBD"));

		clickListener = new SelectAddressClickListener(this);

		backButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		addressItems = new ArrayList();
		addressAdapter = new SelectAddressAdapter(this);
		addressList.setAdapter(addressAdapter);
		addressList.setOnItemClickListener(new SelectAddressItemListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_selcetaddress);
		app = (GoodTasteApplication) getApplication();

		// start2 must run before the task starts, because it creates addressItems, which
		// loadAddresses clears and fills.
		start2();

		if(app.isNetworkConnected()){
			new SelectAddressTask(this).execute();
		}else{
			ChatUtil.showSlowNetworkToast(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		app.setProfileCache(null);
	}
}
