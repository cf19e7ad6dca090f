/*
 * Callback that receives a true or false outcome, as VerifyThread reports it.
 */
package com.solmetro.classes;

public interface ResultCallback {
	public void onResult(boolean result);
}
