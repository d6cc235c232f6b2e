/*
 * Receives error and completion events forwarded by AudioPlayer from its MediaPlayer.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju.weiju;

import android.media.MediaPlayer;

public interface PlayCallback {
    void onError(MediaPlayer mp, int what, int extra);

    void onCompletion(MediaPlayer mp);
}
