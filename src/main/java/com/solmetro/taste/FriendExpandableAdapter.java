package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

/**
 * Groups come from activity.surnames and children from activity.names; names[i] must exist for
 * every surname index i.
 */
class FriendExpandableAdapter
  extends BaseExpandableListAdapter
{
  final FriendListActivity activity;
  private int arrowRes = R.drawable.right;
  
  FriendExpandableAdapter(FriendListActivity paramFriendListActivity)
  {
    this.activity = paramFriendListActivity;
  }
  
  public Object getChild(int paramInt1, int paramInt2)
  {
    return this.activity.names[paramInt1][paramInt2];
  }
  
  public long getChildId(int paramInt1, int paramInt2)
  {
    return paramInt2;
  }
  
  public View getChildView(int paramInt1, int paramInt2, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    // A new row is inflated on every call and the recycled view is ignored.
    View localView = LayoutInflater.from(this.activity).inflate(R.layout.lv_childitem_friendlist, null);
    ((TextView)localView.findViewById(R.id.tv_friendName)).setText(this.activity.names[paramInt1][paramInt2]);
    return localView;
  }
  
  public int getChildrenCount(int paramInt)
  {
    return this.activity.names[paramInt].length;
  }
  
  public Object getGroup(int paramInt)
  {
    return this.activity.surnames[paramInt];
  }
  
  public int getGroupCount()
  {
    return this.activity.surnames.length;
  }
  
  public long getGroupId(int paramInt)
  {
    return paramInt;
  }
  
  public View getGroupView(int paramInt, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    TextView localTextView = new TextView(this.activity);
    localTextView.setText(getGroup(paramInt).toString());
    // Padding values are raw pixels, not dp.
    localTextView.setPadding(60, 10, 10, 10);
    localTextView.setTextSize(20.0F);
    return localTextView;
  }
  
  /**
   * Ids are positions, so they stay stable only while both arrays are unchanged.
   */
  public boolean hasStableIds()
  {
    return true;
  }
  
  public boolean isChildSelectable(int paramInt1, int paramInt2)
  {
    return true;
  }
}
