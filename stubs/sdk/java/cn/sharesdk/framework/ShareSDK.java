/* Stand-in for ShareSDK: nothing leaves the phone; each share is recorded in ShareSDK.shared and reported complete. */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareSDK {
    public static final List<HashMap<String, Object>> shared = new ArrayList<>();
    private static boolean started;

    /**
     * Only sets a flag nothing here reads; ShareSDK itself starts its services.
     */
    public static void initSDK(Context context) {
        started = true;
    }

    public static void stopSDK(Context context) {
        started = false;
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (QQ.NAME.equals(name)) return new QQ();
        if (ShortMessage.NAME.equals(name)) return new ShortMessage();
        return null;
    }
}
