/*
 * Caches the child views of one list row so DishListAdapter.getView can fetch them from the row's
 * tag instead of looking each one up on every rebind.
 */
package com.solmetro.classes;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class DishViewHolder
{
	final DishListAdapter adapter;
	
	ImageView thumbnail;
	ImageView tagIcon;
	TextView nameView;
	ImageView freeIcon;
	ImageView discountIcon;
	TextView likesView;
	TextView peopleCountView;
	TextView locationView;
	TextView distanceView;
	CheckBox selectBox;

	DishViewHolder(DishListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
