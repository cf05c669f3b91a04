/*
 * First step of phone sign-in, also used to bind a phone to a new WeChat user. It checks the
 * number's format and asks the server whether the number is known. It then passes the number, the
 * WeChat values from its own Intent and the answer on to LoginCodeActivity.
 */
package com.dranerio.cn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranerio.cn.R;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.ToastUtils;

/**
 * 输入手机号：手机号登录/注册，或微信新用户绑定手机号
 */
public class LoginInputActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;

    private String openId;//微信id
    private String aToken;
    private boolean isPhone;//是否是手机号注册

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_input);
    }

    @Override
    protected void initView() {
        // getStringExtra gives null for a missing extra, so phone login forwards a null openId and
        // aToken unchanged.
        openId = getIntent().getStringExtra("openId");
        aToken = getIntent().getStringExtra("aToken");
        // Defaults to false, so a start without the extra is treated as WeChat binding.
        isPhone = getIntent().getBooleanExtra("isPhone", false);
        setTitle(isPhone ? "手机号登录" : "绑定手机号");
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        final String phone = etPhone.getText().toString().trim();
        // Requires exactly eleven digits after trimming. " 13800138000 " passes; "+8613800138000"
        // and a ten-digit number fail.
        if (!phone.matches("\\d{11}")) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        // checkPhone true: the phone already has an account, so LoginCodeActivity logs in;
        // false: a new phone, which registers.
        setHttpRequest(RetrofitService.getApi().checkPhone(phone), new HttpObserver<Boolean>(mContext) {
            @Override
            public void onSuccess(Boolean data, HttpResult result) {
                // This screen stays open under LoginCodeActivity. A null answer is passed on as
                // false.
                startActivity(new Intent(mContext, LoginCodeActivity.class)
                        .putExtra("phone", phone)
                        .putExtra("openId", openId)
                        .putExtra("aToken", aToken)
                        .putExtra("isPhone", isPhone)
                        .putExtra("checkPhone", data != null && data));
            }
        });
    }
}
