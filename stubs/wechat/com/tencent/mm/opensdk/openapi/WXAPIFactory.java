// Stand-in for the WeChat Open SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi), which is not
// served. Its IWXAPI plays an installed WeChat: a SendAuth.Req is answered the way WeChat answers,
// by starting the app's <package>.wxapi.WXEntryActivity with a granted sign-in (ERR_OK, a fresh
// code for WeChatAccount.current, the request's state), which handleIntent hands to the handler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.math.BigInteger;
import java.security.SecureRandom;

public class WXAPIFactory {
    private static final String TYPE = "wx_stand_in_type";
    private static final String ERR = "wx_stand_in_errcode";
    private static final String CODE = "wx_stand_in_code";
    private static final String STATE = "wx_stand_in_state";
    private static final SecureRandom RANDOM = new SecureRandom();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // This always returns true, whereas the SDK reports whether WeChat is really
                // installed on the device.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Nothing is shown to the user and every sign-in is granted at once. Real WeChat
                // asks the user and can answer with a cancel or denied code.
                if (!(req instanceof SendAuth.Req)) {
                    return false;
                }
                String pkg = context.getPackageName();
                Intent intent = new Intent();
                intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(TYPE, 1);
                intent.putExtra(ERR, 0);
                intent.putExtra(CODE, WeChatAccount.current + "." + new BigInteger(64, RANDOM).toString(16));
                intent.putExtra(STATE, ((SendAuth.Req) req).state);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(TYPE, 0) != 1) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(ERR, 0);
                resp.code = intent.getStringExtra(CODE);
                resp.state = intent.getStringExtra(STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
