package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class CallLogToggleListener
    implements View.OnClickListener
{

    public void onClick(View view)
    {
        // Only the log button opens DianhuabenActivity. Any other view hides the call log and
        // shows the keypad, reversing bt_Down; 8 is View.GONE and 0 is View.VISIBLE.
        if(R.id.tv_dianhuajiluyinchang == view.getId())
        {
            Intent intent = new Intent(activity, DianhuabenActivity.class);
            activity.startActivity(intent);
            return;
        } else
        {
            activity.findViewById(R.id.ll_dianhuajiluhaoma).setVisibility(8);
            activity.callLogList.setVisibility(8);
            activity.callKeyLayout.setVisibility(0);
            return;
        }
    }

    final NetPhoneCallActivity activity;

    CallLogToggleListener(NetPhoneCallActivity netphonecallactivity)
    {
        activity = netphonecallactivity;
    }
}
