package com.solmetro.taste;

/**
 * Runs shareToQZone off the UI thread.
 */
class SharePopupSecondThread extends Thread
{

    final SelectSharePopupWindow window;

    SharePopupSecondThread(SelectSharePopupWindow selectsharepopupwindow)
    {
        super();
        window = selectsharepopupwindow;
    }

    @Override
    public void run()
    {
        window.shareToQZone();
    }
}
