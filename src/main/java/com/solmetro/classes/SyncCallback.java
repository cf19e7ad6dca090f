/*
 * Result callbacks that FriendSyncTask calls on the UI thread after its request.
 */
package com.solmetro.classes;

public interface SyncCallback {

	void onSuccess();
	void onFailure();
}
