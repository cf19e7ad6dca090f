/*
 * Presents two parallel arrays on the activity to an ExpandableListView. Each entry of surnames
 * becomes a group, and names[group] gives that group's child strings, so names needs at least as
 * many rows as surnames. Group and child ids are simply their positions and are reported as
 * stable.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

class FriendExpandableAdapter
  extends BaseExpandableListAdapter
{
  final FriendListActivity activity;
  private int arrowRes = R.drawable.right;
  
  FriendExpandableAdapter(FriendListActivity activity)
  {
    this.activity = activity;
  }
  
  public Object getChild(int groupPosition, int childPosition)
  {
    return this.activity.names[groupPosition][childPosition];
  }
  
  public long getChildId(int groupPosition, int childPosition)
  {
    return childPosition;
  }
  
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
  {
    // A new row is inflated on every call, and convertView is not reused; the child's text is the
    // matching entry of names.
    View view = LayoutInflater.from(this.activity).inflate(R.layout.lv_childitem_friendlist, null);
    ((TextView)view.findViewById(R.id.tv_friendName)).setText(this.activity.names[groupPosition][childPosition]);
    return view;
  }
  
  public int getChildrenCount(int groupPosition)
  {
    // The child count is the length of that group's row in names, so a missing row would throw.
    return this.activity.names[groupPosition].length;
  }
  
  public Object getGroup(int groupPosition)
  {
    return this.activity.surnames[groupPosition];
  }
  
  public int getGroupCount()
  {
    return this.activity.surnames.length;
  }
  
  public long getGroupId(int groupPosition)
  {
    return groupPosition;
  }
  
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
  {
    // Group headers are plain TextViews built in code, with 20 sp text and 60 px of left padding.
    TextView textView = new TextView(this.activity);
    textView.setText(getGroup(groupPosition).toString());
    textView.setPadding(60, 10, 10, 10);
    textView.setTextSize(20.0F);
    return textView;
  }
  
  public boolean hasStableIds()
  {
    return true;
  }
  
  public boolean isChildSelectable(int groupPosition, int childPosition)
  {
    return true;
  }
}
