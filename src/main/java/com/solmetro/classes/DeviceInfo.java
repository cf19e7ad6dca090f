package com.solmetro.classes;

/**
 * Device data sent once after the first install (ApiClient.insertFirstInstallData).
 */
public class DeviceInfo {
	public String extraInfo;
	public String imei;
	public String channel;
	public String networkType;
	public String sourceCode;
	public String operatorName;
	public String manufacturer;
	public String versionCode;
}
