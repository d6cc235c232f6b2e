/*
 * Drives a cloud intercom screen that starts a login chain on every resume. It takes an access
 * token that is either cached per user phone in preferences or freshly fetched, trades it for a
 * platform session id, refreshes that id for the app user, and then loads the user's communities.
 * The chain runs through nested HTTP callbacks in the order getTokent, getPlatformSid, getAppsid,
 * BoundCommunity, setCommunity, and each step stores the sid and username in LoginUserManager for
 * the next one. The chosen community is shown in the header and copied into ResidentialManager,
 * which toConfigure and the three list models read when a grid tile is tapped. A QR scanner
 * reached from the toolbar or the no-community dialog leads to a binding screen.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import ainit.JTalkLibs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.CheckPermissionsActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.DensityUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.CloudLntercomAdapter;
import com.jalmetec.smartfamily.bean.CloudMagerBean;
import com.jalmetec.smartfamily.bean.LoginUserManager;
import com.jalmetec.smartfamily.bean.ResidentialBean;
import com.jalmetec.smartfamily.bean.ResidentialManager;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetDoorkeeperListListener;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetManagerListListener;
import com.jalmetec.smartfamily.ilistener.home.ICloudGetOpticalimageListListener;
import com.jalmetec.smartfamily.model.home.intercom.CloudGetDoorkeeperListModel;
import com.jalmetec.smartfamily.model.home.intercom.CloudGetManagerListModel;
import com.jalmetec.smartfamily.model.home.intercom.CloudGetOpticalimageListModel;
import com.jalmetec.smartfamily.ui.view.BindingDialog;
import com.jalmetec.smartfamily.ui.widget.LntercomDialog;
import com.jalmetec.smartfamily.ui.widget.MyDecoration;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_cloud_lntercom)
public class CloudLntercomActivity extends CheckPermissionsActivity implements ICloudGetManagerListListener, ICloudGetDoorkeeperListListener, ICloudGetOpticalimageListListener {
    /**
     * Every request method assigns a new RequestParams for its own endpoint before sending, so
     * this starting value is replaced before any request here goes out.
     */
    private RequestParams params = new RequestParams("https://intercom.example/community.manage-app/communityClient/app/bindedComp");
    @ViewInject(R.id.img_right)
    ImageView imgRight;
    @ViewInject(R.id.mRecyclerview)
    RecyclerView mRecycleview;
    /**
     * Holds every community returned by BoundCommunity, whatever its status; showPopup decides
     * from its size alone whether to offer binding.
     */
    private ArrayList<ResidentialBean> listall = new ArrayList<>();
    /**
     * Holds only communities whose status is "binded"; setCommunity shows its first entry when no
     * community is saved, and the header tap passes it to the switching screen.
     */
    private ArrayList<ResidentialBean> list = new ArrayList<>();
    private BindingDialog bindingDialog;//社区选择弹框

    @ViewInject(R.id.tv_community)
    TextView tvCommunity;
    @ViewInject(R.id.tv_unit)
    TextView tvUnit;
    @ViewInject(R.id.iv_me_head)
    CircleImageView ivMeHead;
    @ViewInject(R.id.relayout)
    RelativeLayout relativeLayout;

    /**
     * Holds communities whose status is "uncheck"; showTobeAuditedDialog reads it.
     */
    private ArrayList<ResidentialBean> tobeauditedlist;//待审核的社区

    /**
     * Counts token fetches whose response arrived since the last accepted getPlatformSid call;
     * getPlatformSid stops retrying when it reaches 3.
     */
    private int requestNumber;
    private int expires_in;//token过期时间

    /**
     * Cleared when the user accepts the no-community dialog and goes to the scanner, so
     * setCommunity stops offering that dialog on later resumes of this instance.
     */
    private boolean isbindingDialog = true;//是否弹出社区绑定弹框

    private SimpleDialog simpleDialog;

    /**
     * Header map handed to JTalkLibs.config; toConfigure creates it lazily on the first tile tap.
     */
    private Map<String, String> httpHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reaches relativeLayout and mRecycleview through the
        // injected fields.
        x.view().inject(this);
        //设置顶部栏标题
        setTitle("云对讲");
        // Shows the toolbar's right button; its taps arrive in onFuncBtnClick.
        setFuncBtn(true, "驻区绑定");

        // Created before initDialog configures it and before any request callback in the login
        // chain can show it.
        simpleDialog = new SimpleDialog(this);

        initDialog();

        initView();
    }

    /**
     * Configures the maintenance dialog that the token chain shows when it cannot get a session;
     * both of its buttons dismiss it and finish the activity.
     */
    private void initDialog() {
        simpleDialog.setCancelable(false);
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "服务维护中");
        simpleDialog.setOnNoClickListener("取消",
                new SimpleDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        simpleDialog.dismiss();
                        finish();
                    }
                });
        simpleDialog.setOnYesClickListener("确定",
                new SimpleDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        simpleDialog.dismiss();
                        finish();
                    }
                });
    }

    private void initView() {
        // Creates the BindingDialog that showPopup fills in later; showPopup shows nothing while
        // this field is null.
        showBindingDialog();
        tobeauditedlist = new ArrayList<ResidentialBean>();
        base_linecolor.setVisibility(View.GONE);
        // Tapping the header opens CommunitySwitchingActivity with the bound list, and places the
        // community saved in preferences at its front.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CloudLntercomActivity.this, CommunitySwitchingActivity.class);
                Bundle bundle = new Bundle();
                String bean = SharePreferenceUtils.getbean(SharePreferenceUtils.getAccessUserPhone());
                // With no saved community the switching screen opens only if at least one bound
                // community exists; with an empty list the tap does nothing.
                if (TextUtils.isEmpty(bean)) {
                    if (list.size() > 0) {
                        bundle.putParcelableArrayList("Residentiallist", list);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        JSONObject jsonObject = new JSONObject(bean);
                        ResidentialBean information = gson.fromJson(jsonObject.toString(),
                                ResidentialBean.class);
                        String string = information.toString();
                        // Entries whose toString matches the saved community are removed before it
                        // is inserted at index 0, so it leads the list; this changes the list
                        // field itself, not a copy.
                        for (int i = 0; i < list.size(); i++) {
                            ResidentialBean residentialBean = list.get(i);
                            if (information.toString().equals(residentialBean.toString())) {
                                list.remove(residentialBean);
                            }
                        }
                        list.add(0, information);
                        bundle.putParcelableArrayList("Residentiallist", list);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Two-column vertical grid; the click listener below maps tile positions 0 to 3.
        GridLayoutManager layout = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mRecycleview.setLayoutManager(layout);
        CloudLntercomAdapter cloudLntercomAdapter = new CloudLntercomAdapter();
        //添加分割线
        mRecycleview.addItemDecoration(new MyDecoration(CloudLntercomActivity.this, 0, R.drawable.listdivider, DensityUtil.dp2px(20.0F)));
        mRecycleview.setAdapter(cloudLntercomAdapter);

        cloudLntercomAdapter.setOnClikItemListener(new CloudLntercomAdapter.OnClikItemListener() {
            @Override
            public void onItemClik(View view, int pos) {
                // Read at tap time, so these hold the community most recently stored by
                // localCommunity.
                String communityId = ResidentialManager.getInstance().getCommunityId();//社区编号;
                String companyCode = ResidentialManager.getInstance().getCompanyCode();//编码
                int areaId = ResidentialManager.getInstance().getAreaId();//社区码
                String appBindId = ResidentialManager.getInstance().getAppBindId();//绑定的社区id
                // Configures the intercom library with the current sid and community before the
                // selected list is requested.
                toConfigure();
                // Positions 0, 1 and 2 start a list request whose result comes back through
                // onManagerListSuccess, onDoorkeeperListSuccess or onOpticalimageListSuccess, or
                // the matching error method; position 3 opens entry management, and any other
                // position does nothing.
                if (pos == 0) {//管理员
                    showLoadingDialog(true);
                    getManagerListModel.getList(communityId, companyCode, areaId, appBindId);
                } else if (pos == 1) {//门卫
                    showLoadingDialog(true);
                    doorkeeperListModel.getList(communityId, companyCode, areaId, appBindId);
                } else if (pos == 2) {//视像机
                    showLoadingDialog(true);
                    opticalimageListModel.getList(communityId, companyCode, areaId, appBindId);
                } else if (pos == 3) {
                    startActivity(new Intent(CloudLntercomActivity.this, EntryManagementActivity.class));
                }
            }
        });

    }

    private void toConfigure() {
        // The header map is built on the first tap only. The sid is refreshed on every tap, so a
        // sid stored later by getAppsid or getPlatformSid reaches it.
        if (httpHead == null) {
            httpHead = new HashMap<>();
            httpHead.put("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        }
        httpHead.put("sid", LoginUserManager.getInstance().getSid());

        String communityId = ResidentialManager.getInstance().getCommunityId();//社区编号;
        String companyCode = ResidentialManager.getInstance().getCompanyCode();//编码
        int areaId = ResidentialManager.getInstance().getAreaId();//社区码
        String appBindId = ResidentialManager.getInstance().getAppBindId();//绑定的社区id

        String username = LoginUserManager.getInstance().getUsername();

        // JTalkLibs is configured only when both ids are non-empty; both then go through
        // Integer.parseInt, so they must be decimal integers, e.g. "1024" becomes 1024.
        if (!TextUtils.isEmpty(communityId) && !TextUtils.isEmpty(appBindId)) {
            JTalkLibs.getInstance().config(this, "https://intercom.example", httpHead, username, Integer.parseInt(communityId), companyCode, areaId, Integer.parseInt(appBindId));
        }

    }

    /**
     * Only creates the dialog; showPopup and showTobeAuditedDialog set its text and listeners.
     */
    public void showBindingDialog() { //绑定社区的弹框
        bindingDialog = new BindingDialog(CloudLntercomActivity.this);
    }

    /**
     * 显示并记录当前社区
     *
     * @param residentialBean
     */
    private void localCommunity(ResidentialBean residentialBean) {
        String s = "";

        //设置社区
        String[] split = residentialBean.getAddress().split("▶");
        // The address is split on ▶. For example, "A▶B▶C" shows "A" as the community and "BC" as
        // the unit, with the parts joined without a separator. If the address has only one part,
        // the unit view keeps its previous text.
        if (split.length > 0) {
            tvCommunity.setText(split[0]);
        }
        if (split.length > 1) {
            for (int i = 1; i < split.length; i++) {
                s = s + split[i];
            }
            tvUnit.setText(s);
        }
        // Copies the community into the ResidentialManager singleton that toConfigure and the tile
        // click read; numeric fields are stored as strings through + "".
        ResidentialManager instance = ResidentialManager.getInstance();
        instance.setCertificatesType(residentialBean.getCertificatesType() + "");
        instance.setAppBindId(residentialBean.getAppBindId() + "");
        instance.setAddress(residentialBean.getAddress());
        instance.setStatus(residentialBean.getStatus());
        instance.setName(residentialBean.getName());
        instance.setCertificatesNo(residentialBean.getCertificatesNo());
        instance.setPeopleType(residentialBean.getPeopleType() + "");
        // When the bean has no community id, the previously stored id stays in place.
        if (residentialBean.getCommunityId() != null) {
            instance.setCommunityId(residentialBean.getCommunityId().toString());
        }
        instance.setMobile(residentialBean.getMobile());
        instance.setCompanyCode(residentialBean.getCompanyCode());
        // getAreaId must hold a decimal integer such as "12", because Integer.parseInt throws
        // NumberFormatException on anything else, including null.
        instance.setAreaId(Integer.parseInt(residentialBean.getAreaId()));
    }


    /**
     * Third step of the chain: posts the sid from getPlatformSid and the user's phone, and on
     * success replaces the stored sid and username with the returned ones.
     */
    private void getAppsid() {//拿到sid
        params = new RequestParams("https://intercom.example/eldf-portal-web/auth/getAppUserInfo");
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flag", "100121000002");
            jsonObject.put("appuserid", SharePreferenceUtils.getAccessUserPhone());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object is sent as a single form field named params.
        params.addBodyParameter("params", jsonObject.toString());
        Log.i("sjc----------", "params==" + jsonObject.toString());

        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String formSid) {
                try {
                    JSONObject jsonObject = new JSONObject(formSid);

                    // When success is false, the sid and username stay as getPlatformSid stored
                    // them.
                    if (jsonObject.getBoolean("success")) {
                        String object = jsonObject.getString("object");
                        JSONObject jsonObj = new JSONObject(object);
                        String current_jsessionid_ = jsonObj.getString("CURRENT_JSESSIONID_");
                        String username = jsonObj.getString("username");
                        LoginUserManager.getInstance().setSid(current_jsessionid_);
                        LoginUserManager.getInstance().setUsername(username);
                        Log.i("sjc----------", "Name====" + LoginUserManager.getInstance().getUsername());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                    Log.i("sjc----------", "获取sid失败" + e.toString());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                closeLoadingDialog();
                Log.i("sjc----------", "获取sid-onError" + throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {
                closeLoadingDialog();
                Log.i("sjc----------", "获取sid-onError" + e.toString());
            }

            // xUtils calls onFinished after success, error or cancellation, so BoundCommunity
            // always runs next, using whatever sid is stored at that point.
            @Override
            public void onFinished() {
                BoundCommunity();//获取绑定社区
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reruns the whole chain, so coming back from the switching, binding or
        // scanner screens reloads the community list.
        initData();
    }

    /**
     * These are created in initData with this activity as the listener, and replaced on every
     * resume.
     */
    private CloudGetManagerListModel getManagerListModel;//管理员
    private CloudGetDoorkeeperListModel doorkeeperListModel;//门卫
    private CloudGetOpticalimageListModel opticalimageListModel;//视像仪

    private void initData() {
        String ydjToken = SharePreferenceUtils.getYdjToken(SharePreferenceUtils.getAccessUserPhone());

        // Without a cached token a new one is fetched first. Otherwise the cached token is tried,
        // and getPlatformSid falls back to getTokent if the platform rejects it. The models below
        // are created in the same call, so they exist before any tile can be tapped.
        if (TextUtils.isEmpty(ydjToken)) {
            getTokent();
        } else {
            getPlatformSid(ydjToken);
        }

        //管理员
        getManagerListModel = new CloudGetManagerListModel(this);
        //门卫
        doorkeeperListModel = new CloudGetDoorkeeperListModel(this);
        //视像仪
        opticalimageListModel = new CloudGetOpticalimageListModel(this);
    }

    /**
     * First step of the chain: a password-grant token request. On a parsed response it counts the
     * attempt, caches the token under the user's phone and passes it to getPlatformSid.
     */
    private void getTokent() {
        showLoadingDialog(true);
        params = new RequestParams("https://intercom.example/eldf-sso/oauth/token");
        params.addBodyParameter("client_id", "YOUR_CLIENT_ID");
        params.addBodyParameter("client_secret", "YOUR_CLIENT_SECRET");
        params.addBodyParameter("grant_type", "password");
        params.addBodyParameter("scope", "read,write");
        params.addBodyParameter("username", "100121000002_company_username_separator_10012100000201");
        params.addBodyParameter("password", "YOUR_PASSWORD");

        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Incremented before parsing, so every response that arrives counts toward the
                // limit that getPlatformSid checks.
                requestNumber++;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String access_token = jsonObject.getString("access_token");
                    expires_in = jsonObject.getInt("expires_in");

                    //本地保存token
                    SharePreferenceUtils.setYdjToken(SharePreferenceUtils.getAccessUserPhone(), access_token);
                    // The new token is tried right away; if it is rejected, getPlatformSid calls
                    // back into this method.
                    getPlatformSid(access_token);
                } catch (JSONException e) {
                    e.printStackTrace();
                    closeLoadingDialog();
                    simpleDialog.show();
                }
            }

            // On a transport error or cancellation only the loading dialog closes; the maintenance
            // dialog is not shown, and the chain stops here.
            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("sjc----------", "object-tokentex" + throwable.toString());
                closeLoadingDialog();
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.i("sjc----------", "object-tokentex" + e.toString());
                closeLoadingDialog();
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Second step: exchanges the token for a session id and username, then continues to getAppsid.
     */
    private void getPlatformSid(String access_token) {
        showLoadingDialog(true);
        params = new RequestParams("https://intercom.example/eldf-portal-web/auth/pfUserInfo");
        params.addBodyParameter("access_token", access_token);
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // The counter is reset so that a later rejection starts counting from
                        // zero.
                        requestNumber = 0;
                        String object = jsonObject.getString("object");
                        JSONObject objectjson = new JSONObject(object);
                        String current_jsessionid_ = objectjson.getString("CURRENT_JSESSIONID_");
                        String username = objectjson.getString("username");
                        LoginUserManager.getInstance().setSid(current_jsessionid_);
                        LoginUserManager.getInstance().setUsername(username);
                        getAppsid();
                    } else {
                        // Traced: a stale cached token is rejected with the count at 0, so
                        // getTokent runs (count 1). A rejection leads to getTokent again (2),
                        // another to getTokent again (3), and a third to the maintenance dialog.
                        // Without a cached token the count also reaches 3 after three fetches.
                        if (requestNumber == 3) {
                            closeLoadingDialog();
                            simpleDialog.show();
                        } else {
                            getTokent();
                        }
                    }
                } catch (JSONException e) {
                    // An unreadable response ends the chain with the maintenance dialog.
                    e.printStackTrace();
                    closeLoadingDialog();
                    simpleDialog.show();
                }
            }

            // A transport error shows the maintenance dialog; a cancellation below only closes the
            // loading dialog.
            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("sjc----------", "Error==" + throwable.toString());
                closeLoadingDialog();
                simpleDialog.show();
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.i("sjc----------", "Cancelled==" + e.toString());

                closeLoadingDialog();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only delegates; this class registers nothing that it would need to release here.
        super.onDestroy();
    }


    /**
     * ToolBar右侧按钮点击事件
     */
    @Override
    protected void onFuncBtnClick() {
        // The scanner is started once the camera permission is granted.
        if (isGranted(Manifest.permission.CAMERA)) {
            Intent intent = new Intent(getApplication(), CaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            requestPermission(Manifest.permission.CAMERA, 1);
        }
    }

    /**
     * Below Android 6.0 permissions are granted at install time, so this returns true without
     * checking.
     */
    public boolean isGranted(String permission) {
        return !isMarshmallow() || isGranted_(permission);
    }

    private boolean isGranted_(String permission) {
        int checkSelfPermission = ActivityCompat.checkSelfPermission(this, permission);
        return checkSelfPermission == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Asks only when the permission is not yet granted; the answer arrives in
     * onRequestPermissionsResult with this requestCode.
     */
    private void requestPermission(String permission, int requestCode) {
        if (!isGranted(permission)) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the camera request from onFuncBtnClick: if granted, the scanner opens as it
        // would on a normal tap, and if denied a toast asks the user to allow it in settings.
        // Other codes go to CheckPermissionsActivity.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String toPath = getCacheDir() + "test.jpg";
                startActivityForResult(new Intent(getApplication(), CaptureActivity.class), REQUEST_CODE);

            } else {
                Toast.makeText(this, "您没有授权该权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Fourth step: fetches the user's communities with the current sid and sorts them by status.
     */
    private void BoundCommunity() {
        // All three lists are cleared here, so each fetch starts from empty lists.
        list.clear();
        listall.clear();
        tobeauditedlist.clear();
        params = new RequestParams("https://intercom.example/community.manage-app/communityClient/app/bindedComp");
        params.addHeader("system", "{\"ver\":\"1.0\",\"loginType\":\"5\",\"clientOs\":\"1\"}");
        params.addHeader("sid", LoginUserManager.getInstance().getSid());
        // The username is concatenated without quotes, so it is sent as a bare JSON value;
        // username 1001 gives {"appuserid":1001}.
        params.addBodyParameter("params", "{\"appuserid\":" + LoginUserManager.getInstance().getUsername() + "}");
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Log.i("sjc----------", "获取绑定社区jsonObject==" + jsonObject.toString());
                    // When success is false the lists stay empty and setCommunity is not called,
                    // so the header keeps its earlier text.
                    if (jsonObject.getBoolean("success")) {
                        Log.i("sjc----------", "获取绑定社区" + jsonObject.toString());
                        String busObject1 = jsonObject.getString("busObject");
                        JSONArray jsonArray = new JSONArray(busObject1);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String string = jsonArray.getString(i);
                            Log.i("sjc----------", "sfdsds===" + string);
                            JSONObject object = new JSONObject(string);
                            // getString throws JSONException if an entry has no status; that ends
                            // the loop, keeps the entries already added and skips setCommunity.
                            String status = object.getString("status");
                            ResidentialBean residentialBeaninfo = gson.fromJson(object.toString(), ResidentialBean.class);


                            listall.add(residentialBeaninfo);
                            // Statuses other than "binded" and "uncheck" land only in listall, so
                            // they prevent the binding popup but cannot be chosen in the header.
                            if (status.equals("binded")) {
                                ResidentialBean residentialBean = gson.fromJson(object.toString(), ResidentialBean.class);
                                list.add(residentialBean);
                            } else if (status.equals("uncheck")) {
                                ResidentialBean residentialBean = gson.fromJson(object.toString(), ResidentialBean.class);
                                tobeauditedlist.add(residentialBean);
                            }
                        }

                        setCommunity();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("sjc----------", "获取错误le" + e.toString());
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("sjc----------", "获取错误了ex" + throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.i("sjc----------", "获取错误了can.." + e.toString());
            }

            @Override
            public void onFinished() {
                // Runs after any outcome and closes the loading dialog opened in getTokent or
                // getPlatformSid.
                closeLoadingDialog();

            }
        });
    }

    /**
     * 得到绑定社区数据
     */
    private void setCommunity() {

        // showPopup shows something only when listall is empty.
        if (isbindingDialog == true) {
            showPopup();
        }

        // A community saved in preferences takes priority over the first bound one, and it is
        // shown even if the fetched list does not contain it.
        String bean = SharePreferenceUtils.getbean(SharePreferenceUtils.getAccessUserPhone());
        if (TextUtils.isEmpty(bean)) {
            if (list.size() > 0) {
                ResidentialBean residentialBean = list.get(0);
                localCommunity(residentialBean);
            }
        } else {
            Gson gson = new Gson();
            try {
                JSONObject jsonObject = new JSONObject(bean);
                ResidentialBean residentialBean = gson.fromJson(jsonObject.toString(), ResidentialBean.class);
                localCommunity(residentialBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 社区审核中弹框
     */
    private void showTobeAuditedDialog() {
        // Shows only when at least one community is pending review; it replaces the bindingDialog
        // field with a new dialog, which showPopup then reuses.
        if (tobeauditedlist.size() > 0) {
            bindingDialog = new BindingDialog(CloudLntercomActivity.this);
            bindingDialog.setContent("社区正在审核,请耐心等待");
            bindingDialog.setYeslistener(new BindingDialog.OnYesClickListener() {
                @Override
                public void onClickListener(View view) {
                    bindingDialog.dismiss();
                }
            });
            bindingDialog.setNolistener(new BindingDialog.OnNoClickListener() {
                @Override
                public void onClickListener(View view) {
                    bindingDialog.dismiss();
                }
            });
            bindingDialog.show();
        }
    }

    /**
     * 社区绑定弹框
     */
    private void showPopup() {
        // The dialog appears only when no community of any status exists. Confirming opens the
        // scanner and clears isbindingDialog, while cancelling only dismisses it, so it is offered
        // again on the next resume.
        if (listall.size() == 0) {
            if (bindingDialog != null) {
                bindingDialog.setContent("暂无绑定社区");
                bindingDialog.setYeslistener(new BindingDialog.OnYesClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        bindingDialog.dismiss();
                        isbindingDialog = false;
                        Intent intent = new Intent(CloudLntercomActivity.this, CaptureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });
                bindingDialog.setNolistener(new BindingDialog.OnNoClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        bindingDialog.dismiss();
                    }
                });
                bindingDialog.show();
            }
        }

    }


    /**
     * 获取管理员成功
     */
    @Override
    public void onManagerListSuccess(List<CloudMagerBean> beans) {
        // Closes the loading dialog opened by the tile tap before the result is shown.
        closeLoadingDialog();

        showDialog(beans, 0);
    }

    /**
     * Type 0 is the administrator list, 1 the doorkeeper list and 2 the video list. An empty list
     * shows the toast for that type, and any other list opens a LntercomDialog tagged with the
     * type.
     */
    private void showDialog(List<CloudMagerBean> beans, int type) {
        if (beans.size() == 0) {
            if (type == 0) Toasts.showShort(this, "暂无管理员!");
            else if (type == 1) Toasts.showShort(this, "暂无门卫!");
            else if (type == 2) Toasts.showShort(this, "暂无视像!");
        } else {
            LntercomDialog lntercomDialog = new LntercomDialog(this);
            lntercomDialog.setType(type);
            lntercomDialog.setMagData(beans);
            lntercomDialog.show();
        }
    }

    /**
     * 获取管理员失败
     */
    @Override
    public void onManagerListError(String message) {
        // Shows the model's error message as a toast after the loading dialog closes; the
        // doorkeeper and video error methods below do the same.
        closeLoadingDialog();

        Toasts.showShort(this, message);
    }

    /**
     * 获取门卫成功
     */
    @Override
    public void onDoorkeeperListSuccess(List<CloudMagerBean> beans) {
        // Same flow as the administrator result, with dialog type 1.
        closeLoadingDialog();

        showDialog(beans, 1);
    }

    /**
     * 获取门卫失败
     */
    @Override
    public void onDoorkeeperListError(String message) {
        closeLoadingDialog();

        Toasts.showShort(this, message);
    }

    /**
     * 获取视像仪成功
     */
    @Override
    public void onOpticalimageListSuccess(List<CloudMagerBean> beans) {
        // Same flow, with dialog type 2.
        closeLoadingDialog();

        showDialog(beans, 2);
    }

    /**
     * 获取视像仪失败
     */
    @Override
    public void onOpticalimageListError(String message) {
        closeLoadingDialog();

        Toasts.showShort(this, message);
    }



    /**
     * Shared by the toolbar scanner, the permission result and the no-community dialog, so every
     * scan ends in onActivityResult.
     */
    public static final int REQUEST_CODE = 2000;
    private static final int SCANNIN_GREQUEST_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理扫描结果
        if (requestCode == REQUEST_CODE) {
            // A scan that returns no data or no extras is ignored.
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries decoded text. Only strings that NumberUtils.isNumber
                // accepts, such as "2048", are passed to GarrisonBindingActivity under the key
                // "result"; other text and result_type 2 show a toast. Any other result_type does
                // nothing.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    //绑定二维码绑定社区
                    if (!TextUtils.isEmpty(result) && NumberUtils.isNumber(result)) {
                        Intent intent = new Intent(this, GarrisonBindingActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("result", result);
                        intent.putExtras(bundle1);
                        startActivity(intent);
                    } else {
                        ToastUtils.show(this, "请绑定正确的社区二维码");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.show(this, "请绑定正确的社区二维码");
                }
            }
        }
    }
}
