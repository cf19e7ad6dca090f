/*
 * Toggles the selection of a first-page gift cell, whose tag holds its ChatMessage. It shares
 * selectedGift and selectedView with the second-page listener, so at most one gift across both
 * pages is highlighted. Each toggle resets the count to 0.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.view.View;

class GiftItemClickListener implements View.OnClickListener {
    final GiftSelectDialog dialog;

    GiftItemClickListener(final GiftSelectDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        com.solmetro.classes.ChatMessage gift = (com.solmetro.classes.ChatMessage) v.getTag();
        if (gift.checked) {
            dialog.numberView.setText("0");
            v.setBackgroundColor(Color.parseColor("#ffffff"));
            gift.checked = false;
            dialog.selectedGift = null;
            dialog.selectedView = null;
            dialog.pointsView.setText("总积分 : 0");
        } else {
            dialog.numberView.setText("0");
            gift.checked = true;
            dialog.pointsView.setText("总积分 : "
                    + (gift.userId * Integer.valueOf(dialog.numberView.getText().toString())));
            v.setBackgroundColor(Color.parseColor("#e2e2e3"));
            // selectedView is never null when selectedGift is set, so the previous cell can be
            // reset without another check.
            if (null != dialog.selectedGift) {
                dialog.selectedGift.checked = false;
                dialog.selectedView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            dialog.selectedGift = gift;
            dialog.selectedView = v;
        }
    }
}
