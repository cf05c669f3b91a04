/*
 * Tests the owner's task list and the audit of a submission against the test server. It covers
 * topping and closing a task with bean refunds, row reuse when scrolled or rebound, a single pass,
 * a reject, and the length rule on a free-text reason. submitted() fills the shared fields that
 * takeStatus() and openSubmission() read, so it must run first in each test that uses them. tab()
 * and openSubmission() walk the pager screens the way a user would, waiting for the asynchronous
 * lists before asserting.
 */
package com.dranerio.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.cn.bean.mybTaskBean;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.view.activity.LookImageActivity;
import com.dranerio.cn.view.activity.MyOrderActivity;
import com.dranerio.cn.view.activity.MyTask2Activity;
import com.dranerio.cn.view.activity.MyTaskActivity;
import com.dranerio.cn.view.activity.RefuseActivity;
import com.dranerio.cn.view.adapter.MyTask2Adapter;
import com.dranerio.cn.view.dialog.CommonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

public class MyTaskTest extends AppTest {

    /**
     * Set by submitted() and null until then; publisher and taker are tokens, while taskId and
     * takeId are the server's ids.
     */
    private String publisher, taker, taskId, takeId;

    /** A publisher with 18 yuan of beans (18500) publishes three places of 1000 beans; a taker submits proof. */
    private void submitted() {
        publisher = logIn("13800000001");
        recharge(publisher, "18");
        // Three places of 1000 beans make 3000 beans of places.
        taskId = publish(publisher, "{\"taskType\":\"1\",\"singleGoldBean\":\"1000\",\"childTaskNum\":\"3\",\"taskHeadline\":\"砍一刀\"}");
        taker = signUp("13900000002");
        takeId = apply(taker, taskId);
        // The server's default example image serves as the proof, so the proof screen later shows
        // exactly one image.
        String img = call("GET", "task/getDefaultExampleImg", null, taker).getAsJsonObject("data").get("pinddImg").getAsString();
        call("POST", "task/submit", "{\"taskTakeId\":\"" + takeId + "\",\"proofImgJson\":[\"" + img + "\"],\"submitRemark\":\"已助力\"}", taker);
    }

    private String takeStatus() {
        // Read as the taker: AUDIT while the proof waits, and REJECT after a refusal.
        return call("GET", "task/queryTakeTaskByTakeId/" + takeId, null, taker).getAsJsonObject("data").get("progressStatus").getAsString();
    }

