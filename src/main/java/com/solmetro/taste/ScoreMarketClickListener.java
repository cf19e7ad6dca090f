/*
 * Click handler for the score market screen. Only the return button is handled, and it finishes
 * the activity; any other id is ignored.
 */
package com.solmetro.taste;

import android.view.View;

class ScoreMarketClickListener implements View.OnClickListener
{
	final ScoreMarketActivity activity;
	ScoreMarketClickListener(ScoreMarketActivity activity){
		
		this.activity = activity;
	}
	
	public void onClick(View v) {

		switch( v.getId() ) {
		case R.id.ib_scoremarket_fanhui:					//返回
			activity.finish();
			break;
		}
	}

}
