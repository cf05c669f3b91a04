package com.dranerio.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dranerio.cn.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginScreenTest extends AppTest {

    @Test
    public void launcherShowsBothLoginButtonsAndTheAgreement() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView wechat = activity.findViewById(R.id.btn_wcLogin);
        TextView phone = activity.findViewById(R.id.btn_pLogin);
        assertEquals(View.VISIBLE, wechat.getVisibility());
        assertEquals("微信登录", wechat.getText().toString());
        assertEquals("手机号登录", phone.getText().toString());
        TextView agreement = activity.findViewById(R.id.btn_protocol);
        assertTrue(agreement.getText().toString().contains("《用户协议》与《隐私政策》"));
    }
}
