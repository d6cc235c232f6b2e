/*
 * Base for the smart-home request models: subclasses send commands through the relay client from
 * RemoteNettyClient.getInstance(), use their own UserService and Gson, and can check connectivity
 * before sending.
 */
package com.jalmetec.smartfamily.model.home.baiwei.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.serviceImpl.UserService;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;

/**
 * Base of the smart-home models: the relay client they send through, the user service and a Gson.
 */
public class BWBaseMode {
    protected RemoteNettyClient nettyClient = RemoteNettyClient.getInstance();
    protected UserService userService = new UserService();
    protected Gson gosn = new Gson();

    /**
     * True only when the connectivity service exists and reports an active network that is
     * connected; a missing service or no active network gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApp.getMycontext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
