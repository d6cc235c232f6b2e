/*
 * Shows a screen with three tabs sharing one RecyclerView: a key list whose order can be changed
 * or handed to another key, a password tab with emergency and one-time passwords, and a query tab
 * linking to call and door-open records. A tab switch swaps the adapter, item decoration and
 * background, and data arrives through xUtils POST requests whose callbacks refill the shared
 * keylist or the password adapter. onStart reloads the user's bound communities and can write the
 * selected one into the ResidentialManager singleton, whose IDs the key and password requests
 * read. Community switching and QR scanning run as child activities reporting back through
 * onActivityResult.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.DensityUtil;
import com.jalmetec.smartfamily.Utils.ParamsUtils;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.AdapterLintenr;
import com.jalmetec.smartfamily.adapter.DataQueryAdapter;
import com.jalmetec.smartfamily.adapter.KeyManagementAdapter;
import com.jalmetec.smartfamily.adapter.PswManagementAdapter;
import com.jalmetec.smartfamily.bean.KeyBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialBean;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.OpenDoor.OpenRecordActivity;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;
import com.jalmetec.smartfamily.ui.widget.EntryPopuwindow;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;
import com.jalmetec.smartfamily.ui.widget.MyDecoration;
import com.jalmetec.smartfamily.ui.widget.RaiseNumberAnimTextView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/*
* 入口管理
* */


