/*
 * Settings screen that routes six bound text buttons through one click handler. Four of them open
 * other screens or the customer-service helper, one shows an account-cancellation confirmation
 * popup, and one logs out. Logout goes to the server first. Only on success does it close the open
 * activities, open the login screen and wipe stored preferences.
 */
package com.dranerio.cn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.dranerio.cn.R;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.AppManagerUtils;
import com.dranerio.cn.utils.ServiceUtils;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.view.dialog.CommonDialog;

import java.util.HashMap;

/**
 * 设置
 */
public class SetUpActivity extends BaseActivity {


    @BindView(R.id.btn_info)
    TextView btnInfo;
    @BindView(R.id.btn_about)
    TextView btnAbout;
    @BindView(R.id.btn_account)
    TextView btnAccount;
    @BindView(R.id.btn_swhz)
    TextView btnSwhz;
    @BindView(R.id.btn_out)
    TextView btnOut;
    @BindView(R.id.btn_tuisong)
    TextView btnTuisong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Binding must follow setContentView, since the bound views are looked up in the layout
        // just inflated, and the click handler below relies on them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("设置");
    }

    /**
     * One handler serves all listed ids: the switch picks the action by the clicked view's id, and
     * an id without a case does nothing.
     */
    @OnClick({R.id.btn_info, R.id.btn_about, R.id.btn_account, R.id.btn_swhz, R.id.btn_out, R.id.btn_tuisong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_info:
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.btn_about:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.btn_account:
                // The map passes the popup's texts and options by key to CommonDialog, so these
                // keys must match the ones it reads.
                HashMap<String, String> map = new HashMap<>();
                map.put("showClose", "1");
                map.put("title", "注销账户");
                map.put("content", "注销后，该账户相关信息全部清除，包括金豆。重新注册并不会享受新用户活动。");
                map.put("cancel", "点错了");
                map.put("confirm", "注销");
                // Turning off moveUpToKeyboard keeps the popup from shifting up when the soft
                // keyboard appears.
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(new CommonDialog(mContext, map, new CommonDialog.onBackListener() {
                            @Override
                            public void confirm() {

                            }
                        }))
                        .show();
                break;
            case R.id.btn_swhz:
                ServiceUtils.showService(mContext);
                break;
            case R.id.btn_out:
                logout();
                break;
            case R.id.btn_tuisong:
                startActivity(new Intent(mContext, MessageSetActivity.class));
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        setHttpRequest(RetrofitService.getApi().logout(), new HttpObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object o, HttpResult result) {
                // Runs only on a successful logout response. The open activities are closed
                // through AppManagerUtils before the login screen starts, and stored preferences
                // are cleared afterwards.
                AppManagerUtils.getInstance().finishAllActivity();
                startActivity(new Intent(mContext, LoginActivity.class));
                SharedPreUtils.clear(mContext);
            }
        });
    }
}
