/*
 * Fragment that shows the same activity_must layout as MustActivity, with a white status bar and
 * dark status icons. Its initView is empty and its presenter loads nothing.
 */
package com.dranerio.cn.task;

import com.gyf.barlibrary.ImmersionBar;
import com.dranerio.cn.R;
import com.dranerio.cn.common.BaseMvpFragment;

public class MustFragment extends BaseMvpFragment<MustFragmentPresenter> {
    @Override
    public int setContent() {
        return R.layout.activity_must;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void initImmersionBar() {
        // fitsSystemWindows keeps the fragment's content clear of the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.colorW)
                .statusBarDarkFont(true)
                .init();
    }
}
