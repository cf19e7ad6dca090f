/*
 * Plain holder for one customer record: text fields such as code, name, contact details and
 * remarks, three counters, a list of items, a CaiInfo and an enabled flag. Fields change only
 * through their setters, which store the value without checks or conversion.
 */
package com.solmetro.classes;

import com.solmetro.taste.CaiInfo;

import java.util.List;

public class Customer {
    /**
     * Text fields start null, so getters return null for anything not yet set.
     */
    private String code;
    private String name;
    private String phone;
    private String mobile;
    private String fax;
    private String email;
    private String website;
    private String address;
    private String remark;
    private String note;
    private String tag;
    /**
     * total, count and rank start at 0, so an unset customer reads as zero rather than failing.
     */
    private int total = 0;
    private int count = 0;
    private int rank = 0;
    /**
     * Stays null until setItems is called; getItems returns the stored list itself, so a caller's
     * changes to it show up here.
     */
    private List items = null;
    /**
     * Null until setInfo; getInfo returns the same object that was stored.
     */
    private CaiInfo info;
    /**
     * Has no initializer and so also starts at 0.
     */
    private int level;
    /**
     * A new customer is disabled until setEnabled(true) is called.
     */
    private boolean enabled = false;

    public String getName() {
        return name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setInfo(CaiInfo info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getCode() {
        return code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAddress() {
        return address;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getLevel() {
        return level;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List getItems() {
        return items;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public CaiInfo getInfo() {
        return info;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPhone() {
        return phone;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getEmail() {
        return email;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getWebsite() {
        return website;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public int getCount() {
        return count;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNote() {
        return note;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTag() {
        return tag;
    }

    public int getTotal() {
        return total;
    }

    public String getMobile() {
        return mobile;
    }

    public int getRank() {
        return rank;
    }

    public String getRemark() {
        return remark;
    }
}
