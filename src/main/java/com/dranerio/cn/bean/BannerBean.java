/*
 * Serializable holder for two URL strings, each with a getter and a setter; the getters return an
 * empty string in place of null.
 */
package com.dranerio.cn.bean;

import java.io.Serializable;

/**
 * It declares no serialVersionUID, so Java serialization uses the default computed id, which
 * changes when the fields change.
 */
public class BannerBean implements Serializable {
    private String bannerUrl;
    private String forwardUrl;

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getForwardUrl() {
        return forwardUrl == null ? "" : forwardUrl;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }
}
