/*
 * Lets the user book a ping-pong room. It loads the list of rooms, shows one room's details, its
 * contact person and the user's bookings for a chosen day, and lets the user book or cancel.
 * onCreate binds the views and then asks for the room list. When the list arrives, the first room
 * is selected and resetInfo fills the screen and requests the contact person and booking list. A
 * booking runs in steps: the booked-check result triggers the booking request, and success reloads
 * the list. A loading dialog is shown before requests, and the matching callback closes it.
 */
package com.jalmetec.smartfamily.ui.activity.home.yuyue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.adapter.ConferenceMyLVAdapter;
import com.jalmetec.smartfamily.adapter.ConferencePhotosLVAdapter;
import com.jalmetec.smartfamily.bean.ReservationPersonBean;
import com.jalmetec.smartfamily.bean.ReservationResouceBean;
import com.jalmetec.smartfamily.bean.ResourceBidBean;
import com.jalmetec.smartfamily.bean.WatchInfoBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IReservationPersonListListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IReservationResourceListListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceBidListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceCancelListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceIfBidListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IWatchInfoListener;
import com.jalmetec.smartfamily.model.home.yuyue.ReservationPersonListModel;
import com.jalmetec.smartfamily.model.home.yuyue.ReservationResourceListModel;
import com.jalmetec.smartfamily.model.home.yuyue.ResourceBidModel;
import com.jalmetec.smartfamily.model.home.yuyue.ResourceCancelModel;
import com.jalmetec.smartfamily.model.home.yuyue.ResourceIfBidModel;
import com.jalmetec.smartfamily.model.home.yuyue.WatchInfoModel;
import com.jalmetec.smartfamily.ui.view.HomeListView;
import com.jalmetec.smartfamily.ui.view.MyListview;
import com.jalmetec.smartfamily.ui.widget.ConferenceSelectPopuWindow;
import com.jalmetec.smartfamily.ui.widget.YuyueDatePopuWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Each model is built with this activity as its listener, so its result comes back through one of
 * the success or error callbacks below.
 */
