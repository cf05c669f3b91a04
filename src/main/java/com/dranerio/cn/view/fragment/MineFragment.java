/*
 * Fills the user's profile page and routes its buttons. Each onResume asks the presenter for data,
 * and showInfo writes a userInfoBean into the name, invite code, balance, avatar and member badge
 * views, saving the invite code and head image in shared preferences along the way. onViewClicked
 * opens one screen per button, copies the saved invite code or calls the service helper, so the
 * copy button relies on showInfo having saved the code first.
 */
package com.dranerio.cn.view.fragment;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.userInfoBean;
import com.dranerio.cn.common.BaseMvpFragment;
import com.dranerio.cn.utils.GlideUtils;
import com.dranerio.cn.utils.ServiceUtils;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.view.activity.InviteActivity;
import com.dranerio.cn.view.activity.MyOrderActivity;
import com.dranerio.cn.view.activity.MyTaskActivity;
import com.dranerio.cn.view.activity.SetUpActivity;
import com.dranerio.cn.view.activity.UserInfoActivity;
import com.dranerio.cn.view.activity.VipActivity;
import com.dranerio.cn.view.activity.WalletActivity;
import com.dranerio.cn.view.presenter.MineFragmentPresenter;

import java.math.BigDecimal;

public class MineFragment extends BaseMvpFragment<MineFragmentPresenter> {
    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_mine;
    }

    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.image_vip)
    ImageView imageVip;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.btn_vip)
    LinearLayout btnVip;
    @BindView(R.id.tv_inviteCode)
    TextView tvInviteCode;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.btn_myOrder)
    LinearLayout btnMyOrder;
    @BindView(R.id.btn_myTask)
    LinearLayout btnMyTask;
    @BindView(R.id.btn_myWallet)
    LinearLayout btnMyWallet;
    @BindView(R.id.btn_invite)
    LinearLayout btnInvite;
    @BindView(R.id.btn_help)
    LinearLayout btnHelp;
    @BindView(R.id.btn_setUp)
    LinearLayout btnSetUp;

    @Override
    protected void initView() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any screen opened below fetches the profile
        // again.
        mPresenter.getData();
    }

    public void showInfo(userInfoBean data) {
        // Null data changes nothing, leaving the views and saved preferences as they were.
        if (data != null) {
            // These saved values outlive the view; btn_copy reads inviteCode back, with an empty
            // default before the first save.
            SharedPreUtils.saveString("inviteCode", data.getPersonalCode());
            SharedPreUtils.saveString("inviteImg", data.getHeadPortrait());

            tvUserName.setText(data.getNickname());
            tvInviteCode.setText("邀请码：" + data.getPersonalCode());

            // A null balance leaves the earlier amount text. Otherwise the balance is divided by
            // 1000 and shown with three decimals: "12345" becomes 12.345, "5" becomes 0.005 and
            // "0" becomes 0.000.
            if (data.getBalance() != null) {
                // new BigDecimal throws NumberFormatException on a non-numeric string. Dividing by
                // 1000 never needs rounding, and setScale(3) without a rounding mode throws only
                // when the quotient has more than three decimals, as with "1.5", which gives
                // 0.0015.
                String balance = new BigDecimal(data.getBalance()).divide(new BigDecimal(1000)).setScale(3) + "";
                // Only the number takes the red font color; the currency sign and the label keep
                // the view's own text color.
                tvAmount.setText(Html.fromHtml("￥<font color='#FF4E37'>" + balance + "</font> 可提现"));
            }

            GlideUtils.setGlideHead(getActivity(), data.getHeadPortrait(), imageHead);
            // GOLD and SILVER get the same member look; any other level, or none, shows the join
            // prompt.
            if ("GOLD".equals(data.getLevel())) {
                tvVip.setText(" 会 员 ");
                imageVip.setImageResource(R.drawable.ic_vip1);
                btnVip.setBackgroundResource(R.drawable.shape_hui_gg);
            } else if ("SILVER".equals(data.getLevel())) {
                tvVip.setText(" 会 员 ");
                imageVip.setImageResource(R.drawable.ic_vip1);
                btnVip.setBackgroundResource(R.drawable.shape_hui_gg);
            } else {
                tvVip.setText("开通会员");
                imageVip.setImageResource(R.drawable.ic_vip2);
                btnVip.setBackgroundResource(R.drawable.shape_hui_20_2);
            }
        }
    }


    @Override
    public void initImmersionBar() {
        // The status bar gets the mine_cc color with dark icons, and fitsSystemWindows keeps the
        // layout below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.mine_cc)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * A single handler serves the nine clickable views listed here and switches on the id of the
     * view that the binding passes in.
     */
    @OnClick({R.id.image_head, R.id.btn_vip, R.id.btn_copy, R.id.btn_myOrder, R.id.btn_myTask, R.id.btn_myWallet, R.id.btn_invite, R.id.btn_help, R.id.btn_setUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_head:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.btn_vip:
                startActivity(new Intent(getActivity(), VipActivity.class));

                break;
            case R.id.btn_copy:
                // Copies the code saved by showInfo, or an empty string if showInfo has not yet
                // run with data.
                StringUtils.copyStr(getActivity(), SharedPreUtils.getString("inviteCode", ""));
                break;

            case R.id.btn_myOrder:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.btn_myTask:
                startActivity(new Intent(getActivity(), MyTaskActivity.class));
                break;
            case R.id.btn_myWallet:
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;

            case R.id.btn_invite:
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.btn_help:
                // Help opens no activity; it hands the current activity to ServiceUtils.
                ServiceUtils.showService(getActivity());
                break;
            case R.id.btn_setUp:
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
        }
    }
}
