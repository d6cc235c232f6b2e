/* Stand-in for the linphone 3.x Java API: in-process SIP core that registers at once, lets the far end answer outgoing calls and can raise incoming calls; no media. */
package org.linphone.core;

public class LinphoneCoreException extends Exception {
    public LinphoneCoreException(String message) {
        super(message);
    }
}
