/*
 * Shows a paged list of door-opening log entries, filtered by how the door was opened. onCreate
 * binds the views and initview wires the list, item clicks and the pull-to-refresh layout. request
 * then posts the current filter and window (type, start, length) with community and user
 * identifiers, and appends the parsed entries to datalist. The refresh delegate and the
 * radio-button handler both reset or widen that window and call request again. A sequence counter
 * lets only the newest response update the list and stop the refresh animation, and tapping an
 * entry opens OpenRecordDetailsActivity with that entry.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor;

import android.content.Intent;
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
import com.jalmetec.smartfamily.adapter.AdapterLintenr;
import com.jalmetec.smartfamily.adapter.OpenRecordAdapter;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.OpenDoorLogBean;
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

public class OpenRecordActivity extends BaseActivity {

    @Bind(R.id.button_all)
    RadioButton buttonAll;
    @Bind(R.id.button_app)
    RadioButton buttonApp;
    @Bind(R.id.button_psw)
    RadioButton buttonPsw;
    @Bind(R.id.button_access_control)
    RadioButton buttonAccessControl;
    @Bind(R.id.button_face)
    RadioButton buttonFace;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlFeemgrRefresh;
    private OpenRecordAdapter openRecordAdapter;
    /**
     * Offset of the first row asked for; every reset sets it to 0 and nothing else changes it, so
     * each request starts at the first row.
     */
    private int start = 0;
    /**
     * Number of rows asked for; load-more grows it by 20 instead of moving start, so the whole
     * list is fetched again with one more page each time (20, then 40, then 60).
     */
    private int length = 20;
    /**
     * Entries parsed from the newest response; the item-click handler reads the tapped entry from
     * it by position.
     */
    private ArrayList<OpenDoorLogBean> datalist = new ArrayList<>();
    /**
     * Incremented by each call to request; a callback whose captured number no longer matches
     * belongs to a superseded request and is ignored.
     */
    private int requestSeq = 0;
    private int type = 0;   //0是所有，1是门禁卡 ，3是密码, 4是APP, 5是人脸

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_record);
        ButterKnife.bind(this);
        setTitle("开门记录");
        initview();
        // The first load uses type 0 and the window of 20 rows from offset 0 given by the field
        // initializers, matching buttonAll, which initview has just checked.
        request();
    }

    private void request() {
        // Captures this call's number so the callbacks can tell whether a newer request has
        // started since; for example, two quick filter taps give seq 1 and 2, and only the
        // callbacks holding 2 touch the list.
        final int seq = ++requestSeq;
        RequestParams params = new RequestParams("https://manager.example/community.manage-app/communityClient/app/openDoorLog");
        // The system header is a fixed JSON string sent unchanged on every call.
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            ResidentialManager instance = ResidentialManager.getInstance();
            // The body is filled only when both the community id and the bind id are present;
            // otherwise the params field is sent as an empty JSON object.
            if (instance.getCommunityId() != null) {
                if (instance.getAppBindId() != null) {
                    // Both ids are held as strings but sent as numbers, so they must parse as
                    // integers.
                    jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                    jsonObject.put("companyCode", instance.getCompanyCode());
                    jsonObject.put("areaId", instance.getAreaId());
                    jsonObject.put("appBindId", Integer.parseInt(instance.getAppBindId()));
                    jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
                    jsonObject.put("start", start);
                    jsonObject.put("length", length);
                    jsonObject.put("type", type);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole query travels as one form field named params holding the JSON text.
        params.addBodyParameter("params", jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Ignores a response from a superseded request, so a slow earlier filter cannot
                // append its rows after a newer one has cleared the list.
                if (seq != requestSeq) {
                    return;
                }
                Gson gson = new Gson();
                Log.i("sjc----------", "开门记录==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    // When success is false, nothing is added and onFinished stops the refresh
                    // layout.
                    if (success) {
                        String busObject = jsonObject.getString("busObject");
                        JSONArray jsonArray = new JSONArray(busObject);
                        // Each array element is turned back into JSON text and handed to Gson,
                        // which maps its keys onto OpenDoorLogBean.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String s = jsonArray.getString(i);
                            JSONObject object = new JSONObject(s);
                            OpenDoorLogBean pswRecordBean = gson.fromJson(object.toString(), OpenDoorLogBean.class);
                            datalist.add(pswRecordBean);
                        }
                        // The adapter is handed the whole datalist, which at this point holds only
                        // this response's rows, because every caller of request clears it first.
                        if (openRecordAdapter != null) {
                            openRecordAdapter.addData(datalist);
                        }
                        // Stops both animations as soon as the list is updated; onFinished does
                        // the same again for the current request.
                        rlFeemgrRefresh.endLoadingMore();
                        rlFeemgrRefresh.endRefreshing();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("sjc----------", "开门记录列表JSONException" + e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors and cancellations are only logged; onFinished runs after them and ends
                // the refresh animations.
                Log.i("sjc----------", "开门记录列表===" + ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i("sjc----------", "开门记录列表" + cex);
            }

            @Override
            public void onFinished() {
                // Only the newest request may stop the animations, so an old request finishing
                // late does not end the spinner of a load still in progress.
                if (seq == requestSeq) {
                    rlFeemgrRefresh.endLoadingMore();
                    rlFeemgrRefresh.endRefreshing();
                }
            }
        });
    }


    private void initview() {
        // Checking buttonAll matches the initial type of 0 used by the first request.
        buttonAll.setChecked(true);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layout);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        openRecordAdapter = new OpenRecordAdapter();
        mRecyclerview.setAdapter(openRecordAdapter);
        openRecordAdapter.setAdapterLintenr(new AdapterLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                // Ignores a click on a position that datalist does not hold, for example after a
                // filter tap has cleared it and before the new response arrives.
                if (position >= datalist.size()) {
                    return;
                }
                OpenDoorLogBean openDoorLogBean = datalist.get(position);
                Intent intent = new Intent(OpenRecordActivity.this, OpenRecordDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The entry is passed as a Serializable under the key openDoorLogBean, which
                // OpenRecordDetailsActivity reads back to get its record id.
                bundle.putSerializable("openDoorLogBean", openDoorLogBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlFeemgrRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        rlFeemgrRefresh.setPullDownRefreshEnable(true);
        rlFeemgrRefresh.setIsShowLoadingMoreView(true);
        rlFeemgrRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {//刷新
                // Pull-down restores the first window of 20 rows from offset 0 and keeps the
                // current filter type.
                datalist.clear();
                start = 0;
                length = 20;
                request();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {//加载
                // Load-more also clears datalist because the wider request returns every row from
                // start again, not only the new page; for example, after one pull-up the next call
                // asks for 40 rows from offset 0.
                datalist.clear();
                length = length + 20;
                request();
                // Returning true tells the layout that a load is under way, so it keeps the
                // loading-more view until endLoadingMore is called.
                return true;
            }
        });

    }

    @OnClick({R.id.button_all, R.id.button_app, R.id.button_psw, R.id.button_access_control, R.id.button_face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_all:   //全部
                datalist.clear();
                start = 0;
                length = 20;
                type = 0;
                request();
                break;
            case R.id.button_app:   //APP
                datalist.clear();
                start = 0;
                length = 20;
                type = 4;
                request();
                break;
            case R.id.button_psw:  //密码
                datalist.clear();
                start = 0;
                length = 20;
                type = 3;
                request();
                break;
            case R.id.button_access_control:   //门禁卡
                datalist.clear();
                start = 0;
                length = 20;
                type = 1;
                request();
                break;
            case R.id.button_face:      //人脸
                datalist.clear();
                start = 0;
                length = 20;
                type = 5;
                request();
                break;
        }
    }
}
