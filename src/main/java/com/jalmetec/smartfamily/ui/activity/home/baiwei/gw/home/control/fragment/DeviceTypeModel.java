/*
 * Fills one remote-control list row from a DeviceInfo record: it writes the device name into the
 * label, picks an icon, and attaches a click listener to the label that opens the matching control
 * screen. The screen is chosen in up to three steps: first by device_attr, then for some types by
 * product_type, and for IR televisions and air conditioners by whether type_id holds a real value.
 * Every listener sends the same record under the "deviceInfo" extra, and the IR air-conditioner
 * paths under UnitAC and CentralAC also send isIR=true. The icon is a plain ImageView and gets no
 * listener. For a device_attr matched by no branch, only the name is set.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.LogUtil;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.BMusic.BMusicBGActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.BMusic.DataRransportMusicActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.DVD.IRDVDActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.IRThermostatActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.ZigbeeThermostat.ZBThermostatDiNuanActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.ZigbeeThermostat.ZigbeeThermostatActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition.AirconditionHWActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition.AirconditionMKActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.custombtn.WholeCustomBtnDataActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.custombtn.WholeCustomBtnIRActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.datatransport_UnitAC_CentralAC.DataTransportAirconditionActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.pj.IRPjActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.tv.TVHWActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.tv.TVMKActivity;

/**
 * 遥控界面,设备名称\icon模型
 */

