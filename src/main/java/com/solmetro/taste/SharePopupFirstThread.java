package com.solmetro.taste;

/**
 * Runs shareToQQ off the UI thread.
 */
class SharePopupFirstThread extends Thread
{

    final SelectSharePopupWindow window;

    SharePopupFirstThread(SelectSharePopupWindow selectsharepopupwindow)
    {
        super();
        window = selectsharepopupwindow;
    }

    @Override
    public void run()
    {
        window.shareToQQ();
    }
}
