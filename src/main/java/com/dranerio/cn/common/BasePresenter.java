/*
 * Stores one view, a Fragment or an Activity, and forwards requests to that view's setHttpRequest;
 * getActivity resolves a fragment to its host activity.
 */
package com.dranerio.cn.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

/**
 * Holds its view, an Activity or a Fragment, and runs requests through the view's
 * setHttpRequest, so they end with it.
 */
public abstract class BasePresenter<V> {

    private V view;

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public Activity getActivity() {
        // For a fragment, returns its host, which is null while the fragment is not attached.
        if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        }
        return (Activity) view;
    }

    public void setHttpRequest(Observable<?> observable, HttpObserver observer) {
        // Any view that is not a BaseFragment is cast to BaseActivity, so setView must get one of
        // the two.
        if (view instanceof BaseFragment) {
            ((BaseFragment) view).setHttpRequest(observable, observer);
        } else {
            ((BaseActivity) view).setHttpRequest(observable, observer);
        }
    }

    public abstract void getData();
}
