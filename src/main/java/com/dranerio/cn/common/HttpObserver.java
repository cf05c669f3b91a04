/*
 * Turns each HttpResult envelope into exactly one call of onSuccess or onFailure, with toasts for
 * failures unless showMsg is off. Completion of the stream does nothing.
 */
package com.dranerio.cn.common;

import android.content.Context;
import android.text.TextUtils;

import com.dranerio.cn.utils.LogUtils;
import com.dranerio.cn.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands a success result to onSuccess; a result code that is not success shows the server's
 * message, and it and a network error then call onFailure. Nothing here touches a view before
 * onNext or onError, so it may be created on any thread.
 */
public abstract class HttpObserver<T> extends DisposableObserver<HttpResult<T>> {

    protected Context mContext;
    /**
     * Defaults to true, so only the three-argument constructor can silence failure toasts.
     */
    private boolean showMsg = true;

    public HttpObserver(Context context) {
        mContext = context;
    }

    /**
     * @param showMsg false keeps the failure message off the screen
     * @param type    the caller's kind of request; it does not change the handling
     */
    public HttpObserver(Context context, boolean showMsg, int type) {
        this(context);
        this.showMsg = showMsg;
    }

    public abstract void onSuccess(T data, HttpResult result);

    public void onFailure() {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        // Only code 200 counts as success; data can still be null on success, so onSuccess must
        // handle a null argument.
        if (result.getCode() == HttpResult.SUCCESS) {
            onSuccess(result.getData(), result);
        } else {
            // A null or empty server message shows no toast but still reaches onFailure.
            if (showMsg && !TextUtils.isEmpty(result.getMsg())) {
                ToastUtils.showToast(result.getMsg());
            }
            onFailure();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Logs the throwable under the tag "http" whether or not the toast is shown.
        LogUtils.e("http", String.valueOf(e));
        if (showMsg) {
            ToastUtils.showToast("网络异常，请稍后再试");
        }
        onFailure();
    }

    @Override
    public void onComplete() {
    }
}
