/*
 * Handles taps on call-record rows by redialing the tapped record's number. The record comes from
 * the name view's tag, which CallRecordAdapter2 sets. It becomes the app's call contact and dial
 * number, and then the call starts through one of two screens.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.kicall.DialselectActivity;
import com.solmetro.kicall.OutgoingCallActivity;

class CallRecordClickListener
    implements AdapterView.OnItemClickListener
{

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        PfMessage tag = (PfMessage)((TextView)view.findViewById(R.id.tv_dianhuaxingming)).getTag();
        // Numbers under 9 characters are ignored, the same floor that DialpadClickListener
        // applies.
        if(tag.getNickname().length() >= 9)
        {
            ContactInfo contact = new ContactInfo();
            contact.contactId = "0";
            contact.name = tag.getContent();
            activity.app.setCallContact(contact);
            activity.app.setDialNumber(tag.getNickname());
            if(activity.app.getUserId() == -1)
                ChatUtil.showLoginRequiredToast(activity);
            else
            if(org.obvelia.sipua.ui.x.c(0))
            {
                String s = tag.getNickname();
                // Passes the parent activity here, where DialpadClickListener passes its own
                // activity.
                DialselectActivity.startLogin(activity.getParent(), s, 1);
            } else
            {
                Intent intent = new Intent(activity, OutgoingCallActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    final NetPhoneCallActivity activity;

    CallRecordClickListener(NetPhoneCallActivity callActivity)
    {
        activity = callActivity;
    }
}
