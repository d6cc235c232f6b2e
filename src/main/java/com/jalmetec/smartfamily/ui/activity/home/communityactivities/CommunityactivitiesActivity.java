/*
 * Shows a paged list of community activities, either everything in the user's community or only
 * what the user has joined, chosen by the "ismy" extra. Each page is posted as JSON to a server
 * endpoint, and the reply's obj.list entries are parsed with Gson and appended to dataList, which
 * MyAdapter renders. The shared fields currentpage, pageSize and activitieStatus form the query:
 * pull-to-refresh and the two status tabs clear the list and reset the page before calling
 * requestData, while load-more reuses the page number the last success left. Tapping a row opens a
 * detail screen picked by the item's type.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.CommunityactivitiesListBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityactivitiesActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "sjc--------";
    /**
     * Next page to request, counting from 1; requestData's success path advances it after
     * appending a page, and refresh and the status tabs reset it to 1.
     */
    private int currentpage = 1;
    private int pageSize = 8;
    private MyAdapter myAdapter;
    /**
     * Backing list for MyAdapter and the row click handler; ListView positions index straight into
     * it.
     */
    private List<CommunityactivitiesListBean> dataList = null;
    private Gson gson = null;
    @Bind(R.id.lv_listview)
    ListView lv_list;
    /**
     * True when the caller asked for the user's own activities; it picks the endpoint, adds userId
     * to the query and sets the title and empty text.
     */
    private boolean ismy;
    @Bind(R.id.rl_communityactivity_refresh)
    BGARefreshLayout mRefreshLayout;
    private String communityid;
    @Bind(R.id.tv_communityactivity_nodata)
    TextView tv_nodata;
    @Bind(R.id.iv_communityactivity_loading)
    ImageView iv_loading;
    @Bind(R.id.ll_communityactivity_loading)
    LinearLayout ll_loading;
    @Bind(R.id.bt_not)
    Button btNot;
    @Bind(R.id.bt_complete)
    Button btComplete;
    /**
     * Status filter sent as "activitieStatus": 0 for the first tab (bt_not) and 1 for the second
     * (bt_complete), starting at 0.
     */
    private int activitieStatus;
    /**
     * Logged-in user's data from the application object, supplying communityId and userId for the
     * requests.
     */
    private UserInfoBean userInfoBean;
    @Bind(R.id.activity_communityactivity)
    LinearLayout activityCommunityactivity;

    /**
     * Binds views and reads the extras, then fetches page 1 with isFrist true so the full-screen
     * spinner shows rather than the refresh header.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communityactivities);
        ButterKnife.bind(this);
        // userInfoBean must already be set on the application, since requestData reads its ids
        // without a null check.
        MyApp application = (MyApp) getApplication();
        userInfoBean = application.getUserInfoBean();
        communityid = getIntent().getStringExtra("communityid");
        ismy = getIntent().getBooleanExtra("ismy", false);
        activitieStatus = 0;
        if (ismy) {
            setTitle("我的活动");
            tv_nodata.setText("暂未参与活动");
        } else {
            setTitle("社区活动");
            tv_nodata.setText("暂无活动");
        }
        gson = new Gson();
        dataList = new ArrayList<>();
        myAdapter = new MyAdapter();
        lv_list.setAdapter(myAdapter);
        requestData(mRefreshLayout, true);
        initRefreshLayout();
        // Opens the detail screen for the row's type, passing the whole bean as an extra: types 1,
        // 2 and 3 map to ActivitiesContentActivity, SignupContentActivity and VoteActivity, and
        // any other type does nothing.
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final CommunityactivitiesListBean communityactivitiesListBean = dataList.get(position);
                int type = communityactivitiesListBean.getType();
                switch (type) {
                    case 1://活动
                        startActivity(new Intent(CommunityactivitiesActivity.this, ActivitiesContentActivity.class)
                                .putExtra("communityactivitiesListBean", communityactivitiesListBean));
                        break;
                    case 2://报名
                        startActivity(new Intent(CommunityactivitiesActivity.this, SignupContentActivity.class)
                                .putExtra("communityactivitiesListBean", communityactivitiesListBean));
                        break;
                    case 3://投票
                        startActivity(new Intent(CommunityactivitiesActivity.this, VoteActivity.class)
                                .putExtra("communityactivitiesListBean", communityactivitiesListBean));
                        break;
                }

            }
        });
    }

    /**
     * Registers this activity as the refresh delegate and installs the library's normal header
     * with load-more enabled, whose footer shows the given loading text.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    /**
     * Pull-to-refresh empties the list at once, resets to page 1 and refetches without the
     * full-screen spinner, since the layout's own header is already showing.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        dataList.clear();
        myAdapter.notifyDataSetChanged();
        currentpage = 1;
        requestData(refreshLayout, false);
    }

    /**
     * Load-more requests currentpage as it stands, which the previous success already advanced;
     * returning true keeps the footer in its loading state until requestData's callback calls
     * endLoadingMore.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        requestData(refreshLayout, false);
        return true;
    }

    /**
     * Builds the query from currentpage, pageSize, activitieStatus and the user's ids, posts it,
     * and handles the reply. isFrist true means the full-screen spinner was shown and is closed on
     * success or failure; each branch of the reply handling ends both refreshing and loading-more
     * on the passed layout so neither indicator stays running.
     */
    private void requestData(final BGARefreshLayout refreshLayout, final boolean isFrist) {
        if (isFrist) {
            showLoading();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The two branches differ only in userId, which the own-activities endpoint also
            // receives.
            if (ismy) {
                jsonObject.put("rows", pageSize);
                jsonObject.put("page", currentpage);
                jsonObject.put("communityId", userInfoBean.getCommunityId());
                jsonObject.put("userId", userInfoBean.getUserId());
                jsonObject.put("activitieStatus", activitieStatus);
            } else {
                jsonObject.put("rows", pageSize);
                jsonObject.put("page", currentpage);
                jsonObject.put("communityId", userInfoBean.getCommunityId());
                jsonObject.put("activitieStatus", activitieStatus);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObject--" + jsonObject.toString());
        String url = "";
        if (ismy) {
            url = "https://203.0.113.1:8081/h5Server/v1/CommunityActivities/getMyCommunityActivities";
        } else {
            url = "https://203.0.113.1:8081/h5Server/v1/CommunityActivities/getCommunityActivities";
        }
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), url, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                // closeLoading hides the empty text, so it runs before parsing; otherwise it would
                // undo noData's change below.
                if (isFrist) {
                    closeLoading();
                }
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    Log.i(TAG, "社区活动==" + jsonObject.toString());
                    // getString and the later getJSONObject/getJSONArray throw JSONException when
                    // returnCode, obj or list is missing, which lands in the catch with the same
                    // error toast as a non-OK code.
                    String responseCode = jsonObject.getString("returnCode");
                    if (TextUtils.equals("OK", responseCode)) {
                        JSONArray resultList = jsonObject.getJSONObject("obj").getJSONArray("list");
                        // Three cases: an empty first page shows the empty text; an empty page
                        // during load-more shows a no-more toast and leaves currentpage unchanged;
                        // otherwise the rows are appended and currentpage advances. For example,
                        // after pages 1 and 2 each return 8 rows currentpage is 3, and if page 3
                        // comes back empty on load-more the toast shows and the next load-more
                        // asks for page 3 again.
                        if (resultList.length() == 0 && currentpage == 1) {
                            //无数据
                            noData();
                            refreshLayout.endLoadingMore();
                            refreshLayout.endRefreshing();
                        } else {
                            //请求成功
                            if (refreshLayout.isLoadingMore() && resultList.length() == 0) {
                                Toast.makeText(CommunityactivitiesActivity.this, "没有更多了!", Toast.LENGTH_SHORT).show();
                                refreshLayout.endLoadingMore();
                                refreshLayout.endRefreshing();
                            } else {
                                for (int i = 0; i < resultList.length(); i++) {
                                    // Each entry is turned back into text and mapped onto
                                    // CommunityactivitiesListBean by Gson's field matching.
                                    JSONObject jsonObjectData = (JSONObject) resultList.get(i);

                                    CommunityactivitiesListBean communityactivitiesListBean = gson.fromJson(jsonObjectData.toString(), CommunityactivitiesListBean.class);
                                    dataList.add(communityactivitiesListBean);
                                }
                                currentpage++;
                                myAdapter.notifyDataSetChanged();
                                refreshLayout.endLoadingMore();
                                refreshLayout.endRefreshing();
                            }
                        }

                    } else {
                        Toast.makeText(CommunityactivitiesActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                        refreshLayout.endLoadingMore();
                        refreshLayout.endRefreshing();
                    }

                } catch (JSONException e) {
                    Toast.makeText(CommunityactivitiesActivity.this, "加载数据异常!", Toast.LENGTH_SHORT).show();
                    refreshLayout.endLoadingMore();
                    refreshLayout.endRefreshing();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                if (isFrist) {
                    closeLoading();
                }
                Toast.makeText(CommunityactivitiesActivity.this, "网络连接失败!", Toast.LENGTH_SHORT).show();
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
            }
        });
    }

    /**
     * Full-screen loading state: the spinner image turns 0 to 720 degrees around its centre every
     * 1500 ms at linear speed and repeats without end (count -1), while the refresh layout, empty
     * text and list stay hidden until closeLoading.
     */
    public void showLoading() {
        // 动画
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(1500);// 动画持续时间
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        rotateAnimation.setRepeatCount(-1);// 重复次数
        rotateAnimation.setFillAfter(true);// 动画执行完后是否停留在执行完的状态
        iv_loading.setAnimation(rotateAnimation);
        ll_loading.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        tv_nodata.setVisibility(View.GONE);
        lv_list.setVisibility(View.GONE);

    }

    /**
     * Reverses showLoading and also hides the empty text; it does nothing when any of these views
     * is null, the state unbind leaves.
     */
    public void closeLoading() {
        if (iv_loading != null && ll_loading != null && tv_nodata != null && lv_list != null && mRefreshLayout != null) {
            iv_loading.clearAnimation();
            ll_loading.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.GONE);
            lv_list.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Swaps the list for the empty text without touching the refresh layout or the spinner.
     */
    public void noData() {
        if (tv_nodata != null && lv_list != null) {
            tv_nodata.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
        }

    }

    /**
     * Each tab swaps both buttons' backgrounds and text colours so the pressed one gets white
     * text, clears the list, sets activitieStatus to 0 for bt_not or 1 for bt_complete, resets
     * paging and reloads with the full-screen spinner.
     */
    @OnClick({R.id.bt_not, R.id.bt_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_not:
                btNot.setBackgroundResource(R.drawable.ordercenter_bt_1);
                btComplete.setBackgroundResource(R.drawable.ordercenter_bt2_2);
                btNot.setTextColor(getResources().getColor(R.color.white));
                btComplete.setTextColor(getResources().getColor(R.color.home_one));
                dataList.clear();
                myAdapter.notifyDataSetChanged();
                activitieStatus = 0;
                currentpage = 1;
                pageSize = 8;
                requestData(mRefreshLayout, true);
                break;
            case R.id.bt_complete:
                btNot.setBackgroundResource(R.drawable.ordercenter_bt);
                btComplete.setBackgroundResource(R.drawable.ordercenter_bt2);
                btNot.setTextColor(getResources().getColor(R.color.home_one));
                btComplete.setTextColor(getResources().getColor(R.color.white));
                dataList.clear();
                myAdapter.notifyDataSetChanged();
                activitieStatus = 1;
                currentpage = 1;
                pageSize = 8;
                requestData(mRefreshLayout, true);
                break;
            default:
                break;
        }
    }

    /**
     * getItem returns null and getItemId 0, so row data is read from dataList by position, as
     * getView and the item click listener do.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataList.size();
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
            CommunityactivitiesListBean communityactivitiesListBean = dataList.get(position);
            ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.communityactivity_list_item);
            //图片来源
            ImageView iv_item_icon = viewHolder.getView(R.id.iv_item_icon);
            //类型图标
            ImageView iv_item_typeicon = viewHolder.getView(R.id.iv_item_typeicon);
            //标题
            TextView tv_item_title = viewHolder.getView(R.id.tv_item_title);
            //时间
            TextView tv_item_time = viewHolder.getView(R.id.tv_item_time);
            TextView tv_item_num = viewHolder.getView(R.id.tv_item_num);

            TextView tv_item_status = viewHolder.getView(R.id.tv_item_status);

            int type = communityactivitiesListBean.getType();
            int activityStatus = communityactivitiesListBean.getActivityStatus();
            // Types and statuses outside 1 to 3 leave the type icon and status label as they are.
            switch (type) {
                case 1:
                    iv_item_typeicon.setBackgroundResource(R.mipmap.im_hd);
                    break;
                case 2:
                    iv_item_typeicon.setBackgroundResource(R.mipmap.im_bm);
                    break;
                case 3:
                    iv_item_typeicon.setBackgroundResource(R.mipmap.im_tp);
                    break;
            }
            // Status 1 makes the label clickable; statuses 2 and 3 share the grey background and
            // differ only in their text.
            switch (activityStatus) {
                case 1:
                    tv_item_status.setBackgroundResource(R.drawable.activitytype_underway_bg);
                    tv_item_status.setTextColor(getResources().getColor(R.color.login_statusbar));
                    tv_item_status.setText("进行中");
                    tv_item_status.setClickable(true);
                    tv_item_num.setVisibility(View.VISIBLE);
                    tv_item_num.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    tv_item_status.setBackgroundResource(R.drawable.activitytype_over_bg);
                    tv_item_status.setTextColor(getResources().getColor(R.color.color_a7a7a7));
                    tv_item_status.setText("已暂停");
                    tv_item_status.setClickable(false);
                    tv_item_num.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    tv_item_status.setBackgroundResource(R.drawable.activitytype_over_bg);
                    tv_item_status.setTextColor(getResources().getColor(R.color.color_a7a7a7));
                    tv_item_status.setText("已结束");
                    tv_item_status.setClickable(false);
                    tv_item_num.setVisibility(View.INVISIBLE);
                    break;
            }
            // The bean's image path is appended to a fixed base address; Glide shows im_zhanwei02
            // when loading fails.
            Glide.with(CommunityactivitiesActivity.this).load("https://203.0.113.1:8888/" + communityactivitiesListBean.getImageUrl()).error(R.mipmap.im_zhanwei02).into(iv_item_icon);
            tv_item_title.setText(communityactivitiesListBean.getTitle());
            // A 19-character begin time in the form "yyyy-MM-dd HH:mm:ss" is cut to its first 10
            // characters, the date part; any other length shows a placeholder.
            tv_item_time.setText(communityactivitiesListBean.getBeginTime().length() == 19 ? communityactivitiesListBean.getBeginTime().substring(0, 10) : "--:--");
            return viewHolder.getConvertView();
        }
    }

}
