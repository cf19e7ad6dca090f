/*
 * Shows the history of meal invitations with a filter menu. onCreate creates the full list
 * (dataList) and the filtered list (filteredList) before initViews and before LoadPFInfoTask
 * starts. showPopupMenu offers five filter choices and hands each pick to OrderFilterListener.
 * PleaseFoodInfoListClickListener serves both the back layout and the "筛选" text. start2 is empty,
 * and isRunning reports the requested flag, which starts false.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solmetro.receiver.SyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 约饭历史信息记录
 * 
 */
public class MyPleaseFoodInfoListActivity extends Activity implements SyncTask
{
    // 约饭信息列表
   ListView listView;
    // 返回按钮所在的layout
    LinearLayout               filterLayout;
    // 用于展示约饭信息的list
    List                       dataList;
    // 已经经过筛选的约饭信息列表
    List                       filteredList;
    // 约饭信息列表适配器
   AppointmentAdapter         adapter;
    // app实例
    GoodTasteApplication       app;
    // 标识是否已经有了数据
    private boolean            requested              = false;

    // popup菜单，
    PopupWindow                popupWindow;
    // 点击事件监听器
   PleaseFoodInfoListClickListener clickListener;
    // “返回”ImageView
    private ImageView          backImage;
    // “筛选”TextView
   TextView                   screenText;

    // 展示“筛选”用的popup菜单
    final void showPopupMenu(View anchorView)
    {
        // The position of each name is what the filter listener receives, so adding or moving an
        // entry changes which filter a position means.
        String[] filterNames = { "全部", "好友发起的邀请", "我邀请好友的约饭", "陌生人发起的约饭","我发起的陌生人约饭" };
        ArrayAdapter menuAdapter = new ArrayAdapter(this,
                R.layout.popu_gerenshezhi, filterNames);
        ListView menuListView = new ListView(this);
        menuListView.setAdapter(menuAdapter);
        this.popupWindow = new PopupWindow(this);
        // 71 pixels per entry: 5 entries give a 355-pixel-high popup.
        this.popupWindow.setHeight(71 * filterNames.length);
        this.popupWindow.setWidth(360);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.rgb(0, 0, 0)));
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setContentView(menuListView);
        // A zero y offset places the popup right below the anchor, moved right by half its width.
        this.popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, 0);
        menuListView.setOnItemClickListener(new OrderFilterListener(this));
    }

    /**
     * Finds the list, back layout, back image and filter text, and gives both the back layout and
     * the filter text the same click listener.
     */
    private void initViews()
    {
        clickListener = new PleaseFoodInfoListClickListener(this);
        this.listView = ((ListView) findViewById(R.id.lv_mypfinfolist_pflist));
        this.filterLayout = ((LinearLayout) findViewById(R.id.ll_mypfinfolist_back));
        this.backImage = ((ImageView) findViewById(R.id.iv_mypfinfolistfanhui));
        GoodTasteApplication.applyButtonStyle(this.backImage);
        this.screenText = ((TextView) findViewById(R.id.tv_mypfinfolistscreen));

        // The back image is not given a listener; taps reach the enclosing layout.
        filterLayout.setOnClickListener(clickListener);
        screenText.setOnClickListener(clickListener);
    }

    @Override
    public void start2()
    {
    }

    @Override
    public boolean isRunning()
    {
        return requested;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.app = (GoodTasteApplication) this.getApplication();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_please_food_info_list);
        // Both lists must exist before the load task starts.
        dataList = new ArrayList();
        filteredList = new ArrayList();
        initViews();
        new LoadPFInfoTask(this).execute();
    }
}
