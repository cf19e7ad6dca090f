/*
 * Name, value, index and size for one entry, stored through setters without checks; name, value
 * and size can be read back, while index has only a setter.
 */
package com.solmetro.classes;

public class IndexedEntry {
    private String name;
    private String value;
    private int index;
    private int size;

    public int getSize() {
        return size;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
