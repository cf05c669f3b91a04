/*
 * Wraps one string value whose getter returns an empty string instead of null.
 */
package com.dranerio.cn.bean;

public class ShareBean {
    private String value;

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
