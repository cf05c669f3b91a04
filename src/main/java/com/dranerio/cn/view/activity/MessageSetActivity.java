/*
 * Push settings screen: shows whether the push SDK's push is on and lets a switch turn it on or
 * off, with a label that follows the switch.
 */
package com.dranerio.cn.view.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.dranerio.cn.R;
import com.dranerio.cn.common.BaseActivity;
import com.igexin.sdk.PushManager;

/**
 * 推送设置
 */
public class MessageSetActivity extends BaseActivity {
    @BindView(R.id.switch_push)
    Switch switchPush;
    @BindView(R.id.tv_push_state)
    TextView tvPushState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_set);
    }

    @Override
    protected void initView() {
        setTitle("推送设置");
        // Read once when the screen opens, so a change made elsewhere shows only after the screen
        // is reopened.
        boolean on = PushManager.getInstance().isPushTurnedOn(mContext);
        switchPush.setChecked(on);
        tvPushState.setText(on ? "已开启" : "已关闭");
        // Set after the current state is shown, so opening the screen changes nothing.
        switchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The SDK call is made on every flip of the switch, before the label is
                    // updated.
                    PushManager.getInstance().turnOnPush(mContext);
                } else {
                    PushManager.getInstance().turnOffPush(mContext);
                }
                // The label follows the switch state and does not read the SDK again.
                tvPushState.setText(isChecked ? "已开启" : "已关闭");
            }
        });
    }
}
