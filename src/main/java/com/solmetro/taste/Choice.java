/*
 * Plain holder for one selectable option: an id, a title, a note, and a selected flag that starts
 * false. The no-argument constructor leaves the id at 0 and the title null.
 */
package com.solmetro.taste;

public class Choice {
	private int id;
	private String title;
	private String note;
    private boolean selected = false;

	Choice(){
		
	}
	Choice(int id,String title){
		this.id = id;
		this.title = title;
	}
    public void setId(int id){
    	this.id = id;
    }
    
    public void setTitle(String title){
    	this.title = title;
    }
    public void setSelected(boolean selected){
    	this.selected = selected;
    }
    public int getId(){
    	return id;
    }
    public String getTitle(){
    	return title;
    }
    public void setNote(String note){
    	this.note = note;
    }
    public String getNote(){
    	return note;
    }
    public boolean isSelected(){
    	return selected;
    }
}
