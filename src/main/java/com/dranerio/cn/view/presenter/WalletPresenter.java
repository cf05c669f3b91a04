/*
 * Drives the wallet screen: getData, getHelp and getSignList each fetch one resource and hand the
 * result unchanged to the matching WalletActivity method. sign posts a check-in, toasts success,
 * then calls getData and getSignList so both the wallet info and the sign-in list reload as two
 * separate requests whose responses may arrive in either order.
 */
package com.dranerio.cn.view.presenter;

import com.dranerio.cn.bean.helpBean;
import com.dranerio.cn.bean.signBean;
import com.dranerio.cn.bean.walletBean;
import com.dranerio.cn.common.BasePresenter;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.view.activity.WalletActivity;

import java.util.List;

public class WalletPresenter extends BasePresenter<WalletActivity> {

    /**
     * Runs in BasePresenter's data-loading slot and is called again by sign after a successful
     * check-in.
     */
    @Override
    public void getData() {
        setHttpRequest(RetrofitService.getApi().walletInfo(),
                new HttpObserver<walletBean>(getActivity()) {
                    @Override
                    public void onSuccess(walletBean bean, HttpResult httpResult) {
                        getView().showWallet(bean);
                    }
                });
    }

    public void getHelp() {
        setHttpRequest(RetrofitService.getApi().walletHelp(), new HttpObserver<List<helpBean>>(getActivity()) {
            @Override
            public void onSuccess(List<helpBean> helpBeans, HttpResult httpResult) {
                getView().showHelp(helpBeans);
            }
        });
    }

    public void getSignList() {
        setHttpRequest(RetrofitService.getApi().signList(),
                new HttpObserver<signBean>(getActivity()) {
                    @Override
                    public void onSuccess(signBean bean, HttpResult httpResult) {
                        getView().showSign(bean);
                    }
                });
    }

    public void sign() {
        setHttpRequest(RetrofitService.getApi().sign(),
                new HttpObserver<signBean>(getActivity()) {
                    @Override
                    public void onSuccess(signBean bean, HttpResult httpResult) {
                        ToastUtils.showToast("签到成功！");
                        // Both reloads start only after a successful sign, so a failed check-in
                        // leaves the shown data as it was.
                        getData();
                        getSignList();
                    }
                });
    }
}
