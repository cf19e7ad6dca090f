/*
 * Binds StoreInfo objects to list_item rows for the lists of MutiSelectStoreActivity, recycling
 * rows through a StoreViewHolder2 kept in the row tag. Each row shows an image loaded by
 * ImageLoader, a shortened name and area, three badges whose visibility follows the store's
 * fields, a count, a prefixed number and a distance text. The StoreInfo is set as the tag of the
 * iv_cai image, so the item click listeners can read it back.
 */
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
    /**
     * Passed as the last argument to displayCachedImage; it starts false.
     */
    private boolean selectMode;
    List items;
    LayoutInflater inflater;
    private com.solmetro.classes.ImageLoader imageLoader;

    StoreListAdapter3(MutiSelectStoreActivity storeActivity, List list)
    {
        this.storeActivity = storeActivity;
        selectMode = false;
        items = list;
        inflater = LayoutInflater.from(storeActivity);
        imageLoader = new com.solmetro.classes.ImageLoader(storeActivity);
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

    /**
     * Inflates list_item only when no recycled row is given. Every field is then rebound for the
     * current store.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        StoreInfo store = (StoreInfo)items.get(position);
        StoreViewHolder2 holder;
        if(convertView == null)
        {
            holder = new StoreViewHolder2(this);
            convertView = inflater.inflate(R.layout.list_item, null);
            holder.dishImage = (ImageView)convertView.findViewById(R.id.iv_cai);
            holder.hezhuoImage = (ImageView)convertView.findViewById(R.id.iv_hezhuo);
            holder.dishNameText = (TextView)convertView.findViewById(R.id.tv_caiming);
            holder.fanImage = (ImageView)convertView.findViewById(R.id.iv_fan);
            holder.huiImage = (ImageView)convertView.findViewById(R.id.iv_hui);
            holder.likeText = (TextView)convertView.findViewById(R.id.tv_zan);
            holder.perCapitaText = (TextView)convertView.findViewById(R.id.tv_renjunshu);
            holder.addressText = (TextView)convertView.findViewById(R.id.tv_cantingdidian);
            holder.distanceText = (TextView)convertView.findViewById(R.id.tv_cantingjuli);
            convertView.setTag(holder);
        } else
        {
            holder = (StoreViewHolder2)convertView.getTag();
        }
        // Both branches load the image keyed by getPhone into dishImage; only the boolean flag
        // differs.
        if(!selectMode)
        {
            com.solmetro.classes.ImageLoader imageloader = imageLoader;
            String s = store.getPhone();
            ImageView dishImage = holder.dishImage;
            imageloader.displayCachedImage(s, dishImage, false);
        } else
        {
            com.solmetro.classes.ImageLoader imageloader1 = imageLoader;
            String s1 = store.getPhone();
            ImageView dishImage = holder.dishImage;
            imageloader1.displayCachedImage(s1, dishImage, true);
        }
        // Names of 10 or more characters show their first 8 plus a suffix character, e.g. a
        // 12-character name becomes 8 characters plus the suffix. A 9-character name is shown
        // whole.
        if(store.getStoreName().length() >= 10)
        {
            TextView nameText = holder.dishNameText;
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(store.getStoreName().substring(0, 8)));
            nameText.setText((new StringBuilder(String.valueOf(stringbuilder.append("\u2026").toString()))).toString());
        } else
        {
            holder.dishNameText.setText(store.getStoreName());
        }
        // hezhuoImage shows when the review count is nonzero, huiImage when the image URL is not
        // empty, and fanImage when the score is nonzero. Each case sets visibility both ways,
        // because a recycled row keeps the previous store's state.
        if(store.getReviewCount() == 0)
            holder.hezhuoImage.setVisibility(View.GONE);
        else
            holder.hezhuoImage.setVisibility(View.VISIBLE);
        if("".equals(store.getImageUrl()))
            holder.huiImage.setVisibility(View.GONE);
        else
            holder.huiImage.setVisibility(View.VISIBLE);
        if(store.getScore() == 0)
            holder.fanImage.setVisibility(View.GONE);
        else
            holder.fanImage.setVisibility(View.VISIBLE);
        holder.likeText.setText(String.valueOf(store.getSeatCount()));
        TextView perCapitaText = holder.perCapitaText;
        // Shows the visit count after a fixed prefix character.
        perCapitaText.setText("\uFFE5" + String.valueOf(store.getVisitCount()));
        // Areas of 4 or more characters are cut to 4 plus the suffix, so an area of exactly 4
        // characters still gains the suffix.
        if(store.getArea().length() >= 4)
        {
            TextView addressText = holder.addressText;
            StringBuilder stringbuilder2 = new StringBuilder(String.valueOf(store.getArea().substring(0, 4)));
            addressText.setText((new StringBuilder(String.valueOf(stringbuilder2.append("\u2026").toString()))).toString());
        } else
        {
            holder.addressText.setText(store.getArea());
        }
        // The click listeners read this tag to find which store a row shows.
        holder.dishImage.setTag(store);
        // Values above 1000 are divided by 1000, formatted by ListUtils.decimalFormat and given a
        // km suffix, e.g. 2500 becomes the formatted 2.5 plus km. Values up to 1000 are rounded to
        // whole metres, so 640.4 gives 640m and exactly 1000 gives 1000m.
        if(store.getAvgPrice() > 1000D)
        {
            TextView distanceText = holder.distanceText;
            StringBuilder stringbuilder3 = new StringBuilder(String.valueOf(ListUtils.decimalFormat.format(store.getAvgPrice() / 1000D)));
            distanceText.setText((new StringBuilder(String.valueOf(stringbuilder3.append("km").toString()))).toString());
        } else
        {
            holder.distanceText.setText((new StringBuilder(String.valueOf((new StringBuilder(String.valueOf(Math.round(store.getAvgPrice())))).append("m").toString()))).toString());
        }
        return convertView;
    }
}
