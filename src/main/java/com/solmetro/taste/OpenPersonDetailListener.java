package com.solmetro.taste;

import android.content.Intent;
import android.view.View;

/**
 * Opens the publisher's profile.
 */
class OpenPersonDetailListener implements View.OnClickListener {
    final MyStrangerPFInfoActivity MyStrangerPFInfoActivity;

    OpenPersonDetailListener(MyStrangerPFInfoActivity myStrangerPFInfoActivity) {
        this.MyStrangerPFInfoActivity = myStrangerPFInfoActivity;
    }

    @Override
    public void onClick(View view) {
        int personId = this.MyStrangerPFInfoActivity.pfInfo.getTotal();
        Intent intent = new Intent(this.MyStrangerPFInfoActivity, PersonDetailInfoActivity.class);
        // The id is passed as an int extra, so the receiver must read "personId" as an int.
        intent.putExtra("personId", personId);
        this.MyStrangerPFInfoActivity.startActivity(intent);
    }
}
