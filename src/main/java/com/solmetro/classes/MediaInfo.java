package com.solmetro.classes;

/**
 * The member's taste record sent with the profile summary (the Userlike_* keys): width is
 * Userlike_ID, height Userlike_User_ID, duration/bitrate/frames/channels the LA/XA/SA/TA table
 * ids, codec the food types and mimeType the foods.
 */
public class MediaInfo {
	private int width;
	private int height;
	private int duration;
	private int bitrate;
	private int frames;
	private int channels;
	private String codec;
	private String mimeType;

	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	public int getDuration() {
		return duration;
	}
	public int getBitrate() {
		return bitrate;
	}
	public int getFrames() {
		return frames;
	}
	public int getChannels() {
		return channels;
	}
	public String getCodec() {
		return codec;
	}
	public String getMimeType() {
		return mimeType;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}

	public void setFrames(int frames) {
		this.frames = frames;
	}

	public void setChannels(int channels) {
		this.channels = channels;
	}

	public void setCodec(String codec) {
		this.codec = codec;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
}
