package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class CallLogToggleListener
    implements View.OnClickListener
{

    public void onClick(View view)
    {
        // Only the log button opens DianhuabenActivity. Any other view hides the call log and
        // shows the keypad, reversing bt_Down.
        if(R.id.tv_dianhuajiluyinchang == view.getId())
        {
            Intent intent = new Intent(activity, DianhuabenActivity.class);
            activity.startActivity(intent);
            return;
        } else
        {
            activity.findViewById(R.id.ll_dianhuajiluhaoma).setVisibility(View.GONE);
            activity.callLogList.setVisibility(View.GONE);
            activity.callKeyLayout.setVisibility(View.VISIBLE);
            return;
        }
    }

    final NetPhoneCallActivity activity;

    CallLogToggleListener(NetPhoneCallActivity callActivity)
    {
        activity = callActivity;
    }
}
