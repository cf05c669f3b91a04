/*
 * Bottom popup that sells a silver or gold membership for one of three durations, priced in beans.
 * The constructor flag picks the tier. onCreate labels the three radio options and checks the
 * first one. Each selection sets the bean price and the day count, then calls vipInfo to fetch a
 * quote for that tier and period. The quote is kept in mBean and decides what the commit button
 * does: with enough bean balance it calls openVip at once, otherwise it first runs a payment for
 * the shortfall and calls openVip when that payment succeeds. openVip dismisses the popup once the
 * server confirms.
 */
package com.dranerio.cn.view.dialog;

import android.content.Context;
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

import com.lxj.xpopup.core.BottomPopupView;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.vipInfoBean;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.PayUtils;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.view.GridRadioGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VipDialog extends BottomPopupView {
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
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
    @BindView(R.id.lay_group)
    GridRadioGroup layGroup;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_close)
    TextView btnClose;
    private Context mContext;
    /**
     * True selects the silver tier, its labels and its prices; false selects gold. Fixed at
     * construction.
     */
    private boolean isBy;
    /**
     * Duration in days of the selected option: 1, 7, 30 or 90. Values below 30 are sent as days,
     * the others as whole months.
     */
    private int time;
    /**
     * Bean price of the selected option. It stays 0 until the first selection, which onCreate
     * forces by checking radio1.
     */
    private Long amount=0l;
    /**
     * Last quote returned by vipInfo. It is null until one arrives, and the commit button does
     * nothing while it is null.
     */
    private vipInfoBean mBean;

    public VipDialog(Context context, boolean isBy) {
        super(context);
        this.mContext = context;
        this.isBy = isBy;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        if (isBy) {
            tvType.setText("开通白银会员");
            radio1.setText(mContext.getString(R.string.vip_1));
            radio2.setText(mContext.getString(R.string.vip_2));
            radio3.setText(mContext.getString(R.string.vip_3));
        } else {
            tvType.setText("开通黄金会员");
            radio1.setText(mContext.getString(R.string.vip_4));
            radio2.setText(mContext.getString(R.string.vip_5));
            radio3.setText(mContext.getString(R.string.vip_6));
        }
        // The listener is registered before radio1 is checked, so the forced first check already
        // sets amount and time and fetches the first quote.
        layGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Price table: silver costs 2000 beans for 1 day, 6000 for 30 days and 10000 for
                // 90 days; gold costs 16000 for 7 days, 38000 for 30 days and 68000 for 90 days.
                switch (checkedId) {
                    case R.id.radio1:
                        if (isBy) {
                            amount = 2000l;
                            time = 1;
                        } else {
                            amount = 16000l;
                            time = 7;
                        }
                        break;
                    case R.id.radio2:
                        if (isBy) {
                            amount = 6000l;
                            time = 30;
                        } else {
                            amount = 38000l;
                            time = 30;
                        }
                        break;
                    case R.id.radio3:
                        if (isBy) {
                            amount = 10000l;
                            time = 90;
                        } else {
                            amount = 68000l;
                            time = 90;
                        }
                        break;
                }
                // A fresh quote is requested on every change, so mBean always follows the option
                // that was last selected.
                vipInfo();
            }
        });
        radio1.setChecked(true);


    }


    /**
     * 会员配置信息
     */
    private void vipInfo() {
        // Converts time into the server's period/unit pair. For example, 7 becomes period 7 with
        // unit DAY, and 90 becomes period 3 with unit MONTH through integer division by 30.
        String level = isBy ? "SILVER" : "GOLD";
        String period;
        String unit;
        if (time < 30) {
            period = "" + time;
            unit = "DAY";
        } else {
            period = "" + time / 30;
            unit = "MONTH";
        }
        // The request runs on an IO thread and the result comes back on the main thread, where the
        // views are updated.
        RetrofitService.getApi().getVipInfo(level, period, unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<vipInfoBean>(mContext) {
                    @Override
                    public void onSuccess(vipInfoBean vipInfoBean, HttpResult o) {
                        if (vipInfoBean != null) {
                            mBean = vipInfoBean;
                            // The payment section is shown only when the quote says the bean
                            // balance does not cover the price.
                            layPay.setVisibility(vipInfoBean.getEnough() ? View.GONE : View.VISIBLE);
                            // From 10000 up, the price is shown in units of ten thousand, computed
                            // as a double. For example, 2000 stays 2000, 16000 becomes 1.6万 and
                            // 10000 becomes 1.0万.
                            String balance = amount < 10000 ? amount + "" : amount * 1.0 / 10000 + "万";
                            tvHint1.setText(String.format("需要支付金豆：%s金豆", balance));
                            if (!vipInfoBean.getEnough()) {
                                tvHint2.setText(String.format("金豆余额：%s金豆，可抵扣%s金豆", vipInfoBean.getBalance(), vipInfoBean.getBalance()));
                                // The cash amount from the quote is formatted by
                                // StringUtils.AmountStr and wrapped in a font tag, which
                                // Html.fromHtml renders as coloured text.
                                String AmountStr = StringUtils.AmountStr(Double.valueOf(vipInfoBean.getAmount()));
                                tvHint3.setText(Html.fromHtml(String.format("您需要再支付%s元，购买%s金豆用于支付", "<font color='#FC7239'>" + AmountStr + "</font>", vipInfoBean.getBeans())));
                            } else {
                                tvHint2.setText(String.format("金豆余额：%s金豆，可抵扣%s金豆", vipInfoBean.getBalance(), balance));
                            }
                            btnCommit.setText(vipInfoBean.getEnough() ? "确认支付" : "确认购买");
                        }
                    }
                });
    }


    /**
     * 购买
     */
    private void openVip() {
        // Builds the period/unit pair from the current tier and time in the same way as vipInfo,
        // so the purchase matches the option that was quoted.
        String level = isBy ? "SILVER" : "GOLD";
        String period;
        String unit;
        if (time < 30) {
            period = "" + time;
            unit = "DAY";
        } else {
            period = "" + time / 30;
            unit = "MONTH";
        }
        // Example body for the second silver option: beans=6000, level=SILVER, period=1,
        // unit=MONTH. The price travels as a string.
        Map<String, String> map = new HashMap<>();
        map.put("beans", "" + amount);
        map.put("level", level);
        map.put("period", period);
        map.put("unit", unit);
        RetrofitService.getApi().openVip(
                HttpRequstUtils.getRequestBodyByObject(map))//将数据转换下
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(new HttpObserver<String>(mContext) {

                    @Override
                    public void onSuccess(String s, HttpResult result) {
                        ToastUtils.showToast("会员开通成功！");
                        dismiss();
                    }
                });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_vip;
    }

    /**
     * Commit does nothing until a quote has arrived. With enough balance it opens the membership
     * directly. Otherwise PayUtils.startPay charges the quote's amount for its beans, and openVip
     * runs only from the success callback; the failure callback does nothing here.
     */
    @OnClick({R.id.btn_commit, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (mBean != null) {
                    if (mBean.getEnough()) {
                        openVip();
                    } else {
                        PayUtils.startPay(mContext, mBean.getAmount(), mBean.getBeans(), 0, 1, new PayUtils.onBackListener() {
                            @Override
                            public void success(String pay) {
                                openVip();

                            }
                            @Override
                            public void fail(String info) {
                            }
                        });
                    }

                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }


}
