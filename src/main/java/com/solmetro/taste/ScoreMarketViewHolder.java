/*
 * Holds the three views of one score market row, so ScoreMarketAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.solmetro.taste;

import android.widget.LinearLayout;
import android.widget.TextView;

class ScoreMarketViewHolder {
	final ScoreMarketAdapter adapter;
	ScoreMarketViewHolder(ScoreMarketAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView nameView;
	LinearLayout groupHeader;
	LinearLayout menuLayout;
}
