/*
 * Keeps the gift dialog's two tab backgrounds in step with the ViewPager's current page.
 */
package com.solmetro.taste;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class GiftPageChangeListener implements OnPageChangeListener {
    final GiftSelectDialog dialog;

    GiftPageChangeListener(final GiftSelectDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * The scroll callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // The pager holds exactly two pages. Index 0 gives tab1 the org drawable and tab2 the gray
        // one; any other index swaps them.
        if (index == 0) {
            dialog.tab1View.setBackground(dialog.context.getResources().getDrawable(
                    R.drawable.roundbackground_org_small));
            dialog.tab2View.setBackground(dialog.context.getResources().getDrawable(
                    R.drawable.roundbackground_gray_small));
        } else {
            dialog.tab1View.setBackground(dialog.context.getResources().getDrawable(
                    R.drawable.roundbackground_gray_small));
            dialog.tab2View.setBackground(dialog.context.getResources().getDrawable(
                    R.drawable.roundbackground_org_small));
        }
    }
}
