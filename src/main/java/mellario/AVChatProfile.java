/*
 * Process-wide singleton that tracks whether a call is in progress and starts the call screen. The
 * flag changes only through setAVChatting and through launchActivity, which clears it when given
 * no call data.
 */
package mellario;

import android.content.Context;

import mellario.activity.JAVChatActivity;

import com.netease.nimlib.sdk.avchat.model.AVChatData;

public class AVChatProfile {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final AVChatProfile instance = new AVChatProfile();
    private boolean isAVChatting;

    public static AVChatProfile getInstance() {
        return instance;
    }

    public boolean isAVChatting() {
        return isAVChatting;
    }

    public void setAVChatting(boolean chatting) {
        isAVChatting = chatting;
    }

    public void launchActivity(AVChatData data, int source) {
        launchActivity(data, source, DemoCache.getContext());
    }

    /** Opens the call screen for an incoming call; without call data there is nothing to show. */
    public void launchActivity(AVChatData data, int source, Context context) {
        if (data == null) {
            isAVChatting = false;
            return;
        }
        JAVChatActivity.launch(context, data, source);
    }
}
