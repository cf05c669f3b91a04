/*
 * Checks the membership purchase screens. VipActivity buys the SILVER level from the wallet
 * balance or, when that falls short, through PayTask, and VipTaskActivity buys a chosen GOLD plan
 * in beans. Levels and balances are read back from the server through info.
 */
package com.dranerio.cn;

import static org.junit.Assert.assertEquals;

import com.alipay.sdk.app.PayTask;
import com.dranerio.cn.view.activity.VipActivity;
import com.dranerio.cn.view.activity.VipTaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class VipTest extends AppTest {

    @Test
    public void buyWithEnoughBalanceChangesTheLevel() {
        String token = logIn("13900000001");
        // Recharging 5 gives 5000 beans, shown as 5.00 yuan. The 1.99 membership takes 1990 beans,
        // leaving 3010.
        recharge(token, "5");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitFor(() -> text(vip, R.id.tv_hint2).equals("钱包余额：5.00元，可抵扣1.99元"));
        assertEquals("会员金额：1.99元", text(vip, R.id.tv_hint1));
        assertEquals("普通用户每天可以免费发布一次任务。", text(vip, R.id.tv_vipHint));
        vip.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> text(vip, R.id.tv_vipHint).startsWith("您当前是VIP会员，有效期至："));
        assertEquals("会员开通成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("SILVER", info(token).get("level").getAsString());
        assertEquals("3010", info(token).get("balance").getAsString());
    }

    @Test
    public void shortBalanceIsPaidThroughAlipayBeforeTheMembershipOpens() {
        String token = logIn("13900000002");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // With no balance, the screen asks for the full 1.99 through Alipay.
        waitFor(() -> text(vip, R.id.btn_commit).equals("确认购买"));
        assertEquals("您需要再支付1.99元", text(vip, R.id.tv_hint3));
        vip.findViewById(R.id.btn_commit).performClick();
        // PayTask answers unpaid, so after 1.5 seconds of real time the level and balance are
        // unchanged and no toast has shown.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("NORMAL", info(token).get("level").getAsString());
        assertEquals("0", info(token).get("balance").getAsString());
        assertEquals(0, ShadowToast.shownToastCount());

        // Once PayTask answers paid, the level becomes SILVER while the balance stays 0, so the
        // payment goes to the membership, not into the wallet.
        PayTask.answerPaidForTest(true);
        vip.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> text(vip, R.id.tv_vipHint).startsWith("您当前是VIP会员"));
        assertEquals("SILVER", info(token).get("level").getAsString());
        assertEquals("0", info(token).get("balance").getAsString());
    }

    @Test
    public void publishLimitScreenBuysTheChosenGoldPlanAndCloses() {
        String token = logIn("13900000003");
        // Recharging 88 gives 92000 beans. radio6 picks the 68000-bean plan, shown as 6.8万, which
        // leaves 24000.
        recharge(token, "88");
        VipTaskActivity vip = Robolectric.buildActivity(VipTaskActivity.class).setup().get();
        waitFor(() -> text(vip, R.id.tv_hint1).equals("需要支付金豆：2000金豆"));
        vip.findViewById(R.id.radio6).performClick();
        waitFor(() -> text(vip, R.id.tv_hint1).equals("需要支付金豆：6.8万金豆"));
        assertEquals("金豆余额：92000金豆，可抵扣6.8万金豆", text(vip, R.id.tv_hint2));
        vip.findViewById(R.id.btn_commit).performClick();
        waitFor(vip::isFinishing);
        assertEquals("GOLD", info(token).get("level").getAsString());
        assertEquals("24000", info(token).get("balance").getAsString());
    }
}
