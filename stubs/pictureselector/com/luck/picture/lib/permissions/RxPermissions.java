// Stand-in for the RxPermissions copy inside PictureSelector 2.x (com.luck.picture.lib), which
// is not served: request(...) asks the system for the permissions not yet granted and answers
// whether all of them are granted at that moment (the grant state after asking).
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            List<String> missing = missing(permissions);
            if (!missing.isEmpty()) {
                activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            }
            // requestPermissions returns before the user answers, so any permission missing
            // beforehand normally yields false here; RxPermissions waits for the answer.
            return missing(permissions).isEmpty();
        });
    }

    private List<String> missing(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        return missing;
    }
}
