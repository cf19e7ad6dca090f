/*
 * Routes every click on the address screen by view id. Each click switches the shared
 * CreateNewAddressActivity between browsing, delete mode and the add/edit form. The handlers only
 * change activity state (the deleting and saved flags, the action string, the chosen address) and
 * view visibility. The action string set here is what AddressRequestThread later reads to pick its
 * request, so it must be set before that thread starts.
 */
package com.solmetro.taste;

import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.Iterator;

import com.solmetro.classes.QueryOptions;

class AddressClickListener implements View.OnClickListener {
  final CreateNewAddressActivity activity;

  AddressClickListener(CreateNewAddressActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    if(view.getId() == R.id.ib_createAddrfanhui) {
      // The back button first leaves delete mode if it is on. Only a press outside delete mode
      // closes the activity.
      if(this.activity.deleting) {
        this.activity.deleting = false;
        this.activity.titleText.setText("选择地址");
        this.activity.addressAdapter.setEditMode(false);
        this.activity.deleteLayout.setVisibility(View.GONE);
        this.activity.formLayout.setVisibility(View.VISIBLE);
        // Item taps toggle selection only in delete mode, so the item listener is removed when
        // leaving it.
        this.activity.addressList.setOnItemClickListener((AdapterView.OnItemClickListener)null);
        // Clearing every enabled flag drops the delete selection, so delete mode starts again with
        // nothing ticked.
        Iterator iterator = this.activity.addresses.iterator();

        while(iterator.hasNext()) {
          ((QueryOptions)iterator.next()).setEnabled(false);
        }

        this.activity.addressAdapter.notifyDataSetChanged();
      } else {
        this.activity.finish();
      }
    } else if(view.getId() == R.id.ib_addressShanChu) {
      // Entering delete mode hides the form and the new-address panel. It hands item taps to
      // AddressItemClickListener, which flips each address's enabled flag.
      this.activity.deleting = true;
      this.activity.titleText.setText("删除地址");
      this.activity.addressAdapter.setEditMode(true);
      this.activity.deleteLayout.setVisibility(View.VISIBLE);
      this.activity.addressLayout.setVisibility(View.GONE);
      this.activity.formLayout.setVisibility(View.GONE);
      this.activity.addressList.setOnItemClickListener(new AddressItemClickListener(this.activity));
      this.activity.addressAdapter.notifyDataSetChanged();
    } else if(view.getId() == R.id.ll_createNewAddress) {
      this.activity.action = "ActionAddUserAddress";
      // Each tap toggles the new-address form. saved true shows the form, then flips.
      if(this.activity.saved) {
        this.activity.addressLayout.setVisibility(View.VISIBLE);
      } else {
        this.activity.addressLayout.setVisibility(View.GONE);
      }

      this.activity.saved = !this.activity.saved;
      // The form is reset to the current city, an empty detail and an unticked default box.
      this.activity.cityText.setText(this.activity.app.getCurrentCity().getTitle());
      this.activity.detailEdit.setText("");
      this.activity.defaultBox.setChecked(false);
    } else if(view.getId() == R.id.tv_userAddress) {
      // Tapping an address chooses it: it is stored on the app with setReplyInfo and the screen
      // closes.
      this.activity.addressAdapter.setEditMode(false);
      this.activity.app.setReplyInfo((QueryOptions)view.getTag());
      this.activity.finish();
    } else if(view.getId() == R.id.tv_upDateUserAddress) {
      this.activity.action = "ActionUpdateUserAddress";
      this.activity.address = (QueryOptions)view.getTag();
      this.activity.addressLayout.setVisibility(View.VISIBLE);
      // The label is stored as "city-...-detail"
      String[] parts = this.activity.address.getLabel().split("-");
      this.activity.cityText.setText(parts[0]);
      // Index length-1 takes the last part. For example, "A-B-C" gives city A and detail C, and a
      // label with no '-' puts the whole label in both fields.
      this.activity.detailEdit.setText(parts[-1 + parts.length]);
      // A getCount() of 1 marks the default address, here and in AddressRequestThread.
      if(this.activity.address.getCount() == 1) {
        this.activity.defaultBox.setChecked(true);
      } else {
        this.activity.defaultBox.setChecked(false);
      }
    } else if(view.getId() == R.id.tv_addreaaDeleteOk) {
      this.activity.action = "ActionDelUserAddress";
      // Counts the addresses ticked in delete mode. The request thread deletes only those.
      int selectedCount = 0;
      Iterator iterator = this.activity.addresses.iterator();

      while(iterator.hasNext()) {
        if(((QueryOptions)iterator.next()).isEnabled()) {
          ++selectedCount;
        }
      }

      if(selectedCount > 0) {
        // The dialog is kept on the activity so that AddressUpdateHandler can change its message
        // and dismiss it when the thread reports back.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("请稍候");
        this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.activity.progressDialog.setCanceledOnTouchOutside(false);
        this.activity.progressDialog.show();
        (new AddressRequestThread(this.activity)).start();
      } else {
        // With nothing ticked, no request is sent.
        Toast toast = Toast.makeText(this.activity, "未选择", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
      }
    } else if(view.getId() == R.id.tv_saveNewAddr) {
      this.activity.saveAddress();
    }

  }
}
