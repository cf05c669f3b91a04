package com.dranerio.cn.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dranerio.cn.bean.PopuBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers for the app's version name, parsing "name,code" arrays into PopuBean, formatting
 * amounts and epoch-millisecond times, and copying text to the clipboard with a toast.
 */
public class StringUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to "1.0.0" only when the package is not found.
            return "1.0.0";
        }
    }

    /**
     * Each entry of the arrays reads "name,code".
     */
    public static List<PopuBean> getArraysData(String[] entries) {
        List<PopuBean> list = new ArrayList<>();
        for (String entry : entries) {
            String[] parts = entry.split(",");
            // An entry without a comma serves as both name and code, so "All" gives "All" for
            // each; in "a,b,c" the name is a, the code is b, and c is dropped.
            list.add(new PopuBean(parts[0], parts.length > 1 ? parts[1] : parts[0]));
        }
        return list;
    }

    /**
     * A yuan amount with two decimals.
     */
    public static String AmountStr(double amount) {
        // Rounds half-up to two places, so 3.456 prints "3.46"; Locale.CHINA keeps '.' as the
        // decimal mark.
        return String.format(Locale.CHINA, "%.2f", amount);
    }

    public static void copyStr(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast("复制成功");
    }

    public static String dateToString(Date date) {
        return format("yyyy-MM-dd", date.getTime());
    }

    public static String getDate(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String getDate1(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String getDate2(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String getDate3(long time) {
        return format("yyyy年MM月dd日", time);
    }

    private static String format(String pattern, long time) {
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class; the device's
        // default time zone applies, so getDate(0) in a UTC+8 zone gives "1970-01-01 08:00".
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
