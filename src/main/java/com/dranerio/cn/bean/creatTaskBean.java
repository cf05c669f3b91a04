/*
 * Mutable holder for data about creating a task: type codes, a headline, an id, a top flag,
 * progress and total kept as Strings, an int singleGoldBean, an image URL and an optional nested
 * recharge record. The nested RechargeBOBean carries three string amounts and a boolean flag. The
 * outer bean reaches it only through getRechargeBO, which returns null until setRechargeBO is
 * called.
 */
package com.dranerio.cn.bean;

public class creatTaskBean {

    private String pddType;
    private String taskType;
    private String taskHeadline;
    private String id;
    /**
     * The flag and the counts (isTop, currentTaskProgress, totalTaskNum) are Strings here, whereas
     * TaskBean keeps them as boolean and int. Any arithmetic or comparison needs parsing first,
     * for example Integer.parseInt("5") giving 5.
     */
    private String isTop;

    public String getCurrentTaskProgress() {
        return currentTaskProgress;
    }

    public void setCurrentTaskProgress(String currentTaskProgress) {
        this.currentTaskProgress = currentTaskProgress;
    }

    public String getTotalTaskNum() {
        return totalTaskNum;
    }

    public void setTotalTaskNum(String totalTaskNum) {
        this.totalTaskNum = totalTaskNum;
    }

    private String currentTaskProgress;
    private String totalTaskNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public int getSingleGoldBean() {
        return singleGoldBean;
    }

    public void setSingleGoldBean(int singleGoldBean) {
        this.singleGoldBean = singleGoldBean;
    }

    private int singleGoldBean;

    public String getTaskHeadline() {
        return taskHeadline;
    }

    public void setTaskHeadline(String taskHeadline) {
        this.taskHeadline = taskHeadline;
    }

    public String getPddType() {
        return pddType;
    }

    public void setPddType(String pddType) {
        this.pddType = pddType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    private String headPortrait;

    public RechargeBOBean getRechargeBO() {
        return rechargeBO;
    }

    public void setRechargeBO(RechargeBOBean rechargeBO) {
        this.rechargeBO = rechargeBO;
    }

    private RechargeBOBean rechargeBO;

    /**
     * A static nested class, so its instances need no enclosing creatTaskBean and can be built on
     * their own before being passed to setRechargeBO.
     */
    public static class RechargeBOBean {

        /**
         * Amounts are kept as Strings and this class does no parsing; enough is a separate boolean
         * that is not derived from them.
         */
        private String amount;
        private String beans;
        private String balance;

        public boolean isEnough() {
            return enough;
        }

        public void setEnough(boolean enough) {
            this.enough = enough;
        }

        private boolean enough;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBeans() {
            return beans;
        }

        public void setBeans(String beans) {
            this.beans = beans;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
