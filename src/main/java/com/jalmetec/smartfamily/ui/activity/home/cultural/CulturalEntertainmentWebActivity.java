/*
 * Shows one of six web pages, chosen by the "name" extra, with that name as the title and a
 * progress bar tracking each load. Before the page load starts, it posts one usage event per
 * onCreate to a report server and only logs the reply. Links followed inside a page load in the
 * same web view. The back key walks the web view's history before leaving the activity.
 */
package com.jalmetec.smartfamily.ui.activity.home.cultural;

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

public class CulturalEntertainmentWebActivity extends BaseActivity {
    @Bind(R.id.myWebView)
    WebView myWebView;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    //  1中国·济宁
    private String[] names = {"中国·济宁", "新闻网", "人社局", "民政局", "教育网", "卫生计生委"};
    private String xihu = "http://www.jining.gov.cn/";
    //    2新闻网
    private String geyuan = "http://www.jnnews.tv/";
    //3人社局
    private String damingsi = "http://www.jnsi.gov.cn/col/index.html";
    //  4民政局
    private String jiangtan = "http://www.jnmzj.gov.cn";
    //  5教育网
    private String bowuguan = "http://www.jnjyw.edu.cn/";
    //  6卫生计生委
    private String luyouju = "http://jnswjw.gov.cn/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.culturalentertainmentweb);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so this activity expects to be
        // started with the "name" extra set.
        String name = bundle.getString("name");
        setTitle(name);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Resizes the window when the soft keyboard appears and keeps the keyboard hidden on
        // entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides, and any lower value makes it visible again before setting
                // the progress. For example, 30 shows the bar at 30, 100 hides it, and a later
                // navigation reporting 10 brings it back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                // Loading the URL here and returning true keeps every link navigation inside this
                // view instead of handing it to another app.
                webView.loadUrl(str);
                return true;
            }
        });
        //文化娱乐
        actionAnalysis();
        // Exact string match: a name outside the six loads nothing, leaving only the title and an
        // empty web view.
        if (name.equals("中国·济宁")) {
            myWebView.loadUrl(xihu);
        } else if (name.equals("新闻网")) {
            myWebView.loadUrl(geyuan);
        } else if (name.equals("人社局")) {
            myWebView.loadUrl(damingsi);
        } else if (name.equals("民政局")) {
            myWebView.loadUrl(jiangtan);
        } else if (name.equals("教育网")) {
            myWebView.loadUrl(bowuguan);
        } else if (name.equals("卫生计生委")) {
            myWebView.loadUrl(luyouju);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back first steps through the web history; only when there is no earlier page does the
        // default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && myWebView.canGoBack()) {
            myWebView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * 文化娱乐数据上报
     * {
     * "eventType":"eventType",
     * "relationId":"relationId",
     * "userId": "userId",
     * "communityId": "communityId"
     * <p/>
     * }
     */
    private void actionAnalysis() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Event type "5" and relation "0" are fixed for this screen, while the user and
            // community ids are read from stored preferences.
            jsonObject.put("eventType", "5");
            jsonObject.put("relationId", "0");
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.22:8081/h5Server/v1/User/insertUserReportData", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject result = new JSONObject(new String(responseData));
                    Log.i("TAG", "result==" + result.toString());
                    // Only a "returnCode" of "OK" is logged as success. A body that is not JSON or
                    // lacks that key throws JSONException, which is only printed.
                    if (result.getString("returnCode").equals("OK")) {
                        Log.i("TAG", "文化娱乐分析成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                // A failed report is only logged and never retried.
                Log.i("TAG", "文化娱乐分析失败");
            }
        });
    }
}
