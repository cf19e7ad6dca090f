/*
 * Click handler that opens the detail screen for the person tied to the current item, passing the
 * item's total field as the personId extra.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

class OpenPersonDetailListener implements View.OnClickListener {
    final MyStrangerPFInfoActivity activity;

    OpenPersonDetailListener(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.activity = myStrangerPFInfoActivity;
    }

    @Override
    public void onClick(View view) {
        int personId = this.activity.pfInfo.getTotal();
        Intent intent = new Intent(this.activity, PersonDetailInfoActivity.class);
        intent.putExtra("personId", personId);
        this.activity.startActivity(intent);
    }
}
