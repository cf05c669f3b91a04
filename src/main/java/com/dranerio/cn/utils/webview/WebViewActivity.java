/*
 * Opens a WebView titled from the Intent's type and fills it from one server request. initView
 * asks share for the AGREEMENT entry of that type and loads the value of the first returned item
 * as the page.
 */
package com.dranerio.cn.utils.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranerio.cn.R;
import com.dranerio.cn.bean.ShareBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;

import java.util.List;

/**
 * Shows the page that the server gives for the extra "type": 2 user agreement, 6 privacy
 * policy, 3 my-task explanation. The page's address is the dictionary's AGREEMENT text.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void initView() {
        // A missing extra falls back to 2. Every value except 6 and 3 gets the user agreement
        // title, so 5 shows "用户协议".
        int type = getIntent().getIntExtra("type", 2);
        setTitle(type == 6 ? "隐私政策" : type == 3 ? "任务说明" : "用户协议");
        webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setHttpRequest(RetrofitService.getApi().share("AGREEMENT", String.valueOf(type)), new HttpObserver<List<ShareBean>>(mContext) {
            @Override
            public void onSuccess(List<ShareBean> data, HttpResult result) {
                // Null or empty data leaves the page blank; later items in the list are ignored.
                if (data != null && !data.isEmpty()) {
                    webView.loadUrl(data.get(0).getValue());
                }
            }
        });
    }
}