public class DeviceTypeModel {
    /**
     * The model must not be null, because its getters are called before any null test. The context
     * must be able to start activities without FLAG_ACTIVITY_NEW_TASK, since no flags are added,
     * so in practice it is an Activity. Each listener captures the final context and model, so a
     * click uses the record passed in here, not any later one.
     */
    public void setNameAndIcon(final Context context,final DeviceInfo model, ImageView iv_control_icon, TextView tv_control_name) {
        // Every comparison puts the literal first, so a null device_attr or product_type falls
        // through as "no match" rather than throwing.
        String device_attr = model.getDevice_attr();
        String product_type = model.getProduct_type();
        // The name is set before the type dispatch, so even devices whose type matches no branch
        // still show their name.
        tv_control_name.setText(model.getDevice_name());
        if ("Television".equals(device_attr)) {
            //类型:电视
            iv_control_icon.setImageResource(R.mipmap.tv);
            // A usable type_id must be non-null, not empty, and not the four-character text
            // "null". For example, product_type "IR" with type_id "12" opens TVMKActivity, while
            // type_id "null" or a non-IR product_type falls to TVHWActivity.
            if(model != null && "IR".equals(product_type) && model.getType_id() != null
                    && !model.getType_id().equals("") && !model.getType_id().equals("null")) {//特殊的电视品牌,红外产品
                tv_control_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TVMKActivity.class);
                        // putExtra is given a DeviceInfo, so that class must be Serializable or
                        // Parcelable for this call to compile. The opened screen reads it back
                        // under the key "deviceInfo".
                        intent.putExtra("deviceInfo", model);
                        context.startActivity(intent);
                    }
                });
            }else{
                // This covers every other television case: any product_type other than IR, or an
                // IR device without a usable type_id.
                tv_control_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TVHWActivity.class);
                        intent.putExtra("deviceInfo", model);
                        context.startActivity(intent);
                    }
                });
            }
        } else if ("Thermostat".equals(device_attr)) {//类型:红外控空调
            // An IR thermostat always opens IRThermostatActivity, whatever its product_type or
            // type_id.
            iv_control_icon.setImageResource(R.mipmap.kongtiao);
            tv_control_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, IRThermostatActivity.class);
                    intent.putExtra("deviceInfo", model);
                    context.startActivity(intent);
                }
            });
        } else if ("pj".equals(device_attr)) {//投影仪
            // Projectors have a single screen, so product_type and type_id are not checked.
            iv_control_icon.setImageResource(R.mipmap.touyingyi);
            tv_control_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, IRPjActivity.class);
                    intent.putExtra("deviceInfo", model);
                    context.startActivity(intent);
                }
            });

        } else if ("DVD".equals(device_attr)) {//类型:DVD
            // DVD players likewise go to one screen whatever their product_type.
            iv_control_icon.setImageResource(R.mipmap.player);
            tv_control_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, IRDVDActivity.class);
                    intent.putExtra("deviceInfo", model);
                    context.startActivity(intent);
                }
            });
        } else if ("TVBox".equals(device_attr)) {
            //类型:机顶盒
            iv_control_icon.setImageResource(R.mipmap.jidinghe);
            // A set-top box opens the same TVHWActivity as an ordinary television. Only the icon
            // differs, and type_id is never consulted here.
            tv_control_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TVHWActivity.class);
                    intent.putExtra("deviceInfo", model);
                    context.startActivity(intent);
                }
            });
        } else if ("UnitAC".equals(device_attr)) {
            //类型:分体式空调
            iv_control_icon.setImageResource(R.mipmap.kongtiao);
            //数据传输 和 红外转发 和 zigbee 的都要分开操作
            if(model != null && "Data Transport".equals(product_type)){//红外转发数据传输
                // Split air conditioners branch three ways on product_type. If product_type is
                // none of "Data Transport", "Thermostat" or "IR" (null included), the icon is set
                // but no listener is attached.
                tv_control_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DataTransportAirconditionActivity.class);
                        intent.putExtra("deviceInfo", model);
                        context.startActivity(intent);
                    }
                });
            }else if(model != null && "Thermostat".equals(product_type)){//zigbee 控制器
                // With a "Thermostat" product_type, the Zigbee thermostat screen controls the
                // unit, not the IR pages.
                tv_control_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ZigbeeThermostatActivity.class);
                        intent.putExtra("deviceInfo", model);
                        context.startActivity(intent);
                    }
                });
            }else if(model != null && "IR".equals(product_type)){
                // This is the same type_id test as for televisions. A real value opens
                // AirconditionMKActivity, otherwise AirconditionHWActivity. Both receive
                // isIR=true.
                if(model.getType_id() != null && !model.getType_id().equals("") && !model.getType_id().equals("null")) {//特殊的空调品牌,红外转发
                    tv_control_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, AirconditionMKActivity.class);
                            intent.putExtra("deviceInfo", model);
                            // isIR is sent only on these IR paths of UnitAC and CentralAC. The
                            // AirContidion branch below opens the same two screens without it.
                            intent.putExtra("isIR",true);
                            context.startActivity(intent);
                        }
                    });
                }else{
                    tv_control_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, AirconditionHWActivity.class);
                            intent.putExtra("deviceInfo", model);
                            intent.putExtra("isIR",true);
                            context.startActivity(intent);
                        }
                    });
                }
            }

        } else if ("CentralAC".equals(device_attr)) {
            //类型:中央空调
            iv_control_icon.setImageResource(R.mipmap.kongtiao);
            // Central air conditioners follow exactly the same product_type and type_id routing as
            // split units, including leaving the label without a listener for an unlisted
            // product_type.
            if(model != null && "Data Transport".equals(product_type)){//红外转发数据传输
                tv_control_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DataTransportAirconditionActivity.class);
                        intent.putExtra("deviceInfo", model);
                        context.startActivity(intent);
                    }
                });
            }else if(model != null && "Thermostat".equals(product_type)){//zigbee 控制器
                tv_control_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ZigbeeThermostatActivity.class);
                        intent.putExtra("deviceInfo", model);
                        context.startActivity(intent);
                    }
                });
            }else if(model != null && "IR".equals(product_type)){//红外产品
                // Example: product_type "IR" with type_id null gives AirconditionHWActivity with
                // isIR=true.
                if(model.getType_id() != null && !model.getType_id().equals("") && !model.getType_id().equals("null")) {//特殊的空调品牌,红外转发
                    tv_control_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, AirconditionMKActivity.class);
                            intent.putExtra("deviceInfo", model);
                            intent.putExtra("isIR",true);
                            context.startActivity(intent);
                        }
                    });
                }else{
                    tv_control_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, AirconditionHWActivity.class);
                            intent.putExtra("deviceInfo", model);
                            intent.putExtra("isIR",true);
                            context.startActivity(intent);
                        }
                    });
                }
            }
        } else if ("BMusic".equals(device_attr)) {//背景音乐
            iv_control_icon.setImageResource(R.mipmap.music);
            // Only a "Data Transport" product_type gets the data-transport music screen. Any other
            // value, null included, opens BMusicBGActivity.
            if(model != null && "Data Transport".equals(product_type)){
                tv_control_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DataRransportMusicActivity.class);
                        intent.putExtra("deviceInfo", model);
                        context.startActivity(intent);
                    }
                });
            }else{
                tv_control_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BMusicBGActivity.class);
                        intent.putExtra("deviceInfo", model);
                        context.startActivity(intent);
                    }
                });
            }
        } else if("CustomDev".equals(device_attr)){//自定义设备
            //红外转发还是数据传输,这两个类型的自定义设备界面不一样,这里需要区分一下
            iv_control_icon.setImageResource(R.mipmap.zidingyi);
            // TextUtils.equals is null-safe, so a null product_type matches neither literal and
            // ends in the logging branch.
            if (TextUtils.equals("Data Transport",product_type)) {
                tv_control_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WholeCustomBtnDataActivity.class);
                        intent.putExtra("deviceInfo", model);
                        context.startActivity(intent);
                    }
                });
                //红外转发
            }else if(TextUtils.equals("IR",product_type)){
                // An IR custom device opens its own button page, separate from the data-transport
                // one above.
                tv_control_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WholeCustomBtnIRActivity.class);
                        intent.putExtra("deviceInfo", model);
                        context.startActivity(intent);
                    }
                });
            }else{
                // This branch only logs and attaches no listener, so the custom device shows its
                // name and icon but tapping it does nothing here.
                LogUtil.e("自定义设备,不是数据传透,也不是红外转发");
            }
        }else if("FloorHeating".equals(device_attr)){//地暖
            // Floor heating reuses the air-conditioner icon and opens the Zigbee floor-heating
            // screen without checking product_type.
            iv_control_icon.setImageResource(R.mipmap.kongtiao);
            tv_control_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ZBThermostatDiNuanActivity.class);
                    intent.putExtra("deviceInfo", model);
                    context.startActivity(intent);
                }
            });
        }else if ("AirContidion".equals(device_attr)) {//空调
            // The match on "AirContidion" is exact, so the device_attr text must be spelled this
            // way for this branch to run.
            iv_control_icon.setImageResource(R.mipmap.kongtiao);
            // Unlike the UnitAC and CentralAC branches, this choice ignores product_type entirely
            // and depends only on type_id. A usable type_id opens AirconditionMKActivity,
            // otherwise AirconditionHWActivity, and neither path sends isIR.
            if(model != null && model.getType_id() != null
                    && !model.getType_id().equals("") && !model.getType_id().equals("null")){//特殊的空调品牌
                tv_control_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AirconditionMKActivity.class);
                        intent.putExtra("deviceInfo", model);
                        context.startActivity(intent);
                    }
                });
            }else{
                tv_control_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AirconditionHWActivity.class);
                        intent.putExtra("deviceInfo", model);
                        context.startActivity(intent);
                    }
                });
            }
        }
    }
}
