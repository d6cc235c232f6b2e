/*
 * Shows a paged list of notices in a RecyclerView inside a BGARefreshLayout and opens
 * NoticeWebActivity for a tapped notice. getNoticeAll posts the page number, page size, community
 * id and user id. It parses each item of obj.list into a Ggao and appends it to ggaos, the list
 * the NoticeAdapter displays. Pull-down refresh and onRestart both empty the list, drop the list
 * and adapter, and reload page 1, so the next response builds a fresh list and adapter. Loading
 * more raises the pageNo field and appends the next page, and a failed load-more lowers it again.
 */
package com.jalmetec.smartfamily.ui.activity.home.newsactivity;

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
import com.jalmetec.smartfamily.adapter.NoticeAdapter;
import com.jalmetec.smartfamily.bean.Ggao;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity extends BaseActivity {
    @Bind(R.id.rl_feemgr_refresh)
    BGARefreshLayout rlCommunityactivityRefresh;
    /**
     * Looked up by id in onCreate, not bound by ButterKnife.
     */
    private RecyclerView tv_notice;
    private String TAG = "tg-----------";
    /**
     * Next page to request, counted from 1; load-more raises it before the request, and onFailure
     * lowers it if that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    private Boolean isRefreshing;
    /**
     * Created in getNoticeAll when null, appended to by each response and handed to the adapter,
     * so the adapter always shows whatever this list holds.
     */
    private ArrayList<Ggao> ggaos;
    private NoticeAdapter noticeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_activity);
        ButterKnife.bind(this);
        tv_notice = (RecyclerView) findViewById(R.id.tv_notice);
        setTitle("消息");
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tv_notice.setLayoutManager(layout);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlCommunityactivityRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
        rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
        rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // The adapter is notified while it still holds the emptied list, so the rows
                // disappear at once. Only then are the list and adapter dropped so that
                // getNoticeAll builds new ones. ggaos is non-null here because getNoticeAll
                // already ran in onCreate.
                ggaos.clear();
                if (noticeAdapter != null) {
                    noticeAdapter.notifyDataSetChanged();
                }
                ggaos = null;
                noticeAdapter = null;
                pageNo = 1;
                getNoticeAll(pageNo, pageSize);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Example: with page 1 shown, this requests page 2 with 15 rows; if that request
                // fails, onFailure sets pageNo back to 1.
                pageNo++;
                getNoticeAll(pageNo, pageSize);
                return true;
            }
        });
        getNoticeAll(pageNo, pageSize);

    }

    /**
     * The pageNo parameter shadows the field, so the handlers need NoticeActivity.this.pageNo to
     * reach the field. ggaos is created here synchronously, so the response handler always has a
     * list to append to.
     */
    public void getNoticeAll(final int pageNo, int pageSize) {
        if (ggaos == null) {
            ggaos = new ArrayList<>();
        }
        final Gson gson = new Gson();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("page", pageNo);
            requestJson.put("rows", pageSize);
            requestJson.put("communityId",  SharePreferenceUtils.getCommunityId());
            requestJson.put("userId",  SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getBaseContext(), "https://203.0.113.10:8081/h5Server/v1/Notice/getNoticeList", requestJson.toString()
                , new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseBody) {
                        try {
                            JSONObject jsonObjectData = new JSONObject(new String(responseBody));
                            Ggao ggao = null;
                            if (jsonObjectData.getString("returnCode").equals("OK")) {
                                JSONObject obj = jsonObjectData.getJSONObject("obj");
                                JSONArray list = obj.getJSONArray("list");
                                // An empty page during load-more means no more items: a toast is
                                // shown, both indicators stop and the handler returns at once,
                                // leaving pageNo at its raised value.
                                if (rlCommunityactivityRefresh.isLoadingMore()) {
                                    if (list.length() == 0) {
                                        Toast.makeText(getBaseContext(), "没有更多了!", Toast.LENGTH_SHORT).show();
                                        rlCommunityactivityRefresh.endLoadingMore();
                                        rlCommunityactivityRefresh.endRefreshing();
                                        return;
                                    }
                                }
                                // Each array element is turned back into JSON text and parsed by
                                // Gson into a Ggao, keeping the server's order.
                                for (int i = 0; i < list.length(); i++) {
                                    String ggt = list.get(i).toString().trim();
                                    ggao = gson.fromJson(ggt, Ggao.class);
                                    ggaos.add(ggao);
                                }
                            }
                            // When returnCode is not OK nothing is appended, but the adapter is
                            // still created or notified and both indicators are stopped.
                            if (noticeAdapter == null) {
                                noticeAdapter = new NoticeAdapter(getBaseContext(), ggaos);
                                tv_notice.setAdapter(noticeAdapter);
                            }
                            noticeAdapter.notifyDataSetChanged();
                            rlCommunityactivityRefresh.endLoadingMore();
                            rlCommunityactivityRefresh.endRefreshing();
                            if (noticeAdapter != null) {
                                // The listener is set again after every successful response; it
                                // reads ggaos at click time, so it follows the current list.
                                noticeAdapter.setOnitemLintenr(new NoticeAdapter.OnitemLintenr() {
                                    @Override
                                    public void OnItemClick(View v, int position) {
                                        if (!ggaos.isEmpty()) {
                                            Intent intent = new Intent(NoticeActivity.this, NoticeWebActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The notice id is passed as text, along with the
                                            // stored user id, under the keys that
                                            // NoticeWebActivity reads.
                                            int id = ggaos.get(position).getId();
                                            bundle.putString("noticeid", id + "");
                                            bundle.putString("userid", SharePreferenceUtils.getAccessUserID());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            // A JSON error shows two toasts and stops both indicators; any items
                            // already appended from this response stay in the list.
                            Toast.makeText(getBaseContext(), "加载数据异常!", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            Toast.makeText(getBaseContext(), "数据加载错误", Toast.LENGTH_SHORT).show();
                            rlCommunityactivityRefresh.endLoadingMore();
                            rlCommunityactivityRefresh.endRefreshing();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        Log.i(TAG, "公告的消息了");
                        // Only a failed load-more past page 1 undoes the increment; a failed
                        // refresh leaves pageNo at 1.
                        if (rlCommunityactivityRefresh.isLoadingMore() && NoticeActivity.this.pageNo > 1) {
                            NoticeActivity.this.pageNo--;
                        }
                        rlCommunityactivityRefresh.endLoadingMore();
                        rlCommunityactivityRefresh.endRefreshing();
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The same reset as pull-down refresh, so returning to this screen reloads from page 1;
        // ggaos is non-null by now because onCreate already requested a page.
        ggaos.clear();
        if (noticeAdapter != null) {
            noticeAdapter.notifyDataSetChanged();
        }
        ggaos = null;
        noticeAdapter = null;
        pageNo = 1;
        getNoticeAll(pageNo, pageSize);
    }
}
