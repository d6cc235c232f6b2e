/*
 * Shows one page of dry-cleaning services as a three-column grid inside a pager. newInstance packs
 * the page position, the classify id list and the category list into arguments, and onCreate reads
 * them back into fields. Loading is lazy: when the page becomes visible, through
 * setUserVisibleHint or later through initdata, lazyLoad makes sure the view exists and then fills
 * the grid. Page 0 builds its adapter from the bundled category data in setData, while every other
 * page posts its classify id and the user's community id to the server in requestData. showLoading
 * and closeLoading swap a spinning loading layer with the grid while that request runs.
 */
package com.jalmetec.smartfamily.ui.fragment.drycleaningfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.CleaningAdapter;
import com.jalmetec.smartfamily.bean.DryHomeBean;
import com.jalmetec.smartfamily.bean.SericeInfoBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 干洗的fragment
 */

public class CleaningFragment extends BaseFragment {

    /**
     * Page index from the arguments; it decides between bundled data and a server request, and it
     * indexes both idlist and the category list.
     */
    private int pos;
    private View view;
    private RecyclerView myrecyclerview;
    private ArrayList<DryHomeBean> dryCleanseClassifyBeens;//实体类
    /**
     * Classify ids in page order; requestData sends the entry at pos.
     */
    private ArrayList<String> idlist;
    private String MYTAG = "--ht";
    private CleaningAdapter adapter;
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    private String TAG = "ht---";
    /**
     * Services parsed from the latest response; each successful reply replaces it with a fresh
     * list.
     */
    private ArrayList<SericeInfoBean> mydryCommodityBeenlists;
    ImageView iv_loading;
    LinearLayout ll_loading;

    @Override
    protected View initview() {
        // Inflates only once, so repeated calls from lazyLoad and the base class return the same
        // view with its bound widgets.
        if (view == null) {
            view = View.inflate(getContext(), R.layout.cleaning_fragment, null);
            myrecyclerview = (RecyclerView) view.findViewById(R.id.my_recyclerview);
            iv_loading = (ImageView) view.findViewById(R.id.iv_visiting_loading);
            ll_loading = (LinearLayout) view.findViewById(R.id.ll_visiting_loading);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 3);
            myrecyclerview.setLayoutManager(gridLayoutManager);
        }

