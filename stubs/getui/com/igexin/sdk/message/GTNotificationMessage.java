// Stand-in for the Getui push SDK's GTNotificationMessage (com.igexin.sdk.message), which is not served:
// a notification handed to DemoIntentService. The app reads none of its fields, so it holds none.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
