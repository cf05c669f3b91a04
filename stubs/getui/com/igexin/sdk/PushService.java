// Stand-in for the Getui push SDK's PushService (com.igexin.sdk), which is not served: the service
// the app extends (DemoPushService) and declares. No push connection exists here, so it binds nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
