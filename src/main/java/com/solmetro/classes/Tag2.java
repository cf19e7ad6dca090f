package com.solmetro.classes;

/**
 * Member level: UserLevel_Id as index and UserLevel_name as label.
 */
public class Tag2 {
	private int index;
	private String label;

	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
}
