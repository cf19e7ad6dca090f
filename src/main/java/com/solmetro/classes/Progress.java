/*
 * Holds a level that starts at 1, plus a count and a state that start at 0; their setters store
 * values without checks.
 */
package com.solmetro.classes;

public class Progress {
	private int level = 1;
	private int count;
	private int step;
	private int phase;
	private int state;

	public Progress() {
		this.level = 1;
		this.count = 0;
		this.step = 0;
		this.phase = 0;
		this.state = 0;
	}
	
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getCount() {
		return this.count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getState() {
		return this.state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
