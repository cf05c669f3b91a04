/*
 * Runs the main screen: a bottom tab bar swaps four tab fragments inside fl_content, and two more
 * buttons open task creation. onCreate handles a fresh registration's invite code, stores the push
 * client id and asks the server whether a newer version exists. initView builds or reuses the tab
 * fragments and sets mCurrTab and mCurrFragment. changeTab and changeFragment then keep both
 * fields in step on each click, so initView must run before any click. The invite flow ends in
 * registerView whatever the server answers.
 */
package com.dranerio.cn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.lxj.xpopup.XPopup;
import com.dranerio.cn.bean.ShareBean;
import com.dranerio.cn.bean.versionBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.BaseMvpFragment;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.task.CreateTask1Activity;
import com.dranerio.cn.task.HotActivity;
import com.dranerio.cn.task.MustFragment;
import com.dranerio.cn.utils.LogUtils;
import com.dranerio.cn.utils.SharedPreUtils;
import com.dranerio.cn.utils.StringUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.utils.view.NavigationView;
import com.dranerio.cn.view.dialog.CommonDialog;
import com.dranerio.cn.view.dialog.InviteCodeDialog;
import com.dranerio.cn.view.dialog.RegisterDialog;
import com.dranerio.cn.view.fragment.HomeFragment;
import com.dranerio.cn.view.fragment.MineFragment;

