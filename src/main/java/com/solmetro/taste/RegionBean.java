/*
 * Holds a city's id and name as a plain mutable pair with a getter and setter for each.
 */
package com.solmetro.taste;

public class RegionBean {
	private int cityId;// 城市id
	private String cityName;// 城市名字

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityName() {
		return cityName;
	}
}
