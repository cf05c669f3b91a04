// Stand-in for the Getui push SDK's GTCmdMessage (com.igexin.sdk.message), which is not served:
// a command result handed to DemoIntentService. The app reads none of its fields, so it holds none.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
