/*
 * Stand-in for the uuzuche lib_zxing scanner activity: no camera; it answers at once with RESULT_OK and
 * result_type 1 plus result_string = the code given for the run in the system property "stub.qr.code",
 * or result_type 2 (decode failed) when none is given.
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = System.getProperty("stub.qr.code");
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", code == null ? 2 : 1);
        bundle.putString("result_string", code == null ? "" : code);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
