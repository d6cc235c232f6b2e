/*
 * Shows a list of one-time password records fetched from a community server, with pull-down
 * refresh. onCreate sets up a vertical list with dividers and wires the refresh layout, then calls
 * request once. Each pull-down clears the collected records, resets the paging window to start 0
 * and length 20, and calls request again. request posts the sid, the selected residential
 * community fields and the paging window. It parses each element of the returned busObject array
 * with Gson into datalist and hands that list to a freshly created adapter. Pull-up load-more
 * starts no request.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.PasswordManagement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.PasswordRrecordAdapter;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.PswRecordBean;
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

public class PasswordRrecord extends BaseActivity {


    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;
    /**
     * start and length form the paging window sent with each request; this class only ever sets
     * them back to 0 and 20 on refresh.
     */
    private int start = 0;
    private int length = 20;
    /**
     * Records accumulated from responses; cleared only on pull-down refresh, before the new fetch.
     */
    private ArrayList<PswRecordBean> datalist = new ArrayList<>();
    private PasswordRrecordAdapter passwordRrecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_rrecord);
        // Binding must happen before the list and refresh layout are touched below, because those
        // fields stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        setTitle("密码生成记录");

        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layout);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        initview();
        request();

    }


    private void initview() {

        // The true argument enables the holder's loading-more view.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Clearing first keeps the refreshed records from being appended after stale ones,
                // since the response handler always adds to datalist.
                datalist.clear();
                start = 0;
                length = 20;
                request();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false declines the load-more, so nothing is fetched when the user
                // pulls up.
                return false;
            }

        });
    }

    private void request() {
        // A new adapter is created and attached on every call, and the response handler passes it
        // the whole accumulated datalist.
        passwordRrecordAdapter = new PasswordRrecordAdapter(this);
        mRecyclerview.setAdapter(passwordRrecordAdapter);

        RequestParams params = new RequestParams("https://manager.community-service.example/community.manage-app/communityClient/app/onetimePwdRecord");
        // The system header carries a fixed JSON string, and sid comes from LoginUserManager.
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            ResidentialManager instance = ResidentialManager.getInstance();
            // Body fields are added only when both the community id and the bind id are present;
            // otherwise an empty JSON object is sent. Both ids are stored as strings and parsed to
            // int, so a non-numeric value throws NumberFormatException, which the JSONException
            // catch below does not handle.
            if (instance.getCommunityId() != null && instance.getAppBindId() != null) {
                jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                jsonObject.put("companyCode", instance.getCompanyCode());
                jsonObject.put("areaId", instance.getAreaId());
                jsonObject.put("appBindId", Integer.parseInt(instance.getAppBindId()));
                jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
                jsonObject.put("start", start);
                jsonObject.put("length", length);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is sent as one form field named params, not as the raw request body.
        params.addBodyParameter("params", jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Log.i("sjc----------", "一次性列表==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        String busObject = jsonObject.getString("busObject");
                        // busObject is read as a string and parsed again, so an inline array and
                        // an array encoded as a JSON string both work. Each element is likewise
                        // turned into text and parsed again before Gson maps it.
                        JSONArray array = new JSONArray(busObject);
                        for (int i = 0; i < array.length(); i++) {
                            String o = array.getString(i);
                            JSONObject obj = new JSONObject(o);
                            PswRecordBean bean = gson.fromJson(obj.toString(), PswRecordBean.class);
                            datalist.add(bean);
                        }
                        if (passwordRrecordAdapter != null) {
                            passwordRrecordAdapter.addData(datalist);
                        }
                        // Both loading states are ended here only when success is true. On a false
                        // flag or a parse failure, onFinished still ends the refresh.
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
                Log.i("sjc----------", "一次性列表===" + ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i("sjc----------", "一次性列表" + cex);
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the refresh indicator stops
                // even when the request fails.
                rlCommunityactivityRefresh.endRefreshing();


            }
        });
    }


}
