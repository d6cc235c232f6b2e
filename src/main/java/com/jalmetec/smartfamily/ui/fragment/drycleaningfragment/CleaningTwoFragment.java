/*
 * Shows one page of second-level dry-cleaning services as a three-column grid inside a pager.
 * newInstance stores the page position, the classify ids and the second-level list in arguments,
 * and onCreate copies them into fields. When the page becomes visible, through setUserVisibleHint
 * or later through initdata, lazyLoad ensures the view exists and then fills the grid. Page 0
 * shows the bundled services of the first second-level entry with a CleaningTwoAdapter, while
 * every other page posts its classify id and the community id and shows the reply through a
 * CleaningAdapter. showLoading and closeLoading swap a spinning layer with the grid during that
 * request.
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
import com.jalmetec.smartfamily.adapter.CleaningTwoAdapter;
import com.jalmetec.smartfamily.bean.SecondLevelBean;
import com.jalmetec.smartfamily.bean.SericeInfoBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CleaningTwoFragment extends BaseFragment {

    /**
     * Page index from the arguments; 0 selects bundled data, any other value a request for listid
     * at that index.
     */
    private int pos;
    private View view;
    private RecyclerView myrecyclerview;
    private String TAG = "--ht";
    /**
     * Second-level entries from the arguments; setData reads the service list of the entry at pos.
     */
    private ArrayList<SecondLevelBean> secondlevelbeanlists;
    /**
     * Adapter for bundled data, kept apart from myadapter, which holds server results in a
     * different adapter type.
     */
    private CleaningTwoAdapter adapter;
    private CleaningAdapter myadapter;
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    private ArrayList<SericeInfoBean> mydryCommodityBeenlists;
    private ArrayList<String> listid;
    ImageView iv_loading;
    LinearLayout ll_loading;
    @Override
    protected View initview() {
        // Inflated once and reused, so the widget fields stay bound to the view the pager shows.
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
        // Every switch to visible reloads, so paging back repeats the request or rebuilds the
        // bundled adapter.
        if (isVisibleToUser) {
            lazyLoad();
        } else {
            onInvisible();

        }
    }

    private void onInvisible() {

    }

    private void lazyLoad() {
        // Returns while the fragment is not attached; there is no context for inflating or for the
        // request yet.
        if (getContext() == null) return;
        //让页面初始化完毕之后就做这个判断
        if (view == null) {
            initview();
        }

        // Example: pos 0 fills from secondlevelbeanlists; pos 3 requests the services for the
        // fourth id in listid.
        if (pos == 0) {
            setData();
        } else {
            requestData();
        }

    }

    private void requestData() {
        // Hides the grid behind the loading layer until a callback closes it.
        showLoading();
        // Cleared so the success callback always builds a fresh adapter for the new list.
        myadapter = null;
        myApp = (MyApp) getActivity().getApplication();
        mydryCommodityBeenlists = new ArrayList<>();
        userInfoBean = myApp.getUserInfoBean();
        Gson gson = new Gson();
        JSONObject requestJson = new JSONObject();
        try {
            // The body carries classifyId and communityId; a JSONException is only printed and the
            // body is still sent.
            requestJson.put("classifyId", listid.get(pos));//二级目录的Id
            requestJson.put("communityId", userInfoBean.getCommunityId());//社区ID
            Log.i(TAG, requestJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        TCHttpUtil.httpPostJsonString(getContext(), "https://203.0.113.10:8081/h5Server/v1/Dry/getServicesInfoByClassifyId", requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                // Closed before parsing, so a malformed reply still brings the grid back.
                closeLoading();
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    String type = jsonObject.getString("returnCode");
                    // Any other returnCode keeps the previous adapter; parse errors are printed
                    // only.
                    if (type.equals("OK")) {
                        JSONArray objlist = jsonObject.getJSONArray("obj");
                        mydryCommodityBeenlists = new ArrayList<>();
                        for (int i = 0; i < objlist.length(); i++) {
                            JSONObject jsonObject1 = objlist.getJSONObject(i);
                            // Each element of obj is serialized again and mapped by Gson onto a
                            // SericeInfoBean.
                            SericeInfoBean dryCommodityBean = gson.fromJson(jsonObject1.toString(), SericeInfoBean.class);
                            mydryCommodityBeenlists.add(dryCommodityBean);
                        }
                        if (myadapter == null) {
                            myadapter = new CleaningAdapter(getContext(), null, mydryCommodityBeenlists);
                            myrecyclerview.setAdapter(myadapter);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Hides the spinner so the grid is shown again.
            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                closeLoading();
            }
        });
    }

    private void setData() {
        Log.i(TAG, "哈哈" + pos);
        //销毁适配器
        adapter = null;
        // Only reached with pos 0, so this reads the first second-level entry.
        SecondLevelBean secondLevelBean = secondlevelbeanlists.get(pos);
        // An empty service list sets no adapter, leaving the grid as it was.
        if (secondLevelBean.getServiceInfo().size() > 0) {//判断二级列表数据
            List<SecondLevelBean.ServiceInfoBean> serviceInfo1 = secondLevelBean.getServiceInfo();
            // Always true since adapter was just cleared, so each load sets a new
            // CleaningTwoAdapter.
            if (adapter == null) {
                adapter = new CleaningTwoAdapter(getContext(), serviceInfo1);
                myrecyclerview.setAdapter(adapter);
            }

        }
    }

    /**
     * The list goes under the key "dryCleanseClassifyBeens" and the ids under "listid"; onCreate
     * must read the same keys.
     */
    public static CleaningTwoFragment newInstance(int pos, ArrayList<String> listid, ArrayList<SecondLevelBean> secondlevelbeanlists) {
        CleaningTwoFragment cleaningFragment = new CleaningTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putStringArrayList("listid", listid);//存入id
        bundle.putParcelableArrayList("dryCleanseClassifyBeens", secondlevelbeanlists);
        cleaningFragment.setArguments(bundle);
        return cleaningFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments pos stays 0 and both lists stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pos = bundle.getInt("pos");
            secondlevelbeanlists = bundle.getParcelableArrayList("dryCleanseClassifyBeens");//获取二级菜单的列表list
            listid = bundle.getStringArrayList("listid");
        }
    }
    public void showLoading() {
        // Spins 720 degrees per 1500 ms around its centre, linear and endless, until closeLoading
        // clears it.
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
        // Does nothing until initview has bound all three views.
        if (iv_loading != null && ll_loading != null && myrecyclerview != null) {
            iv_loading.clearAnimation();//取消动画
            ll_loading.setVisibility(View.GONE);//隐藏自己的图层
            myrecyclerview.setVisibility(View.VISIBLE);//主图器显示
        }
    }
}
