/*
 * Shows a paged feed of a user's posts: the current user's own feed, or another user's when their
 * nick and image come in as intent extras. The header, list and reply bar are wired in initViews,
 * and most taps go to a single DynamicClickListener. Emoji pages are built in initFaces. The
 * pull-to-refresh listener and the NearlyBbsHandler work with the items list, the adapter and the
 * refreshing, hasMore and pageIndex fields. showImages lays a post's pictures out in a grid and
 * loads uncached ones in the background. confirmDelete asks for confirmation before
 * ReportDeleteListener acts on the post.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solmetro.classes.ImageLoader;
import com.solmetro.classes.Product;
import com.solmetro.classes.UserInfo;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class MyNearlyBBSListActivity extends FragmentActivity {
    /**
     * Read from the "currentUserId" extra, with -1 if it is missing; compared with the
     * application's user id to choose the title and profile source.
     */
    int userId;
    PullToRefreshListView refreshList;
    private ListView listView;
    private ImageView backImage;
    private TextView replySend;
    EditText replyEdit;
    FriendDynamicAdapter adapter;
    GoodTasteApplication application;
    LinearLayout replyLayout;
    private String userNick;
    private String userImg;
    List<Product> items;
    View.OnClickListener clickListener;
    Product currentProduct;
    UserInfo userInfo;

    @Override
    protected void onDestroy() {
        // Clears the image memory cache through a fresh ImageLoader and drops references held by
        // the activity before asking for garbage collection.
        super.onDestroy();
        new ImageLoader(this).clearMemoryCache();
        locationClient = null;
        clickListener = null;
        popup = null;
        handler = null;
        locationListener = null;
        System.gc();
    }

    /**
     * Back hides the reply bar when it is showing, and finishes only when the bar is already
     * hidden. Only Back is consumed here; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (replyLayout.getVisibility() == LinearLayout.GONE) {
                finish();
            } else {
                replyLayout.setVisibility(LinearLayout.GONE);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews() {
        clickListener = new DynamicClickListener(this);
        // The header title is fixed text for the user's own feed; otherwise it is the other user's
        // nick. userNick must be set first, which onCreate does before calling initViews.
        String title = (userId == application.getUserId()) ? "我的动态" : userNick;
        faceViewPager = (ViewPager) findViewById(R.id.vp_faceselect);
        faceImage = (ImageView) findViewById(R.id.iv_face);
        ((TextView) findViewById(R.id.tv_youYouQuan_title)).setText(title);
        replyLayout = (LinearLayout) findViewById(R.id.ll_addReplay);
        replySend = (TextView) findViewById(R.id.tv_replaySend);
        replyEdit = (EditText) findViewById(R.id.et_replayContent);
        backImage = (ImageView) findViewById(R.id.iv_youYouQuan_back);
        GoodTasteApplication.applyButtonStyle(backImage);
        // The publish entry is hidden on this screen.
        findViewById(R.id.tv_publishDynamic).setVisibility(View.GONE);

        refreshList = (PullToRefreshListView) findViewById(R.id.prl_dynamicList);
        // Pull-up loading is off and scroll loading is on, so more pages load as the list scrolls
        // to its end.
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(true);
        listView = refreshList.getRefreshableView();
        listView.setDividerHeight(0);
        LayoutInflater layou = this.getLayoutInflater();

        View headerView = layou.inflate(R.layout.header_youyouquan, null);
        ImageView headerImage = (ImageView) headerView.findViewById(R.id.iv_header_title);
        ChatUtil.loadImageFromResource(headerImage, R.drawable.youyouquan_header);
        ImageView myImage = (ImageView) headerView.findViewById(R.id.iv_myImage);
        ((TextView) headerView.findViewById(R.id.tv_nick)).setText(userNick);
        myImage.setOnClickListener(clickListener);
        new ImageLoader(this).displayCachedImage(userImg, myImage, false);
        // The header is added before setAdapter, so it sits at position 0 and item click positions
        // count it.
        listView.addHeaderView(headerView);
        items = new ArrayList();
        // The adapter receives only the activity, not the items list.
        adapter = new FriendDynamicAdapter(this);
        listView.setAdapter(adapter);
        backImage.setOnClickListener(clickListener);
        replySend.setOnClickListener(clickListener);
        faceImage.setOnClickListener(clickListener);
        replyEdit.setOnClickListener(clickListener);
        listView.setOnItemClickListener(new ListItemClickListener(this));
    }

    PopupWindow popup;

    /**
     * Formats with a four-digit year and seconds; shortTimeFormat below uses a two-digit year and
     * no seconds.
     */
    SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    SimpleDateFormat shortTimeFormat = new SimpleDateFormat("yy-MM-dd HH:mm");

    /**
     * Starts at 0; nothing in this file changes it.
     */
    int pageIndex = 0;

    // Lays the images out in rows (2 per row for 4 images, else 3), at most 3 rows
    void showImages(LinearLayout imageContainer, List bodyImages) {
        // The container's tag must already be the post's Product, because it goes into every
        // image's click tag.
        Product item = (Product) imageContainer.getTag();
        ImageLoader imageLoader = new ImageLoader(this, 1);
        ImageView imageView;
        int imageCount = bodyImages.size();
        int pw = (int) (GoodTasteApplication.getInstance().getScreenWidth() / 720.0 * 150.0);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pw, pw);
        // Clearing old views first lets a recycled row container be filled again without stacking
        // grids.
        imageContainer.removeAllViews();
        int perLine = 3;
        if (imageCount == 4) {
            perLine = 2;
        }

        if (imageCount == 1) {
            params.width = pw * 3;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        int line = imageCount % perLine > 0 ? imageCount / perLine + 1 : imageCount / perLine;
        if (line > 3) {
            line = 3;
        }
        int imageIndex = 0;
        for (int i = 0; i < line; i++) {
            LinearLayout imageLine = new LinearLayout(this);
            imageLine.setOrientation(LinearLayout.HORIZONTAL);
            for (int j = 0; j < perLine; j++) {
                if (imageCount <= 0) {
                    break;
                }
                imageView = new ImageView(this);
                imageView.setBackgroundColor(Color.parseColor("#e2e2e3"));
                if (imageIndex < bodyImages.size()) {
                    // The click tag is {image index, post}, and the id is set to -1. This is how
                    // the shared click listener can tell these image taps apart and know which
                    // picture was tapped.
                    Object[] tag = new Object[] { imageIndex, item };
                    String resource = (String) bodyImages.get(imageIndex++);
                    imageView.setTag(tag);
                    imageView.setId(-1);
                    imageView.setOnClickListener(clickListener);
                    // A cached image is shown at once on a white background; otherwise the grey
                    // placeholder stays until LoadImageTask3 fills this view.
                    if (!imageLoader.showCachedImage(resource, imageView, true)) {
                        LoadImageTask3 loadImageTask = new LoadImageTask3(this, resource, imageView);
                        loadImageTask.execute(new Void[0]);
                    } else {
                        imageView.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
                imageView.setScaleType(scaleType);
                params.setMargins(2, 2, 2, 2);
                imageView.setLayoutParams(params);
                if (imageCount == 1 && j == 0 && i == 0) {
                    imageView.setAdjustViewBounds(true);
                }
                imageLine.addView(imageView);
                // Counts down the images left to place, so the inner loop stops partway through
                // the last row.
                imageCount--;
            }
            imageContainer.addView(imageLine);
        }

    }

    /**
     * The what argument appears in both the message and the title. The title argument is not
     * shown; it is passed to ReportDeleteListener along with what.
     */
    void confirmDelete(String title, String what) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认" + what + "该动态吗？");
        builder.setTitle(what + "提示");
        builder.setPositiveButton("确认", new ReportDeleteListener(this, what, title));
        builder.setNegativeButton("取消", new CancelDialogListener3(this));
        builder.create().show();
    }

    ViewPager faceViewPager;

    /**
     * Each of the four face layouts is a TableLayout of TableRows, and every cell must be an
     * ImageView, or the cast fails. Every cell gets the same emoji listener, and the pages are
     * added in order 1 to 4. faceViewPager must already be assigned, so this runs after initViews.
     */
    private void initFaces() {
        emojiListener = new EmojiClickListener2(this);
        List pageList = new ArrayList();
        View face1 = this.getLayoutInflater().inflate(R.layout.layout_face1, null);
        View face2 = this.getLayoutInflater().inflate(R.layout.layout_face2, null);
        View face3 = this.getLayoutInflater().inflate(R.layout.layout_face3, null);
        View face4 = this.getLayoutInflater().inflate(R.layout.layout_face4, null);
        TableLayout tableLayout1 = (TableLayout) face1.findViewById(R.id.tl_face1);
        TableLayout tableLayout2 = (TableLayout) face2.findViewById(R.id.tl_face2);
        TableLayout tableLayout3 = (TableLayout) face3.findViewById(R.id.tl_face3);
        TableLayout tableLayout4 = (TableLayout) face4.findViewById(R.id.tl_face4);

        int lineCouont = tableLayout1.getChildCount();
        for (int i = 0; i < lineCouont; i++) {
            TableRow row = (TableRow) tableLayout1.getChildAt(i);
            int count = row.getChildCount();
            for (int j = 0; j < count; j++) {
                ImageView imgView = (ImageView) row.getChildAt(j);
                imgView.setOnClickListener(emojiListener);
            }
        }
        lineCouont = tableLayout2.getChildCount();
        for (int i = 0; i < lineCouont; i++) {
            TableRow row = (TableRow) tableLayout2.getChildAt(i);
            int count = row.getChildCount();
            for (int j = 0; j < count; j++) {
                ImageView imgView = (ImageView) row.getChildAt(j);
                imgView.setOnClickListener(emojiListener);
            }
        }
        lineCouont = tableLayout3.getChildCount();
        for (int i = 0; i < lineCouont; i++) {
            TableRow row = (TableRow) tableLayout3.getChildAt(i);
            int count = row.getChildCount();
            for (int j = 0; j < count; j++) {
                ImageView imgView = (ImageView) row.getChildAt(j);
                imgView.setOnClickListener(emojiListener);
            }
        }
        lineCouont = tableLayout4.getChildCount();
        for (int i = 0; i < lineCouont; i++) {
            TableRow row = (TableRow) tableLayout4.getChildAt(i);
            int count = row.getChildCount();
            for (int j = 0; j < count; j++) {
                ImageView imgView = (ImageView) row.getChildAt(j);
                imgView.setOnClickListener(emojiListener);
            }
        }
        pageList.add(face1);
        pageList.add(face2);
        pageList.add(face3);
        pageList.add(face4);
        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(pageList);
        faceViewPager.setAdapter(pagerAdapter);
    }

    /**
     * Also created at declaration; initFaces replaces it with a new instance before any cell is
     * wired.
     */
    private EmojiClickListener2 emojiListener = new EmojiClickListener2(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 101 with RESULT_OK is handled, and then data must be non-null. A changed
        // post reruns the same refreshList.a(true, 0) call that onCreate ends with; otherwise the
        // list is only redrawn.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            boolean isChangeBBS = data.getBooleanExtra("isChangeBBS", false);
            if (isChangeBBS) {
                refreshList.a(true, 0);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_youyouquan);
        application = (GoodTasteApplication) getApplication();
        userId = getIntent().getIntExtra("currentUserId", -1);
        // The default of -1 for a missing extra makes this false unless the application's user id
        // is also -1, so the nick and image then come from the extras.
        if (userId == application.getUserId()) {
            userNick = application.getNickname();
            userImg = application.getUserPicUrl();
        } else {
            userNick = getIntent().getStringExtra("UserNick");
            userImg = getIntent().getStringExtra("UserImg");
        }
        // Must follow the nick and image setup, because the header and title read them. initFaces
        // must come after initViews, which assigns faceViewPager.
        initViews();
        initFaces();
        // Built while locationClient is still unassigned, just before the client is created on the
        // next line.
        locationListener = new LocationListener(Objects.requireNonNull(application), locationClient, handler);
        locationClient = new LocationClient(MyNearlyBBSListActivity.this);// 创建定位客户端
        // The options object is a default LocationClientOption; nothing in this file sets any
        // field on it.
        locationClient.setLocOption(locationOption);
        locationClient.registerLocationListener(locationListener);
        popup = new PopupWindow(this);

        // The listener is attached before the first refresh call, so that call can reach it.
        refreshList.setOnRefreshListener(new PullRefreshListener6(this));
        refreshList.a(true, 0);
    }

    private ImageView faceImage;

    LocationClient locationClient;

    private LocationClientOption locationOption = new LocationClientOption();

    private LocationListener locationListener;

    /**
     * refreshing and hasMore both start false; nothing in this file sets them.
     */
    boolean refreshing = false;

    boolean hasMore = false;

    Handler handler = new NearlyBbsHandler(this);

    /**
     * Built with this activity; it is not applied to items anywhere in this file.
     */
    Comparator comparator = new PostTimeComparator(this);


}
