/*
 * Holds amount figures kept as strings plus an enough flag, and balance, amount and beans read
 * back as empty strings when null.
 */
package com.dranerio.cn.bean;

public class vipInfoBean {
    private String serviceAmount;
    private String balance;
    private String amount;
    private String beans;
    private Boolean enough;

    /**
     * Unlike the other strings here, this returns null when unset, so callers must check it before
     * parsing.
     */
    public String getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public String getBalance() {
        return balance==null?"":balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAmount() {
        return amount==null?"":amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBeans() {
        return beans==null?"":beans;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }

    /**
     * Boxed Boolean, so unboxing it in an if throws NullPointerException when unset.
     */
    public Boolean getEnough() {
        return enough;
    }

    public void setEnough(Boolean enough) {
        this.enough = enough;
    }
}
