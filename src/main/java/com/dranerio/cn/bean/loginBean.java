/*
 * Read-only userId and token strings with no setters; absent values stay null.
 */
package com.dranerio.cn.bean;

public class loginBean {

    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
