/*
 * Holds two string values, each with a getter and a setter; both getters turn a null field into an
 * empty string, so neither getter returns null.
 */
package com.dranerio.cn.bean;

public class ApplyBean {
    private String taskTakeId;
    private String childTaskStatus;

    public String getTaskTakeId() {
        return taskTakeId == null ? "" : taskTakeId;
    }

    public void setTaskTakeId(String taskTakeId) {
        this.taskTakeId = taskTakeId;
    }

    public String getChildTaskStatus() {
        return childTaskStatus == null ? "" : childTaskStatus;
    }

    public void setChildTaskStatus(String childTaskStatus) {
        this.childTaskStatus = childTaskStatus;
    }

}
