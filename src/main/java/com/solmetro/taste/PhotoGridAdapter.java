/*
 * Adapts the owning PhotoGridFragment's items list to a grid. It reads that list on every call, so
 * the count and the items always match whatever list the fragment holds at that moment.
 */
package com.solmetro.taste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class PhotoGridAdapter extends BaseAdapter {

	final PhotoGridFragment fragment;
	
	PhotoGridAdapter(PhotoGridFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates the item layout only when no recycled view is offered; a recycled view is
		// returned as it is, and nothing from the item is bound to it.
		if(convertView==null){
			convertView=LayoutInflater.from(fragment.getActivity()).inflate(R.layout.gerenxiangce_item, null);
		}
		return convertView;
	}

}
