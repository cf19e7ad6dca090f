/*
 * Feeds a list of card rows from the activity's counts array, one row per array slot, each with a
 * fixed card image, its current count, and minus and plus buttons. The buttons carry their row
 * position as a tag and share the activity's click listener, which changes counts and asks this
 * adapter to redraw.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class DianJinCardAdapter extends BaseAdapter
{
  final DianJinCardActivity activity;

  DianJinCardAdapter(DianJinCardActivity dianJinCardActivity){
      activity= dianJinCardActivity;
  }

  @Override
  public int getCount()
  {
    // The row count follows the counts array length, and rows 0 to 4 each get their own image
    // below.
    return activity.counts.length;
  }

  @Override
  public Object getItem(int position)
  {
    return Integer.valueOf(activity.counts[position]);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    DianJinCardViewHolder holder;
    if (convertView == null)
    {
         holder = new DianJinCardViewHolder(this);
         // The row is inflated without a parent, and the holder stored in its tag lets recycled
         // rows skip the view lookups.
         convertView = LayoutInflater.from(this.activity).inflate(R.layout.lv_item_dianjincard, null);
         holder.cardImage = ((ImageView)convertView.findViewById(R.id.iv_dianJinCard));
         holder.reduceButton = ((ImageView)convertView.findViewById(R.id.iv_reduce));
         holder.addButton = ((ImageView)convertView.findViewById(R.id.iv_add));
         holder.sumView = ((TextView)convertView.findViewById(R.id.tv_sum));
         convertView.setTag(holder);
    }
    else
    {
         holder = (DianJinCardViewHolder)convertView.getTag();
    }
    // Each of the five positions picks its card image, and the backgrounds alternate between two
    // greys so neighbouring rows stand apart.
    if(position==0){
       holder.cardImage.setImageResource(R.drawable.daijinquan_5);
       convertView.setBackgroundColor(Color.parseColor("#f6f7f7"));
    }else if(position==1){
       holder.cardImage.setImageResource(R.drawable.daijinquan_10);
       convertView.setBackgroundColor(Color.parseColor("#e9eaea"));
    }else if(position==2){
       holder.cardImage.setImageResource(R.drawable.daijinquan_20);
       convertView.setBackgroundColor(Color.parseColor("#f6f7f7"));
    }else if(position==3){
       holder.cardImage.setImageResource(R.drawable.daijinquan_50);
       convertView.setBackgroundColor(Color.parseColor("#e9eaea"));
    }else if(position==4){
       holder.cardImage.setImageResource(R.drawable.daijinquan_100);
       convertView.setBackgroundColor(Color.parseColor("#f6f7f7"));
    }
    
    // A zero count is drawn grey and any positive count red, so 0 shows grey and 2 shows red.
    if(activity.counts[position]==0){
      holder.sumView.setTextColor(Color.parseColor("#b3b3b4"));
    }else{
      holder.sumView.setTextColor(Color.parseColor("#c72929"));
    }
    
    holder.sumView.setText(new StringBuilder(String.valueOf(activity.counts[position])).toString());
    // The position tag is how the shared click listener knows which count to change. It is reset
    // on every bind because rows are recycled.
    holder.reduceButton.setTag(Integer.valueOf(position));
    holder.reduceButton.setOnClickListener(activity.clickListener);
    holder.addButton.setTag(Integer.valueOf(position));
    holder.addButton.setOnClickListener(activity.clickListener);
    return convertView;
  }
}
