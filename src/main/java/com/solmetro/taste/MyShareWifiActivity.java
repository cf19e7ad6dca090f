/*
 * Lists the Wi-Fi networks the user has shared, in a pull-to-refresh list. initViews creates the
 * adapter and an empty wifiList, sets the listeners, and starts a refresh at once;
 * ShareWifiHandler handles the results of loading. showPasswordDialog asks for a new password for
 * one entry and passes the input field and the entry to PasswordDialogListener when confirmed. The
 * back button uses its own listener.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmetro.classes.Location;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示用户共享的WIFI界面
 * 
 */
public class MyShareWifiActivity extends Activity
{
    // 下拉刷新列表
    PullToRefreshListView refreshList;
    // wifi列表视图
    private ListView listView;
    // 返回ImageView
    private ImageView backButton;
    // 返回按钮的点击事件监听器
    private ShareWifiBackListener backClickListener;
    // wifi列表适配器
    ShareWifiAdapter adapter;
    // GoodTasteApplication实例
    GoodTasteApplication app;
    // wifi记录
    List wifiList;
    // “暂无WIFI”对应的TextView
    TextView noWifiText;
    // 加载结果的Handler
    Handler handler = new ShareWifiHandler(this);

    /**
     * Creates the adapter and list first, so the refresh started below has somewhere to put its
     * results.
     */
    private void initViews()
    {
        this.backClickListener = new ShareWifiBackListener(this);
        this.adapter = new ShareWifiAdapter(this);
        this.wifiList = new ArrayList();

        this.refreshList = ((PullToRefreshListView) findViewById(R.id.plv_mysharewifi));
        this.listView = this.refreshList.getRefreshableView();
        this.backButton = ((ImageView) findViewById(R.id.iv_mysharewifi_back));
        this.noWifiText = ((TextView) findViewById(R.id.tv_mysharewifi_nowifi));

        GoodTasteApplication.applyButtonStyle(this.backButton);

        this.backButton.setOnClickListener(this.backClickListener);
        this.refreshList
                .setOnRefreshListener(new ShareWifiRefreshListener(this));
        this.listView.setAdapter(this.adapter);
        // The true argument shows the refresh animation; the zero delay starts it right away.
        this.refreshList.doPullRefreshing(true, 0L);

        this.listView.setOnItemClickListener(new ShareWifiItemClickListener(this));
    }

    /**
     * The listener gets the EditText itself, not its text, so it reads the password at the moment
     * "确定" is pressed.
     */
    protected void showPasswordDialog(final Location wifi)
    {
        final EditText inputServer = new EditText(this);
        // A text input with the password variation masks the typed characters.
        inputServer
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputServer
                .setBackgroundResource(R.drawable.squrebackground_black);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请输入WIFI的新密码")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(inputServer)
                .setPositiveButton("确定",
                        new PasswordDialogListener(this, inputServer, wifi)).setNegativeButton("取消", null);
        builder.show();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_share_wifi);
        // The app comes from the static instance, not getApplication(), so that instance must
        // exist before this screen opens.
        this.app = GoodTasteApplication.getInstance();
        initViews();
    }
}
