/*
 * Read-only change amount, product text and createTime; both numbers are longs that read 0 when
 * absent.
 */
package com.dranerio.cn.bean;

public class walletRecordBean {

    private long change;
    private String product;
    private long createTime;

    public long getChange() {
        return change;
    }

    public String getProduct() {
        return product;
    }

    public long getCreateTime() {
        return createTime;
    }
}
