/*
 * Shows a swipeable full-screen gallery of photos with a row of dot indicators. onCreate takes the
 * photo URL and name lists from the application object. These are either the user's photos or the
 * items and tags of the current group, depending on the isUserPhoto extra. setupPager then builds
 * one dot and one PhotoShowFragment per URL. The pager reports page changes to onPageSelected,
 * which moves the highlighted dot and asks the newly shown fragment to load its large photo. The
 * adapter is also published in a static field, which onDestroy clears only while it still belongs
 * to this activity's pager.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmetro.classes.Product;
import com.solmetro.fragment.PhotoShowFragment;

import java.util.ArrayList;
import java.util.List;

public class ShowPhotoActivity extends FragmentActivity implements OnPageChangeListener{
	private ViewPager viewPager;
	private GoodTasteApplication app;
	
	private Product storeDetail;
	private List photoUrls;
	private List photoNames;
	private LinearLayout dotsLayout;
	private ArrayList fragments;
	/**
	 * Index of the photo to open first, from the currentIndex extra (default 0); it also marks the
	 * starting dot and the starting fragment.
	 */
	private int currentIndex;
	/**
	 * Index of the dot currently highlighted; it starts at 0 and catches up on the first
	 * page-selected event.
	 */
	private int selectedPage;
	public static CardPagerAdapter photoAdapter;
	/**
	 * While false, the next page-selected event is the initial jump to currentIndex and must not
	 * trigger a large-photo load; setupPager sets it true at once when currentIndex is 0.
	 */
	private boolean isFirstPage=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The pages are built again below, so the old page fragments are not restored: they take
		// their photo only through their constructor.
		super.onCreate(null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_showphoto);
		
		app=(GoodTasteApplication)this.getApplication();
		currentIndex=getIntent().getIntExtra("currentIndex", 0);
		boolean isUserPhoto=getIntent().getBooleanExtra("isUserPhoto", false);
		if(isUserPhoto){
			photoUrls=app.getUserPhotoUrls();
			photoNames=app.getUserPhotoNames();
			
		}else{
			 storeDetail=app.getGroupInfo();
			 if(storeDetail!=null){
				 photoUrls=storeDetail.getItems();
				 photoNames=storeDetail.getTags();
			 }
		}
		
		dotsLayout = (LinearLayout) findViewById(R.id.ll_showPhoto_xyd);
		viewPager = (ViewPager) findViewById(R.id.vp_showPhoto);
		
		// With no URLs nothing is built, so the dot row stays empty and no page listener is
		// attached.
		if(photoUrls != null && photoUrls.size()>0){
			setupPager();
			// This runs after setupPager has attached the listener, so a jump to a non-zero index
			// reaches onPageSelected.
			viewPager.setCurrentItem(currentIndex);
		}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Another instance may have replaced the shared static adapter in the meantime, so only
		// this activity's own adapter is cleared.
		if(viewPager!=null && photoAdapter==viewPager.getAdapter()){
			photoAdapter=null;
		}
		
		System.gc();
	}

	private void setupPager(){
		if(currentIndex==0){
			isFirstPage=true;
		}
		for(int i = 0; i < photoUrls.size(); i++)
		{
			ImageView image = new ImageView(this);
			image.setPadding(5, 0, 5, 0);
			if(i == currentIndex)
				image.setImageDrawable(getResources().getDrawable(R.drawable.share_22));
			else
				image.setImageDrawable(getResources().getDrawable(R.drawable.share_23));
			dotsLayout.addView(image);
		}
		
		fragments = new ArrayList();
		for(int i = 0; i < photoUrls.size(); i++)
		{
			boolean isUnique=false;
			if(currentIndex==i){
				isUnique=true;
			}
			// photoNames must hold at least as many entries as photoUrls, or get(i) throws; only
			// the fragment at currentIndex gets isUnique true.
			fragments.add(new PhotoShowFragment((String) photoUrls.get(i), (String) photoNames.get(i), isUnique));
		}
		photoAdapter= new CardPagerAdapter(this.getSupportFragmentManager(), fragments);
		viewPager.setAdapter(photoAdapter);
		// Keeps every photo page alive off screen, so fragments are not destroyed as the user
		// swipes away from them.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setOnPageChangeListener(this);
		photoAdapter.notifyDataSetChanged();
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	@Override
	public void onPageSelected(int position) {
		// Example: opened at index 3, the jump fires onPageSelected(3) with the flag false. That
		// call only flips the flag and moves the highlight from dot 0 to dot 3; later swipes also
		// load the large photo.
		if(isFirstPage){
			((PhotoShowFragment) fragments.get(position)).loadBigPhoto();
		}else{
			isFirstPage=true;
		}
		
		((ImageView) dotsLayout.getChildAt(selectedPage)).setImageDrawable(getResources().getDrawable(R.drawable.share_23));
		((ImageView) dotsLayout.getChildAt(position)).setImageDrawable(getResources().getDrawable(R.drawable.share_22));
		selectedPage = position;
	
	}

}
