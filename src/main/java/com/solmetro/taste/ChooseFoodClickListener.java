/*
 * Handles the order screen's next and back buttons. Next opens Yixuan unless the tip text still
 * reads the no-dishes message, in which case that message is shown as a toast instead. Back closes
 * the activity.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ChooseFoodClickListener implements View.OnClickListener {
  final ChooseFoodActivity activity;

  ChooseFoodClickListener(ChooseFoodActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    switch(view.getId()) {
      case R.id.ib_diancaixiayibu:
        if(this.activity.tipText.getText().toString().equals("你还没有点菜")) {
          Toast.makeText(this.activity, "你还没有点菜", 1000).show();
        } else {
          Intent intent = new Intent(this.activity, Yixuan.class);
          this.activity.startActivity(intent);
        }
        break;
      case R.id.iv_fanhui:
        this.activity.finish();
    }

  }
}
