/*
 * Plain public-field pair of an int id and a String label.
 */
package com.solmetro.classes;

public class IdLabel {
	public int id;
    public String label;
}
