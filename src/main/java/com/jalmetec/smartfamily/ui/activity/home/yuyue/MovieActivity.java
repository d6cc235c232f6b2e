/*
 * Runs the screen for booking a movie hall: it loads the halls, shows the details of the selected
 * hall, and lets the user pick a day, book the hall or cancel their bookings. Each model takes
 * this activity as its listener and reports back through a matching on...Success or on...Error
 * callback. Loading the hall list selects the first hall and calls resetInfo, which fills in the
 * details and requests the contact and the bookings for that hall and day. Booking runs as an
 * availability check, then the booking request, then a reload of the booking list.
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

public class MovieActivity extends BaseActivity implements IResourceIfBidListener, IReservationResourceListListener, IWatchInfoListener, IReservationPersonListListener, IResourceCancelListener, IResourceBidListener {

    @Bind(R.id.tv_movie_selectsrc)
    TextView tv_Selectsrc;
    @Bind(R.id.tv_movie_selectday)
    TextView tv_Selectday;
    @Bind(R.id.ibtn_movie_confirm)
    Button ibtn_Confirm;
    @Bind(R.id.lv_movie_my)
    MyListview lv_My;
    @Bind(R.id.tv_movie_watchname)
    TextView tv_Watchname;
    @Bind(R.id.tv_movie_watchphone)
    TextView tv_Watchphone;
    @Bind(R.id.tv_movie_name)
    TextView tv_Name;
    @Bind(R.id.tv_movie_intro)
    TextView tv_Intro;
    @Bind(R.id.tv_movie_maxnum)
    TextView tv_Maxnum;
    @Bind(R.id.tv_movie_opentime)
    TextView tv_Opentime;
    @Bind(R.id.tv_movie_chargestandard)
    TextView tv_Chargestandard;
    @Bind(R.id.lv_movie_photo)
    HomeListView lv_Photo;
    /**
     * Image sources of the selected hall, refilled in place by resetInfo and shown through
     * photosLVAdapter.
     */
    private List<String> photos = new ArrayList<>();
    private ConferencePhotosLVAdapter photosLVAdapter;
    /**
     * Bookings shown in lv_My. The cancel positions reported by the adapter index into this list.
     */
    private List<ReservationPersonBean> myPersonBeans;
    private ConferenceMyLVAdapter myLVAdapter;
    @Bind(R.id.movie_scroll_view)
    ScrollView scrollView;
    /**
     * The selected day as a date string from Utils. It starts as today, resetInfo sets it back to
     * today, and every hall-and-day request sends it.
     */
    private String yuyueStampToDate;
    private ResourceIfBidModel resourceIfBidModel;
    /**
     * All halls from the last list reply. The hall picker maps a chosen position to an entry of
     * this list.
     */
    private List<ReservationResouceBean> resouceBeans;
    /**
     * The selected hall. It stays null until a non-empty hall list arrives. The confirm button and
     * the day change check it for null, and the booking callbacks use it to reload the list.
     */
    private ReservationResouceBean reservationResouceBean;
    private WatchInfoModel watchInfoModel;
    private ReservationPersonListModel reservationPersonListModel;
    private ResourceBidModel resourceBidModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        ButterKnife.bind(this);
        setTitle("电影厅");
        initData();

    }


    /**
     * Runs once after binding. It shows today's date, wires both list adapters, starts the hall
     * list request, and creates the models that later clicks and callbacks reuse.
     */
    private void initData() {
        yuyueStampToDate = Utils.getYuyueStampToDate(System.currentTimeMillis());
        tv_Selectday.setText(yuyueStampToDate);
        //初始化预定列表
        myPersonBeans = new ArrayList<>();
        resouceBeans = new ArrayList<>();
        myLVAdapter = new ConferenceMyLVAdapter(myPersonBeans, true, false);
        lv_My.setAdapter(myLVAdapter);
        // Gives the bookings list a fixed height taken from dm250 and the scroll view as its
        // parent.
        lv_My.setListViewHeight((int) (this.getResources()
                .getDimension(R.dimen.dm250)));
        lv_My.setParent(scrollView);

        //电影厅资源
        ReservationResourceListModel resourceListModel = new ReservationResourceListModel(this);
        // Requests the hall list with the code "4". The reply arrives in
        // onReservationResourceListSuccess or onReservationResourceListError.
        resourceListModel.requestResList("4");
        //放映人及联系电话
        watchInfoModel = new WatchInfoModel(this);
        //预订信息列表
        reservationPersonListModel = new ReservationPersonListModel(this);
        //资源取消预定
        final ResourceCancelModel resourceCancelModel = new ResourceCancelModel(this);
        //用户预定资源提交
        resourceBidModel = new ResourceBidModel(this);
        //资源是否被预订
        resourceIfBidModel = new ResourceIfBidModel(this);
        //初始化图片列表
        photosLVAdapter = new ConferencePhotosLVAdapter(photos);
        lv_Photo.setAdapter(photosLVAdapter);
        // The cancel model is a local captured only by this listener. Its success comes back in
        // onResourceCancelSuccess, which reloads the booking list.
        myLVAdapter.setOnCancelItemListener(new ConferenceMyLVAdapter.OnCancelItemListener() {
            @Override
            public void cancelItem(int position) {
                // position indexes myPersonBeans, and the id of that booking is the one sent for
                // cancelling.
                ReservationPersonBean personBean = myPersonBeans.get(position);
                showLoadingDialog(true);
                resourceCancelModel.requestData(personBean.getId());
            }
        });
    }

    /**
     * One handler for the three clickable views, chosen by view id.
     */
    @OnClick({R.id.tv_movie_selectsrc, R.id.tv_movie_selectday, R.id.ibtn_movie_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_movie_selectsrc:
                //选择电影厅
                final ConferenceSelectPopuWindow selectPopuWindow = new ConferenceSelectPopuWindow(this, resouceBeans);
                selectPopuWindow.showAsDropDown(tv_Selectsrc, 0, 0);
                // The listener is attached after the popup is shown. Choosing position n selects
                // resouceBeans.get(n), and resetInfo then also puts the day back to today.
                selectPopuWindow.setOnConferenceSelectorListener(new ConferenceSelectPopuWindow.OnConferenceSelectorListener() {
                    @Override
                    public void onConferenceSelector(int position) {
                        //更新预定信息
                        reservationResouceBean = resouceBeans.get(position);
                        resetInfo(reservationResouceBean);
                    }
                });
                break;
            case R.id.tv_movie_selectday:
                //选择预订日期
                LogUtil.i("yuyueStampToDate==" + yuyueStampToDate);
                // The popup opens with the currently selected date string.
                final YuyueDatePopuWindow yuyueDatePopuWindow = new YuyueDatePopuWindow(MovieActivity.this, yuyueStampToDate);
                yuyueDatePopuWindow.showAsDropDown(tv_Selectday, 0, 0);
                yuyueDatePopuWindow.setOnTimeSelectorListener(new YuyueDatePopuWindow.OnTimeSelectorListener() {
                    @Override
                    public void onTimeSelector(String time) {
                        yuyueStampToDate = time;
                        tv_Selectday.setText(yuyueStampToDate);
                        // Appending the last second of the day makes the stamp mark the end of the
                        // chosen day, and confirm stays enabled only while now is before it. If
                        // today is chosen, now is earlier than 23:59:59, so booking is allowed. If
                        // yesterday is chosen, now is later, so the button turns grey and is
                        // disabled.
                        String time1 = time + " 23:59:59";
                        long yuyueDateToStamp = Utils.getYuyueDateToStamp(time1);
                        long l = System.currentTimeMillis();
                        LogUtil.i("yuyueStampToDate==" + yuyueStampToDate + "==time1==" + time1 + "==time1ength==" + time1.length() + "==yuyueDateToStamp==" + yuyueDateToStamp + "==l==" + l);
                        //暂无电影厅时不请求预订信息
                        if (reservationResouceBean != null) {
                            //显示正在加载对话框
                            showLoadingDialog(false);
                            // Reloads the contact and the bookings for the selected hall on the
                            // new day. The date is passed twice to requestWatchInfo.
                            watchInfoModel.requestWatchInfo(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, yuyueStampToDate);
                            reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
                        }
                        if (l > yuyueDateToStamp) {
                            ibtn_Confirm.setBackgroundResource(R.drawable.radius_5dp_gray_bg);
                            ibtn_Confirm.setEnabled(false);
                        } else {
                            ibtn_Confirm.setBackgroundResource(R.drawable.radius_5dp_yellow_bg);
                            ibtn_Confirm.setEnabled(true);
                        }
                    }
                });
                break;
            case R.id.ibtn_movie_confirm:
                //确定
                if (reservationResouceBean == null) {
                    Toasts.showShort(MovieActivity.this, "暂无电影厅");
                    return;
                }
                //显示正在加载对话框
                showLoadingDialog(false);
                // This only checks availability. The booking itself is sent from
                // onResourceIfBidSuccess once the check returns.
                resourceIfBidModel.requestData(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
                break;
        }
    }

    @Override
    public void onResourceIfBidSuccess(String s) {
        // Only a reply of "0" counts as free, and any other string counts as already booked. When
        // the hall is free, the booking is sent with the day plus " 08:00:00" as its time. The
        // loading dialog stays open through the booking and closes when the reloaded list arrives
        // or an error comes back.
        if (TextUtils.equals("0", s)) {
            //资源未被预订，可预定
            //预定提交
            resourceBidModel.requestData(reservationResouceBean.getId(), "", "", SharePreferenceUtils.getAccessUserID(), "1", "", yuyueStampToDate + " 08:00:00");
        } else {
            //资源已被预订
            closeLoadingDialog();
            Toasts.showShort(this, "该资源已被预订!");
        }
    }

    @Override
    public void onResourceIfBidError(String e) {
        closeLoadingDialog();
        Toasts.showShort(this, e);
    }

    @Override
    public void onReservationResourceListSuccess(List<ReservationResouceBean> resouceBeans) {
        closeLoadingDialog();
        // An empty list only shows the placeholder text and leaves any earlier selection as it
        // was. Otherwise the first hall becomes the selection.
        if (resouceBeans.size() == 0) {
            tv_Selectsrc.setText("暂无电影厅");
        } else {
            //设置默认预订电影厅信息
            reservationResouceBean = resouceBeans.get(0);
            //更新电影厅信息
            resetInfo(reservationResouceBean);
        }
        // The parameter of the same name shadows the field above. The field's list object is kept
        // and refilled here rather than replaced.
        this.resouceBeans.clear();
        this.resouceBeans.addAll(resouceBeans);
    }

    @Override
    public void onReservationResourceListError(String e) {
        closeLoadingDialog();
        Toasts.showShort(this, e);
    }

    @Override
    public void onWatchInfoSuccess(List<WatchInfoBean> watchInfoBeans) {
        closeLoadingDialog();
        // Only the first entry is shown. An empty reply shows "--" for both name and phone.
        if (watchInfoBeans.size() != 0) {
            WatchInfoBean watchInfoBean = watchInfoBeans.get(0);
            //得到联系人
            tv_Watchname.setText(watchInfoBean.getUserName());
            //得到联系电话
            tv_Watchphone.setText(watchInfoBean.getMobilePhone());
        } else {
            tv_Watchname.setText("--");
            tv_Watchphone.setText("--");
        }
    }

    @Override
    public void onWatchInfoError(String e) {
        closeLoadingDialog();
        Toasts.showShort(this, e);
    }

    @Override
    public void onReservationPersonListSuccess(List<ReservationPersonBean> personBeans) {
        closeLoadingDialog();
        // Refills the same list object that was handed to myLVAdapter in initData, then passes the
        // adapter the selected hall's name. This needs reservationResouceBean to be set, and each
        // request that leads here is made for a selected hall.
        myPersonBeans.clear();
        myPersonBeans.addAll(personBeans);
        myLVAdapter.setResName(reservationResouceBean.getResourceName());
        myLVAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReservationPersonListError(String e) {
        closeLoadingDialog();
        Toasts.showShort(this, e);
    }

    @Override
    public void onResourceCancelSuccess() {
        // After a cancel, reloads the bookings for the same hall and day. The loading dialog
        // opened for the cancel closes when that list or an error arrives.
        reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
    }

    @Override
    public void onResourceCancelError(String e) {
        closeLoadingDialog();
        Toasts.showShort(this, e);
    }

    @Override
    public void onResourceBidSuccess(ResourceBidBean resourceBidBean) {
        Toasts.showShort(this, "预订成功!");
        // Reloads the list so the new booking appears. Its reply closes the loading dialog still
        // open from the availability check.
        reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
    }

    @Override
    public void onResourceBidError(String e) {
        closeLoadingDialog();
        Toasts.showShort(this, e);
    }

    /**
     * 重置预定信息
     *
     * @param reservationResouceBean 所选电影厅
     */
    private void resetInfo(ReservationResouceBean reservationResouceBean) {

        // Choosing any hall drops an earlier day choice and re-enables confirm, which the day
        // picker may have disabled for a past day.
        yuyueStampToDate = Utils.getYuyueStampToDate(System.currentTimeMillis());
        tv_Selectday.setText(yuyueStampToDate);
        ibtn_Confirm.setBackgroundResource(R.drawable.radius_5dp_yellow_bg);
        ibtn_Confirm.setEnabled(true);

        tv_Selectsrc.setText(reservationResouceBean.getResourceName());
        tv_Name.setText("1.名称:" + reservationResouceBean.getResourceName());
        tv_Intro.setText("2.简介:" + reservationResouceBean.getResourceIntroduction());
        tv_Maxnum.setText("3.可容纳人数:" + reservationResouceBean.getCeilingNumber() + "人");
        tv_Opentime.setText("4.开放时间:" + reservationResouceBean.getOpenTime_Format() + "-" + reservationResouceBean.getCloseTime_Format());
        // Only an isCharged value of 1 shows the fee line. Any other value hides it.
        int i = reservationResouceBean.getIsCharged();
        if (i == 1) {
            //收费
            tv_Chargestandard.setVisibility(View.VISIBLE);
            tv_Chargestandard.setText("5.收费标准:" + reservationResouceBean.getChargeStandard());
        } else {
            //免费
            tv_Chargestandard.setVisibility(View.GONE);
        }
        // Copies the photos into photosLVAdapter's list object in place, then refreshes it.
        List<String> resourcePicture_list = reservationResouceBean.getResourcePicture_List();
        photos.clear();
        photos.addAll(resourcePicture_list);
        photosLVAdapter.notifyDataSetChanged();
        //显示正在加载对话框
        showLoadingDialog(true);
        watchInfoModel.requestWatchInfo(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, yuyueStampToDate);
        reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, SharePreferenceUtils.getAccessUserID());
    }
}
