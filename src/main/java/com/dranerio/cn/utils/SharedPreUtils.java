/*
 * Reads and writes one private preferences file named "config". The string methods always use
 * BaseApplication's instance, so they must not run before BaseApplication.onCreate; the int and
 * clear methods use the Context passed in and reach the same file.
 */
package com.dranerio.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranerio.cn.BaseApplication;

/**
 * The app's saved values, in one SharedPreferences file.
 */
public class SharedPreUtils {

    private static final String NAME = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        // apply writes to disk in the background, but getString sees the new value right away.
        prefs(BaseApplication.getInstance()).edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs(BaseApplication.getInstance()).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    /**
     * Also removes the saved userToken, so RetrofitService stops sending the token header.
     */
    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
