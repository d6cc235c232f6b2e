/*
 * Callbacks for a refund-eligibility check: success with a string payload, or an error message.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent.i;

public interface IIsCanRefundView {
    void onIsCanRefundSuccess(String obj);

    void onIsCanRefundError(String error);
}
