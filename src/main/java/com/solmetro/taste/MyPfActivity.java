/*
 * Shows the user's own meal invitations in a list. onCreate inflates the layout and starts
 * PfLoadTask to fill it. It then wires item clicks, long clicks and the back button to their own
 * listener classes. showPopupMenu opens a five-item action menu under a chosen row view and passes
 * that view to PfMenuItemListener with each pick. start2 does nothing, and isRunning reports the
 * requested flag, which starts false.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solmetro.receiver.SyncTask;

import java.util.List;

/**
 * 我要约饭界面
 * 
 */
public class MyPfActivity extends Activity implements SyncTask
{
    // “我要约饭”的数据
    List                       dataList;
    // “我要约饭”的列表
    ListView                   listView;
    // 返回按钮ImageButton
    private ImageButton        backButton;

    // 列表适配器
    PfAdapter                  adapterHolder;
    // popup菜单的view
    PopupWindow                popupWindow;
    // GoodTasteApplication实例
    GoodTasteApplication       app;

    private boolean            requested = false;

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
    final void showPopupMenu(View anchor)
    {
        String[] menuItems = { "修改", "删除", "查看", "名单", "我在这里" };
        ArrayAdapter menuAdapter = new ArrayAdapter(this,
                R.layout.popu_gerenshezhi, menuItems);
        ListView menuListView = new ListView(this);
        menuListView.setAdapter(menuAdapter);
        this.popupWindow = new PopupWindow(this);
        // Sizes are in pixels: 71 per entry gives 5 × 71 = 355 high, and 360 wide.
        this.popupWindow.setHeight(71 * menuItems.length);
        this.popupWindow.setWidth(360);
        // A background drawable is needed for outside touches to dismiss the popup.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.rgb(0, 0, 0)));
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setContentView(menuListView);
        // The x offset is half the anchor's width. The y offset is height/2 - height, i.e. minus
        // half the height. For an 80-pixel-high anchor the popup is raised 40 pixels, so it starts
        // at the anchor's middle.
        this.popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2,
                anchor.getHeight() / 2 - anchor.getHeight());
        // The menu listener keeps the anchor view, so a pick can act on the row that opened the
        // menu.
        menuListView.setOnItemClickListener(new PfMenuItemListener(this,
                anchor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.app = (GoodTasteApplication) getApplication();
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_pf);

        this.listView = ((ListView) findViewById(R.id.lv_mypfyuefan));
        this.backButton = ((ImageButton) findViewById(R.id.ib_mypffanhui));
        GoodTasteApplication.applyButtonStyle(this.backButton);

        // The load starts before the listeners are set. This is fine because both run on the UI
        // thread and the task's results arrive later.
        new PfLoadTask(this).execute(new Void[0]);

        this.listView.setOnItemClickListener(new PfItemClickListener3(this));
        this.listView
                .setOnItemLongClickListener(new PfItemLongClickListener(this));

        this.backButton.setOnClickListener(new PfBackListener(this));
    }
}
