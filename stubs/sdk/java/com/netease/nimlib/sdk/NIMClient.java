/* Stand-in for the NetEase NIM SDK: sign-in checked by the stand-in call service; audio/video calls in-process (no media), the far end played by this stand-in. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    private static Context context;
    private static SDKOptions options;
    private static final AuthService authService = new AuthService();
    private static final AuthServiceObserver authServiceObserver = new AuthServiceObserver();

    public static void init(Context ctx, LoginInfo info, SDKOptions sdkOptions) {
        context = ctx;
        options = sdkOptions;
        if (info != null) authService.login(info);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) return (T) authService;
        if (clazz == AuthServiceObserver.class) return (T) authServiceObserver;
        throw new IllegalArgumentException("no service " + clazz);
    }

    public static StatusCode getStatus() {
        return authService.getStatus();
    }
}
