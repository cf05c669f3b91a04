/*
 * T is the body type that each HttpObserver subclass declares, such as List<ShareBean> or
 * ExampleBean. All fields are read-only, and an absent code reads 0, which never equals SUCCESS,
 * so an empty envelope is handled as a failure.
 */
package com.dranerio.cn.common;

/**
 * The server's envelope: code 200 is success, msg is the server's message, data the body, and
 * page the paging info of a list.
 */
public class HttpResult<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;
    private Page page;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Page getPage() {
        return page;
    }

    public static class Page {
        private int totalPage;
        private int totalNumber;

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalNumber() {
            return totalNumber;
        }
    }
}
