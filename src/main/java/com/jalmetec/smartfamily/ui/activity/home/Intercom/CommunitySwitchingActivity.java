/*
 * Lets the user pick or unbind one of the communities passed in the intent's Residentiallist
 * extra. The first element is treated as the current community: its address fills the header, and
 * its unbind button sends an unbind request and closes the screen. The remaining elements fill a
 * swipeable list. Tapping a row copies that community into the ResidentialManager singleton and a
 * stored preference, then returns to the caller. Swiping a row's unbind action calls
 * UnbundlingCommunity, which removes the entry only after the server reports success.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ParamsUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.AdapterLintenr;
import com.jalmetec.smartfamily.adapter.CommunitySwitchingAdapter;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialBean;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.widget.SwipeMenuLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CommunitySwitchingActivity extends BaseActivity {


    @Bind(R.id.img_current)
    ImageView imgCurrent;
    @Bind(R.id.tv_community)
    TextView tvCommunity;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.tvUnit)
    TextView tvUnit;
    /**
     * Passed to setResult as the result code, so the caller receives 66 as resultCode, with code
     * "200" in the data.
     */
    public static final int REQUESTCODE = 66;//切换社区是 请求码
    private RequestParams params;
    private CommunitySwitchingAdapter communitySwitchingAdapter;
    private ArrayList<ResidentialBean> residentiallist;
    /**
     * Accumulates the address segments after the first one, starting empty for each activity
     * instance.
     */
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_switching);
        ButterKnife.bind(this);
        setTitle("社区切换");
        setFuncBtn(true, "未绑定社区");
        Bundle bundle = getIntent().getExtras();
        SwipeMenuLayout sml = (SwipeMenuLayout) findViewById(R.id.swipe);
        Button bt_Unbundling = (Button) findViewById(R.id.bt_Unbundling);
        sml.setIos(true).setLeftSwipe(true);
        // Stays null if the extra is absent, in which case no header text, unbind handler or list
        // is set up.
        residentiallist = bundle.getParcelableArrayList("Residentiallist");
        if (residentiallist != null) {
            // Captured before initView removes index 0, so the header button still refers to the
            // current community.
            final ResidentialBean residentialBean = residentiallist.get(0);
            // Segments are separated by ▶: for "A▶B▶C" the header shows "A" and tvUnit shows "BC",
            // the later segments joined with no separator.
            String[] split = residentialBean.getAddress().split("▶");
            if (split.length > 0) {
                tvCommunity.setText(split[0]);
            }
            if (split.length > 1) {
                for (int i = 1; i < split.length; i++) {
                    content = content + split[i];
                    Log.e("sjc----------", "content==" + content);
                }
                tvUnit.setText(content);
            }
            bt_Unbundling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isheand true skips the adapter notification, since this bean has no row in
                    // the list; finish below runs at once, without waiting for the unbind result.
                    UnbundlingCommunity(residentialBean, 0,true);
                    // 删除SP当前的默认地址
                    SharePreferenceUtils.setBean(SharePreferenceUtils.getAccessUserPhone(), "");
                    finish();
                }
            });
            initView();
        }
    }

    @Override
    protected void onFuncBtnClick() {
        Intent intent = new Intent(getApplication(), UnCommunityActivity.class);
        startActivity(intent);
    }


    private void initView() {
        // 第一个元素是当前社区，已单独显示在顶部
        residentiallist.remove(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(
                this, 1));
        communitySwitchingAdapter = new CommunitySwitchingAdapter(residentiallist);
        mRecyclerview.setAdapter(communitySwitchingAdapter);

        communitySwitchingAdapter.setAdapterLintenr(new AdapterLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                ResidentialBean residentialBean = residentiallist.get(position);
                //保存当前的默认地址到sp，
                SharePreferenceUtils.setBean(SharePreferenceUtils.getAccessUserPhone(), residentialBean.toString());
                ResidentialManager residentialManager = ResidentialManager.getInstance();
                residentialManager.setCertificatesType("" + residentialBean.getCertificatesType());
                residentialManager.setAppBindId("" + residentialBean.getAppBindId());
                residentialManager.setAddress(residentialBean.getAddress());
                residentialManager.setStatus(residentialBean.getStatus());
                residentialManager.setName(residentialBean.getName());
                residentialManager.setCertificatesNo(residentialBean.getCertificatesNo());
                residentialManager.setPeopleType("" + residentialBean.getPeopleType());
                // A null communityId leaves the previous community's id in the manager while the
                // other fields change.
                if (residentialBean.getCommunityId() != null)
                    residentialManager.setCommunityId(residentialBean.getCommunityId().toString());
                residentialManager.setMobile(residentialBean.getMobile());
                residentialManager.setCompanyCode(residentialBean.getCompanyCode());
                // areaId must be a numeric string; otherwise parseInt throws NumberFormatException
                // before the result is set.
                residentialManager.setAreaId(Integer.parseInt(residentialBean.getAreaId()));

                // 回到上一个界面
                Intent intent = getIntent();
                intent.putExtra("code", "200");
                setResult(REQUESTCODE, intent);
                finish();
            }
        });

        communitySwitchingAdapter.setOnDelListener(new CommunitySwitchingAdapter.onSwipeListener() {
            @Override
            public void onUnbundling(int pos) {
                ResidentialBean residentialBean = residentiallist.get(pos);
                UnbundlingCommunity(residentialBean, pos,false);
            }
        });
    }

    /**
     * isheand is true for the header community and false for a list row at pos; only list rows get
     * notifyItemRemoved. The callbacks below close the loading dialog opened here.
     */
    private void UnbundlingCommunity(final ResidentialBean residentialBean, final int pos, final boolean isheand) {
        showLoadingDialog(true);
        ParamsUtils paramsUtils = new ParamsUtils("https://api.community.example/community.manage-app/communityClient/app/unbindComp");
        RequestParams params = paramsUtils.addHeader();
        JSONObject object = new JSONObject();
        try {
            // communityId is sent only when present; areaId and appBindId are parsed as integers,
            // and a non-numeric value throws NumberFormatException, which this catch does not
            // handle.
            if (residentialBean.getCommunityId() != null) {
                object.put("communityId", Integer.parseInt(residentialBean.getCommunityId().toString()));
            }
            object.put("companyCode", residentialBean.getCompanyCode());
            object.put("areaId", Integer.parseInt(residentialBean.getAreaId()));
            object.put("appBindId", Integer.parseInt(residentialBean.getAppBindId()));
            object.put("appuserid", LoginUserManager.getInstance().getUsername());
            // Added inside the try, so a JSONException leaves the request with no body parameter.
            params.addBodyParameter("params", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sjc----------", "params----" + object.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i("sjc----------", "解绑==" + jsonObject.toString());
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        if (communitySwitchingAdapter != null) {
                            // Removes by equality rather than by index; pos is used only for the
                            // adapter notification.
                            residentiallist.remove(residentialBean);
                            closeLoadingDialog();
                            if (!isheand) {
                                communitySwitchingAdapter.notifyItemRemoved(pos);
                            }
                        }
                        ToastUtils.show(CommunitySwitchingActivity.this, "解绑成功");
                    } else {
                        closeLoadingDialog();
                        ToastUtils.show(CommunitySwitchingActivity.this, "解绑失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure or cancellation only closes the dialog and logs; the list is
                // left unchanged.
                closeLoadingDialog();
                Log.i("sjc----------", "解绑_onError" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeLoadingDialog();
                Log.i("sjc----------", "解绑_onCancelledr" + cex.toString());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void switchingCommunity() {
        params = new RequestParams("https://api.community.example/community.manage-app/communityClient/app/switchCompExt");
        //头设置
        params.addHeader("system", "{" + "\"ver\":\"1.0\"" + "," + "\"loginType\":\"5\"" + "," + "\"clientOs\":\"1\"" + "}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject object = new JSONObject();

        try {
            object.put("params", "");
            object.put("communityId", "");
            object.put("companyCode", "");
            object.put("areaId", "");
            object.put("appBindId", "");
            object.put("appuserid", LoginUserManager.getInstance().getUsername());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.addBodyParameter("params", object.toString());

        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
