/*
 * Holds a title, subtitle, summary and index for one header; setters store the values, and only
 * the title can be read back here.
 */
package com.solmetro.classes;

public class HeaderItem {
    private String title;
    private String summary;
    private String subtitle;
    private int index;

    public String getTitle() {
        return title;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
