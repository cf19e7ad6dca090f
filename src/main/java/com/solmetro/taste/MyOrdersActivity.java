/*
 * Shows the customer's orders on two swipeable pages, one for store orders and one for take-away
 * orders. initViews must run first. It creates both order lists, wraps each in an OrdersAdapter
 * and an OrdersFragment, and hands the two fragments to a CardPagerAdapter on the ViewPager. One
 * MyOrdersClickListener receives every button tap. Loading runs in LoadOrdersTask, started from
 * onCreate when the network is up, or later from onResume through start2. The requested flag makes
 * sure only one load is started. parseOrders turns a JSON array into Customer records, appends
 * them to takeAwayOrders, then stores each order's summed food prices on it.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.Customer;
import com.solmetro.fragment.OrdersAdapter;
import com.solmetro.fragment.OrdersFragment;
import com.solmetro.receiver.SyncTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 顾客订单信息界面
 * 
 */
public class MyOrdersActivity extends FragmentActivity implements SyncTask
{
    // 代表餐厅订单的页
    private TextView           showStoresOrdersText;
    // 代表外送订单的页
    private TextView           showTakeAwayOrdersText;
    // 展示外送订单项
    List<Customer>             takeAwayOrders;

    // 显示滑块图片
    ImageView                  sliderImage;

    // 用于实现多卡片翻页显示
    private CardPagerAdapter   pagerAdapter;
    // 保存所有的订单卡片
    private ArrayList          fragments;

    // 当前展示餐厅订单项
    List<Customer>             storesOrders;
    // 餐厅订单列表适配器
    OrdersAdapter              storesOrdersFragment;

    // 外送订单适配器
    OrdersAdapter              takeAwayFragment;

    // 标志是否请求过数据
    private boolean            requested = false;

    // 餐厅的订单数量
    int                        storesCount  = 0;
    // 外送的订单数量
    int                        takeAwayCount = 0;

    // 标识数据是否已经加载
    private boolean            hasLoaded = false;

    int                        offset;

    // “显示数据”layout
    LinearLayout               showDataLayout;
    // 无数据对应的ImageView
    ImageView                  noFindImage;

    // “删除”TextView
    TextView                   deleteText;
    // “删除”layout
    LinearLayout               deleteLayout;
    // “确定删除”TextView
    private TextView           deleteOkText;
    // “取消删除”TextView
    private TextView           deleteCancelText;

    // 订单滑块layout
    LinearLayout               sliderLayout;
    // viewpager对象
    ViewPager                  ordersPager;

    // 订单比较器
    Comparator                 storesOrdersComparator = new OrderDateComparator(this);
    // 订单比较器
    Comparator                 takeAwayOrdersComparator = new OrderDateComparator(this);

    //时间格式
    DateFormat                 dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    // 返回按钮ImageView
    private ImageView          backButton;
    // 应用实例
    GoodTasteApplication       app;
    // 点击事件监听器
    private MyOrdersClickListener clickListener;
    
