package com.solmetro.taste;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.solmetro.classes.ImageMeta;
import com.solmetro.classes.PhotoInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未读消息界面：好友请求（ImageMeta）在前，推送消息（PhotoInfo）按时间倒序在后
 */
public class UnreadMessageActivity extends Activity
{
    // 推送消息的日期和时间拼接后按此格式解析，用于排序
    DateFormat                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // 消息列表，加载完成前为null
    List                      messages;
    // 刷新用List
    PullToRefreshListView     refreshList;
    // 信息列表
    ListView                  listView;
    /// “暂无消息”对应TextView
    TextView                  noMessageText;
    // 返回按钮ImageButton
    private ImageButton       backButton;
    // 新消息到达时刷新界面
    private StatusCallbackListener statusListener;
    // app实例
    GoodTasteApplication      app;

    private void initViews()
    {
        this.refreshList = ((PullToRefreshListView) findViewById(R.id.rlv_unread));
        this.backButton = ((ImageButton) findViewById(R.id.ib_unread_back));
        GoodTasteApplication.applyButtonStyle(this.backButton);
        this.listView = this.refreshList.getRefreshableView();
        this.listView.setDividerHeight(1);
        this.noMessageText = ((TextView) findViewById(R.id.tv_unread_nomessage));
        this.noMessageText.setVisibility(View.GONE);
        this.refreshList.setHasMoreData(false);

        this.backButton.setOnClickListener(new CloseClickListener(this));
        this.refreshList.setOnRefreshListener(new UnreadRefreshListener(this));
        this.listView.setOnItemClickListener(new UnreadItemClickListener(this));
    }

    // 将好友消息和系统消息标为已读
    private void markRead() {
        SharedPreferences.Editor editor = this.getSharedPreferences("unreadMessage", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isUserUnread" + app.getUserId(), false);
        editor.putBoolean("isSystemUnread" + app.getUserId(), false);
        editor.commit();
    }

    /**
     * 有新的好友请求或系统消息时（状态码1、2）重新加载列表
     */
    void refreshUnreadState() {
        this.refreshList.doPullRefreshing(true, 0L);
        markRead();
    }

    /**
     * 把messages显示到列表中，由UnReadMessageLoadTask在加载结束后调用
     */
    void showMessages() {
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        if (this.messages != null) {
            for (Object item : this.messages) {
                Map<String, String> row = new HashMap<String, String>();
                if (item instanceof ImageMeta) {
                    ImageMeta request = (ImageMeta) item;
                    row.put("title", request.getLabel() + " 请求添加你为好友");
                    row.put("content", request.getPath());
                } else {
                    PhotoInfo push = (PhotoInfo) item;
                    row.put("title", push.getTitle());
                    row.put("content", push.getContent() + "  " + push.getDate() + " " + push.getDescription());
                }
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            this.noMessageText.setVisibility(View.VISIBLE);
        } else {
            this.noMessageText.setVisibility(View.GONE);
        }
        this.listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[] { "title", "content" }, new int[] { android.R.id.text1, android.R.id.text2 }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.app = (GoodTasteApplication) getApplication();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_unread_message);
        initViews();
        this.statusListener = new StatusCallbackListener(this);
        this.app.addPendingMessage(this.statusListener);
        // 进入界面即开始加载
        this.refreshList.doPullRefreshing(true, 0L);
    }

    // 进入此界面时将消息标为已读
    @Override
    protected void onResume()
    {
        super.onResume();
        markRead();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        this.app.getPendingMessages().remove(this.statusListener);
    }
}
