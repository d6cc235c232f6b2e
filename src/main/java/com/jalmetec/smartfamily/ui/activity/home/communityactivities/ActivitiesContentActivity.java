/*
 * Shows one community activity: a web page for the activity itself, a list of user comments under
 * it, and a text box for posting a comment or a reply. The activity's id and relation id come
 * either straight from intent extras or from a serialized list bean with the user and community
 * ids taken from preferences; isMainactivity picks the source. onCreate loads the page, reports a
 * view event through actionAnalysis and fetches the comments with requestData, which appends them
 * to dataList for MyAdapter. Tapping a list row sets the reply state (isReply, nickName), pressing
 * Enter posts through submitComment, and a successful post empties dataList and fetches the
 * comments again.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.ActivitiesCommentItemBean;
import com.jalmetec.smartfamily.bean.CommunityactivitiesListBean;
import com.jalmetec.smartfamily.ui.widget.DisableScrollListView;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitiesContentActivity extends BaseActivity {

    private static final String TAG = "sjc----------";
    @Bind(R.id.mwv_activities_webView)
    MyWebView myWebView;
    @Bind(R.id.ibtn_activities_like)
    ImageButton ibtn_Like;
    @Bind(R.id.tv_activities_likenum)
    TextView tv_likenum;
    @Bind(R.id.ibtn_activities_comment)
    ImageButton ibtn_Comment;
    @Bind(R.id.tv_activities_commentnum)
    TextView tv_commentnum;
    @Bind(R.id.et_activities_edittext)
    EditText et_edittext;
    @Bind(R.id.lv_activities_comment)
    DisableScrollListView lv_Comment;
    /**
     * Holds the activity's id and relation id when the screen is opened from a list entry; when
     * isMainactivity is true it is replaced with an empty bean and the id and relationid fields
     * are used instead.
     */
    private CommunityactivitiesListBean communityactivitiesListBean;
    private MyAdapter myAdapter;
    private Gson gson;
    /**
     * isReply and nickName are set by list-row taps and cleared by tapping the text box;
     * submitComment reads them to build the comment's title.
     */
    private boolean isReply = false;
    private boolean isFirstRequest = true;
    private String nickName = "";
    //评论的数据
    private List<ActivitiesCommentItemBean> dataList;
    /**
     * True when the caller passes ids as plain extras. Only in that case are id and relationid
     * filled in, and requestData and submitComment check this flag to pick between them and the
     * bean.
     */
    private boolean isMainactivity = false;
    private String id;
    private String relationid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities_content);
        ButterKnife.bind(this);
        setTitle("活动");
        dataList = new ArrayList<>();
        communityactivitiesListBean = (CommunityactivitiesListBean) getIntent().getSerializableExtra("communityactivitiesListBean");
        isMainactivity = getIntent().getBooleanExtra("isMainactivity", false);
        String url;
        // Both branches build the same page URL with four query values (id, userid, communityid,
        // relationid). The first takes all four from extras; the second takes id and relation id
        // from the bean and the user and community ids from SharePreferenceUtils.
        if (isMainactivity) {
            communityactivitiesListBean = new CommunityactivitiesListBean();
            id = getIntent().getStringExtra("id");
            relationid = getIntent().getStringExtra("relationid");
            url = "https://203.0.113.1:8888/wisdom_yz/ShowActivity.html?id=" + id + "&userid=" + getIntent().getStringExtra("userid")
                    + "&communityid=" + getIntent().getStringExtra("communityid") +
                    "&relationid=" + relationid;
            actionAnalysis(id);
        } else {
            communityactivitiesListBean = (CommunityactivitiesListBean) getIntent().getSerializableExtra("communityactivitiesListBean");
            url = "https://203.0.113.1:8888/wisdom_yz/ShowActivity.html?id=" + communityactivitiesListBean.getId()
                    + "&userid=" + SharePreferenceUtils.getAccessUserID()
                    + "&communityid=" + SharePreferenceUtils.getCommunityId() + "&relationid=" + communityactivitiesListBean.getCommunityActivitiesRelationId();
            actionAnalysis("" + communityactivitiesListBean.getId());
        }
        Log.i(TAG, "onCreate: url---" + url);
        myWebView.loadUrl(url);
        gson = new Gson();
        initWebView();
        // requestData only appends to dataList, so the list must be empty before the first fetch
        // or rows would be counted twice.
        dataList.clear();
        requestData();
        myAdapter = new MyAdapter();
        lv_Comment.setAdapter(myAdapter);
        initData();
        // Tapping another user's comment turns the next post into a reply to that user and puts
        // their nickname in the hint. Tapping your own comment resets to a plain comment. Either
        // way the box is focused and the keyboard is shown.
        lv_Comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActivitiesCommentItemBean activitiesCommentItemBean = dataList.get(position);
                // The row belongs to the current user when its userId equals the stored access
                // user ID. Only then is replying skipped.
                if (!TextUtils.equals(SharePreferenceUtils.getAccessUserID(), activitiesCommentItemBean.getUserId())) {
                    nickName = activitiesCommentItemBean.getUserNickName();
                    et_edittext.setHint("回复:" + activitiesCommentItemBean.getUserNickName());
                    isReply = true;
                } else {
                    et_edittext.setHint("我也说两句");
                    isReply = false;
                    nickName = "";
                }
                et_edittext.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_edittext, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // Tapping the text box itself cancels any pending reply that a row tap set up.
        et_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_edittext.setHint("我也说两句");
                isReply = false;
                nickName = "";
            }
        });
    }

    private void initData() {
        // Enter, rather than a send button, posts the comment.
        et_edittext.setOnKeyListener(new EditText.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isenter = false;
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {  //修改回车键功能
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String content = et_edittext.getText().toString().trim();
                    // Whitespace-only input trims to empty and is not posted, but the box is still
                    // cleared below.
                    if (!TextUtils.isEmpty(content)) {
                        submitComment(content);
                    }
                    et_edittext.setText("");
                    isenter = true;
                }
                // Returning true for an Enter key-down consumes it, so no newline goes into the
                // box. Other keys and Enter key-up return false and are handled as usual.
                return isenter;
            }
        });
    }

    /**
     * Turns JavaScript, DOM storage and geolocation on and turns zoom off. Links are kept inside
     * this WebView.
     */
    private void initWebView() {
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);//设置是否支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true); // 设置是否支持脚本
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true); // 使用宽视口
        webSettings.setLoadWithOverviewMode(true); // 设置内容是否适应屏幕
        webSettings.setSaveFormData(true);// 保存表单数据
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setDomStorageEnabled(true);//启用DOM存储
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        myWebView.requestFocus();
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps every navigation in
                // this screen instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Gets clicks from the like and comment buttons through the generated binder, which wraps them
     * in a debouncing listener.
     */
    @OnClick({R.id.ibtn_activities_like, R.id.ibtn_activities_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_activities_like:
                break;
            case R.id.ibtn_activities_comment:
                break;
        }
    }

    /**
     * Posts the activity id with the current user and community ids, then appends each entry of
     * obj.commentsVos to dataList and shows the count. It never clears dataList, so callers must
     * empty it first.
     */
    private void requestData() {
        JSONObject jsonObjectActivitiesData = new JSONObject();
        try {
            // Uses the same id source as onCreate, so the comments match the page shown.
            if (isMainactivity) {
                jsonObjectActivitiesData.put("id", id);
            } else {
                jsonObjectActivitiesData.put("id", communityactivitiesListBean.getId());
            }
            jsonObjectActivitiesData.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectActivitiesData.put("communityId", SharePreferenceUtils.getCommunityId());
            Log.i(TAG, "requestData: jsonObjectActivitiesData--" + jsonObjectActivitiesData.toString() + "---" + isMainactivity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this,
                "https://203.0.113.1:8081/h5Server/v1/CommunityActivities/expandActivitieDetail"
                , jsonObjectActivitiesData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            JSONObject jsonObjectData = new JSONObject(new String(responseData));
                            Log.i(TAG, "onSuccess: activities----" + jsonObjectData.toString());
                            // optString gives an empty string when returnCode is missing, so that
                            // case is handled like any other non-OK code and shows the load-error
                            // toast.
                            if (TextUtils.equals("OK", jsonObjectData.optString("returnCode"))) {
                                Object obj = jsonObjectData.get("obj");
                                // When obj is not a JSON object nothing is added and neither the
                                // list nor the count is refreshed.
                                if (obj instanceof JSONObject) {
                                    JSONObject result = (JSONObject) obj;
                                    JSONArray commentsVos = result.optJSONArray("commentsVos");
                                    // A missing commentsVos array gives null and skips the loop;
                                    // the list is still refreshed and the count becomes the
                                    // current size, for example 0 right after a clear.
                                    for (int i = 0; commentsVos != null && i < commentsVos.length(); i++) {
                                        JSONObject jsonObject = commentsVos.getJSONObject(i);
                                        ActivitiesCommentItemBean activitiesCommentItemBean = gson.fromJson(jsonObject.toString(), ActivitiesCommentItemBean.class);
                                        dataList.add(activitiesCommentItemBean);
                                    }
                                    myAdapter.notifyDataSetChanged();
                                    tv_commentnum.setText(String.valueOf(dataList.size()));
                                }
                            } else {
                                Toast.makeText(ActivitiesContentActivity.this, "数据加载错误了!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivitiesContentActivity.this, "数据加载错误哦!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        Log.i(TAG, "onFailure: jsonObjectVoteData---" + error.getMessage());
                        Toast.makeText(ActivitiesContentActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //提交评论
    private void submitComment(String content) {
        isFirstRequest = false;
        JSONObject jsonObjectActivitiesData = new JSONObject();
        try {
            if (isMainactivity) {
                jsonObjectActivitiesData.put("communityActivitiesRelationId", relationid);
            } else {
                jsonObjectActivitiesData.put("communityActivitiesRelationId", communityactivitiesListBean.getCommunityActivitiesRelationId());
            }
            jsonObjectActivitiesData.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObjectActivitiesData.put("comment", content);
            // A reply gets the title "回复" plus the target's nickname; a plain comment gets the
            // poster's own nickname. MyAdapter compares the title with the nickname to decide
            // whether to show the title at all.
            jsonObjectActivitiesData.put("title", isReply ? ("回复" + nickName) : SharePreferenceUtils.getUserNickName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this,
                "https://203.0.113.1:8081/h5Server/v1/CommunityActivities/addActivitiesComments"
                , jsonObjectActivitiesData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            JSONObject jsonObjectData = new JSONObject(new String(responseData));
                            Log.i(TAG, "onSuccess: submitComment----" + jsonObjectData.toString());
                            // getString throws when returnCode is missing, and the catch below
                            // shows the same failure toast.
                            if (TextUtils.equals("OK", jsonObjectData.getString("returnCode"))) {
                                // Clearing before requestData is needed because requestData
                                // appends. The refetch then brings back the full list, including
                                // the new comment.
                                dataList.clear();
                                myAdapter.notifyDataSetChanged();
                                requestData();
                            } else {
                                Toast.makeText(ActivitiesContentActivity.this, "评论失败!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivitiesContentActivity.this, "评论失败!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        Log.i(TAG, "onFailure: jsonObjectVoteData---" + error.getMessage());
                        Toast.makeText(ActivitiesContentActivity.this, "网络连接失败...", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Renders each dataList entry as one styled line: the nickname in blue, an optional gray
     * title, the comment, and a gray month.day stamp. Rows are reused through the shared
     * ViewHolder.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ActivitiesCommentItemBean activitiesCommentItemBean = dataList.get(position);
            ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.activities_commentlist_item);
            TextView tv_item_text = (TextView) viewHolder.getView(R.id.tv_item_text);
            String title = activitiesCommentItemBean.getTitle();
            String userNickName = activitiesCommentItemBean.getUserNickName();
            String createtime = activitiesCommentItemBean.getCreateTime();
            String comment = activitiesCommentItemBean.getComment();
            String content = "";
            // A title equal to the nickname marks a plain comment, so only "nick: comment" is
            // shown. Any other title, such as a reply title, is put between the nickname and the
            // comment.
            if (TextUtils.equals(title, userNickName)) {
                // The stamp takes createTime characters 5–6 and 8–9, which gives "MM.dd" for a
                // value laid out as yyyy-MM-dd. Any value shorter than 10 characters throws here.
                content = userNickName + ": " + comment + "  " + createtime.substring(5, 7) + "." + createtime.substring(8, 10);
            } else {
                content = userNickName + ": " + title + ": " + comment + "  " + createtime.substring(5, 7) + "." + createtime.substring(8, 10);
            }
            SpannableString ss = new SpannableString(content);
            ForegroundColorSpan fcsBlue = new ForegroundColorSpan(getResources().getColor(R.color.color_1c95d4));
            ForegroundColorSpan fcsGray1 = new ForegroundColorSpan(getResources().getColor(R.color.color_a7a7a7));
            ForegroundColorSpan fcsGray = new ForegroundColorSpan(getResources().getColor(R.color.color_a7a7a7));
            // The offsets rely on the stamp always being 5 characters after two spaces, so 7 in
            // all. For nickname "abc", title "de" and comment "hi", content is "abc: de: hi
            // MM.dd" (18 characters). Blue covers 0–4 ("abc:"), the middle gray covers 5 to
            // 18-2-7=9 ("de: ") and the last gray covers 13–18 ("MM.dd"). When the title is not
            // shown, the middle span starts and ends at nickname length plus 2 and colors nothing.
            ss.setSpan(fcsBlue, 0, userNickName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(fcsGray1, userNickName.length() + 2, content.length() - comment.length() - 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(fcsGray, content.length() - 5, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_item_text.setText(ss);
            return viewHolder.getConvertView();
        }
    }

    /**
     * Sends a usage report event for the given activity id together with the current user and
     * community ids. The result is only logged; a failure does not change the screen.
     */
    public void actionAnalysis(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventType", "1");
            jsonObject.put("relationId", "" + id);
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
            Log.i(TAG, "--jsonObject==" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this,
                "https://203.0.113.1:8081/h5Server/v1/User/insertUserReportData"
                , jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            JSONObject object = new JSONObject(new String(responseData));
                            // getString throws on a missing returnCode, and that case is only
                            // printed by the catch below.
                            if (object.getString("returnCode").equals("OK")) {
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
                }
        );
    }
}
