/*
 * Clears the dial input on a long press. It returns true in both branches, which consumes the
 * press, and it skips setText when the input is already empty, so the text watchers do not run.
 */
package com.solmetro.taste;

import android.view.View;

class ClearInputListener
    implements View.OnLongClickListener
{

    public boolean onLongClick(View view)
    {
        if(activity.numberInput.getText().toString().equals(""))
        {
            return true;
        } else
        {
            activity.numberInput.setText("");
            return true;
        }
    }

    final NetPhoneCallActivity activity;

    ClearInputListener(NetPhoneCallActivity callActivity)
    {
        activity = callActivity;
    }
}
