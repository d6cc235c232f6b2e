/*
 * Callback for push-configuration reads: a full config of five ints, just the sms int, an email
 * string, or an error.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.message;

public interface IMsgpushGetconfigListener {

    void onMsgpushGetconfigSuccess(int record, int sms, int email, int startTime, int endTime);

    void onMsgpushGetconfigError(String errorMsg);

    void onMsgpushGetSmsSuccess(int sms);

    void onMsgpushGetEmailSuccess(String email);
}
