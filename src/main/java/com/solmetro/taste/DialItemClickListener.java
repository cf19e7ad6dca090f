package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;

class DialItemClickListener
    implements AdapterView.OnItemClickListener
{

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Position i indexes activity.filteredContacts, so that must be the list the clicked
        // adapter displays.
        activity.numberInput.setText(((ContactInfo)activity.filteredContacts.get(i)).label);
    }

    final NetPhoneCallActivity activity;

    DialItemClickListener(NetPhoneCallActivity netphonecallactivity)
    {
        activity = netphonecallactivity;
    }
}
