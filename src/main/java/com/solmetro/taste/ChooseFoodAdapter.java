/*
 * Lists the activity's dishes one name per row and highlights a single selected row.
 * setSelectedIndex stores the index and redraws, so getView paints that row teal with white text
 * and every other row white with black text.
 */
package com.solmetro.taste;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetro.classes.NamedItem;

class ChooseFoodAdapter extends BaseAdapter {
  final ChooseFoodActivity activity;
  /**
   * Starts at 0, so the first row is highlighted until another is chosen. An index outside the
   * list highlights no row.
   */
  private int selectedIndex = 0;

  ChooseFoodAdapter(ChooseFoodActivity activity) {
    this.activity = activity;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
    this.notifyDataSetChanged();
  }

  public int getCount() {
    return this.activity.dishes.size();
  }

  public Object getItem(int position) {
    // Returns the position itself, not the dish. The dish travels on the label's tag instead.
    return Integer.valueOf(position);
  }

  public long getItemId(int position) {
    return (long)position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    NamedItem item = (NamedItem) this.activity.dishes.get(position);
    FoodItemHolder holder;
    // A recycled row reuses the holder stored in its tag, so the label is looked up once per
    // inflated row.
    if(convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(this.activity);
      convertView = inflater.inflate(R.layout.lv_item_choosefood, (ViewGroup)null);
      holder = new FoodItemHolder(this);
      holder.label = (TextView)convertView.findViewById(R.id.tv_lvitem_cfbutton);
      convertView.setTag(holder);
    } else {
      holder = (FoodItemHolder)convertView.getTag();
    }

    holder.label.setText(item.getName());
    // The NamedItem is kept on the label so click handlers can read it back.
    holder.label.setTag(item);
    // Recycled rows must reset both colours in each branch.
    if(position == this.selectedIndex) {
      convertView.setBackgroundColor(Color.parseColor("#4db6c6"));
      holder.label.setTextColor(Color.WHITE);
    } else {
      convertView.setBackgroundColor(Color.WHITE);
      holder.label.setTextColor(Color.BLACK);
    }

    return convertView;
  }
}
