/*
 * Books a meeting-room resource in half-hour slots on a chosen day. initData sends a resource-list
 * request; on success the first resource is selected, and resetInfo fills in its details and
 * requests the watch contact and that day's bookings. The booking callback splits entries into the
 * current user's and everyone else's lists and turns their times into slot indexes for the
 * timeline RecyclerView. Click handlers change the selected resource, day and start/end slots held
 * in fields, and confirm sends a bid whose success re-requests the booking list. The eight index
 * lists are shared by reference with the timeline adapter, so they are cleared and refilled in
 * place.
 */
package com.jalmetec.smartfamily.ui.activity.home.yuyue;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalmetec.smartfamily.adapter.ConferenceRVAdapter;
import com.jalmetec.smartfamily.bean.ReservationPersonBean;
import com.jalmetec.smartfamily.bean.ReservationResouceBean;
import com.jalmetec.smartfamily.bean.ResourceBidBean;
import com.jalmetec.smartfamily.bean.WatchInfoBean;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IReservationPersonListListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IReservationResourceListListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceBidListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IResourceCancelListener;
import com.jalmetec.smartfamily.ilistener.home.yuyue.IWatchInfoListener;
import com.jalmetec.smartfamily.model.home.yuyue.ReservationPersonListModel;
import com.jalmetec.smartfamily.model.home.yuyue.ReservationResourceListModel;
import com.jalmetec.smartfamily.model.home.yuyue.ResourceBidModel;
import com.jalmetec.smartfamily.model.home.yuyue.ResourceCancelModel;
import com.jalmetec.smartfamily.model.home.yuyue.WatchInfoModel;
import com.jalmetec.smartfamily.ui.view.AutoLinearLayoutManager;
import com.jalmetec.smartfamily.ui.view.HomeListView;
import com.jalmetec.smartfamily.ui.view.MyListview;
import com.jalmetec.smartfamily.ui.widget.ConferenceSelectPopuWindow;
import com.jalmetec.smartfamily.ui.widget.ConferenceTimePopuWindow;
import com.jalmetec.smartfamily.ui.widget.YuyueDatePopuWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Each model is built with this activity as its listener and reports back through one of the five
 * implemented interfaces; every error callback closes the loading dialog and shows the message as
 * a toast.
 */
public class ConferenceActivity extends BaseActivity implements IReservationResourceListListener, IWatchInfoListener, IReservationPersonListListener, IResourceCancelListener, IResourceBidListener {

    @Bind(R.id.lv_conference_my)
    MyListview lv_My;
    @Bind(R.id.lv_conference_other)
    MyListview lv_Other;
    @Bind(R.id.ll_other)
    LinearLayout llOther;
    @Bind(R.id.conference_scroll_view)
    ScrollView scrollView;
    @Bind(R.id.iv_conference_othericon)
    ImageView iv_Othericon;
    @Bind(R.id.rv_conference_showtime)
    RecyclerView rv_Showtime;
    @Bind(R.id.tv_conference_selectsrc)
    TextView tv_Selectsrc;
    @Bind(R.id.tv_conference_selectday)
    TextView tv_Selectday;
    @Bind(R.id.tv_conference_starttime)
    TextView tv_Starttime;
    @Bind(R.id.tv_conference_endtime)
    TextView tv_Endtime;
    @Bind(R.id.tv_conference_watchname)
    TextView tv_Watchname;
    @Bind(R.id.tv_conference_watchphone)
    TextView tv_Watchphone;
    @Bind(R.id.tv_conference_name)
    TextView tv_Name;
    @Bind(R.id.tv_conference_intro)
    TextView tv_Intro;
    @Bind(R.id.tv_conference_maxnum)
    TextView tv_Maxnum;
    @Bind(R.id.tv_conference_opentime)
    TextView tv_Opentime;
    @Bind(R.id.tv_conference_chargestandard)
    TextView tv_Chargestandard;
    @Bind(R.id.ibtn_conference_confirm)
    Button ibtn_Confirm;
    @Bind(R.id.lv_conference_photo)
    HomeListView lv_Photo;

