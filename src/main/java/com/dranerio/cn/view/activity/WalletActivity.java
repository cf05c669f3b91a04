/*
 * 钱包 screen showing the wallet balance, today's earnings, help entries, the invite code and a
 * seven-day sign-in grid. initView builds the grid with signList and then asks WalletPresenter for
 * sign-in data and help, while onResume asks for wallet data every time the screen returns. The
 * presenter reports back through showWallet, showHelp and showSign. showSign updates signDays and
 * isSign, which the grid adapter reads whenever it redraws. Buttons open related screens, copy the
 * invite code, or request a sign-in.
 */
package com.dranerio.cn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.helpBean;
import com.dranerio.cn.bean.signBean;
import com.dranerio.cn.bean.walletBean;
import com.dranerio.cn.common.BaseMvpActivity;
import com.dranerio.cn.task.AmountUtils;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.view.adapter.HelpTakeAdapter;
import com.dranerio.cn.view.presenter.WalletPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包
 */
public class WalletActivity extends BaseMvpActivity<WalletPresenter> {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_myAmount)
    TextView tvMyAmount;
    @BindView(R.id.btn_Recharge)
    TextView btnRecharge;
    @BindView(R.id.btn_record)
    TextView btnRecord;
    @BindView(R.id.btn_take)
    TextView btnTake;
    @BindView(R.id.tv_dayAmount)
    TextView tvDayAmount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_inviteCode)
    TextView tvInviteCode;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    @BindView(R.id.btn_invite)
    TextView btnInvite;
    @BindView(R.id.rv_sign)
    RecyclerView rvSign;
    @BindView(R.id.btn_signUp)
    Button btnSignUp;
    @BindView(R.id.tv_signDay)
    TextView tvSignDay;
    /**
     * Number of consecutive sign-in days; grid cells before this index are drawn as signed.
     */
    private int signDays;//签到天数
    /**
     * Once true, the sign button shows a toast instead of calling the presenter.
     */
    private boolean isSign;
    /**
     * Kept as a field so that showSign can redraw the grid after the data arrives.
     */
    private CommonAdapter signAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        // Applies a dark status bar in the wallet colour with light icons; onDestroy releases it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.wallet).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void setPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        // signList must run before the presenter calls so that signAdapter exists when showSign
        // refreshes it.
        hideTitle();
        signList();
        mPresenter.getSignList();
        mPresenter.getHelp();
        tvInviteCode.setText("邀请码：" + SharedPreUtils.getString("inviteCode", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is fetched again after returning from recharge or
        // withdraw.
        mPresenter.getData();
    }

    @OnClick({R.id.back, R.id.btn_Recharge, R.id.btn_record, R.id.btn_take, R.id.btn_copy, R.id.btn_invite, R.id.btn_signUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_Recharge://充值
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.btn_record:
                startActivity(new Intent(mContext, WalletRecordActivity.class));
                break;
            case R.id.btn_take:
                startActivity(new Intent(mContext, TakeActivity.class));
                break;
            case R.id.btn_copy:
                // Copies the same stored invite code shown in tvInviteCode, or an empty string if
                // none is stored.
                StringUtils.copyStr(mContext, SharedPreUtils.getString("inviteCode", ""));
                break;
            case R.id.btn_invite:
                startActivity(new Intent(mContext, InviteActivity.class));
                break;
            case R.id.btn_signUp:
                // isSign comes from the last showSign call; before that it is false, so the
                // presenter is asked to sign in.
                if (!isSign) {
                    mPresenter.sign();
                } else {
                    ToastUtils.showToast("今日已签到！");
                }
                break;
        }
    }

    public void showHelp(List<helpBean> list) {
        // A null or empty list leaves the help list untouched and in whatever visibility it had.
        if (list != null && list.size() > 0) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            // Nested scrolling and focus are turned off and a new layout manager and adapter are
            // set on each non-empty call.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.removeAllViews();
            recyclerView.setAdapter(new HelpTakeAdapter(mContext, list, 1));
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 钱包
     */
    public void showWallet(walletBean mBean) {
        if (mBean != null) {
            // A null balance leaves the old text in place, but today's amount is formatted without
            // a null check.
            if (mBean.getBalance() != null) {
                tvMyAmount.setText("" + AmountUtils.AmountUt(mBean.getBalance()));
            }
            tvDayAmount.setText("" + AmountUtils.AmountUt(mBean.getToday()));
        }
    }

    /**
     * 签到
     */
    private void signList() {
        // Seven fixed labels, one per day of the week; the last is text rather than an amount.
        List<String> list = new ArrayList<>();
        list.add("10");
        list.add("28");
        list.add("38");
        list.add("58");
        list.add("68");
        list.add("88");
        list.add("惊喜");
        // Seven columns put all the cells on one row.
        rvSign.setLayoutManager(new GridLayoutManager(mContext, 7));
        signAdapter = new CommonAdapter<String>(mContext, R.layout.item_sign, list) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_amount, s);
                // The last cell always uses the surprise style, whatever signDays is.
                if (position == 6) {
                    holder.setImageResource(R.id.image, R.drawable.ic_sprice);
                    holder.itemView.setBackgroundResource(R.drawable.shape_red_4);
                } else {
                    // With signDays 3, cells 0–2 show the signed style and cells 3–5 the unsigned
                    // one; with 7 or more, all six amount cells show as signed.
                    if (position < signDays) {
                        holder.setImageResource(R.id.image, R.drawable.ic_sign_y);
                        holder.itemView.setBackgroundResource(R.drawable.shape_select_amount2);
                        ((TextView) holder.getView(R.id.tv_amount)).setTextColor(mContext.getResources().getColor(R.color.colorW));
                    } else {
                        holder.setImageResource(R.id.image, R.drawable.ic_sign_n);
                        ((TextView) holder.getView(R.id.tv_amount)).setTextColor(mContext.getResources().getColor(R.color.color3));
                        holder.itemView.setBackgroundResource(R.drawable.shape_white_4);
                    }
                }
            }
        };
        rvSign.setAdapter(signAdapter);
    }

    /**
     * 签到
     */
    public void showSign(signBean mBean) {
        if (mBean != null) {
            // Stored before the redraw below, because convert reads signDays while binding cells.
            signDays = mBean.getOrder();
            isSign = mBean.isTodaySign();
            // The button only changes when already signed; a false value leaves its current look.
            if (isSign) {//已签到
                btnSignUp.setBackgroundResource(R.drawable.shape_hui_24);
                btnSignUp.setText("已签到");
            }
            tvSignDay.setText(Html.fromHtml("连续签到<font color='#FC7239'>" + signDays + "天</font>"));
            if (signAdapter != null) {
                // Redraws the grid with the new signDays.
                signAdapter.notifyDataSetChanged();
            }
        }
    }

}
