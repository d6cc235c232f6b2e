/* Stand-in for the NetEase NIM SDK: sign-in checked by the stand-in call service; audio/video calls in-process (no media), the far end played by this stand-in. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public UserInfoProvider userInfoProvider;
}
