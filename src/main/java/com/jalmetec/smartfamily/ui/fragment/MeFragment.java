/*
 * Shows the logged-in user's personal page: head image, nickname, community address, and entries
 * to orders, activities, repairs, house, car, settings and a daily sign-in. initview inflates and
 * binds the layout. initdata loads the user bean from the application, fills the views and
 * prepares the identity prompt dialog. Each onResume refreshes the user info and asks the server
 * whether the user already signed in today. onClick routes each view id to an activity, gating
 * four community entries on a non-empty communityId. Sign-in posts the user id, shows the earned
 * points, and greys out the sign button once the dialog is confirmed.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.RecordeRepairsAvtivity;
import com.jalmetec.smartfamily.ui.activity.me.MessageActivity;
import com.jalmetec.smartfamily.ui.activity.me.SystemSettingActivity;
import com.jalmetec.smartfamily.ui.activity.me.VoucherCenter.VoucherActivity;
import com.jalmetec.smartfamily.ui.activity.me.account.MyAccountActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.AllIndentActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.IdentityCheckActivity;
import com.jalmetec.smartfamily.ui.activity.me.mycar.MyCarActivity;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.MyCreditsActivity;
import com.jalmetec.smartfamily.ui.activity.me.myhead.MyHeadActivity;
import com.jalmetec.smartfamily.ui.activity.me.myhouse.MyHouseActivity;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.MySettingActivity;
import com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity;
import com.jalmetec.smartfamily.ui.widget.SignDialog;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MeFragment extends BaseFragment {
    /**
     * Log tag shared by the sign-in, sign-record and head image logging in this class.
     */
    private static final String TAG = "sjc---------";
    /**
     * Request codes only need to differ from each other: 0 tags the head image screen and 1 the
     * settings screen.
     */
    private static final int MYHEADREQUESTCODE = 0;
    private static final int MYHEADRESULTCODE = 1 ;
    private static final int MYSETTING_REQUESTCODE = 1;
    private static final int MYSETTING_RESULTCODE = 2;
    @Bind(R.id.tv_me_identitycheck)
    TextView tv_identitycheck;
    @Bind(R.id.tv_me_mysetting)
    TextView tv_mysetting;
    @Bind(R.id.tv_me_systemsetting)
    TextView tv_systemsetting;
    @Bind(R.id.tv_me_appraise)
    TextView tv_appraise;
    @Bind(R.id.tv_me_shippingaddress)
    TextView tv_shippingaddress;
    @Bind(R.id.tv_me_address)
    TextView tv_address;
    @Bind(R.id.tv_me_pay)
    TextView tv_pay;
    @Bind(R.id.tv_me_allindent)
    TextView tv_allindent;
    @Bind(R.id.tv_me_mycar)
    TextView tv_mycar;
    @Bind(R.id.tv_me_myactivities)
    TextView tv_myactivities;
    @Bind(R.id.tv_me_myrepairs)
    TextView tv_myrepairs;
    @Bind(R.id.tv_me_myhouse)
    TextView tv_myhouse;
    @Bind(R.id.iv_me_head)
    CircleImageView iv_head;
    @Bind(R.id.tv_me_nickname)
    TextView tv_nickname;
    @Bind(R.id.img_sign)
    ImageButton img_sign;
    @Bind(R.id.img_integral)
    ImageButton img_integral;
    @Bind(R.id.img_account)
    ImageButton img_account;

    /**
     * Application object that holds the logged-in user; setUserInfo reads userInfoBean from it on
     * every call.
     */
    MyApp myApp;
    private UserInfoBean userInfoBean;
    private Gson gson;
    private Context context;
    private SimpleDialog simpleDialog;
    private SignDialog signDialog;
    /**
     * Captured once in initdata and not refreshed by setUserInfo. An empty value makes onClick
     * show the identity dialog instead of opening four community screens.
     */
    private String communityId;

    /**
     * Inflates fragment_me with no parent, so the root's layout params take effect only once the
     * container attaches it; the bound fields are then bound against this view.
     */
    @Override
    protected View initview() {
        View view = View.inflate(getMyContext(), R.layout.fragment_me, null);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected void initdata() {
        gson = new Gson();
        // myApp must be set before setUserInfo, which dereferences it to load the current user.
        myApp = (MyApp) getActivity().getApplication();
        setUserInfo();
        MyApp myApp = (MyApp) getActivity().getApplication();
        userInfoBean = myApp.getUserInfoBean();
        communityId = userInfoBean.getCommunityId();
        simpleDialog = new SimpleDialog(getActivity());
        initDialog();
    }

    /**
     * Asks the server for the user's last sign-in and greys out the sign button when that falls on
     * today's date. It only ever disables the button, so a missing record, a non-OK code or a
     * record from another day leaves the button as it was.
     */
    private void requestSignRecord() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userInfoBean.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), "https://203.0.113.1:8081/h5Server/v1/Sing/getMySign", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject object = new JSONObject(new String(responseData));
                    String returnCode = object.getString("returnCode");
                    Log.i(TAG, "签到记录"+object.toString());
                    if (returnCode.equals("OK")) {
                        JSONObject obj = object.getJSONObject("obj");
                        if (!obj.isNull("lastSignTime")) {
                            String integral = obj.getString("lastSignTime");//上次签到时间
                            // Formatting both the stored time and the current time with the same
                            // day-only pattern drops the time of day, so a sign-in at any hour
                            // today yields the same string as now.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                            Date date = sdf.parse(integral);//String---->date
                            Log.i(TAG, "date==" + sdf.format(date));
                            String format = sdf.format(new Date());
                            Log.i(TAG, "当前的date==" + format);
                            if (sdf.format(date).equals(format)) {
                                //如果今天已经签到，签到按钮设为已签到
                                img_sign.setImageResource(R.drawable.ic_gr_yqd);
                                img_sign.setEnabled(false);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(getMyContext(), "签到失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                // Transport failures show a network error toast and leave the button unchanged.
                ToastUtils.show(getMyContext(), "网路连接失败");
            }
        });
    }

    /**
     * Configures the shared identity prompt once: cancel only dismisses, while confirm opens
     * AddIdentityCheckActivity and then dismisses. onClick reuses this one instance each time it
     * calls show().
     */
    private void initDialog() {
        simpleDialog.setTitle(true, "温馨提示");        //设置标题
        simpleDialog.setMessage(true, "请先进行身份认证");    //设置内容
        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                startActivity(new Intent(getMyContext(), AddIdentityCheckActivity.class));
                simpleDialog.dismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields once the layout is gone, pairing with the binds in
        // initview and onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * One handler for all eighteen annotated ids, each with its own case; the switch on
     * view.getId() picks the destination screen.
     */
    @OnClick({R.id.tv_me_pay, R.id.tv_me_appraise, R.id.tv_me_allindent, R.id.tv_me_myactivities, R.id.tv_me_myrepairs, R.id.tv_me_myhouse, R.id.iv_me_head, R.id.iv_me_right, R.id.tv_me_requestion, R.id.tv_me_identitycheck, R.id.tv_me_shippingaddress, R.id.tv_me_mysetting, R.id.tv_me_systemsetting, R.id.tv_me_tianneng, R.id.tv_me_mycar,R.id.img_sign, R.id.img_integral, R.id.img_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_me_head://跳转我的头像界面
                startActivityForResult(new Intent(getMyContext(), MyHeadActivity.class), MYHEADREQUESTCODE);
                break;
            case R.id.iv_me_right:
                startActivity(new Intent(getMyContext(), MessageActivity.class));
                break;

            case R.id.tv_me_requestion://我的消息跳转
                startActivity(new Intent(getMyContext(), MessageActivity.class));
                break;
            case R.id.tv_me_tianneng://代金券跳转
                startActivity(new Intent(getMyContext(), VoucherActivity.class));
                break;
            // The three order entries open the same AllIndentActivity and differ only in the
            // pageid extra: 1 from the pay entry, 2 from appraise, 0 from all orders.
            case R.id.tv_me_pay:
                startActivity(new Intent(getMyContext(), AllIndentActivity.class).putExtra("pageid", 1));
                break;
            case R.id.tv_me_appraise:
                startActivity(new Intent(getMyContext(), AllIndentActivity.class).putExtra("pageid", 2));
                break;
            case R.id.tv_me_allindent:
                startActivity(new Intent(getMyContext(), AllIndentActivity.class).putExtra("pageid", 0));
                break;
            // Community entries are gated on communityId. TextUtils.isEmpty is true for both null
            // and an empty string, so either case shows the identity dialog and starts nothing.
            // For example, a user whose bean had no community id when initdata ran always sees the
            // dialog here.
            case R.id.tv_me_myactivities://我的活动
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    startActivity(new Intent(getMyContext(), CommunityactivitiesActivity.class).putExtra("ismy", true));
                }
                break;
            case R.id.tv_me_myrepairs://我的报修,已认证跳转
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    startActivity(new Intent(getMyContext(), RecordeRepairsAvtivity.class));
                }
                break;
            case R.id.tv_me_myhouse:
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    startActivity(new Intent(getMyContext(), MyHouseActivity.class));
                }
                break;
            case R.id.tv_me_mycar:
                if (TextUtils.isEmpty(communityId)) {
                    simpleDialog.show();
                } else {
                    startActivity(new Intent(getMyContext(), MyCarActivity.class));
                }
                break;
            case R.id.tv_me_identitycheck:
                startActivity(new Intent(getMyContext(), IdentityCheckActivity.class));
                break;
            case R.id.tv_me_shippingaddress:
                startActivity(new Intent(getMyContext(), ShippingAddressActivity.class));
                break;
            case R.id.tv_me_mysetting://我的设置
                startActivityForResult(new Intent(getMyContext(), MySettingActivity.class), MYSETTING_REQUESTCODE);
                break;
            case R.id.tv_me_systemsetting:
                startActivity(new Intent(getMyContext(), SystemSettingActivity.class));
                break;
            // The button is not disabled here; it is greyed only after the user confirms the
            // success dialog, or after requestSignRecord finds today's record.
            case R.id.img_sign:
                //签到，成功后弹出dialog（签到成功得*分）
                requestSign();
                break;
            case R.id.img_integral:
                //跳转到我的积分
                startActivity(new Intent(getMyContext(), MyCreditsActivity.class));
                break;
            case R.id.img_account:
                //跳转到我的账户
                startActivity(new Intent(getMyContext(), MyAccountActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * Posts the user id to the sign-in endpoint. On an OK returnCode it reads obj.integral as an
     * int and shows it in the sign dialog, so an integral of 5 becomes the string 5. Any other
     * code or a malformed reply shows the sign-failure toast.
     */
    private void requestSign() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userInfoBean.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getMyContext(), "https://203.0.113.1:8081/h5Server/v1/Sing/doSign", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject object = new JSONObject(new String(responseData));
                    String returnCode = object.getString("returnCode");
                    Log.i(TAG, "签到==" + object.toString());
                    if (returnCode.equals("OK")) {//签到成功
                        JSONObject obj = object.getJSONObject("obj");
                        int integral = obj.getInt("integral");
                        //签到成功，显示签到弹窗
                        showSignDialog("" + integral);
                    } else {
                        ToastUtils.show(getMyContext(), "签到失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getMyContext(), "签到失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                ToastUtils.show(getMyContext(), "网路连接失败");
            }
        });

    }

    /**
     * Builds a new SignDialog per call and stores it in signDialog, so the confirm listener
     * dismisses the dialog it belongs to. Confirming sets the signed-in image and disables the
     * button so it stops taking clicks.
     */
    private void showSignDialog(String integral) {
        signDialog = new SignDialog(getActivity());
        //设置积分
        signDialog.setNumber(integral);
        //点击确定后签到按钮变灰色
        signDialog.setYeslistener(new SignDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                img_sign.setImageResource(R.drawable.ic_gr_yqd);
                img_sign.setEnabled(false);
                signDialog.dismiss();
            }
        });
        signDialog.show();
    }

    /**
     * Only forwards to the superclass, and neither the head nor the settings request code is
     * checked. Changes made on those screens show up through onResume calling setUserInfo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reloads the bean from the application and pushes its values into the views. It runs from
     * initdata and again on every onResume, so edits made on other screens appear on return.
     */
    public void setUserInfo() {
        userInfoBean = myApp.getUserInfoBean();

        //判断小区类型
        String communityType = userInfoBean.getCommunityType();
        // TextUtils.equals is null-safe: only the exact string 1 hides the repairs entry, while
        // null or any other type shows it.
        if(TextUtils.equals("1",communityType)){
            tv_myrepairs.setVisibility(View.GONE);
        }else{
            tv_myrepairs.setVisibility(View.VISIBLE);
        }

        String photo = userInfoBean.getPhoto();
        // The photo value is appended to a fixed server base; if the load fails, Glide shows the
        // im_headzw placeholder in the head view.
        Glide.with(MyApp.getMycontext()).load("https://203.0.113.1:8888/" + photo).error(R.mipmap.im_headzw).into(iv_head);

        Log.i(TAG, "onSuccess: imgSrc==" + photo);

        String buildingName = userInfoBean.getBuildingName();
        String communityName = userInfoBean.getCommunityName();

        String userNickName = userInfoBean.getUserNickName();

        // The address line needs both names. If either is empty or null the placeholder is shown,
        // so a community name with no building still gives the placeholder.
        if (TextUtils.isEmpty(communityName) || TextUtils.isEmpty(buildingName)) {
            tv_address.setText("--:--");
        } else {
            tv_address.setText(communityName + "-" + buildingName);
        }

        if (TextUtils.isEmpty(userNickName)) {
            tv_nickname.setText("--:--");
        } else {
            tv_nickname.setText(userNickName);
        }
        String isOwer = userInfoBean.getIsOwer();
        // Only a non-empty isOwer changes visibility: 1 shows the house entry and any other value
        // hides it. A null or empty value leaves whatever visibility the view already had.
        if (!TextUtils.isEmpty(isOwer)) {
            if (isOwer.equals("1")) {//户主--显示我的房产
                tv_myhouse.setVisibility(View.VISIBLE);
            } else {
                tv_myhouse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches the first non-null context from getContext(). While the fragment is detached that
     * call returns null, so nothing is cached and the next call tries again.
     */
    public Context getMyContext() {

        if (context == null) {
            context = getContext();
        }
        return context;
    }

    @Override
    public void onResume() {
        // User info is refreshed and today's sign status requested each time the page returns to
        // the foreground, before the superclass resume runs.
        setUserInfo();
        requestSignRecord();//判断当天是否已经签到
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields to the view that BaseFragment's onCreateView returns, so they point at
        // the layout actually shown.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
