/*
 * Exercises the rows of the settings screen (logout, customer service, about and push settings)
 * and checks the screens started, stored preferences, clipboard and server state. Only the logout
 * and customer-service tests log in; the about and push screens are expected to work without a
 * session.
 */
package com.dranerio.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.view.activity.AboutUsActivity;
import com.dranerio.cn.view.activity.LoginActivity;
import com.dranerio.cn.view.activity.MessageSetActivity;
import com.dranerio.cn.view.activity.SetUpActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTest {

    @Test
    public void logoutReturnsToLoginAndTheOldTokenIsRefused() {
        String token = logIn("13800000011");
        // An invite code is stored first, so the test can check that logout clears it along with
        // the token.
        SharedPreUtils.saveString("inviteCode", "ABC234");
        SetUpActivity a = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        a.findViewById(R.id.btn_out).performClick();
        // Logout finishes asynchronously, so the test waits until a next activity is queued.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("", SharedPreUtils.getString("userToken", ""));
        assertEquals("", SharedPreUtils.getString("inviteCode", ""));
        // The server must refuse the old token with 401, which shows the session also ended on the
        // server.
        assertEquals(401, call("GET", "user/info", null, token).get("code").getAsInt());
    }

    @Test
    public void customerServiceShowsTheServiceWeChatAndCopiesIt() {
        logIn("13800000012");
        SetUpActivity a = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        a.findViewById(R.id.btn_swhz).performClick();
        // The dialog's content view exists only once the dialog is showing.
        waitFor(() -> a.findViewById(R.id.tv_content) != null);
        assertEquals("客服微信：youzhuli-kefu", text(a, R.id.tv_content));
        // Confirming copies only the account after the colon to the clipboard.
        click(a.findViewById(R.id.btn_confirm));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("youzhuli-kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutShowsTheAppNameAndVersion() {
        SetUpActivity a = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        a.findViewById(R.id.btn_about).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        assertEquals("有助力", text(about, R.id.tv_name));
        assertEquals("版本号：v1.0.0", text(about, R.id.tv_version));
    }

    @Test
    public void pushSettingTurnsNotificationsOffAndShowsIt() {
        SetUpActivity a = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        a.findViewById(R.id.btn_tuisong).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        MessageSetActivity set = Robolectric.buildActivity(MessageSetActivity.class, next).setup().get();
        assertEquals("已开启", text(set, R.id.tv_push_state));
        // Toggling the switch turns push off in PushManager at once.
        set.findViewById(R.id.switch_push).performClick();
        assertFalse(PushManager.getInstance().isPushTurnedOn(set));
        // A new screen built from the same intent reads the stored push state, which shows the off
        // setting outlived the first screen.
        MessageSetActivity reopened = Robolectric.buildActivity(MessageSetActivity.class, next).setup().get();
        assertEquals("已关闭", text(reopened, R.id.tv_push_state));
    }
}
