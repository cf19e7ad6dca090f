/*
 * Colours a compound button's text by its checked state, and is re-run on every change: a fixed
 * green when checked, the title_bgColor resource when not.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.widget.CompoundButton;

class CheckedColorListener implements CompoundButton.OnCheckedChangeListener {
  final CreateCommodityActivity activity;

  CheckedColorListener(CreateCommodityActivity activity) {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    int color;
    if(isChecked) {
      color = Color.parseColor("#228b22");
    } else {
      color = this.activity.getResources().getColor(R.color.title_bgColor);
    }

    button.setTextColor(color);
  }
}
