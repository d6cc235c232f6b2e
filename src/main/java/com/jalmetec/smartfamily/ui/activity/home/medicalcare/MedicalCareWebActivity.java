/*
 * Opens a fixed mobile web page in a MyWebView and then records a usage event on the server.
 * JavaScript, DOM storage and geolocation are switched on, while zoom and file access are switched
 * off. onCreate applies every setting and the WebViewClient before loadUrl, so the first page
 * already loads under them. actionAnalysis posts a JSON report and only logs the reply, and
 * nothing waits on it.
 */
package com.jalmetec.smartfamily.ui.activity.home.medicalcare;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MedicalCareWebActivity extends BaseActivity {
    @Bind(R.id.myWebView)
    MyWebView myWebView;

    /**
     * Start page loaded by onCreate.
     */
    private String yagda="https://jining.m.quyiyuan.com/";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medicalcareweb);
        ButterKnife.bind(this);
        setTitle("智慧医疗");
        // Looks the web view up by id again rather than using the bound myWebView field; after
        // ButterKnife.bind both refer to the view with the same id.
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
        webview.setWebViewClient(new WebViewClient() {
            // Loads every navigated URL in this same WebView and returns true, so links open
            // inside the app and not in an external browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(yagda);
        actionAnalysis();
    }
    /**
     * Builds a report with eventType "3" and relationId "0" plus the stored user and community
     * ids, then posts it. If a put throws, the object built so far is still sent.
     */
    private void actionAnalysis(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "3");
            jsonObject.put("relationId", "0");
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MedicalCareWebActivity.this, "https://203.0.113.10:8081/h5Server/v1/User/insertUserReportData",
                jsonObject.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            // The reply bytes are decoded with the platform default charset; a
                            // missing returnCode throws JSONException, which is only printed.
                            JSONObject jsonObjectData = new JSONObject(new String(responseBody));
                            Log.i("TAG", "result==" + jsonObjectData.toString());
                            if (jsonObjectData.getString("returnCode").equals("OK")) {
                                Log.i("TAG","智慧医疗分析成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed report is dropped with no log or retry.
                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                    }
                });
    }

}
