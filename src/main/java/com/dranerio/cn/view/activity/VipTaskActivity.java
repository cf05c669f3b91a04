/*
 * 发布次数已达上限 screen, where the user buys a silver or gold membership with beans (金豆). Checking one
 * of six radio buttons sets amount, time and isBy, then vipInfo asks the server for a quote for
 * that level and period. The quote is cached in mBean and fills the hint texts and the button
 * label. The commit click reads mBean: if the balance is enough it calls openVip straight away;
 * otherwise it starts a payment through PayUtils and calls openVip only after that succeeds.
 * openVip posts a refresh event that carries type, then closes the screen.
 */
package com.dranerio.cn.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.rxbus2.RxBus;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.vipInfoBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RefreshEventUtils;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.PayUtils;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.utils.view.GridRadioGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布次数已达上限
 */
public class VipTaskActivity extends BaseActivity {

    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.radio5)
    RadioButton radio5;
    @BindView(R.id.radio6)
    RadioButton radio6;
    @BindView(R.id.lay_group)
    GridRadioGroup layGroup;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.tv_hint3)
    TextView tvHint3;
    @BindView(R.id.lay_pay)
    LinearLayout layPay;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private Long amount;//所需金豆
    private int time;//时长：天
    /**
     * True for the three silver plans (radio1–radio3) and false for the gold ones; both vipInfo
     * and openVip map it to "SILVER" or "GOLD".
     */
    private boolean isBy;
    /**
     * The latest quote from vipInfo; it stays null until the first quote arrives, and commit
     * clicks are ignored until then.
     */
    private vipInfoBean mBean;
    /**
     * Copied into the refresh event posted by openVip.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_task);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("发布次数已达上限");
        // Defaults to 0 when the intent has no extra.
        type = getIntent().getIntExtra("type", 0);
        // Any code other than 1, 2 or 3 leaves tvHint with whatever text the layout gives it.
        int code = getIntent().getIntExtra("msgCode", 0);
        if (code == 1) {
            tvHint.setText("您当前会员等级：普通会员-永久有效\n普通任务每日免费发布一次，已用完");
        } else if (code == 2) {
            tvHint.setText("您当前会员等级：普通会员-永久有效\n普通会员不能创建自定义任务");
        } else if (code == 3) {
            tvHint.setText("您当前会员等级：白银会员\n白银会员自定义任务每天免费发布一次，已用完");
        }
        layGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets all three fields before vipInfo reads them; an id not listed here
                // keeps the previous plan, and vipInfo still runs.
                switch (checkedId) {
                    case R.id.radio1:
                        amount = 2000L;
                        time = 1;
                        isBy = true;
                        break;
                    case R.id.radio2:
                        amount = 6000L;
                        time = 30;
                        isBy = true;
                        break;
                    case R.id.radio3:
                        amount = 10000L;
                        time = 90;
                        isBy = true;
                        break;
                    case R.id.radio4:
                        amount = 16000L;
                        time = 7;
                        isBy = false;
                        break;
                    case R.id.radio5:
                        amount = 38000L;
                        time = 30;
                        isBy = false;
                        break;
                    case R.id.radio6:
                        amount = 68000L;
                        time = 90;
                        isBy = false;
                        break;
                }
                vipInfo();
            }
        });
        // radio1 (2000 beans, 1 day, silver) is the default plan; the listener is attached first
        // so this change can trigger the first quote.
        radio1.setChecked(true);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Before any quote has arrived the click does nothing.
        if (mBean != null) {
            if (mBean.getEnough()) {//去开通
                openVip();
            } else {//先购买
                // Pays the shortfall the quote reports; on failure nothing happens and the user
                // stays on this screen.
                PayUtils.startPay(mContext, mBean.getAmount(), mBean.getBeans(), 0, 1, new PayUtils.onBackListener() {
                    @Override
                    public void success(String msg) {
                        openVip();
                    }

                    @Override
                    public void fail(String msg) {

                    }
                });
            }
        }
    }

    /**
     * 查询开通会员所需金豆
     */
    private void vipInfo() {
        String level = isBy ? "SILVER" : "GOLD";
        String expireCount = "";
        String expireUnit = "";
        // Periods under 30 days go out as days, and longer ones as whole months by integer
        // division: 7 gives "7"/"DAY", while 30 and 90 give "1" and "3"/"MONTH".
        if (time < 30) {
            expireCount = time + "";
            expireUnit = "DAY";
        } else {
            expireCount = time / 30 + "";
            expireUnit = "MONTH";
        }
        RetrofitService.getApi().getVipInfo(level, expireCount, expireUnit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<vipInfoBean>(mContext) {
                    @Override
                    public void onSuccess(vipInfoBean data, HttpResult mHttpResult) {
                        if (data != null) {
                            mBean = data;
                            // The payment section is shown only when the bean balance is too
                            // small.
                            layPay.setVisibility(data.getEnough() ? View.GONE : View.VISIBLE);
                            // Prices under 10000 print as they are, for example "6000"; larger
                            // prices are divided as doubles, so 38000 gives "3.8万" and 10000 gives
                            // "1.0万".
                            String amountStr = amount < 10000 ? amount + "" : amount * 1.0 / 10000 + "万";
                            tvHint1.setText(String.format("需要支付金豆：%s金豆", amountStr));
                            if (!data.getEnough()) {
                                // getAmount must hold a numeric string, because Double.valueOf
                                // throws on anything else.
                                String allPay = StringUtils.AmountStr(Double.valueOf(data.getAmount()));
                                tvHint3.setText(Html.fromHtml(String.format("您需要再支付%s元，购买%s金豆用于支付", "<font color='#FC7239'>" + allPay + "</font>", data.getBeans())));
                                // When the balance is short, both figures show the balance; when
                                // it is enough, the deduction shows the full price instead.
                                tvHint2.setText(String.format("金豆余额：%s金豆，可抵扣%s金豆", data.getBalance(), data.getBalance()));
                            } else {
                                tvHint2.setText(String.format("金豆余额：%s金豆，可抵扣%s金豆", data.getBalance(), amountStr));
                            }
                            btnCommit.setText(data.getEnough() ? "确认支付" : "确认购买");
                        }
                    }
                });
    }

    /**
     * 开通白银、黄金会员
     */
    private void openVip() {
        String level = isBy ? "SILVER" : "GOLD";
        String expireCount = "";
        String expireUnit = "";
        if (time < 30) {
            expireCount = time + "";
            expireUnit = "DAY";
        } else {
            expireCount = time / 30 + "";
            expireUnit = "MONTH";
        }
        // The bean count comes from the selected plan's amount, not from the quote in mBean.
        Map<String, String> map = new HashMap();
        map.put("beans", amount + "");
        map.put("level", level);
        map.put("period", expireCount);
        map.put("unit", expireUnit);
        RetrofitService.getApi().openVip(HttpRequstUtils.getRequestBodyByObject(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContext) {
                    @Override
                    public void onSuccess(String data, HttpResult mHttpResult) {
                        // Event code 0 together with type as a string lets a listener on the RxBus
                        // refresh before this screen closes.
                        RxBus.getDefault().post(new RefreshEventUtils(0, type + ""));
                        finish();
                    }
                });
    }
}
