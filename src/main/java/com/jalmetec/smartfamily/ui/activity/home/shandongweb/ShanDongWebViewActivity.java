/*
 * Shows one web page in an embedded WebView, chosen by the "name" extra of the launching Intent,
 * with a progress bar that tracks the load. onCreate binds the views, sets window and WebView
 * options, installs two clients, sends a usage report through actionAnalysis, then loads the URL
 * that matches name. The clients keep link navigation inside the WebView, and onKeyDown makes the
 * back key step back through the page history before leaving the activity. The report is sent on
 * every creation, whether or not a page is loaded.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;


public class ShanDongWebViewActivity extends BaseActivity {


    @Bind(R.id.myWebView)
    WebView myWebView;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shan_dong_web_view);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // name must be present; a null value makes the switch below throw NullPointerException.
        String name = bundle.getString("name");
        setTitle(name);
        // SOFT_INPUT_ADJUST_RESIZE shrinks the layout when the keyboard opens, so inputs on the
        // page stay visible, and STATE_HIDDEN keeps the keyboard closed when the screen opens.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WebSettings webSettings = myWebView.getSettings();
        // JavaScript is off by default in WebSettings, so it is enabled here before any page is
        // loaded.
        webSettings.setJavaScriptEnabled(true);
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the load is finished and the bar hides. Below that, the bar is shown
                // again if it was hidden and set to the current percentage, so a later navigation
                // brings it back after an earlier load hid it.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(webView, newProgress);
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {
            // Loading the URL in this same view and returning true keeps every followed link
            // inside this WebView instead of passing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The report is posted before the page load starts, and the load does not wait for its
        // response.
        actionAnalysis();
        // The labels must match the ones ShanDongActivity sends, character for character. A name
        // with no case loads nothing and leaves the WebView blank.
        switch (name) {
            case "智慧政务":
                myWebView.loadUrl("http://203.0.113.146:9006/#/Home");
                break;
            case "智慧党建":
                myWebView.loadUrl("http://203.0.113.156:8019/party/");
                break;
            case "办事预约":
                myWebView.loadUrl("http://203.0.113.146:9006/#/Order");
                break;
            case "平安社区":
                myWebView.loadUrl("http://203.0.113.148/snowProject/");
                break;
            case "天府教育":
                myWebView.loadUrl("http://203.0.113.145/app/county/index.html#/CulturalEducation");
                break;
            case "数字博物馆":
                myWebView.loadUrl("http://203.0.113.156:8019/museumMobile/page/index.html ");
                break;
            case "非遗传承":
                myWebView.loadUrl("http://203.0.113.156:8019/heritageMobile/page/index.html");
                break;
            case "数字文化馆":
                myWebView.loadUrl("http://203.0.113.156:8019/cultural");
                break;
            case "数字图书馆":
                myWebView.loadUrl("http://203.0.113.156:8019/ebookLibrary_county/");
                break;
            case "党报党刊":
                myWebView.loadUrl("http://203.0.113.156:8019/PartyNewspaper_mobile/");
                break;
            case "健康养老":
                myWebView.loadUrl("http://203.0.113.152:8008/#/Home");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. For example, after following two links, two
        // presses return to the first page, and a third reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (myWebView.canGoBack()) {
                myWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends a JSON report with fixed eventType and relationId values plus the stored user and
     * community ids. A JSONException while filling the object is only printed, and the partly
     * filled object is still posted.
     */
    private void actionAnalysis() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "5");
            jsonObject.put("relationId", "0");
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(ShanDongWebViewActivity.this, "https://203.0.113.22:8081/h5Server/v1/User/insertUserReportData",
                jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] response) {
                        try {
                            // The body is decoded with the platform default charset and must be a
                            // JSON object with a returnCode string. An unparsable body or a
                            // missing key throws JSONException, which is printed and otherwise
                            // ignored; only "OK" is logged as success.
                            JSONObject result = new JSONObject(new String(response));
                            Log.i("TAG", "result==" + result.toString());
                            String returnCode = result.getString("returnCode");
                            if (returnCode.equals("OK")) {
                                Log.i("TAG", "文化娱乐分析成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                        // A failure is only logged. Nothing is retried, and the page load is not
                        // affected.
                        Log.i("TAG", "文化娱乐分析失败");

                    }
                });


    }


}
