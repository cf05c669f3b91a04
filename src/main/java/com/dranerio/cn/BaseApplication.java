/*
 * Keeps the running Application in a static field set in onCreate, so code without a Context can
 * reach one; getInstance returns null before that.
 */
package com.dranerio.cn;

import android.app.Application;

/**
 * The manifest's Application. Its instance is the Context that the static utils use.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
