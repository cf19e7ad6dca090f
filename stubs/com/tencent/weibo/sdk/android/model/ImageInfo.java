// Stand-in for the Tencent Weibo SDK's ImageInfo: an uploaded picture shown in the share gallery.
package com.tencent.weibo.sdk.android.model;

public class ImageInfo {

	private String imagePath;
	private String imageName;
	private String playPath;

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public void setPlayPath(String playPath) {
		this.playPath = playPath;
	}
}
