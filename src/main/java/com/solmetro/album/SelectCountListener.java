package com.solmetro.album;

/**
 * Told the number of photos selected in PhotoGridAdapter after every change.
 */
public interface SelectCountListener {
	void onCountChanged(int count);
}
