// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which is not served: only the
// calls the app makes. No push server exists here; the client id is made once per install and kept
// in the app's SharedPreferences, and the notification switch is kept there too.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final String PREFS = "igexin_push";
    private static final PushManager INSTANCE = new PushManager();

    private Class<?> pushService;
    private Class<? extends GTIntentService> intentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Records the app's push service; the client id is ready from here on. */
    public void initialize(Context context, Class<?> serviceClass) {
        pushService = serviceClass;
        getClientid(context);
    }

    /** The install's client id: made on first use, the same afterwards. */
    public String getClientid(Context context) {
        SharedPreferences sp = prefs(context);
        String cid = sp.getString("clientId", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientId", cid).apply();
        }
        return cid;
    }

    /** Records the app's message service and hands it the client id, as the SDK does once online. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentService = serviceClass;
        GTIntentService service;
        try {
            service = serviceClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + serviceClass, e);
        }
        // The SDK starts the declared service and calls it later, once its server gives a client
        // id; here a bare newInstance object, never attached to Android, is called at once with a
        // locally made id.
        service.onReceiveClientId(context, getClientid(context));
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean("pushOn", true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean("pushOn", false).apply();
    }

    /** Notifications are on until turned off. */
    public boolean isPushTurnedOn(Context context) {
        return prefs(context).getBoolean("pushOn", true);
    }
}
