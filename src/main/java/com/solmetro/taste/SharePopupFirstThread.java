/*
 * Runs window.shareToQQ on a new thread so that the call does not block the thread that starts it.
 */
package com.solmetro.taste;

class SharePopupFirstThread extends Thread
{

    final SelectSharePopupWindow window;

    SharePopupFirstThread(SelectSharePopupWindow window)
    {
        super();
        this.window = window;
    }

    @Override
    public void run()
    {
        window.shareToQQ();
    }
}
