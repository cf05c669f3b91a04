/*
 * Second login step, where the user enters an SMS code for the phone number passed in. initView
 * reads the extras and sends a code at once, and each successful send starts a 60 s countdown that
 * locks the resend button. On login, verifySmsCode checks the code with the server. Then,
 * depending on isPhone and checkPhone, it logs in, moves to WeChat binding, or registers the
 * WeChat account through commit.
 */
package com.dranerio.cn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranerio.cn.MainActivity;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.loginBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.AppManagerUtils;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.view.VerificationCodeView;
import com.dranerio.cn.utils.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LoginCodeActivity extends BaseActivity {
    @BindView(R.id.ver_code)
    VerificationCodeView verCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_protocol)
    TextView btnProtocol;
    @BindView(R.id.btn_getCode)
    TextView btnGetCode;

    private String phone;//手机号
    private String openId;//微信id
    /**
     * WeChat access token taken from the intent; only commit sends it.
     */
    private String aToken;
    private boolean isPhone;//是否是手机号注册
    private boolean checkPhone;//是否是手机登录
    /**
     * Kept so onDestroy can cancel it; otherwise ticks would keep updating btnGetCode after the
     * screen is gone.
     */
    private CountDownTimer mDownTimer;

    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("phone");
        openId = getIntent().getStringExtra("openId");
        aToken = getIntent().getStringExtra("aToken");
        isPhone = getIntent().getBooleanExtra("isPhone", false);
        checkPhone = getIntent().getBooleanExtra("checkPhone", false);
        // Sends a code as soon as the screen is set up, so the first code needs no tap.
        getSmsCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_login, R.id.btn_protocol, R.id.btn_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getCode:
                //验证码

                getSmsCode();
                break;
            case R.id.btn_login:
                verifySmsCode();
                break;
            case R.id.btn_protocol:
                startActivity(new Intent(mContext, WebViewActivity.class).
                        putExtra("type", 2));
                break;
        }
    }


    public void startDownTimer() {
        // Ticks every 300 ms while the label shows whole seconds, so the label changes within 300
        // ms of each second: with 59,700 ms left, 59700 / 1000 gives "59s". The button stays
        // disabled until onFinish re-enables it and restores the label.
        mDownTimer = new CountDownTimer(60000, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetCode.setText(millisUntilFinished / 1000 + "s" + "后可再次发送");
                btnGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.d3d));
                btnGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btnGetCode.setText("发送验证码");
                btnGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.c72));
                btnGetCode.setEnabled(true);
            }
        }.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }

    private void getSmsCode() {
        // "1" is sent for phone login (checkPhone) and "2" otherwise, passed to getSmsCode
        // unchanged.
        String type = "2";
        if (checkPhone) {
            type = "1";
        }
        setHttpRequest(RetrofitService.getApi().getSmsCode(phone, type), new HttpObserver<String>(mContext) {
            @Override
            public void onSuccess(String data, HttpResult result) {
                ToastUtils.showToast("短信验证码发送成功！");
                startDownTimer();
            }
        });
    }

    private void verifySmsCode() {
        String code = verCode.getPhoneCode();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码！");
            return;
        }
        setHttpRequest(RetrofitService.getApi().verifySmsCode(phone, code), new HttpObserver<String>(mContext) {
            @Override
            public void onSuccess(String data, HttpResult result) {
                // Routing after the server accepts the code: with isPhone and checkPhone, log in
                // directly; with isPhone alone, go to BindWechatActivity with the code and phone;
                // otherwise register the WeChat account.
                if (isPhone) {
                    if (checkPhone) {
                        login(phone, code);
                    } else {
                        startActivity(new Intent(mContext, BindWechatActivity.class).
                                putExtra("verifyCode", code).putExtra("phoneNumber", phone));
                    }
                } else {
                    commit();
                }
            }
        });
    }

    /**
     * Reached only when isPhone is false, so isPhoneRegister is always sent as the string "false";
     * the code is read again from the view rather than passed in.
     */
    private void commit() {
        String verifyCode = verCode.getPhoneCode();
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", aToken);
        params.put("openId", openId);
        params.put("phoneNumber", phone);
        params.put("verifyCode", verifyCode);
        params.put("isPhoneRegister", "" + isPhone);
        RequestBody requestBody = HttpRequstUtils.getRequestBodyByObject(params);
        setHttpRequest(RetrofitService.getApi().register(requestBody), new HttpObserver<loginBean>(mContext) {
            @Override
            public void onSuccess(loginBean data, HttpResult result) {
                SharedPreUtils.saveString("userId", data.getUserId());
                SharedPreUtils.saveString("userToken", data.getToken());
                AppManagerUtils.getInstance().finishAllActivity();
                // Unlike login, this opens MainActivity with isRegister=true.
                startActivity(new Intent(mContext, MainActivity.class)
                        .putExtra("isRegister", true));
            }
        });
    }

    /**
     * Uses the same login endpoint as LoginActivity, with phoneNumber and verifyCode in the body
     * instead of WeChat ids, and stores the same userId and userToken keys.
     */
    private void login(String phoneNumber, String verifyCode) {
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("verifyCode", verifyCode);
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
}
