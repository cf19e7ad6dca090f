/*
 * Caches one contact row's name view and its three number views so ContactAdapter can rebind
 * reused rows.
 */
package com.solmetro.fragment;

import android.widget.TextView;

class ContactViewHolder
{

    final ContactAdapter owner;
    TextView nameView;
    TextView rightNumberView;
    TextView leftNumberView;
    TextView centerNumberView;

    ContactViewHolder(ContactAdapter contactAdapter)
    {
        owner = contactAdapter;
    }
}
