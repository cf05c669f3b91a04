/*
 * Exercises the wallet screens: daily sign-in, recharge through PayTask, withdrawal to an Alipay
 * account, and the record and rule lists. Each test logs in a fresh phone number, drives a screen,
 * waits for its text or for it to finish, and reads the bean balance back from the server. open
 * clicks a button and builds the screen it started. texts flattens a view tree into one string of
 * all its text fields, and withoutTimes strips the timestamps so that string can be compared
 * whole.
 */
package com.dranerio.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.dranerio.cn.view.activity.AlipayActivity;
import com.dranerio.cn.view.activity.RechargeActivity;
import com.dranerio.cn.view.activity.TakeActivity;
import com.dranerio.cn.view.activity.TakeRecordActivity;
import com.dranerio.cn.view.activity.TakeRuleActivity;
import com.dranerio.cn.view.activity.WalletActivity;
import com.dranerio.cn.view.activity.WalletRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {

    @Test
    public void walletShowsBalanceSignStripAndHelpAndSignsIn() {
        logIn("13900000001");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView help = wallet.findViewById(R.id.recyclerView);
        // The help list, the sign-in count and the amount all have to arrive before the checks.
        waitFor(() -> help.getAdapter() != null && text(wallet, R.id.tv_signDay).equals("连续签到0天")
                && text(wallet, R.id.tv_myAmount).equals("0.000"));
        assertTrue(texts(help).contains("1. 什么是金豆？"));
        wallet.findViewById(R.id.btn_signUp).performClick();
        // One sign-in credits 0.008, which shows both as today's amount and as the total.
        waitFor(() -> text(wallet, R.id.btn_signUp).equals("已签到") && text(wallet, R.id.tv_myAmount).equals("0.008"));
        assertEquals("0.008", text(wallet, R.id.tv_dayAmount));
        assertEquals("连续签到1天", text(wallet, R.id.tv_signDay));
        // A second sign-in the same day is refused in the app, so the toast is there with no wait.
        wallet.findViewById(R.id.btn_signUp).performClick();
        assertEquals("今日已签到！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeCreditsNothingUnpaidAndThePackageWhenPaid() {
        String token = logIn("13900000002");
        Activity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RechargeActivity recharge = open(wallet, R.id.btn_Recharge, RechargeActivity.class);
        // radio2 is the 18 yuan package. Unpaid, the screen stays open and nothing is credited;
        // paid, 18500 beans arrive.
        recharge.findViewById(R.id.radio2).performClick();
        assertEquals("确认充值18元", text(recharge, R.id.btn_commit));
        recharge.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "充值失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        assertEquals("0", balance(token));
        PayTask.answerPaidForTest(true);
        recharge.findViewById(R.id.btn_commit).performClick();
        waitFor(recharge::isFinishing);
        assertEquals("充值成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("18500", balance(token));
    }

    @Test
    public void withdrawWithoutAccountOpensAlipayThenWithdrawsWithIt() {
        String token = logIn("13900000003");
        recharge(token, "88"); // 92000 beans
        ActivityController<TakeActivity> controller = Robolectric.buildActivity(TakeActivity.class).setup();
        TakeActivity take = controller.get();
        waitFor(() -> text(take, R.id.tv_maxAmount).equals("92.0"));
        // 92000 beans allow at most 92.0 yuan; radio2 picks 10 yuan.
        take.findViewById(R.id.radio2).performClick();
        take.findViewById(R.id.btn_commit).performClick();
        assertEquals("请先设置提现账户！", ShadowToast.getTextOfLatestToast());
        // With no account set, commit toasts and starts AlipayActivity, which is then built from
        // the captured intent.
        Intent next = shadowOf(take).getNextStartedActivity();
        assertEquals(AlipayActivity.class.getName(), next.getComponent().getClassName());
        AlipayActivity alipay = Robolectric.buildActivity(AlipayActivity.class, next).setup().get();
        ((EditText) alipay.findViewById(R.id.ed_account)).setText("a@b.cn");
        ((EditText) alipay.findViewById(R.id.ed_name)).setText("张三");
        alipay.findViewById(R.id.btn_commit).performClick();
        waitFor(alipay::isFinishing);
        // Pausing and resuming the withdrawal screen lets it show the new account, with the name
        // masked as 张**.
        controller.pause().resume();
        waitFor(() -> text(take, R.id.payName).equals("a@b.cn-张**"));
        take.findViewById(R.id.btn_commit).performClick();
        waitFor(take::isFinishing);
        assertEquals("提交成功，请等待处理！", ShadowToast.getTextOfLatestToast());
        // 10 yuan is 10000 beans: 92000 − 10000 = 82000.
        assertEquals("82000", balance(token));
    }

    @Test
    public void customWithdrawalIsCheckedOnTheTypedAmount() {
        String token = logIn("13900000004");
        recharge(token, "88");
        call("PUT", "user/wallet/withdraw/account", "{\"account\":\"a@b.cn\",\"accountName\":\"张三\"}", token);
        TakeActivity take = Robolectric.buildActivity(TakeActivity.class).setup().get();
        waitFor(() -> text(take, R.id.tv_maxAmount).equals("92.0") && !text(take, R.id.payName).isEmpty());
        take.findViewById(R.id.radio6).performClick();
        // radio7 after radio6 switches to a typed amount, read from ed_account.
        take.findViewById(R.id.radio7).performClick();
        EditText amount = take.findViewById(R.id.ed_account);
        amount.setText("100");
        // 100 is over the 92.0 maximum and is refused in the app.
        take.findViewById(R.id.btn_commit).performClick();
        assertEquals("您最大可提现金额为92.0", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        amount.setText("66.66");
        // A 5.00% fee on 66.66 is 3.333. 66.66 − 3.333 = 63.327 shows as 63.32, cut rather than
        // rounded. The balance loses 66660 beans: 92000 − 66660 = 25340.
        assertEquals("提现扣除5.00%技术服务费，提现66.66元，预估到账63.32元", text(take, R.id.tv_hint));
        take.findViewById(R.id.btn_commit).performClick();
        waitFor(take::isFinishing);
        assertEquals("25340", balance(token));
    }

    @Test
    public void recordsAndRulesListWhatHappened() {
        String token = logIn("13900000005");
        recharge(token, "88");
        call("PUT", "user/wallet/withdraw/account", "{\"account\":\"a@b.cn\",\"accountName\":\"张三\"}", token);
        // A 10 yuan withdrawal made by API after the 88 recharge leaves two money moves, listed
        // newest first.
        call("POST", "user/wallet/withdraw/withdraw", "{\"amount\":\"10\"}", token);
        Activity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView moves = open(wallet, R.id.btn_record, WalletRecordActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> moves.getChildCount() == 2);
        assertEquals("提现|-10.000元|充值|+92.000元|", withoutTimes(texts(moves)));
        Activity take = open(wallet, R.id.btn_take, TakeActivity.class);
        RecyclerView takes = open(take, R.id.btn_baseRight, TakeRecordActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> takes.getChildCount() == 1);
        // The withdrawal record shows the expected 9.50 yuan, which is 10 less the 5% fee, while
        // the withdrawal is still in progress.
        assertEquals("提现|-10.000元|至支付宝a@b.cn-张**，预计到账9.50元|提现中|", withoutTimes(texts(takes)));
        RecyclerView rules = open(take, R.id.lay_hint, TakeRuleActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> rules.getChildCount() == 4);
        assertTrue(texts(rules).contains("|提现规则|首次提现可提5元"));
    }

    private <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        // next is handed the class of the screen the click should have started.
        from.findViewById(button).performClick();
        return next(from, screen);
    }

    private static String withoutTimes(String texts) {
        // Drops fields such as dddd-dd-dd dd:dd:dd|, so the expected strings do not depend on when
        // the test runs.
        return texts.replaceAll("\\d{4}-\\d\\d-\\d\\d [\\d:]+\\|", "");
    }

    private static String texts(View view) {
        // A TextView ends the walk: its text plus | is all it adds, and EditText counts as a
        // TextView here too.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // Children are walked in order, depth first; a view that is neither a TextView nor a
        // ViewGroup adds an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
