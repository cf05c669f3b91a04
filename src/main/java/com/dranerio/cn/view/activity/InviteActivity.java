/*
 * Invite screen that shows the stored invite code and lets the user copy it, open a share dialog
 * and claim cash shares one by one. initView fires two requests: goInvite fetches the share URL
 * for the invite dialog, and getList fetches the claimable entries. The claim button walks that
 * list with pos as a cursor. commitJD sends the entry at pos, commit's success dialog shows its
 * amount and advances pos, and that dialog's confirm chains the next claim. Once pos reaches the
 * list size, the no-chance dialog appears and the list is fetched again.
 */
package com.dranerio.cn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.ShareBean;
import com.dranerio.cn.bean.inviteBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.task.AmountUtils;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.view.dialog.CommonDialog;
import com.dranerio.cn.view.dialog.InviteDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class InviteActivity extends BaseActivity {
    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.tv_inviteCode)
    TextView tvInviteCode;
    @BindView(R.id.btn_copy)
    TextView btnCopy;
    @BindView(R.id.btn_gfjd)
    Button btnGfjd;
    /**
     * Stays null until goInvite succeeds with a non-empty list.
     */
    private String inviteUrl;
    CommonDialog noChanceDialog;
    /**
     * Holds the last non-empty getList result. An empty response leaves the old list and pos
     * untouched.
     */
    List<inviteBean> beans;
    /**
     * Index of the next entry to claim. It is reset to 0 only when getList receives entries and
     * advanced only in commit's success.
     */
    private int pos = 0;
    /**
     * Kept in a field so the dialog's own confirm callback can dismiss this instance.
     */
    CommonDialog cashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("邀请好友");
        setBtnRight("邀请记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, InviteRecord.class));
            }
        });

        String code = SharedPreUtils.getString("inviteCode", "");
        tvInviteCode.setText("邀请码：" + code);
        goInvite();
        getList();
    }

    private void getList() {
        setHttpRequest(RetrofitService.getApi().getInviteGold(), new HttpObserver<List<inviteBean>>(mContext) {
            @Override
            public void onSuccess(List<inviteBean> data, HttpResult result) {
                if (data != null && data.size() > 0) {
                    beans = data;
                    pos = 0;
                    // The label carries the entry count, for example three entries gives "瓜分现金X3".
                    btnGfjd.setText("瓜分现金X" + data.size());
                } else {
                    btnGfjd.setText("瓜分现金X0");
                }
            }
        });
    }

    private void commit(String id) {
        // Unlike the other requests, this one subscribes directly and sets the io and main-thread
        // schedulers itself.
        RetrofitService.getApi().commitGold(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object data, HttpResult result) {
                HashMap<String, String> map = new HashMap<>();
                map.put("showClose", "");
                map.put("title", "瓜分现金");
                // Read before pos++ below, so the amount belongs to the entry just claimed. It is
                // formatted by AmountUtils.AmountUt from its string form.
                map.put("content", "恭喜您，瓜分到" + AmountUtils.AmountUt(beans.get(pos).getGoldBean() + "") + "元现金");
                map.put("confirm", "继续瓜分现金");
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(cashDialog = new CommonDialog(mContext, map, new CommonDialog.onBackListener() {
                            @Override
                            public void confirm() {
                                if (cashDialog != null) {
                                    cashDialog.dismiss();
                                }
                                commitJD();
                            }
                        })).show();
                // Confirming the dialog calls commitJD, which uses this advanced pos. With two
                // entries: claim 0 sets pos to 1, claim 1 sets pos to 2, and the next commitJD
                // sees pos == size.
                pos++;
            }
        });
    }

    @OnClick({R.id.btn_invite, R.id.btn_copy, R.id.btn_gfjd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invite:
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(new InviteDialog(mContext, inviteUrl)).show();
                break;
            case R.id.btn_copy:
                StringUtils.copyStr(mContext, SharedPreUtils.getString("inviteCode", ""));
                break;
            case R.id.btn_gfjd:
                commitJD();
                break;
        }
    }

    private void commitJD() {
        // No list at all only shows the dialog, without fetching again.
        if (beans == null || beans.size() <= 0) {
            showNoChance();
            return;
        }
        // Every entry has been claimed. The dialog is shown and getList refetches, which resets
        // pos if new entries came back.
        if (pos == beans.size()) {
            showNoChance();
            getList();
        } else {
            commit(beans.get(pos).getId() + "");
        }
    }

    private void showNoChance() {
        HashMap<String, String> map = new HashMap<>();
        map.put("showClose", "0");
        map.put("title", "没有机会");
        map.put("content", "很抱歉，您没有瓜分现金的机会。快去邀请好友吧！");
        map.put("confirm", "确定");
        new XPopup.Builder(mContext).moveUpToKeyboard(false)
                .asCustom(noChanceDialog = new CommonDialog(mContext, map, new CommonDialog.onBackListener() {
                    @Override
                    public void confirm() {
                        if (noChanceDialog != null) {
                            noChanceDialog.dismiss();
                        }
                    }
                })).show();
    }

    private void goInvite() {
        // Requests the INVITE_USER share copy under the COPYWRITING type and keeps only the first
        // item's value.
        setHttpRequest(RetrofitService.getApi().share("COPYWRITING", "INVITE_USER"), new HttpObserver<List<ShareBean>>(mContext) {
            @Override
            public void onSuccess(List<ShareBean> data, HttpResult result) {
                if (data != null && data.size() > 0) {
                    inviteUrl = data.get(0).getValue();
                }
            }
        });
    }
}
