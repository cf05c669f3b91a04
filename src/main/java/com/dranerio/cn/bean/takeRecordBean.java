/*
 * Read-only record with account, accountName, beans and realBeans as strings, plus a long
 * createTime and an int status. The amounts stay strings, so any arithmetic needs parsing first,
 * and absent numeric fields read 0.
 */
package com.dranerio.cn.bean;

public class takeRecordBean {

    private String account;
    private String accountName;
    private String beans;
    private String realBeans;
    private long createTime;
    private int status;

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBeans() {
        return beans;
    }

    public String getRealBeans() {
        return realBeans;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
