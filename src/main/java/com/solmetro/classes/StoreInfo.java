/*
 * Holds one store's details: id, name, address, phone, city, region, zip code, rank, two tags, and
 * its latitude and longitude. The coordinate setters also copy each value into a private
 * two-element array, latitude at index 0 and longitude at index 1.
 */
package com.solmetro.classes;

public class StoreInfo {
    private int id;
    private String name;
    private String address;
    private String phone;
    private String city;
    private String region;
    /**
     * Coordinates start at 0.0 until their setters run.
     */
    private double longitude;
    private double latitude;
    private String zipCode;
    /**
     * Stored as given, with no ordering applied here.
     */
    private int rank;
    /**
     * The two tags start as "" while the other strings start null.
     */
    private String tagOne = "";
    private String tagTwo = "";

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        this.coordinates[1] = longitude;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        this.coordinates[0] = latitude;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPhone() {
        return phone;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setTagOne(String tagOne) {
        this.tagOne = tagOne;
    }

    public String getRegion() {
        return region;
    }

    public void setTagTwo(String tagTwo) {
        this.tagTwo = tagTwo;
    }

    public String getZipCode() {
        return zipCode;
    }

    public int getRank() {
        return rank;
    }

    public String getTagOne() {
        return tagOne;
    }

    public String getTagTwo() {
        return tagTwo;
    }

    /**
     * Declared last but, like every field initializer, assigned before the constructor returns, so
     * the coordinate setters always find the array.
     */
    private double[] coordinates = new double[2];

}
