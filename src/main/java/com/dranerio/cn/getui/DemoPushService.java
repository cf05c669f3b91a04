package com.dranerio.cn.getui;

import com.igexin.sdk.PushService;

/**
 * 继承自 PushService 为定制化打造
 */
public class DemoPushService extends PushService {
}
