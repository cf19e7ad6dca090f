/*
 * Caches a menu row's label so ChooseFoodAdapter looks it up once per inflated row.
 */
package com.solmetro.taste;

import android.widget.TextView;

class FoodItemHolder {
  final ChooseFoodAdapter adapter;
  TextView label;

  FoodItemHolder(ChooseFoodAdapter adapter) {
    this.adapter = adapter;
  }
}
