/*
 * Callback contract that receives one string result through onReceive.
 */
package com.solmetro.classes;

public interface StringCallback {
	void onReceive(String result);
}
