/*
 * Backs a grid of switchable power devices for PowerActivity. The constructor copies the given
 * status records into myDeviceStateList. getView matches each device to its record by device id,
 * reads "state" (and "power" for outlets) from the record's JSON status, and wires a toggle that
 * sends the opposite state through GWChangeDeviceStatusModel. That model reports back to this
 * adapter as its listener. On success the matching record's status is replaced and the row at
 * currentPosition is redrawn. The loading indicator is shown when a request starts and closed by
 * either callback.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.bean.MyDeviceState;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power.PowerActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power.PowerInfoActivity;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PowerGVAdapter extends BaseAdapter implements IGWChangeDeviceStatusListener {

    private PowerActivity activity;
    private ArrayList<DeviceInfo> dataList;

    // 我的设备状态数据集合
    public List<MyDeviceState> myDeviceStateList = new ArrayList<>();

    private final GWChangeDeviceStatusModel gwChangeDeviceStatusModel;
    private String sn;
    /**
     * Index of the most recently tapped toggle, or -1 before any tap; the success callback uses it
     * to pick the row to redraw, so only the last tap is tracked.
     */
    private int currentPosition=-1;

    public PowerGVAdapter(PowerActivity activity, ArrayList<DeviceInfo> dataList, List<DeviceStatusInfo> deviceStatusInfos, String sn) {
        this.dataList = dataList;
        this.activity = activity;
        this.activity = activity;
        this.sn = sn;


        if (deviceStatusInfos != null) {

            // Each status info is copied into a new MyDeviceState holding its ID, device id and
            // status string, so later status updates change these copies and not the objects
            // passed in.
            for (int i = 0; i < deviceStatusInfos.size(); i++) {
                DeviceStatusInfo mzDeviceState = deviceStatusInfos.get(i);
                MyDeviceState myDeviceState = new MyDeviceState();
                myDeviceState.setID(mzDeviceState.getID());
                myDeviceState.setDeviceId(mzDeviceState.getDeviceId());
                myDeviceState.setDeviceStatus(mzDeviceState.getDeviceStatus());
                myDeviceStateList.add(myDeviceState);
            }
        }

        //网关 调用接口，改变设备状态
        gwChangeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        DeviceInfo deviceInfo = dataList.get(position);
        final ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.gv_power_item);


        ImageView iv_litem_powerstatus = viewHolder.getView(R.id.iv_litem_powerstatus);
        ImageView iv_item_powerinfo = viewHolder.getView(R.id.iv_item_powerinfo);
        TextView tv_item_powername = viewHolder.getView(R.id.tv_item_powername);
        final TextView tv_item_powernum = viewHolder.getView(R.id.tv_item_powernum);

        final String device_name = deviceInfo.getDevice_name();
        tv_item_powername.setText(device_name);

        // One-element arrays let the listeners below, which can only capture effectively final
        // variables, see values found in the loop; state defaults to "off" and the record ID to -1
        // when no record matches.
        final String[] state = {"off"};
        final int device_id = deviceInfo.getDevice_id();

        JSONObject jsonObject = null;
        final Long[] longs = {-1L};
        //查找该设备对应的状态数据
        for (int i = 0; i < myDeviceStateList.size(); i++) {
            MyDeviceState myDeviceState = myDeviceStateList.get(i);
            int device_id1 = myDeviceState.getDeviceId();
            //如果有对应的device_id，把他的设备状态查询出来进行显示设备状态
            if (device_id == device_id1) {
                longs[0] = myDeviceState.getID();
                String device_status = myDeviceState.getDeviceStatus();
                // A parse failure leaves jsonObject as it was, and a missing "state" key leaves
                // state unchanged; either way the row draws as off unless an earlier record set it
                // to "on".
                try {
                    jsonObject = new JSONObject(device_status);
                    state[0] = jsonObject.getString("state");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        final JSONObject finalJsonObject = jsonObject;
        // Only devices of this product type get the info button and the power reading; all other
        // devices hide both.
        if (TextUtils.equals(deviceInfo.getProduct_type(), "Mains Power Outlet")) {
            //设置智能插座信息项
            iv_item_powerinfo.setVisibility(View.VISIBLE);
            tv_item_powernum.setVisibility(View.VISIBLE);

            iv_item_powerinfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到智能插座信息界面


                    Intent intent = new Intent(activity, PowerInfoActivity.class);
                    intent.putExtra("device_name", device_name);
                    intent.putExtra("sn", sn);
                    intent.putExtra("device_id", device_id);
                    activity.startActivity(intent);

                }
            });
            //设置智能插座功率
            if (finalJsonObject != null) {
                //设置有功功率
                int power = finalJsonObject.optInt("power");
                // optInt yields 0 when "power" is missing and drops any fraction, and "#0.0"
                // always prints one decimal, e.g. 12 becomes "12.0kW".
                DecimalFormat dForma = new DecimalFormat("#0.0");
                String format = dForma.format(power);
                tv_item_powernum.setText(format + "kW");
            } else {
                // Cleared so that a reused row view does not keep another outlet's reading.
                tv_item_powernum.setText("");
            }
        } else {
            //智能开关不能点击
            iv_item_powerinfo.setVisibility(View.GONE);
            tv_item_powernum.setVisibility(View.GONE);
        }

        //设置开关状态的图片
        if (TextUtils.equals(state[0], "on")) {
            iv_litem_powerstatus.setImageResource(R.mipmap.power_on1);
        } else {
            iv_litem_powerstatus.setImageResource(R.mipmap.power_off1);
        }
        //设置点击事件
        iv_litem_powerstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording the tapped position is how the success callback later knows which row
                // to redraw.
                currentPosition=position;
                // The toggle sends the opposite of the state read at bind time, e.g. a row drawn
                // as "on" sends "off".
                if (TextUtils.equals(state[0], "on")) {
                    requestData("off", device_id, longs);
                } else {
                    requestData("on", device_id, longs);
                }

            }
        });
        return viewHolder.getConvertView();
    }

    /**
     * Builds a DeviceState carrying the JSON body {"state": state} and sends it with the record ID
     * in longs[0], which is -1 when the device had no status record; the loading indicator shown
     * here is closed by one of the two callbacks.
     */
    private void requestData(String state, int device_id, Long[] longs) {
        //设备实例Bean对象
        DeviceState deviceState = new DeviceState();
        deviceState.setDeviceId(device_id);
        // 设备状态数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        deviceState.setDeviceStatus(jsonObject);
        activity.showLoading(true);
        gwChangeDeviceStatusModel.requestData(sn,
                deviceState,
                longs[0]);

    }

    public List<MyDeviceState> getMyDeviceStateList() {
        return myDeviceStateList;
    }

    public ArrayList<DeviceInfo> getDataList() {
        return dataList;
    }

    /**
     * Returns the status record for the device at position, or null when the position is out of
     * range or no record shares its device id; here the first match wins, unlike the scan in
     * getView.
     */
    public MyDeviceState getItemDataStatus(int position) {
        if (position>=0&&position<=dataList.size()-1){
            DeviceInfo deviceInfo = dataList.get(position);
            int device_id = deviceInfo.getDevice_id();
            for (int i = 0; i < myDeviceStateList.size(); i++) {
                MyDeviceState myDeviceState = myDeviceStateList.get(i);
                if (device_id==myDeviceState.getDeviceId()){
                    return myDeviceState;
                }
            }
        }
        return null;
    }

    //=========改变设备状态回调方法==========
    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {
        // Only the first record with a matching device id is updated; if none matches, loading
        // still closes but nothing is redrawn.
        activity.closeLoading();
        for (int i = 0; i < myDeviceStateList.size(); i++) {
            MyDeviceState myDeviceState = myDeviceStateList.get(i);
            int device_id1 = myDeviceState.getDeviceId();
            if (device_id==device_id1) {
                myDeviceState.setDeviceStatus(device_status.toString());
                // Calls getView directly, passing the activity's current view for currentPosition
                // as convertView, so that one view is rebound in place rather than the whole grid;
                // the row comes from currentPosition, not from device_id.
                View lvIitem = activity.getLVIitem(currentPosition);
                GridView gvPowerView = activity.getGvPowerView();
                getView(currentPosition,lvIitem,gvPowerView);
                return;
            }
        }
    }


    @Override
    public void onGWChangeDeviceStatusError(String message) {
        // On failure the stored status is left unchanged, so the row keeps its previous on/off
        // image.
        activity.closeLoading();
        Toasts.showShort(activity,message);
    }
}
