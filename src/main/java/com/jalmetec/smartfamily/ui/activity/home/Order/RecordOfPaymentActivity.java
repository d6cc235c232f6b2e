/*
 * Shows the canteen payment history as a paged list with pull-down refresh and pull-up load-more.
 * onCreate sets up the list, the adapter and the refresh delegate, then loads the first page
 * behind a loading dialog. Each initData call posts the user id with page and rows. It appends the
 * returned list entries to listinfo, passes the whole list to the adapter and advances page.
 * Refresh clears listinfo and resets page to 1 before loading; load-more just loads the next page.
 */
package com.jalmetec.smartfamily.ui.activity.home.Order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jalmetec.smartfamily.adapter.RecordOfPaymentAdapter;
import com.jalmetec.smartfamily.bean.MealInventoryBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 食堂点餐历史记录
 */

public class RecordOfPaymentActivity extends BaseActivity {


    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.rl_communityactivity_refresh)
    BGARefreshLayout refreshLayout;
    /**
     * 1-based number of the next page to request, advanced only after a page has been appended.
     */
    private int page = 1;
    /**
     * Page size sent to the server and used in the no-more-data check.
     */
    private int rows = 10;
    /**
     * Every record loaded since the last refresh, passed whole to the adapter after each page.
     */
    private ArrayList<MealInventoryBean> listinfo = new ArrayList<>();
    private RecordOfPaymentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_of_payment);
        ButterKnife.bind(this);
        setTitle("付款记录");
        initView();
        // Only the first load shows the dialog. Refresh and load-more rely on the layout's own
        // indicators, though every callback calls closeLoadingDialog.
        showLoadingDialog(true);
        initData();

    }

    private void initData() {
        JSONObject jsonObject = new JSONObject();
        Gson gson = new Gson();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("page", page);
            jsonObject.put("rows", rows);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://203.0.113.10:8081/h5Server/v1/User/mealInventory";
        TCHttpUtil.httpPostJsonString(this, url, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                closeLoadingDialog();
                try {
                    JSONObject Object = new JSONObject(new String(responseData));
                    String code = Object.getString("returnCode");
                    if (code.equals("OK")) {
                        /**
                         * 获取返回对象
                         */
                        JSONObject obj = Object.getJSONObject("obj");
                        // 获取总记录数
                        int totalRecord = obj.getInt("total");
                        JSONArray list = obj.getJSONArray("list");
                        // With total 15 and rows 10, the first load appends 10 and sets page to 2.
                        // The next load-more checks 10 <= 15, which is false, so it appends and
                        // sets page to 3. The following load-more checks 20 >= 15 and shows the
                        // no-more toast without advancing page.
                        if (refreshLayout.isLoadingMore() && totalRecord <= (page - 1) * rows) {// 获取更多时,没有更多数据
                            Toast.makeText(RecordOfPaymentActivity.this, "没有更多了!", Toast.LENGTH_SHORT).show();
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();

                        } else {// 下拉刷新 或 获取更多时,有更多数据
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject jsonObject = list.getJSONObject(i);
                                MealInventoryBean mealInventoryBean = gson.fromJson(jsonObject.toString(), MealInventoryBean.class);
                                listinfo.add(mealInventoryBean);
                            }
                            // 设定下一次加载的页数
                            page++;
                            // A page is counted only after its records are added, so a failed or
                            // non-OK response retries the same page next time.
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                            //添加数据
                            adapter.addData(listinfo);
                        }

                    } else { // 获取异常数据
                        // Non-OK codes, JSON errors and network failures all end both loading
                        // states, so the layout never stays stuck showing a spinner.
                        Toast.makeText(RecordOfPaymentActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RecordOfPaymentActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                closeLoadingDialog();
                Toast.makeText(RecordOfPaymentActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }
        });

    }

    private void initView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The adapter is created and attached once here, and each initData response passes it the
        // accumulated list.
        adapter = new RecordOfPaymentAdapter(this);
        mRecyclerview.setAdapter(adapter);

        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        refreshLayout.setPullDownRefreshEnable(true);
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Clearing the list and resetting page before the request makes the refreshed
                // first page replace earlier results in listinfo.
                listinfo.clear();
                page = 1;
                initData();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                initData();
                // Returning true keeps the loading-more view visible until a response handler
                // calls endLoadingMore.
                return true;
            }

        });
    }
}
