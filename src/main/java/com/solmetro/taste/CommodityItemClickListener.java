/*
 * Adds or removes item rows on the commodity form. The delete icon's tag holds the index of the
 * row to remove, the add row appends one, and both then refresh the item views.
 */
package com.solmetro.taste;

import android.view.View;

class CommodityItemClickListener implements View.OnClickListener {
  final CreateCommodityActivity activity;

  CommodityItemClickListener(CreateCommodityActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    switch(view.getId()) {
      case R.id.iv_createComm_delItem:
        int index = ((Integer)view.getTag()).intValue();
        this.activity.removeItem(index);
        this.activity.refreshItems();
        break;
      case R.id.ll_addCommItem:
        this.activity.addItem();
        this.activity.refreshItems();
    }

  }
}
