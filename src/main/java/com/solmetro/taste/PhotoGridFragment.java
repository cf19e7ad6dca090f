/*
 * Shows a grid of photo cells. When its view is created, it fills its items list with ten empty
 * maps and attaches a PhotoGridAdapter that reads that list back through the fragment.
 */
package com.solmetro.taste;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoGridFragment extends Fragment{
	private GridView photoGrid;
	List items;
	private BaseAdapter adapter;
	
	private void loadItems(){
		this.items = new ArrayList();
		for(int i=0;i<10;i++)
			items.add(new HashMap());
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.gerenxinxi_xiangce_fragment, null);
		this.photoGrid=(GridView) view.findViewById(R.id.photoGrid);
		// The items must exist before the adapter is set, because the adapter's getCount and
		// getItem read fragment.items directly.
		loadItems();
		adapter=new PhotoGridAdapter(this);
		photoGrid.setAdapter(adapter);
		return view;
	}
}
