/*
 * Reads one FilterOption from the application in onCreate, then initViews fills the shared labels
 * and branches on its `selected` value to show rows, load a picture, prefill fields or start an
 * ExchangeQueryThread. Clicks from every button go to one ExchangeClickListener, and an
 * ExchangeTextWatcher follows the quantity field. `goods` must be fetched before initViews, which
 * reads it throughout. The watcher is attached only after initViews, so text written during setup
 * never reaches it.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.FilterOption;
import com.solmetro.classes.ImageLoader;

/**
 * Screen for exchanging points for the goods held in `app.getPushStore()`. Which parts of the
 * layout are shown depends on `goods.selected`.
 */
public class ExchangeActivity extends Activity
{
	GoodTasteApplication app;
	String sumText="0";

	private ImageView pic;
	private ImageView backButton,plusButton;
	ImageView minusButton;

	private TextView infoText;
	
	private ExchangeClickListener clickListener;
	TextView sumPriceText;
	private TextView priceText,okButton,storeNameText;
	private TextView leftJfText;
	TextView jfBackText;

	EditText personIdEdit;
	private EditText emailEdit;
	private LinearLayout numberLayout;
	private LinearLayout emailLayout;
	private TextView info2Text;
	EditText numberEdit;
	private LinearLayout info2Layout,storeNameLayout,personIdLayout;
	FilterOption goods;
	private ImageLoader imageLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		// Window features must be requested before setContentView adds content; Android throws if
		// the order is reversed.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		this.setContentView(R.layout.activity_exchange);

		goods=app.getPushStore();

		imageLoader = new ImageLoader(this);
		// Set before initViews because the type 2 branch displays its picture through this loader.
		imageLoader.placeholderType=1;
		initViews();
		numberEdit.addTextChangedListener(new ExchangeTextWatcher(this));
		
	}

	private void initViews()
	{
		clickListener = new ExchangeClickListener(this);		
		pic = (ImageView) findViewById(R.id.iv_exchange_pic);
		backButton = (ImageView) findViewById(R.id.iv_exchange_back);
		GoodTasteApplication.applyButtonStyle(backButton);
		priceText=(TextView)findViewById(R.id.tv_exchange_price);
		sumPriceText=(TextView)findViewById(R.id.tv_exchange_sumprice);
		okButton = (TextView) findViewById(R.id.tv_exchange_ok);
		storeNameText=(TextView)findViewById(R.id.tv_exchange_storename);
		numberEdit=(EditText)findViewById(R.id.et_exchange_number);
		infoText = (TextView) findViewById(R.id.tv_exchange_info);
		info2Text = (TextView) findViewById(R.id.tv_exchange_info2);
		personIdEdit=(EditText)findViewById(R.id.et_exchange_personid);
		jfBackText=(TextView)findViewById(R.id.tv_exchange_jfback);
		numberLayout=(LinearLayout)findViewById(R.id.ll_exchange_number);
		info2Layout=(LinearLayout)findViewById(R.id.ll_exchange_info2);
		storeNameLayout=(LinearLayout)findViewById(R.id.ll_exchange_storename);
		personIdLayout=(LinearLayout)findViewById(R.id.ll_exchange_personid);
		leftJfText=(TextView)findViewById(R.id.tv_exchange_leftjf);
		plusButton=(ImageView)super.findViewById(R.id.iv_exchange_zeng);
		minusButton=(ImageView)super.findViewById(R.id.iv_exchange_jian);		
		emailLayout=(LinearLayout)findViewById(R.id.ll_exchange_email);
		emailEdit=(EditText)findViewById(R.id.et_exchange_email);
		
		info2Text.setHintTextColor(Color.parseColor("#bdbdbd"));
		personIdEdit.setHintTextColor(Color.parseColor("#bdbdbd"));
		sumPriceText.setText(goods.value);
		infoText.setText(goods.title);
		leftJfText.setText(app.getUserPoints()+"");
		
		// The same listener instance receives clicks from all six views, so it has to tell them
		// apart by the view it is given.
		okButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		plusButton.setOnClickListener(clickListener);
		minusButton.setOnClickListener(clickListener);		
		info2Text.setOnClickListener(clickListener);
		personIdEdit.setOnClickListener(clickListener);
		
		pic.requestFocus();
		
		// A `selected` value outside 1 to 4 matches no branch, leaving only the common setup
		// above.
		if (goods.selected==1){
			// Type 1 shows a bundled image and the person-id and second-info rows, and stops the
			// quantity field from taking focus or clicks.
			numberEdit.setFocusable(false);  
			numberEdit.setClickable(false); //禁用数量编辑框
			pic.setVisibility(View.VISIBLE);
			info2Layout.setVisibility(View.VISIBLE);
			personIdLayout.setVisibility(View.VISIBLE);
			pic.setImageResource(R.drawable.buyvip);			
				
		}
		else if (goods.selected==2){
			numberLayout.setVisibility(View.VISIBLE);
			pic.setVisibility(View.VISIBLE);
			// Type 2 shows the quantity row and loads the picture named by goods.hint.
			imageLoader.displayCachedImage(goods.hint,pic,false);		
			//获取email地址
			emailLayout.setVisibility(View.VISIBLE);
			// Prefilling needs the app to hold user info with a profile; the getter chain is
			// followed without checks.
			emailEdit.setText(app.getUserInfo().getProfile().getEmail());
		}
		else if (goods.selected==3) {
			// Example: a value of "1500" has its last '0' at index 3, so the price reads ￥150. The
			// value needs at least one '0'; with none, lastIndexOf gives -1 and substring throws
			// StringIndexOutOfBoundsException.
			priceText.setText("￥"+goods.value.substring(0,goods.value.lastIndexOf("0")));//截去最后一个“0”及其后内容
			numberEdit.setText("1");
			storeNameText.setText(goods.title);
			// Type 3 queries by the selected store's id. Type 4 below queries by the store id of the
			// order being paid.
			new ExchangeQueryThread(this,app.getMapConfig().getType()+"").start();	
		}		
		else if (goods.selected==4) {	
			priceText.setText("￥"+goods.value.substring(0,goods.value.lastIndexOf("0")));//截去最后一个“0”及其后内容
			jfBackText.setVisibility(View.VISIBLE);
			storeNameLayout.setVisibility(View.VISIBLE);
			storeNameText.setText(goods.title);
			new ExchangeQueryThread(this,app.getBannerInfo().getRank()+"").start();			
		}
	
	}

	/**
	 * Created during construction, before onCreate runs, so it already exists when initViews
	 * starts a query thread.
	 */
	Handler handler = new ExchangeHandler(this);
	ProgressDialog progressDialog;	
	
}
