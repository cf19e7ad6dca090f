/*
 * Binds a List of Customer objects to order rows for a ListView. It uses a ViewHolder kept in each
 * row's tag, so a recycled row skips the findViewById calls. Each row shows the text fields, a
 * 尚未付款 or 已付款 label from getCount, and a selection box. The box is visible only in select mode and
 * is checked from isEnabled.
 */
package com.solmetro.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmetro.classes.Customer;
import com.solmetro.classes.ImageLoader;
import com.solmetro.taste.R;

import java.util.List;

/**
 * @Description: 订单列表适配器
 */
public class OrdersAdapter extends BaseAdapter {
    /**
     * A raw List. Every element is cast to Customer in getView, so any other type throws
     * ClassCastException.
     */
    List orders;//订单数据
    Context context;
    /**
     * Captured from the first row inflated, and never replaced afterwards.
     */
    LinearLayout ordersLayout;

    ImageLoader helper;//图片缓存helper
    boolean selectMode = false; //是否处于选择模式，在删除时有可能出现

    /**
     * 构造订单列表适配器
     * @param orders 订单信息
     * @param context context
     */
    public OrdersAdapter(List orders, Context context) {
        this.orders = orders;
        helper = new ImageLoader(context);
        helper.placeholderType = 1;
        this.context = context;
    }

    /**
     * This only changes the flag. Rows pick up the change the next time getView runs, for example
     * after notifyDataSetChanged.
     */
    public void setSelectMode(boolean selectMode){
        this.selectMode = selectMode;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Customer order = (Customer)orders.get(position);
        final ViewHolder holder;
        // Only a new row is inflated and searched for its views. A recycled row takes the holder
        // it was tagged with.
        if(convertView == null){
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_mystoresorders, null);
            if(ordersLayout == null){
                ordersLayout = (LinearLayout)convertView.findViewById(R.id.ll_myorders);
            }
            holder.storeName = (TextView)convertView.findViewById(R.id.tv_lvitem_myordersstorename); //店名
            holder.orderTime = (TextView)convertView.findViewById(R.id.tv_lvitem_myorderstime); //订单时间
            holder.selectBox = (CheckBox)convertView.findViewById(R.id.cb_lvitem_myordersSelect); //订单选择框
            holder.paymentStatus = (TextView)convertView.findViewById(R.id.myorders_orderStat); //付款状态
            holder.price = (TextView)convertView.findViewById(R.id.myorders_orderpric); //订单价格
            holder.storeImage = (ImageView)convertView.findViewById(R.id.myorders_storesImg); //店铺图片
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        holder.storeName.setText(order.getCode());
        // Shows the text before the first space, so "2015-03-01 12:00" shows as "2015-03-01". The
        // value must contain a space, because indexOf gives -1 otherwise and substring throws.
        holder.orderTime.setText(order.getWebsite().substring(0, order.getWebsite().indexOf(" ")));
        // Exactly 0 counts as unpaid. Any other value, negative ones included, shows 已付款.
        if(order.getCount() == 0){
            holder.paymentStatus.setText("尚未付款");
        }else{
            holder.paymentStatus.setText("已付款");
        }
        holder.price.setText("￥" + order.getAddress());
        // Both the visibility and the checked state are set on every call, so a recycled row does
        // not keep the last order's box.
        if(selectMode){
            holder.selectBox.setVisibility(View.VISIBLE);
            if(order.isEnabled()){
                holder.selectBox.setChecked(true);
            }else{
                holder.selectBox.setChecked(false);
            }
        }else{
            holder.selectBox.setVisibility(View.GONE);
        }
        // The row's Customer is stored on the store name view, so a click handler can read the
        // order straight from the view.
        holder.storeName.setTag(order); //点击时跳转用的tag

        return convertView;
    }
}
