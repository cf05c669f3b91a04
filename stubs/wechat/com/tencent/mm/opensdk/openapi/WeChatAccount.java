// Part of the WeChat Open SDK stand-in (com.tencent.mm.opensdk), not of the real SDK: the WeChat
// account signed in on this stand-in "installed WeChat". Tests set `current` to sign in as another
// account. Each sign-in code is "<account>.<random>", so the server stand-in's
// /sns/oauth2/access_token finds the account after the code's last '.' is cut off.
package com.tencent.mm.opensdk.openapi;

public final class WeChatAccount {
    public static volatile String current = "wechat-user";

    private WeChatAccount() {
    }
}
