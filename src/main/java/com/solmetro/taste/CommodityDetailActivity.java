/*
 * Fills a detail screen's two containers, an item list and a reply list, with three inflated rows
 * each. The rows come straight from their layouts with no data bound; each fill first removes the
 * container's existing views, so repeated fills do not stack up rows.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

public class CommodityDetailActivity extends Activity {
	private LinearLayout itemLayout;
	private LinearLayout replyLayout;
	
	private void initViews(){
		itemLayout = (LinearLayout) this.findViewById(R.id.ll_commodityItem);
		replyLayout = (LinearLayout) this.findViewById(R.id.ll_commodity_reply);
		fillItems();
		fillReplies();
	}
	
	private void fillItems(){
		if (itemLayout != null) {
			itemLayout.removeAllViews();
		}
		LayoutInflater inflater = this.getLayoutInflater();
		View agencyView = null;
		for (int i = 0; i< 3; i++) {
			// Inflating with a null parent drops the layout_* attributes of the row's root
			// element, so the LinearLayout gives the row default layout params in addView.
			agencyView = inflater.inflate(R.layout.ll_item_commodity, null);
			itemLayout.addView(agencyView);
		}
	}
	
	private void fillReplies(){
		if (replyLayout != null) {
			replyLayout.removeAllViews();
		}
		LayoutInflater inflater = this.getLayoutInflater();
		View agencyView = null;
		for (int i = 0; i< 3; i++) {
			agencyView = inflater.inflate(R.layout.ll_item_commodity_reply, null);
			replyLayout.addView(agencyView);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_commodity_detail);
		initViews();
	}

}
