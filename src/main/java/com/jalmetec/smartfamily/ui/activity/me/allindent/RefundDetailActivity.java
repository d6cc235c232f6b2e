/*
 * Shows the refund rules in the shared web layout. It sets the title and loads one fixed server
 * address, with no query parameters and no JavaScript setting.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;

/** Refund rules (web page). */
public class RefundDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setTitle("退款说明");
        ((MyWebView) findViewById(R.id.web_content)).loadUrl(ServerUrlUtils.URL_ALLINDENT_REFUND);
    }
}
