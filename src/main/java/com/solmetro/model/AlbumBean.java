package com.solmetro.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of pictures on the device: its name, and the paths of its pictures (imageList, an
 * ArrayList of String so it can travel in an Intent) newest first.
 */
public class AlbumBean {

	public String bucketName;
	public List<String> imageList = new ArrayList<String>();
}
