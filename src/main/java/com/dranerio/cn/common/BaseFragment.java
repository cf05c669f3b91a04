/*
 * Base fragment that inflates the layout id returned by setContent, binds ButterKnife to it, calls
 * initView and returns the view. Requests started through setHttpRequest run on an io thread,
 * report on the main thread and are cancelled in onDestroy.
 */
package com.dranerio.cn.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gyf.barlibrary.SimpleImmersionFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseFragment extends SimpleImmersionFragment {
    private CompositeDisposable compositeDisposable;

    /**
     * 布局文件id
     */
    public abstract int setContent();


    /**
     * 初始化数据
     */
    protected abstract void initView();

    /*** 加载布局并绑定控件**/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view ;
        // Inflates with no parent and ignores the container argument, so the XML root's layout
        // params are dropped and replaced below; for a view not yet attached, getRootView returns
        // the view itself.
        view = getLayoutInflater().inflate(setContent(), null);
        RelativeLayout.LayoutParams params;
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.getRootView().setLayoutParams(params);
        ButterKnife.bind(this, view.getRootView()); //ButterKnife
        //初始化View
        initView();
        return view;
    }

    /**
     * 在io线程发起请求，在主线程回调，并把订阅加入CompositeDisposable
     */
    public void setHttpRequest(Observable<?> observable, HttpObserver observer) {
        // Created on the first request, and anything added after onDestroy has disposed it is
        // disposed immediately.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests still on their way are cancelled, so no callback runs on the closed fragment.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

}
