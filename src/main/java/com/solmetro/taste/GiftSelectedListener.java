/*
 * Applies a gift choice from the gift selection callback to the stranger invitation screen. It
 * stores the choice on the activity, then shows either a prompt in grey or the gift icon with a
 * highlighted label.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.Toast;

import com.solmetro.classes.ChatMessage;

class GiftSelectedListener implements GiftSelectCallback {

	final StartPleaseFoodStrangerActivity activity;

	GiftSelectedListener(StartPleaseFoodStrangerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGiftSelected(ChatMessage giftItem) {
		activity.giftItem = giftItem;
		// Old icons are cleared before both branches, so the layout never holds more than one gift
		// icon.
		activity.giftLayout.removeAllViews();
		// A null gift means nothing was chosen. The stored gift is cleared and a toast plus the
		// grey prompt are shown.
		if (giftItem == null) {
			Toast.makeText(activity, "还没选择礼物",
					Toast.LENGTH_SHORT).show();
			activity.giftTipView.setText("给TA送个礼物呗!");
			activity.giftTipView.setTextColor(Color
					.parseColor("#76756F"));
		} else {
			ImageView giftImage = new ImageView(activity);
			// giftItem.iconRes is the gift icon set by GiftSelectDialog.
			giftImage.setImageResource(giftItem.iconRes);
			activity.giftTipView.setText("礼物");
			activity.giftTipView.setTextColor(Color
					.parseColor("#FE9900"));
			activity.giftLayout.addView(giftImage);
		}
	}
	
}
