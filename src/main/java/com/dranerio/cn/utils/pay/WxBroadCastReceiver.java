/*
 * Base receiver for the WeChat sign-in broadcast. Its own onReceive only logs, so any handling of
 * the code comes from an override.
 */
package com.dranerio.cn.utils.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dranerio.cn.utils.LogUtils;

/**
 * Receives the WeChat sign-in code that WXEntryActivity broadcasts; the screens that wait for it
 * extend it and read the code in onReceive.
 */
public class WxBroadCastReceiver extends BroadcastReceiver {

    public WxBroadCastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logs under the tag "wechat" without reading the Intent.
        LogUtils.e("wechat", "code received");
    }
}
