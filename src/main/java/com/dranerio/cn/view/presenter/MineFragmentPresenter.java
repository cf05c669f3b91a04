/*
 * Loads the user's profile for MineFragment when getData is called and hands the result to the
 * view's showInfo.
 */
package com.dranerio.cn.view.presenter;

import com.dranerio.cn.bean.userInfoBean;
import com.dranerio.cn.common.BasePresenter;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.view.fragment.MineFragment;

public class MineFragmentPresenter extends BasePresenter<MineFragment> {

    @Override
    public void getData() {
        setHttpRequest(RetrofitService.getApi().userInfo(), new HttpObserver<userInfoBean>(getActivity()) {
            @Override
            public void onSuccess(userInfoBean data, HttpResult result) {
                // The result is passed on without a null check, so showInfo must handle any value
                // the observer delivers.
                getView().showInfo(data);
            }
        });
    }

}
