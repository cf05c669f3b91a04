/*
 * Bottom popup that shows what a task costs and how much the wallet covers, then either confirms
 * at once or starts a payment for the rest. onCreate builds the text from the vipInfoBean and the
 * task amount string. isTop, which only the second constructor sets, drops the service fee from
 * the totals. The confirm button reports completion through OnBackListener, either right away when
 * the bean says the balance is enough or after PayUtils reports success. The close button only
 * dismisses the popup.
 */
package com.dranerio.cn.view.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.vipInfoBean;
import com.dranerio.cn.task.AmountUtils;
import com.dranerio.cn.utils.PayUtils;
import com.dranerio.cn.utils.ToastUtils;

import java.math.BigDecimal;

public class TaskPayDialog extends BottomPopupView {
    private vipInfoBean mBean;
    private int time;
    private boolean isBy;
    private Long amount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.tv_hint3)
    TextView tvHint3;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.lay_alipay)
    FrameLayout layAlipay;
    @BindView(R.id.lay_pay)
    LinearLayout layPay;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_hint4)
    TextView tvHint4;
    @BindView(R.id.btn_close)
    TextView btnClose;
    private String needAmount;
    private Context mContext;
    private boolean isTop;
    private OnBackListener onBackListener;

    /**
     * needAmount must be a numeric string, because the non-isTop path parses it as a BigDecimal.
     */
    public TaskPayDialog(Context context, vipInfoBean bean, String TaskAmount, OnBackListener listener) {
        super(context);
        mContext=context;
        mBean = bean;
        this.needAmount = TaskAmount;
        this.onBackListener = listener;
    }
    public TaskPayDialog(Context context,boolean isTop, vipInfoBean bean, String TaskAmount, OnBackListener listener) {
        super(context);
        mContext=context;
        mBean = bean;
        this.needAmount = TaskAmount;
        this.onBackListener = listener;
        this.isTop=isTop;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_recharge;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Binding must come before every text call below, since the fields stay null until then.
        ButterKnife.bind(this);
        tvType.setText("支付");
        if (isTop){
            tvHint1.setText(String.format("任务金额：%1s元",   AmountUtils.AmountUt2(needAmount)));
            // When the balance covers the cost, the deductible shown is the full task amount;
            // otherwise it is the whole balance.
            if (mBean.getEnough()){
                tvHint2.setText(String.format("钱包余额：%s元，可抵扣%s元",  AmountUtils.AmountUt2(mBean.getBalance()),AmountUtils.AmountUt2(needAmount)+""));
            }else {
                tvHint2.setText(String.format("钱包余额：%s元，可抵扣%s元",  AmountUtils.AmountUt2(mBean.getBalance()), AmountUtils.AmountUt2(mBean.getBalance())));
            }
            tvHint3.setText(Html.fromHtml(String.format("您需要再支付<font color='#FC7239'>%s</font>元",AmountUtils.AmountUt2(mBean.getBeans()))));
        }else {
            tvHint1.setText(String.format("任务金额：%1s元，平台服务费%2s元",  AmountUtils.AmountUt2(needAmount), AmountUtils.AmountUt2(mBean.getServiceAmount())));
            if (mBean.getEnough()){
                // The deductible includes the service fee: with needAmount "10" and a service
                // amount of "1", it shows AmountUt2 of "11".
                tvHint2.setText(String.format("钱包余额：%s元，可抵扣%s元",  AmountUtils.AmountUt2(mBean.getBalance()),AmountUtils.AmountUt2(new BigDecimal(needAmount).add(new BigDecimal(mBean.getServiceAmount()))+"")));
            }else {
                tvHint2.setText(String.format("钱包余额：%s元，可抵扣%s元",  AmountUtils.AmountUt2(mBean.getBalance()), AmountUtils.AmountUt2(mBean.getBalance())));
            }
            tvHint3.setText(Html.fromHtml(String.format("您需要再支付<font color='#FC7239'>%s</font>元",AmountUtils.AmountUt2(mBean.getBeans()))));

        }
        // INVISIBLE keeps the remaining-payment line's space in the layout, while GONE removes the
        // tip and the Alipay block entirely.
        if (mBean.getEnough()) {
            tvHint3.setVisibility(View.INVISIBLE);
            tvHint.setVisibility(View.GONE);
            layAlipay.setVisibility(View.GONE);
            tvHint4.setText("购买须知：任务失效，任务金额会退回钱包。");
        } else {
            tvHint3.setVisibility(View.VISIBLE);
            tvHint4.setText("购买须知：任务失效，任务金额会退回钱包。");


        }




    }
    @OnClick({ R.id.btn_commit, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Enough balance skips payment. The listener decides what happens next, and the
                // dialog is not dismissed here.
                if (mBean.getEnough()) {
                    onBackListener.onBack();

                } else {
                    // Passes the bean's amount and beans plus the fixed arguments 0 and 1. Success
                    // hands control back through the same listener; failure shows the error as a
                    // toast and leaves the dialog open.
                    PayUtils.startPay(mContext, mBean.getAmount(), mBean.getBeans(), 0, 1, new PayUtils.onBackListener() {
                        @Override
                        public void success(String result) {
                            onBackListener.onBack();

                        }

                        @Override
                        public void fail(String error) {
                            ToastUtils.showToast(error);
                        }
                    });
                }


                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }


    /**
     * Single callback, fired when the task can proceed without further payment from this dialog.
     */
    public interface OnBackListener {
         void onBack();


    }
}
