/* Stand-in for the NetEase NIM SDK: in-process sign-in and audio/video calls, no network or media; the far end is played by this stand-in. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public UserInfoProvider userInfoProvider;
}
