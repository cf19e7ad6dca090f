/*
 * Handles taps in the filter popup. Gender and category options write to static fields shared on
 * GoodTasteMainActivity and recolor the options. Cancel only closes the popup, while OK closes it
 * and makes the nearby list adapter reapply the filter. Choices reach the list only on OK, but the
 * static fields keep them even after cancel.
 */
package com.solmetro.taste;

import android.view.View;

import com.solmetro.fragment.NearbySeekFragment;

class FilterClickListener implements View.OnClickListener {
    final GoodTasteMainActivity activity;
    FilterClickListener(GoodTasteMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
         switch (v.getId()) {
            // Each gender option stores its code (1, 0 or 2). Each category option stores the
            // categoryNames entry at its index, 0 to 4.
            case R.id.tv_filter_boy:
                GoodTasteMainActivity.selectedGender = 1;
                activity.updateFilterColors();
                break;
            case R.id.tv_filter_girl:
                GoodTasteMainActivity.selectedGender = 0;
                activity.updateFilterColors();
                break;
            case R.id.tv_filter_no:
                GoodTasteMainActivity.selectedGender = 2;
                activity.updateFilterColors();
                break;
            case R.id.tv_filter_yuefan:
                GoodTasteMainActivity.selectedCategory = GoodTasteMainActivity.categoryNames[0];
                activity.updateFilterColors();
                break;
            case R.id.tv_filter_KTV:
                GoodTasteMainActivity.selectedCategory = GoodTasteMainActivity.categoryNames[1];
                activity.updateFilterColors();
                break;
            case R.id.tv_filter_movie:
                GoodTasteMainActivity.selectedCategory = GoodTasteMainActivity.categoryNames[2];
                activity.updateFilterColors();
                break;
            case R.id.tv_filter_sports:
                GoodTasteMainActivity.selectedCategory = GoodTasteMainActivity.categoryNames[3];
                activity.updateFilterColors();
                break;
            case R.id.tv_filter_other:
                GoodTasteMainActivity.selectedCategory = GoodTasteMainActivity.categoryNames[4];
                activity.updateFilterColors();
                break;
            case R.id.tv_filter_No:
                activity.filterPopup.dismiss();
                break;
            case R.id.tv_filter_Ok:
                activity.filterPopup.dismiss();
                // adapter is a static field on NearbySeekFragment, so the list is reached without
                // a fragment reference.
                NearbySeekFragment.adapter.refreshFilter();
                break;
        }
    }
}
