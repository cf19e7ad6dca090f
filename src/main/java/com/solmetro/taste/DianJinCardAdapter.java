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

  DianJinCardAdapter(DianJinCardActivity paramDianJinCardActivity){
      activity= paramDianJinCardActivity;
  }

  @Override
  public int getCount()
  {
    return activity.counts.length;
  }

  @Override
  public Object getItem(int paramInt)
  {
    return Integer.valueOf(activity.counts[paramInt]);
  }

  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    DianJinCardViewHolder localDianJinCardViewHolder;
    if (paramView == null)
    {
         localDianJinCardViewHolder = new DianJinCardViewHolder(this);
         paramView = LayoutInflater.from(this.activity).inflate(R.layout.lv_item_dianjincard, null);
         localDianJinCardViewHolder.cardImage = ((ImageView)paramView.findViewById(R.id.iv_dianJinCard));
         localDianJinCardViewHolder.reduceButton = ((ImageView)paramView.findViewById(R.id.iv_reduce));
         localDianJinCardViewHolder.addButton = ((ImageView)paramView.findViewById(R.id.iv_add));
         localDianJinCardViewHolder.sumView = ((TextView)paramView.findViewById(R.id.tv_sum));
         paramView.setTag(localDianJinCardViewHolder);
    }
    else
    {
         localDianJinCardViewHolder = (DianJinCardViewHolder)paramView.getTag();
    }
    if(paramInt==0){
       localDianJinCardViewHolder.cardImage.setImageResource(R.drawable.daijinquan_5);
       paramView.setBackgroundColor(Color.parseColor("#f6f7f7"));
    }else if(paramInt==1){
       localDianJinCardViewHolder.cardImage.setImageResource(R.drawable.daijinquan_10);
       paramView.setBackgroundColor(Color.parseColor("#e9eaea"));
    }else if(paramInt==2){
       localDianJinCardViewHolder.cardImage.setImageResource(R.drawable.daijinquan_20);
       paramView.setBackgroundColor(Color.parseColor("#f6f7f7"));
    }else if(paramInt==3){
       localDianJinCardViewHolder.cardImage.setImageResource(R.drawable.daijinquan_50);
       paramView.setBackgroundColor(Color.parseColor("#e9eaea"));
    }else if(paramInt==4){
       localDianJinCardViewHolder.cardImage.setImageResource(R.drawable.daijinquan_100);
       paramView.setBackgroundColor(Color.parseColor("#f6f7f7"));
    }
    
    if(activity.counts[paramInt]==0){
      localDianJinCardViewHolder.sumView.setTextColor(Color.parseColor("#b3b3b4"));
    }else{
      localDianJinCardViewHolder.sumView.setTextColor(Color.parseColor("#c72929"));
    }
    
    localDianJinCardViewHolder.sumView.setText(new StringBuilder(String.valueOf(activity.counts[paramInt])).toString());
    localDianJinCardViewHolder.reduceButton.setTag(Integer.valueOf(paramInt));
    localDianJinCardViewHolder.reduceButton.setOnClickListener(activity.clickListener);
    localDianJinCardViewHolder.addButton.setTag(Integer.valueOf(paramInt));
    localDianJinCardViewHolder.addButton.setOnClickListener(activity.clickListener);
    return paramView;
  }
}
