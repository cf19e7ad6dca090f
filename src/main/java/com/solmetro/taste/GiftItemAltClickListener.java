/*
 * Toggles the selection of a second-page gift cell, whose tag holds its ChatMessage. It keeps the
 * dialog's selectedGift and selectedView pointing at the single highlighted cell. Any change
 * resets the count to 0, so the points label reads 0.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.view.View;

class GiftItemAltClickListener implements View.OnClickListener {
    final GiftSelectDialog dialog;

    GiftItemAltClickListener(final GiftSelectDialog dialog) {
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
            gift.checked = true;
            dialog.numberView.setText("0");
            dialog.pointsView.setText("总积分 : "
                    + (gift.userId * Integer.valueOf(dialog.numberView.getText().toString())));
            v.setBackgroundColor(Color.parseColor("#e2e2e3"));
            // selectedView is set together with selectedGift, so it is non-null here. The old cell
            // is unmarked and unhighlighted even when it sits on the other page.
            if (null != dialog.selectedGift) {
                dialog.selectedGift.checked = false;
                dialog.selectedView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            dialog.selectedGift = gift;
            dialog.selectedView = v;
        }
    }
}
