/*
 * Holds what one Alipay payment needs: the Activity to launch from, the signed order string and
 * the listener for the outcome. The Builder fills the first two and setOnAliPayListener adds the
 * listener. PayAPI reads all three fields directly, which is why they are package-private.
 */
package com.dranerio.cn.utils.pay;

import android.app.Activity;

/**
 * 支付宝支付请求：签名好的订单串、发起支付的Activity和结果回调。
 */
public class AliPayReq {

    Activity mActivity;
    String signedAliPayOrderInfo;
    OnAliPayListener mOnAliPayListener;

    /**
     * Returns this so it can be chained after Builder.create(). The listener has to be set before
     * PayAPI.sendPayRequest, because its main-thread callback calls it without a null check.
     */
    public AliPayReq setOnAliPayListener(OnAliPayListener onAliPayListener) {
        this.mOnAliPayListener = onAliPayListener;
        return this;
    }

    public static class Builder {
        private Activity activity;
        private String signedAliPayOrderInfo;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setSignedAliPayOrderInfo(String signedAliPayOrderInfo) {
            this.signedAliPayOrderInfo = signedAliPayOrderInfo;
            return this;
        }

        public AliPayReq create() {
            AliPayReq req = new AliPayReq();
            req.mActivity = activity;
            req.signedAliPayOrderInfo = signedAliPayOrderInfo;
            return req;
        }
    }

    /**
     * 回调参数都是支付宝返回的resultStatus
     */
    public interface OnAliPayListener {
        void onPaySuccess(String resultStatus);

        void onPayFailure(String resultStatus);

        void onPayCancel(String resultStatus);
    }
}
