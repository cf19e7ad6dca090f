package com.solmetro.classes;

/**
 * Unconfirmed friend request (the UserRelUnsure_* keys, and the UUMessage table). position is
 * the message id, width the sending user, height the receiving user, path the remark, flags the
 * read flag, thumbnail the tel, caption the avatar url, count the sex and label the nick.
 */
public class ImageMeta {
	private int position;
	private int width;
	private int height;
	private String path;
	private int flags;
	private String thumbnail;
	private String caption;
	private int count;
	private String label;

	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public int getFlags() {
		return flags;
	}
	public void setFlags(int flags) {
		this.flags = flags;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public String getCaption() {
		return caption;
	}
	public void setCaption(String caption) {
		this.caption = caption;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
}
