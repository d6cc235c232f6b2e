/*
 * Feeds a ListView of timer actions, where each TimerModelContentInfo entry targets a device or a
 * scene and shows its name, delay and command. User edits are written straight back into the
 * entries of the list it was given. For device rows, setOperateInstruct first turns the stored
 * device_status JSON into either a text label (keyName) or an on/off flag (onOrOff), and getView
 * then picks the widget from whichever of the two is set. Tapping a text label goes through
 * setInstructClick, which opens one of four editor activities for result through the owning
 * EditTimingActivity, passing the entry and its position. Delay edits, switch toggles, menu open
 * state and deletions all update the same list in place.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.bean.TimerModelContentInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.AirInstructionActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.EditTimingActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.LightWindowLockProgressActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.ThermostatInstructActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing.TimingContentInstructionActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.SlidingMenu;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.SelectHourMinuteDialog;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no copies: every row reads and mutates the TimerModelContentInfo objects in the caller's
 * list, so edits land on those objects directly.
 */
public class EditTimingLVAdapter extends BaseAdapter {
    /**
     * Same list reference the caller passed in, so removals made here shrink the caller's list
     * too.
     */
    private List<TimerModelContentInfo> modelContentInfos;
    private final DeviceInfoDao deviceInfoDao;
    private final SceneInfoDao sceneInfoDao;
    /**
     * Used both as the launching context and for startActivityForResult, so editor results are
     * delivered to this activity.
     */
    private EditTimingActivity editTimingActivity;
    /**
     * Request and result codes come in pairs per editor kind: 4/5 light and window lock, 6/7
     * thermostat, 8/9 air conditioner, 10/11 generic device command; distinct request codes let
     * the receiving activity tell the editors apart.
     */
    public static final int LIGHTWINDOW_REQUESTCODE = 4;
    public static final int LIGHTWINDOW_RESULTCODE = 5;//灯和窗户锁
    public static final int THERMOSTAT_REQUESTCODE = 6;
    public static final int THERMOSTAT_RESULTCODE = 7;//空调控制器
    public static final int AIRINSTRUCTION_REQUESTCODE = 8;
    public static final int AIRINSTRUCTION_RESULTCODE = 9;//空调指令
    public static final int TIMINGCONTENT_REQUESTCODE = 10;
    public static final int TIMINGCONTENT_RESULTCODE = 11;//设备指令

    /**
     * Both DAOs are taken from GreenDaoManager's session once here and reused for every row's name
     * lookup.
     */
    public EditTimingLVAdapter(List<TimerModelContentInfo> modelContentInfos, EditTimingActivity editTimingActivity) {
        this.modelContentInfos = modelContentInfos;
        this.editTimingActivity = editTimingActivity;
        deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
    }

