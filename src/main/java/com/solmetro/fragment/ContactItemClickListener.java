/*
 * Copies the tapped search result's label into the number input; the position indexes
 * owner.searchResults, the same list that ContactAdapter displays.
 */
package com.solmetro.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.solmetro.taste.ContactInfo;

class ContactItemClickListener implements AdapterView.OnItemClickListener
{
    final PhoneRecordsFragment owner;

    ContactItemClickListener(PhoneRecordsFragment dialFragment)
    {
        owner = dialFragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        //设置电话号码的同时更新部分联系人列表 filterContacts
        owner.numberInput.setText(((ContactInfo) owner.searchResults.get(position)).label);
    }
}
