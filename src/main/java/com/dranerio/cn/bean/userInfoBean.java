/*
 * Read-only profile fields, all strings, with no setters. balance, level and birthday are kept as
 * text, so callers must parse them before doing arithmetic or date handling; any absent field
 * reads null.
 */
package com.dranerio.cn.bean;

public class userInfoBean {

    private String nickname;
    private String headPortrait;
    private String balance;
    private String level;
    private String personalCode;
    private String gender;
    private String birthday;
    private String userNo;

    public String getNickname() {
        return nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getBalance() {
        return balance;
    }

    public String getLevel() {
        return level;
    }

    public String getPersonalCode() {
        return personalCode;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUserNo() {
        return userNo;
    }
}
