package com.solmetro.taste;

import java.io.File;

import com.solmetro.classes.FileUtils;

public class ServerConfig {

	public static String serviceUrl = "aHR0cHM6Ly8xMTcuMjcuMjM0LjI1MC9HZXRMYXlvdXREYXRhLnN2Yw==";

	// 网络电话（回拨）服务的地址
	public static String callServiceUrl = "http://server.example";

	/**
	 * Returns fileName inside FileUtils root + "UU/" + directoryName, creating the directories
	 * if they are missing. The file itself is not created. The root must end with a separator.
	 */
	public static final File getCacheFile(String directoryName, String fileName) {
		String str = new StringBuilder(String.valueOf(FileUtils.getRootPath()))
				.append("UU/").append(directoryName).toString();
		File directory = new File(str);
		if (!directory.exists())
			directory.mkdirs();
		return new File(str, fileName);
	}
}
