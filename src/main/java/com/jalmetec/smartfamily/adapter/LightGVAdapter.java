/*
 * Backs a light-management grid in which each cell shows a light's name, an on/off icon and, for
 * dimmable lights, a status text. Each bind looks up the device's latest stored status in the
 * GreenDao DeviceStatusInfo table by device id. It parses that status as JSON and picks the icon
 * and text from its "state" value. Clicks on cells in state "off", "on" or "online" pass the
 * position, the parsed status JSON and the status row's ID to the OnChangeLightListener. A click
 * in state "offline" shows a toast instead.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceStatusInfoDao;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//灯管理界面绑定的适配器
public class LightGVAdapter extends BaseAdapter {
    /**
     * Stored as passed; getDataList returns this same reference.
     */
    private ArrayList<DeviceInfo> dataList;
    private OnChangeLightListener listener;
    /**
     * Taken once from the GreenDaoManager session. Every getView queries it, so each cell shows
     * the status stored at the moment that cell is drawn.
     */
    private final DeviceStatusInfoDao deviceStatusInfoDao;

    public LightGVAdapter(ArrayList<DeviceInfo> lightList) {
        dataList = lightList;
        deviceStatusInfoDao = GreenDaoManager.getInstance().getSession().getDeviceStatusInfoDao();
    }


    @Override
    public int getCount() {

        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null. The devices are exposed through getDataList, and getItemId likewise returns
        // 0 for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DeviceInfo deviceInfo = dataList.get(position);
        String device_attr = deviceInfo.getDevice_attr();
        final int device_id = deviceInfo.getDevice_id();

        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.gv_light_item);

        final ImageView iv_litem_lighttype = (ImageView) viewHolder.getView(R.id.iv_litem_lighttype);
        TextView tv_item_lightname = (TextView) viewHolder.getView(R.id.tv_item_lightname);
        final TextView tv_item_lightstatus = (TextView) viewHolder.getView(R.id.tv_item_lightstatus);
        //通过设备id查找设备最新状态
        DeviceStatusInfo deviceStatusInfo = deviceStatusInfoDao.queryBuilder().where(DeviceStatusInfoDao.Properties.DeviceId.eq(device_id)).unique();
        // The row is reset first. With no stored status row, only the name is set, and this
        // bind attaches no click listener.
        viewHolder.getConvertView().setOnClickListener(null);
        iv_litem_lighttype.setImageResource(R.mipmap.light_off);
        tv_item_lightstatus.setVisibility(View.GONE);
        if (deviceStatusInfo != null) {
            JSONObject deviceStatus;
            try {
                // The status is stored as JSON text. A missing "state" key makes getString throw,
                // which is caught below and leaves the icon and status text at their reset values.
                deviceStatus = new JSONObject(deviceStatusInfo.getDeviceStatus());
                //唯一标识
                final Long statusInfoID = deviceStatusInfo.getID();
                //每个设备的开关状态
                final String state = deviceStatus.getString("state");
                // An empty state leaves the reset icon and attaches no click listener, so the cell
                // does nothing when tapped.
                if (!TextUtils.isEmpty(state)) {
                    // Only "off", "offline" and "on" change the icon. "online" and other values
                    // keep the reset image.
                    switch (state) {
                        case "off":
                            iv_litem_lighttype.setImageResource(R.mipmap.light_off);
                            setLightStatus(device_attr, tv_item_lightstatus, "关");
                            break;
                        case "offline":
                            iv_litem_lighttype.setImageResource(R.mipmap.light_off);
                            setLightStatus(device_attr, tv_item_lightstatus, "离线");
                            break;
                        case "on":
                            iv_litem_lighttype.setImageResource(R.mipmap.light_on);
                            // For an "on" dimmable light the level is scaled from 0–255 to a
                            // percentage with integer division. For example, level "128" gives
                            // 128*100/255 = 50, shown as 开50%, and "255" gives 100%. A missing
                            // level shows 0%.
                            if (TextUtils.equals("DimmableL", device_attr)) {
                                tv_item_lightstatus.setVisibility(View.VISIBLE);
                                String level = deviceStatus.optString("level");
                                if (TextUtils.isEmpty(level)) {
                                    tv_item_lightstatus.setText("开" + 0 + "%");
                                } else {
                                    tv_item_lightstatus.setText("开" + Integer.parseInt(level) * 100 / 255 + "%");
                                }

                            } else {
                                tv_item_lightstatus.setVisibility(View.GONE);
                            }
                            break;
                    }
                    // The handler captures state, deviceStatus and statusInfoID as they were at
                    // bind time. A newer status in the database reaches clicks only after the cell
                    // is drawn again. A state that is not one of the four cases only logs the
                    // click.
                    viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtil.e("点击了position==" + position + "===deviceid==" + device_id);
                            switch (state) {
                                case "off":
                                    if (listener != null) {
                                        listener.onClick(position, deviceStatus, statusInfoID);
                                    }

                                    break;
                                case "on":
                                    if (listener != null) {
                                        listener.onClick(position, deviceStatus, statusInfoID);
                                    }
                                    break;
                                case "offline":
                                    // The toast uses the grid's context, captured from the parent
                                    // passed to getView.
                                    Toasts.showShort(parent.getContext(), "设备离线!");
                                    break;
                                case "online":
                                    if (listener != null) {
                                        listener.onClick(position, deviceStatus, statusInfoID);
                                    }
                                    break;
                            }
                        }
                    });
                }
            } catch (JSONException e) {
                // After a parse failure the name is still set below. The icon stays at the reset
                // image, the status text stays hidden and no click listener is attached.
                e.printStackTrace();
            }
        }
        //设置灯的名字
        tv_item_lightname.setText(deviceInfo.getDevice_name());
        return viewHolder.getConvertView();
    }

    //判断灯的类型是否是调光
    private void setLightStatus(String device_attr, TextView tv_item_lightstatus, String str) {
        // TextUtils.equals accepts null, so a device with no attribute simply hides the status
        // text.
        if (TextUtils.equals("DimmableL", device_attr)) {
            tv_item_lightstatus.setVisibility(View.VISIBLE);
            tv_item_lightstatus.setText(str);
        } else {
            tv_item_lightstatus.setVisibility(View.GONE);
        }
    }

    public ArrayList<DeviceInfo> getDataList() {
        return dataList;
    }

    /**
     * Replaces any earlier listener. Cells already drawn pick up the new one, because their
     * handlers read this field at click time.
     */
    public void setOnChangeLightListener(OnChangeLightListener listener) {
        this.listener = listener;
    }

    //开关状态改变的接口
    public interface OnChangeLightListener {
        /**
         * deviceDataJO is the status JSON parsed during the bind, and statusInfoID is the ID of
         * the DeviceStatusInfo row it came from.
         */
        void onClick(int position, JSONObject deviceDataJO, Long statusInfoID);
    }

}
