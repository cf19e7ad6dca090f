package com.solmetro.taste;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class StoreItemClickListener2 implements AdapterView.OnItemClickListener
{
  final StoresListActivity activity;

  StoreItemClickListener2(StoresListActivity paramStoresListActivity)
  {
    this.activity = paramStoresListActivity;
  }

  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(this.activity, CantingxinxiActivity.class);
    ImageView localImageView = (ImageView)paramView.findViewById(R.id.iv_cai);
    // A row without an iv_cai view does nothing.
    if (localImageView != null)
    {
      StoreInfo localStoreInfo = (StoreInfo)localImageView.getTag();
      // The store is put on the app before either branch, so both the dialog and the details
      // screen see it.
      this.activity.app.setMapConfig(localStoreInfo);
      // in picking modes, offer to view or select the store
      if ((this.activity.showType == 1) || ((this.activity.showType == 2) || ((this.activity.showType == 4) || (this.activity.showType == 6))))
      {
        // The dialog is built once and reused. The isShowing check stops a quick second tap from
        // showing it twice.
        if (this.activity.dialog == null)
          this.activity.dialog = new AlertDialog.Builder(this.activity).setItems(new String[] { "查看", "选定" }, new StoreDialogClickListener(this)).create();
        if (!this.activity.dialog.isShowing())
          this.activity.dialog.show();
        return;
      }
      // In other modes the details screen opens directly, with showType passed along.
      localIntent.putExtra("showType", this.activity.showType);
      this.activity.startActivity(localIntent);
    }
  }
}
