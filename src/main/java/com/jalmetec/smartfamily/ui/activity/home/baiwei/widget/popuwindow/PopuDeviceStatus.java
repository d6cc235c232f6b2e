/*
 * Turns a device's JSON status string into a short Chinese label and writes it into a TextView;
 * the scene popup calls it for each step's target state. The single static method parses the JSON
 * once and picks a branch in a fixed order: gateway name first, then a plain on/off state, then
 * dimmer or window-lock level, then a thermostat summary. It reads only the device attribute and
 * product type from the DeviceInfo and holds no state.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget.popuwindow;

import android.widget.TextView;

import com.jalmetec.smartfamily.bean.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PopuDeviceStatus {

    /**
     * A null status writes nothing, and a JSONException is only printed, so a malformed status
     * also leaves the label's previous text in place.
     */
    public static void setStatus(int device_id, TextView tv_item_state, String device_status, DeviceInfo deviceInfo) {
        String device_attr = deviceInfo.getDevice_attr();
        String product_type = deviceInfo.getProduct_type();
        if (device_status != null) {// 下面根据设备状态做修改
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(device_status);
                // A non-null "name" key marks the status as a gateway's, and it wins over any
                // other keys present.
                if (!jsonObject.isNull("name")) {// 网关
                    String name = jsonObject.getString("name");// 网关名称
                    tv_item_state.setText(name);
                } else {// 子设备
                    // Any sub-device status with a "state" key is shown as on/off here whatever
                    // its product type, so such statuses never reach the dimmer or thermostat
                    // branches; any value other than "on" reads as off.
                    if (!jsonObject.isNull("state")) {// 开关
                        if (jsonObject.getString("state").equals("on")) {
                            tv_item_state.setText("开");
                        } else {
                            tv_item_state.setText("关");
                        }
                    } else {// 调光/窗户锁
                        // Dimmers are recognised by device attribute and window locks by product
                        // type; when neither "level" nor "state" is present the label is left as
                        // it was.
                        if (device_attr.equals("DimmableL") || "Window Lock".equals(product_type)) {
                            if (!jsonObject.isNull("level")) {
                                int level = jsonObject.getInt("level");
                                if (device_attr.equals("DimmableL")) {
                                    // Scales the level against 255 with integer division: level
                                    // 254 gives 255*100/255 = 100%, level 127 gives 12800/255 =
                                    // 50%, level 0 gives 0%.
                                    tv_item_state.setText("亮度:" + (level + 1) * 100 / 255 + "%");
                                } else if ("Window Lock".equals(product_type)) {
                                    // Window-lock level is shown unchanged as a percentage.
                                    tv_item_state.setText("进度:" + level + "%");
                                }
                            } else {
                                if (!jsonObject.isNull("state")) {// 开关
                                    if (jsonObject.getString("state").equals("on")) {
                                        tv_item_state.setText("开");
                                    } else {
                                        tv_item_state.setText("关");
                                    }
                                }
                            }
                        } else if ("Thermostat".equals(product_type)) {// 空调
                            int coolpoint = 0;
                            String sys_mode = "";
                            String work_mode = "";
                            String fan_mode = "";
                            if (jsonObject != null) {
                                if (!jsonObject.isNull("sys_mode")) {
                                    sys_mode = jsonObject.getString("sys_mode");
                                    // An off system mode ends the method here, before work mode is
                                    // read, so off takes priority over leave-home or constant.
                                    if (sys_mode.equals("off")) {
                                        sys_mode = "关";
                                        tv_item_state.setText(sys_mode);
                                        return;
                                    }

                                    if (sys_mode.equals("cool")) {
                                        sys_mode = "制冷";
                                    } else if (sys_mode.equals("heat")) {
                                        sys_mode = "制热";
                                    } else if (sys_mode.equals("auto")) {
                                        sys_mode = "自动";
                                    } else if (sys_mode.equals("fan_only")) {
                                        sys_mode = "送风";
                                    } else if (sys_mode.equals("dry")) {
                                        sys_mode = "抽湿";
                                    } else {
                                        // Unrecognised modes get the off label, but unlike a real
                                        // "off" the method keeps going.
                                        sys_mode = "关";
                                    }
                                }
                            }

                            if (jsonObject != null) {
                                if (!jsonObject.isNull("work_mode")) {
                                    work_mode = jsonObject.getString("work_mode");
                                    // Leave-home and constant work modes are shown on their own
                                    // and skip fan mode and set point.
                                    if (work_mode.equals("leave_home")) {//离家模式不关心其他参数
                                        work_mode = "离家";
                                        tv_item_state.setText(work_mode);
                                        return;
                                    }
                                    if (work_mode.equals("constant")) {//关心恒温设置
                                        work_mode = "恒温";
                                        tv_item_state.setText(work_mode);
                                        return;
                                    }
                                    if (work_mode.equals("normal")) {// 节能模式
                                        work_mode = "节能";
                                    } else {
                                        // Unknown work modes become empty, just as a missing
                                        // work_mode key leaves it empty; both end in the final
                                        // else.
                                        work_mode = "";
                                    }
                                }
                            }

                            if (jsonObject != null) {
                                if (!jsonObject.isNull("fan_mode")) {
                                    fan_mode = jsonObject.getString("fan_mode");
                                    if (fan_mode.equals("high")) {// 高风
                                        fan_mode = "高风";
                                    } else if (fan_mode.equals("medium")) {// 中风
                                        fan_mode = "中风";
                                    } else if (fan_mode.equals("low")) {// 低风
                                        fan_mode = "低风";
                                    } else {
                                        // Unknown fan modes become empty, so they add nothing
                                        // visible to the fan-only text.
                                        fan_mode = "";
                                    }
                                }
                            }

                            if (jsonObject != null) {
                                if (!jsonObject.isNull("coolpoint")) {// 设备最近一次的制冷温度设定
                                    coolpoint = jsonObject.getInt("coolpoint");
                                }
                            }

                            if (work_mode.equals("节能")) {// 节能
                                if (sys_mode.equals("制冷") || sys_mode.equals("制热")) {
                                    if (coolpoint != 0) {
                                        // The set point is divided by 1000 with integer division,
                                        // so 26000 shows as 26 and 25500 as 25; a zero set point
                                        // is treated as unset and leaves the label unchanged.
                                        tv_item_state.setText(sys_mode + " 温度 " + coolpoint / 1000 + "...");
                                    }
                                } else if (sys_mode.equals("送风")) {
                                    // Fan-only mode shows work mode, system mode and fan speed
                                    // together.
                                    tv_item_state.setText(work_mode + " " + sys_mode + " " + fan_mode + "...");
                                } else {// 自动除湿关机
                                    // Auto, dry and the unrecognised-mode fallback show only the
                                    // energy-saving label.
                                    tv_item_state.setText(work_mode);
                                }
                            } else {
                                // Only an empty work mode can reach here, since leave-home and
                                // constant already returned, so this blanks the label.
                                tv_item_state.setText(work_mode);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
