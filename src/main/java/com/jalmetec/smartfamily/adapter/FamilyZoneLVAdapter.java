/*
 * Lists the sensors of one zone as rows, each showing a device name with an online or offline
 * suffix, a type icon and a protection-state label. setZoneId filters the full sensor list into
 * the adapter's own list, which alone drives the row count and binding. The constructor calls
 * setZoneId after storing the sensor list, which it depends on. Each bind looks up the device
 * through a DAO taken from the shared session, then reads the matching status JSON for its state
 * field.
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
import com.jalmetec.smartfamily.bean.ZoneInfoSensorList;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FamilyZoneLVAdapter extends BaseAdapter {

    private int zoneId;
    /**
     * The full, unfiltered sensor list, which is read only by setZoneId.
     */
    private List<ZoneInfoSensorList> zoneInfoSensorLists;
    private final DeviceInfoDao deviceInfoDao;
    /**
     * Holds the filtered copies for the current zone; getView and getCount read only this list,
     * and getLists hands out this same instance.
     */
    private List<ZoneInfoSensorList> lists = new ArrayList<>();
    private List<DeviceStatusInfo> deviceStatusInfos;

    public FamilyZoneLVAdapter(int zoneId, List<ZoneInfoSensorList> zoneInfoSensorLists, List<DeviceStatusInfo> deviceStatusInfos) {
        this.zoneId = zoneId;
        this.zoneInfoSensorLists = zoneInfoSensorLists;
        this.deviceStatusInfos = deviceStatusInfos;
        deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        // This call must come after zoneInfoSensorLists is assigned, because it iterates that list
        // to fill lists.
        setZoneId(zoneId);
    }

    @Override
    public int getCount() {
        return lists.size();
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
        ZoneInfoSensorList zoneInfoSensorList = lists.get(i);
        int id = zoneInfoSensorList.getId();
        String state1 = zoneInfoSensorList.getState();

        ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), view, viewGroup, i, R.layout.lv_familyzone_item);
        ImageView iv_item_icon = viewHolder.getView(R.id.iv_item_icon);
        TextView tv_item_name = viewHolder.getView(R.id.tv_item_name);
        TextView tv_item_state = viewHolder.getView(R.id.tv_item_state);

        String name = "";
        // Runs a database query on every bind; only the first match is used, and with none the
        // name has no device part and the icon is cleared.
        List<DeviceInfo> deviceInfoList = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_id.eq(id)).build().list();
        if (deviceInfoList != null && deviceInfoList.size() > 0) {
            DeviceInfo deviceInfo = deviceInfoList.get(0);

            name += deviceInfo.getDevice_name();

            setIcon(iv_item_icon, deviceInfo);
        } else {
            iv_item_icon.setBackgroundResource(0);
        }

        // Only the first status entry with this id is read; a state that is missing or not a
        // string adds no suffix, and any state text other than "online" counts as offline.
        for (int j = 0; j < deviceStatusInfos.size(); j++) {
            DeviceStatusInfo deviceStatusInfo = deviceStatusInfos.get(j);

            int deviceId = deviceStatusInfo.getDeviceId();
            if (deviceId != id) {
                continue;
            } else {
                String deviceStatus = deviceStatusInfo.getDeviceStatus();
                try {
                    JSONObject deviceStatusJO = new JSONObject(deviceStatus);
                    if (!deviceStatusJO.isNull("state")) {
                        Object state = deviceStatusJO.get("state");
                        if (state instanceof String) {
                            String online = (String) state;

                            if (TextUtils.equals("online", online)) {
                                name += "(在线)";
                            } else {
                                name += "(离线)";
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
        }
        tv_item_name.setText(name);

        // The sensor's own state field, not the status JSON, sets the protection label: exactly
        // "on" shows the active text in green, and anything else, including null, shows the paused
        // text in grey.
        if (TextUtils.equals("on", state1)) {
            tv_item_state.setText("防护中");
            tv_item_state.setTextColor(viewGroup.getContext().getResources().getColor(R.color.MyGreen));
        } else {
            tv_item_state.setText("暂停防护");
            tv_item_state.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_a7a7a7));
        }

        return viewHolder.getConvertView();
    }

    private void setIcon(ImageView iv_item_icon, DeviceInfo deviceInfo) {
        String device_attr = deviceInfo.getDevice_attr();
        // CurtainS and any unlisted attribute share the same icon.
        switch (device_attr) {
            case "SmokeS":
                iv_item_icon.setBackgroundResource(R.mipmap.yanwutanceqi);
                break;
            case "GasS":
                iv_item_icon.setBackgroundResource(R.mipmap.ranqitanceqi);
                break;
            case "CurtainS":
                iv_item_icon.setBackgroundResource(R.mipmap.hongwaitanceqi);
                break;
            case "ImmersionS":
                iv_item_icon.setBackgroundResource(R.mipmap.qinshuitanceqi);
                break;
            case "ContactS":
                iv_item_icon.setBackgroundResource(R.mipmap.menchuangci);
                break;
            default:
                iv_item_icon.setBackgroundResource(R.mipmap.hongwaitanceqi);
                break;
        }
    }

    /**
     * Returns the live filtered list, so changes made through it alter what the adapter shows.
     */
    public List<ZoneInfoSensorList> getLists() {
        return lists;
    }

    /**
     * Rebuilds lists in place for the given zone, keeping sensors whose modelID equals the zone id
     * followed by "BW", so zone 3 matches "3BW"; it does not call notifyDataSetChanged itself.
     */
    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
        lists.clear();
        for (int i = 0; i < zoneInfoSensorLists.size(); i++) {
            ZoneInfoSensorList zoneInfoSensorList = zoneInfoSensorLists.get(i);
            String modelID = zoneInfoSensorList.getModelID();
            if (TextUtils.equals(zoneId + "BW", modelID)) {
                // Only state, id and modelID are copied, which are the fields that getView reads.
                ZoneInfoSensorList list = new ZoneInfoSensorList();
                list.setState(zoneInfoSensorList.getState());
                list.setId(zoneInfoSensorList.getId());
                list.setModelID(modelID);
                lists.add(list);
            }
        }
    }
}
