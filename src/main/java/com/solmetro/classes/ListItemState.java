package com.solmetro.classes;

/**
 * One row of the buy-record list: either a buy record (order) or a points record (comment), with
 * the row's index, its date text as title, a subtitle and the selection flag of the delete mode.
 */
public class ListItemState {
	private FriendInfo comment;
	private OrderDetail order;
	private int index;
	private String title;
	private String subtitle;
	private boolean selected = false;

	public ListItemState(FriendInfo comment) {
		this.comment = comment;
	}

	public ListItemState(OrderDetail order) {
		this.order = order;
	}

	public FriendInfo getComment() {
		return comment;
	}
	public OrderDetail getOrder() {
		return order;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
