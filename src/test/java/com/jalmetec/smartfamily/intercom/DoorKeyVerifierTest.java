/*
 * Feeds KeyVerifier four colon-separated key strings and checks both what it keeps and what it
 * broadcasts. Each key's second field is its id, and the last two fields are times in milliseconds
 * built around now. One key has both times in the past, one ends a day from now, one ends thirty
 * days from now, and one has a non-numeric time. The kept keys and the reports are each compared
 * in input order. The good key appears only among the kept keys, never among the reports.
 */
package com.jalmetec.smartfamily.intercom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lingyun.keys.model.KeyInfo;
import com.talvelio.api.lling.utils.KeyVerifier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The door-key checks: expired keys are refused, expiring ones warned about, malformed ones reported. */
public class DoorKeyVerifierTest extends IntercomTestSupport {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000. The long literal keeps the product,
     * and 30 * DAY below, out of int overflow.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void expiredExpiringAndMalformedKeysAreReported() {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        String expired = "LLK1:k1:LL-101-E:" + (now - 10 * DAY) + ":" + (now - DAY);
        String expiring = "LLK1:k2:LL-101-E:" + (now - DAY) + ":" + (now + DAY);
        String good = "LLK1:k3:LL-101-1:" + (now - DAY) + ":" + (now + 30 * DAY);
        // "tomorrow" cannot be read as a number, so this key is rejected for its format rather
        // than its dates.
        String malformed = "LLK1:k4:LL-101-1:tomorrow:" + (now + DAY);

        List<KeyInfo> keys = new KeyVerifier(app).loadKeysWithWarnings(new String[]{expired, expiring, good, malformed}, true);

        List<String> ids = new ArrayList<>();
        for (KeyInfo k : keys) ids.add(k.getKeyId());
        // Only the expiring and the good key are returned; the expired and the malformed ones are
        // dropped.
        assertEquals("[k2, k3]", ids.toString());
        List<String> reports = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            // Only actions under the app's package with the ".act.LLING" prefix count, so other
            // broadcasts sent during the test are ignored.
            if (i.getAction().startsWith(app.getPackageName() + ".act.LLING")) {
                // Strips the package prefix and appends the key id from the OPEN_KEY extra. For
                // example, "<package>.act.LLING_KEY_FORMAT_ERROR" with extra "LLK1:k4:…" becomes
                // ".act.LLING_KEY_FORMAT_ERROR k4".
                reports.add(i.getAction().substring(app.getPackageName().length()) + " " + i.getStringExtra("OPEN_KEY").split(":")[1]);
            }
        }
        assertEquals("[.act.LLING_KEY_TIME_VERIFY_ERROR k1, .act.LLING_KEY_TIME_SOON_VERIFY_WARN k2, .act.LLING_KEY_FORMAT_ERROR k4]", reports.toString());
    }
}
