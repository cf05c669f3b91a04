/*
 * Links a WeChat account to a phone sign-up. The phone number and verification code arrive as
 * intent extras. A button tap sends a WeChat authorization request, and a local broadcast later
 * delivers the authorization code. That code is exchanged over OkHttp for an openid and access
 * token, and the backend is asked whether the openid is already bound. Only when it is not bound
 * are all four values submitted to register. On success the user id and token are saved, every
 * open activity is finished and the main screen is started with an isRegister flag.
 */
package com.dranerio.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dranerio.cn.BaseApplication;
import com.dranerio.cn.MainActivity;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.loginBean;
import com.dranerio.cn.bean.weCodeBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.AppManagerUtils;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.pay.WxBroadCastReceiver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.security.SecureRandom;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BindWechatActivity extends BaseActivity {
    @BindView(R.id.btn_wcLogin)
    Button btnWcLogin;
    private IWXAPI api;
    /**
     * Read once in initView and used only later by commit. A missing extra stays null and is sent
     * to the server as is.
     */
    private String phone, verifyCode;
    /**
     * Assigned only in the same branch that creates receiver, so a non-null receiver also means
     * this manager is set.
     */
    private LocalBroadcastManager localBroadcastManager;
    private WxBroadCastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wc);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("phoneNumber");
        verifyCode = getIntent().getStringExtra("verifyCode");

        btnWcLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weChatLogin(BindWechatActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // Receiver is non-null only after weChatLogin reached registration, which is also
            // where localBroadcastManager was set. Without this the anonymous receiver would stay
            // registered after the screen is gone.
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    public void weChatLogin(FragmentActivity fragmentActivity) {
        if (receiver != null) {
            // Each tap drops the previous receiver before making a new one. Repeated taps
            // therefore leave one listener, and a delivered code is handled once rather than once
            // per tap.
            localBroadcastManager.unregisterReceiver(receiver);
        }
        // The API object is rebuilt and re-registered with the application context on every tap,
        // not kept from an earlier one.
        api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // When WeChat is not installed only a toast is shown and no receiver is registered, so
        // nothing further in the flow can run.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(BaseApplication.getInstance(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            // 发送授权请求
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Masking with Long.MAX_VALUE clears the sign bit so the suffix is never negative. For
            // example, nextLong() = -1 gives 9223372036854775807. The state is not stored or
            // compared anywhere in this class.
            req.state = "yidb" + (new SecureRandom().nextLong() & Long.MAX_VALUE);
            api.sendReq(req);

            // Registered after sendReq and listening for action com.dranerio.cn.weChatLogin with a
            // "code" extra. An empty or missing code is ignored, so the flow simply stops.
            receiver = new WxBroadCastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    String code = intent.getStringExtra("code");
                    if (!TextUtils.isEmpty(code)) {
                        getOpenId(code);
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dranerio.cn.weChatLogin");
            localBroadcastManager = LocalBroadcastManager.getInstance(fragmentActivity);
            localBroadcastManager.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 获取openid accessToken值用于后期操作
     *
     * @param code 请求码
     */
    private void getOpenId(String code) {
        // Builds the OAuth2 access_token GET request from the WeChat base URL, app id, secret, the
        // received code and grant_type=authorization_code.
        String url = RetrofitService.getWeChatUrl() + "sns/oauth2/access_token?appid="
                + "YOUR_WECHAT_APP_ID" + "&secret=" + "YOUR_WECHAT_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code";

        OkHttpClient httpClient = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();
        // enqueue is asynchronous and its callbacks run on an OkHttp background thread. That is
        // why the toasts here are posted with runOnUiThread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtils.showToast("网络异常，请稍后再试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 200 response is parsed. Any other response is closed and dropped with no
                // message to the user.
                if (response.code() == 200 && response != null) {
                    try {
                        String result = new String(response.body().bytes());
                        // The whole body is read as a string and parsed with Gson. Its openid and
                        // access token are then handed to check.
                        weCodeBean bean = new Gson().fromJson(result, weCodeBean.class);
                        check(bean.getOpenid(), bean.getAccess_token());
                    } catch (IOException e) {
                        runOnUiThread(() -> ToastUtils.showToast("网络异常，请稍后再试"));
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Asks the backend whether openId is already registered. true shows an "already bound" toast
     * and ends the flow; false continues to commit. Only the success callback is overridden here.
     */
    private void check(String openId, String aToken) {
        setHttpRequest(RetrofitService.getApi().checkRegister(openId), new HttpObserver<Boolean>(mContext) {
            @Override
            public void onSuccess(Boolean data, HttpResult result) {
                if (data) {
                    ToastUtils.showToast("该微信号已被绑定");
                } else {
                    commit(openId, aToken);
                }
            }
        });
    }

    private void commit(String openId, String aToken) {
        // Request body for registration: the WeChat credentials from getOpenId plus the phone
        // extras. isPhoneRegister is always the string "true".
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", aToken);
        map.put("openId", openId);
        map.put("phoneNumber", phone);
        map.put("verifyCode", verifyCode);
        map.put("isPhoneRegister", "true");

        setHttpRequest(RetrofitService.getApi().register(HttpRequstUtils.getRequestBodyByObject(map)), new HttpObserver<loginBean>(mContext) {
            @Override
            public void onSuccess(loginBean data, HttpResult result) {
                // Credentials are saved before the activity stack is cleared and MainActivity is
                // started.
                SharedPreUtils.saveString("userId", data.getUserId());
                SharedPreUtils.saveString("userToken", data.getToken());
                AppManagerUtils.getInstance().finishAllActivity();
                startActivity(new Intent(mContext, MainActivity.class)
                        .putExtra("isRegister", true));
            }
        });
    }
}
