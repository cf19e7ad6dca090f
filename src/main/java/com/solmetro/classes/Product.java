/*
 * Holds one product's data: text fields such as title, code, image, description, color, size,
 * brand, label and notes, integer amounts such as price, stock, quantity and sales, a location
 * array and several lists. Setters store values without checks, and getters return the stored
 * objects themselves, so a caller that changes a returned list or array changes the product.
 */
package com.solmetro.classes;

import java.util.List;

public class Product {
    /**
     * Text fields start as "" rather than null, so getters return an empty string for anything not
     * set.
     */
    private String title = "";
    private int type = 0;
    private String code = "";
    private String image = "";
    private String description = "";
    /**
     * The list fields start null, unlike the strings, so callers must check before iterating.
     */
    private List items = null;
    private String color = "";
    private String size = "";
    /**
     * Defaults to {0.0, 0.0}; setLocation replaces it with the caller's array, which may have any
     * length.
     */
    private double[] location = { 0.0D, 0.0D };
    private String brand = "";
    private int stock = 0;
    private String label = "";
    private String notes = "";
    private List reviews = null;
    private List extras = null;
    /**
     * Integer fields all start at 0; no method here relates price, discount, quantity or stock to
     * each other.
     */
    private List tags = null;
    private int price = 0;
    private int quantity = 0;
    private int weight = 0;
    private int width = 0;
    private int height = 0;
    private int discount = 0;
    private int sales = 0;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List items) {
        this.items = items;
    }

    /**
     * The array is stored as passed, not copied.
     */
    public void setLocation(double[] location) {
        this.location = location;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setReviews(List reviews) {
        this.reviews = reviews;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setTags(List tags) {
        this.tags = tags;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getImage() {
        return image;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDescription() {
        return description;
    }

    public List getItems() {
        return items;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    /**
     * Returns the same array that was stored, so writes to it change this product.
     */
    public double[] getLocation() {
        return location;
    }

    public String getBrand() {
        return brand;
    }

    public int getStock() {
        return stock;
    }

    public String getLabel() {
        return label;
    }

    public List getReviews() {
        return reviews;
    }

    public String getNotes() {
        return notes;
    }

    public List getTags() {
        return tags;
    }

    public int getDiscount() {
        return discount;
    }

    public int getSales() {
        return sales;
    }
}
