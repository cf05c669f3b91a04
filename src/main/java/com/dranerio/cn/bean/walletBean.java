/*
 * Holds a balance and a today figure as strings, and both getters return an empty string instead
 * of null.
 */
package com.dranerio.cn.bean;

public class walletBean {
    private String balance;
    private String today;

    public String getBalance() {
        return balance==null?"":balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getToday() {
        return today==null?"":today;
    }

    public void setToday(String today) {
        this.today = today;
    }
}
