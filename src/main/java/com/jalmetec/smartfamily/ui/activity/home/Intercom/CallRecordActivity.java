/*
 * Shows the user's call log in a pull-to-refresh list, filtered by three radio-button tabs. The
 * first load, a tab click and a pull-down refresh each reset the paging window, clear datalist and
 * call request. request posts community and paging fields taken from the ResidentialManager and
 * LoginUserManager singletons. The response callback parses busObject into CallRecordBean items,
 * appends them to datalist and installs a new adapter over that list. requestSeq ties each
 * callback to its request, so an older, slower response cannot overwrite the list or stop the
 * refresh indicator for a newer one.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CallRecordAdapter;
import com.jalmetec.smartfamily.bean.CallRecordBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CallRecordActivity extends BaseActivity {


    @Bind(R.id.button_key_management)
    RadioButton buttonKeyManagement;
    @Bind(R.id.button_psw_management)
    RadioButton buttonPswManagement;
    @Bind(R.id.button_data_query)
    RadioButton buttonDataQuery;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;
    /**
     * Offset and page size sent to the server; every shown path resets them to 0 and 20 and
     * nothing advances start, so each request asks for the first 20 records.
     */
    private int start = 0;
    private int length = 20;
    private DividerItemDecoration decorline;
    /**
     * Filter value posted as isAnswerReq; 0 by default to match the first tab checked in onCreate,
     * and changed only by onViewClicked.
     */
    private  int isAnswerReq =0;
    /**
     * Shared with the adapter built in onSuccess; callers clear it before request because
     * responses are appended rather than swapped in.
     */
    private ArrayList<CallRecordBean>   datalist = new ArrayList<>();
    // Incremented on each request(); only the response of the latest request is applied.
    private int requestSeq = 0;
    private CallRecordAdapter   callRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_record);
        // Must follow setContentView, because binding looks the views up in that layout;
        // setChecked and initView below use the bound fields.
        ButterKnife.bind(this);
        setTitle("呼叫记录");
        // setChecked does not fire the click listener, so this only aligns the tab with
        // isAnswerReq 0, and the request call below is the single initial load.
        buttonKeyManagement.setChecked(true);
        initView();
        request();
    }

    private void request() {
        RequestParams params = new RequestParams("https://api.community.example/community.manage-app/communityClient/app/getCallLog");
        //头设置
        params.addHeader("system", "{" + "\"ver\":\"1.0\"" + "," + "\"loginType\":\"5\"" + "," + "\"clientOs\":\"1\"" + "}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            ResidentialManager residentialManager = ResidentialManager.getInstance();
            // When either id is null the body stays an empty JSON object and no paging or filter
            // fields are sent. Both ids must be numeric strings: parseInt otherwise throws
            // NumberFormatException, which the JSONException catch does not handle.
            if (residentialManager.getCommunityId() != null && residentialManager.getAppBindId() != null) {
                jsonObject.put("communityId", Integer.parseInt(residentialManager.getCommunityId()));
                jsonObject.put("companyCode", residentialManager.getCompanyCode());
                jsonObject.put("areaId", residentialManager.getAreaId());
                jsonObject.put("appBindId", Integer.parseInt(residentialManager.getAppBindId()));
                jsonObject.put("appuserid",LoginUserManager.getInstance().getUsername());
                jsonObject.put("start", start);
                jsonObject.put("length", length);
                jsonObject.put("isAnswerReq", isAnswerReq);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.addBodyParameter("params", jsonObject.toString());

        // Two quick tab taps send requests 1 and 2 and leave requestSeq at 2, so when response 1
        // arrives seq (1) differs from requestSeq (2) and it is dropped.
        final int seq = ++requestSeq;
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {



            @Override
            public void onSuccess(String result) {
                if (seq != requestSeq) {
                    return;
                }
                Gson gson = new Gson();
                Log.i("sjc----------", "呼叫记录==" + result);//呼叫记录==
                try {
                    JSONObject object = new JSONObject(result);
                    // getBoolean throws JSONException when success is missing, which lands in the
                    // catch below; with success false nothing is applied and the list keeps what
                    // it held, normally empty after the clear before request.
                    boolean  success = object.getBoolean("success");
                    if(success){ // 请求成功
                        String busObject = object.getString("busObject");
                        // busObject is read as a string and re-parsed as an array; each element is
                        // turned back into text and mapped by Gson onto CallRecordBean by matching
                        // keys.
                        JSONArray  jsonArray = new JSONArray(busObject);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String string = jsonArray.getString(i);
                            JSONObject jsonObject = new JSONObject(string);
                            CallRecordBean pswRecordBean = gson.fromJson(jsonObject.toString(), CallRecordBean.class);
                            datalist.add(pswRecordBean);
                         }
                        callRecordAdapter = new CallRecordAdapter(datalist);
                        mRecyclerview.setAdapter(callRecordAdapter);
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("sjc----------", "一次性列表JSONException" + e.toString());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("sjc----------", "一次性列表===" +ex);

            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.i("sjc----------", "一次性列表" + cex);

            }

            @Override
            public void onFinished() {
                // onFinished follows success, error or cancel alike, so the indicators stop even
                // when parsing failed; the seq check keeps an outdated request from stopping the
                // spinner of the current one.
                if (seq == requestSeq) {
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                }
            }
        });
    }

    private void initView() {
        decorline = new DividerItemDecoration(
                this, 1);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false));
        mRecyclerview.addItemDecoration(decorline);

        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(viewHolder);
        // 设置是否可以下拉刷新
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        // 设置是否可以上拉加载
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Same reset as a tab click, but isAnswerReq is kept, so the selected filter is
                // reloaded.
                datalist.clear();
                start  =0;
                length = 20;
                request();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false starts no load-more, so only a pull-down refresh fetches data.
                return false;
            }
        });

    }

    @OnClick({R.id.button_key_management, R.id.button_psw_management, R.id.button_data_query})
    public void onViewClicked(View view) {
        // Each tab sets its own isAnswerReq value and restarts from an empty list. For example,
        // the second tab clears datalist and posts isAnswerReq 3 with start 0 and length 20.
        switch (view.getId()) {
            case R.id.button_key_management:
                isAnswerReq =0;
                datalist.clear();
                start = 0;
                length = 20;
                request();
                break;
            case R.id.button_psw_management:
                isAnswerReq =3;
                datalist.clear();
                start = 0;
                length = 20;
                request();
                break;
            case R.id.button_data_query:
                isAnswerReq =1;
                datalist.clear();
                start = 0;
                length = 20;
                request();
                break;
        }
    }
}
