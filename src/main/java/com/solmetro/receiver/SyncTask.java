package com.solmetro.receiver;

/**
 * A screen that loads its data in the background: start2() starts the load, isRunning() tells
 * whether it is under way.
 */
public interface SyncTask {

	boolean isRunning();

	void start2();
}
