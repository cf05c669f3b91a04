/*
 * Plain data holder for a task record: int ids, a progress status string, a gold-bean count and
 * status, a verify image URL, a list of proof image URLs, a remark, and create and modify times as
 * longs. Every field has a getter and setter, and the setters store values as given.
 */
package com.dranerio.cn.bean;

import java.util.List;

/**
 * Only getSubmitRemark maps null to an empty string; progressStatus, verifyImgUrl and proofImgList
 * can come back null.
 */
public class imageBean {

    private List<String> proofImgList;

    public List<String> getProofImgList() {
        return proofImgList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getProofImgList.
     */
    public void setProofImgList(List<String> proofImgList) {
        this.proofImgList = proofImgList;
    }

    public String getSubmitRemark() {
        // Null becomes "" here, so callers can call length or equals on the result without a null
        // check.
        return submitRemark == null ? "" : submitRemark ;
    }

    public void setSubmitRemark(String submitRemark) {
        this.submitRemark = submitRemark;
    }

    private String submitRemark;
    /**
     * Primitive ids default to 0 when unset, so 0 cannot be told apart from a missing id.
     */
    private int id;
    private int taskMainId;
    private int taskChildId;
    private int userId;
    private String progressStatus;
    private int singleGoldBean;
    private int glodBeanStatus;
    private String verifyImgUrl;
    /**
     * Both times are primitive longs and read 0 when absent, unlike UnTaskBean, whose createTime
     * is a nullable Long.
     */
    private long createTime;
    private long modifyTime;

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

    /**
     * Returns 0 when absent; passing 0 to a StringUtils date helper formats the start of the Unix
     * epoch instead of failing.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
