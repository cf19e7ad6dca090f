/*
 * Order-dishes screen. onCreate takes the shared cart manager, registers the activity in the
 * application's stack, wires the buttons and starts a LoadFoodTask. setupDishList attaches the
 * dish list adapter, and setupPager builds one DingCaiFragment page per entry in dishes, which
 * must be filled first. refreshCart adds up quantity and price over the cart items; it runs on
 * every onResume. onDestroy empties the cart and turns off food-list mode, so the next visit
 * starts fresh.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.classes.NamedItem;
import com.solmetro.fragment.DingCaiFragment;
import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ChooseFoodActivity extends FragmentActivity implements SyncTask {
	private ListView dishList;
	private CardPagerAdapter pagerAdapter;
	GoodTasteApplication app;

	ViewPager foodPager;
	private ArrayList pageFragments;
	TextView tipText;
	private AppActivityManager cartManager;
	private TextView nextButton;
	private ImageButton backButton;
	private ChooseFoodClickListener clickListener;
	/**
	 * Recomputed from scratch by refreshCart; the values only describe the cart as of the last
	 * refresh.
	 */
	int totalCount = 0;
	double totalPrice = 0;
	private boolean loaded=false;


	private void initViews(){
		clickListener = new ChooseFoodClickListener(this);
		dishList = (ListView) this.findViewById(R.id.lv_choosefood);
		foodPager = (ViewPager) this.findViewById(R.id.vp_choosefood_foodinfo);
		tipText = (TextView) this.findViewById(R.id.tv_diancaitishi);
		nextButton = (TextView) this.findViewById(R.id.ib_diancaixiayibu);
		backButton = (ImageButton)findViewById(R.id.iv_fanhui);
		GoodTasteApplication.applyButtonStyle(backButton);
		nextButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);

		// In food-list mode the next-step bar is hidden and the title reads 菜谱; otherwise the bar
		// stays and the title reads 点菜.
		if(app.isFoodListMode()){
			findViewById(R.id.rl_choosefood_next).setVisibility(View.GONE);
			((TextView)findViewById(R.id.tv_diancai_title)).setText("菜谱");
		}else{
			((TextView)findViewById(R.id.tv_diancai_title)).setText("点菜");
		}
	}

	Comparator comparator = new FoodComparator2(this);

	/**
	 * Each item's status is used as its quantity, and the text from its account's getPhone as the
	 * unit price. Example: items (status 2, "12.5") and (status 1, "30") give 3 items and 55.0. A
	 * price string that is not a number makes Double.valueOf throw. An empty cart keeps the count
	 * at 0 and shows the 你还没有点菜 message.
	 */
	final void refreshCart(){
		totalCount = 0;
		totalPrice = 0;
		for(int i=0; i<cartManager.getItems().size(); i++){
			totalCount = totalCount + cartManager.getItems().get(i).getStatus();
			totalPrice = totalPrice + Double.valueOf(cartManager.getItems().get(i).getAccount().getPhone())*cartManager.getItems().get(i).getStatus();
		}
		if(totalCount == 0){
			tipText.setText("你还没有点菜");
		}else{
			tipText.setText("你已点了"+totalCount+"份菜,总共"+totalPrice+"元");
		}
	}

    @Override
	public void start2() {
	}

	@Override
    public boolean isRunning() {
        return loaded;
    }


	List dishes;
	List menus;
	ChooseFoodAdapter m_adapter;

	/**
	 * The ChooseFoodAdapter and the item click listener both receive this activity.
	 */
	public void setupDishList() {

		m_adapter = new ChooseFoodAdapter(this);
		dishList.setAdapter(m_adapter);

		dishList.setOnItemClickListener(new ChooseFoodItemClickListener(this));

	}



	/**
	 * Reads both dishes and menus, so both must be assigned before the call; a null dishes list
	 * fails at size().
	 */
	public void setupPager(){
		pageFragments = new ArrayList();

		// Every page gets the same menus list and its own refresh listener bound to this activity.
		for (int i = 0; i < dishes.size(); i++) {
			DingCaiFragment dingCaiFragment = new DingCaiFragment((NamedItem) dishes.get(i), menus);
			dingCaiFragment.setListener(new ChooseFoodRefreshListener(this));
			pageFragments.add(dingCaiFragment);
		}
		// Setting the limit to the page count keeps every fragment alive while paging. With no
		// dishes the value is 0, which ViewPager raises to its minimum of 1.
		foodPager.setOffscreenPageLimit(pageFragments.size());
		pagerAdapter = new CardPagerAdapter(getSupportFragmentManager(), pageFragments);
		foodPager.setAdapter(pagerAdapter);
		foodPager.setCurrentItem(0);
		foodPager.setOnPageChangeListener(new ChooseFoodPageChangeListener(this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = (GoodTasteApplication) getApplication();

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_choose_food);

		cartManager = AppActivityManager.getInstance();

		app.getActivityStack().add(this);

		initViews();

		new LoadFoodTask(this).execute(new Void[0]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.getActivityStack().remove(this);
		// Clears the shared cart manager's items when this screen is destroyed, and resets
		// food-list mode.
		cartManager.clearItems();
		app.setFoodListMode(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshCart();
	}

}
