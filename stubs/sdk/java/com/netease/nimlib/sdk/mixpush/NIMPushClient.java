/* Stand-in for the NetEase NIM SDK: in-process sign-in and audio/video calls, no network or media; the far end is played by this stand-in. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

public final class NIMPushClient {
    public static void registerMiPush(Context context, String certificateName, String appId, String appKey) {
    }

    public static void registerHWPush(Context context, String certificateName) {
    }
}
