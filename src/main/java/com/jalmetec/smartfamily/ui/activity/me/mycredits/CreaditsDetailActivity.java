/*
 * Shows a list of CreaditsDetailBean records fetched by CreaditsDetailModel, which reports back
 * through the ICreaditsDetailView callbacks this activity implements. Every request passes the
 * user id from the application's UserInfoBean plus two flags. These are (false, true) on first
 * load behind a spinner, (false, false) on pull-down after clearing the list, and (true, false) on
 * load-more. Successful results are appended to the list the adapter shares, and onNoData swaps
 * the list for the empty-state text.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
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

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CreaditsDetailLVAdapter;
import com.jalmetec.smartfamily.bean.CreaditsDetailBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.ICreaditsDetailView;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.model.CreaditsDetailModel;

import java.util.ArrayList;

public class CreaditsDetailActivity extends BaseActivity
        implements ICreaditsDetailView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.lv_creaditsdetail_list)
    ListView lv_list;
    @Bind(R.id.rl_creaditsdetail_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.tv_creaditsdetail_nodata)
    TextView tv_nodata;
    @Bind(R.id.iv_creaditsdetail_loading)
    ImageView iv_loading;
    @Bind(R.id.ll_creaditsdetail_loading)
    LinearLayout ll_loading;

    private CreaditsDetailLVAdapter adapter;
    private ArrayList<CreaditsDetailBean> dataList;
    private CreaditsDetailModel creaditsDetailModel;
    private UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creadits_detail);
        ButterKnife.bind(this);

        setTitle("积分明细");


        initData();


    }

    private void initData() {
        dataList = new ArrayList<>();
        // The model receives this activity as its view, so its results arrive on the callback
        // methods below.
        creaditsDetailModel = new CreaditsDetailModel(this);
        initRefreshLayout();
        MyApp myApp = ((MyApp) getApplication());
        userInfoBean = myApp.getUserInfoBean();

        // adapter is assigned only after requestData returns, so the success callback must not run
        // synchronously inside requestData, or notifyDataSetChanged would find no adapter.
        showLoading();
        creaditsDetailModel.requestData(userInfoBean.getUserId(),false,true);
        adapter = new CreaditsDetailLVAdapter(dataList);
        lv_list.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);
        // 设置上下拉刷新风格：普通样式
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the request makes a pull-down refresh replace the records instead of
        // adding to them.
        dataList.clear();
        adapter.notifyDataSetChanged();
        creaditsDetailModel.requestData(userInfoBean.getUserId(),false,false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        creaditsDetailModel.requestData(userInfoBean.getUserId(),true,false);
        // Returning true lets the layout show its load-more footer, which stays until
        // endLoadingMore is called in onStopRefresh.
        return true;
    }

    @Override
    public void onCreaditsDetailSuccess(ArrayList<CreaditsDetailBean> dataList) {
        closeLoading();
        // A null list is read as the end of the data and only shows a toast. An empty non-null
        // list adds nothing and shows no message.
        if (dataList == null){
            Toast.makeText(this, "没有更多了", Toast.LENGTH_SHORT).show();
        }else {
            // this.dataList is the adapter's backing list; the parameter of the same name shadows
            // it.
            this.dataList.addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreaditsDetailError(String message) {
        closeLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStopRefresh() {
        // Ends both the pull-down and the load-more indicators, whichever one started the request.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onNoData() {
        closeLoading();
        if (tv_nodata != null && lv_list != null) {
            // These two lines must come after closeLoading, which shows the list and hides the
            // text; they reverse that pair.
            tv_nodata.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        // Turns the image twice per cycle about its own centre, 720 degrees in 1500 ms, which is
        // 480 degrees a second at constant speed. It repeats until closeLoading calls
        // clearAnimation.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        iv_loading.setAnimation(rotateAnimation);

        // Leaves only the spinner container visible; closeLoading reverses each of these four
        // visibility changes.
        ll_loading.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        tv_nodata.setVisibility(View.GONE);
        lv_list.setVisibility(View.GONE);
    }

    /**
     * Hides the spinner and the empty text and shows the list and refresh layout. It does this
     * only when all five view fields are non-null, and otherwise changes nothing.
     */
    public void closeLoading() {
        if (iv_loading != null && ll_loading != null &&
                tv_nodata != null && lv_list != null && mRefreshLayout != null) {
            iv_loading.clearAnimation();
            ll_loading.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.GONE);
            lv_list.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
