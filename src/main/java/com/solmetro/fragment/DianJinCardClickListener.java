/*
 * Handles the minus and plus buttons of a card panel: it changes the card's factor, then redraws
 * the panel and the activity-wide total.
 */
package com.solmetro.fragment;

import android.view.View;

import com.solmetro.taste.DianJinCard_NewActivity;
import com.solmetro.taste.R;

class DianJinCardClickListener implements View.OnClickListener {

	final DianjinCardFragment cardPanel;

	DianJinCardClickListener(DianjinCardFragment cardPanel) {
		this.cardPanel = cardPanel;
	}

	@Override
	public void onClick(View view) {

		if (view.getId() == R.id.iv_dianJinCard_jian) {

			// The factor never drops below zero: 1 becomes 0, and a click at 0 leaves it at 0.
			if (cardPanel.card.getFactor() > 0)
				cardPanel.card.setFactor(cardPanel.card.getFactor() - 1);
		} else if (view.getId() == R.id.iv_dianJinCard_zeng) {

			cardPanel.card.setFactor(cardPanel.card.getFactor() + 1);
		}

		// Runs for any clicked view, even one that matched neither button.
		cardPanel.updateViews();
		DianJinCard_NewActivity.updateTotal();
	}
}
