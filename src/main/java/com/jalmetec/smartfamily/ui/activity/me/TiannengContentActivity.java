/*
 * Shows a web page passed in the launching intent, using the intent's title as the screen title,
 * and reports the visit to a server. onCreate loads either the given url or a bundled offline
 * page, then applies the web view settings and clients in initWebView, then posts an event record
 * through actionAnalysis. The back key walks the web view's history before leaving the screen, and
 * onDestroy releases the bound view.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.NetWorkUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TiannengContentActivity extends BaseActivity {


    private static final String TAG = "sjc-----------";
    @Bind(R.id.tianneng_myWebView)
    MyWebView myWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianneng_content);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        setTitle(title);

        String url = getIntent().getStringExtra("url");
        Log.i(TAG, "onCreate: url---"+url);
        // The url is loaded only when it is non-empty and a usable network is found. Otherwise
        // the offline asset page is used.
        if (NetWorkUtils.isNetworkConnected(this) && NetWorkUtils.isNetWorkAvailable(this) && !TextUtils.isEmpty(url)) {
            myWebView.loadUrl(url);
        } else {
            myWebView.loadUrl("file:///android_asset/offline.html");
        }
        initWebView();



        actionAnalysis();
    }

    private void initWebView() {
        WebSettings setting = myWebView.getSettings();
        //设置缩放控制
        setting.setBuiltInZoomControls(false);
        //隐藏缩放按钮
        setting.setSupportZoom(false);
        setting.setDisplayZoomControls(false);
        // JavaScript and DOM storage are enabled for the loaded pages.
        setting.setJavaScriptEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // LOAD_NO_CACHE sends every load to the network instead of reusing cached content.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wide view port together with overview mode zooms a page out to fit the screen width.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSaveFormData(true);
        setting.setGeolocationEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setAllowFileAccess(false);
        myWebView.requestFocus();

        // Both overrides only pass through to the default handling.
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
    }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Back steps through the page history first; only when there is none does the activity
       // handle the key normally.
       if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
           myWebView.goBack();
           return true;
       }
       return super.onKeyDown(keyCode, event);
   }

    @Override
    protected void onDestroy() {
        // Clears the bound field before the activity is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /*
    * 智慧出行入口上传
    * **/
    private void actionAnalysis() {
        // Posts eventType 4 with relationId 0 and the stored user and community ids; the response
        // is only logged and does not affect the screen.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType","4");
            jsonObject.put("relationId","0");
            jsonObject.put("userId",SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId",SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/User/insertUserReportData", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {
                try {
                    JSONObject result = new JSONObject(new String(response));
                    Log.i("TAG", "result==" + result.toString());
                    // Only an OK returnCode is logged as success; other codes pass silently.
                    if (result.getString("returnCode").equals("OK")) {
                        Log.i("TAG", "智慧出行分析成功");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i("TAG", "智慧出行分析失败");
            }
        });
    }






}
