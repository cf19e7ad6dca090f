package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class StoreListAdapter3 extends BaseAdapter
{
    final MutiSelectStoreActivity storeActivity;
    private boolean selectMode;
    List items;
    LayoutInflater inflater;
    private com.solmetro.classes.ImageLoader imageLoader;

    StoreListAdapter3(MutiSelectStoreActivity mutiselectstoreactivity, List list)
    {
        storeActivity = mutiselectstoreactivity;
        selectMode = false;
        items = list;
        inflater = LayoutInflater.from(mutiselectstoreactivity);
        imageLoader = new com.solmetro.classes.ImageLoader(mutiselectstoreactivity);
        imageLoader.placeholderType = 1;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        StoreInfo storeinfo = (StoreInfo)items.get(i);
        StoreViewHolder2 storeviewholder2;
        if(view == null)
        {
            storeviewholder2 = new StoreViewHolder2(this);
            view = inflater.inflate(R.layout.list_item, null);
            storeviewholder2.dishImage = (ImageView)view.findViewById(R.id.iv_cai);
            storeviewholder2.hezhuoImage = (ImageView)view.findViewById(R.id.iv_hezhuo);
            storeviewholder2.dishNameText = (TextView)view.findViewById(R.id.tv_caiming);
            storeviewholder2.fanImage = (ImageView)view.findViewById(R.id.iv_fan);
            storeviewholder2.huiImage = (ImageView)view.findViewById(R.id.iv_hui);
            storeviewholder2.likeText = (TextView)view.findViewById(R.id.tv_zan);
            storeviewholder2.perCapitaText = (TextView)view.findViewById(R.id.tv_renjunshu);
            storeviewholder2.addressText = (TextView)view.findViewById(R.id.tv_cantingdidian);
            storeviewholder2.distanceText = (TextView)view.findViewById(R.id.tv_cantingjuli);
            view.setTag(storeviewholder2);
        } else
        {
            storeviewholder2 = (StoreViewHolder2)view.getTag();
        }
        if(!selectMode)
        {
            com.solmetro.classes.ImageLoader imageloader = imageLoader;
            String s = storeinfo.getPhone();
            ImageView imageview = storeviewholder2.dishImage;
            imageloader.displayCachedImage(s, imageview, false);
        } else
        {
            com.solmetro.classes.ImageLoader imageloader1 = imageLoader;
            String s1 = storeinfo.getPhone();
            ImageView imageview1 = storeviewholder2.dishImage;
            imageloader1.displayCachedImage(s1, imageview1, true);
        }
        if(storeinfo.getStoreName().length() >= 10)
        {
            TextView textview = storeviewholder2.dishNameText;
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(storeinfo.getStoreName().substring(0, 8)));
            textview.setText((new StringBuilder(String.valueOf(stringbuilder.append("\u2026").toString()))).toString());
        } else
        {
            storeviewholder2.dishNameText.setText(storeinfo.getStoreName());
        }
        if(storeinfo.getReviewCount() == 0)
            storeviewholder2.hezhuoImage.setVisibility(View.GONE);
        else
            storeviewholder2.hezhuoImage.setVisibility(View.VISIBLE);
        if("".equals(storeinfo.getImageUrl()))
            storeviewholder2.huiImage.setVisibility(View.GONE);
        else
            storeviewholder2.huiImage.setVisibility(View.VISIBLE);
        if(storeinfo.getScore() == 0)
            storeviewholder2.fanImage.setVisibility(View.GONE);
        else
            storeviewholder2.fanImage.setVisibility(View.VISIBLE);
        storeviewholder2.likeText.setText(String.valueOf(storeinfo.getSeatCount()));
        TextView textview1 = storeviewholder2.perCapitaText;
        textview1.setText("\uFFE5" + String.valueOf(storeinfo.getVisitCount()));
        if(storeinfo.getArea().length() >= 4)
        {
            TextView textview2 = storeviewholder2.addressText;
            StringBuilder stringbuilder2 = new StringBuilder(String.valueOf(storeinfo.getArea().substring(0, 4)));
            textview2.setText((new StringBuilder(String.valueOf(stringbuilder2.append("\u2026").toString()))).toString());
        } else
        {
            storeviewholder2.addressText.setText(storeinfo.getArea());
        }
        storeviewholder2.dishImage.setTag(storeinfo);
        if(storeinfo.getAvgPrice() > 1000D)
        {
            TextView textview3 = storeviewholder2.distanceText;
            StringBuilder stringbuilder3 = new StringBuilder(String.valueOf(ListUtils.decimalFormat.format(storeinfo.getAvgPrice() / 1000D)));
            textview3.setText((new StringBuilder(String.valueOf(stringbuilder3.append("km").toString()))).toString());
        } else
        {
            storeviewholder2.distanceText.setText((new StringBuilder(String.valueOf((new StringBuilder(String.valueOf(Math.round(storeinfo.getAvgPrice())))).append("m").toString()))).toString());
        }
        return view;
    }
}
