/* Stand-in for ShareSDK: nothing leaves the phone; each share is recorded in ShareSDK.shared and reported complete. */
package cn.sharesdk.wechat.utils;

import cn.sharesdk.framework.Platform;

public class WechatHelper {
    public static class ShareParams extends Platform.ShareParams {
    }
}
