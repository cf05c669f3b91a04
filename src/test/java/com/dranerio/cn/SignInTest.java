/*
 * Covers the sign-in paths: phone-code login, phone registration that then binds WeChat, WeChat
 * login of known and new accounts, refused codes and bindings, and the launcher's agreement
 * checks. Screens are chained by hand: each step opens its activity from the intent the previous
 * one started, read with next(). WeChat's answer is given the same way, by opening
 * WXEntryActivity. SMS codes are read from the server with lastSmsCode, and assertSignedIn checks
 * both the started MainActivity and the profile that the saved token reaches.
 */
package com.dranerio.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.utils.view.VerificationCodeView;
import com.dranerio.cn.utils.webview.WebViewActivity;
import com.dranerio.cn.view.activity.BindWechatActivity;
import com.dranerio.cn.view.activity.LoginActivity;
import com.dranerio.cn.view.activity.LoginCodeActivity;
import com.dranerio.cn.view.activity.LoginInputActivity;
import com.dranerio.cn.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WeChatAccount;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class SignInTest extends AppTest {

    /** The launcher with the agreement ticked. */
    private LoginActivity launcher() {
        LoginActivity login = open(LoginActivity.class, null);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        return login;
    }

    /** Enters a phone on LoginInputActivity; answers the code screen it opens once the SMS is sent. */
    private LoginCodeActivity enterPhone(Intent input, String phone) {
        LoginInputActivity screen = open(LoginInputActivity.class, input);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.btn_next).performClick();
        // The code screen is opened from the intent the input screen started, and the wait then
        // makes sure the SMS code exists on the server.
        LoginCodeActivity code = open(LoginCodeActivity.class, next());
        waitFor(() -> server.lastSmsCode(phone) != null);
        return code;
    }

    private void enterCode(LoginCodeActivity screen, String code) {
        // Idling lets the verification view build its fields, and the whole code is typed into its
        // first EditText.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ((VerificationCodeView) screen.findViewById(R.id.ver_code)).getChildAt(0)).setText(code);
        screen.findViewById(R.id.btn_login).performClick();
    }

    /** The installed WeChat (stand-in) answers the sign-in the screen asked for. */
    private void weChatAnswers() {
        open(WXEntryActivity.class, next());
    }

    private void assertSignedIn(Intent main, boolean register, String phone) {
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(register, main.getBooleanExtra("isRegister", false));
        assertFalse(SharedPreUtils.getString("userId", "").isEmpty());
        // The default nickname is 用户 plus the phone from index 7 on, so the 11-digit 13800000005
        // gives 用户0005.
        assertEquals("用户" + phone.substring(7), info(SharedPreUtils.getString("userToken", "")).get("nickname").getAsString());
    }

    private boolean weChatBound(String account) {
        // The openId is "openid-" followed by the account name, and this check needs no token.
        return call("GET", "user/checkRegister?openId=openid-" + account, null, null).get("data").getAsBoolean();
    }

    @Test
    public void phoneLoginOfAKnownPhone() {
        signUp("13800000001");
        launcher().findViewById(R.id.btn_pLogin).performClick();
        LoginCodeActivity code = enterPhone(next(), "13800000001");
        enterCode(code, server.lastSmsCode("13800000001"));
        assertSignedIn(next(), false, "13800000001");
    }

    @Test
    public void phoneRegistrationBindsWeChat() {
        launcher().findViewById(R.id.btn_pLogin).performClick();
        LoginCodeActivity code = enterPhone(next(), "13800000002");
        enterCode(code, server.lastSmsCode("13800000002"));
        // A new phone leads to BindWechatActivity, whose WeChat button starts the authorisation
        // answered next.
        open(BindWechatActivity.class, next()).findViewById(R.id.btn_wcLogin).performClick();
        weChatAnswers();
        assertSignedIn(next(), true, "13800000002");
        // The bound account is wechat-user, the same one the new-account test sees in its openId
        // extra.
        assertTrue(weChatBound("wechat-user"));
    }

    @Test
    public void weChatLoginOfAKnownAccount() {
        signUp("13800000003");
        // Answering as wx13800000003 must find the account signed up above, so assertSignedIn
        // expects no registration.
        WeChatAccount.current = "wx13800000003";
        launcher().findViewById(R.id.btn_wcLogin).performClick();
        weChatAnswers();
        assertSignedIn(next(), false, "13800000003");
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhone() {
        launcher().findViewById(R.id.btn_wcLogin).performClick();
        weChatAnswers();
        Intent input = next();
        // An unknown WeChat account goes to phone input and carries its openId, so the phone gets
        // bound to that account.
        assertEquals("openid-wechat-user", input.getStringExtra("openId"));
        LoginCodeActivity code = enterPhone(input, "13800000004");
        enterCode(code, server.lastSmsCode("13800000004"));
        assertSignedIn(next(), true, "13800000004");
        assertTrue(weChatBound("wechat-user"));
    }

    @Test
    public void emptyOrWrongSmsCodeIsRefused() {
        signUp("13800000005");
        LoginCodeActivity code = enterPhone(new Intent().putExtra("isPhone", true), "13800000005");
        enterCode(code, "");
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        String right = server.lastSmsCode("13800000005");
        // The wrong code always differs from the right one: 111111 when the right code is 000000,
        // otherwise 000000.
        enterCode(code, right.equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must not move on to any screen.
        assertNull(shadowOf(code).getNextStartedActivity());
        enterCode(code, right);
        assertSignedIn(next(), false, "13800000005");
    }

    @Test
    public void bindingRefusesAWeChatAlreadyBound() {
        signUp("13800000006");
        // As in the known-account test, signUp leaves this account taken, so binding it to
        // 13800000007 has to fail.
        WeChatAccount.current = "wx13800000006";
        // The SMS code is requested straight from the server, skipping the input screens.
        call("GET", "sms/getPhoneVerifyCode/13800000007/2", null, null);
        open(BindWechatActivity.class, new Intent().putExtra("phoneNumber", "13800000007")
                .putExtra("verifyCode", server.lastSmsCode("13800000007"))).findViewById(R.id.btn_wcLogin).performClick();
        weChatAnswers();
        waitFor(() -> "该微信号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is started anywhere in the application after the refusal.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void launcherRegistersPushAndWantsTheAgreementTicked() {
        LoginActivity login = open(LoginActivity.class, null);
        String clientId = SharedPreUtils.getString("clientId", "");
        // Opening the launcher registers for push, and the first log of that service ends with the
        // same clientId saved in preferences.
        assertTrue(ShadowLog.getLogsForTag("GTIntentService").get(0).msg.endsWith("clientid = " + clientId));
        login.findViewById(R.id.btn_pLogin).performClick();
        assertEquals("请先同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        // Idling between the taps runs the toast's pending work before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_wcLogin).performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementLinksShowTheServersPages() throws IOException {
        TextView protocol = launcher().findViewById(R.id.btn_protocol);
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        // Each pair holds an agreement page id and a title that the served page must contain, in
        // the order the links appear.
        String[][] pages = {{"2", "用户协议"}, {"6", "隐私政策"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(protocol);
            ShadowWebView web = shadowOf((WebView) open(WebViewActivity.class, next()).findViewById(R.id.web_view));
            waitFor(() -> web.getLastLoadedUrl() != null);
            assertEquals(server.baseUrl() + "page/agreement/" + pages[i][0], web.getLastLoadedUrl());
            // The page is fetched again over HTTP, so its body is checked as well as its URL.
            String html = new OkHttpClient().newCall(new Request.Builder().url(web.getLastLoadedUrl()).build()).execute().body().string();
            assertTrue(html.contains(pages[i][1]));
        }
    }
}
