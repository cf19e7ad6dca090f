/*
 * Hosts a two-page swipe view, a find page then a friend list page, under a header whose add icon
 * and two tab labels all share one click listener. onCreate loads the layout, binds the views,
 * builds the pager and registers a layout listener on the slider bar. Only after that does it
 * create the single PopupWindow that showAddMenu reuses. So showAddMenu must not run before
 * onCreate finishes, and each call replaces the popup's list content. The screen height used for
 * sizing the popup comes from the application object.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmetro.fragment.FindFragment;
import com.solmetro.fragment.FriendListFragment;

import java.util.ArrayList;

public class FriendCircleActivity extends FragmentActivity
{
	ViewPager pager;
	int currentPage = 0;
	PopupWindow popupWindow;
	int popupY;
	private View.OnClickListener clickListener;
	RelativeLayout friendCircleLayout;
	GoodTasteApplication app;
	LinearLayout sliderLayout;
	ImageView sliderIcon;
	private TextView findText;
	private TextView friendListText;
	private ImageView friendCircleIcon;
	private ImageView addIcon;
	int selectedIndex = 0;
	boolean isVisible = true;
	/**
	 * Static, so one value is shared by every instance of this activity and outlives any single
	 * one.
	 */
	private static boolean popupShown = false;
	
	private void bindViews()
	{
		clickListener = new FriendCircleTabClickListener(this);
		friendCircleIcon = (ImageView) findViewById(R.id.iv_friendCircle);
    	friendCircleLayout = (RelativeLayout) findViewById(R.id.rl_friendCircle);
    	addIcon = (ImageView) findViewById(R.id.iv_friendCircle_Add);
    	sliderLayout = (LinearLayout) findViewById(R.id.ll_slider);
    	sliderIcon = (ImageView) findViewById(R.id.iv_slider);
    	findText = (TextView) findViewById(R.id.tv_find);
    	friendListText = (TextView) findViewById(R.id.tv_friendList);
    	pager = (ViewPager) findViewById(R.id.vp_friendCircle);
    	addIcon.setOnClickListener(clickListener);
    	findText.setOnClickListener(clickListener);
    	friendListText.setOnClickListener(clickListener);
    	setupSliderLayout();
    	setupPager();
	}
	
	/**
	 * Sizes the popup from screen metrics. With a 1280 px screen height, each of the two rows gets
	 * 0.05546875 × 1280 = 71 px, so the height is 142. A 720 px wide display gives a 288 px wide
	 * popup. It opens below the header layout, offset by x and y, and item taps go to a listener
	 * holding this activity.
	 */
	final void showAddMenu(int x, int y)
	{
		String[] contacts = new String[] { "\u6dfb\u52a0\u597d\u53cb", "\u6dfb\u52a0\u5206\u7ec4" };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.popu_gerenshezhi, contacts);
		ListView lstView = new ListView(this);
		lstView.setAdapter(adapter);
		popupWindow.setHeight((int)(0.05546875*app.getScreenHeight()*contacts.length));
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		popupWindow.setWidth((int) (width*0.4));
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.rgb(42, 42, 60)));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(lstView);
		popupWindow.showAsDropDown(friendCircleLayout, x, y);
		lstView.setOnItemClickListener(new FriendCircleItemClickListener(this));
	}
	
	/**
	 * Page 0 is the find fragment and page 1 the friend list; the order of this list fixes those
	 * indices.
	 */
	private void setupPager()
	{
    	ArrayList<Fragment> fragments = new ArrayList<Fragment>();  
    	fragments.add(new FindFragment());
    	fragments.add(new FriendListFragment());
        PagerAdapter adapter = new CardPagerAdapter(getSupportFragmentManager(), fragments); 
        pager.setAdapter(adapter);  
        pager.setCurrentItem(0);
	}
	
	private void setupSliderLayout()
	{
		// A global layout callback fires after layout passes, when the slider's measured size is
		// available.
		ViewTreeObserver vto2 = sliderLayout.getViewTreeObserver();  
        vto2.addOnGlobalLayoutListener(new FriendCircleLayoutListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_friendcircle);
		
		app = (GoodTasteApplication) getApplication();
		
		bindViews();
		popupWindow = new PopupWindow(this);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
