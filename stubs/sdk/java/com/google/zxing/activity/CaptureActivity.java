/*
 * Stand-in for the QR-scanner activity of the zxing capture module: no camera; it answers at once
 * with result code 161 and the code given for the run in the system property "stub.qr.code"
 * (extra "qr_scan_result"), or cancels when none is given. Callers that pass "isYunVedio" get result code 3.
 */
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static final int RESULT_CODE_QR_SCAN = 161;
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = System.getProperty("stub.qr.code");
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(INTENT_EXTRA_KEY_QR_SCAN, code);
            setResult(getIntent().getBooleanExtra("isYunVedio", false) ? 3 : RESULT_CODE_QR_SCAN, data);
        }
        finish();
    }
}
