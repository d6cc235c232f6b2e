/*
 * Shows a goods item's purchase agreement in a full-screen WebView titled 购买协议.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;

/** The purchase agreement of one goods item (extra id), shown as the server's agreement page. */
public class CommodityAgrreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("购买协议");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // A missing id extra turns into the text "null" in the query string.
        webView.loadUrl(ServerUrlUtils.XY + "?goodid=" + getIntent().getStringExtra("id"));
    }
}
