/*
 * Stand-in for the WeChat open SDK's IWXAPI (billing: WeChat pay). The served SDK lacks isWXAppSupportAPI(),
 * which the app calls. There is no WeChat client on this machine: nothing is installed, nothing is paid.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** Hands a pay request to the WeChat client; returns whether the client took it. */
    boolean sendReq(PayReq req);
}
