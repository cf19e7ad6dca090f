/*
 * Turns LoadRecordThread results into the remaining-time label on the handler's thread. Code 1
 * first copies the fetched user info into the app and saves it, then formats the result string.
 * Code 2 shows a slow-network toast, and code 3 shows the zero-minute label.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class RemainingTimeHandler extends Handler
{

    public void handleMessage(Message message)
    {
        if(message.what == 1)
        {
            GerenzhongxinActivity.fillAppFromUser(activity.app, activity.app.getUserInfo());
            activity.app.saveUserPrefs();
            String result = (String)message.obj;
            String text;
            // The checks run in order. "Exception" matches at any index, including the start, so
            // such a result never reaches the balance branch.
            if(result.equals("false"))
            {
                text = "0\u5206\u949f";
            } else
            if(result.indexOf("Exception") >= 0)
                text = "\u83B7\u53D6\u4E2D";
            else
            if("\u5168\u5E74\u514D\u8D39".equals(result))
            {
                // This special result shows whole days from now until the profile period's end,
                // read as yyyy-MM-dd; if that date fails to parse, the label is left unchanged.
                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
                Date endDate;
                try
                {
                    endDate = simpledateformat.parse(activity.app.getUserInfo().getProfile().getPeriod());
                }
                catch(ParseException e)
                {
                    e.printStackTrace();
                    return;
                }
                text = (new StringBuilder()).append(activity.app.daysBetween(date, endDate)).append("\u5929").toString();
            } else
            {
                // Any other result is taken as a minute count, stored as the holding time and
                // saved before it is displayed.
                activity.app.setHoldingTime(result);
                activity.app.saveUserPrefs();
                text = (new StringBuilder()).append(result).append("\u5206\u949F").toString();
            }
            activity.leftTimeText.setText(text);
        } else
        if(message.what == 2)
        {
            ChatUtil.showSlowNetworkToast(activity);
        } else
        if(message.what == 3)
            activity.leftTimeText.setText("0\u5206\u949F");
    }

    final NetPhoneCallActivity activity;

    RemainingTimeHandler(NetPhoneCallActivity callActivity)
    {
        activity = callActivity;
    }
}
