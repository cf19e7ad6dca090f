/*
 * Callback that receives one String result through onResult.
 */
package com.solmetro.taste;

interface ResultCallback2{
	void onResult(String result);
}
