/*
 * Keeps one shared list of activities; each activity must add and remove itself, because nothing
 * here follows the lifecycle. Both finish methods loop over a copy, so a removeActivity call
 * during the loop cannot throw ConcurrentModificationException.
 */
package com.dranerio.cn.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, so that a flow can close the ones behind it.
 */
public class AppManagerUtils {

    private static final AppManagerUtils INSTANCE = new AppManagerUtils();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManagerUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // finishActivity leaves its finished entries for removeActivity to drop, while this method
        // empties the list at once.
        activities.clear();
    }
}
