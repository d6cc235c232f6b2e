/* Stand-in for ShareSDK: nothing leaves the phone; each share is recorded in ShareSDK.shared and reported complete. */
package cn.sharesdk.system.text;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {
    public static final String NAME = "ShortMessage";

    public static class ShareParams extends Platform.ShareParams {
    }

    public ShortMessage() {
        super(NAME);
    }
}
