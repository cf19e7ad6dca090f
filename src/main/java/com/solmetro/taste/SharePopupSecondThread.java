/*
 * Runs window.shareToQZone on a new thread so that the call does not block the thread that starts
 * it.
 */
package com.solmetro.taste;

class SharePopupSecondThread extends Thread
{

    final SelectSharePopupWindow window;

    SharePopupSecondThread(SelectSharePopupWindow popupWindow)
    {
        super();
        window = popupWindow;
    }

    @Override
    public void run()
    {
        window.shareToQZone();
    }
}
