/*
 * Shows the meal invitations the user has started, in a pull-to-refresh list. onCreate builds the
 * friend and invitation database helpers and then calls initViews. initViews starts
 * LoadStartPfTask with true and sets the refresh, item-click and long-click listeners. The image
 * loader created in initViews lets onDestroy clear its memory cache along with the empty-state
 * image.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.List;

/**
 * 显示用户发起的饭约
 * 
 */
public class MyStartPFActivity extends FragmentActivity
{
    // app实例
    GoodTasteApplication     app;
    // 返回ImageView
    private ImageView        backButton;

    // 约饭数据
    List                     items;
    // 显示约饭信息的列表
    ListView                 listView;
    // 下拉刷新列表
    PullToRefreshListView    refreshList;
    // 用于约饭信息列表对应的适配器
   StartPfListAdapter       adapter;
    // 图片加载工具类
   com.solmetro.classes.ImageLoader              adapterHelper;
    // 无数据时显示的图片
    ImageView                noFindImage;

    // “显示数据”layout
    private LinearLayout     emptyLayout;

    // 好友数据库辅助类
    private com.solmetro.classes.FriendDb             helper;
    // 约饭数据库辅助类
    com.solmetro.classes.PleaseFoodDbHelper           loader;

    // 初始化界面上各个组件，获得已发起的约饭数据
    private void initViews()
    {
        // Created first because onDestroy clears its cache, and the adapter code may use it for
        // images.
        adapterHelper = new com.solmetro.classes.ImageLoader(this);
        backButton = (ImageView) findViewById(R.id.iv_myStartPF_fanhui);
        GoodTasteApplication.applyButtonStyle(backButton);
        backButton.setOnClickListener(new StartPFBackListener(this));
        emptyLayout = (LinearLayout) this.findViewById(R.id.ll_showData);
        noFindImage = (ImageView) this.findViewById(R.id.iv_nofind);
        refreshList = (PullToRefreshListView) findViewById(R.id.gv_myStartPF);
        listView = refreshList.getRefreshableView();
        // A null divider removes the separator lines between rows.
        listView.setDivider(null);
        refreshList.setOnRefreshListener(new StartPFRefreshListener(this));
        //加载发起过的约饭信息
        new LoadStartPfTask(this, true).execute();
        listView.setOnItemClickListener(new StartPFItemClickListener(this));
        listView.setOnItemLongClickListener(new StartPfLongClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        app = (GoodTasteApplication) this.getApplication();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mystartpf);

        // Both helpers are made before initViews, so the load task started there can use them.
        helper = new com.solmetro.classes.FriendDb(this);
        loader = new com.solmetro.classes.PleaseFoodDbHelper(this);
        initViews();
    }

    // Activity销毁时，提醒系统即时回收内存
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears both the drawable resource and any bitmap, then empties the loader's memory cache
        // before asking for a garbage collection.
        noFindImage.setImageResource(0);
        noFindImage.setImageBitmap(null);
        adapterHelper.clearMemoryCache();
        System.gc();

    }

}
