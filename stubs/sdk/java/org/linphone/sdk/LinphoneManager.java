/* Stand-in for the linphone manager shipped with the intercom VoIP SDK jar: holds the one LinphoneCore. */
package org.linphone.sdk;

import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreListener;

public final class LinphoneManager {
    private static LinphoneCore lc;

    public static synchronized LinphoneCore createAndStart(LinphoneCoreListener listener) {
        if (lc == null) lc = new LinphoneCore(listener);
        return lc;
    }

    public static synchronized LinphoneCore getLc() {
        return lc;
    }
}
