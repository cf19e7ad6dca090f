/*
 * Plain data holder for one entry's type, title, subtitle, count, index, rank, level, depth and
 * score, with no checks on any value. Index, depth and score can be set but have no getter here.
 */
package com.solmetro.taste;

public class CaiInfo {
	private int type;
	private String title;
	private String subtitle;
	private int count;
	private int index;
	private int rank;
	private int level;
	private int depth;
	private int  score;

	/**
	 * Type, count and depth start at zero and the title starts empty; subtitle stays null and
	 * rank, level and score keep the default zero.
	 */
	public CaiInfo(int index) {
		this.setType(0);
		this.setIndex(index);
		this.setCount(0);
		this.setDepth(0);
		this.setTitle("");
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCount() {
		return count;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getRank() {
		return rank;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getLevel() {
		return level;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setLevel(int level) {
		this.level = level;
	}

}
