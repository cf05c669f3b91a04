/*
 * Serializable record of one task submission: main and child task ids, headline, status and type,
 * a user avatar and name, creation time, remark, a verify image, proof images and a few flags.
 * Only the headline, type and remark getters turn a null field into an empty string. The rest
 * return the stored value as is, so callers must still null-check them.
 */
package com.dranerio.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the assigned proof image list is itself
 * serializable, as ArrayList is, because the List interface does not guarantee it.
 */
public class mybTaskBean implements Serializable {
    private String taskMainId;
    private String taskHeadline;
    private String taskChildId;
    private String taskStatus;
    private String headPortrait;
    private String userName;
    private String taskType;
    private long createTime;
    private String submitRemark;
    private boolean isHome;
    private String verifyImgUrl;
    /**
     * This is a primitive, so an absent value reads as 0 and can't be told apart from a real 0.
     */
    private int glodBeanStatus;
    /**
     * Both of these are Integer here, while myTaskBean keeps pddType as an int, so an unset value
     * is null here but 0 there.
     */
    private Integer selfDefaultType;
    private Integer pddType;
    private List<String> proofImgList;

    public List<String> getProofImgList() {
        return proofImgList;
    }

    public void setProofImgList(List<String> proofImgList) {
        this.proofImgList = proofImgList;
    }

    public String getTaskHeadline() {
       // The setter stores null unchanged, so the field itself may still be null and only this
       // read masks it.
       return taskHeadline==null?"":taskHeadline;
    }

    public void setTaskHeadline(String taskHeadline) {
        this.taskHeadline = taskHeadline;
    }
    public Integer getPddType() {
        return pddType;
    }

    public void setPddType(Integer pddType) {
        this.pddType = pddType;
    }
    public Integer getSelfDefaultType() {
        return selfDefaultType;
    }

    public void setSelfDefaultType(Integer selfDefaultType) {
        this.selfDefaultType = selfDefaultType;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public String getTaskType() {
        return taskType==null?"":taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getSubmitRemark() {
        return submitRemark==null?"":submitRemark;
    }

    public void setSubmitRemark(String submitRemark) {
        this.submitRemark = submitRemark;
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

    public String getTaskChildId() {
        return taskChildId;
    }

    public void setTaskChildId(String taskChildId) {
        this.taskChildId = taskChildId;
    }

    public String getTaskMainId() {
        return taskMainId;
    }

    public void setTaskMainId(String taskMainId) {
        this.taskMainId = taskMainId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getVerifyImgUrl() {
        return verifyImgUrl;
    }

    public void setVerifyImgUrl(String verifyImgUrl) {
        this.verifyImgUrl = verifyImgUrl;
    }

    public int getGlodBeanStatus() {
        return glodBeanStatus;
    }

    public void setGlodBeanStatus(int glodBeanStatus) {
        this.glodBeanStatus = glodBeanStatus;
    }
}
