/*
 * Paged list of recommended items with pull-to-refresh and load-more. onCreate sets up the
 * BGARefreshLayout with this activity as its delegate and requests the first page, and tapping a
 * row opens MoreRecommendContentActivity with that item's id. requestdata posts the current page
 * and page size, appends each returned entry to datas and then advances currentpage. Refresh
 * therefore clears datas and resets to page 1, while load-more just asks for the next page. Each
 * handled outcome (items, empty page, non-OK code, JSON error, network failure) ends both the
 * refreshing and the loading-more states.
 */
package com.jalmetec.smartfamily.ui.activity.home.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.RecommentBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 为你推荐
 */
public class ForRecommendActvity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "sjc-------";
    private BGARefreshLayout mRefreshLayout;


    /**
     * Shared by the request callback, which appends, by MyAdapter, which renders, and by the item
     * click handler, which reads by row index.
     */
    private List<RecommentBean> datas = new ArrayList<>();
    private MyAdapter myAdapter;
    private ListView lv_listview;
    /**
     * The next page to request. It starts at 1 and advances only after a page that returned items.
     */
    private int currentpage = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("为您服务");
        setContentView(R.layout.activity_for_recommend);
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.rl_recommend_refresh);
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        initRefreshLayout(mRefreshLayout);
        initdata();
        requestdata(mRefreshLayout);
        myAdapter = new MyAdapter();

        lv_listview.setAdapter(myAdapter);
    }

    private void initdata() {
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used directly as the index into datas, the same mapping
                // MyAdapter uses to draw rows.
                RecommentBean recommentBean = datas.get(position);
                Log.i(TAG, "onItemClick: recommentBean--" + position + "---" + recommentBean.toString());
                startActivity(new Intent(ForRecommendActvity.this, MoreRecommendContentActivity.class)
                        .putExtra("id", recommentBean.getId()));
            }
        });
    }

    /**
     * 初始化BGARefreshLayout的控件
     *
     * @param mRefreshLayout 初始化控件
     */
    private void initRefreshLayout(BGARefreshLayout mRefreshLayout) {
        // Pull-down and scroll-to-bottom gestures now arrive at onBGARefreshLayoutBeginRefreshing
        // and onBGARefreshLayoutBeginLoadingMore below.
        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新头部和加载更多的样式
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list is emptied and redrawn before the request, so stale rows are not shown and page
        // 1 is not appended to old data.
        datas.clear();
        myAdapter.notifyDataSetChanged();
        currentpage = 1;
        requestdata(refreshLayout);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        requestdata(refreshLayout);
        // Returning true tells the layout a load is under way; requestdata ends that state when
        // the response arrives.
        return true;
    }

    /**
     * 领域层主动调用刷新控件进入刷新状态
     */
    public void beginRefreshing() {
        mRefreshLayout.beginRefreshing();
    }

    /**
     * 领域层主动调用刷新控件进入加载更多状态
     */
    public void beginLoadingMore() {
        mRefreshLayout.beginLoadingMore();
    }

    private void requestdata(final BGARefreshLayout refreshLayout) {
        String uri = "https://203.0.113.10:8081/h5Server/v1/Recommend/getRecommendInfo";
        JSONObject jsonObject = new JSONObject();
        // For the first page the body is {"page":1,"rows":10}.
        try {
            jsonObject.put("page", currentpage);
            jsonObject.put("rows", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "requestdata: jsonObject--" + jsonObject.toString());
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), uri, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject json = new JSONObject(new String(responseData));
                    Log.i(TAG, "onSuccess: " + json.toString());
                    // A good response has returnCode "OK" and its items under obj.list.
                    if (json.optString("returnCode").equals("OK")) {
                        JSONArray list = json.optJSONObject("obj").optJSONArray("list");
                        // An empty page means there is nothing more. currentpage is left as is, so
                        // after pages 1 and 2 it stays 3 and the next load-more asks for page 3
                        // again.
                        if (list.length() == 0) {
                            refreshLayout.endRefreshing();
                            refreshLayout.endLoadingMore();
                            Toast.makeText(ForRecommendActvity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                        } else {
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject jsonObject1 = list.optJSONObject(i);

                                String imgUrl = jsonObject1.optString("imgUrl");
                                String title = jsonObject1.optString("title");
                                String updateTime = jsonObject1.optString("updateTime");
                                // optString gives an empty string and optInt gives 0 when a key is
                                // missing, so an incomplete entry is still added.
                                int id = jsonObject1.optInt("id");
                                RecommentBean recommentBean = new RecommentBean(imgUrl, title, updateTime, id);
                                datas.add(recommentBean);
                            }
                            // Advancing only after the items are appended keeps currentpage
                            // pointing at the first page not yet loaded.
                            currentpage++;
                            refreshLayout.endRefreshing();
                            refreshLayout.endLoadingMore();
                            myAdapter.notifyDataSetChanged();
                        }
                    } else {
                        refreshLayout.endRefreshing();
                        refreshLayout.endLoadingMore();
                        Toast.makeText(ForRecommendActvity.this, "加载异常...", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // mRefreshLayout is the layout that callers pass in, so this ends the same
                    // spinner as the other branches.
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                    Toast.makeText(ForRecommendActvity.this, "加载异常...", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                ToastUtils.show(MyApp.getMycontext(), "网络连接失败...");
                Log.i(TAG, "onFailure: " + error.toString());
            }
        });
    }


    /**
     * Renders rows straight from datas. getView reuses convertView through ViewHolder.get with the
     * item_for_comment layout.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecommentBean recommentBean = datas.get(position);
            ViewHolder viewHolder = ViewHolder.get(MyApp.getMycontext(), convertView, parent, position, R.layout.item_for_comment);
            ImageView iv_list_headimags = (ImageView) viewHolder.getView(R.id.iv_list_headimags);
            TextView tv_name_another = (TextView) viewHolder.getView(R.id.tv_name_another);
            TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
            String url = recommentBean.getImgUrl();
            // imgUrl is a relative path joined to the image server's base. If loading fails, Glide
            // shows the im_zhanwei02 placeholder.
            Glide.with(ForRecommendActvity.this.getBaseContext())
                    .load("https://203.0.113.10:8888/" + url)
                    .error(R.mipmap.im_zhanwei02)
                    .into(iv_list_headimags);
            tv_name_another.setText(recommentBean.getTitle());
            tv_time.setText(recommentBean.getUpdateTime());

            return viewHolder.getConvertView();
        }
    }
}
