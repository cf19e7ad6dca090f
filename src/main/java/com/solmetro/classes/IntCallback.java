/*
 * Callback through which other code hands over a single int result.
 */
package com.solmetro.classes;

public interface IntCallback {
	public void onValue(int value);
}
