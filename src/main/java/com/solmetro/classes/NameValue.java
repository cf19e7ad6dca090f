/*
 * Name, value, index and size for one entry; all four have setters, while only name and value can
 * be read back.
 */
package com.solmetro.classes;

public class NameValue {
    private String name;
    private String value;
    private int index;
    private int size;

    public String getName() {
        return name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
