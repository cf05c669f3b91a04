/*
 * Read-only openid and access_token strings with no setters, both null until filled.
 */
package com.dranerio.cn.bean;

public class weCodeBean {

    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
