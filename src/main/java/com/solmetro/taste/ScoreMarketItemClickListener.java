/*
 * Opens the screen for a tapped score market row. The item comes from the tag that
 * ScoreMarketAdapter set on the row's ll_lvitem_scoremarket_menu layout. Kinds 1, 2, 4, 5 and 6
 * each start one activity. Kind 8 first stores a preset FilterOption through app.setPushStore and
 * then starts ExchangeActivity. Any other kind does nothing.
 */
package com.solmetro.taste;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.solmetro.classes.FilterOption;

class ScoreMarketItemClickListener implements AdapterView.OnItemClickListener {
	final ScoreMarketActivity activity;
	ScoreMarketItemClickListener(ScoreMarketActivity activity) {
		
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		LinearLayout layout = (LinearLayout)view.findViewById(R.id.ll_lvitem_scoremarket_menu);
		// A row without this layout is ignored.
		if( layout != null ) {
			
			ScoreMarketItem item = (ScoreMarketItem)layout.getTag();
			switch( item.kind ) {
				case 1:			//购买产品
				{
					Intent intent = new Intent(activity,ProductionListActivity.class);
					activity.startActivity(intent);
					break;
				}
				case 2:			//兑换分钟数
				{
					Intent intent = new Intent(activity,ExchangeCallTimeActivity.class);
					activity.startActivity(intent);
					break;
				}
				case 4:
				{
					Intent intent = new Intent(activity,GetBaseJfFromActivity.class);
					activity.startActivity(intent);
					break;
				}
				case 5:
				{
					Intent intent = new Intent(activity,BuyRecordActivity.class);
					activity.startActivity(intent);
					break;
				}
				case 6:
				{
					Intent intent = new Intent(activity,RechargeActivity.class);
					activity.startActivity(intent);
					break;
				}
				case 8:
				{
					Intent intent = new Intent(activity,ExchangeActivity.class);
					// The option is passed through the app object, not as intent extras. Its value
					// is the fixed string 1500 and its hint is vip.
					FilterOption option = new FilterOption();
					option.subtitle = "积分兑换高级会员";
					option.title = "兑换高级会员";
					option.value = "1500";
					option.hint = "vip";
					option.visible = 1;
					option.selected = 1;
					activity.app.setPushStore(option);
					activity.startActivity(intent);
					break;
				}
			}
		}
	}
}