    /**
     * Holds whether the other bookings list was last toggled to visible; it is flipped after each
     * ll_other click.
     */
    private boolean isShowOther = false;
    private ConferenceRVAdapter rvAdapter;
    private ConferenceMyLVAdapter myLVAdapter;
    private ConferenceMyLVAdapter otherLVAdapter;
    private ConferencePhotosLVAdapter photosLVAdapter;
    private List<ReservationPersonBean> myPersonBeans;
    private List<ReservationPersonBean> otherPersonBeans;
    /**
     * 31 labels in half-hour steps from 08:00 to 23:00. The start and end popups return an index
     * into this array, and confirm compares those indexes, not the label strings.
     */
    private String[] times = {
            "08:00",
            "08:30",
            "09:00",
            "09:30",
            "10:00",
            "10:30",
            "11:00",
            "11:30",
            "12:00",
            "12:30",
            "13:00",
            "13:30",
            "14:00",
            "14:30",
            "15:00",
            "15:30",
            "16:00",
            "16:30",
            "17:00",
            "17:30",
            "18:00",
            "18:30",
            "19:00",
            "19:30",
            "20:00",
            "20:30",
            "21:00",
            "21:30",
            "22:00",
            "22:30",
            "23:00"
    };
    private WatchInfoModel watchInfoModel;
    private ReservationPersonListModel reservationPersonListModel;
    private ResourceBidModel resourceBidModel;
    private List<String> photos = new ArrayList<>();
    /**
     * Both start at 0, so confirming before choosing both times fails the start-before-end check.
     */
    private int startTimePosition = 0;
    private int endTimePosition = 0;
    /**
     * Timeline cell indexes read by ConferenceRVAdapter: blue for the current user's bookings,
     * gray for others'. SemicircleLeft/Right hold the first and last cells of a multi-cell
     * booking, Color holds the cells between them, and RadiusColor holds one-cell bookings;
     * setTimeIndex fills them.
     */
    private List<Integer> blueSemicircleLeft = new ArrayList<>();
    private List<Integer> blueSemicircleRight = new ArrayList<>();
    private List<Integer> graySemicircleLeft = new ArrayList<>();
    private List<Integer> graySemicircleRight = new ArrayList<>();
    private List<Integer> grayColor = new ArrayList<>();
    private List<Integer> blueColor = new ArrayList<>();
    private List<Integer> grayRadiusColor = new ArrayList<>();
    private List<Integer> blueRadiusColor = new ArrayList<>();
    /**
     * The selected resource. It stays null until a non-empty resource list arrives or the user
     * picks one, and the day, confirm and refresh paths all depend on it.
     */
    private ReservationResouceBean reservationResouceBean;
    private List<ReservationResouceBean> resouceBeans;
    /**
     * The selected day as formatted by Utils.getYuyueStampToDate. It is sent as both the start and
     * end day of the watch request, and a time is appended to it to build booking timestamps.
     */
    private String yuyueStampToDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference);
        // Binding has to come before initView and initData, because both use the bound views.
        ButterKnife.bind(this);

        // 显示标题
        setTitle("会议室");

        initView();
        initData();
    }

    private void initView() {
        //矩形时间显示
        AutoLinearLayoutManager linearLayoutManager = new AutoLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The horizontal layout lays the half-hour timeline out as one row.
        rv_Showtime.setLayoutManager(linearLayoutManager);

        // The adapter is given these list objects themselves, and later code mutates them and
        // calls notifyDataSetChanged, so the fields must keep pointing at the same lists.
        rvAdapter = new ConferenceRVAdapter(blueSemicircleLeft, blueSemicircleRight, graySemicircleLeft, graySemicircleRight,grayColor,blueColor,grayRadiusColor,blueRadiusColor);
        rv_Showtime.setAdapter(rvAdapter);

        tv_Selectday.setText(yuyueStampToDate);
    }

    private void initData() {
        // The default day is today.
        yuyueStampToDate = Utils.getYuyueStampToDate(System.currentTimeMillis());
        tv_Selectday.setText(yuyueStampToDate);

        myPersonBeans = new ArrayList<>();
        otherPersonBeans = new ArrayList<>();
        resouceBeans = new ArrayList<>();
        // Both lists use the same adapter class and bean type; only the first flag differs, true
        // here and false for the other list, and only this adapter gets the cancel callback below.
        myLVAdapter = new ConferenceMyLVAdapter(myPersonBeans, true, true);
        lv_My.setAdapter(myLVAdapter);
        // Both lists get the same fixed height from R.dimen.dm250 and the enclosing scroll view as
        // parent.
        int dimension = (int) getResources().getDimension(R.dimen.dm250);
        lv_My.setListViewHeight(dimension);
        lv_My.setParent(scrollView);

        otherLVAdapter = new ConferenceMyLVAdapter(otherPersonBeans, false, true);
        lv_Other.setAdapter(otherLVAdapter);
        lv_Other.setListViewHeight(dimension);
        lv_Other.setParent(scrollView);

        ReservationResourceListModel reservationResourceListModel = new ReservationResourceListModel(this);
        // The reply arrives in onReservationResourceListSuccess or onReservationResourceListError.
        reservationResourceListModel.requestResList("1");

        watchInfoModel = new WatchInfoModel(this);
        reservationPersonListModel = new ReservationPersonListModel(this);
        // The cancel model is kept local and final because only the cancel callback below uses it.
        final ResourceCancelModel resourceCancelModel = new ResourceCancelModel(this);
        resourceBidModel = new ResourceBidModel(this);
        photosLVAdapter = new ConferencePhotosLVAdapter(photos);
        lv_Photo.setAdapter(photosLVAdapter);

        //取消预约回调
        myLVAdapter.setOnCancelItemListener(new ConferenceMyLVAdapter.OnCancelItemListener() {
            @Override
            public void cancelItem(int position) {
                // position indexes myPersonBeans, the list this adapter displays. The result comes
                // back through onResourceCancelSuccess, which reloads the bookings.
                ReservationPersonBean personBean = myPersonBeans.get(position);
                showLoadingDialog(true);
                resourceCancelModel.requestData(personBean.getId());
            }
        });
    }

    @OnClick({R.id.tv_conference_selectsrc, R.id.tv_conference_selectday, R.id.tv_conference_starttime, R.id.tv_conference_endtime, R.id.ibtn_conference_confirm, R.id.ll_other})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the six ids are the ones listed in @OnClick.
        switch (view.getId()) {
            case R.id.tv_conference_selectsrc:
                // The popup lists whatever resouceBeans holds, which is empty until the resource
                // list has arrived.
                ConferenceSelectPopuWindow selectPopuWindow = new ConferenceSelectPopuWindow(this,resouceBeans);
                selectPopuWindow.showAsDropDown(tv_Selectsrc, 0, 0);
                selectPopuWindow.setOnConferenceSelectorListener(new ConferenceSelectPopuWindow.OnConferenceSelectorListener() {
                    @Override
                    public void onConferenceSelector(int position) {
                        // Picking a resource replaces the selection, and resetInfo moves the day
                        // back to today and reloads every detail for the new resource.
                        reservationResouceBean = resouceBeans.get(position);
                        resetInfo(reservationResouceBean);
                    }
                });
                break;
            case R.id.tv_conference_selectday:
                // With no selected resource the day click does nothing, because the follow-up
                // requests need the resource id.
                if (reservationResouceBean != null) {
                    LogUtil.i("yuyueStampToDate=="+yuyueStampToDate);
                    YuyueDatePopuWindow datePopuWindow = new YuyueDatePopuWindow(this,yuyueStampToDate);
                    datePopuWindow.showAsDropDown(tv_Selectday, 0, 0);
                    datePopuWindow.setOnTimeSelectorListener(new YuyueDatePopuWindow.OnTimeSelectorListener() {
                        @Override
                        public void onTimeSelector(String time) {
                            yuyueStampToDate = time;
                            tv_Selectday.setText(yuyueStampToDate);
                            //当选择时间小于系统当前时间,会议室不能进行预约，预约按钮置灰
                            String time1 = time+" 23:59:59";
                            long yuyueDateToStamp = Utils.getYuyueDateToStamp(time1);
                            long l = System.currentTimeMillis();
                            LogUtil.i("yuyueStampToDate=="+yuyueStampToDate+"==time1=="+time1+"==time1ength=="+time1.length()+"==yuyueDateToStamp=="+yuyueDateToStamp+"==l=="+l);
                            if (l > yuyueDateToStamp) {
                                ibtn_Confirm.setBackgroundResource(R.drawable.radius_5dp_gray_bg);
                                ibtn_Confirm.setEnabled(false);
                            } else {
                                ibtn_Confirm.setBackgroundResource(R.drawable.radius_5dp_yellow_bg);
                                ibtn_Confirm.setEnabled(true);
                            }
                            showLoadingDialog(false);
                            // The watch contact and the bookings are both reloaded for the new
                            // day; the watch request uses that day as both start and end.
                            watchInfoModel.requestWatchInfo(String.valueOf(reservationResouceBean.getId()),yuyueStampToDate,yuyueStampToDate);
                            reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, "");
                        }
                    });
                }
                break;
            case R.id.tv_conference_starttime:
                ConferenceTimePopuWindow timeStartPopuWindow = new ConferenceTimePopuWindow(this,times);
                timeStartPopuWindow.showAsDropDown(tv_Starttime, 0, 0);
                timeStartPopuWindow.setOnTimeSelectorListener(new ConferenceTimePopuWindow.OnTimeSelectorListener() {
                    @Override
                    public void onTimeSelector(int position) {
                        // Only the index is stored; confirm reads the label back from tv_Starttime
                        // to build the timestamp.
                        startTimePosition = position;
                        tv_Starttime.setText(times[position]);
                    }
                });
                break;
            case R.id.tv_conference_endtime:
                ConferenceTimePopuWindow timeEndPopuWindow = new ConferenceTimePopuWindow(this,times);
                timeEndPopuWindow.showAsDropDown(tv_Endtime, 0, 0);
                timeEndPopuWindow.setOnTimeSelectorListener(new ConferenceTimePopuWindow.OnTimeSelectorListener() {
                    @Override
                    public void onTimeSelector(int position) {
                        endTimePosition = position;
                        tv_Endtime.setText(times[position]);
                    }
                });
                break;
            case R.id.ibtn_conference_confirm:
                // Covers both an empty resource list and a list that has not loaded yet.
                if (reservationResouceBean==null) {
                    Toasts.showShort(this,"暂无会议室");
                    return;
                }
                //预约确认
                String startTime = tv_Starttime.getText().toString().trim();
                String endTime = tv_Endtime.getText().toString().trim();
                String selectStartTime = yuyueStampToDate+" "+startTime+":00";
                String selectEndTime = yuyueStampToDate+" "+endTime+":00";
                long yuyueDateToStamp = Utils.getYuyueDateToStamp(selectStartTime);
                LogUtil.i("selectStartTime=="+selectStartTime+"==selectEndTime=="+selectEndTime);
                // The check compares slot indexes. Start 09:00 (index 2) with end 10:00 (index 4)
                // passes, while equal or reversed picks are rejected, including the default 0 and
                // 0.
                if (startTimePosition>=endTimePosition) {
                    Toasts.showShort(this,"开始时间不能大于等于结束时间!");
                    return;
                }
                //当开始时间小于系统当前时间提示：不能选择过去的时间为开始时间
                long l = System.currentTimeMillis();
                // Rejects a start moment that has already passed even on today's date, for example
                // a 09:00 start picked at 10:15 today.
                if (l>yuyueDateToStamp) {
                    Toasts.showShort(this,"不能选择过去时间为开始时间!");
                    return;
                }

                LogUtil.i("selectStartTime=="+selectStartTime+"==selectEndTime=="+selectEndTime+"==yuyueDateToStamp=="+yuyueDateToStamp);
                showLoadingDialog(false);
                // The reply arrives in onResourceBidSuccess or onResourceBidError; the request
                // carries the resource id, both timestamps, the stored user id and the day.
                resourceBidModel.requestData(reservationResouceBean.getId(),selectStartTime, selectEndTime, SharePreferenceUtils.getAccessUserID(), "1","",yuyueStampToDate);
                break;
            case R.id.ll_other:
                // The flag is read before it is flipped, so the first click (false) shows the list
                // and sets the up icon, and the next click hides it again.
                lv_Other.setVisibility(isShowOther ? View.GONE : View.VISIBLE);
                iv_Othericon.setBackgroundResource(isShowOther ? R.mipmap.ic_turndown : R.mipmap.ic_turnup);
                isShowOther = !isShowOther;
                break;
        }
    }

    //重置更换时候重置其他页面上的信息
    private void resetInfo(ReservationResouceBean reservationResouceBean) {
        // Changing resource always returns the day to today and turns confirm back on, since today
        // never fails the end-of-day check.
        yuyueStampToDate = Utils.getYuyueStampToDate(System.currentTimeMillis());
        tv_Selectday.setText(yuyueStampToDate);
        ibtn_Confirm.setBackgroundResource(R.drawable.radius_5dp_yellow_bg);
        ibtn_Confirm.setEnabled(true);
        tv_Selectsrc.setText(reservationResouceBean.getResourceName());
        tv_Name.setText("1.名称:" + reservationResouceBean.getResourceName());
        tv_Intro.setText("2.简介:" + reservationResouceBean.getResourceIntroduction());
        tv_Maxnum.setText("3.可容纳人数:" + reservationResouceBean.getCeilingNumber() + "人");
        tv_Opentime.setText("4.开放时间:" + reservationResouceBean.getOpenTime_Format()+"-"+reservationResouceBean.getCloseTime_Format());
        int isCharged = reservationResouceBean.getIsCharged();
        // The charge line is shown only when isCharged is 1; any other value hides it.
        if (isCharged == 1) {
            tv_Chargestandard.setVisibility(View.VISIBLE);
            tv_Chargestandard.setText("5.收费标准:" + reservationResouceBean.getChargeStandard());
        } else {
            tv_Chargestandard.setVisibility(View.GONE);
        }

        List<String> resourcePictureList = reservationResouceBean.getResourcePicture_List();
        // photos is the list the photo adapter holds, so it is cleared and refilled in place
        // before notifying.
        photos.clear();
        photos.addAll(resourcePictureList);
        photosLVAdapter.notifyDataSetChanged();
        // Two requests are outstanding after this, and each success or error callback closes the
        // loading dialog.
        showLoadingDialog(true);
        watchInfoModel.requestWatchInfo(String.valueOf(reservationResouceBean.getId()),yuyueStampToDate,yuyueStampToDate);
        reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, "");
    }

    //资源请求成功获取会议室列表
    @Override
    public void onReservationResourceListSuccess(List<ReservationResouceBean> reservationResouceBeans) {
        closeLoadingDialog();
        // An empty list only shows the no-room text and leaves reservationResouceBean unchanged,
        // which on first load is null, so confirm shows its toast.
        if (reservationResouceBeans.size()==0) {
            //暂无会议室，无法进行其他操作，提示没有会议室
            tv_Selectsrc.setText("暂无会议室");
        }else {
            //有会议室 就请求预约对象信息
            reservationResouceBean = reservationResouceBeans.get(0);
            resetInfo(reservationResouceBean);
        }

        // The list is stored after resetInfo runs; the resource popup reads it on its next
        // opening.
        resouceBeans.clear();
        resouceBeans.addAll(reservationResouceBeans);
    }

    //资源请求失败
    @Override
    public void onReservationResourceListError(String errorMessage) {
        closeLoadingDialog();
        Toasts.showShort(this,errorMessage);
    }

    //预约对象请求成功，设置具体信息
    @Override
    public void onWatchInfoSuccess(List<WatchInfoBean> watchInfoBeans) {
        closeLoadingDialog();

        // Only the first entry is shown; an empty reply shows "--" in both fields.
        if (watchInfoBeans.size()!=0) {
            WatchInfoBean watchInfoBean = watchInfoBeans.get(0);
            tv_Watchname.setText(watchInfoBean.getUserName());
            tv_Watchphone.setText(watchInfoBean.getMobilePhone());
        } else {
            tv_Watchname.setText("--");
            tv_Watchphone.setText("--");
        }

    }

    //预约对象请求失败
    @Override
    public void onWatchInfoError(String errorMessage) {
        closeLoadingDialog();
        Toasts.showShort(this,errorMessage);
    }

    //预细信息列表请求成功，设置信息
    @Override
    public void onReservationPersonListSuccess(List<ReservationPersonBean> reservationPersonBeans) {
        closeLoadingDialog();

        // Each booking is split by comparing its user with the stored access user id;
        // TextUtils.equals also treats two nulls as equal.
        String accessUserID = SharePreferenceUtils.getAccessUserID();
        myPersonBeans.clear();
        otherPersonBeans.clear();
        // All eight index lists are emptied before rebuilding, so the timeline shows only this
        // reply's bookings.
        blueSemicircleLeft.clear();
        blueSemicircleRight.clear();
        graySemicircleLeft.clear();
        graySemicircleRight.clear();
        grayColor.clear();
        blueColor.clear();
        grayRadiusColor.clear();
        blueRadiusColor.clear();
        for (int i = 0; i < reservationPersonBeans.size(); i++) {
            ReservationPersonBean reservationPersonBean = reservationPersonBeans.get(i);
            String reservationUser = reservationPersonBean.getReservationUser();
            if (TextUtils.equals(accessUserID,reservationUser)) {
                myPersonBeans.add(reservationPersonBean);
                setTimeIndex(reservationPersonBean,true);
            } else {
                otherPersonBeans.add(reservationPersonBean);
                setTimeIndex(reservationPersonBean,false);
            }
        }

        // This reads reservationResouceBean, which is set because this request is only sent once a
        // resource is selected.
        myLVAdapter.setResName(reservationResouceBean.getResourceName());
        otherLVAdapter.setResName(reservationResouceBean.getResourceName());

        myLVAdapter.notifyDataSetChanged();
        otherLVAdapter.notifyDataSetChanged();
        // One notify on the timeline adapter after the loop redraws every index list at once.
        rvAdapter.notifyDataSetChanged();
    }

    //预约信息列表请求失败
    @Override
    public void onReservationPersonListError(String errorMessage) {
        closeLoadingDialog();
        Toasts.showShort(this,errorMessage);
    }

    //预约资源取消成功
    @Override
    public void onResourceCancelSuccess() {
        //请求预约信息列表
        reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, "");
    }

    //预约资源取消失败
    @Override
    public void onResourceCancelError(String errorMessage) {
        closeLoadingDialog();
        Toasts.showShort(this,errorMessage);
    }


    @Override
    public void onResourceBidSuccess(ResourceBidBean resourceBidBean) {
        Toasts.showShort(this,"预订成功!");
        // The same reload after a successful booking makes the new slot show in the user's list
        // and on the timeline.
        reservationPersonListModel.requestInfoList(String.valueOf(reservationResouceBean.getId()), yuyueStampToDate, "");
    }

    @Override
    public void onResourceBidError(String errorMessage) {
        closeLoadingDialog();
        Toasts.showShort(this,errorMessage);
    }

    /**
     * Converts one booking's begin and end times into half-hour cell indexes and adds them to the
     * blue or gray lists depending on isMy. A booking whose hour or minute fails Utils.isNumber
     * adds nothing.
     */
    private void setTimeIndex(ReservationPersonBean reservationPersonBean, boolean isMy) {
        String beginTime_format = reservationPersonBean.getBeginTime_Format();
        String endTime_format = reservationPersonBean.getEndTime_Format();
        String beginTimeDateH = Utils.getDateH(beginTime_format);
        String beginTimeDateM = Utils.getDateM(beginTime_format);
        String endTimeDateH = Utils.getDateH(endTime_format);
        String endTimeDateM = Utils.getDateM(endTime_format);
        if (Utils.isNumber(beginTimeDateM)&&Utils.isNumber(beginTimeDateH)&&Utils.isNumber(endTimeDateH)&&Utils.isNumber(endTimeDateM)) {
            int hour = Integer.parseInt(beginTimeDateH);
            int minite = Integer.parseInt(beginTimeDateM);
            int hour1 = Integer.parseInt(endTimeDateH);
            int minite1 = Integer.parseInt(endTimeDateM);
            //按半小时一格换算起止格子的索引
            int left = ((hour - 7) * 2);
            if (minite >= 30) {
                left = left + 1;
            }
            int right = ((hour1 - 7) * 2) ;
            // An end minute over 30 moves right one cell forward and a minute of exactly 0 moves
            // it one back; any other minute keeps (hour1-7)*2, so an end of 10:30 gives 6.
            if (minite1 > 30) {
                right = right + 1;
            } else if (minite1==0){
                right = right  -1 ;
            }
            // A one-cell booking such as 09:30 to 10:00 gives left 5 and right (10-7)*2-1=5 and is
            // drawn as one rounded cell; when left is greater than right nothing is added.
            if (left == right) {
                if (isMy) {
                    blueRadiusColor.add(left);
                } else {
                    grayRadiusColor.add(left);
                }
            } else if (left < right) {
                //添加半圆
                if (isMy) {
                    blueSemicircleLeft.add(left);
                    blueSemicircleRight.add(right);
                } else {
                    graySemicircleLeft.add(left);
                    graySemicircleRight.add(right);
                }
                //添加矩形
                for (int i = left+1; i < right; i++) {
                    if (isMy) {
                        blueColor.add(i);
                    } else {
                        grayColor.add(i);
                    }
                }

            }

        }


    }

}
