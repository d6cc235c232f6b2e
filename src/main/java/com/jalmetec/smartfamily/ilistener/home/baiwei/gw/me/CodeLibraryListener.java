/*
 * Outcome of controlling a key; the method names match InfraRedListener's pair, but the two
 * interfaces are unrelated types.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface CodeLibraryListener {
    void controlKeySuccess();

    void controlKeyError(String error);
}
