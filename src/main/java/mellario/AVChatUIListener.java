/*
 * Actions the call panel sends to the screen hosting it.
 */
package mellario;

public interface AVChatUIListener {
    void onHangUp();

    void onRefuse();

    void onReceive();

    void toggleMute();

    void talkback();

    void openDoor();

    void togglecSreenshot();
}
