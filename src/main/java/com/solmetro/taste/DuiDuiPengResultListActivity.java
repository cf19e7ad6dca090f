/*
 * Shows a pull-to-refresh list of match results under a tappable header, with a settings popup and
 * an EngineView that can be opened over the list. As a GameEventListener it receives onShow,
 * onEvent and onHide, and the first two post runnables to GameState's main handler instead of
 * acting directly. A static currentInstance keeps a single live screen: onCreate finishes any
 * earlier one, and onDestroy clears the field only if it still points here. onCreate must run
 * initViews before setupList, since setupList uses the list view, pull view and image loader that
 * initViews creates.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elvario.EngineView;
import com.elvario.GameEventListener;
import com.elvario.GameState;
import com.elvario.ImageLoadTask;
import com.elvario.RankLoadTask;
import com.elvario.VibrationUtil;
import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.PopupListAdapter;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class DuiDuiPengResultListActivity extends Activity implements GameEventListener  {
    /**
     * Written by onEvent just before it posts ResultActionRunnable; being static, each event
     * overwrites the values seen by every instance.
     */
    public static int resultType;
    public static String resultText;
    
    ImageView settingButton;
    private ImageButton backButton;
    PopupWindow popupWindow;
    ResultClickListener clickListener;
    PullToRefreshListView pullRefreshList;
    List items;
    public static List resultList;
    private ImageLoader dataHelper;
    private ListView listView;
    /**
     * Static and replaced on each setupList call, so it holds the adapter of the screen created
     * last.
     */
    public static ResultAdapter resultAdapter;
    
     EngineView engineView;
     ImageLoadTask gameListener;
     RankLoadTask gameHandler;
    
    private AudioManager audioManager;
    Handler messageHandler;

    /**
     * Read from the "showType" intent extra in onCreate, keeping 0 when the extra is absent.
     */
    int showType = 0;
    int defaultShowType = 1;
    GoodTasteApplication app;
    
    public static DuiDuiPengResultListActivity currentInstance = null; /**当前实例**/
    
    public DuiDuiPengResultListActivity() {
        // The handler is built in the constructor, so it exists before onCreate and before any
        // event callback.
        messageHandler = new ResultHandler(this);
    }

    /** 显示设置弹出菜单 */
    void showPopupMenu(View parent, int offX, int offY) {
        // popupWindow must already exist, which initViews ensures; the item click listener is
        // attached after showing, which is enough because no item can be clicked earlier.
        String[] options = {"设置匹配条件", "查看匹配历史"};
        PopupListAdapter adapter = new PopupListAdapter(this, options, null, 2);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        Display display = getWindowManager().getDefaultDisplay();
        // Width is 45% of the display width, truncated: a 1080-pixel display gives a 486-pixel
        // popup; height follows the content.
        popupWindow.setWidth((int) (display.getWidth() * 0.45));
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_maincolor)));
        // With a background drawable set, outside-touchable and focusable let a tap outside the
        // popup or the back key close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(listView);
        popupWindow.showAsDropDown(parent, offX, offY);
        listView.setOnItemClickListener(new SettingsMenuClickListener(this)); 
    }

    private void setupList() {
        // items starts empty and is handed to ResultAdapter, so the adapter and this activity
        // share one list.
        items = new ArrayList();
        resultAdapter = new ResultAdapter(this, this, this.dataHelper, this.items);
        listView.setAdapter(this.resultAdapter);
        // Loading by pulling is turned off and loading on scroll turned on; the refresh callback
        // goes to PullRefreshListener5.
        pullRefreshList.setPullLoadEnabled(false);
        pullRefreshList.setScrollLoadEnabled(true);
        pullRefreshList.setOnRefreshListener(new PullRefreshListener5(this));
        pullRefreshList.a(true, 0L);
        listView.setOnItemClickListener(new ResultItemClickListener(this));
    }

    private void initViews() {
        this.clickListener = new ResultClickListener(this);
        this.dataHelper = new ImageLoader(this);
        popupWindow = new PopupWindow(this);
        pullRefreshList = (PullToRefreshListView) this.findViewById(R.id.plv_ddpresult);

        engineView = (EngineView) this.findViewById(R.id.engineview);
        backButton = (ImageButton) findViewById(R.id.ib_ddpresult_back);
        GoodTasteApplication.applyButtonStyle(backButton);
        // listView is the ListView inside the pull-to-refresh wrapper; the header is added here,
        // before setupList sets the adapter, because older Android releases throw if addHeaderView
        // follows setAdapter.
        listView = pullRefreshList.getRefreshableView();
        listView.setDivider(null);
        View viewTop = LayoutInflater.from(this).inflate(R.layout.header_duiduipengresult, null);
        listView.addHeaderView(viewTop);
        LinearLayout layout = (LinearLayout) viewTop.findViewById(R.id.ll_header_ddp);
        layout.setOnClickListener(this.clickListener);

        settingButton = (ImageView) this.findViewById(R.id.tv_setting);
        NotificationManager notificationManager = (NotificationManager)this.getSystemService(NOTIFICATION_SERVICE);
        // Removes any notification shown under id 105 when this screen opens.
        notificationManager.cancel(105);
        
        backButton.setOnClickListener(this.clickListener);
        settingButton.setOnClickListener(this.clickListener);
    }
    
    @Override
    public void onShow() {
        // Work is posted to GameState's main handler rather than done in the callback, so
        // LoadNetworkDataRunnable runs on that handler's thread.
        Handler handler = GameState.getMainHandler();
        Runnable run = new LoadNetworkDataRunnable(this);
        handler.post(run);
    }

    @Override
    public void onEvent(int type, String fileName, String info) {
        DuiDuiPengResultListActivity.resultType = type;
        DuiDuiPengResultListActivity.resultText = fileName;
        Handler mainHandler = GameState.getMainHandler();
        // The info string goes to the runnable; type and file name travel through the static
        // fields set above.
        Runnable run = new ResultActionRunnable(this, info);
        mainHandler.post(run);
    }

    @Override
    public void onHide() {
        VibrationUtil.vibrate2(this, 100L);
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every event is consumed by returning true: key-up events stop here, and on key-down only
        // the volume and back keys act while other keys are swallowed.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys change the music stream with no flags, so no system volume panel is
            // shown.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open EngineView and pauses the game; only when it is not shown
            // does back finish the activity.
            if (engineView.isShown()) {
                engineView.setVisibility(View.GONE);
                GameState.pauseGame();
            } else {
                finish();
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Finishing the older instance keeps one result screen at a time; currentInstance is then
        // pointed here.
        if (currentInstance != null) {
            currentInstance.finish();
        }
        currentInstance = this;
        // GameState is initialised with this activity and paused at once, before the layout and
        // EngineView are inflated.
        GameState.init(this, this);
        GameState.pauseGame();
        this.setContentView(R.layout.activity_dui_dui_peng_result_list);

        this.app = (GoodTasteApplication) getApplication();
        
        this.showType = getIntent().getIntExtra("showType", showType);
        
        initViews();
        setupList();
        
        // audioManager is only set here, after the views, and dispatchKeyEvent depends on it for
        // the volume keys.
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
    
    @Override
    protected void onDestroy() {
        // An older instance finished by a newer onCreate is destroyed later; the check stops it
        // from clearing the newer reference.
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        // Music is paused and resumed with the activity through GameState.
        GameState.pauseMusic();
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        GameState.resumeMusic();
        super.onResume();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
     }
}
