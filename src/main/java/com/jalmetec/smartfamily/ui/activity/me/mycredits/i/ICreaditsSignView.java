/*
 * Callbacks for a sign-in request: success with no payload, or an error message.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.i;

public interface ICreaditsSignView {
    void onSignSuccess();

    void onSignError(String error);
}
