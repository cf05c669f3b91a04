/*
 * A task's name and type with setters, plus a status flag that has no setter and reads false
 * unless filled some other way.
 */
package com.dranerio.cn.bean;

public class TaskNameBean {

    private String taskName;
    private String taskType;
    private boolean status;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public boolean isStatus() {
        return status;
    }
}
