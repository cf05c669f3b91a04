/*
 * Serializable holder for one order record: numeric ids, user name and picture, task text and
 * type, proof images, a verification image URL, a reward amount, status codes and reject details.
 * Every field has a plain getter and setter. Only the two reject getters turn null into an empty
 * string. selfDefaultType is the only boxed number, so it alone among the numeric fields can be
 * null.
 */
package com.dranerio.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * It declares no serialVersionUID, so the default computed id applies and changes when the fields
 * change; writing an instance fails if proofImgList holds a list that is not Serializable.
 */
public class myOrderBean implements Serializable {

    private String taskName;
    /**
     * The ids are primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;
    /**
     * createTime is a long while modifyTime is a String, so the two times cannot be compared
     * without converting one of them.
     */
    private long createTime;
    private String modifyTime;
    private String userName;
    private String headPortrait;
    private String taskHeadline;
    private String taskType;
    private int taskMainId;
    private int taskChildId;
    private int pddType;
    private int singleGoldBean;
    private int glodBeanStatus;
    private String verifyImgUrl;
    private Integer selfDefaultType;
    private String rejectReasonId;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Integer getSelfDefaultType() {
        return selfDefaultType;
    }

    public void setSelfDefaultType(Integer selfDefaultType) {
        this.selfDefaultType = selfDefaultType;
    }

    public String getRejectReasonId() {
        // Returns an empty string when no reject id was set, so a check such as
        // getRejectReasonId().isEmpty() works without a null test; getRejectReasonRemark below
        // follows the same rule.
        return rejectReasonId == null ? "" : rejectReasonId;
    }

    public void setRejectReasonId(String rejectReasonId) {
        this.rejectReasonId = rejectReasonId;
    }

    public String getRejectReasonRemark() {
        return rejectReasonRemark == null ? "" : rejectReasonRemark;
    }

    public void setRejectReasonRemark(String rejectReasonRemark) {
        this.rejectReasonRemark = rejectReasonRemark;
    }

    private String rejectReasonRemark;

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

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getPddType() {
        return pddType;
    }

    public void setPddType(int pddType) {
        this.pddType = pddType;
    }

    public List<String> getProofImgList() {
        return proofImgList;
    }

    public void setProofImgList(List<String> proofImgList) {
        this.proofImgList = proofImgList;
    }

    /**
     * The setter keeps the given list reference and the getter returns it as is, so the field may
     * be null and outside edits to the list show here.
     */
    private List<String> proofImgList;

    public String getTaskHeadline() {
        return taskHeadline;
    }

    public void setTaskHeadline(String taskHeadline) {
        this.taskHeadline = taskHeadline;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskMainId() {
        return taskMainId;
    }

    public void setTaskMainId(int taskMainId) {
        this.taskMainId = taskMainId;
    }

    public int getTaskChildId() {
        return taskChildId;
    }

    public void setTaskChildId(int taskChildId) {
        this.taskChildId = taskChildId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public int getSingleGoldBean() {
        return singleGoldBean;
    }

    public void setSingleGoldBean(int singleGoldBean) {
        this.singleGoldBean = singleGoldBean;
    }

    public int getGlodBeanStatus() {
        return glodBeanStatus;
    }

    public void setGlodBeanStatus(int glodBeanStatus) {
        this.glodBeanStatus = glodBeanStatus;
    }

    public String getVerifyImgUrl() {
        return verifyImgUrl;
    }

    public void setVerifyImgUrl(String verifyImgUrl) {
        this.verifyImgUrl = verifyImgUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    private int userId;
    /**
     * getProgressStatus returns this field as stored, so it can be null, unlike
     * TaskDetailsBean.getProgressStatus, which returns an empty string.
     */
    private String progressStatus;
}