    /**
     * 解析订单的数据
     * 
     * @param jsonString
     */
    final void parseOrders(String jsonString)
    {
        // A JSONException inside one order skips only that order; the others are still parsed and
        // the fee loop below runs. Food fields are read without null checks, so one missing food
        // key skips that whole order.
        try
        {
            // Only this constructor can reach the outer catch, because every per-order call sits
            // in the inner try. If the text is not a JSON array, nothing is added and the fee
            // totals are not recomputed.
            JSONArray orders = new JSONArray(jsonString);
            for (int i = 0; i < orders.length(); i++)
            {
                try
                {
                // An order whose object cannot be read throws here and is skipped as a whole.
                JSONObject tempObj = orders.getJSONObject(i);
                Customer customer = new Customer();
                // 该订单包含的食物项
                if (!tempObj.isNull("Myorder_FoodList"))
                {
                    // The item list is built only when the order has a food list; otherwise the
                    // order gets null items, and its total comes out as 0.
                    List myItems = new ArrayList();
                    JSONArray foodList;
                    // The food list is read with getString and parsed again, so the list can
                    // arrive as a JSON text value.
                    foodList = new JSONArray(
                            tempObj.getString("Myorder_FoodList"));
                    for (int j = 0; j < foodList.length(); j++)
                    {
                        ShopItem tempItem = new ShopItem();
                        JSONObject foodObj = foodList.getJSONObject(j);
                        // Every food key is required. A missing or non-numeric one throws, and the
                        // whole order is dropped, not just the item.
                        tempItem.setId(foodObj.getInt("Foods_Id"));
                        tempItem
                                .setKind(foodObj.getInt("Foods_BeloneStores_Id"));
                        tempItem.setName(foodObj.getString("Foods_Name"));
                        tempItem
                                .setAddress(foodObj.getString("Foods_Indroduce"));
                        tempItem
                                .setRating(foodObj.getInt("Foods_Recommend_Num"));
                        // The price is kept as a string through setPhone. The fee loop below reads
                        // it back with Double.valueOf, so it must be a decimal number in text
                        // form.
                        tempItem.setPhone(foodObj.getString("Foods_Price"));
                        tempItem.setPicture(foodObj.getString("Foods_Img_Url"));
                        tempItem.setDistance(foodObj
                                .getInt("Foods_Belonecheef_Id"));
                        tempItem.setCapacity(foodObj
                                .getInt("Foods_Belonefoodstyle_Id"));
                        tempItem.setNotes(foodObj.getString("Foods_Procedure"));
                        tempItem.setPrice(foodObj.getInt("Foods_StyleId"));
                        tempItem.setDiscount(foodObj
                                .getInt("Foods_Belonecombo_Id"));
                        tempItem.setRank(foodObj.getInt("Foods_Isbest"));
                        tempItem.setScore(foodObj.getInt("Foods_Isdiscount"));
                        tempItem.setWidth(foodObj.getInt("Foods_IsRecommend"));
                        tempItem.setHeight(foodObj.getInt("Foods_Isnew"));
                        tempItem
                                .setDescription(foodObj
                                        .getString("Foods_Make_Time"));
                        myItems.add(tempItem);
                    }
                    // Only reached after every item parsed, so an order never carries a partial
                    // item list.
                    customer.setItems(myItems);
                } else
                    customer.setItems(null);
                // 该订单的ID
                if (!tempObj.isNull("Myorder_id"))
                    customer.setName(tempObj.getString("Myorder_id"));
                else
                    customer.setName("");
                // 订单的留言
                if (!tempObj.isNull("Myorder_Pass"))
                    customer.setRemark(tempObj.getString("Myorder_Pass"));
                else
                    customer.setRemark("");
                // 订单所属餐厅
                if (!tempObj.isNull("Myorder_StoreName"))
                    customer.setCode(tempObj.getString("Myorder_StoreName"));
                else
                    customer.setCode("");
                // 订单状态
                if (!tempObj.isNull("Myorder_Status"))
                    customer.setLevel(tempObj.getInt("Myorder_Status"));
                else
                    customer.setLevel(0);
                // 该餐位相关信息
                if (!tempObj.isNull("Myorder_Site"))
                {
                    // Like the food list, the site info is read as a string and parsed again. Any
                    // missing key inside it drops the whole order.
                    JSONObject siteInfoObj;
                    siteInfoObj = new JSONObject(
                            tempObj.getString("Myorder_Site"));
                    CaiInfo siteInfo = new CaiInfo(0);
                    siteInfo.setType(siteInfoObj.getInt("Siteinfo_ID"));
                    siteInfo.setIndex(siteInfoObj
                            .getInt("Siteinfo_Belonestore_Id"));
                    siteInfo.setCount(siteInfoObj.getInt("Siteinfo_Num"));
                    siteInfo.setDepth(siteInfoObj.getInt("Siteinfo_Isused"));
                    siteInfo.setTitle(siteInfoObj.getString("Siteinfo_Name"));
                    siteInfo.setRank(siteInfoObj.getInt("SiteInfo_Mincost"));
                    siteInfo.setScore(siteInfoObj
                            .getInt("SiteInfo_IsOnlinePay"));
                    siteInfo.setLevel(siteInfoObj.getInt("SiteInfo_IsaLone"));
                    customer.setInfo(siteInfo);
                } else
                    customer.setInfo(null);
                // 订单所属用户
                if (!tempObj.isNull("Myorder_UserName"))
                    customer.setPhone(tempObj.getString("Myorder_UserName"));
                else
                    customer.setPhone("");
                // tel
                if (!tempObj.isNull("Myorder_Tel"))
                    customer.setEmail(tempObj.getString("Myorder_Tel"));
                else
                    customer.setEmail("");
                // datetime
                if (!tempObj.isNull("Myorder_DateTime"))
                {
                    // The server sends date and time with no separator. A space is inserted two
                    // characters after the last hyphen, so yyyy-MM-ddHH:mm (last hyphen at index
                    // 7, cut at 10) becomes yyyy-MM-dd HH:mm. The value needs at least two
                    // characters after its last hyphen.
                    String str = tempObj.getString("Myorder_DateTime");
                    customer.setWebsite(str.substring(0, str.lastIndexOf("-")
                            + 3)
                            + " "
                            + str.substring(str.lastIndexOf("-") + 3,
                                    str.length()));
                } else
                    customer.setWebsite("");
                // ispay
                if (!tempObj.isNull("Myorder_IsPay"))
                    customer.setCount(tempObj.getInt("Myorder_IsPay"));
                else
                    customer.setCount(0);
                // address
                if (!tempObj.isNull("Myorder_Address"))
                    customer.setNote(tempObj.getString("Myorder_Address"));
                else
                    customer.setNote("");
                // Like the fields above, each optional field falls back to "" or 0 when it is
                // absent or JSON null, so later readers never see a null string here.
                if (!tempObj.isNull("Myorder_Url"))
                    customer.setTag(tempObj.getString("Myorder_Url"));
                else
                    customer.setTag("");
                if (!tempObj.isNull("Myorder_MenuId"))
                    customer.setTotal(tempObj.getInt("Myorder_MenuId"));
                else
                    customer.setTotal(0);
                if (!tempObj.isNull("Myorder_StoreTel"))
                    customer.setFax(tempObj.getString("Myorder_StoreTel"));
                else
                    customer.setFax("");
                if (!tempObj.isNull("Myorder_StoresAddress"))
                    customer.setMobile(tempObj
                            .getString("Myorder_StoresAddress"));
                else
                    customer.setMobile("");
                if (!tempObj.isNull("Myorder_StoreId"))
                    customer.setRank(tempObj.getInt("Myorder_StoreId"));
                else
                    customer.setRank(0);
                // Logs the take-away address to standard output for each parsed order.
                System.out.println("外卖送餐地址：-->"+customer.getNote());
                // Every order that parsed in full goes into takeAwayOrders; storesOrders is not
                // filled here. This list is created in initViews, so initViews must run before
                // parsing.
                takeAwayOrders.add(customer);
                } catch (JSONException e)
                {
                    // Only the failing order is lost; the loop goes on with index i + 1.
                    e.printStackTrace();
                }
            }
            //重新计算出外卖订单总价
            for (int i = 0; i < takeAwayOrders.size(); i++)
            {
                Customer tempOrder = takeAwayOrders.get(i);
                // Example: items priced "12.5" and "8" give 20.5, stored as the string "20.5"
                // through setAddress.
                double totalFees = 0;
                if (tempOrder.getItems() != null)
                {
                    for (int j = 0; j < tempOrder.getItems().size(); j++)
                    {
                        ShopItem tempItem = (ShopItem) tempOrder.getItems().get(j);
                        totalFees += Double.valueOf(tempItem.getPhone());
                    }
                }
                tempOrder.setAddress(String.valueOf(totalFees));
            }
        } catch (JSONException e)
        {
            // Reached only when the whole response is not a JSON array.
            e.printStackTrace();
        }
    }

