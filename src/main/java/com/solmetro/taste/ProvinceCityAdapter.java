package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.Notice;

import java.util.List;

/**
 * Lists either provinces or cities, depending on the mode fixed at construction. The load task
 * builds a fresh adapter for each level.
 */
class ProvinceCityAdapter extends BaseAdapter
{

    final SelectProvniceAndCityActivity activity;
    boolean provinceMode;
    List provinces;
    List cities;
    /**
     * When false, isEnabled makes every row unclickable. The load task clears it while a request
     * runs.
     */
    public boolean enabled;

    ProvinceCityAdapter(SelectProvniceAndCityActivity selectprovnicecityactivity, boolean flag, List list, List list1)
    {
        super();
        activity = selectprovnicecityactivity;
        enabled = true;
        provinceMode = flag;
        provinces = list;
        cities = list1;
    }

    @Override
    public int getCount()
    {
        // Only the list for the current mode is read, so the other list may be null.
        return provinceMode ? provinces.size() : cities.size();
    }

    @Override
    public Object getItem(int i)
    {
        // Returns the position, not the element. Row data travels on the label's tag instead.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // Both modes inflate the same row layout and reuse a recycled row through the holder
        // stored in its tag.
        boolean flag = provinceMode;
        ProvinceCityViewHolder provincecityviewholder;
        View view1;
        Notice notice;
        if(flag)
        {
            if(view == null)
            {
                provincecityviewholder = new ProvinceCityViewHolder(this);
                view = LayoutInflater.from(activity).inflate(R.layout.lv_item_text, null);
                provincecityviewholder.label = (TextView)view.findViewById(R.id.tv_lvitem_route);
                view.setTag(provincecityviewholder);
            } else
            {
                provincecityviewholder = (ProvinceCityViewHolder)view.getTag();
            }
            notice = (Notice)provinces.get(i);
            provincecityviewholder.label.setText(notice.getText());
            // The item click listener reads this tag back, so it must be a Notice in province mode
            // and a ShopInfo in city mode.
            provincecityviewholder.label.setTag(notice);
            view1 = view;
        } else
        {
            if(view == null)
            {
                provincecityviewholder = new ProvinceCityViewHolder(this);
                view = LayoutInflater.from(activity).inflate(R.layout.lv_item_text, null);
                provincecityviewholder.label = (TextView)view.findViewById(R.id.tv_lvitem_route);
                view.setTag(provincecityviewholder);
            } else
            {
                provincecityviewholder = (ProvinceCityViewHolder)view.getTag();
            }
            ShopInfo shopinfo = (ShopInfo)cities.get(i);
            provincecityviewholder.label.setText(shopinfo.getTitle());
            // City rows carry a ShopInfo. The listener stores it as the chosen city.
            provincecityviewholder.label.setTag(shopinfo);
            return view;
        }
        return view1;
    }

    @Override
    public boolean isEnabled(int i)
    {
        return enabled;
    }
}
