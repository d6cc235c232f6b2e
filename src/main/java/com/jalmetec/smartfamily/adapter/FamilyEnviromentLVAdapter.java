/*
 * Builds one list row per device, showing a room-prefixed name and four air readings (PM2.5,
 * formaldehyde, temperature and humidity), each with a grade label, a formatted value and an icon.
 * The device list sets the row count, the room list supplies the name prefix, and the status list
 * supplies a JSON string that is parsed again on every bind. Each reading is scaled from an
 * integer, graded into a label and an icon index, and then applied to the row.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each position maps directly to an index in the device list, and nothing is cached between binds,
 * so every call recomputes the name and grades from the current lists.
 */
public class FamilyEnviromentLVAdapter extends BaseAdapter {


    private List<DeviceInfo> dataList;
    /**
     * Status entries are matched to devices by device id; each entry's JSON may carry temp, hcho,
     * hum and pm25 integer fields, and each one is checked with isNull before it is read.
     */
    private List<DeviceStatusInfo> dataStatusList;
    private List<RoomInfo> roomInfos;
    /**
     * Formats every reading with two decimals, e.g. 23.5 becomes "23.50" and 0.08 stays "0.08".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * The lists are stored as given rather than copied, so later changes to them appear the next
     * time rows are bound.
     */
    public FamilyEnviromentLVAdapter(List<DeviceInfo> deviceInfos, List<DeviceStatusInfo> dataStatusList, List<RoomInfo> roomInfos) {
        this.dataList = deviceInfos;
        this.dataStatusList = dataStatusList;
        this.roomInfos = roomInfos;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DeviceInfo deviceInfo = dataList.get(i);
        int device_id = deviceInfo.getDevice_id();
        int room_id = deviceInfo.getRoom_id();

        // Every view fetched below is given a value on every path, which matters if the holder
        // hands back a row still showing another device.
        ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), view, viewGroup, i, R.layout.lv_familyenviroment_item);
        TextView tv_item_name = viewHolder.getView(R.id.tv_item_name);
        // The first room with a matching id names the row; with no match the row shows the device
        // name alone.
        tv_item_name.setText(deviceInfo.getDevice_name());
        for (int j = 0; j < roomInfos.size(); j++) {
            RoomInfo roomInfo = roomInfos.get(j);

            if (room_id == roomInfo.getRoomId()) {
                tv_item_name.setText(roomInfo.getName() + "-" + deviceInfo.getDevice_name());
                break;
            }
        }

        ImageView iv_item_pmicon = viewHolder.getView(R.id.iv_item_pmicon);
        ImageView iv_item_pm = viewHolder.getView(R.id.iv_item_pm);
        TextView tv_item_pmgrade = viewHolder.getView(R.id.tv_item_pmgrade);
        TextView tv_item_pmnum = viewHolder.getView(R.id.tv_item_pmnum);

        ImageView iv_item_jiaquanicon = viewHolder.getView(R.id.iv_item_jiaquanicon);
        ImageView iv_jiaquan_youhai = viewHolder.getView(R.id.iv_jiaquan_youhai);
        TextView tv_item_jiaquangrade = viewHolder.getView(R.id.tv_item_jiaquangrade);
        TextView tv_item_jiaquannum = viewHolder.getView(R.id.tv_item_jiaquannum);

        ImageView iv_item_wenduicon = viewHolder.getView(R.id.iv_item_wenduicon);
        TextView tv_item_wendugrade = viewHolder.getView(R.id.tv_item_wendugrade);
        TextView tv_item_wendunum = viewHolder.getView(R.id.tv_item_wendunum);


        ImageView iv_item_shiduicon = viewHolder.getView(R.id.iv_item_shiduicon);
        TextView tv_item_shidugrade = viewHolder.getView(R.id.tv_item_shidugrade);
        TextView tv_item_shidunum = viewHolder.getView(R.id.tv_item_shidunum);

        String pmgrade = "";
        String jiaquangrade = "";
        String wendugrade = "";
        String shidugrade = "";

        String pmnum = "";
        String jiaquannum = "";
        String wendunum = "";
        String shidunum = "";

        // Icon indices default to 0, so a device with no status, or a status missing a field, gets
        // the first-case icon of each switch below next to the loading text.
        int pmnum1 = 0;
        int jiaquannum1 = 0;
        int wendunum1 = 0;
        int shidunum1 = 0;

        // Only the first status entry whose id matches is parsed; the break after the try ends the
        // search whether or not parsing succeeded.
        for (int j = 0; j < dataStatusList.size(); j++) {
            DeviceStatusInfo deviceStatusInfo = dataStatusList.get(j);
            int deviceId = deviceStatusInfo.getDeviceId();
            if (deviceId != device_id) {
                continue;
            } else {
                String deviceStatus = deviceStatusInfo.getDeviceStatus();
                try {
                    // Fields are read in the order temp, hcho, hum, pm25; a malformed status
                    // string sets nothing, while a failing getInt keeps the readings parsed before
                    // it.
                    JSONObject deviceStatusJO = new JSONObject(deviceStatus);
                    if (!deviceStatusJO.isNull("temp")) {
                        int temp = deviceStatusJO.getInt("temp");
                        // Temperature arrives in hundredths of a degree: 2350 gives 23.50, which
                        // falls in the 17 to 27 band, so the grade is comfortable with index 1.
                        float temperature = temp * 1.0f / 100.0f;
                        if (temperature < 17) {
                            wendugrade = "偏冷";
                            wendunum1 = 0;
                        } else if (temperature >= 17 && temperature <= 27) {
                            wendugrade = "舒适";
                            wendunum1 = 1;
                        } else if (temperature > 17) {
                            // Only values above 27 reach this branch, because everything up to 27
                            // is caught by the earlier branches; it yields index 2.
                            wendugrade = "偏热";
                            wendunum1 = 2;
                        }
                        wendunum = "温度: " + df.format(temperature) + "℃";
                    }

                    if (!deviceStatusJO.isNull("hcho")) {
                        int hcho = deviceStatusJO.getInt("hcho");
                        float jiaquan = hcho * 1.0f / 100.0f;
                        // Formaldehyde is also in hundredths: 8 gives 0.08, which is below 0.1, so
                        // the index is 0 and the hazard marker stays hidden; 10 or more gives
                        // index 1.
                        if (jiaquan < 0.1) {
                            jiaquangrade = "无害";
                            jiaquannum1 = 0;
                        } else {
                            jiaquangrade = "有害";
                            jiaquannum1 = 1;
                        }
                        jiaquannum = "甲醛: " + df.format(jiaquan) + "mg";
                    }

                    if (!deviceStatusJO.isNull("hum")) {
                        int hum = deviceStatusJO.getInt("hum");
                        // Humidity is in hundredths of a percent: 7500 gives 75.00, which is above
                        // 70, so the grade is humid with index 2.
                        float shidu = hum * 1.0f / 100.0f;
                        if (shidu < 40) {
                            shidugrade = "干燥";
                            shidunum1 = 0;
                        } else if (shidu >= 40 && shidu <= 70) {
                            shidugrade = "舒适";
                            shidunum1 = 1;
                        } else {
                            shidugrade = "潮湿";
                            shidunum1 = 2;
                        }

                        shidunum = "湿度: " + df.format(shidu) + "%";
                    }

                    if (!deviceStatusJO.isNull("pm25")) {
                        int pm = deviceStatusJO.getInt("pm25");
                        // PM2.5 arrives in tenths, not hundredths: 480 gives 48.0, which lands in
                        // the 35 to 75 band with index 1; every grade from 75 upward shares index
                        // 2.
                        float pm25 = pm * 1.0f / 10.0f;
                        if (pm25 < 35) {
                            pmgrade = "优";
                            pmnum1 = 0;
                        } else if (pm25 >= 35 && pm25 < 75) {
                            pmgrade = "良";
                            pmnum1 = 1;
                        } else if (pm25 >= 75 && pm25 < 115) {
                            pmgrade = "轻度污染";
                            pmnum1 = 2;
                        } else if (pm25 >= 115 && pm25 < 150) {
                            pmgrade = "中度污染";
                            pmnum1 = 2;
                        } else if (pm25 >= 150 && pm25 < 250) {
                            pmgrade = "重度污染";
                            pmnum1 = 2;
                        } else {
                            pmgrade = "严重污染";
                            pmnum1 = 2;
                        }

                        pmnum = "PM2.5: " + df.format(pm25) + "ug";
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged, and the row keeps whatever readings were set
                    // before the failure.
                    e.printStackTrace();
                }
                break;
            }
        }

        tv_item_pmgrade.setText(pmgrade);
        tv_item_jiaquangrade.setText(jiaquangrade);
        tv_item_wendugrade.setText(wendugrade);
        tv_item_shidugrade.setText(shidugrade);

        // TextUtils.isEmpty treats the empty defaults as missing and swaps in the loading text for
        // each absent reading.
        if (TextUtils.isEmpty(pmnum)) {
            pmnum = "加载中...";
        }
        if (TextUtils.isEmpty(jiaquannum)) {
            jiaquannum = "加载中...";
        }
        if (TextUtils.isEmpty(wendunum)) {
            wendunum = "加载中...";
        }
        if (TextUtils.isEmpty(shidunum)) {
            shidunum = "加载中...";
        }

        tv_item_pmnum.setText(pmnum);
        tv_item_jiaquannum.setText(jiaquannum);
        tv_item_wendunum.setText(wendunum);
        tv_item_shidunum.setText(shidunum);

        // Icon names do not follow the index order: comfortable uses wendu0, cold uses wendu2 and
        // hot uses wendu1, and likewise dry humidity uses shidu1 and comfortable uses shidu0.
        switch (wendunum1) {
            case 0:
                iv_item_wenduicon.setBackgroundResource(R.mipmap.wendu2);
                break;
            case 1:
                iv_item_wenduicon.setBackgroundResource(R.mipmap.wendu0);
                break;
            case 2:
                iv_item_wenduicon.setBackgroundResource(R.mipmap.wendu1);
                break;
        }

        // Index 1 shows the extra hazard marker beside the formaldehyde icon, and index 0 hides
        // it.
        switch (jiaquannum1) {
            case 0:
                iv_item_jiaquanicon.setBackgroundResource(R.mipmap.jiaquan0);
                iv_jiaquan_youhai.setVisibility(View.GONE);
                break;
            case 1:
                iv_item_jiaquanicon.setBackgroundResource(R.mipmap.jiaquan1);
                iv_jiaquan_youhai.setVisibility(View.VISIBLE);
                break;
        }

        switch (shidunum1) {
            case 0:
                iv_item_shiduicon.setBackgroundResource(R.mipmap.shidu1);
                break;
            case 1:
                iv_item_shiduicon.setBackgroundResource(R.mipmap.shidu0);
                break;
            case 2:
                iv_item_shiduicon.setBackgroundResource(R.mipmap.shidu2);
                break;
        }

        // The warning marker is shown only for index 2, which means a PM2.5 reading of 75 or more.
        switch (pmnum1) {
            case 0:
                iv_item_pmicon.setBackgroundResource(R.mipmap.pm1);
                iv_item_pm.setVisibility(View.GONE);
                break;
            case 1:
                iv_item_pmicon.setBackgroundResource(R.mipmap.pm2);
                iv_item_pm.setVisibility(View.GONE);
                break;
            case 2:
                iv_item_pmicon.setBackgroundResource(R.mipmap.pm3);
                iv_item_pm.setVisibility(View.VISIBLE);
                break;
        }

        return viewHolder.getConvertView();
    }
}
