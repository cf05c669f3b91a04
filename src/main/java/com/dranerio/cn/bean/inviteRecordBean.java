/*
 * Read-only nickname, headPortrait and createTime; createTime is a primitive long, so an absent
 * value reads 0.
 */
package com.dranerio.cn.bean;

public class inviteRecordBean {

    private String nickname;
    private String headPortrait;
    private long createTime;

    public String getNickname() {
        return nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public long getCreateTime() {
        return createTime;
    }
}
