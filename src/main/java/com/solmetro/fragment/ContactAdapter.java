/*
 * Lists the owner's searchResults as ContactInfo rows. The list is read live on every call, so the
 * rows follow whatever the fragment last stored there. Each row is inflated once, its four text
 * views are cached in a ContactViewHolder kept in the view tag, and they are rebound on reuse.
 * ContactItemClickListener indexes the same list by position.
 */
package com.solmetro.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.taste.ContactInfo;
import com.solmetro.taste.R;

class ContactAdapter extends BaseAdapter
{
    final PhoneRecordsFragment owner;

    ContactAdapter(PhoneRecordsFragment dialFragment)
    {
        super();
        owner = dialFragment;
    }

    @Override
    public int getCount()
    {
        return owner.searchResults.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the ContactInfo at that position; the position must be below getCount.
        return owner.searchResults.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        ContactViewHolder holder = null;
        ContactInfo info = (ContactInfo) owner.searchResults.get(position);
        if (view == null)
        {
            holder = new ContactViewHolder(this);
            view = LayoutInflater.from(owner.getActivity()).inflate(R.layout.lv_callkey_lianxiren, null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_callKey_LXRName);
            holder.leftNumberView = (TextView) view.findViewById(R.id.tv_PNumber_left);
            holder.centerNumberView = (TextView) view.findViewById(R.id.tv_PNumber_center);
            holder.rightNumberView = (TextView) view.findViewById(R.id.tv_PNumber_right);
            view.setTag(holder);
        } else
        {
            holder = (ContactViewHolder) view.getTag();
        }
        holder.nameView.setText(info.name);
        // The three number slots are filled from getEmail, getAddress and getCompany, in left,
        // center, right order.
        holder.leftNumberView.setText(info.getEmail());
        holder.centerNumberView.setText(info.getAddress());
        holder.rightNumberView.setText(info.getCompany());
        return view;
    }
}
