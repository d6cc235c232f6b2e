/*
 * Lists the current user's orders for one tab, fetched page by page from the server into a
 * RecyclerView with pull-to-refresh and load-more. newInstance fixes the tab number and page size
 * in the arguments, onCreate reads them, and onCreateView resets the list and page counter and
 * triggers the first request. Every load goes through requestData, which posts the page number and
 * size, parses the reply into beans, keeps only the items its tab accepts and then advances
 * currentpage. Pull-down refresh, and results 1 or 3 from a child screen, clear the list and start
 * again from page 1, while load-more simply requests the next page.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.AllIndentRVAdapter;
import com.jalmetec.smartfamily.bean.IndentListItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndentFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.lv_indent_list)
    RecyclerView mrecyclerView;
    @Bind(R.id.rl_indent_refresh)
    BGARefreshLayout mRefreshLayout;
    /**
     * Tab number read from the arguments, -1 until onCreate runs. Tab 0 keeps every order, tab 1
     * only status "1", and tab 2 numeric statuses above 1 that have a detail whose goodsCommentId
     * is "0".
     */
    private int fragmenttag = -1;
    /**
     * Next page to request, counting from 1; it advances only after a successful reply that is not
     * an empty load-more.
     */
    private int currentpage = 1;
    private Context context;
    /**
     * Rows per request; onCreate overwrites this with the value from the arguments.
     */
    private int pageSize = 5;
    private static final String TAG = "sjc--------";
    private static final int APPLY_TUIQIAN_REQUESTCODE = 0;
    private static final int APPLY_TUIQIAN_RESULTCODE = 1;
    private static final int APPLY_EVALUATE_REQUESTCODE = 2;
    private static final int APPLY_EVALUATE_RESULTCODE = 3;
    /**
     * Backing list shared with the adapter. Items are appended in place and notifyDataSetChanged
     * redraws them, so the list object must not be replaced after initData hands it over.
     */
    private List<IndentListItemBean> dataList = null;
    private Gson gson = null;
    private AllIndentRVAdapter adapter;

    /**
     * Page size follows the tab: tab 0 gets 5 rows, tab 1 gets 10 and tab 2 gets 60.
     */
    public static IndentFragment newInstance(int fragmenttag) {
        IndentFragment newFragment = new IndentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragmenttag", fragmenttag);
        newFragment.setArguments(bundle);
        if (fragmenttag == 0) {
            bundle.putInt("pageSize", 5);
        } else if (fragmenttag == 1) {
            bundle.putInt("pageSize", 10);
        } else if (fragmenttag == 2) {
            bundle.putInt("pageSize", 60);
        }
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmenttag = bundle.getInt("fragmenttag");
            pageSize = bundle.getInt("pageSize");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Everything built here, including the list and the page counter, is recreated whenever
        // the view is rebuilt, so each new view starts from page 1 with an empty list.
        View view = View.inflate(getContext(), R.layout.fragment_indent, null);
        ButterKnife.bind(this, view);
        gson = new Gson();
        dataList = new ArrayList<>();
        context = getContext();
        currentpage = 1;
        initData();
        return view;
    }


    private void initData() {
        dataList.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new AllIndentRVAdapter(this, dataList);
        mrecyclerView.setLayoutManager(linearLayoutManager);
        mrecyclerView.setAdapter(adapter);
        // 通过代码方式控制BGARefreshLayout的上拉和下拉
        initRefreshLayout();
        // The first page is requested directly, and the bound layout is passed in so the response
        // handlers can end its loading states.
        requestData(mRefreshLayout);
    }

    //Fragment外部开始下拉刷新
    public void beginRefreshing() {
        mRefreshLayout.beginRefreshing();
    }

    //Fragment外部开始上拉刷新
    public void beginLoadingMore() {
        mRefreshLayout.beginLoadingMore();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        //设置上拉加载的文字
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the request leaves the list empty until the reply arrives; resetting the
        // page to 1 makes the refreshed list start from the top.
        dataList.clear();
        currentpage = 1;
        requestData(refreshLayout);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests currentpage, which already points past the last loaded page. Returning true
        // tells the layout that loading has started, and every response path ends it.
        requestData(refreshLayout);
        return true;
    }

    private void requestData(final BGARefreshLayout refreshLayout) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Example: tab 1 on its third load sends rows 10, page 3 and the stored user id.
            jsonObject.put("rows", pageSize);
            jsonObject.put("page", currentpage);
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "订单jsonObject--" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Order/getMyOrder", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                Log.i(TAG, "onSuccess: responseData---" + new String(responseBody));
                try {
                    String jsonstring = new String(responseBody);
                    JSONObject responseObject = new JSONObject(jsonstring);
                    String returnCode = responseObject.getString("returnCode");
                    if (TextUtils.equals("OK", returnCode)) {
                        JSONObject obj = responseObject.getJSONObject("obj");
                        JSONArray list = obj.getJSONArray("list");
                        // An empty page during load-more means the end was reached: a toast is
                        // shown and currentpage is not advanced, so a later load-more asks for the
                        // same page again.
                        if (refreshLayout.isLoadingMore() && list.length() == 0) {
                            Toast.makeText(context, "没有更多了!", Toast.LENGTH_SHORT).show();
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        } else {
                            // Tabs 1 and 2 filter on the client, so a page can add fewer rows than
                            // pageSize, or none at all, while currentpage still advances.
                            switch (fragmenttag) {
                                case 0:
                                    for (int i = 0; i < list.length(); i++) {
                                        IndentListItemBean indentListItemBean = gson.fromJson(list.getJSONObject(i).toString(), IndentListItemBean.class);
                                        dataList.add(indentListItemBean);
                                    }
                                    Log.i(TAG, "onSuccess: 当前页000");
                                    break;
                                case 1:
                                    for (int i = 0; i < list.length(); i++) {
                                        IndentListItemBean indentListItemBean = gson.fromJson(list.getJSONObject(i).toString(), IndentListItemBean.class);
                                        String status = indentListItemBean.getStatus();
                                        // Status is compared as text, so only the exact string "1"
                                        // passes.
                                        if (TextUtils.equals("1", status)){
                                            dataList.add(indentListItemBean);
                                        }
                                    }
                                    Log.i(TAG, "onSuccess: 当前页111");
                                    break;
                                case 2:
                                    for (int i = 0; i < list.length(); i++) {
                                        IndentListItemBean indentListItemBean = gson.fromJson(list.getJSONObject(i).toString(), IndentListItemBean.class);
                                        String status = indentListItemBean.getStatus();
                                        //1待付款的专门放在一个页面展示，其余各状态都放在一个页面
                                        Pattern pattern = Pattern.compile("[0-9]+");
                                        // Non-numeric statuses are skipped. A numeric status such
                                        // as "3" passes the > 1 test, and the order is then added
                                        // at the first detail whose goodsCommentId equals "0".
                                        boolean isNum = pattern.matcher(status).matches();
                                        if (isNum){
                                            int statusInt = Integer.parseInt(status);
                                            if (statusInt > 1){
                                                List<IndentListItemBean.OrderDetailVosBean> orderDetailVos = indentListItemBean.getOrderDetailVos();
                                                for (int j = 0; j < orderDetailVos.size(); j++){
                                                    IndentListItemBean.OrderDetailVosBean orderDetailVosBean = orderDetailVos.get(j);
                                                    String goodscommentid = orderDetailVosBean.getGoodsCommentId();
                                                    if (TextUtils.equals("0", goodscommentid)){
                                                        dataList.add(indentListItemBean);
                                                        // The break stops at the first match, so an order
                                                        // with several such details is added only once.
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                    }
                                    Log.i(TAG, "onSuccess: 当前页222");
                                    break;
                            }
                            adapter.notifyDataSetChanged();
                            currentpage++;
                            // Both load-more and refresh are ended because this same callback
                            // serves the first load, pull-down refresh and load-more.
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        }
                    } else {
                        // A non-OK returnCode or unparsable JSON shows an error toast and ends the
                        // loading states without touching the list or the page counter.
                        Toast.makeText(context, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // A network failure likewise leaves the list and page as they were, so the same
                // page can be retried.
                Log.i(TAG, "onFailure: error---" + error.getMessage());
                Toast.makeText(context, "网络连接失败!", Toast.LENGTH_SHORT).show();
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. Codes 1 and 3 both reload from
        // page 1, and any other code, including a cancel, leaves the list unchanged.
        switch (resultCode) {
            case APPLY_TUIQIAN_RESULTCODE:
                dataList.clear();
                currentpage = 1;
                requestData(mRefreshLayout);
                break;
            case APPLY_EVALUATE_RESULTCODE:
                dataList.clear();
                currentpage = 1;
                requestData(mRefreshLayout);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the two view fields; the request handlers use the refreshLayout argument
        // they were given rather than the field.
        ButterKnife.unbind(this);
    }
}
