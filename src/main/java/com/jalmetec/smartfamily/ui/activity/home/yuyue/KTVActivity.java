/*
 * Shows one bookable KTV resource, the contact on duty for it and the user's own bookings for a
 * chosen day, and leads into booking and payment. initData requests the resource list and the
 * account balance. The first resource that arrives is selected through resetInfo, which fills in
 * the details and asks for the contact and bookings for that resource and day. Picking another
 * resource or day repeats those requests. Confirm first asks whether the slot is still free, then
 * fetches the user's points and opens a payment popup. reservationResouceBean and yuyueStampToDate
 * are shared by every request, and most callbacks close the loading dialog.
 */
package com.jalmetec.smartfamily.ui.activity.home.yuyue;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.ConferenceMyLVAdapter;
import com.jalmetec.smartfamily.adapter.ConferencePhotosLVAdapter;
import com.jalmetec.smartfamily.bean.MyIntegralBean;
import com.jalmetec.smartfamily.bean.ReservationPersonBean;
import com.jalmetec.smartfamily.bean.ReservationResouceBean;
import com.jalmetec.smartfamily.bean.WatchInfoBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IReservationPersonListListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IReservationResourceListListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceCancelListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceIfBidListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IWatchInfoListener;
import com.jalmetec.smartfamily.model.home.yuyue.ReservationPersonListModel;
import com.jalmetec.smartfamily.model.home.yuyue.ReservationResourceListModel;
import com.jalmetec.smartfamily.model.home.yuyue.ResourceCancelModel;
import com.jalmetec.smartfamily.model.home.yuyue.ResourceIfBidModel;
import com.jalmetec.smartfamily.model.home.yuyue.WatchInfoModel;
import com.jalmetec.smartfamily.ui.view.HomeListView;
import com.jalmetec.smartfamily.ui.view.MyListview;
import com.jalmetec.smartfamily.ui.widget.ConferenceSelectPopuWindow;
import com.jalmetec.smartfamily.ui.widget.GoPayPopupWindow;
import com.jalmetec.smartfamily.ui.widget.YuyueDatePopuWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each model created in initData reports back through one of these five listener interfaces, and
 * this activity handles both the success and the error callback of each.
 */
public class KTVActivity extends BaseActivity implements IResourceIfBidListener, IReservationResourceListListener, IWatchInfoListener, IReservationPersonListListener, IResourceCancelListener {
    @Bind(R.id.lv_ktv_my)
    MyListview lv_My;
    @Bind(R.id.ktv_scroll_view)
    ScrollView ktvScrollView;
    @Bind(R.id.tv_ktv_watchname)
    TextView tv_Watchname;
    @Bind(R.id.tv_ktv_watchphone)
    TextView tv_Watchphone;
    @Bind(R.id.tv_ktv_selectres)
    TextView tv_Selectres;
    @Bind(R.id.tv_ktv_day)
    TextView tv_Day;
    @Bind(R.id.btn_ktv_confirm)
    Button btn_Confirm;
    @Bind(R.id.tv_ktv_name)
    TextView tv_Name;
    @Bind(R.id.tv_ktv_intro)
    TextView tv_Intro;
    @Bind(R.id.tv_ktv_maxnum)
    TextView tv_Maxnum;
    @Bind(R.id.tv_ktv_opentime)
    TextView tv_Opentime;
    @Bind(R.id.tv_ktv_chargestandard)
    TextView tv_Chargestandard;
    @Bind(R.id.lv_ktv_photo)
    HomeListView lv_Photo;

