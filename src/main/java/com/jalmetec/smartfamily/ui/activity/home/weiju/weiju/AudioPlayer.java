/*
 * Wraps one MediaPlayer at a time. playUrl discards any current player, builds a new one with this
 * object as its prepared, error and completion listener, and prepares it asynchronously, and
 * onPrepared starts playback. Errors and completions reach PlayCallback, either posted to the
 * given handler or run inline when it is null. stop can be called at any time and does nothing
 * when there is no player.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju.weiju;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

/** Plays one audio URL at a time; a new URL stops the previous one. */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    private final Handler handler;
    private MediaPlayer mediaPlayer;
    private PlayCallback playCallback;

    /** handler: where the callbacks should run (null = the thread that plays). */
    public AudioPlayer(Handler handler) {
        this.handler = handler;
    }

    public void setPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
    }

    public void playUrl(String url) {
        // Stopping first guarantees at most one live player, which is why a new URL cuts off the
        // previous sound.
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, and playback begins in onPrepared on a later callback.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("AudioPlayer", "play " + url, e);
            // setDataSource or prepare failures take the same path as player errors, so the
            // callback sees MEDIA_ERROR_UNKNOWN with extra 0.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException on a player that never reached a started or
                // prepared state. The exception is swallowed so release below still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        run(new Runnable() {
            @Override
            public void run() {
                if (playCallback != null) {
                    playCallback.onError(mp, what, extra);
                }
            }
        });
        // Returning true tells MediaPlayer the error was handled, so OnCompletionListener is not
        // also invoked for it.
        return true;
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        run(new Runnable() {
            @Override
            public void run() {
                if (playCallback != null) {
                    playCallback.onCompletion(mp);
                }
            }
        });
    }

    /**
     * Without a handler the callback runs right away on the calling thread.
     */
    private void run(Runnable r) {
        if (handler != null) {
            handler.post(r);
        } else {
            r.run();
        }
    }
}
