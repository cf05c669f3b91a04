/*
 * Holds two URL strings with plain getters and setters; unlike most getters in this package, these
 * return null when a field was never set.
 */
package com.dranerio.cn.bean;

public class LocationImageBean {

    private String locationUrl;
    private String uploadUrl;

    public String getLocationUrl() {
        return locationUrl;
    }

    public void setLocationUrl(String locationUrl) {
        this.locationUrl = locationUrl;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
