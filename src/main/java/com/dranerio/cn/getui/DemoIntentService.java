/*
 * Receives Getui push SDK callbacks as a GTIntentService. The client id is logged with its value,
 * four other callbacks log only fixed markers, and the service-pid and pass-through message
 * callbacks are left empty, so incoming payloads are not acted on.
 */
package com.dranerio.cn.getui;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dranerio.cn.utils.LogUtils;

/**
 * 继承 GTIntentService 接收来自个推的消息</br> onReceiveMessageData 处理透传消息</br> onReceiveClientId
 * 接收 cid</br> onReceiveOnlineState cid 离线上线通知</br> onReceiveCommandResult
 * 各种事件处理回执</br>
 */
public class DemoIntentService extends GTIntentService {

    /**
     * Public no-argument constructor, through which Android instantiates the service.
     */
    public DemoIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * 接收透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    /**
     * cid 信息
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The tag is GTIntentService's simple name, not this subclass's, so filter the log on that
        // name to find the cid.
        Log.e(GTIntentService.class.getSimpleName(), "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.e("sssssss-", "3");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        // Logs the same tag and text as onNotificationMessageClicked, so the two events produce
        // identical log lines.
        LogUtils.e("sssssss-", "1");
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtils.e("sssssss-", "2");
    }

    /**
     * 消息点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // Only a marker is logged; the clicked message itself is not read.
        LogUtils.e("sssssss-", "1");
    }
}
