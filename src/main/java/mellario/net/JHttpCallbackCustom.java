/*
 * Callback pair: one method takes a result string, the other a failure as text.
 */
package mellario.net;

public interface JHttpCallbackCustom {
    void onSuccess(String result);

    void onFailed(String ex);
}
