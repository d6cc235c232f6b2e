/*
 * Shows a sign-up web page in a custom WebView. onCreate reads the caller's extras and configures
 * the view through initWebView before anything loads, and the page URL carrying id, userid,
 * communityid and relationid is loaded only when isMainactivity is true; otherwise the view stays
 * empty. Link clicks are kept inside the same view.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.HomeAdvertisement;

import java.util.ArrayList;
import java.util.List;

public class HomeGuangGaoActivity extends BaseActivity {
    private String TAG = "--ht";
    private MyWebView myWebView;
    private List<HomeAdvertisement> dataList;
    private int id;
    private boolean isMainactivity = false;
    private String userid;
    private String communityid;
    private String relationid;
    private String starttime;
    private String endtim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_guanggao);
        setTitle("报名");
        dataList = new ArrayList<>();
        myWebView = (MyWebView) findViewById(R.id.myWebView);
        // getExtras is used without a null check, so callers must start this screen with extras; a
        // missing "id" reads as 0 and a missing "isMainactivity" as false.
        Bundle extras = getIntent().getExtras();
        id = extras.getInt("id");
        isMainactivity = extras.getBoolean("isMainactivity");
        userid = extras.getString("userid");
        communityid = extras.getString("communityid");
        relationid = extras.getString("relationid");
        starttime = extras.getString("starttime");
        endtim = extras.getString("endtim");
        initWebView();
        if (isMainactivity) {
            String url = "https://203.0.113.1:8888/wisdom_yz/ShowSignUp.html?id=" + id + "&userid=" + userid + "&communityid=" + communityid + "&relationid=" + relationid ;
            myWebView.loadUrl(url);
        }
    }

    private void initWebView() {
        // JavaScript, DOM storage, file access and geolocation are enabled for the page, while
        // zoom and its on-screen controls are turned off; wide viewport with overview mode fits
        // the page's width to the screen.
        WebSettings settings = myWebView.getSettings();
        settings.setBuiltInZoomControls(false);// 隐藏缩放控件

        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);// 隐藏缩放控件
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 支持内容适
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true); // 设置是否开启定位功能
        settings.setDomStorageEnabled(true);// 开启DOM存储
        settings.setAllowFileAccess(true);//设置可以访问文件

        myWebView.requestFocus();

        myWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });
        // Loads every navigated URL in this same view and returns true, so links do not hand off
        // to an external browser.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }
}
