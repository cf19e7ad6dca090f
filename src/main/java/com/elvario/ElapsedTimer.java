/*
 * Acts as a periodic timer: hasElapsed is true once more than the given milliseconds have passed
 * since construction, reset or the last true result, and then it restarts.
 */
package com.elvario;

public class ElapsedTimer {

	private long lastTime;
	
	public ElapsedTimer() {
		lastTime = System.currentTimeMillis();
	}
	
	public void reset() {
		lastTime = System.currentTimeMillis();
	}
	
	public boolean hasElapsed(int milliseconds) {
		boolean elapsed = false;
		long nowTime = System.currentTimeMillis();
		if(nowTime - lastTime > milliseconds) {
			elapsed = true;
			lastTime = System.currentTimeMillis();
		}
		return elapsed;
	}
	
}
