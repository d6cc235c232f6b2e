/*
 * Lists the stored user's feedback history in pages of fifteen, with pull-to-refresh and
 * load-more. initView sets up the list and refresh layout and routes both gestures to initdata,
 * which posts the page, page size and user id, then appends the parsed items to listinfo. page,
 * listinfo and the adapter are shared between requests: a refresh clears all three so the next
 * response rebuilds them, while load-more keeps them and grows the list. Tapping an item opens the
 * details screen with that item's id.
 */
package com.jalmetec.smartfamily.ui.activity.home.feedback;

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
import com.jalmetec.smartfamily.adapter.HistoricalFeedbackAdapter;
import com.jalmetec.smartfamily.bean.FeedbackBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoricalFeedbackActivity extends BaseActivity {

	private String TAG="ht-----";
	private HistoricalFeedbackAdapter historicalFeedbackAdapter;
	@Bind(R.id.my_recyclerview)
	RecyclerView my_recyclerview;
	@Bind(R.id.rl_feemgr_refresh)
	BGARefreshLayout rlCommunityactivityRefresh;
	/**
	 * Next page to request, starting at 1; it advances only after a page is appended and is reset
	 * to 1 by a refresh.
	 */
	private int page=1;
	/**
	 * Items from every page loaded since the last refresh, in request order; click positions index
	 * into this list.
	 */
	private ArrayList<FeedbackBean> listinfo;
	private int rows=15;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.historical_feedback_activity);
		ButterKnife.bind(this);
		setTitle("历史反馈");
		initView();
		initdata();
	}

	private void initdata() {
		// A refresh sets the list to null, so it is recreated here before the request is built.
		if(listinfo ==null){
			listinfo =new ArrayList<>();
		}
		final Gson gson = new Gson();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("page",page);
			jsonObject.put("rows", rows);
			jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/Feedback/getUserFeedbackList", jsonObject.toString(),
				new TCHttpUtil.TCHttpResponseHandler() {
					@Override
					public void onSuccess(int ret_code, byte[] response)
					{
						try
						{
							JSONObject jsonObject = new JSONObject(new String(response));
							Log.i(TAG, "jsonObjectData历史反馈==" + jsonObject.toString());
							if (jsonObject.getString("returnCode").equals("OK"))
							{
								JSONObject object = jsonObject.getJSONObject("obj");
								JSONArray list = object.getJSONArray("list");
								int total = object.getInt("total");
								// The end check runs only during load-more. With total 30 and rows
								// 15, two loads leave page at 3, so (3-1)*15 = 30 reaches the
								// total and nothing is appended. A first load or a refresh always
								// appends, even an empty page.
								if (rlCommunityactivityRefresh.isLoadingMore()&&total<=(page-1)*rows)
								{
									Toast.makeText(getBaseContext(),"没有更多了!",Toast.LENGTH_SHORT).show();
									rlCommunityactivityRefresh.endLoadingMore();
									rlCommunityactivityRefresh.endRefreshing();
								} else
								{
									for (int i = 0; i < list.length(); i++)
									{
										FeedbackBean historicalFeedbackBean = gson.fromJson(list.get(i).toString(), FeedbackBean.class);
										listinfo.add(historicalFeedbackBean);
									}
									// The adapter is created once per refresh cycle; later pages
									// only notify it that the list has grown.
									if (historicalFeedbackAdapter == null)
									{
										historicalFeedbackAdapter = new HistoricalFeedbackAdapter(getBaseContext(), listinfo);
										my_recyclerview.setAdapter(historicalFeedbackAdapter);
									}
									// page advances only after a successful append, so a failed or
									// non-OK request asks for the same page next time.
									page++;
									historicalFeedbackAdapter.notifyDataSetChanged();
									rlCommunityactivityRefresh.endLoadingMore();
									rlCommunityactivityRefresh.endRefreshing();
									// The listener is set again after every page and reads
									// listinfo at click time, so the position maps into the
									// current list.
									historicalFeedbackAdapter.setOnitemLintenr(new HistoricalFeedbackAdapter.OnitemLintenr()
									{
										@Override
										public void OnItemClick(View view, int position)
										{
											FeedbackBean historicalFeedbackBean = listinfo.get(position);
											int id = historicalFeedbackBean.getId();
											Intent intent = new Intent(getBaseContext(), FeedbackDetailsActivity.class);
											Bundle bundle = new Bundle();
											bundle.putString("id", id + "");
											intent.putExtras(bundle);
											startActivity(intent);
										}
									});
								}
							} else
							{
								// Every outcome ends both indicators, including non-OK replies,
								// parse errors and failures, so the layout never stays in its
								// loading state.
								rlCommunityactivityRefresh.endLoadingMore();
								rlCommunityactivityRefresh.endRefreshing();
							}
						} catch (JSONException e)
						{
							e.printStackTrace();
							rlCommunityactivityRefresh.endLoadingMore();
							rlCommunityactivityRefresh.endRefreshing();
						}
					}

					@Override
					public void onFailure(int ret_code, byte[] response, Throwable e)
					{
						Log.i(TAG,"jsonObjectData历史反馈失败");
						rlCommunityactivityRefresh.endLoadingMore();
						rlCommunityactivityRefresh.endRefreshing();
					}
				});
	}

	private void initView() {
		//设置recycler视图以及格式
		my_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
		rlCommunityactivityRefresh.setRefreshViewHolder(bgaNormalRefreshViewHolder);
		//设置下拉刷新以及上拉加载是否可用
		rlCommunityactivityRefresh.setPullDownRefreshEnable(true);
		rlCommunityactivityRefresh.setIsShowLoadingMoreView(true);
		my_recyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
		rlCommunityactivityRefresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
			@Override
			public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
				// Clearing the list and adapter and returning to page 1 makes initdata rebuild
				// everything from the first page.
				listinfo =null;
				historicalFeedbackAdapter =null;
				page=1;
				// 在这里加载最新数据
				initdata();
			}
			@Override
			public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
				// 加载更多
				initdata();
				// Returning true lets the load-more state begin; the response handlers in initdata
				// end it.
				return true;
			}
		});
	}

}
