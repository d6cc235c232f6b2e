/*
 * Shows a community activity's signup page in a web view and decides whether the user may open the
 * signup form. When the isMainactivity flag is set, the activity id, times and relation id come
 * from plain string extras. Otherwise they come from a serialized CommunityactivitiesListBean
 * combined with the stored user and community ids. onCreate builds the page URL, reports a view
 * event, loads the page, configures the web view and asks the server whether this user has already
 * signed up. onClick checks the signup time window and launches SignupActivity; a
 * SIGNUP_RESULTCODE result reloads the page and repeats the signed-up check.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.CommunityactivitiesListBean;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupContentActivity extends BaseActivity {
    /**
     * Same value that SignupActivity returns on success, so onActivityResult can compare against
     * it.
     */
    public static final int SIGNUP_RESULTCODE = SignupActivity.SIGNUP_RESULTCODE;
    private static final String TAG = "sjc----------";
    @Bind(R.id.mwv_signup_webView)
    MyWebView myWebView;
    @Bind(R.id.btn_signup)
    Button btnSignup;
    private String id;
    /**
     * Chooses the data source for every later lookup: intent string extras when true, the bean
     * when false.
     */
    private boolean isMainactivity = false;
    private CommunityactivitiesListBean communityactivitiesListBean;
    /**
     * Only set on the flag-true path; it stays null otherwise, and the bean's relation id is used
     * instead.
     */
    private String relationid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_content);
        ButterKnife.bind(this);

        setTitle("报名");

        String uri;

        isMainactivity = getIntent().getBooleanExtra("isMainactivity", false);

        if (isMainactivity) {
            // An empty bean is created here, but every read of the bean sits in a branch taken
            // only when isMainactivity is false.
            communityactivitiesListBean = new CommunityactivitiesListBean();
            id = getIntent().getStringExtra("id");
            relationid = getIntent().getStringExtra("relationid");
            // Any absent extra is concatenated as the text "null" in the query string.
            uri = "https://203.0.113.10:8888/wisdom_yz/ShowSignUp.html?id=" + id + "&userid=" + getIntent().getStringExtra("userid") + "&communityid=" + getIntent().getStringExtra("communityid") + "&relationid=" + relationid
            ;
            //上传用户行为
            actionAnalysis(id);
        } else {
            communityactivitiesListBean = (CommunityactivitiesListBean) getIntent().getSerializableExtra("communityactivitiesListBean");
            // The bean must be present in this mode. Its id and relation id, plus the stored user
            // and community ids, fill the same query parameters as the other branch.
            uri = "https://203.0.113.10:8888/wisdom_yz/ShowSignUp.html?id=" + communityactivitiesListBean.getId() + "&userid=" + SharePreferenceUtils.getAccessUserID() + "&communityid=" + SharePreferenceUtils.getCommunityId() + "&relationid=" + communityactivitiesListBean.getCommunityActivitiesRelationId();
            //上传用户行为
            actionAnalysis(communityactivitiesListBean.getId() + "");
        }

        Log.i(TAG, "onCreate: url---" + uri);

        // requestData is sent right after the load starts, so the button state may update before
        // or after the page finishes loading.
        myWebView.loadUrl(uri);
        initWebView();
        requestData();
    }

    //社区活动详情分析
    public void actionAnalysis(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "1");
            jsonObject.put("relationId", id+"");
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            Log.i(TAG, "--jsonObject==" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/User/insertUserReportData", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    // getString throws when returnCode is missing; that case and a non-JSON body
                    // only print a stack trace.
                    if (jsonObject.getString("returnCode").equals("OK")) {
                        Log.i(TAG, "社区活动分析成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "社区活动分析失败");
            }
        });
    }

    private void initWebView() {
        final WebSettings settings = myWebView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);//是否可以缩放
        settings.setDisplayZoomControls(false);//是否显示缩放按钮
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持适屏
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Together these apply the page's viewport meta tag and zoom out so the content fits the
        // view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        myWebView.requestFocus();
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Delegates to the default behaviour, so alerts act as they would with no
                // override.
                return super.onJsAlert(view, url, message, result);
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

    @OnClick(R.id.btn_signup)
    public void onClick() {
        // Times come from the starttime and endtime extras in flag-true mode, and from the bean
        // otherwise.
        String begintime;
        if (isMainactivity) {
            begintime = getIntent().getStringExtra("starttime");
        } else {
            begintime = communityactivitiesListBean.getBeginTime();
        }
        String endtime;
        if (isMainactivity) {
            endtime = getIntent().getStringExtra("endtime");
        } else {
            endtime = communityactivitiesListBean.getEndTime();
        }
        Log.i(TAG, "onClick: begintime" + begintime);
        Log.i(TAG, "onClick: endtime" + endtime);

        // If either time is empty, the tap does nothing and shows no toast.
        if (!TextUtils.isEmpty(begintime) && !TextUtils.isEmpty(endtime)) {
            String begintimestr = "0";
            String endtimestr = "0";
            //首先判断当前时间。是否在开始时间和结束时间
            try {
                if (!TextUtils.isEmpty(begintime) && !TextUtils.isEmpty(endtime)) {
                    begintimestr = Utils.dateToStamp(begintime.trim());
                    endtimestr = Utils.dateToStamp(endtime.trim());
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // On a parse failure the end becomes Long.MAX_VALUE. If the begin text was the one
                // that failed, begin is still "0", so the window is open at any time. If only the
                // end failed, signup opens once begin has passed.
                endtimestr = String.valueOf(Long.MAX_VALUE);
            }
            long begintimel = Long.valueOf(begintimestr);
            long endtimel = Long.valueOf(endtimestr);
            long currentl = System.currentTimeMillis();

            // Both bounds are inclusive, so a tap exactly at begin or at end still opens the form.
            // Example: with begin 1000, end 2000 and now 1500, both checks pass and the form
            // opens.
            if (begintimel > currentl) {
                Toast.makeText(this, "报名时间还未到!", Toast.LENGTH_SHORT).show();
            } else if (endtimel < currentl) {
                Toast.makeText(this, "报名时间已结束!", Toast.LENGTH_SHORT).show();
            } else {
                //跳转到报名界面
                int communityactivitiesrelationid;
                if (isMainactivity) {
                    // relationid must be a decimal integer string here; a null or non-numeric
                    // extra makes trim or parseInt throw.
                    communityactivitiesrelationid = Integer.parseInt(relationid.trim());
                } else {
                    communityactivitiesrelationid = communityactivitiesListBean.getCommunityActivitiesRelationId();
                }
                // onActivityResult does not check request code 0; only the result code matters.
                startActivityForResult(new Intent(this, SignupActivity.class).putExtra("communityactivitiesrelationid", communityactivitiesrelationid), 0x00);
            }
        }

    }

    /**
     * Asks the server whether the user has already signed up for this activity relation. If so, it
     * turns the button into a disabled signed-up label.
     */
    private void requestData() {
        JSONObject jsonObjectSignupData = new JSONObject();
        try {
            if (isMainactivity) {
                jsonObjectSignupData.put("id", id);
            } else {
                jsonObjectSignupData.put("id", communityactivitiesListBean.getId());
            }
            jsonObjectSignupData.put("communityId", SharePreferenceUtils.getCommunityId());
            jsonObjectSignupData.put("userId", SharePreferenceUtils.getAccessUserID());
            // The relation id is sent as a string in both modes.
            jsonObjectSignupData.put("communityActivitiesRelationId", isMainactivity ? relationid : communityactivitiesListBean.getCommunityActivitiesRelationId() + "");

            Log.i(TAG, "singupSubmit: jsonObjectSignupData--" + jsonObjectSignupData.toString() + "---" + isMainactivity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/CommunityActivities/expandSingUpDetail", jsonObjectSignupData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObjectData = new JSONObject(new String(responseData));
                    Log.i(TAG, "onSuccess: signup----" + jsonObjectData.toString());
                    // A missing or non-OK returnCode shows an error toast. On OK, only a singUp
                    // value of 1 changes anything, and nothing here sets the button back, so it
                    // stays disabled for the life of this screen.
                    if (TextUtils.equals("OK", jsonObjectData.optString("returnCode"))) {
                        //已报名
                        if (jsonObjectData.optJSONObject("obj").getInt("singUp") == 1) {
                            btnSignup.setText("已报名");
                            btnSignup.setBackgroundColor(getResources().getColor(R.color.color_a7a7a7));
                            btnSignup.setTextColor(getResources().getColor(R.color.color_ccFFFFFF));
                            // With clicks disabled, the listener no longer fires, so onClick
                            // cannot run again from this button.
                            btnSignup.setClickable(false);
                        }
                    }else {
                        Toast.makeText(SignupContentActivity.this, "数据加载错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "onFailure: jsonObjectVoteData---" + error.getMessage());
                Toast.makeText(SignupContentActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted. Reloading the page and re-running requestData let the
        // button switch to its signed-up state if the server now reports the signup.
        if (resultCode == SIGNUP_RESULTCODE) {//报名成功后 刷新此页面
            myWebView.reload();
            requestData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
