package com.solmetro.taste;

import android.widget.ImageView;

/**
 * Updates page indicators on page change.
 */
class RecommendPageListener implements com.solmetro.fragment.PageSelectListener {

	/** The hosting activity. */
	final RecommendActivity activity;

	/**
	 * Creates the listener bound to the host activity.
	 *
	 * @param activity the hosting activity
	 */
	RecommendPageListener(RecommendActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onPageChosen(int index) {
		((ImageView) activity.indicatorViews.get(index)).setImageDrawable(activity.getResources()
				.getDrawable(R.drawable.share_22));
		((ImageView) activity.indicatorViews.get(activity.currentPage)).setImageDrawable(activity
				.getResources().getDrawable(R.drawable.share_23));
		// The new indicator is highlighted and the old one reset first; currentPage is updated
		// last so the old index is still known.
		activity.currentPage = index;
	}
}
