/*
 * Dialog button listener holding a CaicaiwoshishuiActivity; its onClick takes no action for any
 * button.
 */
package com.solmetro.taste;

import android.content.DialogInterface;

class CaicaiDialogClickListener implements DialogInterface.OnClickListener
{

    final CaicaiwoshishuiActivity activity;

    CaicaiDialogClickListener(CaicaiwoshishuiActivity caicaiActivity)
    {
        super();
        activity = caicaiActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
   
}
