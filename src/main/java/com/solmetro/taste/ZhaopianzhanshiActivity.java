/*
 * Shows a gallery of photos in a grid, with a back button, three category tab buttons and a tip
 * button, each wired to its own listener class. PhotoLoadTask is started in onCreate to fill the
 * grid while the remaining views are looked up. isRunning reports isLoaded, which starts false.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.List;

public class ZhaopianzhanshiActivity extends Activity implements SyncTask {

	@Override
	public void start2() {
	}

	@Override
	public boolean isRunning() {
		return this.isLoaded;
	}

	private boolean isLoaded = false;
	PhotoAdapter photoAdapter;
	RelativeLayout contentLayout;
	List photoList, itemList;
	GridView photoGrid;
	int itemCount, pageSize;
	private GoodTasteApplication app;

	ImageButton environmentButton;

	ImageButton decorButton;

	ImageButton cookingButton;

	ImageButton otherButton;

	ImageButton backButton;
	ViewPager cookingPager, recommendPager;

	private List tagList, recommendList;
	private LayoutInflater inflater;
	private BitmapFactory.Options decodeOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.app = (GoodTasteApplication) this.getApplication();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_zhaopianzhanshi);
		// inSampleSize 1 decodes bitmaps at full size.
		this.decodeOptions = new BitmapFactory.Options();
		this.decodeOptions.inSampleSize = 1;

		this.backButton = (ImageButton) findViewById(R.id.ib_zhaopianzhanshi_fanhui);
		GoodTasteApplication.applyButtonStyle(this.backButton);
		this.backButton.setOnClickListener(new BackClickListener3(this));

		this.photoGrid = (GridView) findViewById(R.id.gv_zhaopianzhanshi);

		new PhotoLoadTask(this).execute();

		this.photoGrid.setVisibility(View.VISIBLE);
		this.recommendPager = (ViewPager) this.findViewById(R.id.vp_cantingtuijian);
		this.environmentButton = (ImageButton) this.findViewById(R.id.ib_huanjing);
		this.contentLayout = (RelativeLayout) this.findViewById(R.id.rl_zhaopianzhanshi1);
		// recommendPager ends up referring to vp_zhaopianzhanshi_huanjing, the later lookup.
		this.recommendPager = (ViewPager) this.findViewById(R.id.vp_zhaopianzhanshi_huanjing);
		this.decorButton = (ImageButton) this.findViewById(R.id.ib_caishi);
		this.cookingPager = (ViewPager) this.findViewById(R.id.vp_zhaopianzhanshi_chushifengcai);
		this.cookingButton = (ImageButton) this.findViewById(R.id.ib_chushifengcai);
		this.otherButton = (ImageButton) this.findViewById(R.id.ib_qita);
		this.recommendList = new ArrayList();
		this.tagList = new ArrayList();
		this.inflater = this.getLayoutInflater();
		this.environmentButton.setOnClickListener(new PhotoTab2Listener(this));
		this.decorButton.setOnClickListener(new PhotoTab1Listener(this));
		this.cookingButton.setOnClickListener(new PhotoTab3Listener(this));
		this.otherButton.setOnClickListener(new PhotoTipListener(this));
		// Grid item taps are handled by CanteenItemClickListener, which receives this activity.
		this.photoGrid.setOnItemClickListener(new CanteenItemClickListener(this));
	}

	/**
	 * The selected tab index starts at 1.
	 */
	int selectedTab = 1;
	boolean isVisible = true;
	private boolean hasData = true;
}