    // 初始化界面上所有组件
    private void initViews()
    {
        // One listener serves the back, delete, confirm, cancel and both page-title views, so it
        // must exist before the setOnClickListener calls below.
        clickListener = new MyOrdersClickListener(this);
        showDataLayout = (LinearLayout)findViewById(R.id.ll_showData);
        noFindImage = (ImageView)findViewById(R.id.iv_nofind);

        backButton = (ImageView) findViewById(R.id.ib_myordersfanhui);
        GoodTasteApplication.applyButtonStyle(backButton);
        deleteText = (TextView) findViewById(R.id.tv_soucang_delete);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_soucang_delete);
        deleteOkText = (TextView) findViewById(R.id.tv_soucang_delete_ok);
        deleteCancelText = (TextView) findViewById(R.id.tv_soucang_delete_cancel);
        // 几个TextView
        showStoresOrdersText = (TextView) findViewById(R.id.tv_showStoresOrders);
        showTakeAwayOrdersText = (TextView) findViewById(R.id.tv_showTakeAwayOrders);

        sliderLayout = (LinearLayout) findViewById(R.id.ll_slider);
        sliderImage = (ImageView) findViewById(R.id.iv_slider);

        // Starts in normal mode: the confirm/cancel bar is hidden and only the "delete" entry
        // shows.
        deleteLayout.setVisibility(View.GONE);
        deleteText.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(clickListener);
        deleteText.setOnClickListener(clickListener);
        deleteOkText.setOnClickListener(clickListener);
        deleteCancelText.setOnClickListener(clickListener);
        showStoresOrdersText.setOnClickListener(clickListener);
        showTakeAwayOrdersText.setOnClickListener(clickListener);

