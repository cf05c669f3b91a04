/*
 * Read-only level string and memberEndTime long; an absent end time reads 0.
 */
package com.dranerio.cn.bean;

public class userVipBean {

    private String level;
    private long memberEndTime;

    public String getLevel() {
        return level;
    }

    public long getMemberEndTime() {
        return memberEndTime;
    }
}
