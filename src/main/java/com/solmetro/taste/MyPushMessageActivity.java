/*
 * Shows push messages in a pull-to-refresh list. onCreate takes the message list from the
 * application. If that list is null, it starts a refresh instead of building an adapter. Otherwise
 * it builds a PushMessageAdapter over the list and shows "no messages" when the list is empty.
 * PushMessageHandler handles the UI update after an asynchronous load, and PushButtonClickListener
 * handles back and the delete/confirm/cancel views. Every onResume clears this user's stored
 * unread flag for system messages.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.List;

/**
 * 显示推送消息界面
 * 
 */
public class MyPushMessageActivity extends Activity
{
    // 消息列表
    List                      messages;
    // 进度对话框
    ProgressDialog            progressDialog;
    // 消息列表适配器
   PushMessageAdapter        adapter;
    // 刷新用List
    PullToRefreshListView     refreshList;

    // 信息列表
    ListView                  listView;
    /// “暂无消息”对应TextView
    TextView                  noMessageText;

    /// 删除layout
    LinearLayout              deleteLayout;
    // “删除”对应TextView
    TextView                  deleteText;
    // “取消删除”对应的下拉菜单中TextView
    private TextView          deleteCancelText;
    // “删除”对应的下拉菜单中TextView
    private TextView          deleteOkText;

    // 响应界面上的点击事件
    private PushButtonClickListener clickListener;
    // 返回按钮ImageButton
    private ImageButton       backButton;
    // app实例
    GoodTasteApplication      app;
    // 处理异步加载结束后的UI更新操作
    Handler                   handler = new PushMessageHandler(this);

    /**
     * Must run after setContentView. It also sets the hidden starting state of the delete bar and
     * the empty text.
     */
    private void initViews()
    {
        this.clickListener = new PushButtonClickListener(this);
        this.refreshList = ((PullToRefreshListView) findViewById(R.id.rlv_mypush));
        this.deleteText = ((TextView) findViewById(R.id.tv_mypush_delete));
        this.deleteOkText = ((TextView) findViewById(R.id.tv_mypush_delete_ok));
        this.deleteCancelText = ((TextView) findViewById(R.id.tv_mypush_delete_cancel));
        this.deleteLayout = ((LinearLayout) findViewById(R.id.ll_mypush_delete));
        this.backButton = ((ImageButton) findViewById(R.id.ib_mypush_back));
        GoodTasteApplication.applyButtonStyle(this.backButton);
        // The inner ListView of the pull-to-refresh wrapper is what takes the adapter and item
        // clicks.
        this.listView = this.refreshList.getRefreshableView();
        this.listView.setDividerHeight(1);
        this.noMessageText = ((TextView) findViewById(R.id.tv_mypush_nomessage));
        // The empty text and delete bar stay hidden until onCreate checks the messages.
        this.noMessageText.setVisibility(View.GONE);
        // Turns off the "load more" state; only pull-to-refresh is used.
        this.refreshList.setHasMoreData(false);
        this.deleteLayout.setVisibility(View.GONE);

        this.deleteText.setOnClickListener(this.clickListener);
        this.deleteCancelText.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        this.deleteOkText.setOnClickListener(this.clickListener);
    }

    // 将系统消息标为已读
    private void markRead() {
        // The key carries the user id, so each account on the device has its own unread flag.
        SharedPreferences sharedPreferences = this.getSharedPreferences("unreadMessage", Context.MODE_PRIVATE);
        // commit writes at once and returns when done, so the flag is stored before the screen
        // goes on.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isSystemUnread" + app.getUserId(), false);
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The application must be read before initViews, because the message list comes from it.
        this.app = (GoodTasteApplication) getApplication();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_push_message);
        this.messages = this.app.getNotifyList();
       initViews();

        this.refreshList.setOnRefreshListener(new PushRefreshListener(this));
    // A null list means nothing has been loaded yet, so a refresh starts with no delay. An empty
    // list means a load gave no messages, so the empty text shows.
    if (messages == null)
    {
    	//如果消息为空，显示刷新动画
        refreshList.doPullRefreshing(true, 0L);
    }else{
    	//消息不为空，加载消息界面
        if (messages.size() == 0){
        	//如果消息列表没有元素，显示“没有消息”的界面
            noMessageText.setVisibility(View.VISIBLE);
        }else {
            noMessageText.setVisibility(View.GONE);
        }
        //创建消息列表对应的适配器
        adapter = new PushMessageAdapter(this, messages);
        //ListView设置适配器
        listView.setAdapter(adapter);

    	//适配器更新数据
        adapter.notifyDataSetChanged();
    }

        // Set in both branches, so taps work even when the adapter is created later.
        listView.setOnItemClickListener(new PushItemClickListener(this));
    }

    // 进入此界面时将系统消息标为已读
    protected void onResume()
    {
        // Runs on every return to this screen, not just the first, so messages that arrive
        // meanwhile are also counted as read.
        super.onResume();
        markRead();
    }
}
