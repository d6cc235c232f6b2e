/*
 * Lists a gateway's door-and-window devices, shows each one's open/stop/close state and lock
 * state, and sends state changes to the gateway. The constructor copies the given statuses into
 * MyDeviceState entries in deviceStatusInfos, which getView and getItemDataStatus search by device
 * id. Tapping open, stop or close builds a DeviceState with a "state" field and passes it to
 * GWChangeDeviceStatusModel with the gateway serial and the status entry id. The activity shows a
 * loading indicator until the model calls onGWChangeDeviceStatusSuccess or
 * onGWChangeDeviceStatusError. The info button opens a DoorWindowDialog filled with the row's
 * values.
 */
package com.jalmetec.smartfamily.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.bean.MyDeviceState;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.DoorWindowActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.DoorWindowDialog;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DoorWindowLVAdapter extends BaseAdapter implements IGWChangeDeviceStatusListener {

    private DoorWindowActivity activity;
    private ArrayList<DeviceInfo> dataList;
    /**
     * Public and mutable; getView reads it on every bind, so a change shows only once the list is
     * redrawn.
     */
    public List<MyDeviceState> deviceStatusInfos = new ArrayList<>();
    /**
     * Created once in the constructor with this adapter as its listener, so its results arrive in
     * the two callback methods below.
     */
    private final GWChangeDeviceStatusModel gwChangeDeviceStatusModel;
    private String sn;
    public DoorWindowDialog dialog;

    /**
     * Statuses are copied into new MyDeviceState objects, so later adds or removals on
     * deviceStatusInfoList don't reach this adapter.
     */
    public DoorWindowLVAdapter(DoorWindowActivity activity, ArrayList<DeviceInfo> dataList, List<DeviceStatusInfo> deviceStatusInfoList, String sn) {
        this.activity = activity;
        this.dataList = dataList;
        for (int i = 0; i < deviceStatusInfoList.size(); i++) {
            DeviceStatusInfo deviceStatusInfo = deviceStatusInfoList.get(i);
            MyDeviceState myDeviceState = new MyDeviceState();
            myDeviceState.setID(deviceStatusInfo.getID());
            myDeviceState.setDeviceId(deviceStatusInfo.getDeviceId());
            myDeviceState.setDeviceStatus(deviceStatusInfo.getDeviceStatus());
            deviceStatusInfos.add(myDeviceState);
        }
        this.sn = sn;
        gwChangeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId both return the position itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceInfo deviceInfo = dataList.get(position);
        final int device_id = deviceInfo.getDevice_id();
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_doorwindow_item);
        // One-element arrays let the final click listeners below read values that the status loop
        // fills in after declaration.
        final String state[] = new String[1];
        state[0] = "off";
        final String lock_mode[] = new String[1];
        lock_mode[0] = "off";
        final Long[] longs = new Long[1];
        // -1 means no matching status entry; in that case requestData sends -1 as the status id.
        longs[0] = -1l;
        String level = "";
        // No break, so when several entries share a device id the last one wins. A status without
        // "state" highlights none of open, stop and close; a missing "lock_mode" keeps its default
        // and a missing "level" stays empty.
        for (int i = 0; i < deviceStatusInfos.size(); i++) {
            MyDeviceState myDeviceState = deviceStatusInfos.get(i);
            int deviceId = myDeviceState.getDeviceId();
            if (deviceId == device_id) {
                String deviceStatus = myDeviceState.getDeviceStatus();
                longs[0] = myDeviceState.getID();
                try {
                    JSONObject jsonObject = new JSONObject(deviceStatus);
                    state[0] = jsonObject.optString("state");
                    lock_mode[0] = jsonObject.optString("lock_mode", lock_mode[0]);
                    level = jsonObject.optString("level", level);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        TextView tv_item_open = (TextView) viewHolder.getView(R.id.tv_item_open);
        TextView tv_item_stop = (TextView) viewHolder.getView(R.id.tv_item_stop);
        TextView tv_item_close = (TextView) viewHolder.getView(R.id.tv_item_close);
        TextView tv_item_name = (TextView) viewHolder.getView(R.id.tv_item_name);
        TextView tv_item_status = (TextView) viewHolder.getView(R.id.tv_item_status);
        ImageButton ibtn_item_showdialog = (ImageButton) viewHolder.getView(R.id.ibtn_item_showdialog);
        // Exactly one of open, stop and close turns green when the state is "on", "stop" or "off";
        // "offline" or any other value leaves all three black.
        if (TextUtils.equals(state[0], "on")) {
            tv_item_open.setTextColor(activity.getResources().getColor(R.color.MyGreen));
            tv_item_stop.setTextColor(activity.getResources().getColor(R.color.black));
            tv_item_close.setTextColor(activity.getResources().getColor(R.color.black));
        } else if (TextUtils.equals(state[0], "stop")) {
            tv_item_stop.setTextColor(activity.getResources().getColor(R.color.MyGreen));
            tv_item_open.setTextColor(activity.getResources().getColor(R.color.black));
            tv_item_close.setTextColor(activity.getResources().getColor(R.color.black));
        } else if (TextUtils.equals(state[0], "off")) {
            tv_item_close.setTextColor(activity.getResources().getColor(R.color.MyGreen));
            tv_item_stop.setTextColor(activity.getResources().getColor(R.color.black));
            tv_item_open.setTextColor(activity.getResources().getColor(R.color.black));
        } else {
            tv_item_close.setTextColor(activity.getResources().getColor(R.color.black));
            tv_item_stop.setTextColor(activity.getResources().getColor(R.color.black));
            tv_item_open.setTextColor(activity.getResources().getColor(R.color.black));
        }

        // Offline takes the place of the lock text. Otherwise only lock_mode "on" gives the locked
        // text, so an empty or unknown value shows the unlocked text.
        if (TextUtils.equals(state[0], "offline")) {
            tv_item_status.setText("(离线)");
        } else {
            if (TextUtils.equals(lock_mode[0], "on")) {
                tv_item_status.setText("(上锁)");
            } else {
                tv_item_status.setText("(未锁)");
            }
        }
        String device_name = deviceInfo.getDevice_name();
        tv_item_name.setText(device_name);

        // The dialog handler captures this bind's values, so a later status change reaches the
        // dialog only after the row is bound again.
        showDialog(state[0], device_id, longs[0], ibtn_item_showdialog, level, lock_mode[0], device_name);
        tv_item_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped button's state is sent whatever the current state is; longs supplies
                // the matched status entry id, or -1.
                requestData(state[0], device_id, longs, "on");
            }
        });
        tv_item_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(state[0], device_id, longs, "stop");
            }
        });
        tv_item_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(state[0], device_id, longs, "off");
            }
        });


        return viewHolder.getConvertView();
    }

    /**
     * Each tap creates a new dialog and stores it in the public dialog field, replacing the
     * previous reference. show() runs before the lock mode, state and name are set on the dialog.
     */
    private void showDialog(final String state, final int device_id, final Long statusId, ImageButton ibtn_item_showdialog, final String level, final String lock_mode, final String name) {
        ibtn_item_showdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new DoorWindowDialog(activity, level);
                dialog.setData(device_id, statusId);
                dialog.show();
                dialog.setLock_mode(lock_mode);
                dialog.setState(state);
                dialog.setName(name);
            }
        });
    }

    public ArrayList<DeviceInfo> getDataList() {
        return dataList;
    }


    /**
     * The sent status holds only the new state, for example {"state":"stop"}; lock_mode and level
     * are not included.
     */
    private void requestData(String state, int device_id, Long[] longs, String clickname) {
        DeviceState deviceState = new DeviceState();
        deviceState.setDeviceId(device_id);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state", clickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        deviceState.setDeviceStatus(jsonObject);
        // Loading is shown before the request goes out, and both callbacks close it.
        activity.showLoading(true);
        gwChangeDeviceStatusModel.requestData(sn, deviceState, longs[0]);
    }

    @Override
    public void onGWChangeDeviceStatusSuccess(Long id, int deviceId, JSONObject status) {
        activity.closeLoading();
    }

    @Override
    public void onGWChangeDeviceStatusError(String message) {
        // On failure the model's message is shown as a short toast.
        activity.closeLoading();
        Toasts.showShort(activity, message);
    }


    /**
     * Returns the first status entry whose device id matches the row's device, or null if none
     * does; getView instead keeps the last match when several share an id.
     */
    public MyDeviceState getItemDataStatus(int position) {

        DeviceInfo deviceInfo = dataList.get(position);
        int devId = deviceInfo.getDevice_id();
        for (int i = 0; i < deviceStatusInfos.size(); i++) {
            MyDeviceState myDeviceState = deviceStatusInfos.get(i);
            int item_devId = myDeviceState.getDeviceId();
            if (devId == item_devId) {
                return myDeviceState;
            }
        }


        return null;
    }





}
