package com.solmetro.taste;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the child views of one apply row for ApplyListAdapter, kept in the row's tag.
 */
class ViewHolder5
{
    final ApplyListAdapter adapter;
    ImageView avatar;
    ImageView giftIcon;
    ImageView sexIcon;
    ImageView friendIcon;
    ImageView overdueIcon;
    ImageView svipIcon;
    LinearLayout sexBackground;
    TextView nameText;
    TextView ageText;
    TextView payText;
    TextView peopleVisitText;
    TextView peopleNumText;
    TextView storeNameText;
    TextView addressText;
    TextView distanceText;
    TextView actionTimeText;
    TextView sexNeedText;
    TextView giftText;
    TextView unreadText;
    TextView stateView;
    TextView stateText;

    ViewHolder5(ApplyListAdapter applyListAdapter)
    {
        adapter = applyListAdapter;
    }
}
