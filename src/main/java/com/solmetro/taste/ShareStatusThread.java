/*
 * Polls the application every 100 ms on its own thread until no share is pending. It then copies
 * the share result into the window, clears the matching tip flag on success and finishes the
 * window.
 */
package com.solmetro.taste;

class ShareStatusThread extends Thread
{

    final SelectSharePopupWindow window;

    ShareStatusThread(SelectSharePopupWindow window)
    {
        super();
        this.window = window;
    }

    @Override
    public void run()
    {
        try
        {
            // wait until the share has finished
            for(; window.app.isSharePending(); Thread.sleep(100L));
            // A result of 0 counts as success for both tip flags below.
            window.result = window.app.getShareResult();
            if(window.result == 0 && "微信好友".equals(window.shareType))
                window.weixinTipShown = false;
            if(window.result == 0 && "朋友圈".equals(window.shareType))
                window.momentsTipShown = false;
            window.finishWithResult();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