        ordersPager = (ViewPager) findViewById(R.id.vp_myOrdersList);
        // The two order lists are created here, before their adapters are built over them.
        fragments = new ArrayList();

        storesOrders = new ArrayList();
        takeAwayOrders = new ArrayList();

        // Each OrdersAdapter gets its list and this activity at construction.
        storesOrdersFragment = new OrdersAdapter(storesOrders, this);
        takeAwayFragment = new OrdersAdapter(takeAwayOrders, this);

        // Page 0 shows the stores orders, page 1 the take-away orders.
        OrdersFragment fm1 = new OrdersFragment(storesOrdersFragment);
        fragments.add(fm1);
        fragments.add(new OrdersFragment(takeAwayFragment));

        // The support fragment manager is required because this is a FragmentActivity and the
        // pages are support fragments.
        pagerAdapter = new CardPagerAdapter(getSupportFragmentManager(),
                fragments);
        ordersPager.setAdapter(pagerAdapter);
    }

    // 标记已请求并开始加载数据
    @Override
    public void start2()
    {
        // Set before the task starts, so isRunning reports true at once and onResume does not
        // start a second load.
        requested = true;
        new LoadOrdersTask(this).execute();
    }

    /**
     * Reports only that a load was requested, not whether it has finished. Once true it stays true
     * for this activity instance.
     */
    @Override
    public boolean isRunning()
    {
        return requested;
    }

    // activity创建以后的初始化工作，set view，初始化组件并加载数据
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The application instance is needed below for the network check.
        app = (GoodTasteApplication) this.getApplication();
        // The title feature must be requested before setContentView, and initViews must come after
        // it so findViewById finds the views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_orders);
        initViews();

        //如果网络不通的话，则显示提示
        if(!app.isNetworkAvailable())
        {
            // Offline: the empty image replaces the data area. requested stays false, so onResume
            // will try again.
            ChatUtil.showSlowNetworkToast(this);
            showDataLayout.setVisibility(View.GONE);
            noFindImage.setVisibility(View.VISIBLE);
        }
        else
        {
            // Same steps as start2, plus switching from the empty view to the data view.
            requested = true;
            showDataLayout.setVisibility(View.VISIBLE);
            noFindImage.setVisibility(View.GONE);
            new LoadOrdersTask(this).execute();
        }
    }

    /**
     * Clears the empty-state bitmap and asks for a garbage collection when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        noFindImage.setImageBitmap(null);
        System.gc();
    }
    
    @Override
    protected void onResume()
    {
        // Refreshes both pages each time the screen comes back, so changes made to the lists
        // elsewhere are shown.
        super.onResume();
        if (takeAwayFragment != null)
            takeAwayFragment.notifyDataSetChanged();
        if (storesOrdersFragment != null)
            storesOrdersFragment.notifyDataSetChanged();
        
        // Retries a load skipped in onCreate because the network was down. onResume runs right
        // after onCreate and on every return, so the load starts once the network is back.
        if(!requested && app.isNetworkAvailable())
        {
            showDataLayout.setVisibility(View.VISIBLE);
            noFindImage.setVisibility(View.GONE);
            start2();
        }
    }
}
