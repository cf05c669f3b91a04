/*
 * upLoadImage reads a local file or a content: URI fully into memory, Base64-encodes it and posts
 * it with the type and file name, then hands the returned URL to the listener. getExampleImage
 * fetches the example image set and passes it on only when the body is not null. Both need context
 * to be a BaseActivity, and failures end in a toast, never in a listener call.
 */
package com.dranerio.cn.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.dranerio.cn.bean.ExampleBean;
import com.dranerio.cn.common.BaseActivity;
import com.dranerio.cn.common.HttpObserver;
import com.dranerio.cn.common.HttpResult;
import com.dranerio.cn.common.RetrofitService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片上传(/photo/upload)和示例图(/task/getDefaultExampleImg)
 */
public class UploadUtils {

    /**
     * @param localPath 本地路径或 content: uri
     * @param type      0 任务示例图/二维码，1 任务验证图，2 头像
     */
    public static void upLoadImage(Context context, String localPath, int type, final OnBackListener listener) {
        // Only the "content:" prefix selects the content resolver; anything else, including file:
        // URIs, is opened as a plain path.
        boolean isUri = localPath.startsWith("content:");
        byte[] bytes;
        try {
            InputStream in = isUri
                    ? context.getContentResolver().openInputStream(Uri.parse(localPath))
                    : new FileInputStream(localPath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            bytes = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("upload", String.valueOf(e));
            ToastUtils.showToast("上传失败");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // NO_WRAP keeps the Base64 text on one line, with no newline every 76 characters, so it
        // sits in the JSON string as one value.
        map.put("base64", Base64.encodeToString(bytes, Base64.NO_WRAP));
        map.put("type", type + "");
        map.put("fileName", isUri ? Uri.parse(localPath).getLastPathSegment() : new File(localPath).getName());
        ((BaseActivity) context).setHttpRequest(RetrofitService.getApi().uploadImage(HttpRequstUtils.getRequestBodyByObject(map)), new HttpObserver<String>(context) {
            @Override
            public void onSuccess(String url, HttpResult result) {
                listener.onBackListener(url);
            }

            @Override
            public void onFailure() {
                super.onFailure();
                // Upload failures only show a toast; the listener is never called with an error.
                ToastUtils.showToast("上传失败");
            }
        });
    }

    public static void getExampleImage(Context context, final OnExampleImageListener listener) {
        ((BaseActivity) context).setHttpRequest(RetrofitService.getApi().getExampleImage(), new HttpObserver<ExampleBean>(context) {
            @Override
            public void onSuccess(ExampleBean bean, HttpResult result) {
                // A null body on success calls nothing, so the listener may never be called.
                if (bean != null) {
                    listener.onBackListener(bean);
                }
            }
        });
    }

    public interface OnBackListener {
        void onBackListener(String url);
    }

    public interface OnExampleImageListener {
        void onBackListener(ExampleBean bean);
    }
}
