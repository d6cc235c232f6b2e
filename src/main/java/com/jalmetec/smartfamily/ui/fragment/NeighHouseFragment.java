/*
 * Shows neighborhood topics in two lists: topics the user belongs to and all others. The user can
 * open a topic, join it or quit it. initdata reads the user's ids from MyApp, gives each list its
 * own adapter, fetches the topics, then installs the adapters' join listeners and the row click
 * listeners. requestData posts the user and community ids, splits the returned array by
 * isMyCoterie into myTalk and otherTalk, and notifies both adapters. Every click and join action
 * first checks communityId; when it is empty, a dialog offering identity verification is shown
 * instead, and a successful join or quit calls requestData again.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.adapter.NeighhostAdapter;
import com.jalmetec.smartfamily.bean.NeighborListItemBean;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.activity.neighhouse.TalkContentActivity;
import com.jalmetec.smartfamily.ui.view.HomeListView;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NeighHouseFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in initview and set back to null in onDestroyView; initdata
     * dereferences both lists, so it depends on that bind having run.
     */
    @Bind(R.id.lv_neighbor_my)
    HomeListView lvNeighborMy;

    @Bind(R.id.lv_neighbor_other)
    HomeListView lvNeighborOther;

    /**
     * Cached by getMyContext on its first non-null read.
     */
    private Context context;

    private static final String TAG = "sjc-------";
    private UserInfoBean userInfoBean;

    private Gson gson;
    /**
     * Read once in initdata and not updated anywhere else in this class, so the identity gate in
     * every listener uses the value present when initdata ran.
     */
    private String communityId;
    /**
     * One instance, configured once by initDialog and shown again by every blocked click.
     */
    private SimpleDialog simpleDialog;
    private NeighhostAdapter myAdapter;
    private NeighhostAdapter otherAdapter;

    /**
     * Filled only by requestData and split by the isMyCoterie flag; the click handlers index them
     * by row position, so a row's position has to equal its index here.
     */
    private List<NeighborListItemBean> myTalk;
    private List<NeighborListItemBean> otherTalk;

    @Override
    protected View initview() {
        final View view = View.inflate(getMyContext(), R.layout.fragment_neighhouse, null);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initdata() {
        // The lists are created once here and afterwards only cleared and refilled, never
        // reassigned, so the objects handed to the adapters below stay the ones requestData
        // updates.
        myTalk = new ArrayList<>();
        otherTalk = new ArrayList<>();

        gson = new Gson();

        simpleDialog = new SimpleDialog(getMyContext());
        // getActivity() must be non-null and MyApp must already hold a user info bean, because
        // getCommunityId is called on it without a check.
        MyApp mapapp = (MyApp) getActivity().getApplication();
        userInfoBean = mapapp.getUserInfoBean();
        communityId = userInfoBean.getCommunityId();

        // The dialog is configured before any listener that can show it is installed.
        initDialog();

        myAdapter = new NeighhostAdapter(myTalk);
        otherAdapter = new NeighhostAdapter(otherTalk);
        lvNeighborMy.setAdapter(myAdapter);
        lvNeighborOther.setAdapter(otherAdapter);

        // The request is asynchronous; the listeners below are installed at once and do not wait
        // for the lists to fill.
        requestData();

        adapterListener();
        itemListener();
    }

    /**
     * The negative button only closes the dialog; the positive button starts
     * AddIdentityCheckActivity and then closes it.
     */
    private void initDialog() {
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "请先进行身份认证");
        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View v) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View v) {
                //跳转到实名验证界面
                startActivity(new Intent(getMyContext(), AddIdentityCheckActivity.class));
                simpleDialog.dismiss();
            }
        });
    }

    /**
     * Opens TalkContentActivity with the tapped row's bean as the neighborListItemBean extra, or
     * shows the dialog when communityId is null or empty. Example: tapping the third row of the
     * second list sends otherTalk.get(2).
     */
    private void itemListener() {
        //ListView点击事件
        lvNeighborMy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    NeighborListItemBean neighborListItemBean = myTalk.get(position);
                    startActivity(new Intent(getMyContext(), TalkContentActivity.class)
                            .putExtra("neighborListItemBean", neighborListItemBean));
                }
            }
        });
        lvNeighborOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    NeighborListItemBean neighborListItemBean = otherTalk.get(position);
                    startActivity(new Intent(getMyContext(), TalkContentActivity.class)
                            .putExtra("neighborListItemBean", neighborListItemBean));
                }
            }
        });
    }

    /**
     * Both adapters pass join and quit taps to joinTalk with the tapped bean and the isjoin flag,
     * behind the same communityId check as row clicks.
     */
    private void adapterListener() {
        //myAdapter中的点击事件
        myAdapter.setIsJoinItemListener(new NeighhostAdapter.IsJoinItemListener() {
            @Override
            public void isJoinItem(NeighborListItemBean neighborListItemBean, boolean isjoin) {
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    joinTalk(neighborListItemBean, isjoin);
                }
            }
        });
        //otherAdapter中的点击事件
        otherAdapter.setIsJoinItemListener(new NeighhostAdapter.IsJoinItemListener() {
            @Override
            public void isJoinItem(NeighborListItemBean neighborListItemBean, boolean isjoin) {
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    joinTalk(neighborListItemBean, isjoin);
                }
            }
        });
    }

    private void requestData() {
        // The lists are emptied as soon as the request is made, not when the response arrives. The
        // adapters are notified of the clear at once, and again after a successful, well-formed
        // response. This also keeps repeated refreshes from joinTalk from duplicating rows.
        myTalk.clear();
        otherTalk.clear();
        myAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();

        JSONObject jsonObjectNeighbor = new JSONObject();
        try {
            // The ids come from the bean read in initdata; a JSONException here is only printed,
            // and the request is still sent with whatever keys were put.
            jsonObjectNeighbor.put("userId", userInfoBean.getUserId());
            jsonObjectNeighbor.put("communityId", userInfoBean.getCommunityId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "requestData: jsonObjectNeighbor--" + jsonObjectNeighbor.toString());

        TCHttpUtil.httpPostJsonString(getMyContext(),
                "https://203.0.113.10:8081/h5Server/v1/Coterie/getCoterieCategorys", jsonObjectNeighbor.toString(),
                new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            // Decodes the body with the platform default charset.
                            JSONObject jsonObjectData = new JSONObject(new String(responseData));
                            Log.i(TAG, "onSuccess: jsonObjectData--" + jsonObjectData.toString());

                            // getString throws JSONException when returnCode is missing; the catch
                            // below only prints it, so no second notification happens.
                            String responseCode = jsonObjectData.getString("returnCode");
                            if (TextUtils.equals("OK", responseCode)) {
                                // Only an OK code with an array under obj fills the lists; any
                                // other code, or an obj of another type, leaves them as cleared.
                                Object resultObj = jsonObjectData.get("obj");
                                if (resultObj instanceof JSONArray) {
                                    JSONArray result = (JSONArray) resultObj;
                                    for (int i = 0; i < result.length(); i++) {
                                        // Each element is turned back into JSON text with toString
                                        // and mapped to a bean by Gson.
                                        NeighborListItemBean neighborListItemBean = gson.fromJson(result.get(i).toString(),
                                                NeighborListItemBean.class);
                                        String ismycoterie = neighborListItemBean.getIsMyCoterie();

                                        // A flag of 1 goes to myTalk and 0 goes to otherTalk; any
                                        // other value, a missing one included, is dropped.
                                        // Example: flags 1, 0, 2 give one row in each list and
                                        // drop the third.
                                        if (TextUtils.equals("1", ismycoterie)) {
                                            myTalk.add(neighborListItemBean);
                                        } else if (TextUtils.equals("0", ismycoterie)) {
                                            otherTalk.add(neighborListItemBean);
                                        }
                                    }
                                    // Both adapters are notified once, after the whole array is
                                    // read, not once per row.
                                    myAdapter.notifyDataSetChanged();
                                    otherAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        // A failed request shows only this toast and is not retried.
                        Toast.makeText(MyApp.getMycontext(), "网络异常...", Toast.LENGTH_SHORT
                        ).show();
                    }
                }
        );
    }

    //加入或退出邻家话题
    public void joinTalk(NeighborListItemBean neighborListItemBean, boolean isjoin) {
        // The value of isjoin picks the join or the quit endpoint. The user id comes from
        // SharePreferenceUtils, not from userInfoBean, and communityId, also from
        // SharePreferenceUtils, is sent only when joining. Example: isjoin false sends only userid
        // and coterierelationid.
        JSONObject jsonObjectJoin = new JSONObject();
        String url = "";
        try {
            jsonObjectJoin.put("userid", SharePreferenceUtils.getAccessUserID());
            jsonObjectJoin.put("coterierelationid", neighborListItemBean.getCoteRierelationId());
            if (isjoin) {
                url = "https://203.0.113.10:8081/h5Server/v1/Coterie/joinCoterie";
                jsonObjectJoin.put("communityId", SharePreferenceUtils.getCommunityId());
            } else {
                url = "https://203.0.113.10:8081/h5Server/v1/Coterie/quitCoterie";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This request uses MyApp's context rather than getMyContext.
        TCHttpUtil.httpPostJsonString(MyApp.getMycontext(), url,
                jsonObjectJoin.toString(), new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, byte[] responseData) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseData));
                            String responseCode = jsonObject.getString("returnCode");
                            // On OK both lists are fetched again, so the topic reappears in
                            // whichever list its new isMyCoterie flag selects; any other code is
                            // ignored without a message.
                            if (TextUtils.equals("OK", responseCode)) {
                                requestData();
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON, or that lacks returnCode, shows a
                            // load-failure toast.
                            Toast.makeText(MyApp.getMycontext(), "数据加载失败!", Toast.LENGTH_SHORT
                            ).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                        Toast.makeText(MyApp.getMycontext(), "网络异常...", Toast.LENGTH_SHORT
                        ).show();
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls lvNeighborMy and lvNeighborOther; the lists, adapters and dialog stay
        // held by the fragment.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Keeps the first non-null result of getContext(); while the fragment is unattached this
     * returns null and tries again on the next call.
     */
    public Context getMyContext() {
        if (context == null) {
            context = getContext();
        }
        return context;
    }
}
