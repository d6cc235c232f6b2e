/*
 * Lists the curtain devices of one room, passed in by intent, and sends on/off commands for them,
 * keeping the list in step with gateway pushes. A click goes through requestData to
 * GWChangeDeviceStatusModel and posts an 8-second timeout on the handler. A device_state_report
 * push for a listed device, or a model error, cancels that timeout; the push also stores the new
 * state in the adapter's map and animates the visible row. device_add, device_del and device_edit
 * pushes add, remove or update rows for LiftC and SwitchC devices whose room_id equals roomId. The
 * handler also delivers the delayed message that sets a row's final icon after its 2-second
 * animation.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bw.smartlife.sdk.bean.DeviceState;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.adapter.CurtainLVAdapter;
import com.jalmetec.smartfamily.bean.CurtainImageViewBean;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.DeviceStatusInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceStatusInfoDao;
import com.jalmetec.smartfamily.ilistener.home.baiwei.gw.common.IGWChangeDeviceStatusListener;
import com.jalmetec.smartfamily.model.home.baiwei.gw.common.GWChangeDeviceStatusModel;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurtainActivity extends BWBaseActivity implements IGWChangeDeviceStatusListener {
    @Bind(R.id.lv_curtain_list)
    ListView lv_list;
    /**
     * Rows taken from the intent. Pushes look devices up here by index and then edit the adapter's
     * list at the same index, so both lists must keep the same order.
     */
    private ArrayList<DeviceInfo> curtainList;
    /**
     * Room of this screen; it is -99 when the intent has no roomId. Pushed devices are added or
     * kept only if their room_id equals it.
     */
    private int roomId;
    private CurtainLVAdapter adapter;
    /**
     * Gateway serial from the intent, passed with every status change request.
     */
    private String sn;
    private GWChangeDeviceStatusModel gwChangeDeviceStatusModel;
    private DeviceStatusInfoDao deviceStatusInfoDao;
    private List<DeviceStatusInfo> deviceStatusInfos;
    /**
     * Runs on the main thread. what 0 is the request timeout. what 1 carries a
     * CurtainImageViewBean and sets the final icon once the row animation has played.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                closeLoading();
                Toasts.showShort(CurtainActivity.this, "响应超时!");
            } else if (msg.what == 1) {
                CurtainImageViewBean curtainImageViewBean = (CurtainImageViewBean) msg.obj;
                String device_attr = curtainImageViewBean.getDevice_attr();
                String state = curtainImageViewBean.getState();
                ImageView imageView = curtainImageViewBean.getImageView();
                seticon(device_attr, state, imageView);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curtain);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String roomName = intent.getStringExtra("roomName");
        curtainList = (ArrayList<DeviceInfo>) intent.getSerializableExtra("curtainList");
        sn = intent.getStringExtra("sn");
        // roomId, sn and curtainList must be read before initData, because its listeners and click
        // callbacks use them.
        roomId = intent.getIntExtra("roomId", -99);
        setTitle(roomName + ":遮阳");

        initData();
    }

    private void initData() {
        // The activity is the model's listener, so results arrive in onGWChangeDeviceStatusSuccess
        // or onGWChangeDeviceStatusError.
        gwChangeDeviceStatusModel = new GWChangeDeviceStatusModel(this);
        deviceStatusInfoDao = GreenDaoManager.getInstance().getSession().getDeviceStatusInfoDao();
        deviceStatusInfos = deviceStatusInfoDao.loadAll();

        adapter = new CurtainLVAdapter(curtainList);
        lv_list.setAdapter(adapter);

        //注册网关设备上报监听
        registerDevStatusListener();
        registerDevAddListener();
        registerDevDelListener();
        registerDevEditListener();

        // Both buttons of a row send a command; the row view is not changed here and waits for the
        // device_state_report push.
        adapter.setOnItemCilickListener(new CurtainLVAdapter.OnItemCilickListener() {
            @Override
            public void onONClick(View view, int position, int device_id, Long deviceId) {
                requestData("on", device_id, deviceId);
            }

            @Override
            public void onOFFClick(View view, int position, int device_id, Long deviceId) {
                requestData("off", device_id, deviceId);
            }
        });
    }

    /**
     * Sends {"state": state} for device_id to gateway sn and shows a loading indicator until a
     * report, an error or the 8-second timeout ends it.
     */
    private void requestData(String state, int device_id, Long deviceId) {
        // Posted before sending. A matching device_state_report or a send error removes it, and
        // removeMessages(0) clears every pending timeout from repeated clicks at once.
        handler.sendEmptyMessageDelayed(0, 8000);
        DeviceState deviceState = new DeviceState();
        deviceState.setDeviceId(device_id);
        JSONObject jsonObject = new JSONObject();
        // put only throws for a null key or an invalid number, so with a constant key this catch
        // does not run in practice.
        try {
            jsonObject.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        deviceState.setDeviceStatus(jsonObject);
        showLoading(false);
        gwChangeDeviceStatusModel.requestData(sn, deviceState, deviceId);
    }


    private void registerDevEditListener() {
        registerBWListener("device_mgmt", "device_edit", new onBWListener() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtil.i(response);
                // optInt gives 0 for a missing key. A listed device keeps its own values through
                // the isNull checks below, but an unlisted device with no room_id only matches
                // when roomId is 0.
                JSONObject device = response.optJSONObject("device");
                int device_id = device.optInt("device_id");
                String device_attr = device.optString("device_attr");
                int room_id = device.optInt("room_id");
                String device_name = device.optString("device_name");
                for (int i = 0; i < curtainList.size(); i++) {
                    DeviceInfo deviceInfo = curtainList.get(i);
                    if (deviceInfo.getDevice_id() == device_id) {
                        if (adapter != null) {
                            // A key absent from the push keeps the listed value.
                            if (device.isNull("room_id")) room_id = deviceInfo.getRoom_id();
                            if (device.isNull("device_attr")) device_attr = deviceInfo.getDevice_attr();
                            LogUtil.e("room_id==" + room_id + "==device_attr==" + device_attr);
                            // inThisRoom means the device is still in this room; isCurtain means it
                            // is still a curtain type.
                            boolean inThisRoom = room_id == roomId;
                            boolean isCurtain = TextUtils.equals("LiftC", device_attr) || TextUtils.equals("SwitchC", device_attr);
                            LogUtil.e("b==" + inThisRoom + "==b1==" + isCurtain);
                            // If the device is still a curtain in this room, its row is edited in
                            // place. Otherwise it no longer belongs on this screen and its row is
                            // removed.
                            if (inThisRoom && isCurtain) {
                                LogUtil.e("修改设备的名称");
                                deviceInfo.setDevice_id(device_id);
                                deviceInfo.setRoom_id(room_id);
                                deviceInfo.setDevice_attr(device_attr);
                                deviceInfo.setDevice_name(device_name);

                                // The adapter is called with the on-screen child for position i,
                                // so only that row is redrawn rather than the whole list.
                                View view = lv_list.getChildAt(i - lv_list.getFirstVisiblePosition());
                                adapter.getView(i, view, lv_list);
                            } else {
                                LogUtil.e("修改设备的房间或者属性了");
                                ArrayList<DeviceInfo> dataList = adapter.getDataList();
                                dataList.remove(i);
                                adapter.notifyDataSetChanged();
                            }
                            // Stops after the first match, so the add branch below runs only for
                            // devices not found in curtainList.
                            return;
                        }
                    }
                }
                // the device is not in this list yet: it was moved here from another room
                if (room_id == roomId) {
                    if (TextUtils.equals("LiftC", device_attr) || TextUtils.equals("SwitchC", device_attr)) {//当前房间
                        LogUtil.e("其他房间转过来的相等了");
                        ArrayList<DeviceInfo> dataList = adapter.getDataList();
                        DeviceInfo deviceInfo1 = new DeviceInfo();
                        deviceInfo1.setDevice_id(device_id);
                        deviceInfo1.setRoom_id(room_id);
                        deviceInfo1.setDevice_attr(device_attr);
                        deviceInfo1.setDevice_name(device_name);
                        dataList.add(deviceInfo1);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void timeout() {
            }
        });
    }


    private void registerDevDelListener() {
        registerBWListener("device_mgmt", "device_del", new onBWListener() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtil.i(response);
                try {
                    // getJSONArray throws if device_list is missing, and the catch then skips the
                    // whole push. A bad entry later in the array leaves earlier removals in place.
                    JSONArray device_list = response.getJSONArray("device_list");
                    for (int i = 0; i < device_list.length(); i++) {
                        JSONObject jsonObject = device_list.getJSONObject(i);
                        int device_id = jsonObject.optInt("device_id");
                        for (int d = 0; d < curtainList.size(); d++) {
                            DeviceInfo deviceInfo = curtainList.get(d);
                            if (deviceInfo.getDevice_id() == device_id) {
                                ArrayList<DeviceInfo> dataList = adapter.getDataList();
                                dataList.remove(d);
                                adapter.notifyDataSetChanged();
                                // Only the first row with the id is removed; the next id is then
                                // searched from the start of the list.
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void timeout() {
            }
        });
    }


    private void registerDevAddListener() {
        registerBWListener("device_mgmt", "device_add", new onBWListener() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtil.i(response);
                JSONObject device = response.optJSONObject("device");
                int room_id = device.optInt("room_id");
                int device_id = device.optInt("device_id");
                String device_attr = device.optString("device_attr");
                // A device already listed is ignored, so a repeated add push does not create a
                // second row.
                for (DeviceInfo info : curtainList) {
                    if (info.getDevice_id() == device_id) return;
                }
                // The row is added only when both the room and the curtain type (LiftC or SwitchC)
                // match this screen.
                if (room_id == roomId) {
                    if (TextUtils.equals("LiftC", device_attr) || TextUtils.equals("SwitchC", device_attr)) {
                        DeviceInfo deviceInfo = new DeviceInfo();
                        String create_time = device.optString("create_time");
                        String product_type = device.optString("product_type");
                        String device_name = device.optString("device_name");

                        deviceInfo.setRoom_id(room_id);
                        deviceInfo.setDevice_id(device_id);
                        deviceInfo.setCreate_time(create_time);
                        deviceInfo.setProduct_type(product_type);
                        deviceInfo.setDevice_attr(device_attr);
                        deviceInfo.setDevice_name(device_name);

                        ArrayList<DeviceInfo> dataList = adapter.getDataList();
                        dataList.add(deviceInfo);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void timeout() {
            }
        });
    }

    //注册网关设备上报监听
    private void registerDevStatusListener() {
        registerBWListener("control_mgmt", "device_state_report", new onBWListener() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtil.i(response);
                JSONObject device = response.optJSONObject("device");
                int device_id = device.optInt("device_id");
                JSONObject device_status = device.optJSONObject("device_status");
                try {
                    // getString throws if state is missing, and the catch then drops the report
                    // without clearing the timeout.
                    String state = device_status.getString("state");
                    for (int i = 0; i < curtainList.size(); i++) {
                        DeviceInfo deviceInfo = curtainList.get(i);
                        int device_id1 = deviceInfo.getDevice_id();
                        if (device_id1 == device_id) {
                            if (adapter != null) {
                                // Any report for a listed device ends the pending request, even if
                                // its state has not changed.
                                handler.removeMessages(0);
                                closeLoading();

                                // The adapter's map holds the last known state per device_id. An
                                // unchanged state causes no redraw and no animation.
                                HashMap<Integer, String> hashMap = adapter.getHashMap();
                                String s = hashMap.get(device_id);//旧值
                                if (!TextUtils.equals(state, s)) {
                                    hashMap.put(device_id, state);
                                    int firstVisiblePosition = lv_list.getFirstVisiblePosition();
                                    // Converts the list position to a child index. A negative
                                    // index means the row is above the visible window, and a null
                                    // child means it is below it, so in both cases only the map is
                                    // updated.
                                    final int index = i - firstVisiblePosition;
                                    if (index >= 0) {
                                        View childAt = lv_list.getChildAt(index);
                                        // items scrolled out of view have no child view to update
                                        if (childAt != null) {
                                            ImageView iv_item_devicestatus = (ImageView) childAt.findViewById(R.id.iv_item_devicestatus);
                                            TextView tv_item_leftbtn = (TextView) childAt.findViewById(R.id.tv_item_leftbtn);
                                            TextView tv_item_rightbtn = (TextView) childAt.findViewById(R.id.tv_item_rightbtn);
                                            setItemView(deviceInfo.getDevice_attr(), iv_item_devicestatus, tv_item_leftbtn, tv_item_rightbtn, state);
                                        }

                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void timeout() {
            }
        });
    }


    /**
     * Highlights one of the two buttons: the left one in MyGreen when state is "on", the right one
     * for any other value, including null. If the image holds a frame animation, it is replayed
     * from frame 0 and the final icon is set by a what 1 message 2 seconds later; without a
     * drawable the icon is set at once.
     */
    private void setItemView(String device_attr, ImageView iv_item_devicestatus, TextView tv_item_leftbtn, TextView tv_item_rightbtn, String state) {
        if (!TextUtils.equals("on", state)) {
            tv_item_leftbtn.setTextColor(getResources().getColor(R.color.black));
            tv_item_rightbtn.setTextColor(getResources().getColor(R.color.MyGreen));
        } else {
            tv_item_leftbtn.setTextColor(getResources().getColor(R.color.MyGreen));
            tv_item_rightbtn.setTextColor(getResources().getColor(R.color.black));
        }

        AnimationDrawable animationDrawable = (AnimationDrawable) iv_item_devicestatus.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
            animationDrawable.start();
            Message message = new Message();
            message.what = 1;
            CurtainImageViewBean curtainImageViewBean = new CurtainImageViewBean();
            curtainImageViewBean.setDevice_attr(device_attr);
            curtainImageViewBean.setState(state);
            curtainImageViewBean.setImageView(iv_item_devicestatus);
            message.obj = curtainImageViewBean;
            handler.sendMessageDelayed(message, 2000);
        } else {
            seticon(device_attr, state, iv_item_devicestatus);
        }
    }

    /**
     * Stops and rewinds the current animation, then picks the LiftC or SwitchC drawable for on or
     * off. For any other device_attr the image is left as it is. The drawable it ends with is
     * stopped at frame 0, so setItemView's next call can play it from the start.
     */
    private void seticon(String device_attr, String state, ImageView imageView) {
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
        if (TextUtils.equals("LiftC", device_attr)) {
            if (TextUtils.equals("on", state)) {
                imageView.setImageResource(R.drawable.curtain_liftc_frameanimation_on);
                LogUtil.e("liftc--on");
            } else {
                imageView.setImageResource(R.drawable.curtain_liftc_frameanimation_off);
                LogUtil.e("liftc--off");
            }
        } else if (TextUtils.equals("SwitchC", device_attr)) {
            if (TextUtils.equals("on", state)) {
                imageView.setImageResource(R.drawable.curtain_switchc_frameanimation_on);
                LogUtil.e("switchc--on");
            } else {
                imageView.setImageResource(R.drawable.curtain_switchc_frameanimation_off);
                LogUtil.e("switchc--off");
            }
        }
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }


    /**
     * Does nothing. The loading indicator and the row change only when the gateway's
     * device_state_report arrives, or when the timeout runs out.
     */
    @Override
    public void onGWChangeDeviceStatusSuccess(Long deviceStatusInfoID, int device_id, JSONObject device_status) {
    }

    @Override
    public void onGWChangeDeviceStatusError(String error) {
        // Cancels every pending timeout before the error toast, so "响应超时!" cannot follow it.
        handler.removeMessages(0);
        closeLoading();
        Toasts.showShort(this, error);
    }

    @Override
    protected void onDestroy() {
        // Drops pending timeout and delayed icon messages, so none of them runs against this
        // activity's views after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
