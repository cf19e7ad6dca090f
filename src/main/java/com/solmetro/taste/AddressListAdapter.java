/*
 * Shows the activity's addresses list in the address ListView, drawing each row in one of two
 * modes. In normal mode a row shows an edit link, and clicks on the address or the link go to the
 * activity's click listener. In edit mode a checkbox mirrors each address's enabled flag, and the
 * address text stops taking clicks.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solmetro.classes.QueryOptions;

class AddressListAdapter extends BaseAdapter {
  final CreateNewAddressActivity activity;
  /**
   * False means normal mode. AddressClickListener sets it and then calls notifyDataSetChanged to
   * redraw.
   */
  private boolean editMode = false;

  AddressListAdapter(CreateNewAddressActivity activity) {
    this.activity = activity;
  }

  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
  }

  public int getCount() {
    return this.activity.addresses.size();
  }

  public Object getItem(int position) {
    return this.activity.addresses.get(position);
  }

  public long getItemId(int position) {
    return (long)position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    QueryOptions address = (QueryOptions) this.activity.addresses.get(position);
    AddressViewHolder2 holder;
    // Rows are recycled through the holder kept in the view tag, so findViewById runs once per
    // inflated row.
    if(convertView == null) {
      holder = new AddressViewHolder2(this);
      LayoutInflater inflater = LayoutInflater.from(this.activity);
      convertView = inflater.inflate(R.layout.item_useraddress, (ViewGroup)null);
      holder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_selcetUserAddress);
      holder.addressView = (TextView)convertView.findViewById(R.id.tv_userAddress);
      holder.updateView = (TextView)convertView.findViewById(R.id.tv_upDateUserAddress);
      convertView.setTag(holder);
    } else {
      holder = (AddressViewHolder2)convertView.getTag();
    }

    holder.addressView.setText(address.getLabel());
    // The address object rides on both text views' tags, and click handlers read it back with
    // getTag.
    holder.addressView.setTag(address);
    holder.updateView.setTag(address);
    if(this.editMode) {
      holder.checkBox.setVisibility(View.VISIBLE);
      holder.checkBox.setChecked(address.isEnabled());
      holder.updateView.setVisibility(View.GONE);
      // Making the text unclickable lets a tap reach the row, where the item listener toggles the
      // selection.
      holder.addressView.setOnClickListener((View.OnClickListener) null);
      holder.addressView.setFocusable(false);
      holder.addressView.setClickable(false);
      holder.addressView.setFocusableInTouchMode(false);
    } else {
      // Both branches set every property because a recycled row may still carry the other mode's
      // state.
      holder.checkBox.setVisibility(View.GONE);
      holder.updateView.setVisibility(View.VISIBLE);
      holder.addressView.setOnClickListener(this.activity.clickListener);
      holder.updateView.setOnClickListener(this.activity.clickListener);
      holder.addressView.setFocusable(true);
      holder.addressView.setClickable(true);
      holder.addressView.setFocusableInTouchMode(true);
    }

    return convertView;
  }
}
