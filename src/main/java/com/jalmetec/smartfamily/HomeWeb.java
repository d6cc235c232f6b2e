/*
 * Shows an advertisement in a MyWebView, driven by the "id" and "flag" extras. When flag is true
 * it builds an internal ad page address from the id plus the stored user and community IDs, with
 * scripts, DOM storage and geolocation on. When flag is false it loads the id itself as the
 * address, after turning most of those settings back off. Link clicks always load inside the same
 * view.
 */
package com.jalmetec.smartfamily;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;

public class HomeWeb extends BaseActivity {
    private MyWebView webView;
    private String url;
    private String communityId;//小区ID
    private String emUserId;//用户ID
    private String id;
    private String TAG = "tg-----";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeweb);
        setTitle("广告详情");
        communityId = SharePreferenceUtils.getCommunityId();
        emUserId = SharePreferenceUtils.getEmUserId();

        webView = (MyWebView) findViewById(R.id.webView);
        // The extras must carry "id" and "flag"; a missing flag reads as false and takes the
        // external branch.
        Bundle bundle = getIntent().getExtras();

        String id = bundle.getString("id");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsAlert(arg0, arg1, arg2, arg3);
            }
        });
        // Loading the clicked URL in this view and returning true stops the system from handing
        // the link to another browser.
        webView.setWebViewClient(new WebViewClient() {
            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //设置WebView属性，能够执行Javascript脚本
        WebSettings setting = webView.getSettings();
        setting.setBuiltInZoomControls(false);//设置缩放
        setting.setSupportZoom(false);
        setting.setDisplayZoomControls(false);
        setting.setJavaScriptEnabled(true); //Enable Javascript
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSaveFormData(true);
        setting.setGeolocationEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setAllowFileAccess(false);
        webView.requestFocus();


        boolean flag = bundle.getBoolean("flag");
        Log.i(TAG, "flag====" + flag);
        // flag true selects the internal ad page, built from the id and the stored IDs; false
        // treats the id as a page address.
        if (flag) {
            url = "https://203.0.113.10:8888/wisdom_yz/ShowInternalAdv.html" +
                    "?adid=" + id +
                    "&userid=" + SharePreferenceUtils.getAccessUserID() +
                    "&communityid=" + SharePreferenceUtils.getCommunityId();
            webView.loadUrl(url);
            Log.i(TAG, "url===" + url);

        } else {
            // Re-applies settings for the external page: JavaScript, wide viewport, overview mode,
            // form saving, geolocation and DOM storage are switched off before loading.
            setting.setBuiltInZoomControls(false);//设置缩放
            setting.setSupportZoom(false);
            setting.setDisplayZoomControls(false);
            setting.setJavaScriptEnabled(false);
            setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            setting.setCacheMode(WebSettings.LOAD_DEFAULT);
            setting.setUseWideViewPort(false);
            setting.setLoadWithOverviewMode(false);
            setting.setSaveFormData(false);
            setting.setGeolocationEnabled(false);
            setting.setDomStorageEnabled(false);
            setting.setAllowFileAccess(false);
            webView.requestFocus();

            url = "https://203.0.113.10:8888/wisdom_yz/ShowAdvert.html?guangaourl=" + id;
            // The id extra itself is loaded as the address; url is only used in the log line.
            webView.loadUrl(id);
            Log.i(TAG, id + "内部==" + url);
        }


    }
}
