package com.solmetro.taste;

import android.content.DialogInterface;

class CaicaiDialogClickListener implements DialogInterface.OnClickListener
{

    final CaicaiwoshishuiActivity activity;

    CaicaiDialogClickListener(CaicaiwoshishuiActivity caicaiwoshishuiactivity)
    {
        super();
        activity = caicaiwoshishuiactivity;
    }

    /**
     * Empty, so the button does nothing beyond what the dialog itself does.
     */
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
   
}