    /** The list of a tab of a pager of fragments (MyTask2Activity, MyOrderActivity), once it shows a row. */
    private static RecyclerView tab(FragmentActivity a, int position) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(position);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // finds the page's fragment once the pager has created it.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position) != null);
        RecyclerView rows = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position)
                .getView().findViewById(R.id.recyclerView);
        // Waits for at least one laid-out row, so callers can use getChildAt(0).
        waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    /** The publisher's way to a submission: the task's tabs, 待审, 查看截图. */
    private LookImageActivity openSubmission() {
        MyTask2Activity tabs = Robolectric.buildActivity(MyTask2Activity.class,
                new Intent().putExtra("taskMainId", taskId).putExtra("name", "砍一刀")).setup().get();
        RecyclerView rows = tab(tabs, 0);
        assertEquals("待审核", text(rows.getChildAt(0), R.id.tv_status));
        // On a row waiting for audit, the button opens the submission's proof screen.
        rows.getChildAt(0).findViewById(R.id.button).performClick();
        LookImageActivity look = next(tabs, LookImageActivity.class);
        TextView remark = look.findViewById(R.id.tv_remark);
        waitFor(() -> remark.getText().toString().equals("备注：已助力"));
        // The banner's first child is a ViewPager with one page per proof image.
        assertEquals(1, ((ViewPager) ((ViewGroup) look.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        return look;
    }

    @Test
    public void myTasksTopsAndClosesATaskAndClosingReturnsTheUnusedPlaces() {
        submitted();
        MyTaskActivity a = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("砍一刀", text(list.getChildAt(0), R.id.tv_type));
        assertEquals("进度：1/3", text(list.getChildAt(0), R.id.tv_progress));
        assertEquals("待审：1", text(list.getChildAt(0), R.id.tv_wait));

        // Topping asks twice: a confirm dialog, then a second popup with tv_hint1 whose commit
        // button does it.
        list.getChildAt(0).findViewById(R.id.button2).performClick();
        popup(a).findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> popup(a).findViewById(R.id.tv_hint1) != null);
        popup(a).findViewById(R.id.btn_commit).performClick();
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.button2).getVisibility() == View.GONE);
        // 18500 − 3300 − 2000 = 13200: 3300 is taken at publishing, 300 over the 3 × 1000 of
        // places, and 2000 more for topping.
        assertEquals(18500 - 3300 - 2000, Long.parseLong(balance(publisher)));

        list.getChildAt(0).findViewById(R.id.button1).performClick();
        popup(a).findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "已关闭".equals(text(list.getChildAt(0), R.id.button1)));
        assertEquals("处理成功！", ShadowToast.getTextOfLatestToast());
        // Closing refunds the two places nobody took: 13200 + 2 × 1000 = 15200.
        assertEquals(18500 - 3300 - 2000 + 2 * 1000, Long.parseLong(balance(publisher)));

        // Clicking the row body opens the task's own tabs with its id and name.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(MyTask2Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(taskId, open.getStringExtra("taskMainId"));
        assertEquals("砍一刀", open.getStringExtra("name"));
    }

    @Test
    public void aClosedTaskScrolledIntoAReusedRowClosesNoOtherTask() {
        String me = logIn("13800000001");
        recharge(me, "88");
        call("PUT", "user/member", "{\"level\":\"GOLD\",\"period\":\"1\",\"unit\":\"MONTH\"}", me);
        String task = "{\"taskType\":\"1\",\"singleGoldBean\":\"100\",\"childTaskNum\":\"1\"}";
        // The first task is closed at once and nine more are published, so the closed one sits at
        // position 9.
        call("PUT", "task/close/" + publish(me, task), "{}", me);
        for (int i = 0; i < 9; i++) publish(me, task);
        MyTaskActivity a = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // Position 9 is not laid out at first, so it is bound into a reused row only after the
        // scroll.
        assertNull(list.findViewHolderForAdapterPosition(9));
        list.scrollBy(0, 100000);
        View closed = list.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("已关闭", text(closed, R.id.button1));
        // Clicking 已关闭 must open no confirm dialog, which shows the reused row acts on the task
        // bound to it now.
        closed.findViewById(R.id.button1).performClick();
        assertFalse(popup(a) instanceof CommonDialog);
    }

    @Test
    public void aRowBoundAgainToAGivenUpTakeShowsNoEarlierStatusOrHint() {
        submitted();
        MyTask2Activity tabs = Robolectric.buildActivity(MyTask2Activity.class, new Intent().putExtra("taskMainId", taskId)).setup().get();
        RecyclerView rows = tab(tabs, 0);
        // Bound first to the submitted take, the row shows a hint.
        assertEquals("奖金冻结中", text(rows.getChildAt(0), R.id.tv_hint));
        // A bean with WAIT_TAKE and glodBeanStatus 2 is bound into the same row. Status and hint
        // must both be reset to empty rather than keep the earlier text.
        mybTaskBean givenUp = new mybTaskBean();
        givenUp.setTaskStatus("WAIT_TAKE");
        givenUp.setGlodBeanStatus(2);
        ((MyTask2Adapter) rows.getAdapter()).setList(Collections.singletonList(givenUp));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("", text(rows.getChildAt(0), R.id.tv_status));
        assertEquals("", text(rows.getChildAt(0), R.id.tv_hint));
    }

    @Test
    public void passPaysTheTakerOnceAndASecondVerdictIsRefused() {
        submitted();
        LookImageActivity look = openSubmission();
        look.findViewById(R.id.btn_pass).performClick();
        waitFor(look::isFinishing);
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        // The taker receives 1000, the worth of one place.
        assertEquals(1000, Long.parseLong(balance(taker)));

        // A second proof screen from the same intent acts on the already-audited take.
        LookImageActivity stale = Robolectric.buildActivity(LookImageActivity.class, look.getIntent()).setup().get();
        stale.findViewById(R.id.btn_pass).performClick();
        // The server refuses the second verdict: the screen stays open and the taker's balance
        // does not change.
        waitFor(() -> "该任务已审核".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
        assertEquals(1000, Long.parseLong(balance(taker)));
    }

    @Test
    public void rejectShowsInTheTakersRejectedOrdersAndReturnsToTheTasksTabs() {
        submitted();
        LookImageActivity look = openSubmission();
        look.findViewById(R.id.btn_refuse).performClick();
        RefuseActivity refuse = next(look, RefuseActivity.class);
        // radio2 is a preset reason that needs no typed text.
        refuse.findViewById(R.id.radio2).performClick();
        refuse.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "处理成功！".equals(ShadowToast.getTextOfLatestToast()));

        // After the commit, the refuse screen opens the task's tabs, titled with the task name.
        MyTask2Activity tabs = next(refuse, MyTask2Activity.class);
        assertEquals("砍一刀", text(tabs, R.id.tv_baseTitle));
        RecyclerView rejected = tab(tabs, 2);
        assertEquals("不通过", text(rejected.getChildAt(0), R.id.tv_status));

        // Switching the saved token lets the app act as the taker.
        SharedPreUtils.saveString("userToken", taker);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView mine = tab(orders, 3);
        assertEquals("不通过", text(mine.getChildAt(0), R.id.button));
        assertEquals("REJECT", takeStatus());
    }

    @Test
    public void otherReasonNeedsFiveToTwoHundredCharacters() {
        submitted();
        LookImageActivity look = openSubmission();
        look.findViewById(R.id.btn_refuse).performClick();
        RefuseActivity refuse = next(look, RefuseActivity.class);
        // radio4 shows the free-text field.
        refuse.findViewById(R.id.radio4).performClick();
        assertEquals(View.VISIBLE, refuse.findViewById(R.id.lay_ed).getVisibility());
        TextView reason = refuse.findViewById(R.id.ed_reason);
        // Three characters are fewer than five, so the commit is refused with a toast, no screen
        // starts and the take stays in AUDIT.
        reason.setText("不合格");
        refuse.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "拒绝理由不能少于5个字！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(refuse).getNextStartedActivity());
        assertEquals("AUDIT", takeStatus());

        // The string holds 201 copies of one character; the field keeps only 200, and its counter
        // shows 200/200.
        reason.setText(new String(new char[201]).replace('\0', '字'));
        assertEquals(200, reason.getText().length());
        assertEquals("200/200", text(refuse, R.id.tv_num));
    }
}
