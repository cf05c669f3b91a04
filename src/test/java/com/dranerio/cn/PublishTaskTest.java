/*
 * Publishes tasks through the two task-creation flows, CreateTask1/2 and the channel flow
 * TaskCreate1/2/3, and checks the result in the feed, in task/myTasks and in the wallet balance.
 * step2 fills in the first screen with a fixed type and fixed times and hands back the second
 * screen. choose, popup, pick and pickExample then drive the pickers, dialogs and image uploads,
 * each waiting until the screen reflects the action. Balances are compared as strings in
 * thousandths of a yuan: recharging 5 yuan and spending 2.20 leaves "2800". TaskPayDialog is the
 * one payment step, and what it leads to depends on balance and membership.
 */
package com.dranerio.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.dranerio.cn.task.CreateTask1Activity;
import com.dranerio.cn.task.CreateTask2Activity;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.view.activity.TaskCreate1Activity;
import com.dranerio.cn.view.activity.TaskCreate2Activity;
import com.dranerio.cn.view.activity.TaskCreate3Activity;
import com.dranerio.cn.view.activity.TaskSuccessActivity;
import com.dranerio.cn.view.activity.VipActivity;
import com.dranerio.cn.view.activity.VipTaskActivity;
import com.dranerio.cn.view.dialog.CommonDialog;
import com.dranerio.cn.view.dialog.RegisterDialog;
import com.dranerio.cn.view.dialog.TaskPayDialog;
import com.dranerio.cn.view.dialog.TaskTypeDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class PublishTaskTest extends AppTest {

    @Test
    public void publishWithEnoughBalanceListsTheTaskInTheFeed() throws IOException {
        String token = logIn("13900000001");
        recharge(token, "5");
        CreateTask2Activity step2 = step2("帮我砍一刀", "0.5", "4");
        // These extras come from step2 choosing item 1 of the listing time and item 2 of the doing
        // time.
        assertEquals("12", step2.getIntent().getStringExtra("addTime"));
        assertEquals("30", step2.getIntent().getStringExtra("makeTime"));
        choose(step2.findViewById(R.id.lay_type), 1);
        assertEquals("使用二维码", text(step2, R.id.tv_type));
        // Type 1 needs a QR code image, and its counter allows only one.
        pick(step2, step2.findViewById(R.id.imageEwm));
        waitFor(() -> text(step2, R.id.tv_ewmNum).equals("1/1"));
        click(step2.findViewById(R.id.btn_next));
        // The example image is checked after the QR code, so this toast also shows that the QR
        // code passed.
        assertEquals("请上传任务验证示例图", ShadowToast.getTextOfLatestToast());
        pickExample(step2);

        TaskPayDialog pay = popup(step2.findViewById(R.id.btn_next), TaskPayDialog.class);
        // The amount is 0.5 × 4 = 2.00 plus a 10% fee of 0.20. With 5.00 in the wallet, the full
        // 2.20 is covered.
        assertEquals("任务金额：2.00元，平台服务费0.20元", text(pay, R.id.tv_hint1));
        assertEquals("钱包余额：5.00元，可抵扣2.20元", text(pay, R.id.tv_hint2));
        click(pay.findViewById(R.id.btn_commit));
        TaskSuccessActivity success = next(step2, TaskSuccessActivity.class);

        JsonObject first = feed(token).get(0).getAsJsonObject();
        assertEquals(success.getIntent().getStringExtra("taskId"), first.get("id").getAsString());
        assertEquals("帮我砍一刀", first.get("taskHeadline").getAsString());
        assertEquals("2", first.get("taskType").getAsString());
        // 0.5 yuan is stored as 500, the same thousandths unit the balance uses.
        assertEquals(500, first.get("singleGoldBean").getAsInt());
        assertTrue(first.get("qrCodeImgUrl").getAsString().startsWith(server.baseUrl() + "photo/file/"));
        assertEquals(1, first.getAsJsonArray("exampleImgList").size());
        // 5000 − 2200 = 2800 is what remains after the task.
        assertEquals("2800", balance(token));
    }

    @Test
    public void stepOneRefusesAnEmptyTitle() {
        logIn("13900000002");
        CreateTask1Activity step1 = open(CreateTask1Activity.class, null);
        ((TextView) step1.findViewById(R.id.ed_taskPrice)).setText("1");
        ((TextView) step1.findViewById(R.id.ed_taskNumber)).setText("3");
        click(step1.findViewById(R.id.btn_next));
        assertEquals("请输入任务标题！", ShadowToast.getTextOfLatestToast());
        ((TextView) step1.findViewById(R.id.ed_taskTitle)).setText("关注店铺");
        ((TextView) step1.findViewById(R.id.ed_taskPrice)).setText(".");
        click(step1.findViewById(R.id.btn_next));
        assertEquals("请输入正确的任务单价和子任务数量！", ShadowToast.getTextOfLatestToast());
        ((TextView) step1.findViewById(R.id.ed_taskPrice)).setText("1");
        ((TextView) step1.findViewById(R.id.ed_taskNumber)).setText("3000000000");
        click(step1.findViewById(R.id.btn_next));
        assertEquals("请输入正确的任务单价和子任务数量！", ShadowToast.getTextOfLatestToast());
        // None of the three attempts may start step 2.
        assertNull(shadowOf(step1).getNextStartedActivity());
    }

    @Test
    public void shortBalanceUnpaidPublishesNothingUntilPaid() throws IOException {
        String token = logIn("13900000003");
        // There is no recharge, so the wallet is empty and the dialog asks for the whole 2.20 by
        // outside payment.
        CreateTask2Activity step2 = step2("关注店铺", "0.5", "4");
        ((TextView) step2.findViewById(R.id.ed_url)).setText("￥AbC123￥打开淘宝");
        pickExample(step2);
        choose(step2.findViewById(R.id.lay_type), 2); // another type and back starts a new example list
        choose(step2.findViewById(R.id.lay_type), 0);
        // After the type round trip, the list holds only the empty add slot and the counter is
        // back to 0 of 3.
        assertEquals(1, ((RecyclerView) step2.findViewById(R.id.rv_yzt)).getAdapter().getItemCount());
        assertEquals("0/3", text(step2, R.id.tv_yztNum));
        pickExample(step2);
        TaskPayDialog pay = popup(step2.findViewById(R.id.btn_next), TaskPayDialog.class);
        assertEquals("您需要再支付2.20元", text(pay, R.id.tv_hint3));

        click(pay.findViewById(R.id.btn_commit));
        // The first payment is answered as cancelled, which must publish nothing and charge
        // nothing.
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(step2).getNextStartedActivity());
        assertEquals(0, myTasks(token).size());
        assertEquals("0", balance(token));
        // The dialog stays open, so the same commit button can be tried again.
        assertTrue(pay.isAttachedToWindow());

        // From here on the payment reports success, so the retry publishes the task.
        PayTask.answerPaidForTest(true);
        click(pay.findViewById(R.id.btn_commit));
        next(step2, TaskSuccessActivity.class);
        assertEquals(1, myTasks(token).size());
        // The task was paid from outside, so the wallet stays at zero.
        assertEquals("0", balance(token));
    }

    @Test
    public void refusalOpensMembershipWhosePurchasePublishesOnce() throws IOException {
        String token = logIn("13900000004");
        // 18 yuan covers task A's 2.20 and, later, both the membership and the second task.
        recharge(token, "18");
        MainActivity main = open(MainActivity.class, new Intent());
        // Task A is the day's free task; its success screen returns to the main screen.
        CreateTask2Activity stepA = step2("关注店铺", "0.5", "4");
        ((TextView) stepA.findViewById(R.id.ed_url)).setText("￥AbC123￥");
        pickExample(stepA);
        click(popup(stepA.findViewById(R.id.btn_next), TaskPayDialog.class).findViewById(R.id.btn_commit));
        TaskSuccessActivity success = next(stepA, TaskSuccessActivity.class);
        click(success.findViewById(R.id.btn_close));
        // Closing the success screen returns to the existing MainActivity instance and destroys
        // step A, so no stale step 2 stays on the back stack.
        assertEquals(main, next(success, MainActivity.class));
        assertTrue(stepA.isDestroyed());

        CreateTask2Activity step2 = step2("下载注册", "0.5", "4");
        ((TextView) step2.findViewById(R.id.ed_url)).setText("￥XyZ789￥");
        pickExample(step2);
        click(popup(step2.findViewById(R.id.btn_next), TaskPayDialog.class).findViewById(R.id.btn_commit));
        // For a non-member the second task is refused: commit opens VipActivity with type 1, and
        // nothing new is published.
        VipActivity vip = next(step2, VipActivity.class);
        assertEquals(1, vip.getIntent().getIntExtra("type", 0));
        assertEquals(1, myTasks(token).size());

        buy(vip);
        // Buying the plan publishes the pending task from the same step 2 screen without another
        // tap.
        next(step2, TaskSuccessActivity.class);
        assertEquals(2, myTasks(token).size());
        assertEquals("12110", balance(token));
    }

    @Test
    public void successScreenClosesAndTopsTheTask() {
        String token = logIn("13900000005");
        recharge(token, "5");
        // Five subtasks at 100 cost 500 plus a 50 fee, and the top costs 2000, so the balance ends
        // at 5000 − 550 − 2000 = 2450.
        String mine = publish(token, "{\"taskType\":\"2\",\"singleGoldBean\":\"100\",\"childTaskNum\":\"5\"}");
        // The other user's task is created later, so the topped task has to come first because of
        // isTop, not because it is newest.
        String other = signUp("13900000006");
        recharge(other, "5");
        call("POST", "task/create", "{\"taskType\":\"1\",\"singleGoldBean\":\"100\",\"childTaskNum\":\"5\"}", other);
        TaskSuccessActivity success = open(TaskSuccessActivity.class, new Intent().putExtra("taskId", mine));
        click(success.findViewById(R.id.btn_close));
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        CommonDialog confirm = popup(success.findViewById(R.id.btn_setTop), CommonDialog.class);
        assertEquals("设置置顶推荐需要支付2元，确认支付？", text(confirm, R.id.tv_content));
        TaskPayDialog pay = popup(confirm.findViewById(R.id.btn_confirm), TaskPayDialog.class);
        assertEquals("任务金额：2.00元", text(pay, R.id.tv_hint1));
        click(pay.findViewById(R.id.btn_commit));
        waitFor(() -> "设置置顶成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After the top is paid for, the screen again starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        JsonObject first = feed(token).get(0).getAsJsonObject();
        assertEquals(mine, first.get("id").getAsString());
        assertTrue(first.get("isTop").getAsBoolean());
        assertEquals("2450", balance(token));
    }

    @Test
    public void channelFlowPublishesFromTheRegisterDialog() {
        String inviter = signUp("13900000007");
        String code = code(inviter);
        String token = logIn("13900000008");
        recharge(token, "5");
        // The inviter's code is appended to a fixed text and saved under copyUrl before the main
        // screen opens with isRegister.
        SharedPreUtils.saveString("copyUrl", "复制整段文字打开有助力自动绑定：YDBID" + code);
        MainActivity main = open(MainActivity.class, new Intent().putExtra("isRegister", true));
        // With isRegister, the main screen shows RegisterDialog, whose create button opens
        // TaskTypeDialog.
        waitFor(() -> popup(main) instanceof RegisterDialog);
        TaskTypeDialog types = popup(popup(main).findViewById(R.id.btn_create), TaskTypeDialog.class);
        click(types.findViewById(R.id.btn_tb));
        TaskCreate1Activity create1 = next(main, TaskCreate1Activity.class);
        // btn_tb picks the channel labelled task_name2, which the server stores as TAO_BAO.
        assertEquals(create1.getString(R.string.task_name2), text(create1, R.id.tv_channel));
        ((TextView) create1.findViewById(R.id.tv_taskNum)).setText("10");
        choose(create1.findViewById(R.id.lay_price), 1);
        choose(create1.findViewById(R.id.lay_time), 0);
        click(create1.findViewById(R.id.btn_next));
        TaskCreate2Activity create2 = next(create1, TaskCreate2Activity.class);
        Drawable layoutImage = ((ImageView) create2.findViewById(R.id.image)).getDrawable();
        // The layout's own drawable is kept for comparison, so the wait ends only once a loaded
        // image replaces it.
        waitFor(() -> ((ImageView) create2.findViewById(R.id.image)).getDrawable() != layoutImage); // example image asked
        ((TextView) create2.findViewById(R.id.ed_content)).setText("￥Tb2024￥帮我助力");
        click(popup(create2.findViewById(R.id.btn_next), TaskPayDialog.class).findViewById(R.id.btn_commit));
        next(create2, TaskSuccessActivity.class);

        JsonObject task = myTasks(token).get(0).getAsJsonObject();
        assertEquals("TAO_BAO", task.get("taskType").getAsString());
        assertEquals(200, task.get("singleGoldBean").getAsInt());
        assertEquals(10, task.get("totalTaskNum").getAsInt());
        assertEquals("￥Tb2024￥帮我助力", task.get("shareTaskContent").getAsString());
        // Ten subtasks at 200 cost 2000 plus a 200 fee, and 5000 − 2200 = 2800.
        assertEquals("2800", balance(token));
    }

    @Test
    public void customChannelTaskNeedsMembershipThenPublishes() throws IOException {
        String token = logIn("13900000009");
        recharge(token, "18");
        // Channel 3 is stored as SELF_DEFAULT, and this test shows it publishes only for members.
        TaskCreate1Activity create1 = open(TaskCreate1Activity.class, new Intent().putExtra("channel", 3));
        ((TextView) create1.findViewById(R.id.tv_taskNum)).setText("10");
        choose(create1.findViewById(R.id.lay_price), 0);
        choose(create1.findViewById(R.id.lay_time), 2);
        click(create1.findViewById(R.id.btn_next));
        // Choosing a price and a time does not fill in the title, so an empty title is still
        // refused.
        assertEquals("请输入任务标题！", ShadowToast.getTextOfLatestToast());
        ((TextView) create1.findViewById(R.id.tv_taskName)).setText("扫码关注");
        click(create1.findViewById(R.id.btn_next));
        TaskCreate3Activity create3 = next(create1, TaskCreate3Activity.class);
        pick(create3, create3.findViewById(R.id.image_verify));
        waitFor(() -> showsPick(create3, R.id.image_verify));
        ((TextView) create3.findViewById(R.id.ed_urlRemark1)).setText("打开后点关注");
        ((TextView) create3.findViewById(R.id.ed_urlRemark2)).setText("￥Zdy001￥");
        click(popup(create3.findViewById(R.id.btn_commit), TaskPayDialog.class).findViewById(R.id.btn_commit));

        VipTaskActivity vip = next(create3, VipTaskActivity.class);
        // Commit on step 3 opens VipTaskActivity instead of publishing, and nothing reaches
        // myTasks until the plan is bought.
        assertTrue(text(vip, R.id.tv_hint).endsWith("普通会员不能创建自定义任务"));
        assertEquals(0, myTasks(token).size());
        buy(vip);
        next(create3, TaskSuccessActivity.class);
        JsonArray tasks = myTasks(token);
        assertEquals(1, tasks.size());
        assertEquals("SELF_DEFAULT", tasks.get(0).getAsJsonObject().get("taskType").getAsString());
        assertEquals("扫码关注", tasks.get(0).getAsJsonObject().get("taskHeadline").getAsString());
    }

    /** Fills step 1 (platform 兼职, 12 h listed, 30 min to do) and opens the step 2 it starts. */
    private CreateTask2Activity step2(String title, String price, String number) {
        CreateTask1Activity step1 = open(CreateTask1Activity.class, null);
        // The type picker is opened only after the type label has a tag, which the screen sets
        // once its type data is in place.
        waitFor(() -> step1.findViewById(R.id.tv_type).getTag() != null);
        choose(step1.findViewById(R.id.btn_type), 1);
        assertEquals("兼职", text(step1, R.id.tv_type));
        choose(step1.findViewById(R.id.btn_addedTime), 1);
        choose(step1.findViewById(R.id.btn_makeTime), 2);
        ((TextView) step1.findViewById(R.id.ed_taskTitle)).setText(title);
        ((TextView) step1.findViewById(R.id.ed_taskPrice)).setText(price);
        ((TextView) step1.findViewById(R.id.ed_taskNumber)).setText(number);
        click(step1.findViewById(R.id.btn_next));
        return next(step1, CreateTask2Activity.class);
    }

    /** Opens a picker with its button and taps one of its options. */
    private static void choose(View button, int item) {
        click(button);
        // The item is tapped on the latest alert dialog, so the button must open a new one.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Idling runs the selection's callbacks before the caller reads the labels.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits for the popup of that type to show over the screen. */
    private static <T extends View> T popup(View button, Class<T> type) {
        click(button);
        // The dialog is looked up on the button's activity, so the button's context must be an
        // Activity.
        Activity activity = (Activity) button.getContext();
        waitFor(() -> type.isInstance(popup(activity)));
        return type.cast(popup(activity));
    }

    /** Whether the image view shows the picked one-pixel PNG (set once its upload is answered). */
    private static boolean showsPick(Activity activity, int id) {
        Drawable d = ((ImageView) activity.findViewById(id)).getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 1;
    }

    private static void pickExample(CreateTask2Activity step2) throws IOException {
        RecyclerView list = step2.findViewById(R.id.rv_yzt);
        // The last child of rv_yzt is the add slot, and picking into its imageNull view appends an
        // example image.
        pick(step2, list.getChildAt(list.getChildCount() - 1).findViewById(R.id.imageNull));
        // The counter confirms the upload: 1 out of a maximum of 3.
        waitFor(() -> text(step2, R.id.tv_yztNum).equals("1/3"));
    }

    /** Buys the first membership plan on VipActivity or VipTaskActivity; the screen closes. */
    private static void buy(Activity vip) {
        waitFor(() -> text(vip, R.id.tv_hint2).contains("余额"));
        assertEquals("确认支付", text(vip, R.id.btn_commit));
        click(vip.findViewById(R.id.btn_commit));
        // Finishing shows that the purchase completed and the screen closed itself.
        waitFor(vip::isFinishing);
    }

    private JsonArray myTasks(String token) {
        return call("GET", "task/myTasks", null, token).getAsJsonArray("data");
    }

    private JsonArray feed(String token) {
        return call("GET", "task/homepage/list", null, token).getAsJsonArray("data");
    }
}
