/*
 * Callbacks for a share-for-credits request: success with no payload, or an error message.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits.i;

public interface IShareGetCreditsView {
    void onShareGetCreditsSuccess();

    void onShareGetCreditsError(String error);
}
