/*
 * Runs MainActivity end to end against the AppTest server. It covers tab switching and back
 * handling, the task feed with paging, type tabs and pull-down, the unfinished-task badge, daily
 * sign-in, version prompts, recreation, invite binding and the mine tab. Most tests first build
 * accounts and tasks through server calls (signUp, publisher, publish, apply), then open the
 * screen and use waitFor so asynchronous answers arrive before asserting. pause().resume() on a
 * controller makes the screen load its data again. Screens built with shown() and destroyed before
 * any answer check that a late answer leaves a finished screen untouched.
 */
package com.dranerio.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.cn.bean.mybTaskBean;
import com.dranerio.cn.task.CreateTask1Activity;
import com.dranerio.cn.task.HotActivity;
import com.dranerio.cn.task.MustFragment;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.view.activity.InviteActivity;
import com.dranerio.cn.view.activity.LoginActivity;
import com.dranerio.cn.view.activity.LookImageActivity;
import com.dranerio.cn.view.activity.MyOrderActivity;
import com.dranerio.cn.view.activity.MyTaskActivity;
import com.dranerio.cn.view.activity.SetUpActivity;
import com.dranerio.cn.view.activity.TaskDetailsActivity;
import com.dranerio.cn.view.activity.UserInfoActivity;
import com.dranerio.cn.view.activity.VipActivity;
import com.dranerio.cn.view.activity.WalletActivity;
import com.dranerio.cn.view.dialog.CommonDialog;
import com.dranerio.cn.view.dialog.InviteCodeDialog;
import com.dranerio.cn.view.dialog.RegisterDialog;
import com.dranerio.cn.view.dialog.TaskTypeDialog;
import com.dranerio.cn.view.fragment.HomeFragment;
import com.dranerio.cn.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainScreenTest extends AppTest {

    /** A member with beans who publishes tasks through the server; answers its token. */
    private String publisher(String phone) {
        String token = signUp(phone);
        recharge(token, "88");
        // After the recharge, asks the server for a one-month GOLD membership on the same token,
        // so callers get a member account that can publish.
        call("PUT", "user/member", "{\"level\":\"GOLD\",\"period\":\"1\",\"unit\":\"MONTH\"}", token);
        return token;
    }

    private String publish(String token, String type, String headline) {
        // Builds a task of one place worth 100 beans; type and headline are pasted into the JSON
        // unescaped, so they must not contain quotes or backslashes.
        return publish(token, "{\"taskType\":\"" + type + "\",\"singleGoldBean\":\"100\",\"childTaskNum\":\"1\",\"taskHeadline\":\"" + headline + "\"}");
    }

    private ActivityController<MainActivity> open(Intent intent) {
        // setup() brings the screen up to visible, unlike shown() below, so the fragments are
        // attached and clickable once this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private MainActivity main() {
        return open(new Intent()).get();
    }

    private static <T extends Fragment> T fragment(MainActivity a, Class<T> type) {
        // Matches with isInstance, so a subclass also counts; the first match wins and null comes
        // back when the manager holds none. Callers dereference the result, so a missing tab fails
        // the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Scrolls to a row and lets the screen draw a frame, so the list lays it out. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Without running the main looper for 50 ms the scroll is not laid out yet, and
        // findViewHolderForAdapterPosition answers null for a row that was off screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A screen shown but not yet drawn, so no answer has reached it; the user then leaves it. */
    private static ActivityController<MainActivity> shown() {
        // Unlike setup(), this stops after resume and skips postCreate and visible. Callers
        // destroy it, then check that an answer arriving later changed nothing on it.
        return Robolectric.buildActivity(MainActivity.class).create().start().resume();
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // screen; peekNextStartedActivity is used where a test must wait without consuming it.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void tabsShowTheirFragmentsAndBackTwiceLeaves() {
        logIn("13800000001");
        MainActivity a = main();
        // Home is the selected tab when the screen first opens.
        assertTrue(a.findViewById(R.id.nv_home).isSelected());
        assertTrue(fragment(a, HomeFragment.class).isVisible());
        click(a.findViewById(R.id.nv_hot));
        assertTrue(fragment(a, HotActivity.class).isVisible());
        assertFalse(fragment(a, HomeFragment.class).isVisible());
        click(a.findViewById(R.id.nv_must));
        assertTrue(fragment(a, MustFragment.class).isVisible());
        click(a.findViewById(R.id.nv_mine));
        assertTrue(fragment(a, MineFragment.class).isVisible());
        assertTrue(a.findViewById(R.id.nv_mine).isSelected());
        assertFalse(a.findViewById(R.id.nv_home).isSelected());
        click(a.findViewById(R.id.nv_add));
        // The add tab does not switch fragments; like ImageAdd, it starts the task-creation
        // screen.
        assertEquals(CreateTask1Activity.class.getName(), next(a).getComponent().getClassName());
        click(a.findViewById(R.id.ImageAdd));
        Intent create = next(a);
        assertEquals(CreateTask1Activity.class.getName(), create.getComponent().getClassName());
        // Building the started screen from the captured intent checks that it launches with what
        // MainActivity passes.
        Robolectric.buildActivity(CreateTask1Activity.class, create).setup();
        // The first back press only shows a toast and keeps the screen; the second press finishes
        // it.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedShowsCarouselThenPagesAndTypeTabs() {
        String token = publisher("13900000001");
        logIn("13800000001");
        ActivityController<MainActivity> c = open(new Intent());
        MainActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.rl_task);
        View empty = a.findViewById(R.id.lay_isEmpty);
        // With no tasks published yet, the feed shows its empty view.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // Size 15 so that ids[i] holds the task headlined 任务i; index 0 stays unused.
        String[] ids = new String[15];
        for (int i = 1; i <= 14; i++) {
            // i % 7 == 0 gives type "2" only to tasks 7 and 14, the two the 兼职 tab lists later;
            // the other twelve are type "1".
            ids[i] = publish(token, i % 7 == 0 ? "2" : "1", "任务" + i);
            if (i == 2) {
                // Two open tasks are both leading tasks, and 全部 lists them.
                c.pause().resume();
                waitFor(() -> list.getAdapter().getItemCount() == 2);
                assertEquals(View.GONE, empty.getVisibility());
                assertEquals(View.VISIBLE, list.getVisibility());
            }
        }
        // After the reload only 13 of the 14 tasks arrive, newest first: row 0 is 任务14 and row 3
        // is 任务11.
        c.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("任务14", text(row(list, 0).itemView, R.id.tv_name));
        assertEquals("任务11", text(row(list, 3).itemView, R.id.tv_name));
        // Scrolling far past the end loads the next page, which brings the last task, so 任务1 lands
        // at row 13.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("任务1", text(row(list, 13).itemView, R.id.tv_name));
        // Back from a task, the feed is loaded again from page one.
        click(row(list, 13).itemView);
        Intent details = next(a);
        assertEquals(TaskDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(ids[1], details.getStringExtra("taskId"));
        // From the feed, the details screen receives the task id and a source extra of 2.
        assertEquals(2, details.getIntExtra("source", 0));
        c.pause().resume();
        // Back on the feed, the count drops again to the 13 of the first page, which shows paging
        // restarted rather than keeping 14 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        RecyclerView tabs = a.findViewById(R.id.rl_tab);
        assertEquals("兼职", text(tabs.getChildAt(2), R.id.tv_name));
        // Tab index 2 keeps only type "2" tasks, which are 7 and 14, newest first.
        click(tabs.getChildAt(2));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("任务14", text(row(list, 0).itemView, R.id.tv_name));
        // A pull-down loads the tab's first page again: a task topped since comes first, then the newest.
        publish(token, "2", "任务15");
        call("PUT", "task/top", "{\"taskMainId\":\"" + ids[7] + "\"}", token);
        View pull = a.findViewById(R.id.refresh);
        // A drag on the refresh layout from y 100 to y 300, 200 pixels down, starts the
        // pull-to-refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 300, 0));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Three rows are expected in this order: the topped 任务7, then the newest 任务15, then 任务14.
        assertEquals("任务7", text(row(list, 0).itemView, R.id.tv_name));
        assertEquals("任务15", text(row(list, 1).itemView, R.id.tv_name));
    }

    @Test
    public void unfinishedBadgeCountsAndOpensTheTaskToDo() {
        String me = publisher("13800000001");
        // Saving my token makes the app act as me; the other account acts only through direct
        // server calls.
        SharedPreUtils.saveString("userToken", me);
        String other = publisher("13900000001");
        String taken = publish(other, "1", "别人的任务");
        String mine = publish(me, "1", "我的任务");
        String myTake = apply(me, taken);
        String theirTake = apply(other, mine);
        call("POST", "task/submit", "{\"taskTakeId\":\"" + theirTake + "\",\"proofImgJson\":\"[\\\"p.png\\\"]\"}", other);
        // This screen is destroyed before its answer comes, so its badge must stay GONE while the
        // live screen's badge shows.
        ActivityController<MainActivity> left = shown();
        View leftBadge = left.get().findViewById(R.id.btn_unFinish);
        left.pause().stop().destroy();
        ActivityController<MainActivity> c = open(new Intent());
        MainActivity a = c.get();
        View badge = a.findViewById(R.id.btn_unFinish);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, leftBadge.getVisibility());
        assertEquals("1", text(a, R.id.tv_num));
        assertEquals("待提交", text(a, R.id.tv_unFinish));
        click(badge);
        // peek waits without consuming the intent, which next() then takes.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent details = next(a);
        assertEquals(TaskDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(taken, details.getStringExtra("taskId"));
        // Once my take is submitted, the badge turns to the submission waiting for my audit.
        call("POST", "task/submit", "{\"taskTakeId\":\"" + myTake + "\",\"proofImgJson\":\"[\\\"q.png\\\"]\"}", me);
        // Once my take is submitted, the reload leaves only the submission waiting for my audit.
        // Clicking the badge then opens its proof screen with the submission bean, whose task is
        // mine.
        c.pause().resume();
        waitFor(() -> "待审核".equals(text(a, R.id.tv_unFinish)));
        click(badge);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent look = next(a);
        assertEquals(LookImageActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(mine, ((mybTaskBean) look.getSerializableExtra("bean")).getTaskMainId());
    }

    @Test
    public void signInTabSignsOnceAndTheServerRefusesASecondSign() {
        String me = logIn("13800000001");
        MainActivity a = main();
        // Both screens open before any sign, so b still shows today unsigned after a signs.
        MainActivity b = main();
        click(a.findViewById(R.id.nv_hot));
        click(b.findViewById(R.id.nv_hot));
        RecyclerView banners = a.findViewById(R.id.rv_banner);
        // The banner adapter being set shows the hot tab has loaded its data.
        waitFor(() -> banners.getAdapter() != null);
        Button sign = a.findViewById(R.id.btn_signUp);
        click(sign);
        waitFor(() -> "已签到".equals(sign.getText().toString()));
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        RecyclerView strip = a.findViewById(R.id.rv_sign);
        // getCreatedFromResId names the drawable resource each image came from: row 0 shows the
        // signed icon and row 1 the unsigned one.
        assertEquals(R.drawable.ic_sign_y, shadowOf(((ImageView) row(strip, 0).itemView.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_sign_n, shadowOf(((ImageView) row(strip, 1).itemView.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        // The other screen still shows today unsigned; the server refuses its sign.
        click(b.findViewById(R.id.btn_signUp));
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        // The balance asserted after both attempts comes from a single sign; the refused one
        // credited nothing.
        assertEquals("8", balance(me));
        assertEquals(2, banners.getAdapter().getItemCount());
        click(row(banners, 0).itemView);
        Intent web = next(a);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The first banner starts a view intent on the server's agreement page.
        assertEquals(server.baseUrl() + "page/agreement/3", web.getDataString());
    }

    @Test
    public void newerVersionPromptsAndAForcedOneHasNoCancel() {
        logIn("13800000001");
        server.setApkVersion("v1.0.1", false);
        // Destroyed before the version answer arrives, this screen must not show the prompt, which
        // is checked after the live screen shows it.
        MainActivity left = shown().pause().stop().destroy().get();
        MainActivity a = main();
        waitFor(() -> popup(a) instanceof CommonDialog);
        assertFalse(popup(left) instanceof CommonDialog);
        View prompt = popup(a);
        assertEquals("系统更新", text(prompt, R.id.tv_title));
        click(prompt.findViewById(R.id.btn_confirm));
        // Confirm starts a view intent on the download page, and cancel then detaches the prompt.
        assertEquals(server.baseUrl() + "page/download", next(a).getDataString());
        click(prompt.findViewById(R.id.btn_cancel));
        assertNull(prompt.getParent());
        server.setApkVersion("v1.1.0", true);
        MainActivity b = main();
        waitFor(() -> popup(b) instanceof CommonDialog);
        // A forced version hides cancel, so the prompt cannot be dismissed.
        assertEquals(View.GONE, popup(b).findViewById(R.id.btn_cancel).getVisibility());
        // Each part counts as a number, and a suffix is skipped: 2.0.0-beta is newer than an installed 1.10.0.
        shadowOf(b.getPackageManager()).getInternalMutablePackageInfo(b.getPackageName()).versionName = "1.10.0";
        server.setApkVersion("v2.0.0-beta", false);
        MainActivity d = main();
        waitFor(() -> popup(d) instanceof CommonDialog);
    }

    @Test
    public void aRecreatedScreenKeepsItsTabs() {
        logIn("13800000001");
        ActivityController<MainActivity> c = open(new Intent());
        click(c.get().findViewById(R.id.nv_mine));
        // recreate() destroys and rebuilds the activity from saved state, and the fragment manager
        // restores the fragments it held.
        MainActivity a = c.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one HomeFragment proves the rebuilt screen reuses the restored fragments rather
        // than adding new ones beside them.
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        assertTrue(fragment(a, MineFragment.class).isVisible());
        assertTrue(a.findViewById(R.id.nv_mine).isSelected());
        click(a.findViewById(R.id.nv_home));
        assertTrue(fragment(a, HomeFragment.class).isVisible());
        assertFalse(fragment(a, MineFragment.class).isVisible());
    }

    @Test
    public void copiedInviteTextBindsOnceThenShowsTheRegisterNotice() {
        String inviter = signUp("13900000001");
        String code = code(inviter);
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "复制整段文字打开有助力自动绑定：YDBID" + code));
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Runs for 300 ms whatever LoginActivity posts when it starts, so the clipboard text is
        // handled before the login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        logIn("13800000001");
        MainActivity a = open(new Intent().putExtra("isRegister", true)).get();
        waitFor(() -> popup(a) instanceof RegisterDialog);
        // A total of 1 in the inviter's list proves the binding reached the server exactly once.
        assertEquals(1, call("GET", "user/inviteList", null, inviter).getAsJsonObject("page").get("totalNumber").getAsInt());
        View notice = popup(a);
        click(notice.findViewById(R.id.btn_create));
        // The notice's create button replaces it with the task-type dialog.
        assertTrue(popup(a) instanceof TaskTypeDialog);
        assertNull(notice.getParent());
        // Opened again after registration, the same code is refused as a second binding.
        open(new Intent().putExtra("isRegister", true));
        waitFor(() -> "您已绑定过邀请码".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inviteDialogChecksTheCodeAndBindsATypedOne() {
        String inviter = signUp("13900000001");
        String code = code(inviter);
        logIn("13800000001");
        MainActivity a = open(new Intent().putExtra("isRegister", true)).get();
        View dialog = popup(a);
        assertTrue(dialog instanceof InviteCodeDialog);
        // The code field is the first child of inputCodeView.
        EditText input = (EditText) ((ViewGroup) dialog.findViewById(R.id.inputCodeView)).getChildAt(0);
        // Five characters fail a check in the app, so the toast is there at once without waitFor;
        // six zeros pass that check and are refused by the server.
        input.setText(code.substring(0, 5));
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("邀请码格式错误！", ShadowToast.getTextOfLatestToast());
        input.setText("000000");
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the server's refusal the dialog stays attached to the content view, so the user
        // can retype.
        assertEquals(a.findViewById(android.R.id.content), dialog.getParent());
        // The code typed in lower case is still accepted and bound.
        input.setText(code.toLowerCase());
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> dialog.getParent() == null);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, call("GET", "user/inviteList", null, inviter).getAsJsonObject("page").get("totalNumber").getAsInt());
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsScreens() {
        String me = publisher("13800000001");
        SharedPreUtils.saveString("userToken", me);
        String code = code(me);
        ActivityController<MainActivity> c = open(new Intent());
        MainActivity a = c.get();
        click(a.findViewById(R.id.nv_mine));
        // The user name and invite code appear once the user info has loaded.
        waitFor(() -> "用户0001".equals(text(a, R.id.tv_userName)));
        assertEquals("邀请码：" + code, text(a, R.id.tv_inviteCode));
        // ￥54.000 is the withdrawable amount left after this account's recharge and membership.
        assertEquals("￥54.000 可提现", text(a, R.id.tv_amount));
        // All of it withdrawn, the tab shows a balance of 0.
        call("PUT", "user/wallet/withdraw/account", "{\"account\":\"a@b.cn\",\"accountName\":\"张三\"}", me);
        call("POST", "user/wallet/withdraw/withdraw", "{\"amount\":\"54\"}", me);
        c.pause().resume();
        waitFor(() -> "￥0.000 可提现".equals(text(a, R.id.tv_amount)));
        assertEquals(" 会 员 ", text(a, R.id.tv_vip));
        // Showing the tab also stored the invite code under "inviteCode" in SharedPreUtils.
        assertEquals(code, SharedPreUtils.getString("inviteCode", ""));
        // buttons[i] must open screens[i]; the two arrays pair by index, so they must change
        // together.
        int[] buttons = {R.id.image_head, R.id.btn_vip, R.id.btn_myOrder, R.id.btn_myTask, R.id.btn_myWallet, R.id.btn_invite, R.id.btn_setUp};
        Class<?>[] screens = {UserInfoActivity.class, VipActivity.class, MyOrderActivity.class, MyTaskActivity.class,
                WalletActivity.class, InviteActivity.class, SetUpActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(a.findViewById(buttons[i]));
            Intent screen = next(a);
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            // asSubclass turns the Class<?> into a Class<? extends Activity> that buildActivity
            // accepts, and setup checks each screen starts from the intent it was given.
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), screen).setup();
        }
    }
}
