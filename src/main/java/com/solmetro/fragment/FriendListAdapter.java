/*
 * Feeds FriendListFragment's static arrays to an ExpandableListView. groups[i] is the header of
 * group i, and friends[i] holds that group's children. Both arrays must have the same outer
 * length, and each index must stay inside the array it reads. Child and group ids are just their
 * positions, which is why hasStableIds can say true.
 */
package com.solmetro.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solmetro.taste.R;

/**
 * 朋友列表适配器
 */
class FriendListAdapter extends BaseExpandableListAdapter{
    final FriendListFragment fragment;

    FriendListAdapter(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    private int arrowIcon = R.drawable.right;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are plain name Strings. For example, friends[1][2] is "刘备".
        return fragment.friends[groupPosition][childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused. Each redraw
        // therefore costs a full inflate.
        convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.lv_childitem_friendlist, null);
        TextView friendName = (TextView)convertView.findViewById(R.id.tv_friendName);
        friendName.setText(fragment.friends[groupPosition][childPosition]);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the row's length, for example 5 for group 2 and 6 for groups 0 and
        // 1.
        return fragment.friends[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return fragment.groups[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return fragment.groups.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Headers are plain TextViews built in code, with no layout file. isExpanded does not
        // change their look.
        TextView textView = new TextView(fragment.getActivity());
        textView.setText(getGroup(groupPosition).toString());
        textView.setPadding(60, 10, 10, 10);
        textView.setTextSize(20.0f);
        return textView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
