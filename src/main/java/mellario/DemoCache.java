/*
 * Process-wide static storage shared by the call screens; each field starts null and keeps the
 * last value set.
 */
package mellario;

import android.content.Context;

import mellario.entity.JCallEntity;
import mellario.entity.JCallInInfoEntity;

/** What the call screens share: the app context, the signed-in account and the current call's names. */
public class DemoCache {
    private static Context context;
    private static String account;
    /**
     * Read by the activity for an outgoing call's gateway name in the call log.
     */
    private static JCallEntity jCallEntity;
    /**
     * Stored by the activity's caller lookup for incoming calls.
     */
    private static JCallInInfoEntity jCallInInfoEntity;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Keeps the application context rather than the given Activity, so the static field does
        // not pin a screen; a null argument throws.
        DemoCache.context = context.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static JCallEntity getJCallEntity() {
        return jCallEntity;
    }

    public static void setJCallEntity(JCallEntity entity) {
        jCallEntity = entity;
    }

    public static JCallInInfoEntity getJCallInInfoEntity() {
        return jCallInInfoEntity;
    }

    public static void setJCallInInfoEntity(JCallInInfoEntity entity) {
        jCallInInfoEntity = entity;
    }
}
