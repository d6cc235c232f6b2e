/*
 * Shows the user's account balance history as a paged list with pull-to-refresh and load-more.
 * initData posts the user id with the current page and rows, appends each returned record to
 * listinfo and advances page. The refresh delegate resets page and the list before calling
 * initData, while load-more calls it unchanged. Every reply path ends both the refresh and
 * load-more animations. Tapping a row opens RecordDetailsActivity with that record.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.AccountRecordAdapter;
import com.jalmetec.smartfamily.bean.RecordBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountRecordActivity extends BaseActivity {
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.rl_communityactivity_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;
    private String TAG = "ht----";
    /**
     * Next page to request, starting at 1. Only an OK reply that passes the end-of-data check
     * advances it, so after page n loads it holds n + 1.
     */
    private int page = 1;
    private int rows = 10;
    private AccountRecordAdapter accountRecordAdapter;
    private ArrayList<RecordBean> listinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_record_activity);
        ButterKnife.bind(this);
        setTitle("账户记录");
        rlCommunityactivityRefresh = (BGARefreshLayout) findViewById(R.id.rl_communityactivity_refresh);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the list before the request, so the
                // reply replaces what was shown instead of extending it.
                page = 1;
                listinfo.clear();
                accountRecordAdapter.notifyDataSetChanged();
                initData();


            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                initData();
                return true;
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layout);
        listinfo = new ArrayList<>();
        mRecyclerview.addItemDecoration(new DividerItemDecoration(
                this, 1));
        accountRecordAdapter = new AccountRecordAdapter(this, listinfo);
        mRecyclerview.setAdapter(accountRecordAdapter);
        accountRecordAdapter.setOnClickItem(new AccountRecordAdapter.onClickItem() {
            @Override
            public void clickItem(View view, int pos) {
                // pos comes from the adapter and indexes listinfo directly. The record travels
                // under the key recordBean, so the detail screen has to read it back under that
                // same key.
                RecordBean recordBean = listinfo.get(pos);
                Intent intent = new Intent(AccountRecordActivity.this, RecordDetailsActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("recordBean",recordBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        initData();
    }

    private void initData() {
        final Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            // page and rows are sent as strings, not numbers.
            jsonObject.put("page", "" + page);
            jsonObject.put("rows", "" + rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(AccountRecordActivity.this,
                "https://203.0.113.10:8081/h5Server/v1/accountBalance/getUserBalanceHistory",
                jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            // A missing returnCode, obj, total or list throws JSONException. The
                            // catch turns that into a toast and stopped indicators, without
                            // advancing page.
                            JSONObject jsonObject = new JSONObject(new String(responseData));
                            if (jsonObject.getString("returnCode").equals("OK")) {
                                JSONObject obj = jsonObject.getJSONObject("obj");
                                int total = obj.getInt("total");
                                Log.i(TAG, "列表数据" + jsonObject.toString());
                                // (page - 1) * rows counts the rows already fetched, assuming
                                // every page was full. With total 23 and rows 10, pages 1 and 2
                                // load 20 rows and leave page at 3. For page 3, 23 <= 20 fails, so
                                // it adds 3 rows and page becomes 4. The next load-more finds 23
                                // <= 30 and stops with a toast. The check only applies during
                                // load-more, so a pull-down refresh always appends.
                                if (rlCommunityactivityRefresh.isLoadingMore() && total <= (page - 1) * rows) {
                                    Toast.makeText(getBaseContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                                    rlCommunityactivityRefresh.endLoadingMore();
                                    rlCommunityactivityRefresh.endRefreshing();
                                } else {
                                    JSONArray list = obj.getJSONArray("list");
                                    for (int i = 0; i < list.length(); i++) {
                                        RecordBean recordBean = gson.fromJson(list.getJSONObject(i).toString(), RecordBean.class);
                                        listinfo.add(recordBean);
                                    }
                                    // Advanced even when the returned list is empty, so the next
                                    // load asks for the page after this one.
                                    page = page + 1;
                                    accountRecordAdapter.notifyDataSetChanged();
                                    rlCommunityactivityRefresh.endLoadingMore();
                                    rlCommunityactivityRefresh.endRefreshing();
                                }
                            } else {
                                rlCommunityactivityRefresh.endLoadingMore();
                                rlCommunityactivityRefresh.endRefreshing();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.show(AccountRecordActivity.this, "获取账户记录失败");
                            rlCommunityactivityRefresh.endLoadingMore();
                            rlCommunityactivityRefresh.endRefreshing();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        Log.i(TAG, "失败");
                        ToastUtils.show(AccountRecordActivity.this, "网络异常");
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    }
                });
    }
}
