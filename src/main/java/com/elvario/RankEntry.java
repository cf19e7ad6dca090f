/*
 * Holds one row of rank data: an id, name, title, detail, tag and flag, set through the
 * six-argument constructor or the setters.
 */
package com.elvario;

/**
 * 排行表数据
 */
public class RankEntry {

    private int id;
    private String name;
    private String title;
    /**
     * SlotPanel uses detail as the key into GameResources.imageMap to find this entry's picture.
     */
    private String detail;
    private boolean flag;

    /**
     * SlotPanel sends the tag along with event 5.
     */
    private String tag;

    public RankEntry() {
    }

    public RankEntry(int id, String name, String title, String detail, String tag, boolean flag) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.detail = detail;
        // Goes through setTag, which only stores the value.
        setTag(tag);
        this.flag = flag;
    }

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

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getTag() {
        return tag;
    }
}
