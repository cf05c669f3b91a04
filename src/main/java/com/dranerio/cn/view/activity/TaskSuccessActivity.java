/*
 * Shows the screen reached after a task is published, with a close button that returns to
 * MainActivity and a button that pays to pin the task. Pinning runs as a chain: a confirmation
 * CommonDialog, then checkGoldBean asks the server about the user's balance, a TaskPayDialog is
 * built from the reply, and its callback calls setTaskTop with the task id read in initView before
 * dismissing itself. The taskId and dialog fields are the state those steps share.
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
import com.dranerio.cn.MainActivity;
import com.dranerio.cn.R;
import com.dranerio.cn.bean.vipInfoBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.utils.HttpRequstUtils;
import com.dranerio.cn.utils.ToastUtils;
import com.dranerio.cn.view.dialog.CommonDialog;
import com.dranerio.cn.view.dialog.TaskPayDialog;

import java.util.HashMap;
import java.util.Map;

public class TaskSuccessActivity extends BaseActivity {
    @BindView(R.id.btn_close)
    TextView btnClose;
    @BindView(R.id.btn_setTop)
    TextView btnSetTop;
    /**
     * Read from the "taskId" intent extra; null if the starting intent did not carry it, and
     * passed as-is to the pin request.
     */
    private String taskId;
    /**
     * Kept so the pay dialog's own callback can dismiss it; holds the most recently built dialog.
     */
    TaskPayDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_sucess);
        // Binding comes after setContentView, since the binder searches the views already placed
        // in the window.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("发布任务");
        taskId = getIntent().getStringExtra("taskId");
    }

    @OnClick({R.id.btn_close, R.id.btn_setTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                startActivity(new Intent(mContext, MainActivity.class));
                break;
            case R.id.btn_setTop:
                HashMap<String, String> map = new HashMap<>();
                // Keys read by CommonDialog; showClose is sent as an empty string.
                map.put("showClose", "");
                map.put("title", "设置置顶推荐");
                map.put("content", "设置置顶推荐需要支付2元，确认支付？");
                map.put("cancel", "取消");
                map.put("confirm", "支付");
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(new CommonDialog(mContext, map, new CommonDialog.onBackListener() {
                            @Override
                            public void confirm() {
                                // The same "2000" string is what setTaskTop later sends as
                                // topSingleGoldBean.
                                checkGoldBean("2000");
                            }
                        })).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Starts MainActivity after the default back handling, so backing out leads to the main
        // screen just as the close button does.
        startActivity(new Intent(mContext, MainActivity.class));
    }

    /**
     * 任务置顶接口
     */
    private void setTaskTop(String taskMainId) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskMainId", taskMainId);
        // Fixed amount matching the one checked in checkGoldBean; changing one without the other
        // makes the balance check and the request disagree.
        map.put("topSingleGoldBean", "2000");
        // Only success is handled here; on success the user gets a toast and is sent to
        // MainActivity.
        setHttpRequest(RetrofitService.getApi().taskTop(HttpRequstUtils.getRequestBodyByObject(map)), new HttpObserver<Object>(mContext) {
            @Override
            public void onSuccess(Object data, HttpResult result) {
                ToastUtils.showToast("设置置顶成功！");
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    /**
     * 检测是否金币足够支付
     */
    private void checkGoldBean(final String gold) {
        // gold is final so the anonymous observer can capture it and hand it on to TaskPayDialog;
        // "1" is sent as the second argument.
        setHttpRequest(RetrofitService.getApi().checkGoldBean1(gold, "1"), new HttpObserver<vipInfoBean>(mContext) {
            @Override
            public void onSuccess(vipInfoBean data, HttpResult result) {
                // With a null reply no dialog is shown and nothing else happens.
                if (data != null) {
                    new XPopup.Builder(mContext).moveUpToKeyboard(false)
                            .asCustom(dialog = new TaskPayDialog(mContext, true, data, gold, new TaskPayDialog.OnBackListener() {
                                @Override
                                public void onBack() {
                                    // The pin request is sent before the dialog is dismissed;
                                    // dismissing does not wait for the request to finish.
                                    setTaskTop(taskId);
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            })).show();
                }
            }
        });
    }
}
