/* Stand-in for the NetEase NIM SDK: sign-in checked by the stand-in call service; audio/video calls in-process (no media), the far end played by this stand-in. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

public class AuthServiceObserver {
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static final List<Observer<List<OnlineClient>>> clientObservers = new ArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) statusObservers.add(observer);
        else statusObservers.remove(observer);
    }

    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        if (register) clientObservers.add(observer);
        else clientObservers.remove(observer);
    }

    static void notifyStatus(StatusCode status) {
        for (Observer<StatusCode> o : new ArrayList<>(statusObservers)) o.onEvent(status);
    }
}
