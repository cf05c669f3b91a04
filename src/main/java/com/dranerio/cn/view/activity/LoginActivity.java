/*
 * The entry login screen offers phone login or WeChat login, and both are blocked until the
 * agreement checkbox is ticked. WeChat login runs as a chain: weChatLogin sends an auth request
 * and registers a local broadcast receiver, and the receiver hands the returned code to getOpenId.
 * getOpenId exchanges the code over OkHttp for an openid and access token. check then asks the
 * server whether that openid is registered, and either calls login or opens LoginInputActivity to
 * register. On creation the screen also starts the push SDK, saves the clipboard text and builds
 * the tappable agreement sentence, and onDestroy drops the delayed task and the receiver.
 */
package com.dranerio.cn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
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
import com.dranerio.cn.getui.DemoIntentService;
import com.dranerio.cn.getui.DemoPushService;
import com.dranerio.cn.utils.AppManagerUtils;
import com.dranerio.cn.utils.ClipBoardUtil;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.LogUtils;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.pay.WxBroadCastReceiver;
import com.dranerio.cn.utils.webview.WebViewActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.security.SecureRandom;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.btn_wcLogin)
    Button btnWcLogin;
    @BindView(R.id.btn_protocol)
    TextView btnProtocol;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.btn_pLogin)
    TextView btnPLogin;

    /**
     * Used only for the single delayed clipboard read; it is kept so onDestroy can drop that task
     * if the screen closes first.
     */
    private Handler handler;
    /**
     * Created again on every WeChat tap and read only inside weChatLogin.
     */
    private IWXAPI api;
    /**
     * Assigned in the same branch of weChatLogin as receiver, so whenever receiver is non-null
     * this is set too; onDestroy and the next weChatLogin rely on that when they unregister.
     */
    private LocalBroadcastManager localBroadcastManager;
    private WxBroadCastReceiver receiver;

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The push service is initialized and the intent service registered before the client id
        // is read; an empty id is not saved.
        PushManager.getInstance().initialize(mContext, DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(mContext, DemoIntentService.class);
        String clientId = PushManager.getInstance().getClientid(this);
        if (!TextUtils.isEmpty(clientId)) {
            //本地保存个推clientId
            SharedPreUtils.saveString("clientId", clientId);
        }
        handler = new Handler();
        // Runs 200 ms after creation and stores whatever ClipBoardUtil.paste returns under
        // "copyUrl"; onDestroy removes it if the activity is destroyed within that window.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SharedPreUtils.saveString("copyUrl", ClipBoardUtil.paste(mContext));
            }
        }, 200);
        // The span offsets are char indices into this exact sentence: 《 of the user agreement sits
        // at index 10 and its 》 at 15, so [10,16) covers 《用户协议》 and [17,23) covers 《隐私政策》; any
        // change to the wording must update both ranges.
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("登录即同意【有助力】《用户协议》与《隐私政策》");
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Type 2 opens the user agreement page; the privacy span below uses type 6, and
                // LoginCodeActivity reuses type 2 for its protocol link.
                startActivity(new Intent(mContext, WebViewActivity.class).
                        putExtra("type", 2));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the color is replaced after the default link state is applied, so the
                // underline from the default stays.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));
            }
        };
        span.setSpan(userAgreementSpan, 10, 16, 0);
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(mContext, WebViewActivity.class).
                        putExtra("type", 6));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));
            }
        };
        span.setSpan(privacyPolicySpan, 17, 23, 0);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        btnProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        btnProtocol.setText(span, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending clipboard task and unregisters the WeChat receiver, so neither can run
        // against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    @OnClick({R.id.btn_pLogin, R.id.btn_wcLogin})
    public void onViewClicked(View view) {
        // Both login routes require the agreement checkbox; when it is unchecked, a toast is shown
        // and nothing else happens.
        switch (view.getId()) {
            case R.id.btn_pLogin:
                if (!checkbox.isChecked()) {
                    ToastUtils.showToast("请先同意用户协议与隐私政策");
                    return;
                }
                // isPhone=true marks the phone route; the registration branch in check passes
                // openId and aToken instead.
                startActivity(new Intent(mContext, LoginInputActivity.class).
                        putExtra("isPhone", true));
                break;
            case R.id.btn_wcLogin:
                if (!checkbox.isChecked()) {
                    ToastUtils.showToast("请先同意用户协议与隐私政策");
                    return;
                }
                weChatLogin(this);
                break;
        }
    }

    /**
     * Second server step of WeChat login, called from getOpenId: asks whether openId is
     * registered. An empty or null openId ends the flow with no message.
     */
    private void check(String openId, String aToken) {
        if (TextUtils.isEmpty(openId)) {
            return;
        }
        setHttpRequest(RetrofitService.getApi().checkRegister(openId), new HttpObserver<Boolean>(mContext) {
            @Override
            public void onSuccess(Boolean data, HttpResult result) {
                if (data) {
                    //执行登录
                    login(openId, aToken);
                } else {
                    //注册页面
                    startActivity(new Intent(mContext, LoginInputActivity.class).
                            putExtra("openId", openId).putExtra("aToken", aToken));
                }
            }
        });
    }

    /**
     * Final WeChat step: sends openId and accessToken as the body. On success it stores userId and
     * userToken under the same keys LoginCodeActivity writes, then finishes all tracked activities
     * before opening MainActivity.
     */
    private void login(String openId, String aToken) {
        Map<String, String> params = new HashMap<>();
        params.put("openId", openId);
        params.put("accessToken", aToken);
        RequestBody requestBody = HttpRequstUtils.getRequestBodyByObject(params);
        setHttpRequest(RetrofitService.getApi().login(requestBody), new HttpObserver<loginBean>(mContext) {
            @Override
            public void onSuccess(loginBean data, HttpResult result) {
                SharedPreUtils.saveString("userId", data.getUserId());
                SharedPreUtils.saveString("userToken", data.getToken());
                AppManagerUtils.getInstance().finishAllActivity();
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    //微信登录
    public void weChatLogin(FragmentActivity activity) {
        // Unregistering the earlier receiver first keeps repeated taps from leaving several
        // receivers that would each call getOpenId for one code.
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
        api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Without WeChat installed, only a toast is shown; no request is sent and no new receiver
        // is registered.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(BaseApplication.getInstance(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state value is "yidb" followed by a SecureRandom int in [0, Integer.MAX_VALUE).
            req.state = "yidb" + new SecureRandom().nextInt(Integer.MAX_VALUE);
            api.sendReq(req);

            // Registered after sendReq; it expects the auth code as the "code" extra of a local
            // broadcast with the action below, and ignores broadcasts whose code is empty.
            receiver = new WxBroadCastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    String code = intent.getStringExtra("code");
                    if (!TextUtils.isEmpty(code)) {
                        LogUtils.e("we-------","22");
                        getOpenId(code);
                    }

                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.dranerio.cn.weChatLogin");
            // LocalBroadcastManager.getInstance returns one app-wide manager, so the broadcast
            // must be sent through that same local manager to reach this receiver.
            localBroadcastManager = LocalBroadcastManager.getInstance(activity);
            localBroadcastManager.registerReceiver(receiver, filter);
        }
    }

    /**
     * Exchanges the one-time code for an openid and access token at the oauth2 access_token path
     * of RetrofitService.getWeChatUrl(). The call is asynchronous and its callbacks run on an
     * OkHttp worker thread, so toasts are posted through runOnUiThread.
     */
    private void getOpenId(String code) {
        String url = RetrofitService.getWeChatUrl() + "sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtils.showToast("网络异常，请稍后再试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only HTTP 200 is parsed; any other status closes the response and shows nothing,
                // leaving the user on this screen.
                if (response.code() == 200) {
                    if (response != null) {
                        try {
                            String weData = new String(response.body().bytes());
                            // Gson maps the JSON body into weCodeBean, whose openid and
                            // access_token feed check.
                            weCodeBean bean = new Gson().fromJson(weData, weCodeBean.class);
                            check(bean.getOpenid(), bean.getAccess_token());
                        } catch (IOException e) {
                            runOnUiThread(() -> ToastUtils.showToast("网络异常，请稍后再试"));
                        }
                    }
                } else {
                    response.close();
                }
            }
        });

    }
}
