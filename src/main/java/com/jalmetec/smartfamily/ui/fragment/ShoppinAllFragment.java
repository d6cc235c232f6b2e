/*
 * Shows one category page of a goods list inside a pager. It fetches pages of goods as JSON from a
 * remote endpoint and appends them to a RecyclerView through ShoppinAdapter. When the page is
 * visible and its view exists, lazyLoad takes the category id at index pos from the
 * comma-separated id string in SharePreferenceUtils and calls setShengxian. Search and sort events
 * from EventBus reset paging and reload; sort goes through setAll, which adds an orderBy field.
 * Pull-down refresh and load-more route to BeginRefreshing and LoadingMore, which choose
 * setShengxian or setAll by the last sort message in mes. The two loaders keep separate page
 * counters but share list, shoppinAdapter and the refresh layout, and their callbacks touch views
 * that onCreateView must already have built.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.app.Activity;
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
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.CommodityDetailsActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.ShoppinAdapter;
import com.jalmetec.smartfamily.bean.FragmentEVentBusMes;
import com.jalmetec.smartfamily.bean.SearchMes;
import com.jalmetec.smartfamily.bean.Shoppin;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.wang.avi.AVLoadingIndicatorView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppinAllFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private View view;
    /**
     * Tag used for every Log call in this class.
     */
    private String TAG = "tg-----";
    private RecyclerView recyclerView;
    private ShoppinAdapter shoppinAdapter;
    /**
     * One-based page number sent by setAll. It advances after each appended page and is reset to 1
     * on sort, search and refresh.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Page index taken from the arguments; lazyLoad also uses it as the index into the
     * comma-separated category id string.
     */
    private int pos;
    private LinearLayoutManager linearLayoutManager;
    private boolean isViewInitFinished;
    /**
     * True once onCreateView or onViewCreated has built the view, and false after onDestroyView.
     * lazyLoad only requests data while it is true.
     */
    private boolean isPrepared;
    /**
     * Goods the adapter shows; each response appends to it. Setting it to null makes the next
     * setShengxian call start a fresh list.
     */
    private ArrayList<Shoppin> list;
    private LoadingDialog loadingDialog;
    BGARefreshLayout rlCommunityactivityRefresh;
    private int current = 0;
    /**
     * Text of the last sort event. While it is empty, refresh and load-more use setShengxian;
     * otherwise they use setAll with the matching order.
     */
    private String mes = "";
    /**
     * Empty-state layer, shown when a non-load-more request returns no goods and hidden when goods
     * arrive.
     */
    private FrameLayout flayout;
    /**
     * Holds the instance most recently built by newInstance.
     */
    private static ShoppinAllFragment newFragment;
    /**
     * Upper bound of the search loop in lazyLoad; pos is only loaded when it is between 0 and this
     * value.
     */
    private int size = 0;
    /**
     * Sent unchanged as the isIntegral field of every request.
     */
    private String isIntegral;
    /**
     * Loading indicator; sort shows it, and a page of results or a failure hides it.
     */
    private AVLoadingIndicatorView aviv;
    /**
     * Index into the category id string used by sort, BeginRefreshing and LoadingMore; only
     * lazyLoad sets it.
     */
    private int currentIndex = 0;
    private ArrayList<String> idlist;

    @Override
    public void onAttach(Activity activity) {
        // Registration here is paired with unregistration in onDestroy, so search and sort events
        // reach this instance while it exists, whether or not its view is currently built.
        super.onAttach(activity);
        // 注册事件订阅者
        EventBus.getDefault().register(this);
        Log.i(TAG, "onAttach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        // 解除事件订阅者
        EventBus.getDefault().unregister(this);
    }

    //用newInstance创建对象
    public static ShoppinAllFragment newInstance(int pos, ArrayList<String> idlist, int size, String isIntegral) {
        // The arguments travel in a Bundle so the framework can recreate the fragment with them;
        // onCreate reads them back under the same four keys.
        newFragment = null;
        newFragment = new ShoppinAllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putStringArrayList("idlist", idlist);
        bundle.putInt("size", size);
        bundle.putString("isIntegral", isIntegral);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, pos and size stay 0 and isIntegral stays null, so lazyLoad loads the
        // category at index 0.
        if (args != null) {
            pos = args.getInt("pos");
            idlist = args.getStringArrayList("idlist");
            size = args.getInt("size");
            isIntegral = args.getString("isIntegral");
        }
    }

    /**
     * ViewPager切换页面时会调用此函数
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible triggers lazyLoad, which returns at once until the view is prepared;
        // onViewCreated repeats the call for that case.
        if (isVisibleToUser) {
            //当前Fragment是可见的
            isViewInitFinished = true;
            lazyLoad();
        } else {
            isViewInitFinished = false;
            //当前Fragment是不可见的
            onInvisible();
        }
    }

    private void onInvisible() {
    }

    /**
     * 初始化视图
     */
    protected View initview() {
        // Reads from the view field, so onCreateView must assign it before calling this method.
        recyclerView = (RecyclerView) view.findViewById(R.id.ry);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rlCommunityactivityRefresh = (BGARefreshLayout) view.findViewById(R.id.rl_communityactivity_refresh);
        // The true argument turns on the load-more footer that setIsShowLoadingMoreView shows
        // below.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        rlCommunityactivityRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        // This anonymous delegate forwards to the same two methods as the fragment's own delegate
        // overrides.
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {

            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                BeginRefreshing();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                LoadingMore();
                // Returns true so the layout treats loading as started; each response path then
                // calls endLoadingMore.
                return true;
            }
        });
        isPrepared = true;
        flayout = (FrameLayout) view.findViewById(R.id.fl);
        aviv = (AVLoadingIndicatorView) view.findViewById(R.id.aviv);
        return view;
    }

    /**
     * 初始化数据
     */
    protected void initdata() {
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {
        // Each visible pass drops the search term, so the first load and later refreshes and
        // load-mores run unfiltered until the next search event.
        goodname = "";
        if (getContext() == null) return;
        // Returns unless the view is prepared and the page is visible. isPrepared is cleared when
        // the view is destroyed, so a visibility call made before the view is rebuilt leaves the
        // load to onViewCreated.
        if (!isPrepared || !getUserVisibleHint()) {
            return;
        }
        Log.i(TAG, "我的pos==" + pos);
        // Both branches reset the same state and differ only in where the loop starts. The loop
        // matches i == pos, so getIndex runs once when 0 ≤ pos ≤ size and not at all otherwise.
        // Example: with pos 3 and size 5 it stores position "3", sets currentIndex to 3 and loads
        // index 3. With pos 6 and size 5 nothing loads and currentIndex keeps its old value.
        switch (pos) {
            case 0:
                // Nulling list and adapter makes setShengxian build a new list and the first
                // response attach a new adapter to it.
                list = null;
                mypageNo = 1;
                shoppinAdapter = null;
                for (int i = 0; i <= size; i++) {
                    if (pos == i) {
                        current = i;
                        currentIndex = i;
                        // search reads this stored position to choose the category it filters.
                        SharePreferenceUtils.setPosition("" + current);
                        getIndex(i);
                    }
                }
                break;
            default:
                list = null;
                mypageNo = 1;
                shoppinAdapter = null;
                for (int i = 1; i <= size; i++) {
                    if (pos == i) {
                        current = i;
                        currentIndex = i;
                        SharePreferenceUtils.setPosition("" + current);
                        getIndex(i);
                    }
                }
                break;
        }

    }

    /**
     * Maps a page index to a numeric category id. Example: with the stored string "12,15,20" and
     * pos 1, the id is 15. An index past the last entry throws ArrayIndexOutOfBoundsException, and
     * a non-numeric entry throws NumberFormatException.
     */
    public void getIndex(int pos) {
        String str = SharePreferenceUtils.getCommoditytypeid();
        String[] split = str.split(",");
        String ss = split[pos];
        int id = Integer.parseInt(ss);
        setShengxian(id, "");
    }

    /**
     * A type of 0 starts a new list; any other type appends to the current one. The body takes one
     * of three shapes. With all three strings empty, only paging and flags are sent. With only
     * oderby set, orderBy and an empty categoryId are added. Otherwise goodsName is sent as well,
     * even when empty. sort, BeginRefreshing and LoadingMore always pass the category id string
     * taken from the split list.
     */
    private void setAll(String oderby, String keyword, String id, int type) {
        final Gson gson = new Gson();
        if (type == 0) {
            list = new ArrayList<>();
        }
        final JSONObject requestJson = new JSONObject();
        try {
            if (oderby.equals("") && keyword.equals("") && id.equals("")) {
                requestJson.put("page", pageNo);
                requestJson.put("rows", pageSize);
                requestJson.put("isgroupbuy", 0);
                requestJson.put("isIntegral", isIntegral);
            } else if (!oderby.equals("") && keyword.equals("") && id.equals("")) {
                requestJson.put("page", pageNo);
                requestJson.put("rows", pageSize);
                requestJson.put("isgroupbuy", 0);
                requestJson.put("orderBy", oderby);
                requestJson.put("categoryId", id);
                requestJson.put("isIntegral", isIntegral);
            } else {
                requestJson.put("page", pageNo);
                requestJson.put("rows", pageSize);
                requestJson.put("isgroupbuy", 0);
                requestJson.put("orderBy", oderby);
                requestJson.put("goodsName", keyword);
                requestJson.put("categoryId", id);
                requestJson.put("isIntegral", isIntegral);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String path = "https://203.0.113.10:8081/h5Server/v1/Shop/getGoodInfos";
        TCHttpUtil.httpPostJsonString(getActivity(), path, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            private Shoppin shoppin;

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {

                JSONObject jsonObjectData;
                String responseData = null;
                try {
                    // The body is decoded with the platform default charset before it is parsed.
                    jsonObjectData = new JSONObject(new String(responseBody));
                    responseData = jsonObjectData.getString("returnCode");
                    Log.i(TAG, "myjsonObjectData" + requestJson.toString());
                    // Only a returnCode of "OK" counts as success; any other code shows a toast
                    // and stops both refresh indicators.
                    if (TextUtils.equals("OK", responseData)) {
                        Log.i(TAG, "jsonObjectData===" + jsonObjectData.toString());
                        JSONObject obj = jsonObjectData.getJSONObject("obj");
                        JSONArray jsonArray1 = obj.getJSONArray("list");
                        // An empty list means no goods only on a fresh or refreshed load. During
                        // load-more, an empty list falls through to the total check below.
                        if (jsonArray1.length() == 0 && !rlCommunityactivityRefresh.isLoadingMore()) {
                            flayout.setVisibility(View.VISIBLE);
                            aviv.hide();
                            rlCommunityactivityRefresh.endRefreshing();//停止刷新
                            // rebinds the view to the emptied list, so no row of the old one stays
                            if (shoppinAdapter == null) {
                                shoppinAdapter = new ShoppinAdapter(getContext(), list);
                                recyclerView.setAdapter(shoppinAdapter);
                            }
                        } else {
                            flayout.setVisibility(View.GONE);
                            int total = obj.getInt("total");
                            // End-of-data test during load-more: every item is loaded once total ≤
                            // (pageNo − 1) · pageSize. Example: with total 25 and size 10, pages 1
                            // to 3 append and leave pageNo at 4. The page-4 response then sees 25
                            // ≤ 30, shows a toast and appends nothing.
                            if ((rlCommunityactivityRefresh != null && rlCommunityactivityRefresh.isLoadingMore()) && (total <= (pageNo - 1) * pageSize)) {
                                Toast.makeText(getContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                                rlCommunityactivityRefresh.endLoadingMore();//停止加载更多
                                rlCommunityactivityRefresh.endRefreshing();//停止刷新
                            } else {
                                Log.i(TAG, jsonArray1.toString());
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArray1.get(i);
                                    shoppin = gson.fromJson(jsonObject.toString().trim(), Shoppin.class);
                                    list.add(shoppin);
                                }
                                aviv.hide();
                                // pageNo advances only after a page has been appended, so a failed
                                // request asks for the same page again next time.
                                pageNo = pageNo + 1;
                                // Callers null the adapter before a fresh load, so the new list
                                // gets a new adapter here; later pages only notify it.
                                if (shoppinAdapter == null) {
                                    shoppinAdapter = new ShoppinAdapter(getContext(), list);
                                    recyclerView.setAdapter(shoppinAdapter);
                                    Log.i(TAG, "shoppinAdapter==null");
                                }
                                shoppinAdapter.notifyDataSetChanged();
                                rlCommunityactivityRefresh.endLoadingMore();//停止加载更多
                                rlCommunityactivityRefresh.endRefreshing();//停止刷新

                                // The click listener is set again on every page. It reads the list
                                // held when it was set, the one the adapter shows, so position
                                // indexes that list even after the field is replaced.
                                final ArrayList<Shoppin> shownList = list;
                                shoppinAdapter.setOnitemLintenr(new ShoppinAdapter.OnitemLintenr() {
                                    @Override
                                    public void OnItemClick(View view, int position) {
                                        String detailid = "" + shownList.get(position).getId();
                                        Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", detailid);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), "加载数据异常!", Toast.LENGTH_SHORT).show();
                        rlCommunityactivityRefresh.endLoadingMore();//停止加载更多
                        rlCommunityactivityRefresh.endRefreshing();//停止刷新
                    }
                } catch (JSONException e) {
                    Toast.makeText(getContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                Toast.makeText(getContext(), "网络加载错误", Toast.LENGTH_SHORT).show();
                rlCommunityactivityRefresh.endLoadingMore();//停止加载更多
                rlCommunityactivityRefresh.endRefreshing();//停止刷新
            }
        });
    }

    /**
     * Reuses list when it is not null, so callers that do not reset it get the new page appended.
     * It pages with mypageNo and mypageSize, which are separate from setAll's counters. It always
     * sends a numeric categoryId and goodsName.
     */
    private void setShengxian(int id, final String keyword) {
        final Gson gson = new Gson();
        if (list == null) {
            list = new ArrayList<>();
        }
        final JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("page", mypageNo);
            requestJson.put("rows", mypageSize);
            requestJson.put("isgroupbuy", 0);
            requestJson.put("categoryId", id);
            requestJson.put("goodsName", keyword);
            requestJson.put("isIntegral", isIntegral);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String path = "https://203.0.113.10:8081/h5Server/v1/Shop/getGoodInfos";
        TCHttpUtil.httpPostJsonString(getActivity(), path, requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            private Shoppin shoppin;

            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                JSONObject jsonObjectData;
                String responseData = null;
                try {
                    Log.i(TAG, "setShengxian==" + requestJson.toString());
                    jsonObjectData = new JSONObject(new String(responseBody));
                    Log.i(TAG, "setShengxian====" + jsonObjectData.toString());
                    responseData = jsonObjectData.getString("returnCode");
                    if (responseData.equals("OK")) {
                        Log.i(TAG, "sx===" + jsonObjectData.toString());
                        JSONObject obj = jsonObjectData.getJSONObject("obj");
                        JSONArray jsonArray2 = obj.getJSONArray("list");
                        Log.i(TAG, jsonArray2.toString());
                        if (jsonArray2.length() == 0 && !rlCommunityactivityRefresh.isLoadingMore()) {
                            flayout.setVisibility(View.VISIBLE);
                            // rebinds the view to the emptied list, so no row of the old one stays
                            if (shoppinAdapter == null) {
                                shoppinAdapter = new ShoppinAdapter(getContext(), list);
                                recyclerView.setAdapter(shoppinAdapter);
                            }
                        } else {
                            flayout.setVisibility(View.GONE);
                            int total = obj.getInt("total");
                            // Same end-of-data test as in setAll, but on this loader's counter.
                            // Example: with total 10 and page size 10, after page 1 mypageNo is 2,
                            // so 10 ≤ 10 ends loading.
                            if ((rlCommunityactivityRefresh.isLoadingMore()) && (total <= (mypageNo - 1) * mypageSize)) {
                                Toast.makeText(getContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                                rlCommunityactivityRefresh.endLoadingMore();//停止加载更多
                                rlCommunityactivityRefresh.endRefreshing();//停止刷新
                            } else {
                                for (int i = 0; i < jsonArray2.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArray2.get(i);
                                    shoppin = gson.fromJson(jsonObject.toString().trim(), Shoppin.class);
                                    list.add(shoppin);
                                }
                                aviv.hide();
                                if (shoppinAdapter == null) {
                                    shoppinAdapter = new ShoppinAdapter(getContext(), list);
                                    recyclerView.setAdapter(shoppinAdapter);
                                }
                                // mypageNo counts appended pages; it is not advanced on an empty,
                                // failed or end-of-data response.
                                mypageNo = mypageNo + 1;
                                shoppinAdapter.notifyDataSetChanged();
                                rlCommunityactivityRefresh.endLoadingMore();//停止加载更多
                                rlCommunityactivityRefresh.endRefreshing();//停止刷新

                                final ArrayList<Shoppin> shownList = list;
                                shoppinAdapter.setOnitemLintenr(new ShoppinAdapter.OnitemLintenr() {
                                    @Override
                                    public void OnItemClick(View view, int position) {
                                        String detailid = "" + shownList.get(position).getId();
                                        Intent intent = new Intent(getContext(), CommodityDetailsActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", detailid);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    } else {
                        // A non-OK code stops both indicators without a toast.
                        rlCommunityactivityRefresh.endLoadingMore();//停止加载更多
                        rlCommunityactivityRefresh.endRefreshing();//停止刷新
                    }
                } catch (JSONException e) {
                    // A missing "obj", "list", "total" or "returnCode" key also lands here,
                    // because getJSONObject, getJSONArray, getInt and getString throw
                    // JSONException for a missing key.
                    aviv.hide();
                    Log.i(TAG, "myJSONException" + e.toString());
                    Toast.makeText(getContext(), "数据加载错误！！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                aviv.hide();
                Toast.makeText(getContext(), "数据加载错误！", Toast.LENGTH_SHORT).show();
                rlCommunityactivityRefresh.endLoadingMore();//停止加载更多
                rlCommunityactivityRefresh.endRefreshing();//停止刷新
            }

        });
    }

    /**
     * Search term from the last SearchMes. It is sent as goodsName or keyword and cleared by
     * lazyLoad.
     */
    private String goodname = "";

    /**
     * 搜索
     */
    @Subscribe
    public void search(SearchMes mes) {
        // Resets both page counters and clears list and adapter, so setShengxian starts over. The
        // category comes from the stored position, not from currentIndex. Example: stored position
        // "2" with ids "12,15,20" gives categoryId 20. mes is left as it is, so a sort chosen
        // earlier still applies to later refreshes and load-mores.
        String mesname = mes.getMes();
        goodname = mesname;
        pageNo = 1;
        shoppinAdapter = null;
        list = null;
        mypageNo = 1;
        String pos = SharePreferenceUtils.getPosition();
        String str = SharePreferenceUtils.getCommoditytypeid();
        String[] split = str.split(",");
        int position = Integer.parseInt(pos);
        String ss = split[position];
        int id = Integer.parseInt(ss);
        setShengxian(id, mesname);
    }

    /**
     * 排序：订阅方法，当接收到事件的时候，会调用该方法
     *
     * @param myEvent
     */
    @Subscribe
    public void sort(FragmentEVentBusMes myEvent) {
        // Stores the message so later refreshes and load-mores keep the same order. Each known
        // message maps to one orderBy value; for example, "id descVolume" maps to "salesvolume
        // desc". A message matching none of them is still stored, but no request is made. Type 0
        // and a null adapter make the response build and attach a new list.
        mes = myEvent.getMes();
        SharePreferenceUtils.getPosition();
        flag = true;
        String str = SharePreferenceUtils.getCommoditytypeid();
        String[] split = str.split(",");
        String ss = split[currentIndex];
        if (mes.equals(IDASCALL)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("id asc", goodname, ss, 0);
        } else if (mes.equals(IDDESCALL)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;
            setAll("id desc", goodname, ss, 0);
        } else if (mes.equals(IDASCVOLUME)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;

            setAll("salesvolume asc", goodname, ss, 0);
        } else if (mes.equals(IDDESCVOLUME)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;

            setAll("salesvolume desc", goodname, ss, 0);
        } else if (mes.equals(IDASC)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;

            setAll("memberprice asc", goodname, ss, 0);
        } else if (mes.equals(IDDESC)) {
            aviv.show();
            pageNo = 1;
            shoppinAdapter = null;

            setAll("memberprice desc", goodname, ss, 0);
        }
    }

    /**
     * Sort messages compared with mes; sort, BeginRefreshing and LoadingMore map each one to the
     * same orderBy value.
     */
    private String IDASCALL = "id ascAll";
    private String IDDESCALL = "id descAll";
    private String IDASC = "id asc";
    private String IDDESC = "id desc";
    private String IDASCVOLUME = "id ascVolume";
    private String IDDESCVOLUME = "id descVolume";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is assigned before initview runs, because initview reads the field.
        view = inflater.inflate(R.layout.fragemnt_snacks, container, false);
        initview();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clearing the flag makes lazyLoad wait until onViewCreated sets it again.
        isPrepared = false;
    }

    /**
     * Passed to setAll as its type on load-more. Every assignment sets it to 1, so load-more
     * appends.
     */
    private int TYPE = 1;

    /**
     * Expects list to be non-null, which holds once any load has started. Clearing it and
     * notifying removes the rows while the request runs. Only pageNo is reset here; mypageNo is
     * reset only in the unsorted branch.
     */
    public void BeginRefreshing() {
        list.clear();
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
        pageNo = 1;
        shoppinAdapter = null;
        SharePreferenceUtils.getPosition();
        String str = SharePreferenceUtils.getCommoditytypeid();
        String[] split = str.split(",");
        String ss = split[currentIndex];
        int id = Integer.parseInt(ss);
        Log.i(TAG, "刷新的==" + mes);
        // With no sort, the list is dropped and mypageNo reset so setShengxian starts from page 1.
        // The refresh indicator ends right away instead of waiting for the response.
        if (mes.equals("")) {
            list = null;
            shoppinAdapter = null;
            mypageNo = 1;
            setShengxian(id, goodname);
            rlCommunityactivityRefresh.endRefreshing();
        } else if (mes.equals(IDASCALL)) {
            setAll("id asc", goodname, ss, 0);
        } else if (mes.equals(IDDESCALL)) {
            setAll("id desc", goodname, ss, 0);
        } else if (mes.equals(IDASC)) {
            setAll("memberprice asc", goodname, ss, 0);
        } else if (mes.equals(IDDESC)) {
            setAll("memberprice desc", goodname, ss, 0);
        } else if (mes.equals(IDASCVOLUME)) {
            setAll("salesvolume asc", goodname, ss, 0);
        } else if (mes.equals(IDDESCVOLUME)) {
            setAll("salesvolume desc", goodname, ss, 0);
        }
    }

    private boolean flag = false;

    /**
     * Continues the current mode: a stored sort goes to setAll with TYPE, which appends, and an
     * empty mes goes to setShengxian with its running mypageNo.
     */
    public void LoadingMore() {
        String rosonID = SharePreferenceUtils.getPosition();
        if (!goodname.equals("") && rosonID.equals("0")) {
            TYPE = 1;
            shoppinAdapter = null;

        }
        String str = SharePreferenceUtils.getCommoditytypeid();
        String[] split = str.split(",");
        String ss = split[currentIndex];
        int id = Integer.parseInt(ss);
        Log.i(TAG, "我的goodsname" + goodname);
        // With a search term set, the adapter is dropped so the response attaches a new one on the
        // same list.
        if (!goodname.equals("")) {
            TYPE = 1;
            shoppinAdapter = null;
        } else {
            TYPE = 1;
        }
        flag = false;
        // flag is false at this test, so the second branch is the one that runs.
        if (flag) {
            if (mes.equals(IDASCALL)) {
                setAll("id asc", goodname, ss, 0);
            } else if (mes.equals(IDDESCALL)) {
                setAll("id desc", goodname, ss, 0);
            } else if (mes.equals(IDASC)) {
                setAll("memberprice asc", goodname, ss, 0);
            } else if (mes.equals(IDDESC)) {
                setAll("memberprice desc", goodname, ss, 0);
            } else if (mes.equals(IDASCVOLUME)) {
                setAll("salesvolume asc", goodname, ss, 0);
            } else if (mes.equals(IDDESCVOLUME)) {
                setAll("salesvolume desc", goodname, ss, 0);
            } else if (mes.equals("")) {
                setShengxian(id, goodname);
            }
        } else {
            if (mes.equals(IDASCALL)) {
                setAll("id asc", goodname, ss, TYPE);
            } else if (mes.equals(IDDESCALL)) {
                setAll("id desc", goodname, ss, TYPE);
            } else if (mes.equals(IDASC)) {
                setAll("memberprice asc", goodname, ss, TYPE);
            } else if (mes.equals(IDDESC)) {
                setAll("memberprice desc", goodname, ss, TYPE);
            } else if (mes.equals(IDASCVOLUME)) {
                setAll("salesvolume asc", goodname, ss, TYPE);
            } else if (mes.equals(IDDESCVOLUME)) {
                setAll("salesvolume desc", goodname, ss, TYPE);
            } else if (mes.equals("")) {
                setShengxian(id, goodname);
            }
            flag = false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        BeginRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        LoadingMore();
        return true;
    }

    /**
     * Page counter for setShengxian, reset to 1 by lazyLoad, search and the unsorted refresh.
     */
    private int mypageNo = 1;
    private int mypageSize = 10;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //在这里绑定的初始化butterknife
        ButterKnife.bind(this, view);
        // Set again here because this can run without initview having run for this view.
        isPrepared = true;
        // The pager may mark this page visible before its arguments are read; the load then waits for here.
        if (getUserVisibleHint()) lazyLoad();
    }
}