public class PingPongActivity extends BaseActivity implements
        IResourceIfBidListener, IReservationResourceListListener, IWatchInfoListener, IReservationPersonListListener, IResourceCancelListener, IResourceBidListener {
    @Bind(R.id.tv_pp_selectsrc)
    TextView tv_Selectsrc;
    @Bind(R.id.tv_pp_selectday)
    TextView tv_Selectday;
    @Bind(R.id.ibtn_pp_confirm)
    Button ibtn_Confirm;
    @Bind(R.id.lv_pp_my)
    MyListview lv_My;
    @Bind(R.id.tv_pp_watchname)
    TextView tv_Watchname;
    @Bind(R.id.tv_pp_watchphone)
    TextView tv_Watchphone;
    @Bind(R.id.tv_pp_name)
    TextView tv_Name;
    @Bind(R.id.tv_pp_intro)
    TextView tv_Intro;
    @Bind(R.id.tv_pp_maxnum)
    TextView tv_Maxnum;
    @Bind(R.id.tv_pp_opentime)
    TextView tv_Opentime;
    @Bind(R.id.tv_pp_chargestandard)
    TextView tv_Chargestandard;
    @Bind(R.id.lv_pp_photo)
    HomeListView lv_Photo;
    private ConferenceMyLVAdapter myLVAdapter;
    private ConferencePhotosLVAdapter photosLVAdapter;
    /**
     * The photo adapter holds this same list instance, so the list is changed in place and the
     * adapter is then notified. Replacing the list would leave the adapter showing stale data.
     */
    private List<String> photos = new ArrayList<>();
    /**
     * The same instance is passed to each room-selection popup. Its contents are replaced in place
     * when the room list arrives.
     */
    private List<ReservationResouceBean> resouceBeans;
    /**
     * The selected room. It stays null until a room list with at least one entry arrives, and the
     * booking and list callbacks read its id and name.
     */
    private ReservationResouceBean reservationResouceBean;
    private ResourceIfBidModel resourceIfBidModel;
    /**
     * Set to today when the screen opens or a room is selected, and changed by the date popup. It
     * is sent as the date in every list request.
     */
    private String yuyueStampToDate;//选择的预约时间
    private ReservationPersonListModel reservationPersonListModel;
    private WatchInfoModel watchInfoModel;
    /**
     * The booking list shown by lv_My. The adapter holds this instance, and cancel positions index
     * into it.
     */
    private List<ReservationPersonBean> myPersonBeans;
    private ResourceBidModel resourceBidModel;
    @Bind(R.id.pp_scroll_view)
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_pong);
        // Binding has to come before initData, because initData uses the bound views right away.
        ButterKnife.bind(this);
        setTitle("乒乓球室");
        initData();
    }


    private void initData() {
        // The day starts as today, in the same text form the date popup later returns.
        long yuyueTimeStamp = System.currentTimeMillis();
        yuyueStampToDate = Utils.getYuyueStampToDate(yuyueTimeStamp);
        tv_Selectday.setText(yuyueStampToDate);
        myPersonBeans = new ArrayList<>();
        resouceBeans = new ArrayList<>();
        myLVAdapter = new ConferenceMyLVAdapter(myPersonBeans, true,false);
        lv_My.setAdapter(myLVAdapter);
        lv_My.setListViewHeight((int) getResources().getDimension(R.dimen.dm250));
        lv_My.setParent(scrollView);


        //预约资源中获取乒乓球资源
        ReservationResourceListModel resourceListModel = new ReservationResourceListModel(this);
        // The result arrives in onReservationResourceListSuccess, which selects the first room and
        // starts the detail requests.
        resourceListModel.requestResList("2");

        // These models are stored in fields because the later callbacks, resetInfo and the click
        // handler all reuse them.
        watchInfoModel = new WatchInfoModel(this);
        reservationPersonListModel = new ReservationPersonListModel(this);
        // This model is kept as a local, because only the cancel listener below uses it.
        ResourceCancelModel resourceCancelModel = new ResourceCancelModel(this);
        resourceBidModel = new ResourceBidModel(this);
        resourceIfBidModel = new ResourceIfBidModel(this);
        photosLVAdapter = new ConferencePhotosLVAdapter(photos);
        lv_Photo.setAdapter(photosLVAdapter);

        //取消预约
        myLVAdapter.setOnCancelItemListener(new ConferenceMyLVAdapter.OnCancelItemListener() {
            @Override
            public void cancelItem(int position) {
                // The position indexes myPersonBeans, the list the adapter shows. The dialog stays
                // open until the cancel callback, or the list reload it triggers, closes it.
                ReservationPersonBean reservationPersonBean = myPersonBeans.get(position);
                showLoadingDialog(true);
                resourceCancelModel.requestData(reservationPersonBean.getId());
            }
        });
    }


    /**
     * One handler serves all three bound clicks and picks a branch by view id.
     */
    @OnClick({R.id.tv_pp_selectsrc, R.id.tv_pp_selectday, R.id.ibtn_pp_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pp_selectsrc://切换乒乓球室
                // The popup lists the current contents of resouceBeans. Picking an entry calls
                // resetInfo, which also resets the day to today.
                ConferenceSelectPopuWindow popuWindow = new ConferenceSelectPopuWindow(this, resouceBeans);
                popuWindow.showAsDropDown(tv_Selectsrc, 0, 0);
                popuWindow.setOnConferenceSelectorListener(new ConferenceSelectPopuWindow.OnConferenceSelectorListener() {
                    @Override
                    public void onConferenceSelector(int position) {
                        reservationResouceBean = resouceBeans.get(position);
                        resetInfo(reservationResouceBean);
                    }
                });
                break;
            case R.id.tv_pp_selectday://切换日期
                LogUtil.i("yuyueStampToDate==" + yuyueStampToDate);
                YuyueDatePopuWindow datePopuWindow = new YuyueDatePopuWindow(this, yuyueStampToDate);
                datePopuWindow.showAsDropDown(tv_Selectday, 0, 0);
                datePopuWindow.setOnTimeSelectorListener(new YuyueDatePopuWindow.OnTimeSelectorListener() {
                    @Override
                    public void onTimeSelector(String selectDay) {
                        // The chosen day is stored first, so the requests below and any later
                        // booking use it.
                        yuyueStampToDate = selectDay;//保存选择的日期
                        tv_Selectday.setText(yuyueStampToDate);
                        // Adding the end of the day makes the whole chosen day count as still
                        // open. If today is picked, its 23:59:59 is later than now, so the button
                        // stays enabled. If yesterday is picked, yesterday 23:59:59 is earlier
                        // than now, so the button turns gray and is disabled.
                        String time1 = selectDay + " 23:59:59";
                        long yuyueDateToStamp = Utils.getYuyueDateToStamp(time1);
                        long yuyueTimeStamp = System.currentTimeMillis();
                        LogUtil.i("yuyueStampToDate==" + yuyueStampToDate + "==time1==" + time1 + "==time1ength==" + time1.length() + "==yuyueDateToStamp==" + yuyueDateToStamp + "==l==" + yuyueTimeStamp);
                        // The dialog is shown before the check. The else branch closes it because
                        // no request is sent on that path.
                        showLoadingDialog(false);
                        if (reservationResouceBean!=null&&!TextUtils.isEmpty(reservationResouceBean.getId())&&reservationResouceBean.getId() != null ) {
                            // Both start and end of the range are the chosen day. Two requests are
                            // now in flight, and each callback closes the dialog.
                            watchInfoModel.requestWatchInfo(reservationResouceBean.getId(), yuyueStampToDate, yuyueStampToDate);
                            reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
                            if (yuyueTimeStamp > yuyueDateToStamp) {
                                ibtn_Confirm.setBackgroundResource(R.drawable.radius_5dp_gray_bg);
                                ibtn_Confirm.setEnabled(false);
                            } else {
                                ibtn_Confirm.setBackgroundResource(R.drawable.radius_5dp_yellow_bg);
                                ibtn_Confirm.setEnabled(true);
                            }
                        } else {
                            closeLoadingDialog();
                            ToastUtils.show(PingPongActivity.this, "暂无数据");
                        }
                    }
                });
                break;
            case R.id.ibtn_pp_confirm://预约
                // Without a selected room there is no id to book with, so it stops here with a
                // message.
                if(reservationResouceBean==null){
                    Toasts.showShort(this,"暂无乒乓球室");
                    return;
                }
                showLoadingDialog(false);
                // This only asks whether the slot is taken. The booking itself is placed in
                // onResourceIfBidSuccess.
                resourceIfBidModel.requestData(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
                break;
        }
    }

    @Override
    public void onResourceIfBidSuccess(String obj) {
        // A reply of "0" leads to the booking request. The booking is sent with the chosen day at
        // 08:00:00, and the other arguments are passed as given here. The dialog stays open
        // through booking and list reload until onReservationPersonListSuccess closes it. Any
        // other reply closes the dialog and reports that the room is already booked.
        if(TextUtils.equals("0",obj)){
            resourceBidModel.requestData(reservationResouceBean.getId(),"","",SharePreferenceUtils.getAccessUserID(),"1","",yuyueStampToDate+" 08:00:00");
        }else{
            closeLoadingDialog();
            Toasts.showShort(this,"该资源已被预订!");
        }
    }

    @Override
    public void onResourceIfBidError(String message) {
        closeLoadingDialog();
        Toasts.showShort(this,message);
    }

    @Override
    public void onReservationResourceListSuccess(List<ReservationResouceBean> resouceBeen) {
        closeLoadingDialog();
        // If the list is empty, only the label changes and reservationResouceBean keeps its old
        // value. On the first load that value is null, so confirm then shows the no-room message.
        if (resouceBeen.size() == 0) {
            tv_Selectsrc.setText("暂无乒乓球室");
        } else {
            // The first room becomes the default selection.
            reservationResouceBean = resouceBeen.get(0);
            resetInfo(reservationResouceBean);
        }
        // The list is updated in place so later popups see the new rooms.
        resouceBeans.clear();
        resouceBeans.addAll(resouceBeen);
    }

    @Override
    public void onReservationResourceListError(String message) {
        closeLoadingDialog();
        Toasts.showShort(this, message);
    }

    @Override
    public void onWatchInfoSuccess(List<WatchInfoBean> watchInfoBeans) {
        closeLoadingDialog();
        // Only the first entry is shown. An empty reply shows "--" for both name and phone.
        if (watchInfoBeans.size() != 0) {
            WatchInfoBean watchInfoBean = watchInfoBeans.get(0);
            tv_Watchname.setText(watchInfoBean.getUserName());
            tv_Watchphone.setText(watchInfoBean.getMobilePhone());
        } else {
            tv_Watchname.setText("--");
            tv_Watchphone.setText("--");
        }
    }

    @Override
    public void onWatchInfoError(String message) {
        closeLoadingDialog();
        Toasts.showShort(this, message);
    }

    @Override
    public void onReservationPersonListSuccess(List<ReservationPersonBean> personBeen) {
        closeLoadingDialog();
        // The list is refilled in place because the adapter holds myPersonBeans. The adapter also
        // gets the current room's name.
        myPersonBeans.clear();
        myPersonBeans.addAll(personBeen);
        myLVAdapter.setResName(reservationResouceBean.getResourceName());
        myLVAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReservationPersonListError(String message) {
        closeLoadingDialog();
        Toasts.showShort(this, message);
    }


    @Override
    public void onResourceCancelSuccess() {
        // After a cancel, the booking list is reloaded, and that reload's callback closes the
        // dialog opened in cancelItem.
        reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
    }

    @Override
    public void onResourceCancelError(String message) {
        closeLoadingDialog();
        Toasts.showShort(this, message);
    }

    @Override
    public void onResourceBidSuccess(ResourceBidBean bean) {
        Toasts.showShort(this,"预订成功!");
        // After a successful booking, the list is reloaded for the same room and day, and the
        // dialog from the confirm click closes when the reload returns.
        reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
    }

    @Override
    public void onResourceBidError(String message) {
        closeLoadingDialog();
        Toasts.showShort(this,message);
    }

    /**
     * Selects a room. It resets the day to today and re-enables booking, since today is never
     * past. Then it fills the detail texts and photos and requests the contact person and booking
     * list for today.
     */
    private void resetInfo(ReservationResouceBean resouceBean) {//重置sec的信息
        long yuyueTimeStamp = System.currentTimeMillis();
        yuyueStampToDate = Utils.getYuyueStampToDate(yuyueTimeStamp);
        tv_Selectday.setText(yuyueStampToDate);
        ibtn_Confirm.setBackgroundResource(R.drawable.radius_5dp_yellow_bg);
        ibtn_Confirm.setEnabled(true);
        tv_Selectsrc.setText(resouceBean.getResourceName());
        tv_Name.setText("1.名称:" + resouceBean.getResourceName());
        tv_Intro.setText("2.简介:" + resouceBean.getResourceIntroduction());
        tv_Maxnum.setText("3.可容纳人数:" + resouceBean.getCeilingNumber() + "人");
        tv_Opentime.setText("4.开放时间:" + resouceBean.getOpenTime_Format() + "-" + resouceBean.getCloseTime_Format());
        // Only the value 1 shows the charge line. Any other value hides it.
        int isCharged = resouceBean.getIsCharged();
        if (isCharged == 1) {//收费
            tv_Chargestandard.setVisibility(View.VISIBLE);
            tv_Chargestandard.setText("5.收费标准:" + resouceBean.getChargeStandard());
        } else {//不收费
            tv_Chargestandard.setVisibility(View.GONE);
        }
        List<String> resouceBeanResourcePictureList = resouceBean.getResourcePicture_List();
        // The photo list is refilled in place because photosLVAdapter holds the same list.
        photos.clear();
        photos.addAll(resouceBeanResourcePictureList);
        photosLVAdapter.notifyDataSetChanged();
        // One dialog covers both requests below, and each of their callbacks closes it.
        showLoadingDialog(true);
        //获取预订此资源的负责人
        watchInfoModel.requestWatchInfo(String.valueOf(resouceBean.getId()), yuyueStampToDate, yuyueStampToDate);
        reservationPersonListModel.requestInfoList(String.valueOf(resouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
    }

}
