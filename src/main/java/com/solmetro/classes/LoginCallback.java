/*
 * Listener that LoginTask calls once a login has succeeded.
 */
package com.solmetro.classes;

public interface LoginCallback {
	public void onSuccess();
}
