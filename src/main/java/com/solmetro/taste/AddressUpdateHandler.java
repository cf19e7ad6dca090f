/*
 * Handles AddressRequestThread results on the UI thread. A successful change saves the list to the
 * app and starts a reload with action GetUserAddressByUserid, keeping the progress dialog up with
 * a new message. The reload's what 1 message then redraws the list and dismisses the dialog. A
 * failure shows a toast and closes the dialog.
 */
package com.solmetro.taste;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

class AddressUpdateHandler extends Handler {
  final CreateNewAddressActivity activity;

  AddressUpdateHandler(CreateNewAddressActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message message) {
    super.handleMessage(message);
    if(message.what == 1) {
      this.activity.addressAdapter.notifyDataSetChanged();
      this.activity.progressDialog.setMessage("刷新成功");
      this.activity.progressDialog.dismiss();
    } else {
      boolean success = ((Boolean)message.obj).booleanValue();
      if(success) {
        this.activity.app.setAddressList(this.activity.addresses);
        // The action must change before the thread starts, because the thread picks its request
        // from it.
        this.activity.action = "GetUserAddressByUserid";
        (new AddressRequestThread(this.activity)).start();
        this.activity.progressDialog.setMessage("修改成功，正在刷新！");
        this.activity.addressLayout.setVisibility(View.GONE);
      } else {
        Toast toast = Toast.makeText(this.activity, "修改不成功", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        this.activity.progressDialog.dismiss();
      }
    }

  }
}
