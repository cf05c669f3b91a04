/*
 * Holds one payment order body string, and a null value reads back as an empty string.
 */
package com.dranerio.cn.bean;

public class payBean {
    private String aliPayOrderBody;

    public String getAliPayOrderBody() {
        return aliPayOrderBody==null?"":aliPayOrderBody;
    }

    public void setAliPayOrderBody(String aliPayOrderBody) {
        this.aliPayOrderBody = aliPayOrderBody;
    }
}
