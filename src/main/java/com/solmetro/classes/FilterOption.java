/*
 * Plain public-field option record whose visible field starts at 1, selected at 0, and tag at
 * null.
 */
package com.solmetro.classes;

public class FilterOption {
	public String title;
    public String subtitle;
    public String value;
    public String hint;
    public int visible = 1;
    public int selected = 0;
    public Object tag = null;	
}
