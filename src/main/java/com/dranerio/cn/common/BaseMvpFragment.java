/*
 * Creates the fragment's presenter in onCreate with BaseMvpActivity.newPresenter, so the same
 * type-argument rules apply, then lets initPresenter attach the view.
 */
package com.dranerio.cn.common;

import android.os.Bundle;

/**
 * Makes the presenter named by the type argument and lets the subclass give it its view in
 * initPresenter, before initView runs.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;

    protected abstract void initPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BaseMvpActivity.newPresenter(getClass());
        initPresenter();
    }
}
