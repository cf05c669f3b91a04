/*
 * Receives result callbacks from the WeChat SDK and turns them into user feedback or a login
 * hand-off. onCreate builds the API object with the app id and passes it the launch intent, and
 * onNewIntent passes on later intents the same way. Both lead to onResp, which splits results by
 * type: type 2 gets toast feedback, and any other type is treated as a login result whose success
 * code is broadcast inside the app. Every path ends with finish(), so the activity only lives
 * while one result is handled.
 */
package com.dranerio.cn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dranerio.cn.utils.LogUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate and reused by onNewIntent, so onCreate must run first.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        iwxapi= WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        // Passing this as the handler makes the SDK call onReq or onResp on this activity for the
        // launch intent.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a running instance gets a new intent, it is handed to the SDK again so that result
        // still reaches onResp.
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e("wechat---","返回值");
        if (baseResp.getType() == 2){
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //发送被拒绝
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //发送取消
                    finish();
                    Toast.makeText(this,"取消分享!", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    //发送成功
                    Toast.makeText(this,"分享成功!", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }else {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //授权被拒绝
                    Log.d("fantasychongwxlogin", "用户拒绝");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //授权取消
                    Log.d("fantasychongwxlogin", "用户取消");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    //授权成功，广播登录 code
                    String code = ((SendAuth.Resp) baseResp).code;
                    LocalBroadcastManager loginSuccessBroadcastManager = LocalBroadcastManager.getInstance(this);
                    Intent loginSuccessIntent = new Intent();
                    loginSuccessIntent.putExtra("code", code);
                    // Only receivers registered with LocalBroadcastManager in this app for this
                    // action get the code, under the "code" extra.
                    loginSuccessIntent.setAction("com.dranerio.cn.weChatLogin");
                    loginSuccessBroadcastManager.sendBroadcast(loginSuccessIntent);
                    finish();
                    break;
                // Any other error code closes the activity without a message or broadcast.
                default:
                    finish();
                    break;
            }
        }
    }
}
