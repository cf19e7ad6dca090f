/*
 * Reacts to clicks on the call log switch views. The tv_dianhuajiluyinchang view opens
 * DianhuabenActivity. Any other view this listener is set on hides the call log header and list
 * and shows the keypad, the reverse of bt_Down in DialpadClickListener.
 */
package com.solmetro.fragment;

import android.content.Intent;
import android.view.View;

import com.solmetro.taste.DianhuabenActivity;
import com.solmetro.taste.R;

class HistoryClickListener implements View.OnClickListener
{
    final PhoneRecordsFragment owner;

    HistoryClickListener(PhoneRecordsFragment dialFragment)
    {
        owner = dialFragment;
    }

    /**
     * 通话记录选择按钮点击（通话记录、动态键盘），设置控件的可见变化，切换至对应的状态
     */
    @Override
    public void onClick(View view)
    {
        if(R.id.tv_dianhuajiluyinchang == view.getId())
        {
            Intent intent = new Intent(owner.getActivity(), DianhuabenActivity.class);
            owner.startActivity(intent);
        }else
        {
            //通话记录按钮和通话记录列表隐藏
            owner.rootView.findViewById(R.id.ll_dianhuajiluhaoma).setVisibility(View.GONE);
            owner.callLogList.setVisibility(View.GONE);
            //动态键盘可见
            owner.callKeyLayout.setVisibility(View.VISIBLE);
        }

    }
}
