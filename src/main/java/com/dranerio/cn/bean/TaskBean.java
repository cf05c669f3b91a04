/*
 * Mutable holder for one task's listing data: text fields, counters and flags, each read and
 * written through its own getter and setter with no checks. Boxed fields (id, pddType,
 * selfDefaultType, otherIsTop) stay null until set, while primitive ones start at 0 or false. No
 * getter here replaces null with an empty string, so callers must handle null String fields.
 */
package com.dranerio.cn.bean;

public class TaskBean {

    /**
     * Backs two accessor pairs, isTop/setTop and isIsTop/setIsTop, so a write through either pair
     * is read back through both, and JavaBeans introspection sees the same value under the
     * property names top and isTop.
     */
    private boolean isTop;

    private int singleGoldBean;



    private String taskHeadline;
    private int totalTaskNum;
    private String taskType;
    private Integer id;
    private Integer pddType;
    private String headPortrait;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    private String taskName;
    private Integer selfDefaultType;

    public Integer getSelfDefaultType() {
        return selfDefaultType;
    }

    public void setSelfDefaultType(Integer selfDefaultType) {
        this.selfDefaultType = selfDefaultType;
    }
    private Boolean otherIsTop;

    public Boolean getOtherIsTop() {
        return otherIsTop;
    }

    public void setOtherIsTop(Boolean otherIsTop) {
        this.otherIsTop = otherIsTop;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Held independently of totalTaskNum, and the class keeps no relation between the two. For a
     * total of 10 and a progress of 3, any remaining count of 7 must be worked out by the caller.
     */
    private int currentTaskProgress;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public Integer getPddType() {
        return pddType;
    }

    public void setPddType(Integer pddType) {
        this.pddType = pddType;
    }

    public int getCurrentTaskProgress() {
        return currentTaskProgress;
    }

    public void setCurrentTaskProgress(int currentTaskProgress) {
        this.currentTaskProgress = currentTaskProgress;
    }

    public int getTotalTaskNum() {
        return totalTaskNum;
    }

    public void setTotalTaskNum(int totalTaskNum) {
        this.totalTaskNum = totalTaskNum;
    }

    public boolean isIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public int getSingleGoldBean() {
        return singleGoldBean;
    }

    public void setSingleGoldBean(int singleGoldBean) {
        this.singleGoldBean = singleGoldBean;
    }

    public String getTaskHeadline() {
        return taskHeadline;
    }

    public void setTaskHeadline(String taskHeadline) {
        this.taskHeadline = taskHeadline;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
