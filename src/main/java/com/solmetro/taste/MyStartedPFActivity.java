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

import com.solmetro.receiver.SyncTask;

import java.util.List;

/**
 * 显示用户发起的约饭信息
 * 
 */
public class MyStartedPFActivity extends Activity implements SyncTask
{
    // 主界面数组
    List                       items;
    // 返回layout
    private LinearLayout       backLayout;
    // 列表视图
   ListView                   listView;
    //列表视图适配器
   StartedPfListAdapter       adapter;
    // app应用
  GoodTasteApplication       app;

    // 返回图片
    private ImageView          backImage;
    // 返回按钮点击事件监听器
    private StartedPfBackListener      backClickListener;

    // popupMenu菜单
   PopupWindow                popupWindow;  
    // 是否已经加载过数据
    private boolean            requested    = false;

    @Override
    public void start2()
    {

    }

    @Override
    public boolean isRunning()
    {
        return requested;
    }

    // 展示popup菜单“修改”、“删除”、“查看”、“名单”、“我在这里”
    final void showPopupMenu(View anchorView)
    {
        // A pick's position selects the action, so the order of these names matters to
        // StartedPfMenuListener.
        String[] menuItems = { "修改", "删除", "查看", "名单", "我在这里" };
        ArrayAdapter menuAdapter = new ArrayAdapter(this,
                R.layout.popu_gerenshezhi, menuItems);
        ListView menuListView = new ListView(this);
        menuListView.setAdapter(menuAdapter);
        this.popupWindow = new PopupWindow(this);
        // 71 pixels per entry: 5 entries make a 355 by 360 pixel popup.
        this.popupWindow.setHeight(71 * menuItems.length);
        this.popupWindow.setWidth(360);
        // The background drawable lets a touch outside close the popup.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.rgb(0, 0, 0)));
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setContentView(menuListView);
        // The x offset moves the popup right by half the anchor's width. The y offset, height/2 -
        // height, raises it by half the anchor's height; a 60-pixel anchor gives -30.
        this.popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2,
                anchorView.getHeight() / 2 - anchorView.getHeight());
        menuListView.setOnItemClickListener(new StartedPfMenuListener(this,
                anchorView));
    }

    /**
     * Must run after setContentView. Taps on the back image reach the enclosing back layout, which
     * carries the listener.
     */
    private void initViews()
    {
        this.backClickListener = new StartedPfBackListener(this);
        this.listView = ((ListView) findViewById(R.id.lv_mystarted_pflist));
        this.backLayout = ((LinearLayout) findViewById(R.id.ll_mystarted_back));
        this.backImage = ((ImageView) findViewById(R.id.ib_mystartedfanhui));
        GoodTasteApplication.applyButtonStyle(this.backImage);
        this.backLayout.setOnClickListener(this.backClickListener);
        this.listView.setOnItemClickListener(new StartedPfItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.app = (GoodTasteApplication) getApplication();
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_started_pf);
        initViews();
        // Started after initViews, so the list view exists when the task's results arrive.
        new LoadStartedPfTask(this).execute(new Void[0]);
    }
}
