/*
 * Sells a membership plan chosen from three radio options and shows its price and payment
 * breakdown. Each plan change sets amount and time and has vipInfo price the plan on the server,
 * caching the reply in mBean. The buy button reads that cache and either opens the membership at
 * once or first runs a payment through PayUtils. openVip sends the order. On success it refreshes
 * the membership status, or with type 1 it posts a refresh event and closes. getVipInfo reloads
 * the current level on every resume.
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.userVipBean;
import com.dranerio.cn.bean.vipInfoBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RefreshEventUtils;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.task.AmountUtils;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.PayUtils;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.view.GridRadioGroup;
import com.dranerio.cn.view.dialog.VipDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VipActivity extends BaseActivity {


    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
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
    @BindView(R.id.tv_vipHint)
    TextView tvVipHint;
    /**
     * Only true is assigned, so vipInfo always asks for the SILVER level.
     */
    private boolean isBy = true;
    /**
     * Plan length in days (1, 7 or 30), set by the radio listener; openVip turns it into a period
     * and unit.
     */
    private int time;
    /**
     * Intent extra "type". A value of 1 changes the title, and a successful order then closes the
     * page instead of staying.
     */
    private int type;
    /**
     * Latest pricing reply. It is null until the first vipInfo succeeds, and the buy button does
     * nothing while it is null.
     */
    private vipInfoBean mBean;
    /**
     * Plan amount as a raw number, also sent as "beans" by openVip.
     */
    private Long amount = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitle("发布次数已达上限");
        } else {
            setTitle("会员中心");
        }
        layGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves amount and time unchanged but still re-prices the current
                // values.
                switch (checkedId) {
                    case R.id.radio1:
                        amount = 1990L;
                        time = 1;
                        break;
                    case R.id.radio2:
                        amount = 7990L;
                        time = 7;
                        break;
                    case R.id.radio3:
                        amount = 18880L;
                        time = 30;
                        break;
                }
                vipInfo();
            }
        });
        // Sets the default plan; the group listener above is the only place that assigns amount
        // and time.
        radio1.setChecked(true);
    }

    /**
     * Shows VipDialog with the isPay flag in a popup that does not move up for the keyboard. Every
     * callback is empty except onBackPressed, which returns false.
     */
    private void showInfo(boolean isPay) {
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .setPopupCallback(new XPopupCallback() {

                    @Override
                    public void onCreated() {
                    }

                    @Override
                    public void beforeShow() {
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .asCustom(new VipDialog(mContext, isPay))
                .show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        getVipInfo();
    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if (mBean != null) {
            // When getEnough is true the order goes out directly. Otherwise PayUtils.startPay runs
            // first and only its success callback orders, so a failed payment changes nothing.
            if (mBean.getEnough()) {
                openVip();
            } else {
                PayUtils.startPay(mContext, mBean.getAmount(), mBean.getBeans(), 0, 1, new PayUtils.onBackListener() {
                    @Override
                    public void success(String num) {
                        openVip();
                    }

                    @Override
                    public void fail(String msg) {

                    }
                });
            }
        }
    }

    private void openVip() {
        String period, unit;
        // 30 days becomes period "1" with unit "MONTH", while 1 or 7 days stay as that count of
        // "DAY"; larger values divide by 30, so 60 gives "2".
        if (time < 30) {
            period = time + "";
            unit = "DAY";
        } else {
            period = (time / 30) + "";
            unit = "MONTH";
        }
        Map<String, String> map = new HashMap<>();
        map.put("beans", amount + "");
        // The order level is fixed to SILVER, the same level vipInfo prices.
        map.put("level", "SILVER");
        map.put("period", period);
        map.put("unit", unit);
        RetrofitService.getApi().openVip(HttpRequstUtils.getRequestBodyByObject(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<String>(mContext) {
                    @Override
                    public void onSuccess(String mBean, HttpResult mHttpResult) {
                        if (type == 1) {
                            // In type 1 mode the earlier screen is told through RxBus to refresh
                            // before this one closes.
                            RxBus.getDefault().post(new RefreshEventUtils<String>(0, ""));
                            finish();
                        } else {
                            ToastUtils.showToast("会员开通成功！");
                            getVipInfo();
                        }

                    }
                });
    }

    private void vipInfo() {
        String level = isBy ? "SILVER" : "GOLD";
        String period = time + "";
        // Pricing always asks in days, so the 30-day plan is priced as period "30" in "DAY", while
        // openVip orders it as one "MONTH".
        RetrofitService.getApi().getVipInfo(level, period, "DAY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<vipInfoBean>(mContext) {
                    @Override
                    public void onSuccess(vipInfoBean mBean, HttpResult mHttpResult) {
                        if (mBean != null) {
                            VipActivity.this.mBean = mBean;
                            // The payment row only appears when the balance is not enough.
                            layPay.setVisibility(mBean.getEnough() ? View.GONE : View.VISIBLE);
                            // This local string shadows the field; it is the plan amount in text,
                            // passed to AmountUtils for display.
                            String amount = VipActivity.this.amount + "";
                            tvHint1.setText(String.format("会员金额：%1s元", AmountUtils.AmountUt2(amount)));
                            if (!mBean.getEnough()) {
                                // With too little balance, both figures on this line show the
                                // balance, and the rest to pay comes from getBeans in tvHint3.
                                tvHint2.setText(String.format("钱包余额：%s元，可抵扣%s元", AmountUtils.AmountUt2(mBean.getBalance()), AmountUtils.AmountUt2(mBean.getBalance())));
                                tvHint3.setText(Html.fromHtml(String.format("您需要再支付<font color='#FC7239'>%s</font>元", AmountUtils.AmountUt2(mBean.getBeans()))));
                                tvHint3.setVisibility(View.VISIBLE);
                            } else {
                                // With enough balance, the second figure is the plan amount, since
                                // the balance covers all of it.
                                tvHint2.setText(String.format("钱包余额：%s元，可抵扣%s元", AmountUtils.AmountUt2(mBean.getBalance()) + "", AmountUtils.AmountUt2(amount)));
                                tvHint3.setVisibility(View.GONE);

                            }
                            btnCommit.setText(mBean.getEnough() ? "确认支付" : "确认购买");
                        }
                    }
                });
    }

    private void getVipInfo() {
        setHttpRequest(RetrofitService.getApi().getUserVip(), new HttpObserver<userVipBean>(mContext) {
            @Override
            public void onSuccess(userVipBean mBean, HttpResult mHttpResult) {
                if (mBean != null) {
                    // getLevel must not be null here. Levels other than these two leave the hint
                    // text as it was.
                    if (mBean.getLevel().equals("NORMAL")) {
                        tvVipHint.setText("普通用户每天可以免费发布一次任务。");
                    } else if (mBean.getLevel().equals("SILVER")) {
                        tvVipHint.setText("您当前是VIP会员，有效期至：" + StringUtils.getDate3(mBean.getMemberEndTime()));
                    }
                }
            }
        });
    }
}
