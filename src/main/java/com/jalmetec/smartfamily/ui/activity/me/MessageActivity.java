/*
 * Shows a paged list of online consultation entries fetched from a server, with pull-down refresh
 * and pull-up load-more. onCreate binds the views, configures the list and the refresh layout,
 * requests the first page and registers the refresh delegate. requestData posts the current page
 * and rows; its success callback appends the parsed entries to listinfos, creates the adapter on
 * first use and advances page. A refresh discards the list and adapter and resets page to 1, so
 * the next response builds both anew. Tapping an entry opens ConsultationWeb with that entry's
 * text fields.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.ConsultationAdapter;
import com.jalmetec.smartfamily.bean.OnlineConsultingBean;
import com.jalmetec.smartfamily.ui.activity.me.Consultation.ConsultationWeb;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity {
    @Bind(R.id.my_recyclerview)
    RecyclerView myrecyclerView;
    @Bind(R.id.activity_message)
    RelativeLayout activityMessage;
    @Bind(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;

    private String TAG = "---ht";
    /**
     * Next page number to request; starts at 1 and goes up by one after each successful load that
     * is not cut off by the end-of-data check.
     */
    private int page = 1;
    /**
     * Page size sent with every request and also used in the end-of-data check.
     */
    private int rows = 15;
    private Gson gson;
    /**
     * Shared store of all loaded entries; created lazily in requestData and handed to the adapter,
     * so the adapter reads the same list that responses append to.
     */
    private ArrayList<OnlineConsultingBean> listinfos;
    private ConsultationAdapter consultationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitle("在线咨询");
        // Must run after setContentView so the bound fields can be found, and before the views are
        // configured below.
        ButterKnife.bind(this);
        gson = new Gson();
        //创建布局管理
        myrecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myrecyclerView.addItemDecoration(new DividerItemDecoration(this,
                1));

        BGANormalRefreshViewHolder mBGANormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(mBGANormalRefreshViewHolder);
        //开启下拉刷新
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);

        //请求网络
        requestData();

        // Both callbacks reuse requestData, which reads the shared page counter.
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {//下拉刷新
                // Clearing the list and notifying first lets the old adapter show an empty list;
                // nulling both then makes requestData create a new list and the success path
                // create and attach a new adapter.
                listinfos.clear();
                if (consultationAdapter != null) {
                    consultationAdapter.notifyDataSetChanged();
                }
                listinfos = null;
                consultationAdapter = null;
                page = 1;
                requestData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {//上拉加载更多
                // Requests the page value already advanced by the last success; returning true
                // keeps the loading-more view shown until endLoadingMore is called.
                requestData();
                return true;
            }


        });
    }

    /*
    * 请求数据
    * */
    private void requestData() {
        // Created only when absent, which happens at startup and after a refresh; otherwise new
        // entries append to the existing list.
        if (null == listinfos) {
            listinfos = new ArrayList<>();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("rows", rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(MessageActivity.this, "https://203.0.113.10:8081/h5Server/v1/ConServices/getOnlineConsultList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(new String(response));
                    // Only a returnCode of OK is treated as data; any other value just stops the
                    // refresh indicators.
                    if (jsonObject1.getString("returnCode").equals("OK")) {
                        JSONObject obj = jsonObject1.getJSONObject("obj");
                        JSONArray jsonArray = obj.getJSONArray("list");
                        // Entries are appended before the end-of-data check, so they are already
                        // in listinfos even when that check returns early.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            OnlineConsultingBean onlineConsultingBean = gson.fromJson(jsonObject2.toString(), OnlineConsultingBean.class);
                            listinfos.add(onlineConsultingBean);
                        }
                        //获取的总条数
                        int totalRecord = obj.getInt("total");
                        Log.i(TAG, "totalRecord==" + (totalRecord));
                        //判断是否到底
                        if (rlCommunityactivityRefresh.isLoadingMore()) {
                            // page already points past the last loaded page, so (page - 1) * rows
                            // is the count requested before; e.g. total 15, rows 15: the load-more
                            // runs with page 2, 15 <= 15 holds, and paging stops without advancing
                            // page.
                            if (totalRecord <= (page - 1) * rows) {
                                Toast.makeText(getBaseContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                                rlCommunityactivityRefresh.endLoadingMore();
                                rlCommunityactivityRefresh.endRefreshing();
                                return;
                            }
                        }

                        // Built only on the first successful response after startup or a refresh;
                        // later pages reuse it and appear through notifyDataSetChanged.
                        if (consultationAdapter == null) {
                            consultationAdapter = new ConsultationAdapter(getBaseContext(), listinfos);
                            myrecyclerView.setAdapter(consultationAdapter);
                        }
                        page++;
                        consultationAdapter.notifyDataSetChanged();
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                        // The listener is set again on each success; it indexes listinfos, so the
                        // bounds check skips positions outside the current list.
                        consultationAdapter.setOnitemLintenr(new ConsultationAdapter.OnitemLintenr() {
                            @Override
                            public void OnItemClick(View view, int position) {
                                if (position < 0 || position >= listinfos.size()) {
                                    return;
                                }
                                OnlineConsultingBean onlineConsultingBean = listinfos.get(position);
                                String consultIssue = onlineConsultingBean.getConsultIssue();
                                String instructions = onlineConsultingBean.getInstructions();
                                // title and consultIssue carry the same value; instructions is
                                // passed alongside for the next screen.
                                Intent it = new Intent(getBaseContext(), ConsultationWeb.class);
                                Bundle bd = new Bundle();
                                bd.putString("instructions", instructions);
                                bd.putString("title", onlineConsultingBean.getConsultIssue());
                                bd.putString("consultIssue", consultIssue);
                                it.putExtras(bd);
                                startActivity(it);
                            }
                        });
                    } else {
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    }
                    Log.i(TAG, "object1==" + jsonObject1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    rlCommunityactivityRefresh.endLoadingMore();
                    rlCommunityactivityRefresh.endRefreshing();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Log.i(TAG, "失败了");
                rlCommunityactivityRefresh.endLoadingMore();
                rlCommunityactivityRefresh.endRefreshing();
            }
        });
    }

}
