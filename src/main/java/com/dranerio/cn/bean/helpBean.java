/*
 * Read-only title and content pair with no setters; unset fields stay null.
 */
package com.dranerio.cn.bean;

public class helpBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
