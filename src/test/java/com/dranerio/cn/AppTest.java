/*
 * Base class for Robolectric tests that drive the app against an in-process StubServer. Each test
 * gets a new server, and its URL is in app.server before any screen is built. Helpers call the
 * server directly with OkHttp to create users, money and tasks. open, next and click drive
 * screens, and waitFor runs the main looper until an asynchronous answer has landed. Screens
 * opened with open() are tracked in screens and torn down after each test, which also puts
 * PayTask's and WeChatAccount's test settings back to fixed values.
 */
package com.dranerio.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dranerio.cn.utils.SharedPreUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.openapi.WeChatAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
    /** A 1x1 PNG. */
    protected static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * Replaced for every test by startServer.
     */
    protected StubServer server;

    /** Screens opened by open(); destroyed after the test, so none stays registered on the shared RxBus or for WeChat's answers. */
    protected final Map<Activity, ActivityController<?>> screens = new LinkedHashMap<>();

    @Before
    public void startServer() {
        // The property must be set before any screen is built, so the app reads this test's URL.
        server = StubServer.start(0);
        System.setProperty("app.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Runs what the test left queued, such as ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        // Destroys screens in the order they were opened. The idle afterwards runs whatever the
        // destruction posted, before the server stops.
        for (ActivityController<?> c : screens.values()) c.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Resets the test hooks to fixed values, so settings changed by one test don't carry into
        // the next.
        PayTask.answerPaidForTest(false);
        WeChatAccount.current = "wechat-user";
    }

    /** Calls the server as another client would; answers the envelope. */
    protected JsonObject call(String method, String path, String json, String token) {
        // A null json builds a request without a body, which OkHttp requires for GET. POST and PUT
        // must get a body, which is why callers pass "{}" where there is nothing to send.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            // The token header is sent only for calls made as a user.
            request.header("token", token);
        }
        try {
            // A new client per call, with a blocking execute. The whole body must be a JSON object
            // or parsing throws. IOException is rethrown unchecked so the helpers don't have to
            // declare it.
            return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a user with a phone and a WeChat account of the same name; answers its token. */
    protected String signUp(String phone) {
        // Example: phone 13800000001 gives the code "wx13800000001.1". The openid and access_token
        // from this answer go into the register body below.
        JsonObject weChat = call("GET", "sns/oauth2/access_token?code=wx" + phone + ".1", null, null);
        call("GET", "sms/getPhoneVerifyCode/" + phone + "/2", null, null);
        // The verify code is read back from the server with lastSmsCode after the request above
        // made it send one.
        String body = String.format("{\"phoneNumber\":\"%s\",\"verifyCode\":\"%s\",\"openId\":\"%s\",\"accessToken\":\"%s\",\"isPhoneRegister\":\"true\"}",
                phone, server.lastSmsCode(phone), weChat.get("openid").getAsString(), weChat.get("access_token").getAsString());
        return call("POST", "user/register", body, null).getAsJsonObject("data").get("token").getAsString();
    }

    /** Signs a user up and saves its login in the app, as the login screens do. */
    protected String logIn(String phone) {
        String token = signUp(phone);
        // Must be called before building screens that read the saved login.
        SharedPreUtils.saveString("userToken", token);
        return token;
    }

    /** Runs the main looper until the condition holds (the server's answer has arrived). */
    protected static void waitFor(BooleanSupplier condition) {
        // Fails after 10 seconds of wall time rather than hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // Each pass runs the tasks posted so far. The short sleep lets background threads,
            // such as network calls, make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs what the final answer posted, even when the condition already held at
        // the start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds and sets up a screen; it is destroyed after the test. As the host does, a screen
     * declared singleTask that is open already closes the screens above it and gets the intent.
     */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass changes the caller's intent in place. A null intent stays null, so Robolectric
        // builds the screen with its default intent.
        Intent start = intent == null ? null : intent.setClass(RuntimeEnvironment.getApplication(), type);
        // Snapshot of the screens in the order they were opened, bottom first, thanks to the
        // LinkedHashMap. It is copied because the loop removes entries from the map.
        List<Activity> stack = new ArrayList<>(screens.keySet());
        for (int i = 0; i < stack.size(); i++) {
            // Only a matching screen that is still open and declared singleTask is reused.
            // Example: with screens [Main, A, B] and Main declared singleTask, open(Main) finishes
            // and destroys A and B, then brings the same Main back with the new intent.
            if (stack.get(i).getClass() == type && !stack.get(i).isFinishing() && launchMode(type) == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (Activity above : stack.subList(i + 1, stack.size())) {
                    above.finish();
                    // remove returns that screen's controller, which then drives it through pause,
                    // stop and destroy.
                    screens.remove(above).pause().stop().destroy();
                }
                // The reused screen goes through pause, stop, newIntent, restart and resume, as
                // when it comes back to the front.
                screens.get(stack.get(i)).pause().stop().newIntent(start).restart().resume();
                return type.cast(stack.get(i));
            }
        }
        // Otherwise a new screen is set up and recorded on top of the stack.
        ActivityController<T> c = Robolectric.buildActivity(type, start).setup();
        screens.put(c.get(), c);
        return c.get();
    }

    private static int launchMode(Class<? extends Activity> type) {
        try {
            // The launch mode is read from the app's manifest. An activity the manifest lacks
            // makes this throw unchecked.
            return RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), type), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the next screen the app starts; answers its intent. */
    protected static Intent next() {
        // A one-element array lets the lambda store the intent it found.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the application's queue, so each intent
        // is returned once.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the screen has started the next one, checks its class and opens it. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // peek leaves the intent queued, so the get below returns that same intent from this
        // screen's own queue.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the screen started a different activity than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    protected static void click(View view) {
        // The idle runs what the click posted, including the debouncing listener's re-enabling of
        // clicks.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view shown last over the screen: the open popup. */
    protected static View popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Returns the last child added to the content root. With no popup open, that is the
        // screen's own layout.
        return content.getChildAt(content.getChildCount() - 1);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Picks an image with the button and answers the picker with the one-pixel PNG. */
    protected static void pick(Activity activity, View button) throws IOException {
        // Permissions are granted first, so the click goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(button);
        // The picker is the next activity started for a result. The plain started queue also gets
        // the next intent dropped, so a later next() doesn't return this launch.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File png = File.createTempFile("shot", ".png");
        png.deleteOnExit();
        Files.write(png.toPath(), PNG);
        // Delivers the temp PNG's file URI as if the picker had returned it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    protected JsonObject info(String token) {
        return call("GET", "user/info", null, token).getAsJsonObject("data");
    }

    /** The user's invite code. */
    protected String code(String token) {
        return info(token).get("personalCode").getAsString();
    }

    protected String balance(String token) {
        return call("GET", "user/wallet/info", null, token).getAsJsonObject("data").get("balance").getAsString();
    }

    /** Buys a recharge package for the user through the server, paid. */
    protected void recharge(String token, String yuan) {
        // The regex keeps only the out_trade_no value. Example: "a=1&out_trade_no=X9&b=2" gives
        // "X9". If the key is absent, the whole body is used unchanged.
        String order = call("POST", "user/wallet/recharge/commit", "{\"amount\":\"" + yuan + "\"}", token)
                .getAsJsonObject("data").get("aliPayOrderBody").getAsString().replaceAll(".*out_trade_no=([^&]*).*", "$1");
        // Reports the payment result for that order, as the app does after paying.
        call("POST", "alipay/result", "{\"orderNo\":\"" + order + "\",\"resultStatus\":\"9000\"}", token);
    }

    /** Publishes a task through the server; answers its id. */
    protected String publish(String token, String task) {
        return call("POST", "task/create", task, token).getAsJsonObject("data").get("id").getAsString();
    }

    /** Applies for a task through the server; answers the take's id. */
    protected String apply(String token, String taskId) {
        // The answer's taskTakeId, not the task id, is returned.
        return call("POST", "task/apply", "{\"taskMainId\":\"" + taskId + "\"}", token).getAsJsonObject("data").get("taskTakeId").getAsString();
    }
}
