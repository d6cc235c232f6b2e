/*
 * Loads the refund progress page for a single order into the shared web layout. The order number
 * is read from the intent and appended to a fixed page address as a query parameter.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;

/** Refund progress of one order (web page; extra "orderno"). */
public class RefundProgressActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setTitle("退款进度");
        MyWebView webView = (MyWebView) findViewById(R.id.web_content);
        WebSettings settings = webView.getSettings();
        // JavaScript is turned on here but not in the refund rules screen.
        settings.setJavaScriptEnabled(true);
        // If the extra is absent, string concatenation puts the text null into the query.
        webView.loadUrl(ServerUrlUtils.URL_ALLINDENT_REFUNDPROGRESS + "?orderno=" + getIntent().getStringExtra("orderno"));
    }
}
