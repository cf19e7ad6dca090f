/*
 * Opens PersonDetailInfoActivity, with "isFriend" set to true, whenever any friend row is tapped.
 * The group and child positions are not passed on, so every row opens the same screen.
 */
package com.solmetro.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.solmetro.taste.PersonDetailInfoActivity;

/**
 * 朋友列表图标点击监听器
 */
class FriendClickListener implements ExpandableListView.OnChildClickListener {
    final FriendListFragment fragment;

    FriendClickListener(FriendListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        Intent intent = new Intent(fragment.getActivity(), PersonDetailInfoActivity.class);
        intent.putExtra("isFriend", true);
        fragment.getActivity().startActivity(intent);
        // Returning false tells ExpandableListView the click was not handled here.
        return false;
    }
}
