/*
 * Handles taps on the store list. The tapped row's StoreInfo is read from its image view's tag and
 * handed to app.setMapConfig. For showType 1, 2, 4 or 6, a view-or-select dialog appears. Any
 * other showType opens CantingxinxiActivity directly with the showType attached.
 */
package com.solmetro.taste;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class StoreItemClickListener2 implements AdapterView.OnItemClickListener
{
  final StoresListActivity activity;

  StoreItemClickListener2(StoresListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.activity, CantingxinxiActivity.class);
    ImageView imageView = (ImageView)view.findViewById(R.id.iv_cai);
    // A row without that image view gets no response, and nothing is saved or opened.
    if (imageView != null)
    {
      StoreInfo store = (StoreInfo)imageView.getTag();
      this.activity.app.setMapConfig(store);
      // in picking modes, offer to view or select the store
      if ((this.activity.showType == 1) || ((this.activity.showType == 2) || ((this.activity.showType == 4) || (this.activity.showType == 6))))
      {
        // The dialog is built once, cached on the activity, and reused for later taps along with
        // its listener. The isShowing check keeps a second tap from showing it twice.
        if (this.activity.dialog == null)
          this.activity.dialog = new AlertDialog.Builder(this.activity).setItems(new String[] { "查看", "选定" }, new StoreDialogClickListener(this)).create();
        if (!this.activity.dialog.isShowing())
          this.activity.dialog.show();
        return;
      }
      intent.putExtra("showType", this.activity.showType);
      this.activity.startActivity(intent);
    }
  }
}
