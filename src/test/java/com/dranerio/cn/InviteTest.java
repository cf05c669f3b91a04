/*
 * Drives the invite screens against StubServer. It covers copying the link and saving the poster,
 * claiming one cash reward per invited user, and paging the invite records. Each test logs in a
 * new phone number and reaches InviteActivity through MainActivity's Mine tab. Invited users are
 * added by calling the server directly with bind. These screens are built with Robolectric
 * directly rather than through open(), so they are not in screens and stopServer does not destroy
 * them.
 */
package com.dranerio.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.cn.view.activity.InviteActivity;
import com.dranerio.cn.view.activity.InviteRecord;
import com.dranerio.cn.view.activity.UpLoadImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class InviteTest extends AppTest {

    /** Another user signs up and binds the inviter's code. */
    private void bind(String phone, String code) {
        // signUp supplies the invited user's token, and the PUT binds that user to the given code.
        call("PUT", "user/inviteCode/" + code, "{}", signUp(phone));
    }

    /** Opens the Mine tab, waits for the user's invite code there and taps 邀请好友. */
    private InviteActivity openInvite(String code) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nv_mine).performClick();
        // The code arrives from the server, so this polls for it. endsWith allows for the label
        // text in front of the code.
        waitFor(() -> textOrEmpty(main, R.id.tv_inviteCode).endsWith(code));
        main.findViewById(R.id.btn_invite).performClick();
        // The intent MainActivity started is used to build InviteActivity.
        return Robolectric.buildActivity(InviteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The text of a view, or "" while the screen or popup doesn't show it. */
    private static String textOrEmpty(Object from, int id) {
        // A missing view counts as empty, so polls keep waiting instead of failing.
        View v = from instanceof Activity ? ((Activity) from).findViewById(id) : ((View) from).findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    @Test
    public void inviteCopiesTheLinkAndSavesThePosterThenShowsTheCode() {
        String code = code(logIn("13800000001"));
        InviteActivity invite = openInvite(code);
        assertEquals("邀请码：" + code, textOrEmpty(invite, R.id.tv_inviteCode));
        // Reads the private inviteUrl field by reflection until the screen has loaded it, because
        // copying the link needs it.
        waitFor(() -> ReflectionHelpers.getField(invite, "inviteUrl") != null);
        invite.findViewById(R.id.btn_invite).performClick();
        View dialog = popup(invite);
        // The condition holds at once, so this only runs the main looper one more time.
        waitFor(() -> true);
        dialog.findViewById(R.id.btn_url).performClick();
        String link = invite.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        // Only the fixed start and the ending of "YDBID" plus the code are checked.
        assertTrue(link.startsWith("我在有助力做任务赚零花钱") && link.endsWith("YDBID" + code));

        // Storage permissions are granted and storage mounted, so the save can write its file.
        shadowOf(invite.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        waitFor(() -> true);
        dialog.findViewById(R.id.btn_upload).performClick();
        waitFor(() -> true);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // Exactly one file in DCIM: the poster just saved.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles().length);
        // Saving also started UpLoadImage, which is built from that intent to check the code and
        // picture it shows.
        UpLoadImage poster = Robolectric.buildActivity(UpLoadImage.class, shadowOf(invite).getNextStartedActivity()).setup().get();
        assertEquals("邀请码：" + code, textOrEmpty(poster, R.id.tv_code));
        assertTrue(poster.findViewById(R.id.userImage).isShown());
    }

    @Test
    public void eachBindingMakesOneRewardThatIsClaimedOnce() {
        String token = logIn("13800000002");
        String code = code(token);
        bind("13800000003", code);
        InviteActivity invite = openInvite(code);
        // One binding shows as "X1" on the button.
        waitFor(() -> textOrEmpty(invite, R.id.btn_gfjd).equals("瓜分现金X1"));
        invite.findViewById(R.id.btn_gfjd).performClick();
        waitFor(() -> textOrEmpty(popup(invite), R.id.tv_content).equals("恭喜您，瓜分到1.000元现金"));
        // The balance is checked on the server, not on screen.
        assertEquals("1000", info(token).get("balance").getAsString());

        // Two more bind; continuing reloads the list, whose claims start again at its first reward.
        bind("13800000004", code);
        bind("13800000005", code);
        popup(invite).findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> textOrEmpty(invite, R.id.btn_gfjd).equals("瓜分现金X2"));
        invite.findViewById(R.id.btn_gfjd).performClick();
        // Each of the two new rewards opens its own popup, and each must be confirmed before the
        // next appears.
        for (int i = 0; i < 2; i++) {
            waitFor(() -> textOrEmpty(popup(invite), R.id.tv_content).startsWith("恭喜您"));
            popup(invite).findViewById(R.id.btn_confirm).performClick();
        }
        // After all claims the count reads X0, and the popup shows the no-chance title.
        waitFor(() -> textOrEmpty(invite, R.id.btn_gfjd).equals("瓜分现金X0"));
        assertEquals("没有机会", textOrEmpty(popup(invite), R.id.tv_title));
        // Three claims in total, and the server's balance reflects all of them.
        assertEquals("3000", info(token).get("balance").getAsString());
    }

    @Test
    public void recordsListTheInvitedUsersPageByPage() {
        String code = code(logIn("13800000006"));
        InviteActivity invite = openInvite(code);
        invite.findViewById(R.id.btn_baseRight).performClick();
        InviteRecord records = Robolectric.buildActivity(InviteRecord.class, shadowOf(invite).getNextStartedActivity()).setup().get();
        View empty = records.findViewById(R.id.lay_isEmpty);
        // With nobody invited yet, the empty layout must show first.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Binds 21 users, with phones "13800000010" through "13800000030".
        for (int i = 10; i <= 30; i++) bind("138000000" + i, code);
        View pull = records.findViewById(R.id.view_refresh);
        // A touch down followed by a move 200 pixels lower drags view_refresh into a refresh,
        // which reloads page 1.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 300, 0));
        waitFor(() -> textOrEmpty(records, R.id.tv_num).equals("最近30天邀请21人"));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        // The list is measured and laid out by hand so RecyclerView creates child rows that can be
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("用户0030", textOrEmpty(list.getChildAt(0), R.id.tv_name));
        // The first page holds 20 of the 21 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling far past the end reaches the bottom, and waiting for 21 rows confirms the next
        // page was appended.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
    }
}
