/*
 * Lists the actions of a scene being edited. Each row shows a device name, a delay in seconds, and
 * either an on/off switch image or a text describing the instruction. getView finds the device by
 * id through the GreenDao DeviceInfoDao. On first display, setOperateInstruct derives the row's
 * keyName or onOrOff from the JSON device_status, and which of the two is set decides whether the
 * switch or the text is shown. Switch taps rewrite device_status in place. Text taps go through
 * setInstructClick to one of four editor activities, started for result on the host
 * EditSceneActivity. Delay and delete actions change the SceneInfoContent objects and the shared
 * list directly.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.SceneInfoContent;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.AirInstructionTwoActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.EditSceneActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.LightWindowLockTwoProgressActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.ThermostatInstructTwoActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.TimingContentInstructionActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.SlidingMenu;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.SelectHourMinuteDialog;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditSceneTwoAdapter extends BaseAdapter {
    private List<SceneInfoContent> sceneInfoContents;
    private List<DeviceInfo> list;
    private EditSceneActivity editSceneActivity;
    private final SceneInfoDao sceneInfoDao;
    private final DeviceInfoDao deviceInfoDao;
    /**
     * setInstructClick passes each request code to startActivityForResult, so the host activity
     * gets it back and can tell which editor returned.
     */
    public static final int LIGHTWINDOW_REQUESTCODE=4;
    public static final int LIGHTWINDOW_RESULTCODE=5;
    public static final int THERMOSTAT_REQUESTCODE=6;
    public static final int THERMOSTAT_RESULTCODE=7;
    public static final int AIRINSTRUCTION_REQUESTCODE=8;
    public static final int AIRINSTRUCTION_RESULTCODE=9;
    public static final int TIMINGCONTENT_REQUESTCODE=10;
    public static final int TIMINGCONTENT_RESULTCODE=11;
    public EditSceneTwoAdapter(ArrayList<SceneInfoContent> sceneInfolist, ArrayList<DeviceInfo> deviceInfos, EditSceneActivity editSceneActivity) {
        this.sceneInfoContents = sceneInfolist;
        this.list = deviceInfos;
        this.editSceneActivity = editSceneActivity;
        deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
    }

    @Override
    public int getCount() {
        return sceneInfoContents.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the SceneInfoContent stored there.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final SceneInfoContent sceneInfo = sceneInfoContents.get(position);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_edittiming_item);
        final TextView tv_item_name = (TextView) viewHolder.getView(R.id.tv_item_name);
        final SlidingMenu sm_item_menu = (SlidingMenu) viewHolder.getView(R.id.sm_item_menu);
        final TextView tv_item_type = (TextView) viewHolder.getView(R.id.tv_item_type);
        final ImageView iv_item_type = (ImageView) viewHolder.getView(R.id.iv_item_type);
        final TextView tv_item_delay = (TextView) viewHolder.getView(R.id.tv_item_delay);
        RelativeLayout rl_item_delay = (RelativeLayout) viewHolder.getView(R.id.rl_item_delay);
        FrameLayout fl_item_delete = (FrameLayout) viewHolder.getView(R.id.fl_item_delete);
        // The delay is stored in milliseconds and shown as whole seconds. Integer division drops
        // the remainder, so 90500 ms shows as 90.
        int i = sceneInfo.getDelay() / 1000;
        tv_item_delay.setText(String.valueOf(i));

        //设备名称
        int device_id = sceneInfo.getDevice_id();
        // This local list shadows the field. Only the first device whose id matches is used, and
        // with no match the row shows neither the switch nor the instruction text.
        List<DeviceInfo> list = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_id.eq(device_id)).build().list();
        if (list != null && list.size() > 0) {
            final DeviceInfo deviceInfo = list.get(0);
            tv_item_name.setText(deviceInfo.getDevice_name());
            Log.i("TAG","sceneInfo==="+sceneInfo.getOnOrOff());
            // Derivation runs only while neither onOrOff nor keyName is set. A row parsed once
            // therefore keeps its values on later rebinds instead of parsing device_status again.
            if (sceneInfo.getOnOrOff()==null&& TextUtils.isEmpty(sceneInfo.getKeyName())) {
                setOperateInstruct(parent.getContext(),deviceInfo, sceneInfo);
            }
            final String keyName = sceneInfo.getKeyName();
            final Boolean onOrOff = sceneInfo.getOnOrOff();

            // keyName alone gives a text, and onOrOff alone gives a switch image. If both or
            // neither are set, both controls are hidden.
            if (onOrOff==null&&!TextUtils.isEmpty(keyName)) {
                tv_item_type.setVisibility(View.VISIBLE);
                iv_item_type.setVisibility(View.GONE);
                // The literal unset label is drawn in red, and any other label in green.
                if (TextUtils.equals("未设置",keyName))
                    tv_item_type.setTextColor(parent.getContext().getResources().getColor(R.color.MyRed));
                else
                    tv_item_type.setTextColor(parent.getContext().getResources().getColor(R.color.MyGreen));
                tv_item_type.setText(keyName);
                setInstructClick(tv_item_type, deviceInfo, sceneInfo,position);

            } else if (onOrOff!=null&&TextUtils.isEmpty(keyName)) {
                tv_item_type.setVisibility(View.GONE);
                iv_item_type.setVisibility(View.VISIBLE);
                if (onOrOff) {
                    iv_item_type.setBackgroundResource(R.mipmap.switch_on);
                } else {
                    iv_item_type.setBackgroundResource(R.mipmap.switch_off);
                }
                // The toggle reads the item's current state rather than the captured onOrOff,
                // which is only logged. Each tap replaces device_status with just {"state":"off"}
                // or {"state":"on"} and updates the image directly, without a data-set
                // notification.
                iv_item_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("TAG","onOrOff=="+String.valueOf(onOrOff));
                        JSONObject jsonObject = new JSONObject();
                        if (sceneInfo.getOnOrOff()) {
                            iv_item_type.setBackgroundResource(R.mipmap.switch_off);
                            sceneInfo.setOnOrOff(false);
                            try {
                                jsonObject.put("state", "off");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            sceneInfo.setDevice_status(jsonObject.toString());
                        } else {
                            iv_item_type.setBackgroundResource(R.mipmap.switch_on);
                            sceneInfo.setOnOrOff(true);
                            try {
                                jsonObject.put("state", "on");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            sceneInfo.setDevice_status(jsonObject.toString());
                        }
                    }
                });
            } else {
                tv_item_type.setVisibility(View.GONE);
                iv_item_type.setVisibility(View.GONE);
            }

        } else {
            tv_item_type.setVisibility(View.GONE);
            iv_item_type.setVisibility(View.GONE);
        }

        rl_item_delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectHourMinuteDialog selectHourMinuteDialog = new SelectHourMinuteDialog(parent.getContext());
                selectHourMinuteDialog.show();
                selectHourMinuteDialog.setOnConfirmClickListener(new SelectHourMinuteDialog.OnConfirmClickListener() {
                    @Override
                    public void onClickListener(int minute, int second) {
                        // Minutes and seconds become seconds for display and milliseconds for
                        // storage. For example, 2 min 5 s shows 125 and stores 125000.
                        int delaySeconds = minute * 60 + second;
                        tv_item_delay.setText(String.valueOf(delaySeconds));
                        sceneInfo.setDelay(delaySeconds * 1000);
                    }
                });
            }
        });

        fl_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. notifyDataSetChanged rebinds
                // every row, so rows after the removed one pick up their new positions.
                sm_item_menu.closeMenu();
                sceneInfoContents.remove(position);
                notifyDataSetChanged();
            }
        });
        //记录侧滑菜单的打开/关闭状态
        sm_item_menu.setOnOpenCloseListener(new SlidingMenu.OnOpenCloseListener() {
            @Override
            public void onOpen() {
                sceneInfo.setIsSwitch(true);
            }

            @Override
            public void onClose() {
                sceneInfo.setIsSwitch(false);
            }
        });
        return viewHolder.getConvertView();
    }

    /**
     * Chooses the editor from the device attribute and product type, checked in order: dimmable
     * light, window lock, thermostat, air conditioner with a usable type_id, and otherwise the
     * generic timing editor. Each intent carries the device, the scene item under
     * "timerModelContentInfo" and the position. Only the light adds isLight true. getDevice_attr
     * must be non-null, because equals is called on it.
     */
    private void setInstructClick(TextView tv_item_type, final DeviceInfo deviceInfo, final SceneInfoContent timerModelContentInfo, final int position) {
        // 情景点击调转界面：灯或窗帘锁
        if (deviceInfo.getDevice_attr().equals("DimmableL")) {
            tv_item_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(editSceneActivity, LightWindowLockTwoProgressActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    intent.putExtra("timerModelContentInfo", timerModelContentInfo);
                    intent.putExtra("isLight", true);
                    intent.putExtra("position", position);
                    editSceneActivity.startActivityForResult(intent, LIGHTWINDOW_REQUESTCODE);
                }
            });
        } else if ("Window Lock".equals(deviceInfo.getProduct_type())) {
            tv_item_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(editSceneActivity, LightWindowLockTwoProgressActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    intent.putExtra("timerModelContentInfo", timerModelContentInfo);
                    intent.putExtra("position", position);
                    editSceneActivity.startActivityForResult(intent, LIGHTWINDOW_REQUESTCODE);
                }
            });
        } else if ("Thermostat".equals(deviceInfo.getProduct_type())) {
            tv_item_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(editSceneActivity, ThermostatInstructTwoActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    intent.putExtra("timerModelContentInfo", timerModelContentInfo);
                    intent.putExtra("position", position);
                    editSceneActivity.startActivityForResult(intent, THERMOSTAT_REQUESTCODE);
                }
            });
        }//IR的空调和分体空调
        else if ("IR".equals(deviceInfo.getProduct_type()) && ("CentralAC".equals(deviceInfo.getDevice_attr()) || "UnitAC".equals(deviceInfo.getDevice_attr()))
                && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null")

                || "Air Condition".equals(deviceInfo.getProduct_type()) && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null")) {
            tv_item_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(editSceneActivity, AirInstructionTwoActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    intent.putExtra("timerModelContentInfo", timerModelContentInfo);
                    intent.putExtra("position", position);
                    editSceneActivity.startActivityForResult(intent, AIRINSTRUCTION_REQUESTCODE);
                }
            });
        } else {
            tv_item_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(editSceneActivity, TimingContentInstructionActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    intent.putExtra("timerModelContentInfo", timerModelContentInfo);
                    intent.putExtra("position", position);
                    editSceneActivity.startActivityForResult(intent, TIMINGCONTENT_REQUESTCODE);
                }
            });
        }
    }

    /**
     * Fills keyName, or for plain switches onOrOff, from the device_status JSON. The keys are
     * checked in the order name, then level, then state. The thermostat and air-conditioner checks
     * after that can overwrite keyName. An empty status yields the not-set label, and malformed
     * JSON yields the error label.
     */
    private void setOperateInstruct(Context context,DeviceInfo deviceInfo, SceneInfoContent sceneInfoContent) {
        Log.i("TAG", "attr+---" + deviceInfo.getDevice_attr());
        if (!TextUtils.isEmpty(sceneInfoContent.getDevice_status())) {
            try {
                JSONObject json = new JSONObject(sceneInfoContent.getDevice_status());
                if (!json.isNull("name")) {
                    sceneInfoContent.setKeyName(json.getString("name"));
                } else if (!json.isNull("level")) {
                    int level = json.getInt("level");
                    if (deviceInfo.getDevice_attr().equals("DimmableL")) {
                        // Maps a 0-255 level to a percentage using integer arithmetic. Level 127
                        // gives 128*100/255 = 50, level 254 gives 100, and level 0 gives 0.
                        sceneInfoContent.setKeyName(context.getString(R.string.brightness) + ":" + ((level + 1) * 100 / 255) + "%");
                    } else if ("Window Lock".equals(deviceInfo.getProduct_type())) {
                        sceneInfoContent.setKeyName(context.getString(R.string.progress) + ":" + level + "%");
                    }
                } else if (!json.isNull("state")) {
                    String s = json.getString("state");
                    // Devices other than dimmable lights and window locks store state as an on/off
                    // switch. For those two, a level wins; otherwise "on" or "off" becomes the
                    // open or close text.
                    if (!deviceInfo.getDevice_attr().equals("DimmableL") && !"Window Lock".equals(deviceInfo.getProduct_type())) {
                        if (s.equals("on")) {
                            sceneInfoContent.setOnOrOff(true);
                        } else {
                            sceneInfoContent.setOnOrOff(false);
                        }
                    } else if (!json.isNull("level")) {
                        int level = json.getInt("level");
                        if (deviceInfo.getDevice_attr().equals("DimmableL")) {
                            sceneInfoContent.setKeyName(context.getString(R.string.brightness) + ":" + ((level + 1) * 100 / 255) + "%");
                        } else if ("Window Lock".equals(deviceInfo.getProduct_type())) {
                            sceneInfoContent.setKeyName(context.getString(R.string.progress) + ":" + level + "%");
                        }
                    } else if (s.equals("on")) {
                        sceneInfoContent.setKeyName(context.getString(R.string.open));
                    } else if (s.equals("off")) {
                        sceneInfoContent.setKeyName(context.getString(R.string.close));
                    }
                }
                //温控器设备文本设置
                if ("Thermostat".equals(deviceInfo.getProduct_type())) {
                    // Thermostats always overwrite keyName. A sys_mode of "off" gives the off
                    // label, and any other value, including a missing one, gives the on label with
                    // an ellipsis.
                    if (json != null && !json.isNull("sys_mode") && json.optString("sys_mode").equals("off"))
                        sceneInfoContent.setKeyName(context.getString(R.string.off));
                    else
                        sceneInfoContent.setKeyName(context.getString(R.string.on) + "...");
                }
                //智能遥控器空调(分体式、)
                if (("IR".equals(deviceInfo.getProduct_type()) && ("CentralAC".equals(deviceInfo.getDevice_attr()) || "UnitAC".equals(deviceInfo.getDevice_attr()))
                        && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null")

                        || "Air Condition".equals(deviceInfo.getProduct_type()) && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null")
                        || "Air Condition".equals(deviceInfo.getProduct_type()) && (TextUtils.isEmpty(deviceInfo.getType_id()) || (deviceInfo.getType_id().equals("null"))))
                        && !json.isNull("inst") && json.optString("inst").length() == 6) {
                    if (json.optString("inst").charAt(0) == '1') {
                        sceneInfoContent.setKeyName(context.getString(R.string.on) + "...");
                    } else {
                        sceneInfoContent.setKeyName(context.getString(R.string.off));
                    }
                }

            } catch (JSONException e) {
                // This covers both a parse failure and a getString or getInt on a value of the
                // wrong type. keyName ends up non-null, so later rebinds do not parse again.
                sceneInfoContent.setKeyName(context.getString(R.string.error));
                e.printStackTrace();
            }
        } else {
            sceneInfoContent.setKeyName(context.getString(R.string.nosetting));
        }

    }
}
