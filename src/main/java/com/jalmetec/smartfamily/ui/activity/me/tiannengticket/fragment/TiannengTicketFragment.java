/*
 * Shows a page-by-page list of coupons for the current user, filtered by the integer tag passed to
 * newInstance. Each onResume builds a fresh list and adapter and posts a query for page 1.
 * Pull-to-refresh clears the list and starts again at page 1, while load-more asks for the next
 * page. The entries in the response's obj.list are parsed with Gson and appended to dataList,
 * which the adapter displays, and currentpage advances after each appended page. Each parsed
 * response, parse error or network failure ends both the refresh and load-more indicators.
 */
package com.jalmetec.smartfamily.ui.activity.me.tiannengticket.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import com.jalmetec.smartfamily.adapter.TicketLVAdapter;
import com.jalmetec.smartfamily.bean.TiannengTicketLVItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh-layout delegate, so the pull-down and load-more gestures call back into
 * the two onBGARefreshLayout methods below.
 */
public class TiannengTicketFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG="sjc------------";
    @Bind(R.id.lv_ticket_list)
    ListView lv_list;
    @Bind(R.id.rl_ticket_refresh)
    BGARefreshLayout mRefreshLayout;//刷新组件

    private TicketLVAdapter adapter;
    private Gson gson;
    /**
     * Set from the arguments in onCreate; it stays -1 when there are no arguments, which adds no
     * filter fields in requestData.
     */
    private int fragmenttag=-1;
    /**
     * Next page to request, counting from 1; initData and pull-to-refresh reset it to 1, and it is
     * incremented only after a list response is appended.
     */
    private int currentpage=1;
    private int pageSize=20;
    /**
     * Backing list shared with the adapter; initData replaces it with a new instance, and
     * requestData's identity check compares against it.
     */
    private List<TiannengTicketLVItemBean> dataList=null;

    /**
     * Stores the tag in the arguments bundle, so it is still there when the fragment is recreated
     * and is read back in onCreate.
     */
    public static TiannengTicketFragment newInstance(int tag) {
        TiannengTicketFragment fragment = new TiannengTicketFragment() ;
        Bundle args = new Bundle();
        args.putInt("fragmenttag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            fragmenttag = args.getInt("fragmenttag");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the view is not attached here; the returned view is
        // attached by the fragment framework.
        View view = View.inflate(getContext(), R.layout.fragment_ticket, null);

        // Fills lv_list and mRefreshLayout; they must be set before onResume, because initData
        // uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the fragment discards the loaded pages and reloads
        // from page 1.
        initData();

    }

    /**
     * 初始化数据
     */

    private void initData() {

        gson=new Gson();
        // A new list instance makes any request still in flight from an earlier resume see
        // requestList != dataList and drop its result.
        dataList=new ArrayList<TiannengTicketLVItemBean>();
        initRefreshLayout();
        currentpage=1;
        adapter = new TicketLVAdapter(dataList, fragmenttag);
        lv_list.setAdapter(adapter);

        requestData(mRefreshLayout);

    }

    public void beginRefreshing(){

        mRefreshLayout.beginRefreshing();

    }

    public void beginLoadingMore(){

        mRefreshLayout.beginLoadingMore();

    }

    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        // The true argument enables load-more on the holder, which
        // onBGARefreshLayoutBeginLoadingMore needs in order to be called.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Clearing and notifying first empties the screen at once; the same list instance is kept,
        // so the adapter still points at it.
        dataList.clear();
        adapter.notifyDataSetChanged();
        currentpage=1;

        requestData(refreshLayout);


    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        requestData(refreshLayout);
        // Returning true tells the layout that more data is loading, so its footer stays until
        // endLoadingMore is called.
        return true;
    }

    private void requestData(final BGARefreshLayout refreshLayout) {

        final JSONObject jsonObject=new JSONObject();
        // Captures the list in use when the request starts, so the callback can tell whether
        // initData has since replaced it.
        final List<TiannengTicketLVItemBean> requestList=dataList;
        try {
            jsonObject.put("rows", pageSize);
            jsonObject.put("page",currentpage);
            jsonObject.put("userId",SharePreferenceUtils.getAccessUserID());
            // Tag 0 sends couponStatus 0 with overTimeFlag 0, tag 1 sends only couponStatus 1, and
            // tag 2 sends couponStatus 0 with overTimeFlag 1; any other tag sends just rows, page
            // and userId.
            switch (fragmenttag){
                case 0:
                    jsonObject.put("couponStatus",0);
                    jsonObject.put("overTimeFlag",0);

                    break;
                case 1:
                    jsonObject.put("couponStatus",1);

                    break;
                case 2:
                    jsonObject.put("couponStatus",0);
                    jsonObject.put("overTimeFlag",1);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the JSON text built above; the result arrives later in onSuccess or onFailure,
        // which read dataList, adapter and currentpage as they are at that moment.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), "https://203.0.113.10:8081/h5Server/v1/Coupon/queryCouponPageList", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                Log.i(TAG, "jsonObject==" + jsonObject.toString());
                Log.i(TAG, "onSuccess: responseData---"+ "哈哈"+new String(responseBody));
                if (requestList != dataList) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    String status = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK", status)) {

                        Object listobject=jsonObject.getJSONObject("obj").get("list");
                        // A list value that is not a JSONArray, such as a JSON null, counts as no
                        // data, so the indicators stop and nothing else changes; a missing obj
                        // throws and reaches the catch below.
                        if(listobject instanceof JSONArray){
                            JSONArray resultArray=(JSONArray)listobject;
                            // An empty page during load-more means the end was reached. An empty
                            // page during a refresh takes the else branch instead, which adds
                            // nothing but still increments currentpage.
                            if (refreshLayout.isLoadingMore()&&resultArray.length() == 0) {
                                Toast.makeText(MyApp.getMycontext(),"没有更多了!",Toast.LENGTH_SHORT).show();
                                refreshLayout.endLoadingMore();//停止加载更多
                                refreshLayout.endRefreshing();//停止刷新
                            }else {
                                for (int i = 0; i <resultArray.length(); i++) {
                                    TiannengTicketLVItemBean bean = gson.fromJson(resultArray.getJSONObject(i).toString(), TiannengTicketLVItemBean.class);
                                    dataList.add(bean);
                                }
                                adapter.notifyDataSetChanged();
                                // For example, appending 20 rows from page 1 moves currentpage to
                                // 2, so the next load-more asks for page 2.
                                currentpage++;
                                refreshLayout.endLoadingMore();//停止加载更多
                                refreshLayout.endRefreshing();//停止刷新
                            }
                        }
                        else{
                            refreshLayout.endLoadingMore();//停止加载更多
                            refreshLayout.endRefreshing();//停止刷新
                        }
                    }else{

                        // A returnCode other than OK leaves the list and the page number
                        // unchanged.
                        Toast.makeText(MyApp.getMycontext(),"加载数据异常!！",Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();//停止加载更多
                        refreshLayout.endRefreshing();//停止刷新
                    }

                } catch (JSONException e) {
                    // A malformed body or a missing returnCode lands here; any items parsed before
                    // the error in the loop stay in dataList, and currentpage is not advanced.
                    Toast.makeText(MyApp.getMycontext(),"加载数据异常",Toast.LENGTH_SHORT).show();
                    refreshLayout.endLoadingMore();//停止加载更多
                    refreshLayout.endRefreshing();//停止刷新
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                // A network failure leaves dataList and currentpage as they were, so the next
                // load-more asks for the same page again.
                Log.i(TAG, "onFailure: error---" + error.getMessage());
                Toast.makeText(MyApp.getMycontext(),"网络连接失败!", Toast.LENGTH_SHORT).show();
                refreshLayout.endLoadingMore();//停止加载更多
                refreshLayout.endRefreshing();//停止刷新
            }
        });




    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the adapter and dataList stay set until the next initData.
        ButterKnife.unbind(this);
    }


}
