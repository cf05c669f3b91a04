// Stand-in for the WeChat Open SDK's IWXAPIEventHandler (com.tencent.mm.opensdk.openapi), which is
// not served: what WXEntryActivity implements to get WeChat's requests and answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
