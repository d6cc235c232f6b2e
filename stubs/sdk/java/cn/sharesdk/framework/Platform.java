/* Stand-in for ShareSDK: nothing leaves the phone; each share is recorded in ShareSDK.shared and reported complete. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        public final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String url) {
            values.put("imageUrl", url);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setTitleUrl(String url) {
            values.put("titleUrl", url);
        }

        public void setShareType(int type) {
            values.put("shareType", type);
        }
    }

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Nothing to sign in to here: always authorized. */
    public void authorize() {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike ShareSDK, nothing is sent: the share is only copied into ShareSDK.shared, and
     * onComplete is posted to the main thread, so onError and onCancel are never called.
     */
    public void share(ShareParams params) {
        HashMap<String, Object> record = new HashMap<>(params.values);
        record.put("platform", name);
        ShareSDK.shared.add(record);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }
}
