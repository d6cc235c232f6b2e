/* Stand-in for the camera player SDK (native in the original): accepts stream data and renders nothing. */
package com.belsalin.playsdk;

public class PlaySDK {
    private boolean opened;
    private boolean playing;
    private PlaySurfaceView surfaceView;
    private int bufferMode;

    public boolean isOpened() {
        return opened;
    }

    public boolean openStream(byte[] header, int streamHandle, int length) {
        opened = header != null && length > 0;
        return opened;
    }

    public void setPlaySurfaceView(PlaySurfaceView view) {
        surfaceView = view;
    }

    public void setBufferMode(int mode) {
        bufferMode = mode;
    }

    public void play() {
        playing = opened;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void inputData(byte[] data, int streamHandle, int length, int type, long timestamp) {
    }

    public void closeStream() {
        opened = false;
        playing = false;
    }
}
