/*
 * Holds a user's profile: title, nickname, avatar, mobile and email strings, three integers for
 * points, amount and level, and an attached UserInfo account. Each field other than the account
 * has a plain getter and setter.
 */
package com.solmetro.classes;

import com.solmetro.taste.UserInfo;

public class UserProfile2 {
    /**
     * Created with the profile and never reassigned, so getAccount always returns this same
     * non-null object, and callers change the account through it.
     */
    private UserInfo account = new UserInfo();
    private String title;
    private String nickname;
    private String avatar;
    private String mobile;
    private String email;
    /**
     * The integers start at 0 and the strings at null.
     */
    private int points;
    private int amount;
    private int level;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getLevel() {
        return level;
    }

    public UserInfo getAccount() {
        return account;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
