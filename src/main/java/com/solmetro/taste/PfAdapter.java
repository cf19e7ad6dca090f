/*
 * Binds each ViewState of MyPfActivity's list to a row that shows its description, a
 * prefix-and-suffix line and a label-and-tag line. getView reuses rows through a PfViewHolder3
 * kept in the view's tag. It also stores the ViewState itself as the name view's tag, which
 * PfItemMenuListener reads back to act on that item.
 */
package com.solmetro.taste;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solmetro.classes.ViewState;

import java.util.List;

public class PfAdapter extends BaseAdapter {
	List items;
	
	final MyPfActivity activity;
	
	PfAdapter(MyPfActivity pfActivity, List list) {
		activity = pfActivity;
		items = list;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Returns null, so getItemAtPosition on the list gives null; the handlers take the
		// ViewState from the name view's tag instead.
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return (long)position;
	}
	
	@SuppressLint({"ViewHolder", "InflateParams"})
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PfViewHolder3 holder;
		if(convertView == null) {
			holder = new PfViewHolder3(activity);
			convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_mypf, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_lv_item_cantingming);
			holder.dateView = (TextView)convertView.findViewById(R.id.tv_lv_item_date);
			holder.actionDateView = (TextView)convertView.findViewById(R.id.tv_lv_item_actiondate);
			// The delete button is looked up and cached, but getView sets no text or listener on
			// it.
			holder.deleteButton = (Button)convertView.findViewById(R.id.bt_lv_item_del);
			convertView.setTag(holder);
		}
		else {
			holder = (PfViewHolder3)convertView.getTag();
		}
		
		holder.nameView.setText(((ViewState)items.get(position)).getDesc());
		// String.valueOf writes a null prefix as the text "null" instead of throwing; the label
		// line below works the same way.
		holder.dateView.setText((new StringBuilder(String.valueOf(((ViewState)items.get(position)).getPrefix())))
						.append(" ").append(((ViewState)items.get(position)).getSuffix()).toString());
		// Re-tagged on every bind so a recycled row always carries its current ViewState.
		holder.nameView.setTag(items.get(position));
		holder.actionDateView.setText((new StringBuilder(String.valueOf(((ViewState)items.get(position)).getLabel()))).
				append(" ").append(((ViewState)items.get(position)).getTag()).toString());
		
		return convertView;
	}
}