    /**
     * The currently selected resource. It stays null until a non-empty resource list arrives, and
     * confirm checks for that.
     */
    private ReservationResouceBean reservationResouceBean;
    /**
     * Backing list for the resource picker popup. It is refilled in place when the list response
     * arrives.
     */
    private List<ReservationResouceBean> resouceBeans;
    private ReservationPersonListModel reservationPersonListModel;
    /**
     * Owned jointly with myLVAdapter. It is always cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing the current rows.
     */
    private List<ReservationPersonBean> myPersonBeans;
    private ConferenceMyLVAdapter myLVAdapter;
    /**
     * The selected day, formatted by Utils.getYuyueStampToDate. It is sent with every request, and
     * time-of-day suffixes are appended to it for the end-of-day check and the payment popup.
     */
    private String yuyueStampToDate;
    private WatchInfoModel watchInfoModel;
    private ResourceIfBidModel resourceIfBidModel;
    /**
     * Shared with photosLVAdapter. resetInfo replaces its contents in place.
     */
    private List<String> photos = new ArrayList<>();
    private ConferencePhotosLVAdapter photosLVAdapter;
    /**
     * Points read from the last points response. mycodeNum receives a copy when the value is not a
     * multiple of 1000.
     */
    private int codeNum,mycodeNum;
    private GoPayPopupWindow goPayPopupWindow;
    private MyIntegralBean myIntegralBean;
    /**
     * Filled by getBalance's success handler and read only when the payment popup is built. It
     * stays null if that request failed or has not answered yet.
     */
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: binding needs the inflated layout, and initData writes to the bound
        // views.
        setContentView(R.layout.activity_ktv);
        ButterKnife.bind(this);
        setTitle("KTV");
        initData();
    }

    private void initData() {
        // Start on today's date. The confirm button is enabled, since its state is only changed
        // later by the date picker or resetInfo.
        yuyueStampToDate = Utils.getYuyueStampToDate(System.currentTimeMillis());
        tv_Day.setText(yuyueStampToDate);
        resouceBeans = new ArrayList<>();
        myPersonBeans = new ArrayList<>();
        // The adapter shares myPersonBeans, so later changes only need notifyDataSetChanged.
        myLVAdapter = new ConferenceMyLVAdapter(myPersonBeans, true,false);
        lv_My.setAdapter(myLVAdapter);
        lv_My.setListViewHeight((int) getResources().getDimension(R.dimen.dm250));
        lv_My.setParent(ktvScrollView);
        // The loading dialog opened here is closed by the resource list callback. Until that
        // callback supplies a resource, reservationResouceBean is null.
        showLoadingDialog(true);
        ReservationResourceListModel resourceListModel = new ReservationResourceListModel(this);
        resourceListModel.requestResList("3");
        watchInfoModel = new WatchInfoModel(this);
        reservationPersonListModel = new ReservationPersonListModel(this);
        // final because the cancel listener below captures it.
        final ResourceCancelModel resourceCancelModel = new ResourceCancelModel(this);
        resourceIfBidModel = new ResourceIfBidModel(this);
        photosLVAdapter = new ConferencePhotosLVAdapter(photos);
        lv_Photo.setAdapter(photosLVAdapter);
        myLVAdapter.setOnCancelItemListener(new ConferenceMyLVAdapter.OnCancelItemListener() {
            @Override
            public void cancelItem(int pos) {
                // pos indexes myPersonBeans, the adapter's backing list. After a successful
                // cancel, onResourceCancelSuccess reloads the list, and that reload closes this
                // dialog.
                ReservationPersonBean reservationPersonBean = myPersonBeans.get(pos);
                showLoadingDialog(true);
                resourceCancelModel.requestData(reservationPersonBean.getId());
            }
        });
        // The balance is fetched once, here. Its return value is not used; the field set by the
        // response handler is what counts.
        getBalance();
    }

    @OnClick({R.id.tv_ktv_selectres, R.id.tv_ktv_day, R.id.btn_ktv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ktv_selectres:
                // A new popup is built on each click from the current resouceBeans, so it shows
                // whatever the last list response held.
                ConferenceSelectPopuWindow selectPopuWindow = new ConferenceSelectPopuWindow(this, resouceBeans);
                selectPopuWindow.showAsDropDown(tv_Selectres, 0, 0);
                selectPopuWindow.setOnConferenceSelectorListener(new ConferenceSelectPopuWindow.OnConferenceSelectorListener() {
                    @Override
                    public void onConferenceSelector(int position) {
                        // position indexes resouceBeans. resetInfo also resets the day to today.
                        reservationResouceBean = resouceBeans.get(position);
                        resetInfo(reservationResouceBean);
                    }
                });
                break;
            case R.id.tv_ktv_day:
                LogUtil.i("yuyueStampToDate==" + yuyueStampToDate);
                YuyueDatePopuWindow yuyueDatePopuWindow = new YuyueDatePopuWindow(this, yuyueStampToDate);
                yuyueDatePopuWindow.showAsDropDown(tv_Day, 0, 0);
                yuyueDatePopuWindow.setOnTimeSelectorListener(new YuyueDatePopuWindow.OnTimeSelectorListener() {
                    @Override
                    public void onTimeSelector(String timeSelector) {
                        yuyueStampToDate = timeSelector;
                        tv_Day.setText(yuyueStampToDate);

                        // Booking is allowed until the end of the selected day
                        String time = timeSelector + " 23:59:59";
                        // Example: picking today at 15:00 gives l below the stamp for today
                        // 23:59:59, so confirm is enabled. Picking yesterday gives l above that
                        // stamp, so confirm is disabled.
                        long yuyueDateToStamp = Utils.getYuyueDateToStamp(time);
                        long l = System.currentTimeMillis();
                        LogUtil.i("yuyueStampToDate==" + yuyueStampToDate + "==time1==" + time + "==time1ength==" + time.length() + "==yuyueDateToStamp==" + yuyueDateToStamp + "==l==" + l);
                        if (l > yuyueDateToStamp) {
                            btn_Confirm.setBackgroundResource(R.drawable.radius_5dp_gray_bg);
                            btn_Confirm.setEnabled(false);
                        } else {
                            btn_Confirm.setBackgroundResource(R.drawable.radius_5dp_yellow_bg);
                            btn_Confirm.setEnabled(true);
                        }

                        // The contact and booking lists are only reloaded once a resource has been
                        // selected. Their callbacks close the dialog.
                        if (reservationResouceBean != null) {
                            showLoadingDialog(false);
                            watchInfoModel.requestWatchInfo(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, yuyueStampToDate);
                            reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
                        }

                        if (l > yuyueDateToStamp) {
                            btn_Confirm.setBackgroundResource(R.drawable.radius_5dp_gray_bg);
                            btn_Confirm.setEnabled(false);
                        } else {
                            btn_Confirm.setBackgroundResource(R.drawable.radius_5dp_yellow_bg);
                            btn_Confirm.setEnabled(true);
                        }
                    }
                });
                break;
            case R.id.btn_ktv_confirm:
                // Booking chain: the availability check calls back onResourceIfBidSuccess, which
                // calls requestPoints, which opens the payment popup. The dialog stays open
                // through the whole chain.
                if (reservationResouceBean == null) {
                    Toasts.showShort(this, "暂无KTV");
                } else {
                    showLoadingDialog(true);
                    resourceIfBidModel.requestData(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
                }
                break;
        }
    }

    @Override
    public void onReservationResourceListSuccess(List<ReservationResouceBean> affairsList) {
        closeLoadingDialog();
        if (affairsList.size() == 0) {
            tv_Selectres.setText("暂无KTV");
        } else {
            reservationResouceBean = affairsList.get(0);
            resetInfo(reservationResouceBean);
        }
        resouceBeans.clear();
        resouceBeans.addAll(affairsList);
    }

    @Override
    public void onReservationResourceListError(String errorMsg) {
        closeLoadingDialog();
        Toasts.showShort(this, errorMsg);
    }

    @Override
    public void onWatchInfoSuccess(List<WatchInfoBean> watchInfoBeans) {
        closeLoadingDialog();
        if (watchInfoBeans.size() == 0) {
            tv_Watchname.setText("--");
            tv_Watchphone.setText("--");
        } else {
            WatchInfoBean watchInfoBean = watchInfoBeans.get(0);
            tv_Watchname.setText(watchInfoBean.getRespibleUser());
            tv_Watchphone.setText(watchInfoBean.getMobilePhone());
        }
    }

    @Override
    public void onWatchInfoError(String errorMsg) {
        closeLoadingDialog();
        Toasts.showShort(this, errorMsg);
    }

    @Override
    public void onReservationPersonListSuccess(List<ReservationPersonBean> personBeans) {
        closeLoadingDialog();
        myPersonBeans.clear();
        myPersonBeans.addAll(personBeans);
        myLVAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReservationPersonListError(String errorMsg) {
        closeLoadingDialog();
        Toasts.showShort(this, errorMsg);
    }

    /**
     * Posts the user id to the points service. When returnCode is "OK", it parses "obj" into
     * MyIntegralBean and opens GoPayPopupWindow with the charge standard, points, balance,
     * resource and the day plus " 08:00:00". The parameter shadows the field of the same name.
     */
    private void requestPoints(final ReservationResouceBean reservationResouceBean) {
        Log.i("sjc----------", "chargeStandard==" + reservationResouceBean.getChargeStandard());
        String url = "https://203.0.113.10:8081/h5Server/v1/Integral/getMyIntegral";
        final Gson gson = new Gson();
        JSONObject jsonObjectOrderDetailData = new JSONObject();
        try {
            jsonObjectOrderDetailData.put("userId", SharePreferenceUtils.getAccessUserID());
            Log.i("sjc----------", "requestData: jsonObjectOrderDetailData--" + jsonObjectOrderDetailData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(getBaseContext(), url, jsonObjectOrderDetailData.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    // Closing the dialog first means it is dismissed whether or not the body
                    // parses.
                    closeLoadingDialog();
                    final JSONObject object = new JSONObject(new String(responseBody));
                    if (object.getString("returnCode").equals("OK")) {
                        JSONObject obj = object.getJSONObject("obj");
                        myIntegralBean = gson.fromJson(obj.toString(), MyIntegralBean.class);
                        codeNum = myIntegralBean.getCodeNum();
                        // Both branches pass the same number. For example, codeNum 2500 takes the
                        // else branch and passes mycodeNum 2500, while 3000 takes the first branch
                        // and passes codeNum 3000.
                        if (codeNum % 1000 == 0) {
                            goPayPopupWindow = new GoPayPopupWindow(KTVActivity.this, null, "KTV预定", "", reservationResouceBean.getChargeStandard() + "", codeNum, balance, reservationResouceBean, yuyueStampToDate + " 08:00:00");
                        } else {
                            mycodeNum = codeNum;
                            goPayPopupWindow = new GoPayPopupWindow(KTVActivity.this, null, "KTV预定", "", reservationResouceBean.getChargeStandard() + "", mycodeNum, balance, reservationResouceBean, yuyueStampToDate + " 08:00:00");
                        }
                        goPayPopupWindow.show(KTVActivity.this);
                    } else {
                        ToastUtils.show(getBaseContext(), "获取积分失败");
                    }
                    Log.i("sjc----------", "我的积分==" + object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(), "获取积分失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                closeLoadingDialog();
                ToastUtils.show(getBaseContext(), "获取积分失败");
            }
        });
    }

    /**
     * Posts the user id to the balance service. The balance field is set only when returnCode is
     * "OK"; any other answer, a parse error or a failure shows a toast and leaves the field
     * unchanged.
     */
    public String getBalance() {
        String ip = "https://203.0.113.10:8081/h5Server/v1/accountBalance/getUserBalance";
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, ip, jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody) {
                try {
                    final JSONObject object = new JSONObject(new String(responseBody));
                    if (object.getString("returnCode").equals("OK")) {
                        // The balance is read as a string and handed to the payment popup
                        // unchanged.
                        balance = object.getString("obj");
                        Log.i("sjc----------", "---" + object.toString());
                        Log.i("sjc----------", "++++" + jsonObject.toString());

                    } else {
                        ToastUtils.show(getBaseContext(), "获取余额失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getBaseContext(), "获取余额失败");
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                ToastUtils.show(getBaseContext(), "获取余额失败");
            }
        });
        return balance;
    }

    @Override
    public void onResourceIfBidSuccess(String data) {
        // "0" means the resource is still free for the selected day
        if (TextUtils.equals("0", data)) {
            // The dialog stays open here and is closed by requestPoints' response handler. Any
            // answer other than "0" closes it and reports that the resource is already booked.
            requestPoints(reservationResouceBean);
        } else {
            closeLoadingDialog();
            Toasts.showShort(this, "该资源已被预订!");

        }
    }

    @Override
    public void onResourceIfBidError(String errorMsg) {
        closeLoadingDialog();
        Toasts.showShort(this, errorMsg);
    }

    @Override
    public void onResourceCancelSuccess() {
        // There is no closeLoadingDialog call here. The dialog opened by cancelItem is closed by
        // onReservationPersonListSuccess or its error callback.
        reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
    }

    @Override
    public void onResourceCancelError(String errorMsg) {
        closeLoadingDialog();
        Toasts.showShort(this, errorMsg);
    }

    private void resetInfo(ReservationResouceBean reservationResouceBean) {
        // Every time a resource is selected, the day resets to today. Today cannot already be past
        // 23:59:59, so confirm is re-enabled.
        yuyueStampToDate = Utils.getYuyueStampToDate(System.currentTimeMillis());
        tv_Day.setText(yuyueStampToDate);
        btn_Confirm.setBackgroundResource(R.drawable.radius_5dp_yellow_bg);
        btn_Confirm.setEnabled(true);

        tv_Selectres.setText(reservationResouceBean.getResourceName());

        tv_Name.setText("1.名称:" + reservationResouceBean.getResourceName());
        tv_Intro.setText("2.简介:" + reservationResouceBean.getResourceIntroduction());
        tv_Maxnum.setText("3.可容纳人数:" + reservationResouceBean.getCeilingNumber() + "人");
        tv_Opentime.setText("4.开放时间:" + reservationResouceBean.getOpenTime_Format() + "-" + reservationResouceBean.getCloseTime_Format());
        // An isCharged value of 1 shows the charge line; any other value hides it.
        int isCharged = reservationResouceBean.getIsCharged();
        if (isCharged == 1) {
            tv_Chargestandard.setVisibility(View.VISIBLE);
            tv_Chargestandard.setText("5.收费标准:" + reservationResouceBean.getChargeStandard());
        } else {
            tv_Chargestandard.setVisibility(View.GONE);
        }
        // The picture list replaces the shared photos contents in place, so photosLVAdapter picks
        // it up on notify.
        List<String> resourcePicture_list = reservationResouceBean.getResourcePicture_List();
        photos.clear();
        photos.addAll(resourcePicture_list);
        photosLVAdapter.notifyDataSetChanged();

        // Two requests start under one dialog, and each callback closes it. Both use the resource
        // id and the freshly reset day.
        showLoadingDialog(true);
        watchInfoModel.requestWatchInfo(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, yuyueStampToDate);
        reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
    }
}
