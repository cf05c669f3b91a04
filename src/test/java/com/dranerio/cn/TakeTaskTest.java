/*
 * Drives the task-taking screens of the app under Robolectric against the test server held by
 * AppTest, and checks both what the screens show and what the server reports afterwards through
 * call. Each test sets up a publisher by token and logs a taker into the app. It then opens
 * TaskDetailsActivity, MyOrderActivity or OrderRefuseActivity and clicks through apply, submit,
 * give up, report, appeal or resubmit, waiting each time for the screen text or a toast to change.
 * The helpers below build tasks and takes in a chosen state, so the order tabs and the rejected
 * screen have rows to show. server.advanceTime moves the server clock past the take and appeal
 * time limits.
 */
package com.dranerio.cn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranerio.cn.task.MustActivity;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.view.dialog.CommonDialog;
import com.dranerio.cn.view.activity.MyOrderActivity;
import com.dranerio.cn.view.activity.OrderRefuseActivity;
import com.dranerio.cn.view.activity.ReportActivity;
import com.dranerio.cn.view.activity.TaskDetailsActivity;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Base64;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class TakeTaskTest extends AppTest {

    /** A publisher with 5000 beans publishes a task of 1500 beans a place; answers its id. */
    private String publish(String token, int places) {
        // Each call recharges again, so a publisher who publishes twice tops up twice.
        recharge(token, "5");
        // String.format fills in the place count and the server's base URL, so the example image
        // points at the test server. exampleImgListJson is itself a JSON array sent as a string,
        // which is why its quotes are escaped twice.
        String task = String.format("{\"taskType\":\"1\",\"singleGoldBean\":\"1500\",\"childTaskNum\":\"%d\",\"taskHeadline\":\"帮我砍一刀\","
                + "\"selfDefaultType\":\"1\",\"commandOrUrl\":\"https://example.com/k\",\"selfDefaultRemark\":\"打开链接砍一刀\","
                + "\"sampleVerifyImgRemark\":\"截图砍价页\",\"exampleImgListJson\":\"[\\\"%sphoto/file/e.png\\\"]\"}", places, server.baseUrl());
        return publish(token, task);
    }

    /** Opens a task's details as a home-feed row does. */
    private TaskDetailsActivity details(String taskId) {
        // Source 2 marks an open from the home feed. Order rows open details with 3 and the
        // rejected screen's resubmit opens them with 4, as the tests below check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class)
                .putExtra("taskId", taskId).putExtra("source", 2);
        TaskDetailsActivity activity = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        // The publisher name starts with 用户 only once the task has loaded, so callers can read the
        // task's fields as soon as this returns.
        waitFor(() -> text(activity, R.id.tv_userName).startsWith("用户"));
        return activity;
    }

    /** Picks an image through a button and the system picker; waits for its upload (its row beside the add cell). */
    private void pickImage(TaskDetailsActivity activity, View add) throws Exception {
        pick(activity, add);
        RecyclerView images = activity.findViewById(R.id.rv_yzt);
        // The wait asks for exactly two cells, the new image and the add cell, so this helper only
        // serves the first image picked on a screen.
        waitFor(() -> images.getAdapter().getItemCount() == 2);
    }

    @Test
    public void applyThenSubmitAnUploadedProofWaitsForAudit() throws Exception {
        // Two places, so the progress line reads 0/2 and the taker's apply still leaves one place
        // open.
        String taskId = publish(signUp("13800000001"), 2);
        String token = logIn("13900000001");
        TaskDetailsActivity activity = details(taskId);
        assertEquals("任务详情", text(activity, R.id.tv_baseTitle));
        assertEquals("举报", text(activity, R.id.btn_baseRight));
        assertEquals("帮我砍一刀", text(activity, R.id.tv_taskName));
        // 1500 beans per place show as +1.50.
        assertEquals("+1.50", text(activity, R.id.tv_amount));
        assertEquals("进度：0/2", text(activity, R.id.tv_progress));
        assertEquals("https://example.com/k", text(activity, R.id.tv_lay1_url));
        // The icon beside the title opens MustActivity, and the image below opens a viewer popup
        // of the example images.
        activity.findViewById(R.id.img_baseRight).performClick();
        assertEquals(MustActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.image_yzt).performClick();
        assertTrue(popup(activity) instanceof ImageViewerPopupView);

        // button2 is apply. Once the server accepts, it turns into submit, button1 turns into give
        // up and the upload area appears.
        activity.findViewById(R.id.button2).performClick();
        waitFor(() -> text(activity, R.id.button2).equals("提交"));
        assertEquals("放弃", text(activity, R.id.button1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_upload).getVisibility());
        RecyclerView images = activity.findViewById(R.id.rv_yzt);
        // The first cell of the proof list is the add cell; 1/3 then counts the one uploaded image
        // against three.
        pickImage(activity, images.getChildAt(0).findViewById(R.id.imageNull));
        assertEquals("1/3", text(activity, R.id.tv_yztNum));
        ((TextView) activity.findViewById(R.id.ed_yztbz)).setText("已砍");
        // The submit sends the uploaded image together with the remark typed into ed_yztbz, and
        // the button then shows the audit state.
        activity.findViewById(R.id.button2).performClick();
        waitFor(() -> text(activity, R.id.button2).equals("审核中"));
        assertEquals("提交任务成功！", ShadowToast.getTextOfLatestToast());

        // The server's record must carry the same state, remark and image: downloading the stored
        // URL has to give back exactly the bytes of PNG.
        JsonObject take = call("GET", "task/myTakeTasks", null, token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("AUDIT", take.get("progressStatus").getAsString());
        assertEquals("已砍", take.get("submitRemark").getAsString());
        String url = take.getAsJsonArray("proofImgList").get(0).getAsString();
        assertArrayEquals(PNG, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
    }

    @Test
    public void qrTaskOfAnOddAmountKeepsEverySavedQrImage() {
        // Built by hand because publish(token, places) fixes 1500 beans and a link task. Here
        // selfDefaultType 2 carries a QR image uploaded first, and that same URL fills both
        // example slots.
        String owner = signUp("13800000001");
        recharge(owner, "5");
        String qr = call("POST", "photo/upload", "{\"base64\":\"" + Base64.getEncoder().encodeToString(PNG) + "\"}", owner).get("data").getAsString();
        String taskId = publish(owner, "{\"taskType\":\"1\",\"singleGoldBean\":\"1505\",\"childTaskNum\":\"1\",\"selfDefaultType\":\"2\",\"qrCodeImgUrl\":\"" + qr + "\",\"exampleImgListJson\":\"[\\\"" + qr + "\\\",\\\"" + qr + "\\\"]\"}");
        logIn("13900000001");
        TaskDetailsActivity activity = details(taskId);
        // 1505 beans still show +1.50, so the odd 5 beans do not appear in the amount.
        assertEquals("+1.50", text(activity, R.id.tv_amount));
        activity.findViewById(R.id.image_yzt).performClick();
        // The viewer popup's first child is its pager, and it holds two pages, one per listed
        // example, even though both URLs are the same.
        assertEquals(2, ((ViewPager) ((ViewGroup) popup(activity)).getChildAt(0)).getAdapter().getCount());
        // Storage permissions are granted and external storage is mounted before the QR button is
        // used, so the save can write under Pictures/test.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.findViewById(R.id.button2).performClick();
        waitFor(() -> text(activity, R.id.button2).equals("提交"));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "test");
        // Each click must add exactly one file to Pictures/test, so eleven clicks show that no
        // save replaces an earlier one. count copies i because the lambda needs an effectively
        // final value.
        for (int i = 1; i <= 11; i++) {
            activity.findViewById(R.id.btn_ewm).performClick();
            int count = i;
            waitFor(() -> saved.list() != null && saved.list().length == count);
        }
    }

    @Test
    public void notInterestedShowsAnotherTaskAndApplyRulesAreKept() {
        String owner = signUp("13800000001");
        String first = publish(owner, 1);
        String second = publish(signUp("13800000002"), 1);
        // The owner's token is written straight into the app's preferences, so details and apply
        // run as the publisher, whose apply is refused with a toast.
        SharedPreUtils.saveString("userToken", owner);
        TaskDetailsActivity own = details(first);
        own.findViewById(R.id.button2).performClick();
        waitFor(() -> "不能领取自己发布的任务".equals(ShadowToast.getTextOfLatestToast()));

        logIn("13900000001");
        // stale is opened on the second task before the taker takes it through another screen, so
        // this view still offers apply.
        TaskDetailsActivity stale = details(second);
        TaskDetailsActivity activity = details(first);
        // On a task not yet taken, button1 is not-interested: the screen swaps in another task,
        // here the second one, whose publisher shows as 用户0002.
        activity.findViewById(R.id.button1).performClick();
        waitFor(() -> text(activity, R.id.tv_userName).equals("用户0002"));
        // Applying now takes the second task's only place.
        activity.findViewById(R.id.button2).performClick();
        waitFor(() -> text(activity, R.id.button2).equals("提交"));
        // The stale screen's apply still reaches the server, which refuses a second take by the
        // same user.
        stale.findViewById(R.id.button2).performClick();
        waitFor(() -> "已领取该任务".equals(ShadowToast.getTextOfLatestToast()));

        logIn("13900000002");
        // A second taker sees the place counted as 1/1 and is refused with 名额已满.
        TaskDetailsActivity full = details(second);
        assertEquals("进度：1/1", text(full, R.id.tv_progress));
        full.findViewById(R.id.button2).performClick();
        waitFor(() -> "名额已满".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void givingUpFreesThePlace() {
        String taskId = publish(signUp("13800000001"), 1);
        logIn("13900000001");
        TaskDetailsActivity activity = details(taskId);
        activity.findViewById(R.id.button2).performClick();
        waitFor(() -> text(activity, R.id.button2).equals("提交"));
        // After the apply, button1 is give up.
        activity.findViewById(R.id.button1).performClick();
        waitFor(() -> text(activity, R.id.button2).equals("已放弃"));
        assertEquals("放弃任务成功！", ShadowToast.getTextOfLatestToast());
        // Once the task is given up, button2 is disabled, so this screen cannot apply again.
        assertFalse(activity.findViewById(R.id.button2).isEnabled());
        logIn("13900000002");
        // A new user sees 0/1, so the given-up take no longer holds the place.
        assertEquals("进度：0/1", text(details(taskId), R.id.tv_progress));
    }

    @Test
    public void submitNeedsAProofAndATakeWithinItsTenMinutes() throws Exception {
        String taskId = publish(signUp("13800000001"), 1);
        logIn("13900000001");
        TaskDetailsActivity activity = details(taskId);
        activity.findViewById(R.id.button2).performClick();
        waitFor(() -> text(activity, R.id.button2).equals("提交"));
        // With no proof picked, the check is made in the app, so the toast is there at once with
        // no wait.
        activity.findViewById(R.id.button2).performClick();
        assertEquals("请先上传验证图", ShadowToast.getTextOfLatestToast());
        // The server clock moves 11 minutes past the apply. The upload still works, but the server
        // refuses the submit as expired and the button stays 提交.
        server.advanceTime(11 * 60000L);
        RecyclerView images = activity.findViewById(R.id.rv_yzt);
        pickImage(activity, images.getChildAt(0).findViewById(R.id.imageNull));
        activity.findViewById(R.id.button2).performClick();
        waitFor(() -> "任务已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交", text(activity, R.id.button2));
    }

    @Test
    public void reportFromDetailsNeedsFiveCharactersForOther() {
        String taskId = publish(signUp("13800000001"), 1);
        String token = logIn("13900000001");
        TaskDetailsActivity activity = details(taskId);
        // btn_baseRight is the 举报 button; the report screen is built from the intent that the
        // click started.
        activity.findViewById(R.id.btn_baseRight).performClick();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((RadioButton) report.findViewById(R.id.radio5)).setChecked(true);
        assertEquals(View.VISIBLE, report.findViewById(R.id.lay_ed).getVisibility());
        TextView reason = report.findViewById(R.id.ed_content);
        reason.setText("太假了");
        report.findViewById(R.id.btn_commit).performClick();
        assertEquals("拒绝理由不能少于5个字！", ShadowToast.getTextOfLatestToast());
        reason.setText("链接打不开了");
        report.findViewById(R.id.btn_commit).performClick();
        waitFor(report::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // A second report by the same user, even with another reason id, is refused by the server.
        assertEquals("您已举报过该任务", call("POST", "task/report", "{\"taskMainId\":\"" + taskId + "\",\"reportReasonId\":\"0\"}", token).get("msg").getAsString());
    }

    /** The taker applies for a new task of another publisher, then submits (1) and is rejected (2). */
    private void take(String publisher, String taker, int steps) {
        // steps 0 leaves the take waiting for submit. Steps 1 sends one uploaded proof, so the
        // take waits for audit. Steps 2 also has the owner reject it with reason 1, which later
        // shows as 验证图与示例图不符. Each call signs up its own publisher and task.
        String owner = signUp(publisher);
        String taskId = publish(owner, 1);
        String takeId = apply(taker, taskId);
        if (steps > 0) {
            String url = call("POST", "photo/upload", "{\"base64\":\"" + Base64.getEncoder().encodeToString(PNG) + "\"}", taker).get("data").getAsString();
            // The proof list is a JSON array sent as a string, escaped as in publish.
            call("POST", "task/submit", "{\"taskTakeId\":\"" + takeId + "\",\"proofImgJson\":\"[\\\"" + url + "\\\"]\"}", taker);
        }
        if (steps > 1) {
            call("PUT", "task/auditChildTask", "{\"taskChildId\":\"" + takeId + "\",\"isPass\":\"false\",\"rejectReasonId\":\"1\"}", owner);
        }
    }

    /** My orders, as MineFragment starts it, on a tab; answers the tab's rows once loaded. */
    private RecyclerView myOrders(int tab, int rows) {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // main_tab's first child holds the row of tab titles; clicking a title switches the pager
        // to that page.
        ViewGroup titles = (ViewGroup) ((ViewGroup) activity.<ViewGroup>findViewById(R.id.main_tab).getChildAt(0)).getChildAt(0);
        titles.getChildAt(tab).performClick();
        // The page's fragment and view exist only after the switch, so list may answer null at
        // first. The count is of laid-out rows, not adapter items.
        waitFor(() -> list(activity, tab) != null && list(activity, tab).getChildCount() == rows);
        return list(activity, tab);
    }

    private static RecyclerView list(MyOrderActivity activity, int tab) {
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so this
        // tag finds the tab's fragment without going through the adapter.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    private static String button(RecyclerView list, int row) {
        return text(list.getChildAt(row), R.id.button);
    }

    /** The rejected screen, opened from the first row of my orders' rejected tab. */
    private OrderRefuseActivity rejected() {
        // Tab 3 lists rejected takes. Clicking the first row starts OrderRefuseActivity, whose
        // intent is taken from the list's own activity.
        RecyclerView list = myOrders(3, 1);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        return Robolectric.buildActivity(OrderRefuseActivity.class, intent).setup().get();
    }

    @Test
    public void myOrdersTabsListTakesByStatus() {
        String taker = logIn("13900000001");
        // One taker makes three takes on three tasks: one pending, one under audit and one
        // rejected.
        take("13800000001", taker, 0);
        take("13800000002", taker, 1);
        take("13800000003", taker, 2);
        RecyclerView all = myOrders(0, 3);
        // Rows are newest first, so the rejected take, made last, heads the all tab.
        assertEquals("不通过", button(all, 0));
        assertEquals("审核中", button(all, 1));
        assertEquals("待提交", button(all, 2));
        assertEquals("待提交", button(myOrders(1, 1), 0));
        assertEquals("审核中", button(myOrders(2, 1), 0));
        assertEquals("不通过", button(myOrders(3, 1), 0));
        // Row 2 is the pending take, and it opens details with source 3.
        all.getChildAt(2).performClick();
        Intent details = shadowOf((Activity) all.getContext()).getNextStartedActivity();
        assertEquals(TaskDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("source", 0));
    }

    @Test
    public void aGivenUpOrderScrolledIntoAReusedRowOpensNothing() {
        String owner = signUp("13800000001");
        recharge(owner, "88");
        call("PUT", "user/member", "{\"level\":\"GOLD\",\"period\":\"1\",\"unit\":\"MONTH\"}", owner);
        String taker = logIn("13900000001");
        // The first take is given up at once, so it is the oldest of the ten and sits last, at
        // position 9.
        call("POST", "task/giveup", "{\"taskTakeId\":\"" + apply(taker, publish(owner, 1)) + "\"}", taker);
        for (int i = 0; i < 9; i++) apply(taker, publish(owner, 1));
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitFor(() -> list(orders, 0) != null && list(orders, 0).getChildCount() > 0);
        RecyclerView all = list(orders, 0);
        // Row 9 has no view holder until it is scrolled to. Scrolling far down binds it to a
        // recycled row that held another take, and clicking it must still start nothing.
        assertNull(all.findViewHolderForAdapterPosition(9));
        all.scrollBy(0, 100000);
        View givenUp = all.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("已放弃", text(givenUp, R.id.button));
        givenUp.performClick();
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void appealIsTakenWithinTheDayOfTheRejectionOnly() {
        String taker = logIn("13900000001");
        take("13800000001", taker, 2);
        OrderRefuseActivity activity = rejected();
        // Reason id 1 from take shows as this text, and the banner's pager holds one page for the
        // single proof image.
        assertEquals("不通过原因:\n验证图与示例图不符", text(activity, R.id.tv_reason));
        ViewPager banner = (ViewPager) activity.<ViewGroup>findViewById(R.id.banner).getChildAt(0);
        assertEquals(1, banner.getAdapter().getCount());
        // btn_baseRight asks for an appeal through a confirm dialog. Confirming sends the appeal
        // and closes the screen, and the take then shows as 客服审核中 on the audit tab.
        activity.findViewById(R.id.btn_baseRight).performClick();
        waitFor(() -> popup(activity) instanceof CommonDialog);
        popup(activity).findViewById(R.id.btn_confirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals("提交成功，请等待处理！", ShadowToast.getTextOfLatestToast());
        assertEquals("客服审核中", button(myOrders(2, 1), 0));

        take("13800000002", taker, 2);
        OrderRefuseActivity late = rejected();
        // 25 hours pass after the second rejection, beyond the 24-hour appeal period, and both
        // appeal and resubmit are then refused.
        server.advanceTime(25 * 3600000L);
        late.findViewById(R.id.btn_baseRight).performClick();
        waitFor(() -> "任务拒绝已超过24小时申诉期！".equals(ShadowToast.getTextOfLatestToast()));
        // Both refusals carry the same text, so the reset keeps the second wait from passing on
        // the first toast.
        ShadowToast.reset();
        late.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "任务拒绝已超过24小时申诉期！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(late).getNextStartedActivity());
    }

    @Test
    public void resubmitAfterRejectionReturnsToMyOrders() throws Exception {
        String taker = logIn("13900000001");
        take("13800000001", taker, 2);
        OrderRefuseActivity refused = rejected();
        // Resubmit starts details with source 4 only after a server reply, hence the wait on the
        // started intent.
        refused.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> shadowOf(refused).peekNextStartedActivity() != null);
        Intent intent = shadowOf(refused).getNextStartedActivity();
        assertEquals(4, intent.getIntExtra("source", 0));
        TaskDetailsActivity activity = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        // In this mode button2 reads 重新提交, and the proof is picked through lay_again.
        waitFor(() -> text(activity, R.id.button2).equals("重新提交") && activity.findViewById(R.id.lay_again).getVisibility() == View.VISIBLE);
        pickImage(activity, activity.findViewById(R.id.lay_again));
        activity.findViewById(R.id.button2).performClick();
        // A successful resubmit closes the screen and opens my orders, and the take is back under
        // audit.
        waitFor(activity::isFinishing);
        assertEquals(MyOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("审核中", button(myOrders(2, 1), 0));
    }
}
