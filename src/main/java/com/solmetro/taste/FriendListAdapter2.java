package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solmetro.classes.Contact;
import com.solmetro.classes.ImageLoader;

import java.text.SimpleDateFormat;

class FriendListAdapter2
  extends BaseAdapter
  implements SectionIndexer
{
  final FriendListActivity activity;
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm");
  float density;
  int itemHeight;
  int itemWidth;
  public ImageLoader imageLoader;
  
  public FriendListAdapter2(FriendListActivity paramFriendListActivity)
  {
    this.activity = paramFriendListActivity;
    this.density = paramFriendListActivity.getResources().getDisplayMetrics().density;
    // Converts 50dp to pixels with rounding. At density 2.0: 50 * 2.0 + 0.5 = 100.5, which
    // truncates to 100 px.
    this.itemWidth = ((int)(50.0F * this.density + 0.5F));
    this.itemHeight = ((int)(50.0F * this.density + 0.5F));
    this.imageLoader = new ImageLoader(paramFriendListActivity);
  }
  
  public int getCount()
  {
    return this.activity.friendList.size();
  }
  
  public Object getItem(int paramInt)
  {
    return this.activity.friendList.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  /**
   * A section is the char code of the first character of getPhone(), the sort letter. Returns the
   * first position whose uppercased letter matches, or -1. Every contact needs a non-empty
   * getPhone().
   */
  public int getPositionForSection(int paramInt)
  {
    for (int i = 0; i < getCount(); i++) {
      if (((Contact)this.activity.friendList.get(i)).getPhone().toUpperCase().charAt(0) == paramInt) {
        return i;
      }
    }
    return -1;
  }
  
  public int getSectionForPosition(int paramInt)
  {
    // Uses the first character code of the uppercased getPhone(), matching getPositionForSection.
    return ((Contact)this.activity.friendList.get(paramInt)).getPhone().toUpperCase().charAt(0);
  }
  
  /**
   * Offers no section objects.
   */
  public Object[] getSections()
  {
    return null;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder3 localViewHolder3;
    if (paramView == null)
    {
      localViewHolder3 = new ViewHolder3(this);
      paramView = LayoutInflater.from(this.activity).inflate(R.layout.lv_childitem_friendlist, null);
      localViewHolder3.avatar = ((ImageView)paramView.findViewById(R.id.iv_gerenzhaopian));
      localViewHolder3.nameView = ((TextView)paramView.findViewById(R.id.tv_friendName));
      localViewHolder3.checkBox = ((CheckBox)paramView.findViewById(R.id.cb_selected));
      localViewHolder3.distanceView = ((TextView)paramView.findViewById(R.id.tv_distance));
      localViewHolder3.contentLayout = ((LinearLayout)paramView.findViewById(R.id.ll_content));
      localViewHolder3.nickView = ((TextView)paramView.findViewById(R.id.tv_nick_small));
      localViewHolder3.sortView = ((TextView)paramView.findViewById(R.id.tv_sorttext));
      paramView.setTag(localViewHolder3);
    }
    else
    {
      localViewHolder3 = (ViewHolder3)paramView.getTag();
    }
    // A null or empty getAddress() falls back to the default avatar; otherwise it is the key
    // handed to the image loader.
    if ((((Contact)this.activity.friendList.get(paramInt)).getAddress() != null) && (!((Contact)this.activity.friendList.get(paramInt)).getAddress().equals(""))) {
      this.imageLoader.displayCachedImage(((Contact)this.activity.friendList.get(paramInt)).getAddress(), localViewHolder3.avatar, false);
    } else {
      localViewHolder3.avatar.setImageResource(R.drawable.usertouxiang_img);
    }
    // The tag holds the row's Contact so the click listener can open its detail page.
    localViewHolder3.avatar.setTag(this.activity.friendList.get(paramInt));
    localViewHolder3.avatar.setOnClickListener(this.activity.clickListener);
    // showType 1 is selection mode; the checkbox mirrors Contact.selected.
    if (this.activity.showType == 1)
    {
      localViewHolder3.checkBox.setVisibility(View.VISIBLE);
      localViewHolder3.checkBox.setChecked(((Contact)this.activity.friendList.get(paramInt)).selected);
    }
    else
    {
      localViewHolder3.checkBox.setVisibility(View.GONE);
    }
    // A remark set by the user becomes the main name, with getUrl() shown in brackets; without
    // one, getUrl() is the name.
    String str = this.activity.friendDbHelper.getSetName(((Contact)this.activity.friendList.get(paramInt)).getUserId(), this.activity.app.getUserId());
    if ((!"".equals(str)) && (str != null))
    {
      localViewHolder3.nameView.setText(str);
      localViewHolder3.nickView.setText("(" + ((Contact)this.activity.friendList.get(paramInt)).getUrl() + ")");
    }
    else
    {
      localViewHolder3.nameView.setText(((Contact)this.activity.friendList.get(paramInt)).getUrl());
      localViewHolder3.nickView.setText("");
    }
    localViewHolder3.nameView.setTag(this.activity.friendList.get(paramInt));
    ViewGroup.LayoutParams localLayoutParams = localViewHolder3.avatar.getLayoutParams();
    localLayoutParams.width = this.itemWidth;
    localLayoutParams.height = this.itemHeight;
    localViewHolder3.avatar.setLayoutParams(localLayoutParams);
    // The content block is hidden on every row of this list.
    localViewHolder3.contentLayout.setVisibility(View.GONE);
    // the first item of each letter group shows the letter header
    if (paramInt == getPositionForSection(getSectionForPosition(paramInt)))
    {
      localViewHolder3.sortView.setVisibility(View.VISIBLE);
      localViewHolder3.sortView.setText(((Contact)this.activity.friendList.get(paramInt)).getPhone());
    }
    else
    {
      localViewHolder3.sortView.setVisibility(View.GONE);
    }
    return paramView;
  }
}
