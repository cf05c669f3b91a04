package com.dranerio.cn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.dranerio.cn.utils.SharedPreUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.openapi.WeChatAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import stubserver.StubServer;

/**
 * Starts the server stand-in in-process on a free port and points the app's setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("app.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Runs what the test left queued, such as ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        PayTask.answerPaidForTest(false);
        WeChatAccount.current = "wechat-user";
    }

    /** Calls the server as another client would; answers the envelope. */
    protected JsonObject call(String method, String path, String json, String token) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("token", token);
        }
        try {
            return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a user with a phone and a WeChat account of the same name; answers its token. */
    protected String signUp(String phone) {
        JsonObject weChat = call("GET", "sns/oauth2/access_token?code=wx" + phone + ".1", null, null);
        call("GET", "sms/getPhoneVerifyCode/" + phone + "/2", null, null);
        String body = String.format("{\"phoneNumber\":\"%s\",\"verifyCode\":\"%s\",\"openId\":\"%s\",\"accessToken\":\"%s\",\"isPhoneRegister\":\"true\"}",
                phone, server.lastSmsCode(phone), weChat.get("openid").getAsString(), weChat.get("access_token").getAsString());
        return call("POST", "user/register", body, null).getAsJsonObject("data").get("token").getAsString();
    }

    /** Signs a user up and saves its login in the app, as the login screens do. */
    protected String logIn(String phone) {
        String token = signUp(phone);
        SharedPreUtils.saveString("userToken", token);
        return token;
    }

    /** Runs the main looper until the condition holds (the server's answer has arrived). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
