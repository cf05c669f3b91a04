/*
 * Withdrawal screen where the user picks a preset amount or types a custom one, sees a fee hint,
 * and submits the amount to the server. On each resume, two requests refresh the withdrawable
 * limit, the first-withdrawal flag, the fee ratio and the payout account label. The radio group
 * listener, the input's focus and text watchers and commit all share takeAmount and isEdtext.
 * Presets set the amount directly, while the custom choice leaves it to be read from the input at
 * commit. commit checks the account, the loaded limit, the custom minimum, the limit, the
 * first-only rule and a zero amount in that order before posting.
 */
package com.dranerio.cn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.alipayBean;
import com.dranerio.cn.bean.takeBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.view.GridRadioGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

public class TakeActivity extends BaseActivity {


    @BindView(R.id.payName)
    TextView payName;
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
    @BindView(R.id.radio7)
    RadioButton radio7;
    @BindView(R.id.lay_group)
    GridRadioGroup layGroup;
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.btn_helpTake)
    TextView btnHelpTake;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.lay_hint)
    FrameLayout layHint;
    @BindView(R.id.btn_ts)
    TextView btnTs;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.lay_pay)
    FrameLayout layPay;
    @BindView(R.id.tv_maxJD)
    TextView tvMaxJD;
    @BindView(R.id.tv_maxAmount)
    TextView tvMaxAmount;


    /**
     * Holds the last limit response; it is null until getMaxAmount succeeds, and commit does
     * nothing while it is null.
     */
    private takeBean takeBean;
    /**
     * Starts true so the first-only warning is not shown before the server has answered;
     * getMaxAmount replaces it.
     */
    private boolean first = true;
    /**
     * Amount to withdraw; it stays 0 until a preset is picked or commit reads a custom amount.
     */
    private double takeAmount = 0;
    /**
     * Fee rate as a decimal string from the server, such as "0.05"; while it is empty no hint is
     * built.
     */
    private String serviceFeeRatio;
    /**
     * True while the custom-amount radio is the checked one, in which case commit reads the amount
     * from the input.
     */
    private boolean isEdtext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("提现");
        setBtnRight("提现记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, TakeRecordActivity.class));
            }
        });
        layGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reset first and set again only for the custom radio, so it always matches the
                // current selection.
                isEdtext = false;
                switch (checkedId) {
                    case R.id.radio1:
                        takeAmount = 5;
                        // The 5 preset stays selectable after the first withdrawal; the toast only
                        // warns, and commit refuses the amount.
                        if (!first) {
                            ToastUtils.showToast("仅限首次提现5元！");
                        }
                        break;
                    case R.id.radio2:
                        takeAmount = 10;
                        break;
                    case R.id.radio3:
                        takeAmount = 20;
                        break;
                    case R.id.radio4:
                        takeAmount = 50;
                        break;
                    case R.id.radio5:
                        takeAmount = 100;
                        break;
                    case R.id.radio6:
                        takeAmount = 500;
                        break;
                    case R.id.radio7:
                        isEdtext = true;
                        break;
                }
                // For the custom radio takeAmount is not changed here, so the hint keeps the last
                // preset's amount until typing triggers afterTextChanged.
                getService(takeAmount);
                // Picking a preset empties and unfocuses the input so an earlier custom amount is
                // not left beside it.
                if (!isEdtext) {
                    edAccount.setText("");
                    edAccount.clearFocus();
                }
            }
        });

        edAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checking radio7 fires the group listener, which sets isEdtext and leaves the
                // input's text alone.
                if (hasFocus) {
                    radio7.setChecked(true);
                }
            }
        });

        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //以0开头且第二位不是小数点时只保留0
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    // Setting text inside the watcher calls it again with the new text, so each
                    // branch returns to stop work on the old value; for example "05" becomes "0".
                    edAccount.setText(s.subSequence(0, 1));
                    edAccount.setSelection(1);
                    return;
                }
                //第一位为小数点自动补零
                if (s.toString().startsWith(".")) {
                    // Any text starting with a point is replaced whole by "0.", with the cursor
                    // placed after it.
                    edAccount.setText("0.");
                    edAccount.setSelection(2);
                    return;
                }

                //最多保留两位小数
                if (s.toString().contains(".")) {
                    // The digits after the point are the length minus the point's index minus one:
                    // for "1.234" that is 5 - 1 - 1 = 3, so the text is cut at index 1 + 3 = 4,
                    // giving "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        edAccount.setText(s);
                        edAccount.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, since onTextChanged may have replaced the text.
                // Only amounts above 50, the custom minimum that commit also enforces, get a hint;
                // smaller ones clear it.
                if (!TextUtils.isEmpty(edAccount.getText().toString())) {
                    Double money = Double.valueOf(edAccount.getText().toString());
                    if (money > 50) {
                        getService(money);
                    } else {
                        tvHint.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, so an account set in AlipayActivity shows up here on
        // return.
        getMaxAmount();
        getPayAccount();
    }

    @OnClick({R.id.lay_hint, R.id.btn_ts, R.id.btn_commit, R.id.lay_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commit();
                break;
            case R.id.lay_hint:
                startActivity(new Intent(mContext, TakeRuleActivity.class));
                break;
            case R.id.lay_pay:
                startActivity(new Intent(mContext, AlipayActivity.class));
                break;
        }
    }

    /**
     * Example with ratio "0.05" and money 100: the hint reads 5.00%, 100.00 yuan withdrawn, 95.00
     * yuan expected. The expected amount is cut to two decimals, as the withdrawal record shows it.
     */
    private void getService(Double money) {
        // The ratio comes from getMaxAmount, so there is no hint before that response arrives.
        if (TextUtils.isEmpty(serviceFeeRatio)) {
            return;
        }
        String ratio = new BigDecimal(serviceFeeRatio).multiply(new BigDecimal(100)) + "%";
        String moneyStr = "" + BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP);
        // With 60 and "0.05" this is 60.0 - 3.000 = 57.000, shown as 57.00; rounding down turns a
        // value like 57.005 into 57.00.
        String result = "" + BigDecimal.valueOf(money).subtract(BigDecimal.valueOf(money).multiply(new BigDecimal(serviceFeeRatio))).setScale(2, RoundingMode.DOWN);
        tvHint.setText("提现扣除" + ratio + "技术服务费，提现" + moneyStr + "元，预估到账" + result + "元");
    }

    private void getMaxAmount() {
        // Subscribes directly instead of through setHttpRequest, running the call on the io
        // scheduler and switching back to the main thread so onSuccess can update views.
        RetrofitService.getApi().getMaxAmount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<takeBean>(mContext) {
                    @Override
                    public void onSuccess(takeBean takeBean, HttpResult result) {
                        if (takeBean != null) {
                            TakeActivity.this.takeBean = takeBean;
                            tvMaxJD.setText("可提现金豆（个）：\n" + takeBean.getBeans());
                            tvMaxAmount.setText("" + takeBean.getAmount());
                            // first and serviceFeeRatio are replaced on each success, so later
                            // hints and commit checks use the latest server values.
                            first = takeBean.getFirst();
                            serviceFeeRatio = takeBean.getServiceFeeRatio();
                        }
                    }
                });
    }

    private void getPayAccount() {
        RetrofitService.getApi().getAlipay().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<alipayBean>(mContext) {
                    @Override
                    public void onSuccess(alipayBean alipayBean, HttpResult result) {
                        if (alipayBean != null) {
                            // The label is set only when both the account and the name are
                            // present; otherwise it keeps its text, and commit treats an empty
                            // label as no account.
                            if (!(TextUtils.isEmpty(alipayBean.getAccount()) || TextUtils.isEmpty(alipayBean.getAccountName()))) {
                                // Only the name's first character is shown, followed by two
                                // asterisks; an account "a1" with a name starting "Z" shows
                                // "a1-Z**".
                                payName.setText(alipayBean.getAccount() + "-" + alipayBean.getAccountName().substring(0, 1) + "**");
                            }
                        }
                    }
                });
    }

    private void commit() {
        // An empty label means no payout account, so the user is sent to set one instead.
        if (TextUtils.isEmpty(payName.getText().toString())) {
            ToastUtils.showToast("请先设置提现账户！");
            startActivity(new Intent(mContext, AlipayActivity.class));
            return;
        }
        if (takeBean == null) {
            return;
        }
        if (isEdtext) {
            String money = edAccount.getText().toString();
            if (TextUtils.isEmpty(money)) {
                ToastUtils.showToast("请输入你自定义提现金额！");
                return;
            }
            // The watcher limits input to digits with at most two decimals, so "0." parses to 0.0
            // and fails the minimum check below.
            takeAmount = Double.valueOf(money);
            if (takeAmount <= 50) {
                ToastUtils.showToast("请输入50以上的金额！");
                return;
            }
        }
        // This checks the chosen amount, the preset one or the typed one read above.
        if (takeAmount > takeBean.getAmount()) {
            ToastUtils.showToast("您最大可提现金额为" + takeBean.getAmount());
            return;
        }
        // A withdrawal of 5 is allowed only while the server reports it as the first one.
        if (!first) {
            if (takeAmount == 5) {
                ToastUtils.showToast("仅限首次！");
                return;
            }
        }
        // Zero means nothing has been picked yet, since every preset is above zero and custom
        // amounts must exceed 50.
        if (takeAmount == 0) {
            ToastUtils.showToast("请选择提现金额！");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The double is sent as text, so 10 goes out as "10.0" and a custom 60.5 as "60.5".
        map.put("amount", takeAmount + "");
        setHttpRequest(RetrofitService.getApi().takeMoney(HttpRequstUtils.getRequestBodyByObject(map)),
                new HttpObserver<String>(mContext) {
                    @Override
                    public void onSuccess(String s, HttpResult result) {
                        ToastUtils.showToast("提交成功，请等待处理！");
                        // The screen closes only once the server accepts the request.
                        finish();
                    }
                });
    }
}