public class EntryManagementActivity extends AppCompatActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks{
    /**
     * Checked in onCreate so the key tab is the one shown first; onActivityResult checks which of
     * the first two radio buttons is checked to decide which tab to rebuild.
     */
    @Bind(R.id.button_key_management)
    RadioButton buttonKeyManagement;//钥匙管理
    @Bind(R.id.button_psw_management)
    RadioButton buttonPswManagement;//密码管理
    @Bind(R.id.button_data_query)
    RadioButton buttonDataQuery;//数据查询
    @Bind(R.id.img_youxian)
    ImageView imgYouxian;
    @Bind(R.id.tv_transfer)
    TextView tvTransfer;
    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    /**
     * Visible only while the key tab is active; both other tabs set it to GONE.
     */
    @Bind(R.id.key_relativelayout)
    RelativeLayout keyRelativelayout;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    /**
     * Shows the current community address, formatted by splitting on the ▶ marker, and opens
     * CommunitySwitchingActivity when tapped.
     */
    @Bind(R.id.titleText_home)
    TextView titleTextHome;
    /**
     * Opens the QR scanner (CaptureActivity) for a result when tapped.
     */
    @Bind(R.id.iv_right_icom_home)
    TextView ivRightIcomHome;
    @Bind(R.id.titlebar)
    RelativeLayout titlebar;
    @Bind(R.id.radio_group)
    RadioGroup radio_group;
    private String TAG = "ht------";
    private KeyManagementAdapter adapter;
    /**
     * Kept in a field so onActivityResult can attach the same move-up and move-down handler to a
     * replacement KeyManagementAdapter.
     */
    private AdapterLintenr keyAdapterLintenr;
    /**
     * Created while the activity is constructed on the main thread, so the countdown runnable runs
     * on the UI thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Seconds elapsed since the last successful one-time password; 0 lets a new password be
     * requested, and any value from 1 to 179 blocks the request with a toast.
     */
    private int recLen = 0;
    // 生成密码后计时，180秒后才允许再次生成
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick increments, reschedules itself one second later and, at 180, resets to 0
            // and removes the post it just made, ending the cycle. Example: a success at time t
            // posts the first tick for t+1 s, so recLen hits 180 at t+180 s and the lock lifts.
            recLen++;
            handler.postDelayed(this, 1000);
            if (recLen == 180) {
                recLen = 0;
                handler.removeCallbacks(runnable);
            }
            Log.i(TAG, "run:recLen" + recLen);
        }
    };

    private PswManagementAdapter pswManagementAdapter;
    private LoadingDialog tcLoadingDialog;
    /**
     * Divider used only on the password tab, while decorline serves the key and query tabs;
     * exactly one of the two is attached at any time.
     */
    private MyDecoration decor;
    private DividerItemDecoration decorline;
    /**
     * Filled by getKeylist, indexed by the positions the key adapter reports, and passed to the
     * transfer popup. It is cleared at the start of each reload, so it stays empty until the
     * response has been parsed.
     */
    private ArrayList<KeyBean> keylist = new ArrayList<>();
    private Intent intent;
    /**
     * Both this and SCANNIN_GREQUEST_CODE are 1, but they travel on separate channels: this one is
     * an EasyPermissions request code, the other the startActivityForResult code for the scanner.
     */
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    private static final int SCANNIN_GREQUEST_CODE = 1;
    private static final int REQUEST_CODE_PERMISSION_SINGLE = 100;
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Passed when launching CommunitySwitchingActivity; onActivityResult reacts to that activity's
     * result code rather than to this value.
     */
    private int REQUEST_CODE=66;
    /**
     * Bound communities with status "binded", rebuilt by BoundCommunity on every onStart and
     * reordered in place before being sent to the switcher.
     */
    private ArrayList<ResidentialBean> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_management);
        // Must run before the bound views are used, since setChecked and initView both touch them.
        ButterKnife.bind(this);
        buttonKeyManagement.setChecked(true);
        initView();
    }

    //初始化view
    private void initView() {
        //设置水平分割线
        decorline = new DividerItemDecoration(this, 1);
        //垂直分割线
        decor = new MyDecoration(this, 1, R.drawable.listdivider, DensityUtil.dp2px(20.0F));
        // The key tab starts with only the horizontal divider attached; decor is built now so the
        // password tab can swap it in later.
        mRecyclerview.addItemDecoration(decorline);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new KeyManagementAdapter();
        mRecyclerview.setAdapter(adapter);
        // The listener is both stored in keyAdapterLintenr and attached here. A tap on img_rise at
        // position p pairs keylist[p] with keylist[p+1]; a tap on img_drop pairs keylist[p] with
        // keylist[p-1], so img_drop at position 2 pairs items 2 and 1. The loading dialog stays up
        // until descenDing's callback closes it.
        adapter.setAdapterLintenr(keyAdapterLintenr = new AdapterLintenr() {
            @Override
            public void OnItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.img_rise: //上移
                        KeyBean keyBean = keylist.get(position);
                        KeyBean keyBeantwo = keylist.get(position + 1);
                        showLoadingDialog(true);
                        descenDing(true, keyBean, keyBeantwo);
                        break;
                    case R.id.img_drop:  // 下移
                        KeyBean keyBeandrop = keylist.get(position);
                        KeyBean keyBeandroptwo = keylist.get(position - 1);
                        showLoadingDialog(true);
                        descenDing(false, keyBeandrop, keyBeandroptwo);
                        break;
                }
            }
        });
        // Initial fetch; the adapter receives the keys in the request's onFinished callback.
        getKeylist();
    }

    // 钥匙优先级上下移动
    private void descenDing(boolean isdrop, KeyBean keyBean, KeyBean keyBeantwo) {
        // Sends both keys as a two-element JSON array in the "params" body field. In both branches
        // the first key argument is serialised first and the second one after it, so the array
        // order is the same whichever flag is passed. If the community ID, bind ID or either key
        // is null, both objects stay empty and the body is an array of two empty objects.
        // Integer.parseInt throws NumberFormatException, which the JSONException handler does not
        // catch, when the community ID is not numeric.
        ParamsUtils paramsUtils = new ParamsUtils("https://manager.community-host.example/community.manage-app/communityClient/app/keyManageEditSave");
        RequestParams params = paramsUtils.addHeader();
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjecttwo = new JSONObject();
        try {
            if (isdrop) {
                ResidentialManager instance = ResidentialManager.getInstance();
                if (instance.getCommunityId() != null && instance.getAppBindId() != null && keyBean != null && keyBeantwo != null) {
                    jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                    jsonObject.put("companyCode", instance.getCompanyCode());
                    jsonObject.put("areaId", instance.getAreaId());
                    jsonObject.put("appBindId", keyBean.getAppBindId());
                    jsonObject.put("appuserid", keyBean.getAppuserid());
                    Log.i(TAG, "jsonArray000==" + jsonObject.toString());
                    jsonObjecttwo.put("communityId", Integer.parseInt(instance.getCommunityId()));
                    jsonObjecttwo.put("companyCode", instance.getCompanyCode());
                    jsonObjecttwo.put("areaId", instance.getAreaId());
                    jsonObjecttwo.put("appBindId", keyBeantwo.getAppBindId());
                    jsonObjecttwo.put("appuserid", keyBeantwo.getAppuserid());
                    Log.i(TAG, "jsonArray1111==" + jsonObjecttwo.toString());
                }
                params.addBodyParameter("params", "[" + jsonObject.toString() + "," + jsonObjecttwo.toString() + "]");
            } else {
                ResidentialManager instance = ResidentialManager.getInstance();
                if (instance.getCommunityId() != null && instance.getAppBindId() != null && keyBean != null && keyBeantwo != null) {
                    jsonObjecttwo.put("communityId", Integer.parseInt(instance.getCommunityId()));
                    jsonObjecttwo.put("companyCode", instance.getCompanyCode());
                    jsonObjecttwo.put("areaId", instance.getAreaId());
                    jsonObjecttwo.put("appBindId", keyBean.getAppBindId());
                    jsonObjecttwo.put("appuserid", keyBean.getAppuserid());
                    jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                    jsonObject.put("companyCode", instance.getCompanyCode());
                    jsonObject.put("areaId", instance.getAreaId());
                    jsonObject.put("appBindId", keyBeantwo.getAppBindId());
                    jsonObject.put("appuserid", keyBeantwo.getAppuserid());
                }
                params.addBodyParameter("params", "[" + jsonObjecttwo.toString() + "," + jsonObject.toString() + "]");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the key list is reloaded and the dialog closed; the response is parsed but
        // its content is not inspected, so the reload happens whatever the server reports. On
        // error or cancel only the dialog is closed.
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                getKeylist();
                closeLoadingDialog();
                Log.i(TAG, "qeewewqewqe==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                closeLoadingDialog();
                Log.i(TAG, "顺序移交失败==" + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeLoadingDialog();
                Log.i(TAG, "顺序移交失败了==" + cex);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //紧急密码
    private void EmergencyPwd() {
        // Fetches both passwords in one request: busObject is read as a string and parsed again as
        // an object. isNull is true for a missing key or a JSON null, and then the adapter gets an
        // empty string; otherwise it gets the value from optString. Example: a response with a
        // null one-time password and an emergency password "x" leaves the one-time slot blank and
        // shows "x".
        ParamsUtils paramsUtils = new ParamsUtils("https://manager.community-host.example/community.manage-app/communityClient/app/viewEmergPwdOnetimePwd");
        RequestParams params = paramsUtils.request();
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    String busObject = json.getString("busObject");
                    JSONObject object = new JSONObject(busObject);
                    String emergencyPwd = object.optString("emergencyPwd");
                    boolean emergencyPwd1 = object.isNull("emergencyPwd");
                    String oneTimePwd = object.optString("oneTimePwd");
                    boolean oneTimePwd1 = object.isNull("oneTimePwd");
                    if (oneTimePwd1) {
                        if (pswManagementAdapter != null) {
                            pswManagementAdapter.setpsw("");
                        }
                    } else {
                        Log.i(TAG, "pswManagementAdapter不是空" );
                        pswManagementAdapter.setpsw(oneTimePwd);
                    }
                    if (emergencyPwd1) {
                        if (pswManagementAdapter != null) {
                            pswManagementAdapter.setEmergencyPwd("");
                        }
                    } else {
                        pswManagementAdapter.setEmergencyPwd(emergencyPwd);
                    }
                    // One notify after both values are set redraws the password rows in a single
                    // pass.
                    if (pswManagementAdapter != null) {
                        pswManagementAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG, "紧急密码失败" + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.i(TAG, "紧急密码错误" + cex);
            }
            @Override
            public void onFinished() {
            }
        });
    }

    // 钥匙转让
    public void changeOrder(final KeyBean key) {
        if (key != null) {
            // Sends a single key's appBindId and appuserid to the privilege endpoint, with
            // community, company and area taken from ResidentialManager; a null key sends nothing.
            // The system and sid headers are set directly here, the same way as in getKeylist,
            // generatingCipher and BoundCommunity.
            RequestParams params = new RequestParams("https://manager.community-host.example/community.manage-app/communityClient/app/modifyKeyPrivilege");
            params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
            params.addHeader("sid", LoginUserManager.getInstance().getSid());
            JSONObject jsonObject = new JSONObject();
            try {
                ResidentialManager instance = ResidentialManager.getInstance();
                jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId())); //小区ID  必填
                jsonObject.put("companyCode", instance.getCompanyCode());  //公司ID 必填
                jsonObject.put("areaId", instance.getAreaId()); //区域ID 必填
                jsonObject.put("appBindId", key.getAppBindId());  ////绑定关系表主键id
                jsonObject.put("appuserid", key.getAppuserid()); //用户名，即用户手机号
                String s = jsonObject.toString();
                params.addBodyParameter("params", s);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i(TAG, "点击失败了好" + e.toString());
            }
            x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // A reply of any content triggers a key reload and closes the dialog, while
                    // errors and cancels close it and show a network-unstable toast.
                    getKeylist();
                    closeLoadingDialog();
                    Gson gson = new Gson();
                    Log.i(TAG, "顺序移交==" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    closeLoadingDialog();
                    ToastUtils.show(EntryManagementActivity.this, "当前网路不稳定");
                    Log.i(TAG, "顺序移交失败==" + ex);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    closeLoadingDialog();
                    ToastUtils.show(EntryManagementActivity.this, "当前网路不稳定");
                    Log.i(TAG, "顺序移交失败了==" + cex);
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    //钥匙列表
    private void getKeylist() {
        // Clearing up front means keylist is empty while the request is in flight, so the transfer
        // popup will not open then. Unlike descenDing, communityId is sent as the stored string
        // rather than parsed to an int.
        keylist.clear();
        RequestParams params = new RequestParams("https://manager.community-host.example/community.manage-app/communityClient/app/checkKey");
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            ResidentialManager instance = ResidentialManager.getInstance();
            Log.i(TAG, "instance==" + instance.getAddress());
            jsonObject.put("communityId", instance.getCommunityId()); //小区ID  必填
            jsonObject.put("companyCode", instance.getCompanyCode());  //公司ID 必填
            jsonObject.put("areaId", instance.getAreaId()); //区域ID 必填
            jsonObject.put("appBindId", instance.getAppBindId());  ////绑定关系表主键id
            jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername()); //用户名，即用户手机号
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.addBodyParameter("params", jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Log.i(TAG, "钥匙列表==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only when success is true is busObject parsed; each element is read as a
                    // string, parsed and mapped to a KeyBean by Gson. A JSONException partway
                    // keeps the keys already added.
                    boolean success = jsonObject.getBoolean("success");
                    if (success) { //success true请求成功  false请求失败
                        String busObject = jsonObject.getString("busObject");
                        JSONArray jsonArray = new JSONArray(busObject);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String string = jsonArray.getString(i);
                            JSONObject object = new JSONObject(string);
                            KeyBean residentialBean = gson.fromJson(object.toString(), KeyBean.class);
                            keylist.add(residentialBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG, "钥匙失败==" + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.i(TAG, "钥匙失败==" + cex);
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel alike, so the adapter
                // always receives keylist, which is empty after a failed request.
                adapter.addlist(keylist);
            }
        });
    }


    /**
     * Dispatches by view ID over the seven views the binder wires to this method.
     */
    @OnClick({R.id.button_key_management, R.id.button_psw_management, R.id.button_data_query, R.id.backBtn, R.id.titleText_home, R.id.iv_right_icom_home, R.id.tv_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_key_management:// 钥匙列表
                // Reuses the existing adapter so its contents survive tab switches; only when it
                // is null is a new one created and a fetch started.
                keyRelativelayout.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    mRecyclerview.setAdapter(adapter);
                } else {
                    adapter = new KeyManagementAdapter();
                    getKeylist();
                }
                // Removing both decorations before adding one keeps a single divider attached
                // however often the tabs are tapped.
                mRecyclerview.removeItemDecoration(decor);
                mRecyclerview.removeItemDecoration(decorline);
                mRecyclerview.addItemDecoration(decorline);
                mRecyclerview.setBackgroundResource(R.color.white);
                break;
            case R.id.button_psw_management:  //密码管理
                keyRelativelayout.setVisibility(View.GONE);
                // The password adapter is created once and reused, but its click listener is
                // replaced and both passwords are fetched again every time this tab is chosen.
                if (pswManagementAdapter == null) {
                    pswManagementAdapter = new PswManagementAdapter(this);
                }
                mRecyclerview.setAdapter(pswManagementAdapter);
                mRecyclerview.removeItemDecoration(decor);
                mRecyclerview.removeItemDecoration(decorline);
                mRecyclerview.addItemDecoration(decor);
                mRecyclerview.setBackgroundResource(R.color.f4f5f6);
                if (pswManagementAdapter != null)
                    pswManagementAdapter.setAdapterLintenr(new AdapterLintenr() {
                        @Override
                        public void OnItemClick(View view, int position) { // 生成一次性密码
                            // Gate on the countdown: 0 starts generation, 1 to 179 shows a "don't
                            // generate too often" toast, and the 180 branch resets the counter and
                            // stops the pending tick.
                            if (recLen == 0) {
                                generatingCipher(view);
                            } else if (recLen == 180) {
                                recLen = 0;
                                handler.removeCallbacks(runnable);
                            } else {
                                ToastUtils.show(EntryManagementActivity.this, "请勿频繁生成密码");
                            }
                        }
                    });
                EmergencyPwd();  //紧急密码
                break;
            case R.id.button_data_query:
                keyRelativelayout.setVisibility(View.GONE);
                mRecyclerview.setBackgroundResource(R.color.white);
                mRecyclerview.removeItemDecoration(decor);
                mRecyclerview.removeItemDecoration(decorline);
                mRecyclerview.addItemDecoration(decorline);
                // A new DataQueryAdapter is built on each visit; position 0 opens call records,
                // position 1 door-open records, and any other position does nothing.
                DataQueryAdapter dataQueryAdapter = new DataQueryAdapter();
                mRecyclerview.setAdapter(dataQueryAdapter);
                dataQueryAdapter.setAdapterLintenr(new AdapterLintenr() {
                    @Override
                    public void OnItemClick(View view, int position) {
                        if (position == 0) {//通话记录
                            Intent intent = new Intent(EntryManagementActivity.this, CallRecordActivity.class);
                            startActivity(intent);
                        } else if (position == 1) {//开门记录
                            Intent intent = new Intent(EntryManagementActivity.this, OpenRecordActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.titleText_home:// 小区
                // Reads the community saved for the current phone number from shared preferences.
                // With nothing saved, the switcher opens only when list has entries; with a saved
                // community, that one is moved to the front first.
                String bean = SharePreferenceUtils.getbean(SharePreferenceUtils.getAccessUserPhone());
                Bundle bundle=new Bundle();
                intent=new Intent(this,CommunitySwitchingActivity.class);
                if (TextUtils.isEmpty(bean)) {
                    if (list.size()>0){
                        bundle.putParcelableArrayList("Residentiallist",list);
                        intent.putExtras(bundle);
                        startActivityForResult(intent,REQUEST_CODE);
                    }
                }else {
                    Gson gson = new Gson();
                    try {
                        JSONObject object=new JSONObject(bean);
                        ResidentialBean currentresidentialBean = gson.fromJson(object.toString(), ResidentialBean.class);
                        String json = currentresidentialBean.toString();
                        // Entries whose toString matches the saved bean are removed and the saved
                        // bean is inserted at index 0, so the switcher lists it first. Example:
                        // list [A, B, C] with B saved becomes [A, C] and then [B, A, C]; the
                        // change persists in list until BoundCommunity clears it.
                        for (int i=0;i<list.size();i++){
                            ResidentialBean residentialBean=list.get(i);
                            if ((currentresidentialBean.toString()).equals(residentialBean.toString())){
                                list.remove(residentialBean);
                            }
                        }
                        list.add(0,currentresidentialBean);
                        bundle.putParcelableArrayList("Residentiallist",list);
                        intent.putExtras(bundle);
                        startActivityForResult(intent,REQUEST_CODE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.iv_right_icom_home:
                Intent intent1 = new Intent(this, CaptureActivity.class);
                // Opens the scanner without a permission check; its result returns to
                // onActivityResult, which filters by result code only.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent1, SCANNIN_GREQUEST_CODE);
                break;
            case R.id.tv_transfer:
                // The popup is built before the size check but shown only when there are at least
                // two keys. Choosing an entry shows the loading dialog, sends changeOrder for that
                // key and dismisses the popup.
                final EntryPopuwindow entryPopuwindow = new EntryPopuwindow(this, keylist);
                if (keylist != null && keylist.size() > 1) {
                    entryPopuwindow.show(this);
                    entryPopuwindow.setAdapterLintenr(new AdapterLintenr() {
                        @Override
                        public void OnItemClick(View view, int position) {
                            showLoadingDialog(true);
                            changeOrder(keylist.get(position));
                            entryPopuwindow.dismiss();
                        }
                    });
                } else {
                    break;
                }
                break;
        }
    }
    /**
     * AndPermission callback for request code 100 (REQUEST_CODE_PERMISSION_SINGLE); on grant it
     * opens the scanner the same way the title-bar icon does.
     */
    @PermissionYes(100)
    private void getSingleYes(@NonNull List<String> grantedPermissions) {
        Intent intent = new Intent();
        intent.setClass(this, CaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
    }
    /**
     * Acts only when a denied permission was marked never-ask-again, then offers the settings page
     * with REQUEST_CODE_SETTING as its request code; an ordinary denial does nothing.
     */
    @PermissionNo(100)
    private void getSingleNo(@NonNull List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setTitle("权限申请失败")
                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用")
                    .setPositiveButton("好，去设置")
                    .show();
        }
    }
    //生成一次性密码
    private void generatingCipher(final View view) {
        // The clicked view is cast unconditionally, so the password adapter must report a
        // RaiseNumberAnimTextView; any other view type throws ClassCastException. The counting
        // animation toward 999999 starts before the request is sent. If the community or bind ID
        // is null the body is an empty object; otherwise appBindId is parsed to an int here.
        final RaiseNumberAnimTextView raiseNumberAnimTextViewview = (RaiseNumberAnimTextView) view;
        raiseNumberAnimTextViewview.setAnimInterpolator(new AccelerateInterpolator());
        raiseNumberAnimTextViewview.setNumberWithAnim(999999);
        raiseNumberAnimTextViewview.setDuration(1000);
        RequestParams params = new RequestParams("https://manager.community-host.example/community.manage-app/communityClient/app/onetimePwd");
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            ResidentialManager instance = ResidentialManager.getInstance();
            if (instance.getCommunityId() != null && instance.getAppBindId() != null) {
                jsonObject.put("communityId", Integer.parseInt(instance.getCommunityId()));
                jsonObject.put("companyCode", instance.getCompanyCode());
                jsonObject.put("areaId", instance.getAreaId());
                jsonObject.put("appBindId", Integer.parseInt(instance.getAppBindId()));
                jsonObject.put("appuserid", LoginUserManager.getInstance().getUsername());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.addBodyParameter("params", jsonObject.toString());
        Log.i(TAG, "密码json" + jsonObject.toString());
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    // On success the 180-second countdown starts, with the first tick one second
                    // later, and the new password reaches the adapter only when the animation
                    // ends, through the end listener. When success is false the one-time password
                    // is set to an empty string.
                    if (success) {
                        if (handler != null) {
                            handler.postDelayed(runnable, 1000);
                        }
                        String busObject = jsonObject.getString("busObject");
                        JSONObject jsonObjects = new JSONObject(busObject);
                        final String oneTimePwd = jsonObjects.getString("oneTimePwd");
                        if (pswManagementAdapter != null) {
                            raiseNumberAnimTextViewview.setAnimEndListener(new RaiseNumberAnimTextView.AnimEndListener() {
                                @Override
                                public void onAnimFinish() {
                                    pswManagementAdapter.setpsw(oneTimePwd);
                                    pswManagementAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    } else {
                        if (pswManagementAdapter != null) {
                            pswManagementAdapter.setpsw("");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG, "一次性密码==" + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.i(TAG, "一次性密码==" + cex);
            }

            @Override
            public void onFinished() {

            }
        });
    }
    //LoadingDialog
    public void showLoadingDialog(boolean isCanCancel) {
        // The dialog is created lazily and shown only if not already showing, so overlapping
        // requests share one dialog. With isCanCancel false the key listener consumes the first
        // Back press, but every call in this class passes true.
        if (null == tcLoadingDialog) {
            tcLoadingDialog = new LoadingDialog(this, "加载中...");
        }
        if (!isCanCancel) {
            tcLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            });
        }
        if (!tcLoadingDialog.isShowing()) {
            tcLoadingDialog.show();
        }
    }
    /**
     * Dismisses and drops the reference, so the next show builds a fresh dialog and a second close
     * does nothing; with overlapping requests the first callback to finish closes the shared
     * dialog.
     */
    public void closeLoadingDialog() {
        if (null != tcLoadingDialog) {
            tcLoadingDialog.dismiss();
            tcLoadingDialog = null;
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
    @Override
    protected void onStart() {
        super.onStart();
        BoundCommunity(); //获取默认小区
        requestCodeQRCodePermissions();
    }
    //调用扫一扫页面所需的权限
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        // Asks only for what is missing; @AfterPermissionGranted makes EasyPermissions call this
        // again once both are granted, when the check passes and nothing further happens.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code and ignores requestCode; only a "code" extra of "200"
        // refreshes. The active tab's adapter is rebuilt so it reflects the newly chosen
        // community: the key tab reattaches keyAdapterLintenr and refetches, the password tab gets
        // a new listener and fetches both passwords, and the query tab is left as is.
        if (resultCode==CommunitySwitchingActivity.REQUESTCODE){
            String code = data.getStringExtra("code");
            if (code.equals("200")){
                if (buttonKeyManagement.isChecked()) {
                    adapter=null;
                    keyRelativelayout.setVisibility(View.VISIBLE);
                    adapter = new KeyManagementAdapter();
                    getKeylist();
                    mRecyclerview.removeItemDecoration(decor);
                    mRecyclerview.removeItemDecoration(decorline);
                    mRecyclerview.addItemDecoration(decorline);
                    mRecyclerview.setBackgroundResource(R.color.white);
                    mRecyclerview.setAdapter(adapter);
                    adapter.setAdapterLintenr(keyAdapterLintenr);
                    Log.i(TAG,"执行了");
                } else if (buttonPswManagement.isChecked()) {  //密码管理
                    pswManagementAdapter=null;
                    keyRelativelayout.setVisibility(View.GONE);
                    pswManagementAdapter = new PswManagementAdapter(this);
                    mRecyclerview.setAdapter(pswManagementAdapter);
                    mRecyclerview.removeItemDecoration(decor);
                    mRecyclerview.removeItemDecoration(decorline);
                    mRecyclerview.addItemDecoration(decor);
                    mRecyclerview.setBackgroundResource(R.color.f4f5f6);
                    if (pswManagementAdapter != null)
                        pswManagementAdapter.setAdapterLintenr(new AdapterLintenr() { //生成一次性密码
                            @Override
                            public void OnItemClick(View view, int position) {
                                if (recLen == 0) {
                                    generatingCipher(view);
                                } else if (recLen == 180) {
                                    recLen = 0;
                                    handler.removeCallbacks(runnable);
                                } else {
                                    ToastUtils.show(EntryManagementActivity.this, "请勿频繁生成密码");
                                }
                            }
                        });
                    EmergencyPwd();  //紧急密码
                    Log.i(TAG,"执行了2");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the countdown from posting again once the activity is
        // gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    //查询已绑定小区
    private void BoundCommunity() {
        // Clears list and shows the dialog before the request; the body is a hand-built JSON
        // string with the username as the appuserid value.
        list.clear();
        showLoadingDialog(true);
        RequestParams params = new RequestParams("https://manager.community-host.example/community.manage-app/communityClient/app/bindedComp");
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        //根据用户账号（登录名）查询该用户绑定的小区社区
        params.addBodyParameter("params", "{\"appuserid\":" + LoginUserManager.getInstance().getUsername() + "}");
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i(TAG, "获取绑定社区jsonObject==" + jsonObject.toString());
                    boolean success = jsonObject.getBoolean("success");
                    // Closed as soon as the success flag is read; if parsing fails before that
                    // point, the catch block closes it instead.
                    closeLoadingDialog();
                    if (success) {
                        Log.i(TAG, "获取绑定社区" + jsonObject.toString());
                        String busObject = jsonObject.getString("busObject");
                        JSONArray jsonArray = new JSONArray(busObject);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String string = jsonArray.getString(i);
                            Log.i(TAG, "sfdsds===" + string);
                            JSONObject object = new JSONObject(string);
                            String status = object.getString("status");
                            // Only communities whose status is "binded" go into list.
                            if (status.equals("binded")) {
                                ResidentialBean residentialBean = gson.fromJson(object.toString(), ResidentialBean.class);
                                list.add(residentialBean);
                            }
                        }
                        // With no saved community the title shows the first bound one, and
                        // ResidentialManager is not updated here; with a saved one, localCommunity
                        // sets both the title and ResidentialManager. An empty list shows "no
                        // bound community".
                        String bean = SharePreferenceUtils.getbean(SharePreferenceUtils.getAccessUserPhone());
                        if (TextUtils.isEmpty(bean)) {
                            if (list.size() > 0) {
                                ResidentialBean residentialBean = list.get(0);
                                StringBuffer sb = new StringBuffer();
                                String address = residentialBean.getAddress();
                                // All segments but the last are joined with no separator and the
                                // last goes on a new line. Example: "A▶B▶C" becomes "AB", newline,
                                // "C"; an address without the marker, "A", becomes a newline
                                // followed by "A".
                                String[] split = address.split("▶");
                                for (int i = 0; i < split.length; i++) {
                                    if (i != split.length - 1) {
                                        sb.append(split[i]);
                                    } else {
                                        sb.append("\n" + split[i]);
                                    }
                                }
                                titleTextHome.setText(sb);
                            } else {
                                titleTextHome.setText("暂无绑定小区");
                            }
                        } else {
                            Gson gson1 = new Gson();
                            try {
                                JSONObject object = new JSONObject(bean);
                                ResidentialBean residentialBean = gson1.fromJson(object.toString(), ResidentialBean.class);
                                localCommunity(residentialBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                    Log.i(TAG, "获取错误" + e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                closeLoadingDialog();
                ToastUtils.show(EntryManagementActivity.this, "当前网路不稳定");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                closeLoadingDialog();
                ToastUtils.show(EntryManagementActivity.this, "当前网路不稳定");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Formats the title with the same split as BoundCommunity, then copies the bean into the
     * ResidentialManager singleton that the key and password requests read. Numeric fields are
     * stored as strings through "" concatenation, communityId is left unchanged when null, and
     * areaId goes through Integer.parseInt, which throws on a non-numeric area ID.
     */
    private void localCommunity(ResidentialBean residentialBean) {
        Log.i(TAG, "residentialBean=====" + residentialBean.getAddress());
        StringBuffer sb = new StringBuffer();
        String[] split = residentialBean.getAddress().split("▶");
        for (int i = 0; i < split.length; i++) {
            if (i != split.length - 1) {
                sb.append(split[i]);
            } else {
                sb.append("\n" + split[i]);
            }
        }
        titleTextHome.setText(sb);
        ResidentialManager instance = ResidentialManager.getInstance();
        instance.setCertificatesType("" + residentialBean.getCertificatesType());//证件类型
        instance.setAppBindId("" + residentialBean.getAppBindId());//绑定关系表主键id
        instance.setAddress(residentialBean.getAddress());// 小区地址
        instance.setStatus(residentialBean.getStatus());//当前状态 注册状态应为binded
        instance.setName(residentialBean.getName());//业主名
        instance.setCertificatesNo(residentialBean.getCertificatesNo());//证件编号
        instance.setPeopleType("" + residentialBean.getPeopleType());  //人员类型
        if (residentialBean.getCommunityId() != null) {
            instance.setCommunityId(residentialBean.getCommunityId().toString());//小区ID
        }
        instance.setMobile(residentialBean.getMobile()); //手机号
        instance.setCompanyCode(residentialBean.getCompanyCode());//公司编码
        instance.setAreaId(Integer.parseInt(residentialBean.getAreaId())); //区域ID
    }
}
