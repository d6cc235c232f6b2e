/* Stand-in for the NetEase NIM SDK: sign-in checked by the stand-in call service; calls in-process, no media. */
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StatusCode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sign-in is checked by the call service (the stand-in host, nim.netease.example): it accepts the call accounts the
 * community platform issued, with their password; code 302 otherwise, 408 when the service cannot be reached.
 */
public class AuthService {
    static final String SERVICE = "http://nim.netease.example/nim/login";
    private volatile StatusCode status = StatusCode.UNLOGIN;
    private volatile String account;

    public InvocationFuture<LoginInfo> login(final LoginInfo info) {
        final InvocationFuture<LoginInfo> future = new InvocationFuture<>();
        status = StatusCode.LOGINING;
        new Thread(new Runnable() {
            public void run() {
                int code;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(SERVICE).openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    String body = "accid=" + URLEncoder.encode(String.valueOf(info.getAccount()), "UTF-8")
                            + "&token=" + URLEncoder.encode(String.valueOf(info.getToken()), "UTF-8");
                    OutputStream out = c.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    code = c.getResponseCode() == 200 ? 200 : 302;
                    c.disconnect();
                } catch (Exception e) {
                    code = 408;
                }
                final boolean ok = code == 200;
                status = ok ? StatusCode.LOGINED : StatusCode.UNLOGIN;
                account = ok ? info.getAccount() : null;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        AuthServiceObserver.notifyStatus(ok ? StatusCode.LOGINED : StatusCode.UNLOGIN);
                    }
                });
                future.complete(info, code);
            }
        }, "nim-login").start();
        return future;
    }

    public void logout() {
        status = StatusCode.UNLOGIN;
        account = null;
        AuthServiceObserver.notifyStatus(status);
    }

    /**
     * This succeeds at once without reaching any other client, unlike the SDK, which signs the
     * other device out.
     */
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
