package com.solmetro.taste;

/**
 * Callback interface for image download
 */
public interface DownloadListener {

	/**
	 * Called when download is completed
	 * @param filePath saved file's local path
	 */
	public void onDownloaded(String filePath);
}
