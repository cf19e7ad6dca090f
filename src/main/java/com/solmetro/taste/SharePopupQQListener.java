/*
 * Callback attached to a QQ share from SelectSharePopupWindow. Two of its overrides only show
 * toasts; the third parses the returned JSON and finishes the window.
 */
package com.solmetro.taste;

import org.json.JSONObject;

class SharePopupQQListener
    implements com.tencent.tauth.b
{

    final SelectSharePopupWindow window;

    SharePopupQQListener(SelectSharePopupWindow shareWindow)
    {
        super();
        window = shareWindow;
    }

    @Override
    public void a()
    {
        ToastHelper.showToast(window, "onCancel: ");
    }

    @Override
    public void a(Object obj)
    {
        // Reads the ret code into window.result, and a zero result clears the tip flag that
        // matches shareType. A parse error is only printed, and finishWithResult still runs with
        // whatever value result holds.
        try
        {
            JSONObject jsonobject = new JSONObject(obj.toString());
            window.result = jsonobject.getInt("ret");
            if(window.result == 0 && "QQ好友".equals(window.shareType))
                window.qqFriendTipShown = false;
            if(window.result == 0 && "QQ空间".equals(window.shareType))
                window.qqZoneTipShown = false;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        window.finishWithResult();
    }

    @Override
    public void a(com.tencent.tauth.d error)
    {
        ToastHelper.showLogToast(window, (new StringBuilder("onError: ")).append(error.b).toString(), "e");
    }
}
