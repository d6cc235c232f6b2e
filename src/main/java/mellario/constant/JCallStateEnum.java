/*
 * Display states for the video panel; isVideoMode is true for any non-null state.
 */
package mellario.constant;

public enum JCallStateEnum {
    OUTGOING_VIDEO_CALLING, INCOMING_VIDEO_CALLING, VIDEO_CONNECTING, VIDEO, OUTGOING_AUDIO_TO_VIDEO, REFERSH_USERNAME;

    public static boolean isVideoMode(JCallStateEnum state) {
        return state != null;
    }
}
