/*
 * Scans in a community from an id handed over as the "result" extra. The activity posts that id to
 * the scan endpoint and, on a successful reply, parses the busObject into a BanDingBean. That bean
 * sets the title and the community fields, and it is handed to GarrisonBindingTwoAdapter, which
 * the recycler list shows. Pressing confirm reads the area id and the buffer out of the adapter
 * and passes them, with the community fields, to BindingCommunityActivity, so the button only acts
 * once the reply has built the adapter.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ParamsUtils;
import com.jalmetec.smartfamily.adapter.AdapterLintenr;
import com.jalmetec.smartfamily.adapter.GarrisonBindingTwoAdapter;
import com.jalmetec.smartfamily.bean.BanDingBean;
import com.jalmetec.smartfamily.bean.BindingCommunityBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.MyBindingCommunityBean;
import com.jalmetec.smartfamily.bean.companyNodeTypeBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GarrisonBindingActivity extends BaseActivity {

    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    @Bind(R.id.bt_ok)
    Button btOk;

    /**
     * Set only from a successful scan reply; initdata reads it, so initdata must not run before
     * the reply arrives.
     */
    private BanDingBean banDingBean;

    /**
     * These three fields are copied from banDingBean and forwarded as extras on confirm; until the
     * reply arrives they stay null.
     */
    private String communityName;
    private String communityId;
    private String companyCode;

    /**
     * Community id string from the launching intent; it must parse as a decimal integer, since
     * initData calls Integer.parseInt on it twice.
     */
    private String result;

    private ArrayList<companyNodeTypeBean> companyNodeTypeBeans = new ArrayList<companyNodeTypeBean>();

    private ArrayList<BindingCommunityBean> list1 =  new ArrayList<BindingCommunityBean>();

    private GarrisonBindingTwoAdapter garrisonBindingTwoAdapter;

    private MyBindingCommunityBean myBindingCommunityBean;

    private List<BindingCommunityBean.BindingCommunityBeanA> listA = new ArrayList<BindingCommunityBean.BindingCommunityBeanA>();
    private List<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB> listB = new ArrayList<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB>();
    private List<List<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB.BindingCommunityBeanC>> list4 = new ArrayList<>();
    private List<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB.BindingCommunityBeanC> listC = new ArrayList<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB.BindingCommunityBeanC>();
    private List<List<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB.BindingCommunityBeanC.BindingCommunityBeanD>> list5 = new ArrayList<>();
    private List<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB.BindingCommunityBeanC.BindingCommunityBeanD> listD = new ArrayList<BindingCommunityBean.BindingCommunityBeanA.BindingCommunityBeanB.BindingCommunityBeanC.BindingCommunityBeanD>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.garrison_binding_activity);
        ButterKnife.bind(this);
        // The launching intent must carry extras with a "result" key; getExtras returns null when
        // no extras were set.
        Bundle extras = getIntent().getExtras();
        result = extras.getString("result");

        initData();
    }

    private void initData() {
        final Gson gson = new Gson();
        // The dialog is closed in onSuccess, onError and onCancelled, so each outcome of the
        // request clears it.
        showLoadingDialog(true);


        ParamsUtils paramsUtils = new ParamsUtils("https://service.example/community.manage-app/communityClient/app/scanAddComp");

        RequestParams params = paramsUtils.getParams();

        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        String sid = LoginUserManager.getInstance().getSid();
        params.addHeader("sid", sid);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("communityId", Integer.parseInt(result));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("sjc----------","communityId=="+Integer.parseInt(result));

        // The body is one form field "params" holding JSON; for result "42" it is
        // {"communityId":42}, with the id as a number rather than a string.
        params.addBodyParameter("params", jsonObject.toString());

        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                closeLoadingDialog();
                try {
                    JSONObject jsonObject1 = new JSONObject(s);
                    Log.i("sjc----------","扫描绑定=---"+jsonObject1.toString());
                    // When success is false the reply is ignored: the dialog is already closed, no
                    // adapter is built and the confirm button stays inert.
                    if (jsonObject1.getBoolean("success")) {

                        // busObject is read as a string and parsed again into its own object
                        // before Gson maps it onto BanDingBean.
                        String getBusObject = jsonObject1.getString("busObject");
                        JSONObject jsonObject2 = new JSONObject(getBusObject);

                        Log.i("sjc----------","扫描绑定=111--"+jsonObject2.toString());
                        banDingBean = gson.fromJson(jsonObject2.toString(), BanDingBean.class);


                        communityName = banDingBean.getCommunityName();
                        setTitle(banDingBean.getCommunityName());
                        // Appending "" turns the id into text for the bundle, e.g. 42 becomes
                        // "42".
                        communityId = banDingBean.getCommunityId() + "";
                        companyCode = banDingBean.getCompanyCode();
                        // Runs only here, after banDingBean is set, because the adapter is given
                        // that bean directly.
                        initdata();


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("sjc----------","扫描绑定="+e.getMessage());
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                closeLoadingDialog();
                Log.i("sjc----------","扫描绑定="+throwable.toString());

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                closeLoadingDialog();
                Log.i("sjc----------","扫描绑定="+e.toString());

            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * Sets up the vertical list and the adapter for the scanned community; the adapter reference
     * it stores is what lets the confirm button act.
     */
    private void initdata() {

        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器
        mRecyclerview.setLayoutManager(layoutManager);

        garrisonBindingTwoAdapter = new GarrisonBindingTwoAdapter(this);
        garrisonBindingTwoAdapter.addlist(banDingBean);
        mRecyclerview.setAdapter(garrisonBindingTwoAdapter);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
        // The item click callback does nothing; onViewClicked reads the area id and buffer
        // straight from the adapter instead.
        garrisonBindingTwoAdapter.setAdapterLintenr(new AdapterLintenr() {
            @Override
            public void OnItemClick(View itemView, int position) {

            }
        });

    }


    @OnClick(R.id.bt_ok)
    public void onViewClicked() {

        // Null until a successful reply has run initdata, so taps before then do nothing.
        if (null != garrisonBindingTwoAdapter){
            String areaId =garrisonBindingTwoAdapter.getAreaId();
            StringBuffer stringBuffer = garrisonBindingTwoAdapter.getStringBuffer();

            Intent intent = new Intent(this, BindingCommunityActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("companyCode",companyCode);
            bundle.putString("communityId",communityId);
            bundle.putString("communityName",communityName);
            bundle.putString("stringBuffer",stringBuffer.toString());
            // A null or empty area id is sent as an empty string, so the next screen finds the
            // "areaId" key either way.
            if (!TextUtils.isEmpty(areaId)) {
                bundle.putString("areaId",areaId);
            }else {
                bundle.putString("areaId","");
            }

            intent.putExtras(bundle);
            startActivity(intent);

        }

    }
}
