/*
 * Holds whether creation is allowed plus a message code; if never set, these read as false and 0,
 * the same as a refusal with code 0.
 */
package com.dranerio.cn.bean;

public class taskPomissonBean {

    private boolean canCreate;
    private int msgCode;

    public boolean isCanCreate() {
        return canCreate;
    }

    public void setCanCreate(boolean canCreate) {
        this.canCreate = canCreate;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }
}
