/*
 * Adds or edits a user address and lists the user's addresses. onCreate takes the cached address
 * list and default address from the application, then binds the form and list through bindData.
 * When the application holds no list, it fetches one with action set to GetUserAddressByUserid.
 * saveAddress checks the detail text, fills the address record, shows a spinner and starts the
 * same AddressRequestThread. parseAddresses turns a JSON array reply into QueryOptions entries,
 * stores them in the application and picks a default. AddressUpdateHandler and
 * AddressClickListener both receive this activity.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solmetro.classes.QueryOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateNewAddressActivity extends FragmentActivity {
	private ImageButton backButton;
	private ImageButton deleteButton;
	TextView titleText;
	TextView cityText;
	EditText detailEdit;
	CheckBox defaultBox;
	private TextView saveButton;
	LinearLayout formLayout;
	LinearLayout addressLayout;
	LinearLayout deleteLayout;
	private TextView deleteConfirmButton;
	ListView addressList;
	
	/**
	 * action: 例如 ActionAddUserAddress
	 */
	String action;
	/**
	 * The record shown and saved by the form; it starts as the application's default address and
	 * is replaced with a new record when adding.
	 */
	QueryOptions address;
	List addresses;
	
	boolean saved=false;
	boolean deleting=false;
	
	AddressListAdapter addressAdapter;
	
	GoodTasteApplication app;
	View.OnClickListener clickListener;
	
	Handler handler;
	ProgressDialog progressDialog;
	
	private void initViews(){
		backButton = (ImageButton)findViewById(R.id.ib_createAddrfanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		deleteButton = (ImageButton)findViewById(R.id.ib_addressShanChu);
		titleText = (TextView)findViewById(R.id.tv_createAddress_Title);
		cityText = (TextView)findViewById(R.id.tv_newAddr_selcetCity);
		detailEdit = (EditText)findViewById(R.id.et_detailedAddress);
		defaultBox = (CheckBox)findViewById(R.id.cb_address_IsDefault);
		saveButton = (TextView)findViewById(R.id.tv_saveNewAddr);
		formLayout = (LinearLayout)findViewById(R.id.ll_createNewAddress);
		addressLayout=(LinearLayout)findViewById(R.id.ll_addressContent);
		deleteLayout=(LinearLayout)findViewById(R.id.ll_addressDelete);
		deleteConfirmButton=(TextView)findViewById(R.id.tv_addreaaDeleteOk);
		addressList=(ListView)findViewById(R.id.lv_listUserAddress);
		
	}
	
	/**
	 * 解析地址列表
	 * @param resp
	 */
	final void parseAddresses(String resp){
		try{
			JSONArray array = new JSONArray(resp);
			JSONObject json;
			for (int i=0; i<array.length(); i++){
				json = array.getJSONObject(i);
				QueryOptions co = new QueryOptions();
				co.setStatus(json.getInt("UserAddress_Id")); //地址id
				co.setId(json.getInt("UserAddress_UserId")); //userid
				co.setLabel(json.getString("UserAddress_address")); //【街道+详细地址】
				co.setCount(json.getInt("UserAddress_IsDefault")); //是否默认
				addresses.add(co);
			}
			if(addresses!=null && addresses.size()>0){
				for(QueryOptions a : (List<QueryOptions>)addresses){
					if(a.getCount()==1){
						app.setDefaultAddress(a);
					}
				}
				if(app.getDefaultAddress()==null){
					app.setDefaultAddress((QueryOptions)addresses.get(0));		
				}
				app.setAddressList(addresses);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 根据地址更新UI
	 */
	private void bindData(){
		// Requires the application's current city to be set, since its title fills the city field.
		cityText.setText(app.getCurrentCity().getTitle());
		if(address!=null){
			// Labels are stored as city + "-" + details, so only the part after the last '-' is
			// shown: "CityA-Road 5" gives "Road 5". If the details themselves contained a '-',
			// only the text after it comes back.
			String[] seg = address.getLabel().split("-");
			detailEdit.setText(seg[seg.length-1]);
			if(address.getCount()==1){
				defaultBox.setChecked(true);
			}else{
				defaultBox.setChecked(false);
			}
		}
		
		clickListener=new AddressClickListener(this);
		backButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		formLayout.setOnClickListener(clickListener);
		deleteConfirmButton.setOnClickListener(clickListener);
		// Creates an empty list when the application had none, so parseAddresses can append to it
		// later.
		if(addresses==null)
			addresses=new ArrayList();
		
		addressAdapter=new AddressListAdapter(this);
		addressList.setAdapter(addressAdapter);
	}
	
	final void saveAddress(){		
		// Blank or whitespace-only details show a centered toast and return before any request is
		// started.
		if("".equals(detailEdit.getText().toString().trim())){
			Toast toast=Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
            return;
        } else {
        	String street = cityText.getText().toString();
        	String details = detailEdit.getText().toString().trim();
	    	// Only the add action builds a fresh record carrying the user's id; any other action
	    	// relabels the current address in place.
	    	if("ActionAddUserAddress".equals(action)){
	    		address = new QueryOptions();
	    		address.setId(app.getUserId());
	    	}
			address.setLabel(street+"-"+details);
			// The check box maps to count 1 or 0, the same field parseAddresses fills from
			// UserAddress_IsDefault.
			if(defaultBox.isChecked()){
				address.setCount(1);
			}else{
				address.setCount(0);
			}
    	}
		// This spinner cannot be dismissed by an outside touch, unlike the one opened by the fetch
		// in onCreate.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍候");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new AddressRequestThread(this).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_createnewaddr);
		app = (GoodTasteApplication)this.getApplication();
		/**
		 * 读取地址数据
		 */
		addresses=app.getAddressList();
		address=app.getDefaultAddress();
		handler = new AddressUpdateHandler(this);
		initViews();
		bindData();
		// The user's saved addresses are fetched when the app holds none yet.
		if(app.getAddressList()==null){
			// The action is set before the thread starts, and bindData has already run, so
			// addresses is non-null for the reply.
			action = "GetUserAddressByUserid";
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("请稍候");
			progressDialog.show();
			new AddressRequestThread(this).start();
		}
	}

}
