package com.solmetro.taste;

import java.io.File;

import com.solmetro.classes.FileUtils;

public class ServerConfig {

	public static String serviceUrl = "aHR0cHM6Ly8xMTcuMjcuMjM0LjI1MC9HZXRMYXlvdXREYXRhLnN2Yw==";

	// 网络电话（回拨）服务的地址
	public static String callServiceUrl = "http://server.example";

	/**
	 * Returns paramString2 inside FileUtils root + "UU/" + paramString1, creating the directories
	 * if they are missing. The file itself is not created. The root must end with a separator.
	 */
	public static final File getCacheFile(String paramString1, String paramString2) {
		String str = new StringBuilder(String.valueOf(FileUtils.getRootPath()))
				.append("UU/").append(paramString1).toString();
		File localFile1 = new File(str);
		if (!localFile1.exists())
			localFile1.mkdirs();
		File localFile2 = new File(str, paramString2);
		return localFile2;
	}
}
