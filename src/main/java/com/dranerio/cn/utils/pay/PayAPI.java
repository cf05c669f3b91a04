/*
 * Runs the Alipay SDK payment for an AliPayReq and reports the outcome to the request's listener.
 * payV2 blocks until the user finishes in the Alipay screen, so it runs on a new thread. The
 * listener is then called through a Handler on the main looper, so it may touch views.
 */
package com.dranerio.cn.utils.pay;

import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 调起支付宝：payV2在子线程执行，结果回到主线程。
 */
public class PayAPI {

    private static final PayAPI instance = new PayAPI();

    public static PayAPI getInstance() {
        return instance;
    }

    public void sendPayRequest(final AliPayReq req) {
        // Created on the calling thread but bound to the main looper, so posts always run on the
        // UI thread whichever thread calls sendPayRequest.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(req.mActivity).payV2(req.signedAliPayOrderInfo, true);
                // Only resultStatus is passed on. If the key is missing, get returns null, neither
                // equals check matches, and the listener gets onPayFailure(null).
                final String resultStatus = result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AliPayReq.OnAliPayListener listener = req.mOnAliPayListener;
                        // 9000 支付成功，6001 用户取消，其余都算失败
                        if ("9000".equals(resultStatus)) {
                            listener.onPaySuccess(resultStatus);
                        } else if ("6001".equals(resultStatus)) {
                            listener.onPayCancel(resultStatus);
                        } else {
                            listener.onPayFailure(resultStatus);
                        }
                    }
                });
            }
        }).start();
    }
}
