package com.solmetro.taste;

/**
 * District (area) of a city: Area_Id, Area_BeloneCity_ID and Area_Name of GetListAreaByCItyId.
 */
public class AreaInfo {
	private int id;
	private int cityId;
	private String name;

	AreaInfo() {

	}

	AreaInfo(int id, int cityId, String name) {
		this.id = id;
		this.cityId = cityId;
		this.name = name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
