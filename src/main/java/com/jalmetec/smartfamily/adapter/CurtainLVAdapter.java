/*
 * Shows one row per curtain device with two command buttons and a status icon. For each row it
 * looks up the device's stored status in the greenDAO DeviceStatusInfo table and parses the
 * "state" field from its JSON. That state sets which button is green and which frame-animation
 * icon is shown. Button taps go to an OnItemCilickListener as on or off commands. The fields
 * isChangeStatus, currentClickPosition, currentClickTime and lastState are shared across all rows,
 * so a quick repeat tap on the same button can be turned into the opposite command.
 */
package com.jalmetec.smartfamily.adapter;

import android.graphics.drawable.AnimationDrawable;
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
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CurtainLVAdapter extends BaseAdapter {
    private ArrayList<DeviceInfo> dataList;
    /**
     * Filled by getView with the parsed state of each bound device, keyed by device id. A device
     * only gets an entry once its row has been bound and its status record held valid JSON;
     * getHashMap hands out this same map.
     */
    public HashMap<Integer, String> hashMap = new HashMap<>();//<device_id,state>

    public HashMap<Integer, String> getHashMap() {
        return hashMap;
    }

    /**
     * Fetched once from the GreenDaoManager singleton session; every getView runs one query
     * through it.
     */
    private final DeviceStatusInfoDao deviceStatusInfoDao;

    /**
     * The list is stored by reference, so the caller's later changes to it appear after the next
     * notify.
     */
    public CurtainLVAdapter(ArrayList<DeviceInfo> dataList) {
        this.dataList = dataList;
        deviceStatusInfoDao = GreenDaoManager.getInstance().getSession().getDeviceStatusInfoDao();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Returns the position itself, not the DeviceInfo; callers use getDataList() to reach the
     * data.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared by every row: together they record the last tap's row, its time in milliseconds,
     * which command it sent ("on"/"off") and whether a repeat may reverse it. A tap on a different
     * row replaces the record, so any pending reversal is dropped.
     */
    private boolean isChangeStatus = false;
    private int currentClickPosition = -1;
    private long currentClickTime = 0;
    /**
     * "other" means no reversal is pending; it is set back to this after a reversal fires.
     */
    private String lastState = "other";

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // One-element arrays let the click listeners read values assigned later in this method. A
        // value of -1 means no status record was found, and the listeners then show an error toast
        // instead of calling back.
        final Long[] longs = {-1L};
        DeviceInfo deviceInfo = dataList.get(position);
        final int device_id = deviceInfo.getDevice_id();
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_curtain_item);

        ImageView iv_item_devicestatus = (ImageView) viewHolder.getView(R.id.iv_item_devicestatus);
        TextView tv_item_devicename = (TextView) viewHolder.getView(R.id.tv_item_devicename);
        TextView tv_item_leftbtn = (TextView) viewHolder.getView(R.id.tv_item_leftbtn);
        TextView tv_item_rightbtn = (TextView) viewHolder.getView(R.id.tv_item_rightbtn);

        //LiftC:升降
        //SwitchC:开闭
        String device_attr = deviceInfo.getDevice_attr();
        if (TextUtils.equals("LiftC", device_attr)) {
            tv_item_leftbtn.setText("升");
            tv_item_rightbtn.setText("降");
        } else if (TextUtils.equals("SwitchC", device_attr)) {
            tv_item_leftbtn.setText("开");
            tv_item_rightbtn.setText("合");
        }
        // Stays "off" when there is no status record or its JSON fails to parse. A JSON object
        // without "state" yields an empty string from optString, which everywhere counts as not
        // "on".
        final String[] states = {"off"};
        tv_item_devicename.setText(deviceInfo.getDevice_name());

        // unique() gives null when no row has this DeviceId, leaving ID at -1 and state at "off".
        DeviceStatusInfo deviceStatusInfo = deviceStatusInfoDao.queryBuilder().where(DeviceStatusInfoDao.Properties.DeviceId.eq(device_id)).unique();
        if (deviceStatusInfo != null && deviceStatusInfo.getDeviceId() == device_id) {
            String deviceStatus = deviceStatusInfo.getDeviceStatus();
            longs[0] = deviceStatusInfo.getID();
            try {
                JSONObject jsonObject = new JSONObject(deviceStatus);
                states[0] = jsonObject.optString("state");
                hashMap.put(device_id, states[0]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The button matching the current state is drawn in MyGreen: the left button for "on", the
        // right button for anything else.
        if (!TextUtils.equals("on", states[0])) {
            tv_item_leftbtn.setTextColor(parent.getContext().getResources().getColor(R.color.black));
            tv_item_rightbtn.setTextColor(parent.getContext().getResources().getColor(R.color.MyGreen));
        } else {
            tv_item_leftbtn.setTextColor(parent.getContext().getResources().getColor(R.color.MyGreen));
            tv_item_rightbtn.setTextColor(parent.getContext().getResources().getColor(R.color.black));
        }

        //设置图片
        seticon(device_attr, states[0], iv_item_devicestatus);

        // The states[0] read here is the value captured when the row was bound; it is not updated
        // by the tap.
        tv_item_leftbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long l = System.currentTimeMillis();
                if (longs[0] >= 0) {
                    LogUtil.e("currentClickPosition==" + currentClickPosition + "==position==" + position + "==isChangeStatus==" + isChangeStatus + "==（差值）==" + (l - currentClickTime) + "==lastState==" + lastState);
                    // Example: stored state "off", a first left tap on row 2 at t=1000 calls
                    // onONClick and sets isChangeStatus=true and lastState="on". A second left tap
                    // on row 2 at t=2500 (1500 ms later, at most 2000) matches here and calls
                    // onOFFClick, then clears the pending state. If the stored state was "on",
                    // isChangeStatus stays false, so every left tap sends on.
                    if (currentClickPosition == position && isChangeStatus && (l - currentClickTime <= 2 * 1000) && TextUtils.equals("on", lastState)) {
                        currentClickTime = l;
                        currentClickPosition = position;
                        isChangeStatus = false;
                        lastState = "other";
                        if (listener != null) {
                            listener.onOFFClick(v, position, device_id, longs[0]);
                        }
                    } else {
                        // Any tap that does not reverse becomes the new reference tap for the next
                        // comparison.
                        currentClickTime = l;
                        currentClickPosition = position;

                        if (TextUtils.equals("off", states[0])) {
                            isChangeStatus = true;
                        } else {
                            isChangeStatus = false;
                        }
                        lastState = "on";
                        if (listener != null) {
                            listener.onONClick(v, position, device_id, longs[0]);
                        }
                    }
                } else {
                    Toasts.showShort(parent.getContext(), "数据出错!");
                }
            }
        });

        tv_item_rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long l = System.currentTimeMillis();
                if (longs[0] >= 0) {
                    LogUtil.e("currentClickPosition==" + currentClickPosition + "==position==" + position + "==isChangeStatus==" + isChangeStatus + "==（差值）==" + (l - currentClickTime) + "==lastState==" + lastState);
                    // Mirrors the left button: a first right tap made while the stored state is
                    // not "off" arms a reversal, and a repeat right tap on the same row within
                    // 2000 ms then sends onONClick.
                    if (currentClickPosition == position && isChangeStatus && (l - currentClickTime <= 2 * 1000) && TextUtils.equals("off", lastState)) {
                        currentClickTime = l;
                        currentClickPosition = position;
                        isChangeStatus = false;
                        lastState = "other";
                        if (listener != null) {
                            listener.onONClick(v, position, device_id, longs[0]);
                        }
                    } else {
                        currentClickTime = l;
                        currentClickPosition = position;

                        if (TextUtils.equals("off", states[0])) {
                            isChangeStatus = false;
                        } else {
                            isChangeStatus = true;
                        }
                        lastState = "off";
                        if (listener != null) {
                            listener.onOFFClick(v, position, device_id, longs[0]);
                        }
                    }
                } else {
                    Toasts.showShort(parent.getContext(), "数据出错!");
                }

            }
        });
        return viewHolder.getConvertView();
    }

    public ArrayList<DeviceInfo> getDataList() {
        return dataList;
    }

    /**
     * 设置图片
     *
     * @param device_attr
     * @param state
     * @param imageView
     */
    private void seticon(String device_attr, String state, ImageView imageView) {
        // Before a new image is set, any animation left on a recycled row's ImageView is stopped
        // and reset to its first frame.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        if (animationDrawable != null) {
            //停止播放之前的动画
            animationDrawable.stop();
            //回到第一帧
            animationDrawable.selectDrawable(0);
        }

        // Any device_attr other than LiftC or SwitchC leaves the current image in place.
        if (TextUtils.equals("LiftC", device_attr)) {
            //升降窗帘
            if (TextUtils.equals("on", state)) {
                imageView.setImageResource(R.drawable.curtain_liftc_frameanimation_on);
                LogUtil.e("liftc--on");
            } else {
                imageView.setImageResource(R.drawable.curtain_liftc_frameanimation_off);
                LogUtil.e("liftc--off");
            }
        } else if (TextUtils.equals("SwitchC", device_attr)) {
            //开合窗帘
            if (TextUtils.equals("on", state)) {
                imageView.setImageResource(R.drawable.curtain_switchc_frameanimation_on);
                LogUtil.e("switchc--on");
            } else {
                imageView.setImageResource(R.drawable.curtain_switchc_frameanimation_off);
                LogUtil.e("switchc--off");
            }
        }

        // The newly set drawable is also stopped on frame 0, so rows show a still first frame
        // rather than a playing animation.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        if (animationDrawable != null) {
            //停止播放之前的动画
            animationDrawable.stop();
            //回到第一帧
            animationDrawable.selectDrawable(0);
        }
    }

    private OnItemCilickListener listener;

    public void setOnItemCilickListener(OnItemCilickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the button commands; ID is the DeviceStatusInfo row id, which is never negative
     * when these are called.
     */
    public interface OnItemCilickListener {
        void onONClick(View v, int position, int device_id, Long ID);

        void onOFFClick(View v, int position, int device_id, Long ID);
    }
}
