/*
 * Shows one notice as a web page. It reads noticeid and userid from the intent extras, configures
 * a MyWebView with JavaScript, DOM storage and geolocation on and zoom and file access off, then
 * loads a page whose query string carries both values.
 */
package com.jalmetec.smartfamily.ui.activity.home.newsactivity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class NoticeWebActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noticeweb_activity);
        setTitle("公告详情");
        // Expects the string extras that NoticeActivity puts into the bundle.
        Bundle bundle=getIntent().getExtras();
        String noticeid = bundle.getString("noticeid");
        String userid = bundle.getString("userid");

        MyWebView webview=(MyWebView) findViewById(R.id.myWebView);
        WebSettings webSettings=webview.getSettings();
        webview.setWebChromeClient(new WebChromeClient());//辅佐WebView处理JavaScript的对话框,网站图标,网站标题等等。
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);//关闭内置的缩放控件
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 自适应屏幕重新布局，使网页适应这个控件
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        webSettings.setUseWideViewPort(true);  //将图片调整到适合屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true); //支持保存数据
        webSettings.setGeolocationEnabled(true);//支持定位
        webSettings.setDomStorageEnabled(true);//支持DOM存储

        webSettings.setAllowFileAccess(false);
        // The values are concatenated without encoding; a missing extra appears as the text "null"
        // in the query.
        webview.loadUrl("https://203.0.113.10:8888/wisdom_yz/ShowNotices.html?noticeid="+noticeid+"&userid="+userid);
        // Logs the same URL that was just loaded.
        Log.i("TAG","https://203.0.113.10:8888/wisdom_yz/ShowNotices.html?noticeid="+noticeid+"&userid="+userid);

    }
}
