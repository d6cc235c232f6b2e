/*
 * Lists convenience services for the signed-in user's community, fetched page by page as JSON from
 * a server and shown in a ListView inside a pull-to-refresh layout. onCreate binds the views and
 * calls initData, which connects the adapter to dataList, registers the refresh delegate, shows a
 * spinning loading panel and requests the first page. Pull-down clears the list and restarts at
 * page 1, and pull-up requests the page held in currentpage, which each successful response
 * advances unless it is an empty load-more. Tapping a row opens ConvenienceDetailActivity with
 * that row's item.
 */
package com.jalmetec.smartfamily.ui.activity.home.convenienceservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.ConveniencePhoneLVAdapter;
import com.jalmetec.smartfamily.bean.ConveniencePhoneItemBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 便民电话
* */
public class ConveniencephoneActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "sjc--------";
    @Bind(R.id.lv_conveniencephone_list)
    ListView lv_list;
    @Bind(R.id.rl_conveniencephone_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.tv_conveniencephone_nodata)
    TextView tv_nodata;
    @Bind(R.id.iv_conveniencephone_loading)
    ImageView iv_loading;
    @Bind(R.id.ll_conveniencephone_loading)
    LinearLayout ll_loading;
    /**
     * Items in display order; onItemClick indexes it by row position, and each change to it is
     * followed by adapter.notifyDataSetChanged().
     */
    private List<ConveniencePhoneItemBean> dataList;
    private ConveniencePhoneLVAdapter adapter;
    private UserInfoBean userInfoBean;
    private Gson gson;
    /**
     * 1-based page number sent as "page". It is reset to 1 on pull-down and incremented after a
     * successful response is appended, so the next pull-up asks for the following page.
     */
    private int currentpage = 1;
    /**
     * Rows per page, sent as "rows".
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conveniencephone);
        ButterKnife.bind(this);
        setTitle("便民电话");
        initData();
    }

    private void initData() {
        // The user record comes from the application object; requestData reads its community id,
        // so it must be set before this screen starts.
        MyApp app = (MyApp) getApplication();
        userInfoBean = app.getUserInfoBean();
        dataList = new ArrayList<>();
        gson = new Gson();
        adapter = new ConveniencePhoneLVAdapter(dataList);
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position maps straight onto dataList because the list has no header
                // rows.
                ConveniencePhoneItemBean conveniencePhoneItemBean = dataList.get(position);
                // The item travels as a Serializable extra under the key that
                // ConvenienceDetailActivity reads back.
                startActivity(new Intent(ConveniencephoneActivity.this,ConvenienceDetailActivity.class)
                        .putExtra("conveniencePhoneItemBean",conveniencePhoneItemBean));
            }
        });
        // The initial request passes isFirst=true so its response hides the loading panel shown
        // just before; requests started from the refresh layout pass false.
        initRefreshLayout();
        showLoading();
        requestData(mRefreshLayout,true);     // 初始化请求数据
    }

    // 主动调用下拉刷新控件
    public void beginRefreshing() {
        mRefreshLayout.beginRefreshing();
    }

    // 主动调用上拉刷新控件
    public void beginLoadingMore() {
        mRefreshLayout.beginLoadingMore();
    }

    // 配置BGARefreshLayout
    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, whose text is set below.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }


    // 下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list is cleared and redrawn before the request, so page 1 is appended to an empty
        // list when the response arrives.
        dataList.clear();
        adapter.notifyDataSetChanged();
        currentpage = 1;
        requestData(refreshLayout, false);
    }

    // 上拉加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the layout in the loading-more state until the response handlers
        // call endLoadingMore.
        requestData(refreshLayout, false);
        return true;
    }

    private void requestData(final BGARefreshLayout refreshLayout,final boolean isFirst) {
        // Builds a body such as {"communityId":…,"page":1,"rows":10}; a JSONException here is only
        // printed, and the request is still sent.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("communityId", userInfoBean.getCommunityId());
            jsonObj.put("page", currentpage);
            jsonObj.put("rows", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG,"requestData: jsonObj--"+jsonObj.toString());
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.1:8081/h5Server/v1/ConServices/getConvenienceServicesList", jsonObj.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                // Only the first request hid the list behind the loading panel, so only that
                // response calls closeLoading to show the list again.
                if (isFirst) {
                    closeLoading();
                }

                try {
                    JSONObject response = new JSONObject(new String(responseData));
                    Log.i(TAG, "onSuccess: responseData---" + response.toString());
                    // Any returnCode other than "OK" is treated as a load error.
                    if (TextUtils.equals(response.getString("returnCode"), "OK")) {
                        JSONArray listJson = response.getJSONObject("obj").getJSONArray("list");
                        // An empty page 1 shows the no-data text, then falls through to the
                        // branches below, so currentpage still moves on to 2.
                        if (currentpage == 1 && listJson.length() == 0) {
                            noData();
                        }
                        // Example with 25 items and rows=10: pages 1 to 3 return 10, 10 and 5
                        // items, leaving currentpage at 4. A later pull-up sends page 4, gets an
                        // empty list and only shows the toast, and currentpage stays 4.
                        if (refreshLayout.isLoadingMore() && listJson.length() == 0) {
                            Toast.makeText(ConveniencephoneActivity.this, "没有更多了!", Toast.LENGTH_SHORT).show();
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        } else if (listJson != null) {
                            // Gson converts each element from its JSON text into a bean, and the
                            // beans are appended after the existing rows.
                            for (int i = 0; i < listJson.length(); i++) {
                                ConveniencePhoneItemBean conveniencePhoneItemBean = gson.fromJson(listJson.getJSONObject(i).toString(), ConveniencePhoneItemBean.class);
                                dataList.add(conveniencePhoneItemBean);
                            }
                            adapter.notifyDataSetChanged();
                            currentpage++;
                            // Both end calls run on every path, so whichever state the layout is
                            // in, refreshing or loading more, is closed.
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        } else {
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        }
                    } else {
                        Toast.makeText(ConveniencephoneActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ConveniencephoneActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                // Failure handling mirrors success: the loading panel is closed only for the first
                // request, and both refresh states are ended.
                if (isFirst) {
                    closeLoading();
                }
                Log.i(TAG, "onFailure: error---" + error.getMessage());
                Toast.makeText(ConveniencephoneActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }
        });
    }

    // 显示加载页面
    public void showLoading() {
        // Two full turns, 0 to 720 degrees, about the image's centre every 1.5 s at constant
        // speed, repeated until closeLoading clears the animation.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 720f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        iv_loading.setAnimation(rotateAnimation);
        // The loading panel replaces both the list and the no-data text.
        ll_loading.setVisibility(View.VISIBLE);
        tv_nodata.setVisibility(View.GONE);
        lv_list.setVisibility(View.GONE);
    }

    // 隐藏加载页面
    public void closeLoading() {
        // A response that arrives after unbind has nulled these fields returns here without
        // touching any view.
        if (iv_loading == null || ll_loading == null || tv_nodata == null || lv_list == null) {
            return;
        }
        iv_loading.clearAnimation();
        ll_loading.setVisibility(View.GONE);
        tv_nodata.setVisibility(View.GONE);
        lv_list.setVisibility(View.VISIBLE);
    }

    // 显示无数据文字
    public void noData() {
        // Only the list and the no-data text are toggled, and the refresh layout is left as it is.
        if (tv_nodata == null || lv_list == null) {
            return;
        }
        tv_nodata.setVisibility(View.VISIBLE);
        lv_list.setVisibility(View.GONE);
    }
}
