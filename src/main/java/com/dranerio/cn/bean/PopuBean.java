/*
 * Immutable name and code pair, built by StringUtils.getArraysData from "name,code" entries.
 */
package com.dranerio.cn.bean;

public class PopuBean {

    private String name;
    private String code;

    public PopuBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
