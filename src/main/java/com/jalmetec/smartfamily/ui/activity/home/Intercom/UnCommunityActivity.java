/*
 * Shows the current user's community bindings sorted by status into three lists behind three radio
 * buttons. initView fixes the list layout and checks the first button. initData then posts the
 * user name to the bound-communities endpoint and puts each returned record into the list for its
 * status. When the request ends the uncheck list is shown, and each button tap swaps in an adapter
 * over its own list. The lists are filled in place, so adapters built later see the same list
 * objects.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.DensityUtil;
import com.jalmetec.smartfamily.adapter.KeyManagementAdapter;
import com.jalmetec.smartfamily.adapter.UnCommunityAdapter;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialBean;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.widget.MyDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UnCommunityActivity extends BaseActivity {

    @Bind(R.id.button_key_management)
    RadioButton buttonKeyManagement;
    @Bind(R.id.button_psw_management)
    RadioButton buttonPswManagement;
    @Bind(R.id.button_data_query)
    RadioButton buttonDataQuery;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;



    private KeyManagementAdapter adapter;
    private DividerItemDecoration decorline;
    private MyDecoration decor;

    private UnCommunityAdapter unCommunityAdapter;

    /**
     * Created in initData before the request, so button taps while the request is in flight show
     * empty lists instead of failing on null.
     */
    private ArrayList<ResidentialBean> listuncheck;
    private ArrayList<ResidentialBean> listrejected;
    private ArrayList<ResidentialBean> listfrozen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_management_two);
        setTitle("未绑定社区");
        ButterKnife.bind(this);
        // initView must run first: it sets the layout manager and checks the first button before
        // any adapter is attached.
        initView();
        initData();
    }

    private void initData() {
        listuncheck = new ArrayList<ResidentialBean>();
        listrejected = new ArrayList<ResidentialBean>();
        listfrozen = new ArrayList<ResidentialBean>();

        RequestParams requestParams = new RequestParams("https://service.example/community.manage-app/communityClient/app/bindedComp");

        requestParams.addHeader("system","{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");

        requestParams.addHeader("sid", LoginUserManager.getInstance().getSid());
        // The body is one form field "params" built by string concatenation; for user name 1001 it
        // reads {"appuserid":1001}.
        requestParams.addBodyParameter("params", "{\"appuserid\":"+LoginUserManager.getInstance().getUsername()+"}");

        x.http().request(HttpMethod.POST, requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Log.i("sjc----------","获取绑定社区jsonObject=="+jsonObject.toString());
                    if (jsonObject.getBoolean("success")) {
                        Log.i("sjc----------","获取绑定社区"+jsonObject.toString());
                        String busObject = jsonObject.getString("busObject");

                        // busObject must hold a JSON array; each element is parsed again as an
                        // object, and its status chooses the target list.
                        JSONArray jsonArray = new JSONArray(busObject);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String s1 = jsonArray.getString(i);
                            Log.i("sjc----------","sfdsds==="+s1);

                            JSONObject jsonObject1 = new JSONObject(s1);

                            String status = jsonObject1.getString("status");

                            // Records whose status matches none of the three literals are dropped;
                            // e.g. statuses uncheck, rejected, uncheck put two records in
                            // listuncheck, one in listrejected and none in listfrozen.
                            if (status.equals("uncheck")) {

                                // Each record is mapped by Gson from its own JSON text onto a
                                // ResidentialBean.
                                ResidentialBean residentialBean = gson.fromJson(jsonObject1.toString(), ResidentialBean.class);
                                listuncheck.add(residentialBean);
                            } else if (status.equals("rejected")){
                                ResidentialBean residentialBean = gson.fromJson(jsonObject1.toString(), ResidentialBean.class);
                                listrejected.add(residentialBean);

                            }else if (status.equals("已冻结")){
                                ResidentialBean residentialBean = gson.fromJson(jsonObject1.toString(), ResidentialBean.class);
                                listfrozen.add(residentialBean);

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("sjc----------","获取错误"+e.toString());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("sjc----------","获取错误了"+throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                Log.i("sjc----------","获取错误了.."+e.toString());
            }

            @Override
            public void onFinished() {

                // onFinished follows success, error and cancellation alike, so the list is
                // replaced here each time, by an empty one when the request failed or success was
                // false.
                closeLoadingDialog();

                unCommunityAdapter = new UnCommunityAdapter(listuncheck);
                // Shows the uncheck list whichever button is checked at that moment.
                mRecyclerview.setAdapter(unCommunityAdapter);

            }
        });


    }

    /**
     * Sets the divider and the vertical layout manager once; the adapters swapped in later reuse
     * both.
     */
    private void initView() {
        decorline = new DividerItemDecoration(this, 1);
        decor = new MyDecoration(this, 1, R.drawable.listdivider, DensityUtil.dp2px(20.0F));

        mRecyclerview.addItemDecoration(decorline);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        buttonKeyManagement.setChecked(true);
    }


    /**
     * Each tap builds a fresh adapter over the matching list rather than filtering one adapter;
     * the lists themselves are filled only by initData.
     */
    @OnClick({R.id.button_key_management, R.id.button_psw_management, R.id.button_data_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_key_management:
                unCommunityAdapter = new UnCommunityAdapter(listuncheck);
                mRecyclerview.setAdapter(unCommunityAdapter);


                break;
            case R.id.button_psw_management:
                unCommunityAdapter = new UnCommunityAdapter(listrejected);
                mRecyclerview.setAdapter(unCommunityAdapter);
                break;
            case R.id.button_data_query:
                unCommunityAdapter = new UnCommunityAdapter(listfrozen);
                mRecyclerview.setAdapter(unCommunityAdapter);
                break;

        }
    }
}
