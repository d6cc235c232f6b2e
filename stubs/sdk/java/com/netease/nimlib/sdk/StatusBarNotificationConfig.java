/* Stand-in for the NetEase NIM SDK: in-process sign-in and audio/video calls, no network or media; the far end is played by this stand-in. */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public String notificationSound;
}
