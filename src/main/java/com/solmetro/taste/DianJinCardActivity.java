/*
 * Card purchase screen that lists denominations through DianJinCardAdapter and shows a money total
 * and a points total that follow per-denomination quantities. The counts array is the shared
 * state: other classes in the package update it and call updateTotals. The handler, dialogs and
 * views are package-private so listener and handler classes can reach them. showDialog opens a
 * login dialog on demand and wires its login, cancel and register buttons to their own listeners.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class DianJinCardActivity extends FragmentActivity{
	
	private ListView cardList;
	DianJinCardAdapter cardAdapter;
	private ImageView backView;
	TextView moneyView;
	private TextView scoreView;
	private TextView payView;
	LoginDialog payDialog;
	DianJinCardClickListener clickListener;
	/**
	 * Five quantities, in the order updateTotals prices them: index 0 is 5, 1 is 10, 2 is 20, 3 is
	 * 50 and 4 is 100; all start at 0.
	 */
	int [] counts = new int[5];
	ProgressDialog progressDialog;
	GoodTasteApplication app;
	
	/**
	 * Created when the object is built, before onCreate, and given this activity.
	 */
	Handler handler = new DianJinCardHandler(this);
	
	/**
	 * 初始化所有控件
	 */
	private void initViews(){
		// The same listener serves both the back and pay views, so it must tell them apart by the
		// view it receives.
		clickListener = new DianJinCardClickListener(this);
		cardAdapter = new DianJinCardAdapter(this);
		cardList = (ListView) findViewById(R.id.lv_DianJinCard);
		cardList.setAdapter(cardAdapter);
		backView = (ImageView) findViewById(R.id.iv_dianjincard_back);
		//返回键加长
		GoodTasteApplication.applyButtonStyle(backView);
		moneyView = (TextView) findViewById(R.id.tv_money);
		scoreView = (TextView) findViewById(R.id.tv_score);
		payView = (TextView) findViewById(R.id.tv_clickPay);
		
		backView.setOnClickListener(clickListener);
		payView.setOnClickListener(clickListener);
		
	}
	
	/**
	 * 弹出登录窗口
	 */
	final void showDialog(){
		payDialog = new LoginDialog(this, R.style.UserLoginDialog);
		payDialog.setCanceledOnTouchOutside(false);// 不可通过外围关闭
		payDialog.show();
		// 此处为窗口宽度设置
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams paysLP = payDialog.getWindow()
				.getAttributes();
		paysLP.width = (int) (display.getWidth() * 0.9); // 设置窗口宽度
		payDialog.getWindow().setAttributes(paysLP);
		payDialog.setLoginListener(new DianJinLoginClickListener(this));
		payDialog.setCancelListener(new DianJinDismissClickListener(this));
		payDialog.setRegisterListener(new DianJinRegisterClickListener(this));
	}
	
	/**
	 * 让“总金额”栏和积分栏的数字随各面额数量变化
	 */
	final void updateTotals(){
		int total1 = 0;
		int total2 = 0;
		int total3 = 0;
		int total4 = 0;
		int total5 = 0;
		int total = 0;
		total1 = counts[0] * 5;
		total2 = counts[1] * 10;
		total3 = counts[2] * 20;
		total4 = counts[3] * 50;
		total5 = counts[4] * 100;
		total = total + total1 + total2 + total3 + total4 + total5;
		moneyView.setText(new StringBuilder(String.valueOf(total))
				.toString());
		scoreView.setText(new StringBuilder(String.valueOf(total*10))
				.toString());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);//除去标题栏
		setContentView(R.layout.activity_dianjincard);
		// initViews runs after setContentView so findViewById can find the views in this layout.
		initViews();
	}
}
