package com.solmetro.taste;

import android.view.View;
import android.widget.Toast;

class SharePopupTipClickListener implements View.OnClickListener
{

    final SelectSharePopupWindow window;

    SharePopupTipClickListener(SelectSharePopupWindow popupWindow)
    {
        super();
        window = popupWindow;
    }

    @Override
    public void onClick(View v)
    {
        // A tap on the popup body only shows this hint.
        Toast.makeText(window.getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
    }
}
