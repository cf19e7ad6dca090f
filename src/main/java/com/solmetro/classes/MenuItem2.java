/*
 * Holds one menu entry: an id, name, icon, URL, label and four integers for count, total, sort and
 * level. Each field has a plain getter and setter that store and return the value unchanged.
 */
package com.solmetro.classes;

public class MenuItem2 {
    /**
     * Integer fields start at 0 and text fields at null until their setters run.
     */
    private int id;
    private String name;
    private String icon;
    private String url;
    private String label;
    private int count;
    private int total;
    /**
     * sort and level are stored as given; nothing here orders or nests entries by them.
     */
    private int sort;
    private int level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTotal() {
        return total;
    }

    public int getSort() {
        return sort;
    }

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }
}
