/*
 * Does the network work for the address screen off the UI thread, picking the request by the
 * activity's action string. The request either loads the user's addresses, deletes the ticked
 * ones, or adds or updates one address. The result goes back as a Message to the activity's
 * handler: what 1 means the list was reloaded, and what 0 carries a Boolean success flag in obj.
 */
package com.solmetro.taste;

import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.util.Iterator;

import org.json.JSONObject;

import com.solmetro.classes.QueryOptions;
import com.solmetro.classes.ApiClient;

class AddressRequestThread extends Thread {
  final CreateNewAddressActivity activity;

  public AddressRequestThread(CreateNewAddressActivity activity) {
    this.activity = activity;
  }

  public void run() {
    Message message = this.activity.handler.obtainMessage();
    message.what = 0;
    message.obj = "";
    // success stays false for an unknown action or a failed request, and it is always written into
    // obj at the end.
    boolean success = false;
    if("GetUserAddressByUserid".equals(this.activity.action)) {
      final String response = ApiClient.getRequest(this.activity.action, this.activity.app.getUserId() + "");
      // An empty response leaves what at 0 and success false, so the handler shows its failure
      // toast.
      if(!"".equals(response)) {
        // The list that the adapter shows changes on the UI thread, ahead of the message below.
        this.activity.runOnUiThread(new Runnable() {
          public void run() {
            activity.addresses.clear();
            activity.parseAddresses(response);
          }
        });
        // what 1 tells the handler to redraw the list and dismiss the dialog.
        message.what = 1;
      }
    } else if("ActionDelUserAddress".equals(this.activity.action)) {
      String response = "";
      Iterator iterator = this.activity.addresses.iterator();

      while(iterator.hasNext()) {
        QueryOptions address = (QueryOptions)iterator.next();
        if(address.isEnabled()) {
          // One request is sent per ticked address, keyed by getStatus(). Only the last response
          // is kept, so it alone decides success.
          response = ApiClient.getRequest(this.activity.action, address.getStatus() + "");
        }
      }

      // A response that is not JSON, or that lacks the key, is caught and leaves success false.
      try {
        JSONObject json = new JSONObject(response);
        success = json.getBoolean("ActionDelUserAddressResult");
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if("ActionUpdateUserAddress".equals(this.activity.action) || "ActionAddUserAddress".equals(this.activity.action)) {
      boolean defaultUpdated;
      if(this.activity.address.getCount() == 1) {
        // Clear the default flag on every other address first
        defaultUpdated = true;
        Iterator iterator = this.activity.addresses.iterator();

        // The inner loop skips the address being saved (same getStatus()) and any address whose
        // count is not 1.
        scan:
        while(true) {
          QueryOptions other;
          do {
            if(!iterator.hasNext()) {
              break scan;
            }

            other = (QueryOptions)iterator.next();
          } while(other.getStatus() == this.activity.address.getStatus() || other.getCount() != 1);

          // Each other default is cleared locally and posted. It is set back to 1 if the server
          // does not answer true.
          other.setCount(0);
          String response = ApiClient.postAddress("ActionUpdateUserAddress", other);
          defaultUpdated = Boolean.parseBoolean(response);
          if(!defaultUpdated) {
            other.setCount(1);
          }
        }
      } else {
        defaultUpdated = true;
      }

      // If clearing an old default failed, the address is saved as non-default and the user is
      // told by toast.
      if(!defaultUpdated) {
        this.activity.address.setCount(0);
        this.activity.runOnUiThread(new Runnable() {
          public void run() {
            Toast toast = Toast.makeText(activity, "当前地址设置默认失败！", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
          }
        });
      }

      String response = ApiClient.postAddress(this.activity.action, this.activity.address);
      // parseBoolean gives true only for the text "true", ignoring case, so any other reply counts
      // as failure.
      success = Boolean.parseBoolean(response);
    }

    message.obj = Boolean.valueOf(success);
    this.activity.handler.sendMessage(message);
  }
}
