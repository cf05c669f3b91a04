/*
 * Holds a service fee ratio, a first flag, an amount and a bean count, and only the bean count
 * getter replaces null with an empty string.
 */
package com.dranerio.cn.bean;

public class takeBean {

    private String serviceFeeRatio;
    /**
     * The Boolean and Double here stay null when unset, so unboxing them into boolean or double
     * throws NullPointerException.
     */
    private Boolean first;
    private Double amount;
    private String beans;

    public String getServiceFeeRatio() {
        return serviceFeeRatio;
    }

    public void setServiceFeeRatio(String serviceFeeRatio) {
        this.serviceFeeRatio = serviceFeeRatio;
    }

    public Boolean getFirst() {
        return first;
    }

    public void setFirst(Boolean first) {
        this.first = first;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getBeans() {
        return beans==null?"":beans;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }
}