        return view;
    }

    @Override
    protected void initdata() {
        // The pager may mark this page visible before it is attached; the load then waits for here.
        if (getUserVisibleHint()) lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to visible, so returning to a page repeats the request or rebuilds
        // the adapter.
        if (isVisibleToUser) {
            lazyLoad();
        } else {
            onInvisible();

        }
    }

    private void onInvisible() {

    }

    private void lazyLoad() {
        // A visible hint can arrive before the fragment is attached, when there is no context or
        // view to fill yet.
        if (getContext() == null) return;
        //让页面初始化完毕之后就做这个判断
        if (view == null) {
            // Binds the grid and loading views first, because setData and showLoading use them
            // without null checks.
            initview();
        }

        // Example: pos 0 fills the grid from bundled data; pos 2 requests the services for the
        // third id in idlist.
        if (pos == 0) {
            setData();
        } else {
            requestData();
        }

    }

    private void setData() {

        //销毁适配器
        adapter = null;
        // Only reached with pos 0, so this takes the first category and, below, the first entry of
        // its classify list.
        DryHomeBean dryHomeBean = dryCleanseClassifyBeens.get(pos);
        // If that classify list is empty, no adapter is set and the grid keeps what it showed
        // before.
        if (dryHomeBean.getDryCleanseClassify().size() > 0) {//判断二级列表数据
            List<DryHomeBean.DryCleanseClassifyBean> dryCleanseClassify = dryHomeBean.getDryCleanseClassify();
            DryHomeBean.DryCleanseClassifyBean dryCleanseClassifyBean = dryCleanseClassify.get(pos);
            List<DryHomeBean.ServiceInfo> serviceInfo = dryCleanseClassifyBean.getServiceInfo();
            // Always true because adapter was just cleared, so each load installs a new adapter.
            // The services go in the second argument with the third left null, the reverse of the
            // call in requestData.
            if (adapter == null) {
                adapter = new CleaningAdapter(getContext(), serviceInfo, null);
                myrecyclerview.setAdapter(adapter);
            }
            Log.i(MYTAG, "进来了");
        }

    }

    private void requestData() {
        // The loading layer covers the grid until one of the callbacks calls closeLoading.
        showLoading();
        // Cleared so the success callback always builds a new adapter from the fresh list.
        adapter = null;
        myApp = (MyApp) getActivity().getApplication();
        mydryCommodityBeenlists = new ArrayList<>();
        userInfoBean = myApp.getUserInfoBean();
        Gson gson = new Gson();
        JSONObject requestJson = new JSONObject();
        try {
            // A JSONException while building the body is only printed, and whatever was put so far
            // is still sent.
            requestJson.put("classifyId", idlist.get(pos));//二级目录的Id
            requestJson.put("communityId", userInfoBean.getCommunityId());//社区ID
            Log.i(TAG, requestJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        TCHttpUtil.httpPostJsonString(getContext(), "https://203.0.113.10:8081/h5Server/v1/Dry/getServicesInfoByClassifyId", requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                // Closing first restores the grid even when parsing below fails.
                closeLoading();
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    String type = jsonObject.getString("returnCode");
                    // Any other returnCode leaves the current adapter in place; the reply is only
                    // logged.
                    if (type.equals("OK")) {
                        Log.i(MYTAG, "jsonObject" + jsonObject.toString());
                        JSONArray objlist = jsonObject.getJSONArray("obj");
                        mydryCommodityBeenlists = new ArrayList<>();
                        for (int i = 0; i < objlist.length(); i++) {
                            JSONObject jsonObject1 = objlist.getJSONObject(i);
                            // Each element of obj is turned back into a string and mapped by Gson
                            // onto a SericeInfoBean.
                            SericeInfoBean dryCommodityBean = gson.fromJson(jsonObject1.toString(), SericeInfoBean.class);
                            mydryCommodityBeenlists.add(dryCommodityBean);
                        }
                        //设置适配器
                        if (adapter == null) {
                            adapter = new CleaningAdapter(getContext(), null, mydryCommodityBeenlists);
                            myrecyclerview.setAdapter(adapter);

                        }
                    }
                    Log.i(MYTAG, "jsonObjectData==" + jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i(MYTAG, "解析异常");
                }
            }

            // Logs and hides the spinner so the grid is shown again.
            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                closeLoading();
                Log.i(MYTAG, "网络异常");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys must match those written in newInstance; without arguments pos stays 0 and both
        // lists stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pos = bundle.getInt("pos");
            idlist = bundle.getStringArrayList("idlist");//获取二级菜单的ID
            dryCleanseClassifyBeens = bundle.getParcelableArrayList("dryCleanseClassifyBeens");//获取二级菜单的列表list
        }
    }

    /**
     * Packs the page data under the keys onCreate reads; every page of one pager can receive the
     * same lists and differ only in pos.
     */
    public static CleaningFragment newInstance(int pos, ArrayList<String> listid, ArrayList<DryHomeBean> dryCleanseClassifyBeens) {
        CleaningFragment cleaningFragment = new CleaningFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putStringArrayList("idlist", listid);//存入id
        bundle.putParcelableArrayList("dryCleanseClassifyBeens", dryCleanseClassifyBeens);
        cleaningFragment.setArguments(bundle);
        return cleaningFragment;
    }

    public void showLoading() {
        // Turns 720 degrees around the image centre every 1500 ms at constant speed, repeating
        // until closeLoading clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        LinearInterpolator lir = new LinearInterpolator();//使得动画匀速进行
        rotateAnimation.setInterpolator(lir);
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        iv_loading.setAnimation(rotateAnimation);

        ll_loading.setVisibility(View.VISIBLE);//自身的加载图层显示
        myrecyclerview.setVisibility(View.GONE);//主图器不显示
    }

    public void closeLoading() {
        // Acts only after initview has bound all three views, so a callback arriving before that
        // changes nothing.
        if (iv_loading != null && ll_loading != null && myrecyclerview != null) {
            iv_loading.clearAnimation();//取消动画
            ll_loading.setVisibility(View.GONE);//隐藏自己的图层
            myrecyclerview.setVisibility(View.VISIBLE);//主图器显示
        }
    }

}
