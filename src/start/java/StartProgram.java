/*
 * Runs the app under Robolectric as a JUnit test. It starts StubServer and puts the server's base
 * URL in the app.server system property. It then finds the launcher activity declared for the
 * app's package, drives it through setup, runs the main looper, and prints the visible text of its
 * view tree. The property is set before the activity is built, so the app's requests go to this
 * server.
 */
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The program's start: the server stand-in, then the manifest's launcher activity under
 * Robolectric (the app's host); prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // The port comes from the server.port property and defaults to 0, the same value AppTest
        // passes for a free port.
        StubServer server = StubServer.start(Integer.getInteger("server.port", 0));
        System.setProperty("app.server", server.baseUrl());
        System.out.println("server stand-in on " + server.baseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching launcher activity. If the package declares none, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Loads the class named in the manifest. asSubclass throws if that class is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Runs what setup posted to the main looper before printing. Answers not yet posted by
        // then are not waited for.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + type.getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A CheckBox prints as "[ ] " whatever its checked state. Another clickable TextView
            // prints as "[button] " and other text prints bare. Example: a clickable view with
            // text "OK" prints "[button] OK".
            String kind = view instanceof CheckBox ? "[ ] " : view.isClickable() ? "[button] " : "";
            System.out.println(kind + ((TextView) view).getText());
        } else if (view instanceof CheckBox) {
            System.out.println("[ ]");
        }
        // Walks depth-first in child order, so lines appear in the order the views are laid out in
        // the tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
