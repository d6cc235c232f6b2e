/* Stand-in for the NetEase NIM SDK: in-process sign-in and audio/video calls, no network or media; the far end is played by this stand-in. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StatusCode;

/** Sign-in succeeds for any account with a non-empty token (code 302 otherwise). */
public class AuthService {
    private StatusCode status = StatusCode.UNLOGIN;
    private String account;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        InvocationFuture<LoginInfo> future = new InvocationFuture<>();
        boolean ok = info.getAccount() != null && !info.getAccount().isEmpty() && info.getToken() != null && !info.getToken().isEmpty();
        status = ok ? StatusCode.LOGINED : StatusCode.UNLOGIN;
        account = ok ? info.getAccount() : null;
        AuthServiceObserver.notifyStatus(status);
        future.complete(info, ok ? 200 : 302);
        return future;
    }

    public void logout() {
        status = StatusCode.UNLOGIN;
        account = null;
        AuthServiceObserver.notifyStatus(status);
    }

    public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        future.complete(null, 200);
        return future;
    }

    public StatusCode getStatus() {
        return status;
    }

    public String getAccount() {
        return account;
    }
}
