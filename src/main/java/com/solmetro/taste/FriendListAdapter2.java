/*
 * Backs the friend ListView with the activity's friendList, which must already be sorted so that
 * contacts sharing an initial sit together. Each row shows the avatar, the remark name from
 * friendDbHelper or else getUrl(), an optional selection checkbox, and a letter header on the
 * first row of each initial. Sections are the character codes of the uppercased first character of
 * getPhone(). getPositionForSection and getSectionForPosition together decide where headers
 * appear. Rows reuse their views through a ViewHolder3 stored as the view's tag.
 */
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
  
  public FriendListAdapter2(FriendListActivity activity)
  {
    this.activity = activity;
    this.density = activity.getResources().getDisplayMetrics().density;
    // Converts 50 dp to pixels with rounding: density 2.0 gives 50*2.0+0.5 = 100.5, truncated to
    // 100 px, and density 1.5 gives 75.5, so 75 px.
    this.itemWidth = ((int)(50.0F * this.density + 0.5F));
    this.itemHeight = ((int)(50.0F * this.density + 0.5F));
    this.imageLoader = new ImageLoader(activity);
  }
  
  public int getCount()
  {
    return this.activity.friendList.size();
  }
  
  public Object getItem(int position)
  {
    return this.activity.friendList.get(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public int getPositionForSection(int section)
  {
    // Scans in order for the first contact whose initial code equals section; for example, 65
    // finds the first contact whose getPhone() starts with "a" or "A". Returns -1 when nothing
    // matches. Each getPhone() must be non-empty, or charAt(0) throws.
    for (int i = 0; i < getCount(); i++) {
      if (((Contact)this.activity.friendList.get(i)).getPhone().toUpperCase().charAt(0) == section) {
        return i;
      }
    }
    return -1;
  }
  
  public int getSectionForPosition(int position)
  {
    // Uses the first character code of the uppercased getPhone(), matching getPositionForSection.
    return ((Contact)this.activity.friendList.get(position)).getPhone().toUpperCase().charAt(0);
  }
  
  public Object[] getSections()
  {
    // No section labels are offered; only the position and section lookups are provided.
    return null;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder3 holder;
    if (convertView == null)
    {
      // A new row inflates the layout and looks up its child views once, then keeps them in the
      // holder set as the view's tag.
      holder = new ViewHolder3(this);
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.lv_childitem_friendlist, null);
      holder.avatar = ((ImageView)convertView.findViewById(R.id.iv_gerenzhaopian));
      holder.nameView = ((TextView)convertView.findViewById(R.id.tv_friendName));
      holder.checkBox = ((CheckBox)convertView.findViewById(R.id.cb_selected));
      holder.distanceView = ((TextView)convertView.findViewById(R.id.tv_distance));
      holder.contentLayout = ((LinearLayout)convertView.findViewById(R.id.ll_content));
      holder.nickView = ((TextView)convertView.findViewById(R.id.tv_nick_small));
      holder.sortView = ((TextView)convertView.findViewById(R.id.tv_sorttext));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder3)convertView.getTag();
    }
    // A null or empty address falls back to the default avatar; otherwise the address is loaded
    // through the image loader's cache.
    if ((((Contact)this.activity.friendList.get(position)).getAddress() != null) && (!((Contact)this.activity.friendList.get(position)).getAddress().equals(""))) {
      this.imageLoader.displayCachedImage(((Contact)this.activity.friendList.get(position)).getAddress(), holder.avatar, false);
    } else {
      holder.avatar.setImageResource(R.drawable.usertouxiang_img);
    }
    // Storing the contact in the tag lets the activity's clickListener find which friend's avatar
    // was tapped.
    holder.avatar.setTag(this.activity.friendList.get(position));
    holder.avatar.setOnClickListener(this.activity.clickListener);
    // Recycled rows can arrive in either state, so both branches set the checkbox visibility; in
    // selection mode the box mirrors the contact's selected flag.
    if (this.activity.showType == 1)
    {
      holder.checkBox.setVisibility(View.VISIBLE);
      holder.checkBox.setChecked(((Contact)this.activity.friendList.get(position)).selected);
    }
    else
    {
      holder.checkBox.setVisibility(View.GONE);
    }
    String str = this.activity.friendDbHelper.getSetName(((Contact)this.activity.friendList.get(position)).getUserId(), this.activity.app.getUserId());
    // A stored remark name takes the main line, with getUrl() shown in parentheses. Otherwise
    // getUrl() is the name and the small line is cleared, so a recycled row keeps no old text.
    if ((!"".equals(str)) && (str != null))
    {
      holder.nameView.setText(str);
      holder.nickView.setText("(" + ((Contact)this.activity.friendList.get(position)).getUrl() + ")");
    }
    else
    {
      holder.nameView.setText(((Contact)this.activity.friendList.get(position)).getUrl());
      holder.nickView.setText("");
    }
    holder.nameView.setTag(this.activity.friendList.get(position));
    // The avatar is forced to the precomputed square size on every bind.
    ViewGroup.LayoutParams layoutParams = holder.avatar.getLayoutParams();
    layoutParams.width = this.itemWidth;
    layoutParams.height = this.itemHeight;
    holder.avatar.setLayoutParams(layoutParams);
    holder.contentLayout.setVisibility(View.GONE);
    // the first item of each letter group shows the letter header
    if (position == getPositionForSection(getSectionForPosition(position)))
    {
      // For example, with initials A, A, B, rows 0 and 2 get headers, because
      // getPositionForSection returns 0 for 65 and 2 for 66. The header text is the contact's
      // getPhone() value.
      holder.sortView.setVisibility(View.VISIBLE);
      holder.sortView.setText(((Contact)this.activity.friendList.get(position)).getPhone());
    }
    else
    {
      holder.sortView.setVisibility(View.GONE);
    }
    return convertView;
  }
}
