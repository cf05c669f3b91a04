/*
 * Shows a recharge screen where a grid of radio buttons picks one of six preset packages and a
 * commit button pays for the chosen one. The check-change listener is the only writer of amount
 * and jindou. The click handler reads both and passes them to PayUtils.startPay, closing the
 * screen on success and showing a toast on failure. initView registers the listener before
 * checking radio1, so the first package is selected and both fields are set before any tap on
 * commit.
 */
package com.dranerio.cn.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranerio.cn.R;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.utils.PayUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.pay.AliPayReq;
import com.dranerio.cn.utils.pay.PayAPI;
import com.dranerio.cn.utils.view.GridRadioGroup;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio_lay)
    GridRadioGroup radioLay;
    @BindView(R.id.tv_amountHint)
    TextView tvAmountHint;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * amount is the price in yuan as a string, and jindou is the credited total times 1000; for
     * example the 18 package credits 18.5, so jindou is "18500".
     */
    private String amount, jindou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("充值");
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // amount and jindou are read at click time, so they reflect the package checked
                // most recently.
                PayUtils.startPay(mContext, amount, jindou, 0, 0, new PayUtils.onBackListener() {
                    @Override
                    public void success(String msg) {
                        ToastUtils.showToast("充值成功！");
                        finish();
                    }

                    @Override
                    public void fail(String msg) {
                        ToastUtils.showToast("充值失败！");
                    }
                });
            }
        });
        radioLay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets the price, the scaled credit and a bonus hint. An id outside
                // radio1 to radio6 leaves the previous values in place, and the button label below
                // is refreshed either way.
                switch (checkedId) {
                    case R.id.radio1:
                        amount = "5";
                        jindou = "5000";
                        // The base package carries no bonus, so the hint is cleared rather than
                        // left showing text from a previously checked package.
                        tvAmountHint.setText("");
                        break;
                    case R.id.radio2:
                        amount = "18";
                        jindou = "18500";
                        tvAmountHint.setText("赠送0.5元，实际到账18.5元。");
                        break;
                    case R.id.radio3:
                        amount = "38";
                        jindou = "39200";
                        tvAmountHint.setText("赠送1.2元，实际到账39.2元。");
                        break;
                    case R.id.radio4:
                        amount = "88";
                        jindou = "92000";
                        tvAmountHint.setText("赠送4元，实际到账92元。");
                        break;
                    case R.id.radio5:
                        amount = "198";
                        jindou = "208000";
                        tvAmountHint.setText("赠送10元，实际到账208元。");
                        break;
                    case R.id.radio6:
                        amount = "288";
                        jindou = "321000";
                        tvAmountHint.setText("赠送33元，实际到账321元。");
                        break;
                }
                // The label follows amount; for example, picking radio3 makes it 确认充值38元.
                btnCommit.setText(String.format("确认充值%s元", amount));
            }
        });
        // This comes after the listener is registered so that checking radio1 runs it, setting
        // amount to 5, jindou to 5000 and the button label before the first commit tap.
        radio1.setChecked(true);
    }

    private void setpay(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        AliPayReq req = new AliPayReq.Builder().with(this)
                .setSignedAliPayOrderInfo(info)
                .create().setOnAliPayListener(new AliPayReq.OnAliPayListener() {
                    @Override
                    public void onPaySuccess(String resultStatus) {
                        ToastUtils.showToast("支付成功");
                    }

                    @Override
                    public void onPayFailure(String resultStatus) {
                        ToastUtils.showToast("支付失败");
                    }

                    @Override
                    public void onPayCancel(String resultStatus) {
                    }
                });
        PayAPI.getInstance().sendPayRequest(req);
    }

    private void getInfo() {
    }
}
