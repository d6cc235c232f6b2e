/*
 * Shows one recommended item as a web page. onCreate takes the item id from the Intent, loads the
 * detail page for that id and the stored user id into the bound MyWebView, and configures the
 * WebView. It then reports a "viewed" event through actionAnalysis. The report only logs its
 * result and ignores failure, so the page shows whatever happens to it.
 */
package com.jalmetec.smartfamily.ui.activity.home.recommend;

import android.os.Bundle;
import android.util.Log;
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
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreRecommendContentActivity extends BaseActivity {

    @Bind(R.id.mwb_webview)
    MyWebView myWebView;

    private int id;
    private static final String TAG = "sjc--------";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_recommend_content);
        ButterKnife.bind(this);
        // When no id is passed this falls back to 0, and both the page address and the report use
        // that 0.
        id = getIntent().getIntExtra("id", 0);
        setTitle("内容详情");
        String url = "https://203.0.113.10:8888/wisdom_yz/ShowRecommend.html?id=" + id + "&userId=" + SharePreferenceUtils.getAccessUserID();
        myWebView.loadUrl(url);
        initWebView();
        actionAnalysis();
        Log.i(TAG, "url==" + url);
    }


    /**
     * 为你推荐 行为分析
     */
    public void actionAnalysis() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body looks like {"eventType":"0","relationId":"42","userId":…,"communityId":…};
            // relationId is sent as a string because of the id + "" concatenation.
            jsonObject.put("eventType", "0");//     事件类型0 – 查看推荐内容
            jsonObject.put("relationId", id + "");
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/User/insertUserReportData", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {

                try {
                    JSONObject json = new JSONObject(new String(responseData));
                    // getString throws JSONException when returnCode is absent; the catch below
                    // logs it and nothing else happens.
                    String code = json.getString("returnCode");
                    if(code.equals("OK")) {
                        Log.i(TAG, "为你推荐行为分析成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {

            }
        });
    }

    private void initWebView() {
        WebSettings webSettings = myWebView.getSettings();
        //关闭缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        // NARROW_COLUMNS reflows text to fit the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true); //启用地理定位
        webSettings.setDomStorageEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);

        myWebView.requestFocus();
        //设置对话框监听
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        //在当前WebView中打开链接
        myWebView.setWebViewClient(new WebViewClient() {
            // Every link is loaded in this same view, and returning true stops the system from
            // handing the URL to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
