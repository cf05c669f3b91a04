/*
 * Drives the profile screens through Robolectric and checks each edit in two places: on the
 * server, read with info(token), and on freshly built screens and the Mine tab. Every test logs in
 * with its own phone number, so server state from one test does not reach another's assertions.
 * Saves and loads finish asynchronously, so results are polled with waitFor instead of being read
 * right after a click. confirmInput and editText fill in and confirm the text-input popup that the
 * name row opens.
 */
package com.dranerio.cn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.view.activity.AlipayActivity;
import com.dranerio.cn.view.activity.UserInfoActivity;
import com.dranerio.cn.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ProfileTest extends AppTest {

    @Test
    public void editedProfileIsSavedAndShownOnMineTab() {
        String token = logIn("13800000001");
        String name = "一二三四五六七八九十一二三四五六七八九十一二三"; // 23 characters: the app sets no length
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.nv_mine));
        View mine = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        TextView mineName = mine.findViewById(R.id.tv_userName);
        // The default nickname is 用户 plus the phone's last four digits, so 13800000001 shows
        // 用户0001. The name appears only after a load finishes, hence the wait.
        waitFor(() -> "用户0001".equals(mineName.getText().toString()));
        mine.findViewById(R.id.image_head).performClick();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> "用户0001".equals(text(a, R.id.tv_userName)));

        a.findViewById(R.id.lay_name).performClick();
        confirmInput(a, name);
        // Each save is confirmed on the server before the next row is opened, so the edits land
        // one at a time.
        waitFor(() -> name.equals(info(token).get("nickname").getAsString()));
        a.findViewById(R.id.lay_sex).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        waitFor(() -> "FEMALE".equals(info(token).get("gender").getAsString()));
        click(a.findViewById(R.id.lay_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the saved date reads back as
        // 1995-05-20.
        picker.updateDate(1995, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !info(token).get("birthday").getAsString().isEmpty());
        assertEquals("1995-05-20", StringUtils.getDate1(info(token).get("birthday").getAsLong()));

        // This second screen is built without extras, so it has to reload every field from the
        // server.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> "1995-05-20".equals(text(again, R.id.tv_birthday)));
        assertEquals(name, text(again, R.id.tv_userName));
        assertEquals("女", text(again, R.id.tv_sex));
        // Pausing and resuming the main screen is what makes the Mine tab show the new name.
        main.pause().resume();
        waitFor(() -> name.equals(mineName.getText().toString()));

        click(again.findViewById(R.id.lay_pay));
        assertEquals(AlipayActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedAvatarIsUploadedSavedAndServed() throws Exception {
        String token = logIn("13800000002");
        // Granting both permissions first lets the avatar tap go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(a.findViewById(R.id.lay_head));
        File png = File.createTempFile("head", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // The result answers the very intent that the screen started for a result, and it carries
        // the temp PNG's URI as the pick.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> !info(token).get("headPortrait").getAsString().isEmpty());
        String url = info(token).get("headPortrait").getAsString();
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        // Byte equality requires the uploaded file and the served file to match exactly, so any
        // re-encoding of the image fails here.
        assertArrayEquals(Files.readAllBytes(png.toPath()), served);
    }

    @Test
    public void emptyNicknameKeepsTheCurrentOneAndSendsNothing() throws Exception {
        String token = logIn("13800000003");
        call("PUT", "user/info", "{\"gender\":\"MALE\"}", token);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> "男".equals(text(a, R.id.tv_sex)));
        // Changed by another client meanwhile: any update the screen sent would write its own values back.
        call("PUT", "user/info", "{\"nickname\":\"别处改名\",\"gender\":\"FEMALE\"}", token);
        a.findViewById(R.id.lay_name).performClick();
        // An empty name must be ignored; it must not be sent along with the screen's stale profile
        // values.
        confirmInput(a, "");
        // Nothing is expected to happen, so there is no condition to poll. The pause gives a
        // wrongly sent request time to reach the server.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户0003", text(a, R.id.tv_userName));
        assertEquals("别处改名", info(token).get("nickname").getAsString());
        assertEquals("FEMALE", info(token).get("gender").getAsString());
        // A null latest toast means no save result was shown.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** Types into the asInputConfirm popup (the last view on the screen) and taps "确定". */
    private static void confirmInput(Activity a, String input) {
        // Idling first lets the popup finish showing, so popup(a) can find it.
        shadowOf(Looper.getMainLooper()).idle();
        View popup = popup(a);
        ArrayList<View> views = new ArrayList<>();
        popup.findViewsWithText(views, "确定", View.FIND_VIEWS_WITH_TEXT);
        editText(popup).setText(input);
        click(views.get(0));
    }

    /**
     * Searches depth-first, with v itself included, and returns the first EditText it finds, or
     * null if there is none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
