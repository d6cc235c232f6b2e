/*
 * Lets the user pick a start and an end time of day plus a repeat rule for a linkage, then returns
 * them to the calling screen. onCreate reads any existing LinckageTimeSettingInfo from the intent.
 * initView builds two hour/minute wheels, presets them from that info or from the current time,
 * and places them in the layout. Tapping the repeat label chooses between single (type 0) and a
 * custom set of weekdays (type 1), which is encoded into stringBinary. The confirm action reads
 * both wheels, works out start and end dates, fills a LinckageTimeSettingModel and finishes with
 * result code 11.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.util.DateUtils;

import com.bw.smartlife.sdk.bean.LinckageTimeSettingModel;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.CustomAdapter;
import com.jalmetec.smartfamily.bean.LinckageTimeSettingInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.CustomDialog;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.RepeatDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TimeSettingActivity extends BWBaseActivity {
    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in onCreate; all four are
     * required views, so a layout without any of these ids fails at bind time.
     */
    @Bind(R.id.aaaa)
    TextView aaaa;
    @Bind(R.id.wheelviewrise)
    LinearLayout wheelviewrise;
    @Bind(R.id.wheelviewstop)
    LinearLayout wheelviewstop;
    @Bind(R.id.tv_single)
    TextView tv_single;
    /**
     * picker edits the start time and picker2 the end time; each has an hour wheel (00 to 23) and
     * a minute wheel (00 to 59).
     */
    private DoublePicker picker;
    private DoublePicker picker2;
    private Date date1;
    private Date date2;
    /**
     * Weekday labels by dialog position, filled in onCreate from Saturday at index 0 to Sunday at
     * index 6; position k maps to character k+1 of stringBinary.
     */
    private ArrayList<String> listinfo = new ArrayList<>();
    /**
     * Positions checked in the last custom selection, in the order the adapter's map returned
     * them; used only to build the label text.
     */
    private ArrayList<Integer> list = new ArrayList<>();
    /**
     * map and mapleft both map hour indexes to their padded text, and rightmap and mapright do the
     * same for minutes; initView searches them by value to turn an "HH:mm" string back into wheel
     * indexes.
     */
    private Map<Integer, String> map = new HashMap<>();
    /**
     * Wheel indexes found by initView: leftindex and rightindex preset the end picker's hour and
     * minute, left and right the start picker's; each stays 0 when no entry matches.
     */
    private int leftindex = 0;
    private int rightindex = 0;
    private int left = 0;
    private int right = 0;
    private Map<Integer, String> rightmap = new HashMap<>();
    private Map<Integer, String> mapleft = new HashMap<>();
    private Map<Integer, String> mapright = new HashMap<>();
    /**
     * Eight-character weekday string built by the custom dialog; while it is null, setOnRightClick
     * keeps the repeat value that came in with the intent.
     */
    private StringBuffer stringBinary;
    private int type = 0;
    /**
     * Result code passed to setResult when the time setting is confirmed.
     */
    private int TIMECODE = 11;
    /**
     * Working copy of the setting: read from the intent, changed by the dialogs and by
     * setOnRightClick, then copied into the result model.
     */
    private LinckageTimeSettingInfo linckageTimeSettingInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_setting_activity);
        ButterKnife.bind(this);
        setRightLayout(R.mipmap.gou);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The info arrives as a Serializable under the key linckageTimeSettingInfo; when it is
        // absent the field stays null and initView falls back to the current time.
        linckageTimeSettingInfo = (LinckageTimeSettingInfo) bundle.getSerializable("linckageTimeSettingInfo");
        if (linckageTimeSettingInfo != null) {
            // Only a periodic setting (type 1) changes the label; any other type keeps the
            // layout's text.
            int type = linckageTimeSettingInfo.getType();
            if (type == 1) {
                //周期
                int repeat = linckageTimeSettingInfo.getRepeat();
                Log.i(TAG, "repeat==" + repeat);
                // For example, repeat 194 has bits 1 and 6 set, so the label shows the mon and sat
                // strings.
                tv_single.setText(repeatToWeekdays(this, repeat));
            }
        }
        // initView must run after the info has been read, because it presets the wheels from the
        // stored start and end times.
        initView();
        setTitle("时间设置");
        // Order matters: the custom dialog's positions index this list, and onViewClicked maps
        // each label to a fixed character of stringBinary.
        listinfo.add("六");
        listinfo.add("五");
        listinfo.add("四");
        listinfo.add("三");
        listinfo.add("二");
        listinfo.add("一");
        listinfo.add("日");
    }

    /**
     * Unchecked cast to whatever type the caller assigns the result to; a mismatched type fails
     * with ClassCastException at the call site.
     */
    public <T> T findView(int id) {
        return (T) findViewById(id);
    }

    public void initView() {
        // Each wheel value is also stored under its index in the maps, so a saved "HH:mm" can be
        // turned back into wheel positions.
        ArrayList<String> hourList = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {

            hourList.add(DateUtils.fillZero(i));
            map.put(i, DateUtils.fillZero(i));
            mapleft.put(i, DateUtils.fillZero(i));
        }
        ArrayList<String> minuteList = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            minuteList.add(DateUtils.fillZero(i));
            rightmap.put(i, DateUtils.fillZero(i));
            mapright.put(i, DateUtils.fillZero(i));
        }
        picker = new DoublePicker(this, hourList, minuteList);
        picker2 = new DoublePicker(this, hourList, minuteList);
        setPicker(picker);
        if (linckageTimeSettingInfo != null) {
            // Both times must be present and non-empty; otherwise all four indexes stay 0 and both
            // wheels start at 00:00.
            if (linckageTimeSettingInfo.getEnd_time() != null && linckageTimeSettingInfo.getStart_time() != null
                    && !linckageTimeSettingInfo.getEnd_time().equals("") && !linckageTimeSettingInfo.getStart_time().equals("")) {
                String end_time = linckageTimeSettingInfo.getEnd_time();
                String start_time = linckageTimeSettingInfo.getStart_time();
                // Each time is expected as "HH:mm"; split1 holds the start hour and minute, split
                // the end ones.
                String[] split1 = start_time.split(":");
                String[] split = end_time.split(":");
                //获取下标
                for (Map.Entry<Integer, String> entry : map.entrySet()) {
                    String value = entry.getValue();
                    if (value.equals(split[0])) {
                        leftindex = entry.getKey();
                    }
                }
                for (Map.Entry<Integer, String> entry : rightmap.entrySet()) {
                    String value = entry.getValue();
                    if (value.equals(split[1])) {
                        rightindex = entry.getKey();
                    }
                }
                for (Map.Entry<Integer, String> entry : mapleft.entrySet()) {
                    String value = entry.getValue();
                    if (value.equals(split1[0])) {
                        left = entry.getKey();
                    }
                }
                for (Map.Entry<Integer, String> entry : mapright.entrySet()) {
                    String value = entry.getValue();
                    if (value.equals(split1[1])) {
                        right = entry.getKey();
                    }
                }
            }
            picker.setSelectedIndex(left, right);
            picker2.setSelectedIndex(leftindex, rightindex);
        } else {
            // With no stored setting, both wheels start at the current time, so start and end are
            // equal until the user moves one, which setOnRightClick treats as ending the next day.
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
            String date = df.format(new Date());
            String[] split = date.split(":");
            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                String value = entry.getValue();
                if (value.equals(split[0])) {
                    Integer key = entry.getKey();
                    leftindex = key;
                }
            }
            for (Map.Entry<Integer, String> entry : rightmap.entrySet()) {
                String value = entry.getValue();
                if (value.equals(split[1])) {
                    Integer key = entry.getKey();
                    rightindex = key;
                }
            }
            for (Map.Entry<Integer, String> entry : mapleft.entrySet()) {
                String value = entry.getValue();
                if (value.equals(split[0])) {
                    Integer key = entry.getKey();
                    left = key;
                }
            }
            for (Map.Entry<Integer, String> entry : mapright.entrySet()) {
                String value = entry.getValue();
                if (value.equals(split[1])) {
                    Integer key = entry.getKey();
                    right = key;
                }
            }
            picker.setSelectedIndex(left, right);
            picker2.setSelectedIndex(leftindex, rightindex);
        }

        // The end picker is styled here, after its selection was set; the start picker was styled
        // before its selection.
        setPicker(picker2);
        ViewGroup viewgroup = findView(R.id.wheelviewrise);
        ViewGroup viewgroup2 = findView(R.id.wheelviewstop);
        //获取DoublePicker的View
        View contentView = picker.getContentView();
        // Each picker's content view is added to its container, so both wheels show directly on
        // this screen.
        viewgroup.addView(contentView);
        //获取DoublePicker的View
        View contentView2 = picker2.getContentView();
        viewgroup2.addView(contentView2);
    }


    /**
     * Applies the same wheel appearance to whichever picker is passed; it changes only display
     * settings, not the selected values.
     */
    public void setPicker(DoublePicker dp) {
        dp.setCanceledOnTouchOutside(true);
        dp.setOffset(3);
        dp.setTopLineColor(this.getResources().getColor(R.color.transparent));
        //设置取消、确定按钮的颜色
        dp.setSubmitTextColor(this.getResources().getColor(R.color.Myblue));
        dp.setCancelTextColor(this.getResources().getColor(R.color.black));
        //设置分割线的行间距
        dp.setLineSpaceMultiplier(2.2f);
        //设置选项循环滚动
        dp.setCycleDisable(false);
        //设置字号大小
        dp.setTextSize(15);
        dp.setUseWeight(true);
        dp.setFirstLabel("", "时");
        dp.setSecondLabel("", "分");
    }


    @OnClick(R.id.tv_single)
    public void onViewClicked(View view) {

        // The outer click opens RepeatDialog; that dialog's own listener then branches on the
        // clicked id, and only the custom choice opens a second dialog.
        switch (view.getId()) {
            case R.id.tv_single:
                final RepeatDialog repeatDialog = new RepeatDialog(this);
                repeatDialog.show();
                repeatDialog.setOnClickListener(new RepeatDialog.OnClickListener() {
                    @Override
                    public void onClickListener(View view) {
                        switch (view.getId()) {
                            case R.id.cancel:
                                repeatDialog.dismiss();
                                break;
                            // Single run: type 0, so setOnRightClick sends repeat 0; any earlier
                            // stringBinary stays in place but is ignored for this type.
                            case R.id.tv_single:
                                if (linckageTimeSettingInfo == null) {
                                    linckageTimeSettingInfo = new LinckageTimeSettingInfo();
                                }
                                linckageTimeSettingInfo.setType(0);
                                tv_single.setText("单次");
                                repeatDialog.dismiss();
                                break;
                            case R.id.tv_custom:
                                repeatDialog.dismiss();
                                final CustomDialog customDialog = new CustomDialog(TimeSettingActivity.this);
                                customDialog.show();
                                customDialog.setItemClick(new CustomDialog.ItemClick() {
                                    @Override
                                    public void checkboxClick(View view, CustomAdapter customAdapter) {
                                        // Keys are list positions from the custom dialog, and each
                                        // value says whether that day is checked.
                                        HashMap<Integer, Boolean> hashMap = customAdapter.getHashMap();
                                        // An empty map leaves the dialog open with a prompt, so at
                                        // least one day must be picked before the choice is
                                        // accepted.
                                        if (hashMap.size() == 0 || hashMap == null) {
                                            Toasts.showShort(getBaseContext(), "请选择日期");
                                        } else {
                                            // Cleared on each confirmation so the label shows only
                                            // this selection.
                                            list.clear();
                                            if (linckageTimeSettingInfo != null) {
                                                linckageTimeSettingInfo.setType(1);
                                            } else {
                                                linckageTimeSettingInfo = new LinckageTimeSettingInfo();
                                                linckageTimeSettingInfo.setType(1);
                                            }

                                            // position 0 is a fixed flag bit, positions 1..7 are Saturday..Sunday
                                            stringBinary = new StringBuffer("10000000");
                                            //遍历键值对，取出键和值
                                            for (Map.Entry<Integer, Boolean> entry : hashMap.entrySet()) {

                                                // Each checked position sets one character; for
                                                // example, checking Saturday (key 0) and Monday (key
                                                // 5) turns "10000000" into "11000010".
                                                boolean value = entry.getValue();
                                                if (value) {
                                                    Integer key = entry.getKey();
                                                    Log.i(TAG, "Key" + key);
                                                    list.add(key);

                                                    // The label at that position decides the character:
                                                    // Saturday is character 1 and Sunday character 7,
                                                    // which matches the key+1 used for unchecked
                                                    // entries.
                                                    String s = listinfo.get(key);
                                                    if (s.equals("六")) {
                                                        stringBinary.replace(1, 2, "1");
                                                    } else if (s.equals("五")) {
                                                        stringBinary.replace(2, 3, "1");
                                                    } else if (s.equals("四")) {
                                                        stringBinary.replace(3, 4, "1");
                                                    } else if (s.equals("三")) {
                                                        stringBinary.replace(4, 5, "1");
                                                    } else if (s.equals("二")) {
                                                        stringBinary.replace(5, 6, "1");
                                                    } else if (s.equals("一")) {
                                                        stringBinary.replace(6, 7, "1");
                                                    } else if (s.equals("日")) {
                                                        stringBinary.replace(7, 8, "1");
                                                    }
                                                    Log.i(TAG, "ss==" + s);
                                                } else {
                                                    Integer key = entry.getKey();
                                                    // Unchecked days are cleared at key+1, the same
                                                    // character a checked key would set.
                                                    stringBinary.replace(key + 1, key + 2, "0");
                                                }
                                            }
                                            Log.i(TAG, "日期=--" + stringBinary.toString());
                                            customDialog.dismiss();
                                            // The label is "周" followed by the checked days in
                                            // list order, for example "周六一" for Saturday and
                                            // Monday.
                                            StringBuffer stringBuffer = new StringBuffer();
                                            stringBuffer.append("周");
                                            for (int i = 0; i < list.size(); i++) {
                                                Integer integer = list.get(i);
                                                String s = listinfo.get(integer);
                                                stringBuffer.append(s);
                                                Log.i(TAG, "日期=" + s);
                                            }
                                            tv_single.setText(stringBuffer.toString());
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Confirm action: reads both wheels, fills in the date range and times, copies them into a
     * LinckageTimeSettingModel and returns it as the result.
     */
    @Override
    public void setOnRightClick() {
        super.setOnRightClick();
        String startHour = picker.getSelectedFirstItem();
        String startMinute = picker.getSelectedSecondItem();
        String endHour = picker2.getSelectedFirstItem();
        String endMinute = picker2.getSelectedSecondItem();

        // Parsing "HH:mm" gives instants on the same base day, so comparing getTime() compares
        // only the times of day.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
        try {
            date1 = df.parse(startHour + ":" + startMinute);
            Log.i(TAG, "date1=" + df.format(date1.getTime()));
            date2 = df.parse(endHour + ":" + endMinute);
            Log.i(TAG, "date2=" + df.format(date2.getTime()));
            // An end before the start means the window crosses midnight: the start date is today
            // and the end date tomorrow, for example 22:00 to 06:00.
            if (date2.getTime() < date1.getTime()) {
                if (linckageTimeSettingInfo != null) {
                    String endDate = getEndDate();
                    linckageTimeSettingInfo.setStart_date(getDate());
                    linckageTimeSettingInfo.setEnd_date(endDate);
                } else {
                    String endDate = getEndDate();
                    linckageTimeSettingInfo = new LinckageTimeSettingInfo();
                    linckageTimeSettingInfo.setStart_date(getDate());
                    linckageTimeSettingInfo.setEnd_date(endDate);
                }
            } else if (date2.getTime() == date1.getTime()) {
                // Equal times also put the end date on the next day, which gives a 24-hour span.
                String endDate = getEndDate();
                if (linckageTimeSettingInfo != null) {
                    linckageTimeSettingInfo.setStart_date(getDate());
                    linckageTimeSettingInfo.setEnd_date(endDate);
                } else {
                    linckageTimeSettingInfo = new LinckageTimeSettingInfo();
                    linckageTimeSettingInfo.setStart_date(getDate());
                    linckageTimeSettingInfo.setEnd_date(endDate);
                }
            } else if (date2.getTime() > date1.getTime()) {
                // End after start: both dates are today.
                if (linckageTimeSettingInfo != null) {
                    linckageTimeSettingInfo.setStart_date(getDate());
                    linckageTimeSettingInfo.setEnd_date(getDate());
                } else {
                    linckageTimeSettingInfo = new LinckageTimeSettingInfo();
                    linckageTimeSettingInfo.setStart_date(getDate());
                    linckageTimeSettingInfo.setEnd_date(getDate());
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LinckageTimeSettingModel linckageTimeSettingModel = new LinckageTimeSettingModel();

        // The times are written back as "HH:mm" from the parsed dates.
        linckageTimeSettingInfo.setStart_time(df.format(date1.getTime()));
        linckageTimeSettingInfo.setEnd_time(df.format(date2.getTime()));
        int type = linckageTimeSettingInfo.getType();
        // Only type 0 copies the start and end dates to the model and always sends repeat 0; type
        // 1 sends the new weekday bits or the stored repeat; any other type leaves type, dates and
        // repeat unset on the model.
        if (type == 0) {
            linckageTimeSettingModel.setType(type);
            linckageTimeSettingModel.setStart_date(linckageTimeSettingInfo.getStart_date());
            linckageTimeSettingModel.setEnd_date(linckageTimeSettingInfo.getEnd_date());
            linckageTimeSettingModel.setRepeat(0);
        } else if (type == 1) {
            linckageTimeSettingModel.setType(type);
            if (stringBinary != null) {
                // The eight digits are first read as a decimal number, so "11000010" becomes
                // 11000010, and then read again as binary: 128 + 64 + 2 = 194. The largest
                // possible string, "11111111", fits easily in an int.
                int weekBits = Integer.parseInt(stringBinary.toString());
                int repeat = BinaryToDecimal(weekBits);
                linckageTimeSettingModel.setRepeat(repeat);
            } else {
                linckageTimeSettingModel.setRepeat(linckageTimeSettingInfo.getRepeat());
            }
        }

        linckageTimeSettingModel.setStart_time(linckageTimeSettingInfo.getStart_time());
        linckageTimeSettingModel.setEnd_time(linckageTimeSettingInfo.getEnd_time());

        // This intent only carries the result back to the caller; it is not started.
        Intent intent = new Intent(getBaseContext(), EditorialLinkageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("linckageTimeSettingModel", linckageTimeSettingModel);
        intent.putExtras(bundle);
        // The result uses code 11 and carries the model under the extra key
        // linckageTimeSettingModel.
        setResult(TIMECODE, intent);
        finish();
    }

    /**
     * Today's date in the default time zone, formatted as yyyy-MM-dd.
     */
    public String getDate() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return sDateFormat.format(new Date());
    }

    public String getEndDate() {
        //设置日期格式
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Adding one day through Calendar rolls the month and year over when needed, so the last
        // day of a month moves into the next month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return sDateFormat.format(c.getTime());
    }

    /**
     * Bit 0 is Sunday up to bit 6 Saturday, appended in that order; bit 7, the flag from
     * stringBinary, is ignored, and 0 gives an empty string.
     */
    public String repeatToWeekdays(Context context, int repeat) {
        String str = "";
        if ((repeat >> 0 & 0x1) == 1)
            str = str + context.getString(R.string.sun);
        if ((repeat >> 1 & 0x1) == 1)
            str = str + context.getString(R.string.mon);
        if ((repeat >> 2 & 0x1) == 1)
            str = str + context.getString(R.string.tue);
        if ((repeat >> 3 & 0x1) == 1)
            str = str + context.getString(R.string.wed);
        if ((repeat >> 4 & 0x1) == 1)
            str = str + context.getString(R.string.thur);
        if ((repeat >> 5 & 0x1) == 1)
            str = str + context.getString(R.string.fri);
        if ((repeat >> 6 & 0x1) == 1)
            str = str + context.getString(R.string.sat);
        return str;
    }

    // Interprets the decimal digits of the argument as a binary number
    public static int BinaryToDecimal(int binary) {
        // Takes off the lowest decimal digit each round and weights it by the next power of two,
        // so 101 gives 1 + 0 + 4 = 5; zero returns 0 at once.
        int decimal = 0;
        int power = 0;
        while (binary != 0) {
            int digit = binary % 10;
            decimal = (int) (decimal + digit * Math.pow(2.0D, power));
            binary /= 10;
            power++;
        }
        return decimal;
    }

}
