/*
 * Callback that PagerContainer invokes with the index of each newly selected page.
 */
package com.solmetro.fragment;

public interface PageSelectListener {

	void onPageChosen(int index);
}
