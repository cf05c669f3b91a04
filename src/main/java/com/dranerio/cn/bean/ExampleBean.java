/*
 * Holds seven image strings that UploadUtils.getExampleImage hands to its listener. The setters
 * store whatever they are given, null included, so the fields differ only in how their getters
 * treat null.
 */
package com.dranerio.cn.bean;

/**
 * Null handling differs by field. The three getters declared first turn null into an empty string,
 * while the other four return the stored value and can yield null.
 */
public class ExampleBean {
    private String pinddImg;
    private String taobaoImg;
    private String jingdongImg;
    private String selfDefaultImg;
    private String pinddImgLingXianJin;
    private String jingXiImg;
    private String taobaoTeJiaImg;

    public String getTaobaoTeJiaImg() {
        // A null field reads as "", so callers can test the result with isEmpty instead of a null
        // check; a field set to "" on purpose reads the same.
        return taobaoTeJiaImg == null ? "" : taobaoTeJiaImg;
    }

    public void setTaobaoTeJiaImg(String taobaoTeJiaImg) {
        this.taobaoTeJiaImg = taobaoTeJiaImg;
    }

    public String getJingXiImg() {
        // Same null-to-empty mapping as getTaobaoTeJiaImg.
        return jingXiImg == null ? "" : jingXiImg;
    }

    public void setJingXiImg(String jingXiImg) {
        this.jingXiImg = jingXiImg;
    }

    public String getPinddImgLingXianJin() {
        // Same null-to-empty mapping as getTaobaoTeJiaImg.
        return pinddImgLingXianJin == null ? "" : pinddImgLingXianJin;
    }

    public void setPinddImgLingXianJin(String pinddImgLingXianJin) {
        this.pinddImgLingXianJin = pinddImgLingXianJin;
    }

    /**
     * This getter and the next three return null when the field was never set, so callers must
     * check before use.
     */
    public String getPinddImg() {
        return pinddImg;
    }

    public void setPinddImg(String pinddImg) {
        this.pinddImg = pinddImg;
    }

    public String getTaobaoImg() {
        return taobaoImg;
    }

    public void setTaobaoImg(String taobaoImg) {
        this.taobaoImg = taobaoImg;
    }

    public String getJingdongImg() {
        return jingdongImg;
    }

    public void setJingdongImg(String jingdongImg) {
        this.jingdongImg = jingdongImg;
    }

    public String getSelfDefaultImg() {
        return selfDefaultImg;
    }

    public void setSelfDefaultImg(String selfDefaultImg) {
        this.selfDefaultImg = selfDefaultImg;
    }
}
