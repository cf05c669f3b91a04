/*
 * data is fixed at construction, but what is a public non-final field that any holder of the event
 * can change.
 */
package com.dranerio.cn.common;

/**
 * An event posted on RxBus: what says which, data carries its value.
 */
public class RefreshEventUtils<T> {

    public int what;
    private T data;

    public RefreshEventUtils(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
