/*
 * Holds the widgets of one call log row, found once at inflation, so CallLogAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.solmetro.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通话记录条目的控件
 */
class CallLogViewHolder
{
    //电话号码
    public TextView numberView;
    //通话的时间
    public TextView timeView;
    //昵称
    public TextView nameView;
    //昵称的第一个字
    public TextView nameFirstView;
    //类型：拨入，拨出，未接
    public ImageView typeIcon;

    final PhoneRecordsFragment owner;

    CallLogViewHolder(PhoneRecordsFragment dialFragment)
    {
        owner = dialFragment;
    }

}