import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Views filled in by ButterKnife.bind in onCreate; they stay null before that call and after
     * unbind.
     */
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.nv_home)
    NavigationView nvHome;
    @BindView(R.id.nv_add)
    NavigationView nvAdd;
    @BindView(R.id.nv_mine)
    NavigationView nvMine;
    @BindView(R.id.ll_tab_view)
    LinearLayout llTabView;
    @BindView(R.id.ImageAdd)
    FrameLayout ImageAdd;
    @BindView(R.id.nv_must)
    NavigationView nvMust;
    @BindView(R.id.nv_hot)
    NavigationView nvHot;
    /**
     * One instance per tab; initView may swap them for fragments the manager restored, so they are
     * the same objects fl_content holds.
     */
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private HotActivity hotFragment;
    private MustFragment mustFragment;

    /**
     * The fragment now shown; changeFragment hides it on every switch, so it must be set by
     * initView before any tab click.
     */
    private BaseMvpFragment mCurrFragment;
    /**
     * The selected tab; changeTab deselects it, so it starts as nvHome rather than null.
     */
    private NavigationView mCurrTab;
    /**
     * Also serves as a marker: once set, initView returns early and does not build the tabs again.
     */
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Read before commitCode, which acts only when the launching intent set this flag.
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        commitCode();
        String cid = PushManager.getInstance().getClientid(this);
        // Only a non-empty id is saved, so a previously stored id is kept when the push service
        // has none yet.
        if (!TextUtils.isEmpty(cid)) {
            SharedPreUtils.saveString("clientId", cid);
        }

        getVersion();

    }

    @Override
    protected void initView() {
        hideTitle();
        mCurrTab = nvHome;
        mCurrTab.setSelected(true);
        if (mFragmentManager != null) return;

        mFragmentManager = getSupportFragmentManager();

        homeFragment = new HomeFragment();
        mCurrFragment = homeFragment;
        // A recreated screen already holds the restored tab fragments, so none is added over them.
        if (mFragmentManager.findFragmentById(R.id.fl_content) == null) {
            mFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_content, homeFragment)
                    .commitAllowingStateLoss();
        }

        // Fresh instances are made first, so each field is non-null even when no restored fragment
        // replaces it.
        mineFragment = new MineFragment();
        hotFragment = new HotActivity();
        mustFragment = new MustFragment();
        // After a recreate the restored fragments are used instead, and the one left shown is
        // current, with its tab selected.
        for (Fragment f : mFragmentManager.getFragments()) {
            if (f instanceof HomeFragment) homeFragment = (HomeFragment) f;
            if (f instanceof MineFragment) mineFragment = (MineFragment) f;
            if (f instanceof HotActivity) hotFragment = (HotActivity) f;
            if (f instanceof MustFragment) mustFragment = (MustFragment) f;
            // If several restored fragments are visible, the last one in the list becomes current.
            if (f instanceof BaseMvpFragment && !f.isHidden()) mCurrFragment = (BaseMvpFragment) f;
        }
        // mCurrTab is still nvHome here, so this changes the selection only when another tab was
        // restored as current.
        changeTab(mCurrFragment == mineFragment ? nvMine : mCurrFragment == hotFragment ? nvHot
                : mCurrFragment == mustFragment ? nvMust : nvHome);

    }

    /**
     * Home, must, hot and mine switch both tab and fragment; nv_add and ImageAdd both open task
     * creation and leave the tab unchanged.
     */
    @OnClick({R.id.nv_home, R.id.nv_add, R.id.nv_mine, R.id.ImageAdd, R.id.nv_must, R.id.nv_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nv_home:
                changeTab(nvHome);
                changeFragment(homeFragment);
                break;
            case R.id.nv_must:
                changeTab(nvMust);
                changeFragment(mustFragment);
                break;
            case R.id.nv_add:
                startActivity(new Intent(mContext, CreateTask1Activity.class));
                break;
            case R.id.nv_hot:
                changeTab(nvHot);
                changeFragment(hotFragment);
                break;
            case R.id.nv_mine:
                changeTab(nvMine);
                changeFragment(mineFragment);
                break;
            case R.id.ImageAdd:
                startActivity(new Intent(mContext, CreateTask1Activity.class));
                break;
        }
    }

    /**
     * Looks for an invite code in the saved copied text when the screen follows a registration,
     * and falls back to the manual entry dialog when none is found. For example "abcYDBIDQ7K2M9"
     * has 14 characters, its last 11 are "YDBIDQ7K2M9", and "Q7K2M9" is sent. Text under 11
     * characters goes straight to the dialog.
     */
    private void commitCode() {
        if (isRegister) {
            String copiedText = SharedPreUtils.getString("copyUrl", "");
            LogUtils.e("ssssss:" + "---" + copiedText);

            if (TextUtils.isEmpty(copiedText)) {
                showDialog();
                return;
            }
            if (copiedText.length() < 11) {
                showDialog();
                return;
            }
            // The copied text ends with "YDBID" followed by a six-character invite code
            String inviteTail = copiedText.substring(copiedText.length() - 11);

            if (inviteTail.startsWith("YDBID")) {
                // Sent with bind false, so no success toast appears.
                invite(inviteTail.substring(5), false);
            } else {
                showDialog();
            }
        } else {
            isRegister = false;
        }
    }

    /**
     * Moves the selected state from mCurrTab to tab; passing the current tab does nothing.
     */
    public void changeTab(NavigationView tab) {
        if (mCurrTab != tab) {
            mCurrTab.setSelected(false);
            tab.setSelected(true);
            mCurrTab = tab;
        }
    }

    /**
     * Shows fragment and hides the current one in one transaction, adding fragment to fl_content
     * the first time it is used. commitAllowingStateLoss lets this commit even after state was
     * saved, but such a change may not survive a restore.
     */
    public void changeFragment(BaseMvpFragment fragment) {
        if (mCurrFragment != fragment) {
            if (!fragment.isAdded()) {
                mFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_content, fragment)
                        .hide(mCurrFragment)
                        .commitAllowingStateLoss();
            } else {
                mFragmentManager
                        .beginTransaction()
                        .show(fragment)
                        .hide(mCurrFragment)
                        .commitAllowingStateLoss();
            }
            mCurrFragment = fragment;
        }
    }

    /**
     * Kept so the listener and invite's success callback can dismiss the entry dialog; assigned
     * each time showDialog builds one.
     */
    InviteCodeDialog dialog;
    private boolean isRegister;

    /**
     * Back presses and outside touches do not close this dialog. It closes through its listener
     * with bind false or after a successful bound invite. isRegister is cleared once it is shown.
     */
    private void showDialog() {
        new XPopup.Builder(mContext).moveUpToKeyboard(false).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(dialog = new InviteCodeDialog(mContext, new InviteCodeDialog.OnInviteCodeListener() {
                    @Override
                    public void onInviteCode(String code, boolean bind) {
                        LogUtils.e("s----", code.toUpperCase());
                        if (bind) {
                            // Typed codes are upper-cased and sent with bind true, so success
                            // shows a toast and dismisses the dialog.
                            invite(code.toUpperCase(), true);
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                }))
                .show();
        isRegister = false;
    }

    /**
     * Sends nothing and shows a toast unless the code is non-empty and exactly six characters
     * long.
     */
    private void invite(String code, boolean bind) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入邀请码！");
            return;
        }
        if (code.length() != 6) {
            ToastUtils.showToast("邀请码格式错误！");
            return;
        }

        setHttpRequest(RetrofitService.getApi().inviteCode(code), new HttpObserver<String>(mContext) {

            @Override
            public void onSuccess(String bean, HttpResult result) {
                if (bind) {
                    ToastUtils.showToast("绑定成功！");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // Whether the invite succeeds or fails, registerView then checks whether to show
                // the register notice.
                registerView();
            }

            @Override
            public void onFailure() {
                super.onFailure();
                registerView();
            }
        });
    }

    /**
     * Builds the update prompt from bean and passes an empty cancel label for a forced update.
     * Confirm opens the APK URL through ACTION_VIEW and does nothing when that URL is empty.
     */
    private void showDialog(versionBean bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("showClose", "0");
        map.put("title", "系统更新");
        map.put("content", bean.getUpdateLog());
        map.put("cancel", bean.isForceUpdate() ? "" : "暂不更新");
        map.put("confirm", "立即更新");
        new XPopup.Builder(mContext).moveUpToKeyboard(false).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new CommonDialog(mContext, map, new CommonDialog.onBackListener() {
                    @Override
                    public void confirm() {
                        if (TextUtils.isEmpty(bean.getApkUrl())) {
                            return;
                        }
                        Uri uri = Uri.parse(bean.getApkUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }))
                .show();
    }

    /**
     * Offers an update only when the server version is strictly newer than the installed version
     * name; equal versions show nothing.
     */
    private void getVersion() {
        setHttpRequest(RetrofitService.getApi().version(), new HttpObserver<versionBean>(mContext) {
            @Override
            public void onSuccess(versionBean bean, HttpResult result) {
                if (bean != null) {
                    // Drops the first character, then compares the dotted parts one by one as
                    // numbers. For example, "v1.2.10" is newer than a local "1.2.9", so the dialog
                    // is shown, and "v1.2.10" is older than a local "1.10.0", so it is not.
                    String[] newVersion = bean.getNewVersion().substring(1).split("\\.");
                    String[] version = StringUtils.getVersionName(mContext).split("\\.");
                    int diff = 0;
                    // Stops at the first part that differs; versionPart treats missing parts as 0,
                    // so "v1.2" equals a local "1.2.0".
                    for (int i = 0; diff == 0 && i < Math.max(newVersion.length, version.length); i++) {
                        diff = Long.compare(versionPart(newVersion, i), versionPart(version, i));
                    }
                    if (diff > 0) {
                        showDialog(bean);
                    }
                }
            }
        });
    }

    /**
     * The number the index-th part starts with, such as 2 for "2-beta"; a missing part, or one
     * without leading digits, counts as 0.
     */
    private static long versionPart(String[] parts, int index) {
        // The regex removes everything from the first non-digit on: "10rc2" becomes "10", and
        // "beta" becomes "" and counts as 0.
        String digits = index < parts.length ? parts[index].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 2000 ms of the hint finishes the activity. A later press
        // shows the hint again and restarts the window. super.onKeyDown is skipped for the back
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Reads the REGISTER_NOTIFY switch and shows the register dialog only when the first entry's
     * value is exactly "1". A null or empty list shows nothing.
     */
    private void registerView() {
        setHttpRequest(RetrofitService.getApi().share("SWITCH", "REGISTER_NOTIFY"), new HttpObserver<List<ShareBean>>(mContext) {
            @Override
            public void onSuccess(List<ShareBean> bean, HttpResult result) {
                if (bean != null && bean.size() > 0) {
                    if (bean.get(0).getValue().equals("1")) {
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).dismissOnBackPressed(false)
                                .asCustom(new RegisterDialog(mContext))
                                .show();
                    }
                }
            }
        });
    }

}
