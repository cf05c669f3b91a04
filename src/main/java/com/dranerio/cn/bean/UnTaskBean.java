/*
 * Mutable holder for one task record: two string ids, a headline, a submitter name and picture, a
 * remark, a proof image list, a verification image URL, type codes, a take id and a creation time.
 * Most String getters return an empty string in place of null. getVerifyImgUrl, the list getter
 * and the boxed Long and Integer getters return null when unset.
 */
package com.dranerio.cn.bean;

import java.util.List;

public class UnTaskBean {

    private String taskHeadline;

    public String getTaskHeadline() {
        return taskHeadline == null ? "" : taskHeadline;
    }

    public void setTaskHeadline(String taskHeadline) {
        this.taskHeadline = taskHeadline;
    }

    /**
     * Both ids are Strings here, while myOrderBean holds fields of the same names as int, so
     * moving values between the two needs conversion.
     */
    private String taskChildId;
    private String taskMainId;
    /**
     * The setter keeps the caller's list reference and the getter returns it unchanged, so the
     * list can be null and later edits to it are visible here.
     */
    private List<String> proofImgList;

    public List<String> getProofImgList() {
        return proofImgList;
    }

    public void setProofImgList(List<String> proofImgList) {
        this.proofImgList = proofImgList;
    }

    public Integer getSelfDefaultType() {
        return selfDefaultType;
    }

    public void setSelfDefaultType(Integer selfDefaultType) {
        this.selfDefaultType = selfDefaultType;
    }
    private Integer selfDefaultType;

    public Integer getPddType() {
        return pddType;
    }

    public void setPddType(Integer pddType) {
        this.pddType = pddType;
    }

    private Integer pddType;
    private String submitRemark;

    public String getSubmitRemark() {
        return submitRemark == null ? "" : submitRemark;
    }

    public void setSubmitRemark(String submitRemark) {
        this.submitRemark = submitRemark;
    }

    /**
     * A boxed Long, so null marks an unset time; unboxing it into a long without a check throws
     * NullPointerException.
     */
    private Long createTime;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getTaskType() {
        return taskType == null ? "" : taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    private String taskType;

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;

    public String getHeadPortrait() {
        return headPortrait == null ? "" : headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    private String headPortrait;

    public String getTaskChildId() {
        return taskChildId == null ? "" : taskChildId;
    }

    public void setTaskChildId(String taskChildId) {
        this.taskChildId = taskChildId;
    }

    public String getTaskMainId() {
        return taskMainId == null ? "" : taskMainId;
    }

    public void setTaskMainId(String taskMainId) {
        this.taskMainId = taskMainId;
    }

    public int getExcuteType() {
        return excuteType;
    }

    public void setExcuteType(int excuteType) {
        this.excuteType = excuteType;
    }

    /**
     * Primitive, so it reads 0 when never set, and a real 0 cannot be told apart from an unset
     * value.
     */
    private int excuteType;

    public int getTaskTakeId() {
        return taskTakeId;
    }

    public void setTaskTakeId(int taskTakeId) {
        this.taskTakeId = taskTakeId;
    }

    /**
     * An int here, whereas TaskDetailsBean keeps taskTakeId as a String.
     */
    private int taskTakeId;
    private String verifyImgUrl;

    public String getVerifyImgUrl() {
        // Unlike the other String getters in this class, returns null when unset.
        return verifyImgUrl ;
    }

    public void setVerifyImgUrl(String verifyImgUrl) {
        this.verifyImgUrl = verifyImgUrl;
    }
}
