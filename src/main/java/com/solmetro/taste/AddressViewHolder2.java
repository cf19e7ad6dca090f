/*
 * Caches one address row's checkbox, address text and edit link, so AddressListAdapter looks them
 * up once per inflated row.
 */
package com.solmetro.taste;

import android.widget.CheckBox;
import android.widget.TextView;

class AddressViewHolder2 {
  final AddressListAdapter adapter;
  CheckBox checkBox;
  TextView addressView;
  TextView updateView;

  AddressViewHolder2(AddressListAdapter adapter) {
    this.adapter = adapter;
  }
}
