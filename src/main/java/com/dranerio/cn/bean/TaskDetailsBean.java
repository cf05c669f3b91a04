/*
 * Mutable holder for the detailed view of one task: identity and owner fields, counters, image
 * URLs with their remarks, an example-image list and several status strings. Every field has a
 * plain getter and setter with no validation. Only getProgressStatus and getTaskType turn null
 * into an empty string, so code reading the other String or boxed fields must handle null.
 */
package com.dranerio.cn.bean;

import java.util.List;

public class TaskDetailsBean {

    /**
     * This id is a Long, whereas TaskBean uses Integer, so a value copied between the two needs
     * conversion, and a Long outside the int range will not fit.
     */
    private Long id;
    private String taskName;
    private String headPortrait;
    private String userName;
    private String taskHeadline;
    private String taskType;
    /**
     * Primitive counters start at 0, so a bean that was never filled reports zero total, reward
     * and progress rather than null.
     */
    private int totalTaskNum;
    private int singleGoldBean;
    private int currentTaskProgress;
    private String shareTaskContent;
    private String sampleVerifyImgUrl;
    private String sampleVerifyImgRemark;
    private String qrCodeImgUrl;
    private String qrCodeImgRemark;
    /**
     * The setter stores the caller's list reference and the getter hands back that same object, so
     * edits made to the list after setting show up through this bean; it stays null until set.
     */
    private List<String> exampleImgList;

    public List<String> getExampleImgList() {
        return exampleImgList;
    }

    public void setExampleImgList(List<String> exampleImgList) {
        this.exampleImgList = exampleImgList;
    }

    public String getSelfDefaultRemark() {
        return selfDefaultRemark;
    }

    public void setSelfDefaultRemark(String selfDefaultRemark) {
        this.selfDefaultRemark = selfDefaultRemark;
    }

    private String selfDefaultRemark;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Boxed, so null means no value was set, unlike the int counters above.
     */
    private Integer pddType;
    private String taskStatus;
    private String commandOrUrl;

    public String getCommandOrUrl() {
        return commandOrUrl;
    }

    public void setCommandOrUrl(String commandOrUrl) {
        this.commandOrUrl = commandOrUrl;
    }

    public String getTaskTakeId() {
        return taskTakeId;
    }

    public void setTaskTakeId(String taskTakeId) {
        this.taskTakeId = taskTakeId;
    }

    /**
     * Kept as a String here, while UnTaskBean stores a field of the same name as an int, so
     * passing the value between them needs parsing or formatting.
     */
    private String taskTakeId;
    private String progressStatus;

    public String getProgressStatus() {
        // Returns an empty string for an unset status, so "".equals(getProgressStatus()) is true
        // before any set and callers can compare without a null check.
        return progressStatus == null ? "" : progressStatus;
    }

    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    private Integer selfDefaultType;

    public Integer getSelfDefaultType() {
        return selfDefaultType;
    }

    public void setSelfDefaultType(Integer selfDefaultType) {
        this.selfDefaultType = selfDefaultType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskType() {
        // Follows the same null-to-empty rule as getProgressStatus; getTaskStatus below has no
        // such rule and can return null.
        return taskType == null ? "" : taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Integer getPddType() {
        return pddType;
    }

    public void setPddType(Integer pddType) {
        this.pddType = pddType;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getShareTaskContent() {
        return shareTaskContent;
    }

    public void setShareTaskContent(String shareTaskContent) {
        this.shareTaskContent = shareTaskContent;
    }

    public String getSampleVerifyImgUrl() {
        return sampleVerifyImgUrl;
    }

    public void setSampleVerifyImgUrl(String sampleVerifyImgUrl) {
        this.sampleVerifyImgUrl = sampleVerifyImgUrl;
    }

    public String getSampleVerifyImgRemark() {
        return sampleVerifyImgRemark;
    }

    public void setSampleVerifyImgRemark(String sampleVerifyImgRemark) {
        this.sampleVerifyImgRemark = sampleVerifyImgRemark;
    }

    public String getQrCodeImgUrl() {
        return qrCodeImgUrl;
    }

    public void setQrCodeImgUrl(String qrCodeImgUrl) {
        this.qrCodeImgUrl = qrCodeImgUrl;
    }

    public String getQrCodeImgRemark() {
        return qrCodeImgRemark;
    }

    public void setQrCodeImgRemark(String qrCodeImgRemark) {
        this.qrCodeImgRemark = qrCodeImgRemark;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
