/*
 * Fetches the dictionary entries for CUSTOMER_SERVICE/WECHAT, takes the first entry's value as the
 * WeChat id, and shows it in a CommonDialog configured by a string map. Only confirm is handled
 * here, by copying the id.
 */
package com.dranerio.cn.utils;

import android.content.Context;

import com.dranerio.cn.bean.ShareBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;
import com.dranerio.cn.view.dialog.CommonDialog;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;

/**
 * 客服：the service WeChat id from the dictionary (CUSTOMER_SERVICE/WECHAT), shown with the QR
 * image; cancel saves the QR image, confirm copies the WeChat id.
 */
public class ServiceUtils {

    public static void showService(final Context context) {
        ((BaseActivity) context).setHttpRequest(RetrofitService.getApi().share("CUSTOMER_SERVICE", "WECHAT"), new HttpObserver<List<ShareBean>>(context) {
            // A failed lookup opens no dialog; only HttpObserver's own toast appears.
            @Override
            public void onSuccess(List<ShareBean> data, HttpResult result) {
                // An empty or null list still opens the dialog with nothing after "客服微信：", and
                // confirming then copies an empty string.
                final String wechat = data != null && data.size() > 0 ? data.get(0).getValue() : "";
                // The options go to CommonDialog as string pairs, so flags are written as text,
                // such as "1" and "true".
                HashMap<String, String> map = new HashMap<>();
                map.put("showClose", "1");
                map.put("title", "联系客服");
                map.put("content", "客服微信：" + wechat);
                map.put("cancel", "保存二维码");
                map.put("confirm", "复制微信号");
                map.put("showImage", "true");
                new XPopup.Builder(context)
                        .asCustom(new CommonDialog(context, map, new CommonDialog.onBackListener() {
                            @Override
                            public void confirm() {
                                StringUtils.copyStr(context, wechat);
                            }
                        }))
                        .show();
            }
        });
    }
}
