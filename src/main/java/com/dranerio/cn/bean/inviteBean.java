/*
 * Read-only id and goldBean strings; both stay null when absent.
 */
package com.dranerio.cn.bean;

public class inviteBean {

    private String id;
    private String goldBean;

    public String getId() {
        return id;
    }

    public String getGoldBean() {
        return goldBean;
    }
}
