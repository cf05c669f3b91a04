// Stand-in for the Alipay client SDK's PayTask (com.alipay.sdk.app), which is not served. It is a
// billing stand-in: no money moves, so payV2 answers unpaid ("6001", the payer did not pay) unless
// a test's own call to answerPaidForTest(true) has set it to answer paid ("9000"). Only tests call
// answerPaidForTest; the app never does. An empty order answers "4000" (failed) either way.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    /**
     * The activity is ignored here, whereas the real SDK's PayTask uses it to show Alipay's
     * payment screen.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: whether later payV2 calls answer paid. */
    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /**
     * orderInfo is "k=v&k=v" (values URL-encoded). Answers "resultStatus", "result" and "memo";
     * a paid "result" is JSON holding the order's out_trade_no when it has one.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            answer.put("memo", "订单支付失败");
        } else if (!paid) {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "用户中途取消");
        } else {
            // A paid result here puts out_trade_no at the top level; the real SDK nests it inside
            // a signed alipay_trade_app_pay_response.
            JSONObject result = new JSONObject();
            try {
                for (String pair : orderInfo.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && pair.substring(0, eq).equals("out_trade_no")) {
                        result.put("out_trade_no", URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            answer.put("resultStatus", "9000");
            answer.put("result", result.toString());
            answer.put("memo", "");
        }
        return answer;
    }
}
