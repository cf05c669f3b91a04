/*
 * Sends the sign-in state, sign-in and banner requests for HotActivity and hands each successful
 * reply back to it. getData does nothing.
 */
package com.dranerio.cn.task;

import com.dranerio.cn.bean.BannerBean;
import com.dranerio.cn.bean.signBean;
import com.dranerio.cn.common.BasePresenter;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.ToastUtils;

import java.util.List;

public class HotFragmentPresenter extends BasePresenter<HotActivity> {
    @Override
    public void getData() {

    }

    public void getSignList() {
        // On success the reply goes straight to showSignList, which ignores a null reply on its
        // own.
        setHttpRequest(RetrofitService.getApi().signList(), new HttpObserver<signBean>(getActivity()) {
            @Override
            public void onSuccess(signBean bean, HttpResult httpResult) {

                getView().showSignList(bean);
            }
        });
    }

    public void sign() {
        // The sign-in reply itself is not used. After the toast the state is fetched again, so the
        // grid and the button update from the new state.
        setHttpRequest(RetrofitService.getApi().sign(), new HttpObserver<signBean>(getActivity()) {
            @Override
            public void onSuccess(signBean bean, HttpResult httpResult) {
                ToastUtils.showToast("签到成功！");
                getSignList();
            }
        });

    }

    public void getBanner() {
        setHttpRequest(RetrofitService.getApi().banner(), new HttpObserver<List<BannerBean>>(getActivity()) {
            @Override
            public void onSuccess(List<BannerBean> list, HttpResult httpResult) {
                // A null banner list is dropped, which leaves the banners already shown in place.
                if (list != null) {
                    getView().showBanner(list);
                }
            }
        });


    }
}
