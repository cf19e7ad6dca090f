/*
 * Binds ScoreMarketItem entries to lv_item_scoremarket rows, reusing rows through a
 * ScoreMarketViewHolder kept in each row's tag. Each row shows its title. Its group header is
 * visible only when its group differs from the previous item's, so the list must be ordered by
 * group for headers to mark where each group starts. The item is also stored in the menu layout's
 * tag, where ScoreMarketItemClickListener reads it.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class ScoreMarketAdapter extends BaseAdapter {
	final ScoreMarketActivity activity;
	List items;
	
	ScoreMarketAdapter(ScoreMarketActivity activity,List items){
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreMarketViewHolder holder = null;
		ScoreMarketItem item = (ScoreMarketItem)items.get(position);
		
		if (convertView == null) {
			holder = new ScoreMarketViewHolder(this);
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.lv_item_scoremarket, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_lvitem_scoremarket_menuname);
			holder.groupHeader = (LinearLayout) convertView
					.findViewById(R.id.ll_lvitem_scoremarket);
			holder.menuLayout = (LinearLayout)convertView.findViewById(R.id.ll_lvitem_scoremarket_menu);
			convertView.setTag(holder);

		} else {
			holder = (ScoreMarketViewHolder) convertView.getTag();
		}
		holder.nameView.setText(item.title);
		
		//组掩饰层调节
		if( position == 0 ) {
			holder.groupHeader.setVisibility(View.GONE);
		}else{
			// Example: for groups 1, 1, 2, position 0 never shows a header, position 1 hides it,
			// and position 2 shows it. Each branch sets visibility, because a recycled row keeps
			// its old state.
			ScoreMarketItem previous = (ScoreMarketItem)items.get(position-1);
			if( item.group != previous.group ) {
				holder.groupHeader.setVisibility(View.VISIBLE);
			}else{
				holder.groupHeader.setVisibility(View.GONE);
			}
		}
		
		//变化标签
		holder.menuLayout.setTag(item);
		return convertView;
	}
}
