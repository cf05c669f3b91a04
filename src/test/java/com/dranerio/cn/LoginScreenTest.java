/*
 * Drives the login screens under Robolectric. It checks that the launcher shows both login buttons
 * and the agreement link. It also checks that a phone login against a stopped test server only
 * shows the network-error toast and opens nothing. Both tests rely on the server field and the
 * helpers inherited from AppTest.
 */
package com.dranerio.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranerio.cn.view.activity.LoginActivity;
import com.dranerio.cn.view.activity.LoginInputActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginScreenTest extends AppTest {

    @Test
    public void launcherShowsBothLoginButtonsAndTheAgreement() {
        // setup() takes the activity through create, start, resume and visible, so its layout is
        // inflated and attached before the views are looked up.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView wechat = activity.findViewById(R.id.btn_wcLogin);
        TextView phone = activity.findViewById(R.id.btn_pLogin);
        assertEquals(View.VISIBLE, wechat.getVisibility());
        assertEquals("微信登录", wechat.getText().toString());
        assertEquals("手机号登录", phone.getText().toString());
        TextView agreement = activity.findViewById(R.id.btn_protocol);
        assertTrue(agreement.getText().toString().contains("《用户协议》与《隐私政策》"));
    }

    @Test
    public void unreachableServerShowsTheNetworkMessageAndGoesNowhere() {
        // Stopping the server first makes the request sent after the phone number fails, which is
        // the path under test.
        server.stop();
        LoginInputActivity input = open(LoginInputActivity.class, new Intent().putExtra("isPhone", true));
        ((EditText) input.findViewById(R.id.et_phone)).setText("13800000001");
        click(input.findViewById(R.id.btn_next));
        waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // A null next intent proves the failed request started no further screen.
        assertNull(shadowOf(input).getNextStartedActivity());
    }
}
