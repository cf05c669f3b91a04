// Stand-in for the WeChat Open SDK's BaseResp (com.tencent.mm.opensdk.modelbase), which is not
// served: the answer that WXEntryActivity.onResp reads (errCode, getType()).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    /** 1 for a sign-in (SendAuth) answer. */
    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
