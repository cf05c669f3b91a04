// Stand-in for the WeChat Open SDK's BaseReq (com.tencent.mm.opensdk.modelbase), which is not
// served: the common type of the requests the app hands to IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
