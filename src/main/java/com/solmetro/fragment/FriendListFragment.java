/*
 * Shows a fixed, two-level friend list in an ExpandableListView. Its data comes from the two
 * package-private arrays below, which FriendListAdapter reads directly. FriendClickListener
 * handles taps on child rows.
 */
package com.solmetro.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.solmetro.taste.R;

/**
 * 朋友列表Fragment，数据采用静态的二维数组方式填充(groups[]/friends[][])
 */
public class FriendListFragment extends Fragment {
    private View rootView;
    private ExpandableListView friendListView; //朋友列表
    /**
     * Index i here labels row i of friends. That gives 3 groups with 6, 6 and 5 names.
     */
    String[] groups = new String[]{"魏","蜀","吴"}; //用户分组
    String[][] friends = new String[][]{ //用户信息
            {"夏侯惇", "甄姬","许褚","郭嘉","司马懿","杨修"},
            {"马超","张飞","刘备","诸葛亮","黄月英","赵云"},
            {"吕蒙","陆逊","孙权","周瑜","孙尚香"}
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_friendlist, null);
        friendListView = (ExpandableListView) rootView.findViewById(R.id.elv_friendList);
        friendListView.setAdapter(new FriendListAdapter(this));
        friendListView.setOnChildClickListener(new FriendClickListener(this));
        return rootView;
    }

}
