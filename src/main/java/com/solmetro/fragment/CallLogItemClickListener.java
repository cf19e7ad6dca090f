/*
 * Turns a tap on a call log row into a call. The PfMessage comes from the name view's tag that
 * CallLogAdapter sets, and its number is checked. It is then stored in the app as the dial number,
 * together with a contact built from the record's name. Finally DialselectActivity or
 * OutgoingCallActivity is started, depending on x.c(0).
 */
package com.solmetro.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.ToastUtil;
import com.solmetro.kicall.DialselectActivity;
import com.solmetro.kicall.OutgoingCallActivity;
import com.solmetro.taste.ChatUtil;
import com.solmetro.taste.ContactInfo;
import com.solmetro.taste.PfMessage;
import com.solmetro.taste.R;

class CallLogItemClickListener implements AdapterView.OnItemClickListener
{
    final PhoneRecordsFragment owner;

    CallLogItemClickListener(PhoneRecordsFragment dialFragment)
    {
        owner = dialFragment;
    }

    /**
     * 通话记录列表中条目被点击
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        TextView nameView = (TextView) view.findViewById(R.id.tv_dianhuaxingming);
        // Relies on CallLogAdapter having tagged this view with the row's PfMessage.
        PfMessage message = (PfMessage) nameView.getTag();
        // Numbers shorter than nine characters are ignored with no feedback.
        if (message.getNickname().length() >= 9)
        {
            // A number whose first six characters are 517517 is refused with a toast.
            if (message.getNickname().length() > 6 && message.getNickname().substring(0, 6).contains("517517"))
            {
                ToastUtil.showToast(owner.getActivity(), "号码不支持");
            } else
            {
                ContactInfo contact = new ContactInfo();
                // The contact carries only the record's name and a fixed id of "0".
                contact.contactId = "0";
                contact.name = message.getContent();
                owner.app.setCallContact(contact);
                owner.app.setDialNumber(message.getNickname());
                // Contact and number are stored before the login check, so they stay set even when
                // the user id is -1.
                if (owner.app.getUserId() == -1)
                {
                    ChatUtil.showLoginRequiredToast(owner.getActivity());
                } else
                {
                    if (org.obvelia.sipua.ui.x.c(0))
                    {
                        String phoneNumber = message.getNickname();
                        // Here the hosting activity's parent is passed, while the dial button
                        // passes the fragment's own activity.
                        DialselectActivity.startLogin(owner.getActivity().getParent(), phoneNumber, 1);
                    } else
                    {
                        Intent intent = new Intent(owner.getActivity(), OutgoingCallActivity.class);
                        owner.startActivity(intent);
                    }
                }
            }
        }
    }
}
