/* Stand-in for the camera device SDK (native in the original): no device is reached and no frame is ever delivered. */
package com.belsalin.netsdk;

public abstract class BaseNetControl {
    public interface NetDataCallback {
        enum DataType { DATA_TYPE_AUDIO, DATA_TYPE_IFRAME, DATA_TYPE_PFRAME, DATA_TYPE_OTHER }

        void onNetData(DataType dataType, byte[] data, int streamHandle, int length, long timestamp);

        void onDisconnected();
    }

    /** Told when a logged-in device drops the session. */
    public interface NetStatusCallback {
        void onDisconnected();
    }
}
