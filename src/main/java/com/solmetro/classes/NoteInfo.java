/*
 * Public-field record of four strings and an int, with remark starting empty and status at 1.
 */
package com.solmetro.classes;

public class NoteInfo {
	public String name;
	public String address;
	public String phone;
	public String remark = "";
	public int status = 1;
}
