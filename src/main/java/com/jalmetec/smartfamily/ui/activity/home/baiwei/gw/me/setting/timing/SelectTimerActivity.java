/*
 * Lets the user choose a timer, either a one-off date and time or a weekly repeat at a given hour
 * and minute on chosen weekdays, and returns the choice to the caller in a result Intent. onCreate
 * reads the type, time, date and content extras. initView then seeds the fields from the clock,
 * overrides them from the extras, fills the wheels and attaches listeners that write each
 * selection back into the fields. confirmTime rejects a past one-off time or an empty weekday set
 * before returning the result. The time, date and content extras are dereferenced without null
 * checks, so callers must supply them.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.util.DateUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.BWAppManager;
import com.jalmetec.smartfamily.Utils.Toasts;

import java.util.ArrayList;
import java.util.Calendar;

public class SelectTimerActivity extends AppCompatActivity {
    @Bind(R.id.rb_selecttimer_once)
    RadioButton rb_Once;
    @Bind(R.id.rb_selecttimer_more)
    RadioButton rb_More;
    @Bind(R.id.tv_select_time)
    TextView tv_Time;
    @Bind(R.id.wv_selecttimer_year)
    WheelView wv_Year;
    @Bind(R.id.wv_selecttimer_month)
    WheelView wv_Month;
    @Bind(R.id.wv_selecttimer_day)
    WheelView wv_Day;
    @Bind(R.id.wv_selecttimer_once_hour)
    WheelView wv_onceHour;
    @Bind(R.id.wv_selecttimer_once_minute)
    WheelView wv_onceMinute;
    @Bind(R.id.ll_once_top)
    LinearLayout llOnceTop;
    @Bind(R.id.wv_selecttimer_more_hour)
    WheelView wv_MoreHour;
    @Bind(R.id.wv_selecttimer_more_minute)
    WheelView wv_MoreMinute;
    @Bind(R.id.ll_more_top)
    LinearLayout llMoreTop;
    @Bind(R.id.ll_once_bottom)
    LinearLayout llOnceBottom;
    @Bind(R.id.cb_more_Sunday)
    CheckBox cb_Sunday;
    @Bind(R.id.cb_more_monday)
    CheckBox cb_Monday;
    @Bind(R.id.cb_more_Tuesday)
    CheckBox cb_Tuesday;
    @Bind(R.id.cb_more_Wednesday)
    CheckBox cb_Wednesday;
    @Bind(R.id.cb_more_Thursday)
    CheckBox cb_Thursday;
    @Bind(R.id.cb_more_Friday)
    CheckBox cb_Friday;
    @Bind(R.id.cb_more_Saturday)
    CheckBox cb_Saturday;
    @Bind(R.id.ll_more_bottom)
    LinearLayout llMoreBottom;

    /**
     * The lists hold DateUtils.fillZero strings; the wheel listeners parse the string at the
     * selected index back into the int fields.
     */
    private ArrayList<String> yearList;
    private ArrayList<String> monthList;
    private ArrayList<String> dayList;
    private ArrayList<String> hoursList;
    private ArrayList<String> minutesList;
    /**
     * month is 1-based (1 to 12); it is converted to Calendar's 0-based month only when day counts
     * are computed.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    /**
     * The once pair drives the displayed date-time text, while the more pair is returned for the
     * weekly mode; both start from the same clock or time extra.
     */
    private int onceHours = 0;
    private int onceMinute = 0;
    /**
     * This is true unless the type extra equals 1, and the radio buttons flip it later.
     */
    private boolean isOnce = true;
    private int moreHours = 0;
    private int moreMinute = 0;
    /**
     * These flags only seed the checkboxes at start; getWeek reads the checkboxes directly, so
     * later taps do not update the flags.
     */
    private boolean isSunChecked = false;
    private boolean isMonChecked = false;
    private boolean isTueChecked = false;
    private boolean isWedChecked = false;
    private boolean isThuChecked = false;
    private boolean isFriChecked = false;
    private boolean isSatChecked = false;
    /**
     * This result code is handed to setResult when the user confirms.
     */
    public static final int SELECTTIME_RESULTCODE = 1;
    private int type;
    private String time;
    private String date;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_timer);
        ButterKnife.bind(this);
        BWAppManager.getAppManager().addActivity(this);

        Intent intent = getIntent();
        // A missing type defaults to 0, which selects the one-off mode.
        type = intent.getIntExtra("type", 0);
        time = intent.getStringExtra("time");
        date = intent.getStringExtra("date");
        content = intent.getStringExtra("content");

        isOnce = type != 1;

        // initView must follow the extras, because initTime and initWeek parse date, time and
        // content.
        initView();
    }

    private void initView() {
        if (isOnce) {
            rb_Once.setChecked(true);
        } else {
            rb_More.setChecked(true);
        }

        // The clock values are defaults only; initTime overwrites them whenever the extras carry a
        // date or time.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        int currentY = cal.get(Calendar.YEAR);
        int currentM = cal.get(Calendar.MONTH);
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        year = currentY;
        month = currentM + 1;
        day = currentDay;
        onceHours = hours;
        onceMinute = minute;
        moreHours = hours;
        moreMinute = minute;
        // initTime runs before setView, so the text rendered by setView already shows the
        // passed-in date and time.
        initTime();
        setView();


        yearList = new ArrayList<>();
        // The list holds 101 years, from last year to 99 years ahead, so a year's index is year -
        // currentY + 1; the current year sits at index 1.
        for (int i = currentY - 1; i <= currentY + 99; i++) {
            yearList.add(DateUtils.fillZero(i));
        }
        monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthList.add(DateUtils.fillZero(i));
        }
        dayList = new ArrayList<>();
        // The initial day count comes from the shown year and month; month is 1-based, while
        // getMaxDayByYearMonth expects Calendar's 0-based month.
        for (int i = 1; i <= getMaxDayByYearMonth(year, month - 1); i++) {
            dayList.add(DateUtils.fillZero(i));
        }
        hoursList = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            hoursList.add(DateUtils.fillZero(i));
        }
        minutesList = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            minutesList.add(DateUtils.fillZero(i));
        }

        // A year earlier than last year falls back to index 1, the current year.
        if (year - currentY >= -1) {
            initWheelView(wv_Year, yearList, year - currentY + 1);
        } else {
            initWheelView(wv_Year, yearList, 1);
        }

        // A month outside 1..12 falls back to index 0, January.
        if (month >= 1 && month <= 12) {
            initWheelView(wv_Month, monthList, month - 1);
        } else {
            initWheelView(wv_Month, monthList, 0);
        }

        // A day outside the list (for example 31 against a 30-day list) falls back to today's day,
        // capped at the list size.
        if (day <= dayList.size() && day >= 1) {
            initWheelView(wv_Day, dayList, day - 1);
        } else {
            // The clamped day has to be written into tv_Time again, because setView already
            // rendered the out-of-range day.
            day = Math.min(currentDay, dayList.size());
            initWheelView(wv_Day, dayList, day - 1);
            if (isOnce) {
                setSelectTime();
            }
        }

        // Hour and minute lists start at 0, so a value is also its own index; for example, hour 7
        // selects index 7.
        if (onceHours >= 0 && onceHours <= 23) {
            initWheelView(wv_onceHour, hoursList, onceHours);
        } else {
            initWheelView(wv_onceHour, hoursList, 0);
        }

        if (onceMinute >= 0 && onceMinute <= 59) {
            initWheelView(wv_onceMinute, minutesList, onceMinute);
        } else {
            initWheelView(wv_onceMinute, minutesList, 0);
        }

        if (moreHours >= 0 && moreHours <= 23) {
            initWheelView(wv_MoreHour, hoursList, moreHours);
        } else {
            initWheelView(wv_MoreHour, hoursList, 0);
        }

        if (moreMinute >= 0 && moreMinute <= 59) {
            initWheelView(wv_MoreMinute, minutesList, moreMinute);
        } else {
            initWheelView(wv_MoreMinute, minutesList, 0);
        }

        // A year or month change rebuilds the day list and resets day to 1 before the text is
        // redrawn.
        wv_Year.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                year = Integer.parseInt(yearList.get(index));
                changeDayData();
                setSelectTime();
            }
        });

        wv_Month.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                month = Integer.parseInt(monthList.get(index));
                changeDayData();
                setSelectTime();
            }
        });

        wv_Day.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                day = Integer.parseInt(dayList.get(index));
                setSelectTime();
            }
        });

        wv_onceHour.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                onceHours = Integer.parseInt(hoursList.get(index));
                setSelectTime();
            }
        });

        wv_onceMinute.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                onceMinute = Integer.parseInt(minutesList.get(index));
                setSelectTime();
            }
        });

        // The repeat wheels only store their values; tv_Time is left alone because weekly mode
        // shows a fixed label.
        wv_MoreHour.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                moreHours = Integer.parseInt(hoursList.get(index));
            }
        });

        wv_MoreMinute.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                moreMinute = Integer.parseInt(minutesList.get(index));
            }
        });

        // initWeek runs last, after the checkboxes are bound, so it can set their state.
        initWeek();
    }

    private void initWeek() {
        if (!isOnce){
            // content is expected to hold 周, then weekday characters, then the time. For example,
            // with time 08:30 and content 周一三五08:30, index1 is 0, index2 is 4 and week is 一三五,
            // which checks Monday, Wednesday and Friday.
            if (content.contains("周") && content.contains(time)){
                int index1 = content.indexOf("周");
                int index2 = content.indexOf(time);
                // At least one character must lie between the first 周 and the time; otherwise no
                // weekday is set.
                if (index1 != index2 && index2 - index1 > 1){
                    String week = content.substring(index1 + 1,index2);
                    char[] weekdays = week.toCharArray();
                    // Characters that are not weekday names, such as spaces, match no branch and
                    // are skipped.
                    for (int j = 0; j < weekdays.length; j++) {
                        if (weekdays[j] == '日'){
                            isSunChecked = true;
                        }else if (weekdays[j] == '一'){
                            isMonChecked = true;
                        }else if (weekdays[j] == '二'){
                            isTueChecked = true;
                        }else if (weekdays[j] == '三'){
                            isWedChecked = true;
                        }else if (weekdays[j] == '四'){
                            isThuChecked = true;
                        }else if (weekdays[j] == '五'){
                            isFriChecked = true;
                        }else if (weekdays[j] == '六'){
                            isSatChecked = true;
                        }
                    }
                }
            }
        }
        // The checkboxes are always set; in one-off mode every flag is still false, so all boxes
        // are cleared.
        initWeekCheckBox();
    }

    private void initWeekCheckBox() {
        cb_Sunday.setChecked(isSunChecked);
        cb_Monday.setChecked(isMonChecked);
        cb_Tuesday.setChecked(isTueChecked);
        cb_Wednesday.setChecked(isWedChecked);
        cb_Thursday.setChecked(isThuChecked);
        cb_Friday.setChecked(isFriChecked);
        cb_Saturday.setChecked(isSatChecked);
    }

    /**
     * Each dash- or colon-separated part goes through Integer.parseInt, so a non-numeric part
     * throws; a date without - or a time without : keeps the clock defaults.
     */
    private void initTime() {
        if (date.contains("-")){
            String[] res = date.split("-");
            if (res.length > 0){
                year = Integer.parseInt(res[0]);
            }

            if (res.length > 1){
                month = Integer.parseInt(res[1]);
            }

            if (res.length > 2){
                day = Integer.parseInt(res[2]);
            }
        }

        if (time.contains(":")){
            String[] results = time.split(":");
            if (results.length > 0){
                // Time 7:05 sets both the once and more hours to 7 and both minutes to 5.
                onceHours = Integer.parseInt(results[0]);
                moreHours = Integer.parseInt(results[0]);
            }
            if (results.length > 1){
                onceMinute = Integer.parseInt(results[1]);
                moreMinute = Integer.parseInt(results[1]);
            }
        }
    }

    /**
     * Exactly one group of top and bottom layouts stays visible. The one-off mode renders the
     * selected date-time, and the weekly mode shows the R.string.time label instead.
     */
    private void setView() {
        if (isOnce) {
            llOnceBottom.setVisibility(View.VISIBLE);
            llOnceTop.setVisibility(View.VISIBLE);
            llMoreBottom.setVisibility(View.GONE);
            llMoreTop.setVisibility(View.GONE);
            setSelectTime();
        } else {
            llOnceBottom.setVisibility(View.GONE);
            llOnceTop.setVisibility(View.GONE);
            llMoreBottom.setVisibility(View.VISIBLE);
            llMoreTop.setVisibility(View.VISIBLE);
            tv_Time.setText(R.string.time);
        }
    }

    /**
     * 按所选年月刷新日列表
     */
    private void changeDayData() {
        // The list is cleared and refilled in place, because the day wheel's listener indexes this
        // same list object.
        dayList.clear();
        // month is 1-based, hence month - 1; for example, February in a leap year yields 29
        // entries.
        int maxDay = getMaxDayByYearMonth(year, month - 1);
        for (int i = 1; i <= maxDay; i++) {
            dayList.add(DateUtils.fillZero(i));
        }
        // day is reset to 1 to match index 0, which the next line selects.
        day = 1;
        wv_Day.setItems(dayList, 0);
    }

    /**
     * The values are appended without zero padding; month 3, day 9, hour 7 and minute 5 produce
     * year-3-9 7:5:00. This text later becomes the content extra.
     */
    private void setSelectTime() {
        StringBuilder sb = new StringBuilder();
        sb.append(year)
                .append("-")
                .append(month)
                .append("-")
                .append(day)
                .append(" ")
                .append(onceHours)
                .append(":")
                .append(onceMinute)
                .append(":")
                .append("00");
        tv_Time.setText(sb.toString());
    }


    /**
     * Every wheel gets the same offset, text size and black color; defCurrent is the index of the
     * item selected at start.
     */
    private void initWheelView(WheelView wheelView, ArrayList<String> data, int defCurrent) {
        wheelView.setItems(data, defCurrent);
        wheelView.setOffset(2);
        wheelView.setTextSize(16);
        wheelView.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Switching the mode only changes visibility and text; wheel values and weekday boxes keep
     * their state.
     */
    @OnClick({R.id.rb_selecttimer_once, R.id.rb_selecttimer_more, R.id.tv_selecttimer_confirm,
            R.id.tv_selecttimer_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_selecttimer_once:
                isOnce = true;
                setView();
                break;
            case R.id.rb_selecttimer_more:
                isOnce = false;
                setView();
                break;
            case R.id.tv_selecttimer_confirm:
                confirmTime();
                break;
            case R.id.tv_selecttimer_cancel:
                finish();
                break;
        }
    }

    /**
     * 确认时间
     */
    private void confirmTime() {
        Intent intent = new Intent();
        // The weekday mask is built in both modes and always returned as the week extra.
        String week = getWeek();
        if (isOnce){
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            int currentY = cal.get(Calendar.YEAR);
            int currentM = cal.get(Calendar.MONTH);
            int currentDay = cal.get(Calendar.DAY_OF_MONTH);
            int hours = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            // The nested checks compare the selection with now, field by field. With now at 10:30
            // on the same day, a selection of 10:30 fails the last check because onceMinute is 30
            // and 30 <= 30. A selection of 11:00 passes that check because onceHours is 11, which
            // is not <= 10.
            if (year < currentY){
                Toasts.showShort(this,getString(R.string.Set_time_has_expired_please_reset));
                return;
            }else{
                if (month < currentM + 1 && year <= currentY){
                    Toasts.showShort(this,getString(R.string.Set_time_has_expired_please_reset));
                    return;
                }else{
                    if (day < currentDay && month <= currentM + 1 && year <= currentY){
                        Toasts.showShort(this,getString(R.string.Set_time_has_expired_please_reset));
                        return;
                    }else{
                        if (onceHours < hours && day <= currentDay && year <= currentY && month <= currentM + 1){
                            Toasts.showShort(this,getString(R.string.Set_time_has_expired_please_reset));
                            return;
                        }else{
                            if (onceMinute <= minute && onceHours <= hours && year <= currentY && month <= currentM + 1 && day <= currentDay){
                                Toasts.showShort(this,getString(R.string.Set_time_has_expired_please_reset));
                                return;
                            }
                        }
                    }
                }
            }
        }else{
            // In weekly mode, 0000000 means no weekday is checked, so confirming is refused.
            if (TextUtils.equals("0000000",week)){
                Toasts.showShort(this,getString(R.string.Please_select_a_time));
                return;
            }
        }

        intent.putExtra("isOnce",isOnce);
        // In weekly mode this is the R.string.time label, because setView replaced the date-time
        // text.
        intent.putExtra("content",tv_Time.getText().toString().trim());
        // The repeat hour and minute are sent in both modes.
        intent.putExtra("moreHours",moreHours);
        intent.putExtra("moreMinute",moreMinute);
        intent.putExtra("week",week);

        // The result must be set before finish so the caller receives it.
        setResult(SELECTTIME_RESULTCODE, intent);
        finish();
    }

    /**
     * 传入年月获取最大日
     */
    public int getMaxDayByYearMonth(int yearInt, int monthInt) {
        Calendar calendar = Calendar.getInstance();
        // 先置为1号，避免当天日期超出目标月天数时溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, yearInt);
        calendar.set(Calendar.MONTH, monthInt);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This pairs with the addActivity call in onCreate, passing this activity to
        // BWAppManager.finishActivity.
        BWAppManager.getAppManager().finishActivity(this);
    }

    /**
     * 获取一周
     */
    public String getWeek(){
        // The mask has seven characters, starting with Sunday; for example, Monday and Friday
        // checked give 0100010.
        String week = "";
        week += cb_Sunday.isChecked() ? "1" : "0";
        week += cb_Monday.isChecked() ? "1" : "0";
        week += cb_Tuesday.isChecked() ? "1" : "0";
        week += cb_Wednesday.isChecked() ? "1" : "0";
        week += cb_Thursday.isChecked() ? "1" : "0";
        week += cb_Friday.isChecked() ? "1" : "0";
        week += cb_Saturday.isChecked() ? "1" : "0";
        return week;
    }
}
