/*
 * Lists door locks with their room name, online state and wake state, and lets the owner act on a
 * lock through an image-click listener. getView finds the room name in roomInfos, takes the lock's
 * status from dataStatusList by device id, and sets icons and state text from its "state" and
 * "wake" fields. The info button opens DoorlockInfoActivity with the device id. A tap on the
 * background image reaches OnImageItemClickListener only when the lock is online and awake;
 * otherwise a toast is shown.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.doorlock.DoorlockInfoActivity;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DoorlockLVAdapter extends BaseAdapter {
    /**
     * Optional; with none set, taps on an online, awake lock do nothing.
     */
    private OnImageItemClickListener listener;

    /**
     * Receives the tapped view and the row position when the image of an online, awake lock is
     * tapped.
     */
    public interface OnImageItemClickListener {
        void onClick(View v, int position);
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    private List<DeviceInfo> dataList;
    private List<DeviceStatusInfo> dataStatusList;
    private List<RoomInfo> roomInfos;

    public DoorlockLVAdapter(List<DeviceInfo> dataList, List<DeviceStatusInfo> dataStatusList, List<RoomInfo> roomInfos) {
        this.dataList = dataList;
        this.dataStatusList = dataStatusList;
        this.roomInfos = roomInfos;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        DeviceInfo deviceInfo = dataList.get(position);
        final int deviceId = deviceInfo.getDevice_id();
        int roomId = deviceInfo.getRoom_id();
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_doorlock_item);
        ImageButton ibtn_item_info = (ImageButton) viewHolder.getView(R.id.ibtn_item_info);
        final ImageView iv_item_bg = (ImageView) viewHolder.getView(R.id.iv_item_bg);
        ImageView iv_item_doorlock = (ImageView) viewHolder.getView(R.id.iv_item_doorlock);
        TextView tv_item_state = (TextView) viewHolder.getView(R.id.tv_item_state);
        TextView tv_item_name = (TextView) viewHolder.getView(R.id.tv_item_name);
        // Stays empty when no room matches, so the name shows as "-" followed by the device name.
        String roomName = "";
        for (int i = 0; i < roomInfos.size(); i++) {
            RoomInfo roomInfo = roomInfos.get(i);
            int id = roomInfo.getRoomId();
            if (roomId == id) {
                roomName = roomInfo.getName();
                break;
            }
        }
        String device_name = deviceInfo.getDevice_name();
        tv_item_name.setText(roomName + "-" + device_name);
        ibtn_item_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the info screen from the parent's context, passing the device id as
                // "device_id".
                Intent intent = new Intent(parent.getContext(),
                        DoorlockInfoActivity.class);
                intent.putExtra("device_id", deviceId);
                parent.getContext().startActivity(intent);
            }
        });
        // Arrays let the click listener read the state and wake values that this bind settles on.
        final String state[] = new String[1];
        state[0] = "offline";
        final int wake[] = {0};

        // Stops at the first entry for this device. With no entry, the row shows the offline
        // state text and images.
        iv_item_doorlock.setBackgroundResource(R.mipmap.door_close);
        tv_item_state.setText("(离线)");
        iv_item_bg.setBackgroundResource(R.mipmap.whx);
        for (int i = 0; i < dataStatusList.size(); i++) {
            DeviceStatusInfo deviceStatusInfo = dataStatusList.get(i);
            int deviceId1 = deviceStatusInfo.getDeviceId();
            if (deviceId1 == deviceId) {
                String deviceStatus = deviceStatusInfo.getDeviceStatus();
                try {
                    JSONObject jsonObject = new JSONObject(deviceStatus);
                    state[0] = jsonObject.getString("state");
                    // If "wake" is missing, getInt throws after state was set; the row then falls
                    // back to offline.
                    wake[0] = jsonObject.getInt("wake");
                    // Any state other than "on" or "offline" shows the closed-door image.
                    if (TextUtils.equals("on", state[0])) {
                        iv_item_doorlock.setBackgroundResource(R.mipmap.door_open);
                    } else if (TextUtils.equals("offline", state[0])) {
                        iv_item_doorlock.setBackgroundResource(R.mipmap.door_close);
                        tv_item_state.setText("(离线)");
                        iv_item_bg.setBackgroundResource(R.mipmap.whx);
                    } else {
                        iv_item_doorlock.setBackgroundResource(R.mipmap.door_close);
                    }
                    // For an online lock, wake 1 shows the awake text and background; any other
                    // value shows the sleeping text and background.
                    if (!state[0].equals("offline"))
                    {
                        if(wake[0]==1){
                            tv_item_state.setText("(唤醒)");
                            iv_item_bg.setBackgroundResource(R.mipmap.hx);
                        } else {
                            tv_item_state.setText("(睡眠)");
                            iv_item_bg.setBackgroundResource(R.mipmap.whx);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Resetting here makes the click listener treat the lock as offline, matching
                    // the offline images and text set before the loop.
                    state[0] = "offline";
                    wake[0] = 0;
                }
                break;
            }
        }



        // Uses the values captured at this bind, so taps follow the status shown on the row, not
        // any newer one.
        iv_item_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!state[0].equals("offline")){ //是否在线

                    if(wake[0]==1) { //是否唤醒
                        if (listener != null) {
                            listener.onClick(v, position);

                        }
                    }
                    else {
                        Toasts.showShort(parent.getContext(),"请先唤醒门锁再控制");
                    }

                }
                else
                {
                    Toasts.showShort(parent.getContext(),"设备离线");
                }

            }
        });


        return viewHolder.getConvertView();
    }


}
