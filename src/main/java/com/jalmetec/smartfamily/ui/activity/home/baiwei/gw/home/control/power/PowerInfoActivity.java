/*
 * Shows one device's power use as a line chart for today, this month or this year, plus a total in
 * kWh. onCreate reads the device name, sn and device_id from the intent, binds views, then
 * initView sets up the chart, calendar and model before initData asks for today's hourly data;
 * that order matters because initData uses both calendar and gwPowerInfoModel. Each radio button
 * sends a PowerRecord with a different unit and a matching powerRecordType to the model, which
 * answers through onGWPowerInfoSuccess or onGWPowerInfoError. Both callbacks close the loading
 * indicator opened before each request.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bw.smartlife.sdk.bean.PowerRecord;
import com.github.mikephil.charting.charts.LineChart;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.home.control.IGWPowerInfoListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.home.control.GWPowerInfoModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.Calendar;
import java.util.List;

public class PowerInfoActivity extends BWBaseActivity implements IGWPowerInfoListener {
    @Bind(R.id.rb_powerinfo_left)
    RadioButton rb_foLeft;
    @Bind(R.id.rb_powerinfo_center)
    RadioButton rb_foCenter;
    @Bind(R.id.rb_powerinfo_right)
    RadioButton rb_foRight;
    @Bind(R.id.lc_powerinfo_chart)
    LineChart mLineChart;
    @Bind(R.id.tv_powerinfo_timer)
    TextView tv_Timer;

    private String sn;
    /**
     * Holds -1 when the intent carries no device_id extra; that value is still sent in every
     * request.
     */
    private int device_id;
    private GWPowerInfoModel gwPowerInfoModel;
    /**
     * Captured once in initView and never refreshed, so every request and label uses the date and
     * time the screen was opened.
     */
    private Calendar calendar;

    /**
     * Sent along with each request and handed back in the success callback, which uses it to pick
     * the chart axis and the label text.
     */
    public enum powerRecordType {POWERRECORD_DAY, POWERRECORD_MONTHS, POWERRECORD_YEARS}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_power_info);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String name = intent.getStringExtra("device_name");
        setTitle(name);
        sn = intent.getStringExtra("sn");
        device_id = intent.getIntExtra("device_id", -1);

        initView();
        initData();
    }

    private void initView() {
        // Starts on the left button because initData, run right after, asks for the daily view
        // that button stands for.
        rb_foLeft.setChecked(true);

        MpAndroidChartManger.setChartType(mLineChart);

        calendar = Calendar.getInstance();

        gwPowerInfoModel = new GWPowerInfoModel(this);
    }

    private void initData() {
        PowerRecord powerRecord = new PowerRecord();
        // Unit hour pairs with POWERRECORD_DAY: the day's use split into hourly points.
        powerRecord.setUnit("hour");
        powerRecord.setYear(getCurrentYears());
        powerRecord.setMonth(getCurrentMonths());
        powerRecord.setDay(getCurrentDays());
        powerRecord.setDevice_id(device_id);
        showLoading(false);
        gwPowerInfoModel.requestData(sn, powerRecord, powerRecordType.POWERRECORD_DAY);
    }

    @OnClick({R.id.rb_powerinfo_left, R.id.rb_powerinfo_center, R.id.rb_powerinfo_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_powerinfo_left: //按日组,每小时耗电量
                initData();
                break;
            case R.id.rb_powerinfo_center: //按月组,每日耗电量
                PowerRecord powerRecord_months = new PowerRecord();
                // Unit day pairs with POWERRECORD_MONTHS; like the other two cases, the full year,
                // month and day are still sent.
                powerRecord_months.setUnit("day");
                powerRecord_months.setYear(getCurrentYears());
                powerRecord_months.setMonth(getCurrentMonths());
                powerRecord_months.setDay(getCurrentDays());
                powerRecord_months.setDevice_id(device_id);
                showLoading(false);
                gwPowerInfoModel.requestData(sn, powerRecord_months, powerRecordType.POWERRECORD_MONTHS);
                break;
            case R.id.rb_powerinfo_right: //按年组,每月耗电量
                PowerRecord powerRecord_years = new PowerRecord();
                // Unit month pairs with POWERRECORD_YEARS, giving one point per month of the year.
                powerRecord_years.setUnit("month");
                powerRecord_years.setYear(getCurrentYears());
                powerRecord_years.setMonth(getCurrentMonths());
                powerRecord_years.setDay(getCurrentDays());
                powerRecord_years.setDevice_id(device_id);
                showLoading(false);
                gwPowerInfoModel.requestData(sn, powerRecord_years, powerRecordType.POWERRECORD_YEARS);
                break;
        }
    }

    @Override
    public void onGWPowerInfoSuccess(List<Float> powerRecords, float total, powerRecordType recordType) {
        closeLoading();
        // recordType echoes the request, so a reply lands on the axis setter and label matching
        // the button that asked for it.
        switch (recordType) {
            case POWERRECORD_DAY:
                MpAndroidChartManger.setXDay(powerRecords);
                // total is a float, so the division by 1000 keeps the fraction: a total of 2500
                // ends the text with 总耗电量2.5kWh.
                tv_Timer.setText(getCurrentYears() + "年" + getCurrentMonths() + "月" + getCurrentDays() + "日总耗电量" + total / 1000 + "kWh");
                break;
            case POWERRECORD_MONTHS:
                MpAndroidChartManger.setXMonths(powerRecords);
                tv_Timer.setText(getCurrentYears() + "年" + getCurrentMonths() + "月总耗电量" + total / 1000 + "kWh");
                break;
            case POWERRECORD_YEARS:
                MpAndroidChartManger.setXYears(powerRecords);
                tv_Timer.setText(getCurrentYears() + "年总耗电量" + total / 1000 + "kWh");
                break;
        }
    }

    @Override
    public void onGWPowerInfoError(String message) {
        // Closing the loading indicator here as well keeps it from staying up when the request
        // fails.
        closeLoading();
        Toasts.showShort(this, message);
    }

    public int getCurrentYears() {
        return calendar.get(Calendar.YEAR);
    }

    public int getCurrentMonths() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, e.g. January 0 becomes 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getCurrentDays() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * HOUR_OF_DAY is the 24-hour value, 0 to 23.
     */
    public int getCurrentHours() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }
}
