/*
 * Holds an account string and an account name, each with a setter and with a getter that returns
 * an empty string instead of null.
 */
package com.dranerio.cn.bean;

public class alipayBean {

    private String account;
    private String accountName;

    public String getAccount() {
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName == null ? "" : accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
