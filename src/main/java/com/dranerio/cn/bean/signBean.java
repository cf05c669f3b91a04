/*
 * Holds today's sign-in flag and an order number; both are primitives, so an unset bean reads as
 * false and 0.
 */
package com.dranerio.cn.bean;

public class signBean {
    private boolean todaySign;
    private int order;

    public boolean isTodaySign() {
        return todaySign;
    }

    public void setTodaySign(boolean todaySign) {
        this.todaySign = todaySign;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
