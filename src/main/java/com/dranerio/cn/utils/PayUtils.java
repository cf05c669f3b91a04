/*
 * Runs a recharge in two server calls around Alipay. startPay posts amount, beans and type, takes
 * the signed order string from the reply and sends it through PayAPI; every Alipay outcome then
 * goes to payResult, which reports the order number and status and settles the listener. context
 * must be a BaseActivity, since both requests go through its setHttpRequest and the Alipay request
 * needs it as an Activity.
 */
package com.dranerio.cn.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dranerio.cn.bean.payBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.pay.AliPayReq;
import com.dranerio.cn.utils.pay.PayAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付：下单(/user/wallet/recharge/commit) -> 支付宝 -> 上报结果(/alipay/result) -> 回调。
 */
public class PayUtils {

    /**
     * @param amount  支付金额（元）
     * @param beans   到账金豆（千分之一元）
     * @param payType 支付方式，0 支付宝（目前只有支付宝）
     * @param type    用途，0 充值，1 余额不足时补差额
     */
    public static void startPay(final Context context, String amount, String beans, int payType, int type, final onBackListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("beans", beans);
        map.put("type", type + "");
        ((BaseActivity) context).setHttpRequest(RetrofitService.getApi().recharge(HttpRequstUtils.getRequestBodyByObject(map)), new HttpObserver<payBean>(context) {
            @Override
            public void onSuccess(payBean data, HttpResult result) {
                // A null body or an empty order string fails at once, without starting Alipay.
                final String orderInfo = data == null ? "" : data.getAliPayOrderBody();
                if (TextUtils.isEmpty(orderInfo)) {
                    listener.fail("支付失败");
                    return;
                }
                // The order string is kept unchanged so payResult can read out_trade_no from the
                // same text.
                AliPayReq req = new AliPayReq.Builder().with((Activity) context)
                        .setSignedAliPayOrderInfo(orderInfo)
                        .create().setOnAliPayListener(new AliPayReq.OnAliPayListener() {
                            // Success, failure and cancel all report to the server in the same
                            // way; only resultStatus tells them apart.
                            @Override
                            public void onPaySuccess(String resultStatus) {
                                payResult(context, orderInfo, resultStatus, listener);
                            }

                            @Override
                            public void onPayFailure(String resultStatus) {
                                payResult(context, orderInfo, resultStatus, listener);
                            }

                            @Override
                            public void onPayCancel(String resultStatus) {
                                payResult(context, orderInfo, resultStatus, listener);
                            }
                        });
                PayAPI.getInstance().sendPayRequest(req);
            }

            @Override
            public void onFailure() {
                // A non-200 reply or network error on the order call ends here with a generic
                // failure; HttpObserver may already have shown the server's message.
                super.onFailure();
                listener.fail("支付失败");
            }
        });
    }

    /**
     * 把支付宝的结果告诉服务器，只有支付成功且服务器确认才算成功
     */
    private static void payResult(Context context, String orderInfo, final String resultStatus, final onBackListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", getOrderNo(orderInfo));
        map.put("resultStatus", resultStatus);
        ((BaseActivity) context).setHttpRequest(RetrofitService.getApi().payResult(HttpRequstUtils.getRequestBodyByObject(map)), new HttpObserver<String>(context) {
            @Override
            public void onSuccess(String data, HttpResult result) {
                // A 200 reply only lets this branch run: the listener's success still needs
                // resultStatus "9000", "6001" picks the cancel text, and any other status gives
                // "支付失败".
                if ("9000".equals(resultStatus)) {
                    // The server's message, not a fixed text, is passed on as the success message.
                    listener.success(result.getMsg());
                } else {
                    listener.fail("6001".equals(resultStatus) ? "支付已取消" : "支付失败");
                }
            }

            @Override
            public void onFailure() {
                super.onFailure();
                // If the report call fails, even a "9000" payment reaches the listener as a
                // failure.
                listener.fail("支付失败");
            }
        });
    }

    /**
     * 订单串是 k=v&k=v，取 out_trade_no
     */
    private static String getOrderNo(String orderInfo) {
        // For "app_id=1&out_trade_no=A%2B1&sign=x" this returns "A+1". The key must match exactly
        // at the start of a pair, and if it is missing, "" is still sent as orderNo.
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith("out_trade_no=")) {
                try {
                    // Decoding turns %XX escapes into characters and '+' into a space, so "A+1"
                    // becomes "A 1"; UTF-8 is always supported, so the catch branch is only a
                    // fallback that keeps the raw value.
                    return URLDecoder.decode(pair.substring("out_trade_no=".length()), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return pair.substring("out_trade_no=".length());
                }
            }
        }
        return "";
    }

    public interface onBackListener {
        void success(String msg);

        void fail(String msg);
    }
}
