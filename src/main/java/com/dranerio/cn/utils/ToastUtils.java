/*
 * Shows a short toast through BaseApplication's context; callers must be on a Looper thread,
 * usually the main one.
 */
package com.dranerio.cn.utils;

import android.widget.Toast;

import com.dranerio.cn.BaseApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
