/*
 * Pager-based card purchase screen: five Measure objects (amounts 5, 10, 20, 50, 100) each get a
 * DianjinCardFragment page, and a row of five tabs, each an image above a label, marks the page in
 * view. The static updateTotal sums the Measures into the static total and points views, so it
 * works on whichever screen last ran initCoins and initViews. onCreate must call initCoins, then
 * initViews, then setupPager, because setupPager reads both coinList and pager. topImages,
 * bottomLabels, coinList and the pages share one index order, which onPageSelected depends on.
 * showDialog opens the login dialog as in the list-based screen.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.Measure;
import com.solmetro.fragment.DianjinCardFragment;

import java.util.ArrayList;

public class DianJinCard_NewActivity extends FragmentActivity implements OnPageChangeListener{
	
	/**
	 * Static, so one list is shared by all screens of this class; each initCoins replaces it with
	 * a fresh list.
	 */
	static private ArrayList coinList;
	private ArrayList fragments;
	private CardPagerAdapter pagerAdapter;
	
	private ImageView backView;
	/**
	 * Static, like scoreView, so updateTotal can write to them without an instance; both are
	 * reassigned by each initViews.
	 */
	static TextView totalView;
	private static TextView scoreView;
	private TextView payView;
	private TextView usageInfoView;
	ViewPager pager;
	private ImageView top5;
	private ImageView top10;
	private ImageView top20;
	private ImageView top50;
	private ImageView top100;
	/**
	 * Holds top5 to top100 in that order, so index i matches coinList index i and page i.
	 */
	private ArrayList topImages;
	/**
	 * Holds bottom5 to bottom100 in the same index order as topImages and coinList.
	 */
	private ArrayList bottomLabels;
	private TextView bottom5;
	private TextView bottom10;
	private TextView bottom20;
	private TextView bottom50;
	private TextView bottom100;
	private LinearLayout layout5;
	private LinearLayout layout10;
	private LinearLayout layout20;
	private LinearLayout layout50;
	private LinearLayout layout100;
	
	private DianJinCardNewClickListener clickListener;
	LoginDialog payDialog;
	ProgressDialog progressDialog;
	GoodTasteApplication app;
	String statusText;
	
	Handler handler = new DianJinCardNewHandler(this);
	
	/**
	 * Adds each Measure's getTotal() and shows points as ten times that sum, e.g. a sum of 35
	 * shows "35" and "350积分". Needs initCoins and initViews to have run, as they set coinList and
	 * both views.
	 */
	public static void updateTotal(){
		int total = 0;
		for(Object o:coinList){
			Measure m = (Measure) o;
			total += m.getTotal();
		}
		totalView.setText(new StringBuilder(String.valueOf(total))
				.toString());
		scoreView.setText(new StringBuilder(String.valueOf(total * 10))
				.append("积分").toString());
	}
	
	/**
	 * Builds one fragment per Measure in list order, so page i shows coinList item i; the listener
	 * is attached last and the pager starts on page 0, the 5 denomination.
	 */
	private void setupPager(){
		fragments = new ArrayList();
		int i = 0;
		while(i<coinList.size()){
			fragments.add(new DianjinCardFragment((Measure) coinList.get(i)));
			i++;
		}
		pagerAdapter = new CardPagerAdapter(this.getSupportFragmentManager(),
				fragments);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(this);
	}
	
	/**
	 * 初始化所有控件
	 */
	private void initViews(){
		// One listener serves back, pay, the five tab layouts and the usage info view, so it must
		// tell them apart by the view clicked.
		clickListener = new DianJinCardNewClickListener(this);
		pager = (ViewPager) findViewById(R.id.vp_dianJinCard);
		top5 = (ImageView) findViewById(R.id.iv_dianJinCard5_top);
		top10 = (ImageView) findViewById(R.id.iv_dianJinCard10_top);
		top20 = (ImageView) findViewById(R.id.iv_dianJinCard20_top);
		top50 = (ImageView) findViewById(R.id.iv_dianJinCard50_top);
		top100 = (ImageView) findViewById(R.id.iv_dianJinCard100_top);
		// The order of these adds defines the index each tab has in onPageSelected.
		topImages = new ArrayList();
		topImages.add(top5);
		topImages.add(top10);
		topImages.add(top20);
		topImages.add(top50);
		topImages.add(top100);
		
		bottom5 = (TextView) findViewById(R.id.tv_dianJinCard5_bottom);
		bottom10 = (TextView) findViewById(R.id.tv_dianJinCard10_bottom);
		bottom20 = (TextView) findViewById(R.id.tv_dianJinCard20_bottom);
		bottom50 = (TextView) findViewById(R.id.tv_dianJinCard50_bottom);
		bottom100 = (TextView) findViewById(R.id.tv_dianJinCard100_bottom);
		usageInfoView = (TextView) findViewById(R.id.tv_dianjincard_useinfo);
		bottomLabels = new ArrayList();
		bottomLabels.add(bottom5);
		bottomLabels.add(bottom10);
		bottomLabels.add(bottom20);
		bottomLabels.add(bottom50);
		bottomLabels.add(bottom100);
		
		layout5 = (LinearLayout) findViewById(R.id.ll_dianJinCard_5);
		layout10 = (LinearLayout) findViewById(R.id.ll_dianJinCard_10);
		layout20 = (LinearLayout) findViewById(R.id.ll_dianJinCard_20);
		layout50 = (LinearLayout) findViewById(R.id.ll_dianJinCard_50);
		layout100 = (LinearLayout) findViewById(R.id.ll_dianJinCard_100);
		
		backView = (ImageView) findViewById(R.id.iv_dianjincard_back);
		//返回键加长
		GoodTasteApplication.applyButtonStyle(backView);
		totalView = (TextView) findViewById(R.id.tv_dianJinCard_Total);
		scoreView = (TextView) findViewById(R.id.tv_dianJinCard_Score);
		payView = (TextView) findViewById(R.id.tv_dianJinCard_Pay);
		
		backView.setOnClickListener(clickListener);
		payView.setOnClickListener(clickListener);
		layout5.setOnClickListener(clickListener);
		layout10.setOnClickListener(clickListener);
		layout20.setOnClickListener(clickListener);
		layout50.setOnClickListener(clickListener);
		layout100.setOnClickListener(clickListener);
		usageInfoView.setOnClickListener(clickListener);
	}
	
	/**
	 * 初始化面额
	 */
	private void initCoins(){		
		// Every denomination starts with factor 0; onPageSelected gives a label the #c72929 text
		// color only when its factor is above 0.
		coinList = new ArrayList();
		
		Measure m5 = new Measure();
		Measure m10 = new Measure();
		Measure m20 = new Measure();
		Measure m50 = new Measure();
		Measure m100 = new Measure();
		
		m5.setAmount(5);
		m5.setFactor(0);
		m10.setAmount(10);
		m10.setFactor(0);
		m20.setAmount(20);
		m20.setFactor(0);
		m50.setAmount(50);
		m50.setFactor(0);
		m100.setAmount(100);
		m100.setFactor(0);
		
		coinList.add(m5);
		coinList.add(m10);
		coinList.add(m20);
		coinList.add(m50);
		coinList.add(m100);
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
		// 90% of the display width truncated to int, e.g. 720 px gives 648 px; applied after
		// show().
		paysLP.width = (int) (display.getWidth() * 0.9); // 设置窗口宽度
		payDialog.getWindow().setAttributes(paysLP);
		payDialog.setLoginListener(new DianJinCardNewLoginClickListener(this));
		payDialog.setCancelListener(new DianJinCardNewDismissClickListener(this));
		payDialog.setRegisterListener(new DianJinCardNewRegisterClickListener(this));

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);//除去标题栏
		this.setContentView(R.layout.activity_dianjincard_new);
		// Must run before setupPager, which reads coinList; initViews must also run first so pager
		// is not null.
		initCoins();
		initViews();
		setupPager();
	}

	/**
	 * Nothing is done while scrolling; only onPageSelected updates the tabs.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Each case highlights the tab for the selected page, then the loop resets every other tab
		// to the normal drawables and colors its label by that Measure's factor; positions outside
		// 0 to 4 change nothing.
		switch(position){
		case 0:
			top5.setImageResource(R.drawable.currentdianjincard_top);
			bottom5.setBackgroundResource(R.drawable.currentdianjincard_bottom);
			bottom5.setTextColor(Color.WHITE);
			for(int i = 0;i<topImages.size()&&i<bottomLabels.size();i++){
				// Compares by identity against the list entries, so only the selected tab is
				// skipped and keeps its highlight.
				if(!top5.equals(topImages.get(i))){
					((ImageView) topImages.get(i)).setImageResource(R.drawable.dianjincard_top);
					((TextView) bottomLabels.get(i)).setBackgroundResource(R.drawable.dianjincard_bottom);
					// Uses coinList at the same index as the tab, so coinList must hold at least
					// as many items as the tab lists, which initCoins guarantees with five.
					if(((Measure) coinList.get(i)).getFactor()>0){
						((TextView) bottomLabels.get(i)).setTextColor(Color.parseColor("#c72929"));
					}else{
						((TextView) bottomLabels.get(i)).setTextColor(Color.parseColor("#b3b3b4"));
					}
				}
			}
			break;
		// Same pattern as case 0 for page 1, the 10 denomination; e.g. tabs 0, 2, 3 and 4 are
		// reset here.
		case 1:
			top10.setImageResource(R.drawable.currentdianjincard_top);
			bottom10.setBackgroundResource(R.drawable.currentdianjincard_bottom);
			bottom10.setTextColor(Color.WHITE);
			for(int i = 0;i<topImages.size()&&i<bottomLabels.size();i++){
				if(!top10.equals(topImages.get(i))){
					((ImageView) topImages.get(i)).setImageResource(R.drawable.dianjincard_top);
					((TextView) bottomLabels.get(i)).setBackgroundResource(R.drawable.dianjincard_bottom);
					if(((Measure) coinList.get(i)).getFactor()>0){
						((TextView) bottomLabels.get(i)).setTextColor(Color.parseColor("#c72929"));
					}else{
						((TextView) bottomLabels.get(i)).setTextColor(Color.parseColor("#b3b3b4"));
					}
				}
			}
			break;
		// Page 2, the 20 denomination, handled the same way.
		case 2:
			top20.setImageResource(R.drawable.currentdianjincard_top);
			bottom20.setBackgroundResource(R.drawable.currentdianjincard_bottom);
			bottom20.setTextColor(Color.WHITE);
			for(int i = 0;i<topImages.size()&&i<bottomLabels.size();i++){
				if(!top20.equals(topImages.get(i))){
					((ImageView) topImages.get(i)).setImageResource(R.drawable.dianjincard_top);
					((TextView) bottomLabels.get(i)).setBackgroundResource(R.drawable.dianjincard_bottom);
					if(((Measure) coinList.get(i)).getFactor()>0){
						((TextView) bottomLabels.get(i)).setTextColor(Color.parseColor("#c72929"));
					}else{
						((TextView) bottomLabels.get(i)).setTextColor(Color.parseColor("#b3b3b4"));
					}
				}
			}
			break;
		// Page 3, the 50 denomination.
		case 3:
			top50.setImageResource(R.drawable.currentdianjincard_top);
			bottom50.setBackgroundResource(R.drawable.currentdianjincard_bottom);
			bottom50.setTextColor(Color.WHITE);
			for(int i = 0;i<topImages.size()&&i<bottomLabels.size();i++){
				if(!top50.equals(topImages.get(i))){
					((ImageView) topImages.get(i)).setImageResource(R.drawable.dianjincard_top);
					((TextView) bottomLabels.get(i)).setBackgroundResource(R.drawable.dianjincard_bottom);
					if(((Measure) coinList.get(i)).getFactor()>0){
						((TextView) bottomLabels.get(i)).setTextColor(Color.parseColor("#c72929"));
					}else{
						((TextView) bottomLabels.get(i)).setTextColor(Color.parseColor("#b3b3b4"));
					}
				}
			}
			break;
		// Page 4, the last page, the 100 denomination.
		case 4:
			top100.setImageResource(R.drawable.currentdianjincard_top);
			bottom100.setBackgroundResource(R.drawable.currentdianjincard_bottom);
			bottom100.setTextColor(Color.WHITE);
			for(int i = 0;i<topImages.size()&&i<bottomLabels.size();i++){
				if(!top100.equals(topImages.get(i))){
					((ImageView) topImages.get(i)).setImageResource(R.drawable.dianjincard_top);
					((TextView) bottomLabels.get(i)).setBackgroundResource(R.drawable.dianjincard_bottom);
					if(((Measure) coinList.get(i)).getFactor()>0){
						((TextView) bottomLabels.get(i)).setTextColor(Color.parseColor("#c72929"));
					}else{
						((TextView) bottomLabels.get(i)).setTextColor(Color.parseColor("#b3b3b4"));
					}
				}
			}
			break;
		}
	}
}
