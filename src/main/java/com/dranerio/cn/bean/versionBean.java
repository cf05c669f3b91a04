/*
 * Read-only update info. forceUpdate is a primitive boolean, so a missing value reads false and
 * the update is then optional.
 */
package com.dranerio.cn.bean;

public class versionBean {

    private String newVersion;
    private String updateLog;
    private boolean forceUpdate;
    private String apkUrl;

    public String getNewVersion() {
        return newVersion;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
