/*
 * Presenter for MustFragment; its getData is empty, so it requests nothing.
 */
package com.dranerio.cn.task;

import com.dranerio.cn.common.BasePresenter;

public class MustFragmentPresenter extends BasePresenter<MustFragment> {
    @Override
    public void getData() {

    }
}
