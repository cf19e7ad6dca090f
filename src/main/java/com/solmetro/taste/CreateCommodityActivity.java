/*
 * Edits a list of commodity rows backed by items, which starts with a single "0" entry.
 * refreshItems rebuilds one inflated row per entry and tags each row's delete button with its
 * index. addItem and removeItem only change the list, so refreshItems has to follow them before
 * the screen matches it. One CommodityItemClickListener handles both the add entry and the delete
 * buttons, and one CheckedColorListener serves all four special-message check boxes.
 */
package com.solmetro.taste;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CreateCommodityActivity extends Activity {
	private LinearLayout itemLayout;
	private LinearLayout addItemLayout;
	private CheckBox specialBox1;
	private CheckBox specialBox2;
	private CheckBox specialBox3;
	private CheckBox specialBox4;
	//套餐列表
	private List items;
	// 选择
	private CompoundButton.OnCheckedChangeListener checkedListener = new CheckedColorListener(this);
	private View.OnClickListener clickListener = new CommodityItemClickListener(this);

	private void initViews(){
		itemLayout = (LinearLayout) this.findViewById(R.id.ll_createComm_item);
		addItemLayout = (LinearLayout) this.findViewById(R.id.ll_addCommItem);
		specialBox1 = (CheckBox) this.findViewById(R.id.cb_specialMessage1);
		specialBox2 = (CheckBox) this.findViewById(R.id.cb_specialMessage2);
		specialBox3 = (CheckBox) this.findViewById(R.id.cb_specialMessage3);
		specialBox4 = (CheckBox) this.findViewById(R.id.cb_specialMessage4);
		addItemLayout.setOnClickListener(clickListener);

		specialBox1.setOnCheckedChangeListener(checkedListener);
		specialBox2.setOnCheckedChangeListener(checkedListener);
		specialBox3.setOnCheckedChangeListener(checkedListener);
		specialBox4.setOnCheckedChangeListener(checkedListener);

		refreshItems();
	}

	/**
	 * The int parameter selects List.remove(int), so it removes by index, not by value. Only the
	 * upper bound is checked: position 3 on a 3-entry list does nothing, while a negative position
	 * reaches remove and throws.
	 */
	final void removeItem(int position){
		if(items !=null && items.size() !=0 && items.size()>position)
			items.remove(position);
	}

	final void refreshItems(){
		if (itemLayout != null) {
			itemLayout.removeAllViews();
			LayoutInflater inflater = this.getLayoutInflater();

			for(int i=0; i< items.size(); i++){
				View commodityView = inflater.inflate(R.layout.ll_item_createcomm, null);
				ImageView delButton = (ImageView)commodityView.findViewById(R.id.iv_createComm_delItem);
				// Tags are reassigned on every rebuild, so after a delete they again match list
				// positions. Example: deleting tag 1 from ["0","1","2"] leaves ["0","2"], and the
				// rebuild tags those rows 0 and 1.
				delButton.setTag(i);
				delButton.setOnClickListener(clickListener);
				itemLayout.addView(commodityView);
			}
		}
	}

	/**
	 * Appends the current size as text, so labels can repeat after a delete: ["0","2"] becomes
	 * ["0","2","2"]. The rows never show these values, only their count matters.
	 */
	final void addItem(){
		if(items!=null)
			items.add(items.size()+"");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_create_commodity);
		// Seeded before initViews, because initViews ends in refreshItems, which iterates the
		// list.
		items = new ArrayList();
		items.add("0");
		initViews();
	}
}
