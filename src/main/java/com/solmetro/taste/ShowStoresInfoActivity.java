/*
 * Shows one store's details on a full-width page. onCreate takes the StoreInfo held as the
 * application's map config, looks up the views in findViews and then fills them in bindData.
 * bindData also wires one StoresInfoClickListener to the phone, address, back, favourite and
 * food-list views, and sizes the store image from the screen width. findViews has to run before
 * bindData, since bindData reads the fields it sets.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.receiver.SyncTask;

public class ShowStoresInfoActivity extends FragmentActivity implements SyncTask {
	private LinearLayout lookFoodLayout;
	private LinearLayout discountLayout;
	private ImageView backButton;
	private TextView nameView;
	private ImageView favoriteButton;
	private ImageView discountImage;
	ImageView storeImage;

	TextView telView;
	private TextView consumptionView;
	private TextView openTimeView;
	private TextView addressView;
	private TextView favorableView;
	private TextView visitView;
	private TextView discountView;
	private TextView dividerView;
	private StoreInfo storeInfo;
    GoodTasteApplication app;
    private boolean finished = false;
    
    @Override
	public void start2() {
	}
	
	@Override
	public boolean isRunning() {
		return finished;
	}
	
	public void findViews() {
		lookFoodLayout=(LinearLayout)findViewById(R.id.ll_cantingxinxi_lookfoodlist);
		discountLayout=(LinearLayout)findViewById(R.id.ll_discount);
		
		backButton=(ImageView)findViewById(R.id.storestitle_fanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		nameView=(TextView)findViewById(R.id.storestitle_name);
		favoriteButton=(ImageView)findViewById(R.id.storestitle_shoucang);
		
		discountImage=(ImageView)findViewById(R.id.storesinfo_storesdiscountimg);
		storeImage=(ImageView)findViewById(R.id.storesinfo_storesimg);
		telView=(TextView)findViewById(R.id.storesinfo_storesTel);
		consumptionView=(TextView)findViewById(R.id.storesinfo_storesConsumption);
		openTimeView=(TextView)findViewById(R.id.storesinfo_storesReg_Open);
		addressView=(TextView)findViewById(R.id.storesinfo_storesAddress);
		favorableView=(TextView)findViewById(R.id.storesinfo_storesfavorablenumber);
		visitView=(TextView)findViewById(R.id.storesinfo_storeschakan);
		discountView=(TextView)findViewById(R.id.storesinfo_storesdiscount);
		dividerView=(TextView)findViewById(R.id.storesinfo_xuxianimg);
	}
	
	/**
	 * The displayed text comes from StoreInfo getters whose names differ from the labels: the
	 * phone view shows getOpenHours, the per-person line getVisitCount, and the hours line
	 * getDescription.
	 */
	public void bindData(){
		// The discount block is made visible only for a non-empty image URL; otherwise it keeps
		// whatever visibility the layout gives it.
		if (!"".equals(storeInfo.getImageUrl())) {
			discountLayout.setVisibility(View.VISIBLE);
			discountView.setText(storeInfo.getTags());	
		}
		visitView.setText("查看餐厅信息");
		nameView.setText(storeInfo.getStoreName());
		// A literal "null" string is shown as an empty phone line.
		if("null".equals(storeInfo.getOpenHours())){
			telView.setText("");
		}else{
			telView.setText(storeInfo.getOpenHours());
		}
		consumptionView.setText("人均:"+storeInfo.getVisitCount());
		openTimeView.setText("营业时间:"+storeInfo.getDescription());
		addressView.setText(storeInfo.getArea());
		favorableView.setText(""+storeInfo.getSeatCount());
		dividerView.setVisibility(View.GONE);
		
		StoresInfoClickListener clickListener = new StoresInfoClickListener(this);
		telView.setOnClickListener(clickListener);
		addressView.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		favoriteButton.setOnClickListener(clickListener);
		lookFoodLayout.setOnClickListener(clickListener);
		
		// The image's parent must be a LinearLayout for this cast. The height follows the width by
		// a fixed factor, so a 480-pixel-wide screen gives a 573-pixel-tall image after
		// truncation.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)storeImage.getLayoutParams();
		params.width=app.getScreenWidth();
		params.height=(int)(1.1954261954261953*app.getScreenWidth());
		storeImage.setLayoutParams(params);
	}
	
	private ImageLoader helper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_storesinfo);
	    app=(GoodTasteApplication)getApplication();
		helper = new ImageLoader(this);
	    this.storeInfo=app.getMapConfig();
	    this.findViews();
	    this.bindData();
	}

}
