/*
 * Holds two counts, one for unaudited and one for unsubmitted items; both are primitive ints, so
 * missing values read as 0 rather than null.
 */
package com.dranerio.cn.bean;

public class unSubBean {
    private int unauditNum;
    private int unsubmitNum;

    public int getUnauditNum() {
        return unauditNum;
    }

    public void setUnauditNum(int unauditNum) {
        this.unauditNum = unauditNum;
    }

    public int getUnsubmitNum() {
        return unsubmitNum;
    }

    public void setUnsubmitNum(int unsubmitNum) {
        this.unsubmitNum = unsubmitNum;
    }
}
