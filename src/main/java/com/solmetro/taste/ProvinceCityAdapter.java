/*
 * List adapter for the province/city picker that shows either provinces or cities, chosen once by
 * provinceMode at construction. Each row is one text label from lv_item_text. The label's tag
 * holds the row's Notice (province) or ShopInfo (city), so the item click listener can read the
 * chosen object back from the view. Rows are recycled through a ProvinceCityViewHolder kept in the
 * row view's tag, and the enabled flag turns taps on or off for all rows together.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.Notice;

import java.util.List;

class ProvinceCityAdapter extends BaseAdapter
{

    final SelectProvniceAndCityActivity activity;
    /**
     * True to show provinces, false to show cities; ProvinceCityLoadTask reads it back to restore
     * the level after a failed load.
     */
    boolean provinceMode;
    List provinces;
    List cities;
    /**
     * Set false by ProvinceCityLoadTask while a load runs so taps are ignored, and set true again
     * if that load fails.
     */
    public boolean enabled;

    ProvinceCityAdapter(SelectProvniceAndCityActivity selectActivity, boolean showProvinces, List provinceList, List cityList)
    {
        super();
        activity = selectActivity;
        enabled = true;
        provinceMode = showProvinces;
        provinces = provinceList;
        cities = cityList;
    }

    @Override
    public int getCount()
    {
        return provinceMode ? provinces.size() : cities.size();
    }

    @Override
    public Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        boolean showProvinces = provinceMode;
        ProvinceCityViewHolder holder;
        View rowView;
        Notice province;
        if(showProvinces)
        {
            // A row is inflated only when no view is offered for recycling; otherwise the holder
            // stored in its tag is reused.
            if(convertView == null)
            {
                holder = new ProvinceCityViewHolder(this);
                convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_text, null);
                holder.label = (TextView)convertView.findViewById(R.id.tv_lvitem_route);
                convertView.setTag(holder);
            } else
            {
                holder = (ProvinceCityViewHolder)convertView.getTag();
            }
            province = (Notice)provinces.get(position);
            holder.label.setText(province.getText());
            holder.label.setTag(province);
            rowView = convertView;
        } else
        {
            if(convertView == null)
            {
                holder = new ProvinceCityViewHolder(this);
                convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_text, null);
                holder.label = (TextView)convertView.findViewById(R.id.tv_lvitem_route);
                convertView.setTag(holder);
            } else
            {
                holder = (ProvinceCityViewHolder)convertView.getTag();
            }
            ShopInfo city = (ShopInfo)cities.get(position);
            holder.label.setText(city.getTitle());
            holder.label.setTag(city);
            return convertView;
        }
        return rowView;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return enabled;
    }
}
