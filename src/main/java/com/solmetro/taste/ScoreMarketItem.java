/*
 * One score market menu entry: the title it shows, the group used for headers, and the kind that
 * picks the screen to open.
 */
package com.solmetro.taste;

class ScoreMarketItem {
	final ScoreMarketActivity activity;
	ScoreMarketItem(ScoreMarketActivity activity){
		
		this.activity = activity;
	}
	
	String title;
	int group;
	int kind;
}
