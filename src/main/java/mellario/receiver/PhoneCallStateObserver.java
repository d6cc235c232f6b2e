package mellario.receiver;

import android.content.Context;
import android.telephony.TelephonyManager;

import mellario.DemoCache;

/** State of the phone's own (GSM) line, so an intercom call is refused during a phone call. */
public class PhoneCallStateObserver {
    public enum PhoneCallStateEnum {
        IDLE, INCOMING_CALL, DIALING_OUT, DIALING_IN
    }

    private static final PhoneCallStateObserver instance = new PhoneCallStateObserver();

    public static PhoneCallStateObserver getInstance() {
        return instance;
    }

    public PhoneCallStateEnum getPhoneCallState() {
        Context context = DemoCache.getContext();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    return PhoneCallStateEnum.INCOMING_CALL;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    return PhoneCallStateEnum.DIALING_OUT;
                default:
                    return PhoneCallStateEnum.IDLE;
            }
        } catch (RuntimeException e) {
            // no READ_PHONE_STATE: the line counts as idle
            return PhoneCallStateEnum.IDLE;
        }
    }
}
