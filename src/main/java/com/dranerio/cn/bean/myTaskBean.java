/*
 * Plain data holder for one task entry: ids, parent title and headline, type and status strings,
 * progress and total counts, a creation time, and counts of applications, pending reviews,
 * rejections, passes and appeals. Every accessor reads or writes its field unchanged, so unset
 * strings and the Integer stay null and the primitives read as 0 or false.
 */
package com.dranerio.cn.bean;

public class myTaskBean {
    private String taskName;//任务父标题
    /**
     * Boxed, unlike pddType, so a missing value stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer selfDefaultType;
    /**
     * The accessors are named isTop and setTop, so bean-style property lookup sees a property
     * called top while the field itself is named isTop.
     */
    private boolean isTop;
    private int pddType;
    private int id;//任务id
    private String taskNo;//任务编号
    private String taskType;//任务类型
    private String taskHeadline;//任务标题
    private String taskStatus;//任务状态
    /**
     * Nothing ties this to totalTaskNum, so a caller computing a ratio must handle a total of 0
     * itself; for example, 3 divided by 0 in int math throws ArithmeticException.
     */
    private int currentTaskProgress;//当前任务进度
    private int totalTaskNum;//总任务进度
    private long createTime;//创建时间
    /**
     * These five counts are independent primitives, and the bean never checks that they add up to
     * any total.
     */
    private int applyNum;
    private int waitAuditNum;
    private int rejectNum;
    private int passNum;
    private int appealNum;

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

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public int getPddType() {
        return pddType;
    }

    public void setPddType(int pddType) {
        this.pddType = pddType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskHeadline() {
        return taskHeadline;
    }

    public void setTaskHeadline(String taskHeadline) {
        this.taskHeadline = taskHeadline;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public int getWaitAuditNum() {
        return waitAuditNum;
    }

    public void setWaitAuditNum(int waitAuditNum) {
        this.waitAuditNum = waitAuditNum;
    }

    public int getRejectNum() {
        return rejectNum;
    }

    public void setRejectNum(int rejectNum) {
        this.rejectNum = rejectNum;
    }

    public int getPassNum() {
        return passNum;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public int getAppealNum() {
        return appealNum;
    }

    public void setAppealNum(int appealNum) {
        this.appealNum = appealNum;
    }
}
