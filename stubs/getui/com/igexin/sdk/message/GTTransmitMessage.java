// Stand-in for the Getui push SDK's GTTransmitMessage (com.igexin.sdk.message), which is not served:
// a pass-through message handed to DemoIntentService. The app reads none of its fields, so it holds none.
package com.igexin.sdk.message;

public class GTTransmitMessage {
}
