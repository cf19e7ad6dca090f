/*
 * Toggles the delete-mode selection of a tapped address row. It reads the QueryOptions from the
 * tag that AddressListAdapter puts on the row's address text, flips its enabled flag and redraws
 * the list so the checkbox follows.
 */
package com.solmetro.taste;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solmetro.classes.QueryOptions;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
  final CreateNewAddressActivity activity;

  AddressItemClickListener(CreateNewAddressActivity activity) {
    this.activity = activity;
  }

  public void onItemClick(AdapterView parent, View view, int position, long id) {
    QueryOptions address = (QueryOptions)((TextView)view.findViewById(R.id.tv_userAddress)).getTag();
    if(address.isEnabled()) {
      address.setEnabled(false);
    } else {
      address.setEnabled(true);
    }

    this.activity.addressAdapter.notifyDataSetChanged();
  }
}
