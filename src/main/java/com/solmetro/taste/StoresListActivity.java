/*
 * Lists stores of one kind, chosen by the showType intent extra, in a pull-to-refresh list:
 * restaurants, KTV, cinemas or sports venues. onCreate reads showType, sets up the views, starts
 * the region load (and a food style load for types 0 and 1) and triggers the first refresh; loaded
 * stores collect in allStores. applyFilter and applyDistanceFilter rebuild filteredStores, the
 * list instance the adapter was given, from allStores using the areaFilter and sortOrder fields.
 * They then notify the adapter and set whether more data may follow. A successful result from a
 * child screen with request code 100 or 101 closes this list too.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.PriceComparator;
import com.solmetro.receiver.SyncTask;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 餐厅、KTV、电影院、运动健身等列表页面
public class StoresListActivity extends Activity implements SyncTask
{
	/**
	 * Index 0 is a heading label. The other four strings are matched exactly by the filter
	 * methods, so if one is changed here, no branch matches it and every store passes.
	 */
	static final String distanceOptions[] = new String[] {"距离", "300米", "600米", "1000米", "3000米"};
	/**
	 * At most two fraction digits with none forced, e.g. 1234.567 formats as "1234.57" and 12.0 as
	 * "12".
	 */
	public static final DecimalFormat distanceFormat = new DecimalFormat("#.##");
	Dialog dialog;
	String deviceId;
	StoreListAdapter2 adapter;
	TextView headerText;
	Spinner areaSpinner;
    Spinner categorySpinner;
    private Spinner distanceSpinner;
	List initialStores;
	List allStores;
	List filteredStores;
    private ImageView searchButton;
    private ImageView backButton;
    private StoreListClickListener clickListener;
	private ListView storeListView;
	PullToRefreshListView refreshListView;
	ImageLoader imageLoader;
	private TextView titleText;
	private int cityId;
	
	public static void sortByDistance(List stores)
	{
		// Sorts in place with PriceComparator. A null or empty list returns unchanged, and
		// Collections.sort keeps equal elements in their original order.
		PriceComparator comparator = new PriceComparator();

		if ((stores == null) || (stores.size() == 0))
		{
			return;
		}

		Collections.sort(stores, comparator);
	}
	
	// 搜索
	List unfilteredStores = null;
	
	void applyDistanceFilter(boolean ignoreSize)
	{
		// filteredStores is refilled in place rather than replaced, because the adapter holds that
		// list instance. A store stays when sortOrder is 0 or equals its price level. For the four
		// distance labels it must also have getAvgPrice() below the label's number: with "600米" a
		// value of 599.9 passes and 600.0 is dropped. Any other areaFilter, including "全部" and the
		// heading "距离", keeps every store.
		if (allStores != null)
		{
			if (filteredStores == null)
			{
				filteredStores = new ArrayList();
			}

			// The size before the rebuild is compared below. With ignoreSize false, 10 before and
			// 10 after ends loading, while 10 then 7, or any call with ignoreSize true, allows
			// more.
			int originalSize = filteredStores.size();
			
			filteredStores.clear();
			
			for (int i = 0; i< allStores.size(); i++)
			{
				StoreInfo info = (StoreInfo) allStores.get(i);
				
				if ((sortOrder != 0) && (info.getPriceLevel() != sortOrder))
				{
					continue;
				}

				if (!areaFilter.equals("全部"))
				{
					if (areaFilter.equals("300米") == true)
					{
						if (info.getAvgPrice() < 300.0)
						{
							
						}
						else
						{
							// This per-store flag is provisional: when the adapter exists, the
							// block after the loop sets it again.
							refreshListView.setHasMoreData(false);
							continue;
						}
					}
					else if (areaFilter.equals("600米") == true)
					{
						if (info.getAvgPrice() < 600.0)
						{
							
						}
						else
						{
							refreshListView.setHasMoreData(false);
							continue;
						}
					}
					else if (areaFilter.equals("1000米") == true)
					{
						if (info.getAvgPrice() < 1000.0)
						{
							
						}
						else
						{
							refreshListView.setHasMoreData(false);
							continue;
						}
					}
					else if (areaFilter.equals("3000米") == true)
					{
						if (info.getAvgPrice() < 3000.0)
						{
							
						}
						else
						{
							refreshListView.setHasMoreData(false);
							continue;
						}
					}
				}
				
				filteredStores.add((StoreInfo) allStores.get(i));
			}

			if (adapter != null)
			{
				adapter.notifyDataSetChanged();

				if ((originalSize == filteredStores.size()) && !ignoreSize)
				{
					// No change, so no more data to show
					refreshListView.setHasMoreData(false);
				}
				else
				{
					// List of stores has changed, so there is likely to be more data to
					// show.
					refreshListView.setHasMoreData(true);
				}
			}
		}
	}
	
	// 分组菜式列表
	public static List groupCategories(List source)
	{
		// Orders choices as: titles ending in "菜" in source order, then the rest in source order,
		// then the "其他" choice last. For example 川菜, 其他, 火锅, 粤菜 becomes 川菜, 粤菜, 火锅, 其他. A null
		// source gives null.
		List extraChoices = new ArrayList();
		List result = new ArrayList();
		Choice other = null;

		if (source == null)
		{
			return null;
		}

		for (int i = 0; i < source.size(); i++)
		{
			Choice choice = (Choice) source.get(i);

			// An empty title also lands here, since lastIndexOf gives -1 and length() - 1 is also
			// -1.
			if (choice.getTitle().lastIndexOf("菜") == (choice.getTitle().length() - 1))
			{
				result.add(choice);
			}
			else if ("其他".equals(choice.getTitle()) == true)
			{
				// If several choices are titled "其他", only the last one seen is kept.
				other = choice;
			}
			else
			{
				extraChoices.add(choice);
			}
		}

		for (int i = 0; i < extraChoices.size(); i++)
		{
			result.add((Choice) extraChoices.get(i));
		}

		if (other != null)
		{
			result.add(other);
		}

		return result;
	}
	
	void applyFilter(boolean ignoreSize)
	{
		// Same rebuild as applyDistanceFilter but without the sortOrder price-level check, so only
		// the distance label limits the result.
		if (allStores != null)
		{
			if (filteredStores == null)
			{
				filteredStores = new ArrayList();
			}

			int originalSize = filteredStores.size();
			
			filteredStores.clear();
			
			for (int i = 0; i< allStores.size(); i++)
			{
				StoreInfo info = (StoreInfo) allStores.get(i);

				if (!areaFilter.equals("全部"))
				{
					if (areaFilter.equals("300米") == true)
					{
						if (info.getAvgPrice() < 300.0)
						{
							
						}
						else
						{
							refreshListView.setHasMoreData(false);
							continue;
						}
					}
					else if (areaFilter.equals("600米") == true)
					{
						if (info.getAvgPrice() < 600.0)
						{
							
						}
						else
						{
							refreshListView.setHasMoreData(false);
							continue;
						}
					}
					else if (areaFilter.equals("1000米") == true)
					{
						if (info.getAvgPrice() < 1000.0)
						{
							
						}
						else
						{
							refreshListView.setHasMoreData(false);
							continue;
						}
					}
					else if (areaFilter.equals("3000米") == true)
					{
						if (info.getAvgPrice() < 3000.0)
						{
							
						}
						else
						{
							refreshListView.setHasMoreData(false);
							continue;
						}
					}
				}
				
				filteredStores.add((StoreInfo) allStores.get(i));
			}

			if (adapter != null)
			{
				adapter.notifyDataSetChanged();

				if ((originalSize == filteredStores.size()) && !ignoreSize)
				{
					// No change, so no more data to show
					refreshListView.setHasMoreData(false);
				}
				else
				{
					// List of stores has changed, so there is likely to be more data to
					// show.
					refreshListView.setHasMoreData(true);
				}
			}
		}
	}
	
	int sortMode = 0;
	/**
	 * 0 means no price-level filter; any other value must equal a store's getPriceLevel() for the
	 * store to stay.
	 */
	int sortOrder = 0;
	// 距离筛选条件
	String areaFilter = "全部";
	int categoryFilter = 0;
	
	private void initViews()
	{
        clickListener = new StoreListClickListener(this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.prl_storeslist);
		storeListView = refreshListView.getRefreshableView();
		// Pull-up loading is off and scroll loading on, so further loading is driven by scrolling
		// rather than by pulling up.
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setScrollLoadEnabled(true);
		storeListView.setDividerHeight(1);
		searchButton = (ImageView) findViewById(R.id.iv_cantingsousuo);
		backButton = (ImageView) findViewById(R.id.ll_cantingliebiao_back);
        titleText = (TextView) findViewById(R.id.tv_title);
		GoodTasteApplication.applyButtonStyle(backButton);
		// The adapter is built over this list, which the filter methods later refill in place.
		filteredStores = new ArrayList();
		adapter = new StoreListAdapter2(this, this, filteredStores, initialStores);
		storeListView.setAdapter(adapter);
		areaSpinner = (Spinner) findViewById(R.id.sp_cantingdiqu);
		categorySpinner = (Spinner) findViewById(R.id.sp_cantingfenlei);
        distanceSpinner = (Spinner) findViewById(R.id.sp_cantingjuli);

        backButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);

        // Relies on showType already being read from the intent. Pairs 2/3, 4/5 and 6/7 hide the
        // category spinner and widen the other two; any other value shows the restaurant title
        // with the category spinner.
        if (showType == 2 || showType == 3)
        {
            titleText.setText("KTV");
            categorySpinner.setVisibility(View.GONE);
            areaSpinner.setBackgroundResource(R.drawable.cantingxiala_long);
            distanceSpinner.setBackgroundResource(R.drawable.cantingxiala_long);
        }
        else if (showType == 4 || showType == 5)
        {
            titleText.setText("电影院");
            categorySpinner.setVisibility(View.GONE);
            areaSpinner.setBackgroundResource(R.drawable.cantingxiala_long);
            distanceSpinner.setBackgroundResource(R.drawable.cantingxiala_long);
        }
        else if (showType == 6 || showType == 7)
        {
            titleText.setText("运动健身");
            categorySpinner.setVisibility(View.GONE);
            areaSpinner.setBackgroundResource(R.drawable.cantingxiala_long);
            distanceSpinner.setBackgroundResource(R.drawable.cantingxiala_long);
        }
        else
        {
            titleText.setText("餐厅列表");
            categorySpinner.setVisibility(View.VISIBLE);
        }
	}
	
	private boolean loaded = false;
	
	@Override
	public void start2()
	{
		
	}

	@Override
	public boolean isRunning()
	{
		return loaded;
	}
	
	int showType = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result from either child screen is passed up, and this list closes as well.
        if (100 == requestCode && resultCode == RESULT_OK)
        {
            setResult(RESULT_OK);
            finish();
        }
        else if (101 == requestCode && resultCode == RESULT_OK)
        {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Page numbering starts at 1.
     */
    int pageIndex = 1;
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		app = (GoodTasteApplication) getApplication();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_stores_list);
		// Read before initViews, which chooses the title and spinners from it; when the extra is
		// absent, the field's own 0 is kept.
		showType = getIntent().getIntExtra("showType", showType);
		// The city's level value is used as the city id for region loading.
		cityId = app.getCurrentCity().getLevel();
		allStores = new ArrayList();
		initViews();
		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId can return null where there is no phone; the value is later handed to
		// RegionLoaderThread in onDestroy.
		deviceId = manager.getDeviceId();
		// 加载菜品种类
		if ((showType == 1) || (showType == 0))
		{
			// Food styles load only for the restaurant types 0 and 1.
			FoodStyleLoadTask2 task = new FoodStyleLoadTask2(this);
			task.execute();
		}
		LoadRegionsTask task = new LoadRegionsTask(this, cityId);
		task.execute(new Void[0]);
		refreshListView.setOnRefreshListener(new StoreListRefreshListener(this));
		
		StringArrayAdapter spinnerAdapter = new StringArrayAdapter(this, this, distanceOptions);
		distanceSpinner.setAdapter(spinnerAdapter);
		// Index 0, the heading label, is selected before the selection listener is attached.
		distanceSpinner.setSelection(0, false);
		distanceSpinner.setOnItemSelectedListener(new RegionFilterSelectedListener(this));
        storeListView.setOnItemClickListener(new StoreItemClickListener2(this));
		// Starts a refresh with no delay; the first stores are requested through the refresh
		// listener set above.
		refreshListView.doPullRefreshing(true, 0L);
	}
	
	GoodTasteApplication app;
    Handler handler = new StoreListHandler(this);

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // imageLoader may still be null here, so its cache is cleared only when it has been set.
        if (imageLoader != null)
        {
            imageLoader.clearMemoryCache();
        }

        // Started after super.onDestroy, so this work runs on its own thread after the screen is
        // gone.
        RegionLoaderThread thread = new RegionLoaderThread(deviceId);
        thread.start();
    }
}