    @Override
    public int getCount() {
        return modelContentInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry; code needing the entry must index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Each bind repeats the database lookup below, so the shown name follows whatever the
        // table holds at redraw time.
        final TimerModelContentInfo timerModelContentInfo = modelContentInfos.get(position);
        int type = timerModelContentInfo.getType();
        // Child views are fetched through the holder by id; since a row may have shown another
        // entry before, every branch below sets the visibility of both the text and the icon.
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_edittiming_item);
        final TextView tv_item_name = (TextView) viewHolder.getView(R.id.tv_item_name);
        final SlidingMenu sm_item_menu = (SlidingMenu) viewHolder.getView(R.id.sm_item_menu);
        final TextView tv_item_type = (TextView) viewHolder.getView(R.id.tv_item_type);
        final ImageView iv_item_type = (ImageView) viewHolder.getView(R.id.iv_item_type);
        final TextView tv_item_delay = (TextView) viewHolder.getView(R.id.tv_item_delay);
        RelativeLayout rl_item_delay = (RelativeLayout) viewHolder.getView(R.id.rl_item_delay);
        FrameLayout fl_item_delete = (FrameLayout) viewHolder.getView(R.id.fl_item_delete);
        // Delay is stored in milliseconds and shown in whole seconds, and integer division
        // truncates: 2500 ms shows as 2.
        int i = timerModelContentInfo.getDelay() / 1000;//将毫秒转为秒
        tv_item_delay.setText(String.valueOf(i));
        if (type == 0) {//0设备，1情景
            int device_id = timerModelContentInfo.getDevice_id();
            List<DeviceInfo> list = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Device_id.eq(device_id)).build().list();
            if (list != null && list.size() > 0) {
                final DeviceInfo deviceInfo = list.get(0);
                tv_item_name.setText(deviceInfo.getDevice_name());//设置设备名称
                // Decoding runs only while neither a label nor a flag is set; its result is cached
                // on the entry, so later redraws skip the JSON parsing unless decoding produced
                // nothing.
                if (timerModelContentInfo.getOnOrOff()==null&&TextUtils.isEmpty(timerModelContentInfo.getKeyName())) {
                    setOperateInstruct(parent.getContext(),deviceInfo,timerModelContentInfo);
                }
                final Boolean onOrOff = timerModelContentInfo.getOnOrOff();
                final String keyName = timerModelContentInfo.getKeyName();
                // Exactly one of keyName and onOrOff decides the widget: a label alone shows the
                // clickable text, a flag alone shows the switch icon, and both or neither hide
                // both.
                if (onOrOff == null && !TextUtils.isEmpty(keyName)) {
                    tv_item_type.setVisibility(View.VISIBLE);
                    iv_item_type.setVisibility(View.GONE);
                    // A keyName equal to this literal is drawn in red, any other label in green.
                    if (TextUtils.equals("未设置", keyName)) {
                        tv_item_type.setTextColor(parent.getContext().getResources().getColor(R.color.MyRed));
                    } else {
                        tv_item_type.setTextColor(parent.getContext().getResources().getColor(R.color.MyGreen));
                    }
                    tv_item_type.setText(keyName);//设置指令
                    setInstructClick(tv_item_type, deviceInfo, timerModelContentInfo, position);
                } else if (onOrOff != null && TextUtils.isEmpty(keyName)) {
                    tv_item_type.setVisibility(View.GONE);
                    iv_item_type.setVisibility(View.VISIBLE);
                    if (onOrOff) {
                        iv_item_type.setBackgroundResource(R.mipmap.switch_on);
                    } else {
                        iv_item_type.setBackgroundResource(R.mipmap.switch_off);
                    }
                    iv_item_type.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 读取当前开关状态，以便连续点击能来回切换
                            boolean isOn = timerModelContentInfo.getOnOrOff();
                            if (isOn) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    // The new status replaces device_status wholesale with a
                                    // one-key object such as {"state":"off"}, dropping any other
                                    // keys the entry held.
                                    jsonObject.put("state", "off");
                                    timerModelContentInfo.setDevice_status(jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                iv_item_type.setBackgroundResource(R.mipmap.switch_off);
                            } else {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("state", "on");
                                    timerModelContentInfo.setDevice_status(jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                iv_item_type.setBackgroundResource(R.mipmap.switch_on);
                            }
                            // The flag is flipped after the status write, so the next tap reads
                            // the new value and the status string and flag stay in step.
                            timerModelContentInfo.setOnOrOff(!isOn);
                        }
                    });
                } else {
                    tv_item_type.setVisibility(View.GONE);
                    iv_item_type.setVisibility(View.GONE);
                }
            } else {
                //当设备被删除（设置指令时的设备）
                tv_item_name.setText("--:--");
                //设置指令 开关 影藏；
                tv_item_type.setVisibility(View.GONE);
                iv_item_type.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            // Scene rows are looked up by SceneInfo's Id property and show only a name and delay;
            // no command widget is offered for scenes.
            int scene_id = timerModelContentInfo.getScene_id();
            List<SceneInfo> list = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Id.eq(scene_id)).build().list();
            // If the scene is not found, a placeholder name is shown.
            if (list != null && list.size() > 0) {
                tv_item_name.setText(list.get(0).getName());
            } else {
                tv_item_name.setText("--:--");
            }
            tv_item_type.setVisibility(View.GONE);
            iv_item_type.setVisibility(View.GONE);
        } else {
            tv_item_name.setText("--:--");
            //设置指令 开关 影藏；
            tv_item_type.setVisibility(View.GONE);
            iv_item_type.setVisibility(View.GONE);
        }

        // Delay editing happens in a dialog, and nothing changes until its confirm callback fires.
        rl_item_delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectHourMinuteDialog selectHourMinuteDialog = new SelectHourMinuteDialog(parent.getContext());
                selectHourMinuteDialog.show();
                selectHourMinuteDialog.setOnConfirmClickListener(new SelectHourMinuteDialog.OnConfirmClickListener() {
                    @Override
                    public void onClickListener(int minute, int second) {
                        // Minutes and seconds are combined into seconds for display and multiplied
                        // by 1000 for storage: 2 min 30 s shows 150 and stores 150000 ms.
                        int delaySeconds = minute * 60 + second;
                        tv_item_delay.setText(String.valueOf(delaySeconds));
                        timerModelContentInfo.setDelay(delaySeconds * 1000);
                    }
                });
            }
        });

        // isSwitch keeps each entry's menu state, so a reused row snaps to the right open or
        // closed state without animation; the listener below keeps the flag current.
        if (timerModelContentInfo.getIsSwitch()) {
            //滑动菜单打开
            if (!sm_item_menu.isOpen()) {
                sm_item_menu.openMenuNoAnim();
            }
        } else {
            //滑动菜单关闭
            if (sm_item_menu.isOpen()) {
                sm_item_menu.closeMenuNoAnim();
            }
        }

        // Deletion closes the menu with its animation, then removes the entry at the position this
        // row was bound with and redraws the list.
        fl_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                sm_item_menu.closeMenu();
                modelContentInfos.remove(position);
                notifyDataSetChanged();
            }
        });

        // Writes the menu state back to the entry so that the next getView for it restores the
        // same state.
        sm_item_menu.setOnOpenCloseListener(new SlidingMenu.OnOpenCloseListener() {
            @Override
            public void onOpen() {
                timerModelContentInfo.setIsSwitch(true);
            }

            @Override
            public void onClose() {
                timerModelContentInfo.setIsSwitch(false);
            }
        });

        return viewHolder.getConvertView();
    }

    /**
     * Routes a label tap by device kind, tested in a fixed order so a device matching several
     * tests takes the first: dimmable light, window lock, thermostat, air conditioner, then the
     * generic command editor. Each launch carries the device, the entry and its list position.
     */
    private void setInstructClick(final TextView tv_item_type, final DeviceInfo deviceInfo, final TimerModelContentInfo timerModelContentInfo, final int position) {
        if (deviceInfo.getDevice_attr().equals("DimmableL")) {
            //灯进度
            tv_item_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(editTimingActivity, LightWindowLockProgressActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    intent.putExtra("timerModelContentInfo", timerModelContentInfo);
                    intent.putExtra("isLight", true);//isLight=true时灯，false时window
                    intent.putExtra("position", position);
                    editTimingActivity.startActivityForResult(intent, LIGHTWINDOW_REQUESTCODE);
                }
            });
        } else if ("Window Lock".equals(deviceInfo.getProduct_type())) {
            //窗户锁进度
            tv_item_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same editor and request code as the light case, but sent without the isLight
                    // extra.
                    Intent intent = new Intent(editTimingActivity, LightWindowLockProgressActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    intent.putExtra("timerModelContentInfo", timerModelContentInfo);
                    intent.putExtra("position", position);
                    editTimingActivity.startActivityForResult(intent, LIGHTWINDOW_REQUESTCODE);
                }
            });
        } else if ("Thermostat".equals(deviceInfo.getProduct_type())) {
            //空调控制器
            tv_item_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(editTimingActivity, ThermostatInstructActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    intent.putExtra("timerModelContentInfo", timerModelContentInfo);
                    intent.putExtra("position", position);
                    editTimingActivity.startActivityForResult(intent, THERMOSTAT_REQUESTCODE);
                }
            });
            //IR中央空调和分体空调
        } else if ("IR".equals(deviceInfo.getProduct_type()) &&
                ("CentralAC".equals(deviceInfo.getDevice_attr()) ||
                        "UnitAC".equals(deviceInfo.getDevice_attr())) &&
                !TextUtils.isEmpty(deviceInfo.getType_id()) &&
                !deviceInfo.getType_id().equals("null")
                ||
                "Air Condition".equals(deviceInfo.getProduct_type()) &&
                        !TextUtils.isEmpty(deviceInfo.getType_id()) &&
                        !deviceInfo.getType_id().equals("null")) {
            //Air Condition
            tv_item_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Air conditioners qualify either as IR devices whose attribute is CentralAC
                    // or UnitAC, or as Air Condition products, in both cases only with a type_id
                    // that is neither empty nor the text "null".
                    Intent intent = new Intent(editTimingActivity, AirInstructionActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    intent.putExtra("timerModelContentInfo", timerModelContentInfo);
                    intent.putExtra("position", position);
                    editTimingActivity.startActivityForResult(intent, AIRINSTRUCTION_REQUESTCODE);
                }
            });
        } else {
            //设备指令
            tv_item_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any device that matched none of the kinds above, including an air
                    // conditioner lacking a usable type_id, falls through to the generic command
                    // editor.
                    Intent intent = new Intent(editTimingActivity, TimingContentInstructionActivity.class);
                    intent.putExtra("deviceInfo", deviceInfo);
                    intent.putExtra("timerModelContentInfo", timerModelContentInfo);
                    intent.putExtra("position", position);
                    editTimingActivity.startActivityForResult(intent, TIMINGCONTENT_REQUESTCODE);
                }
            });
        }
    }

    /**
     * Derives the display form of a stored command from the device_status JSON and writes it onto
     * the entry as keyName or onOrOff. Later blocks can overwrite a label set by the earlier
     * chain, so for a thermostat the sys_mode check decides the final text.
     */
    private void setOperateInstruct(Context context, DeviceInfo deviceInfo, TimerModelContentInfo timerModelContentInfo) {
        // An empty or missing status means no command was chosen, so the row gets the not-set
        // label.
        if (!TextUtils.isEmpty(timerModelContentInfo.getDevice_status())) {
            try {
                JSONObject json = new JSONObject(timerModelContentInfo.getDevice_status());
                // A stored name wins over every level or state field and is shown as given.
                if (!json.isNull("name")) {
                    timerModelContentInfo.setKeyName(json.getString("name"));
                } else {
                    // A level without a name yields a percentage only for dimmable lights and
                    // window locks; other devices with a level get no label or flag from this
                    // step.
                    if (!json.isNull("level")) {
                        int level = json.getInt("level");
                        if (deviceInfo.getDevice_attr().equals("DimmableL")) {
                            // A dimmer level is scaled with integer math as (level+1)*100/255: 254
                            // gives 25500/255 = 100, 127 gives 12800/255 = 50, and 0 gives 100/255
                            // = 0.
                            timerModelContentInfo.setKeyName(context.getString(R.string.brightness) + ":" + ((level + 1) * 100 / 255) + "%");
                        } else if ("Window Lock".equals(deviceInfo.getProduct_type())) {
                            // Window lock levels are shown unchanged as a percentage.
                            timerModelContentInfo.setKeyName(context.getString(R.string.progress) + ":" + level + "%");
                        }
                    } else {
                        // State is read only when name and level are both absent; an object with
                        // none of the three leaves the entry unchanged by this chain.
                        if (!json.isNull("state")) {
                            String s = json.getString("state");
                            // Lights, window locks and thermostats get a text label. Every other device gets
                            // the onOrOff flag instead, so getView shows the switch icon for it.
                            if (deviceInfo.getDevice_attr().equals("DimmableL") || "Window Lock".equals(deviceInfo.getProduct_type()) || "Thermostat".equals(deviceInfo.getProduct_type())) {
                                // Level is already known to be absent here, so this test fails and
                                // the on/off text branch below decides the label.
                                if (!json.isNull("level")) {
                                    int level = json.getInt("level");
                                    if (deviceInfo.getDevice_attr().equals("DimmableL")) {
                                        timerModelContentInfo.setKeyName(context.getString(R.string.brightness) + ":" + ((level + 1) * 100 / 255) + "%");
                                    } else if ("Window Lock".equals(deviceInfo.getProduct_type())) {
                                        timerModelContentInfo.setKeyName(context.getString(R.string.progress) + ":" + level + "%");
                                    }
                                } else {
                                    // For lights and window locks, a state other than "on" or
                                    // "off" sets no label, so the row shows neither text nor
                                    // switch.
                                    if (s.equals("on")) {
                                        timerModelContentInfo.setKeyName(context.getString(R.string.open));
                                    } else if (s.equals("off")) {
                                        timerModelContentInfo.setKeyName(context.getString(R.string.close));
                                    }
                                }
                            } else {
                                // Any state other than "on", including unexpected text, becomes
                                // false.
                                if (s.equals("on")) {
                                    timerModelContentInfo.setOnOrOff(true);
                                } else {
                                    timerModelContentInfo.setOnOrOff(false);
                                }
                            }
                        }
                    }
                }
                // Thermostat labels are recomputed from sys_mode regardless of what the chain
                // above set: "off" gives the off label, and any other or missing mode gives the on
                // label with an ellipsis.
                if ("Thermostat".equals(deviceInfo.getProduct_type())) {
                    if (json != null && !json.isNull("sys_mode") && json.optString("sys_mode").equals("off")) {
                        timerModelContentInfo.setKeyName(context.getString(R.string.off));
                    } else {
                        timerModelContentInfo.setKeyName(context.getString(R.string.on) + "...");
                    }
                }
                // Air conditioners whose inst string is exactly six characters get an on or off
                // label from it, overriding earlier results; this also covers Air Condition
                // products without a usable type_id as long as inst is present.
                if (("IR".equals(deviceInfo.getProduct_type()) && ("CentralAC".equals(deviceInfo.getDevice_attr()) || "UnitAC".equals(deviceInfo.getDevice_attr())) && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null")
                        || "Air Condition".equals(deviceInfo.getProduct_type()) && !TextUtils.isEmpty(deviceInfo.getType_id()) && !deviceInfo.getType_id().equals("null")
                        || "Air Condition".equals(deviceInfo.getProduct_type()) && (TextUtils.isEmpty(deviceInfo.getType_id()) || deviceInfo.getType_id().equals("null")) && !json.isNull("inst"))
                        && json.optString("inst").length() == 6) {
                    // Only the first character matters here: '1' gives the on label with an
                    // ellipsis, and any other character gives the off label.
                    if (json.optString("inst").charAt(0) == '1') {
                        timerModelContentInfo.setKeyName(context.getString(R.string.on) + "...");
                    } else {
                        timerModelContentInfo.setKeyName(context.getString(R.string.off));
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON or a level that is not a number ends decoding with the error
                // label, replacing any label set before the failure.
                timerModelContentInfo.setKeyName(context.getString(R.string.error));
                e.printStackTrace();
            }
        } else {
            timerModelContentInfo.setKeyName(context.getString(R.string.nosetting));
        }
    }

}
