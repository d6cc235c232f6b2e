/*
 * Backs a RecyclerView that edits one scene: row 0 is an add button, and each later row shows one
 * scene action with its name, a switch image or instruction text, and a delay. Row i (i ≥ 1) reads
 * sceneInfolist[i-1] for the action and arrayList[i-1], supplied by deviceAdd, for the device's
 * attribute and product type, so deviceAdd must run before any action row is bound. Binding first
 * renders the action's device_status JSON in a generic way. A branch keyed on product type and
 * attribute then overwrites the text, visibility and click listener for thermostats,
 * data-transport devices, dimmable lights and IR devices. Switch taps and delay picks write back
 * into the SceneInfoContent objects and into the isoffmap and delayedmap caches, and each click
 * handler reports through OnclickView when one is set.
 */
package com.jalmetec.smartfamily.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.util.DateUtils;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.SceneInfoContent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses two view types: a single add row at position 0 and one action row per SceneInfoContent
 * after it, so adapter position p maps to list index p - 1.
 */
public class EditSceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional receiver of all click events; each handler checks it for null before calling it.
     */
    private OnclickView onclickView;
    private Context context;
    /**
     * Switch state per row, keyed by list index (adapter position - 1). It is filled during
     * binding from the status JSON and flipped by the switch click handler, which reads it to
     * decide the next state.
     */
    private HashMap<Integer, Boolean> isoffmap = new HashMap<>();
    /**
     * Delay in seconds per row, keyed by list index. When an entry exists, binding shows it
     * instead of the item's own delay / 1000, so a value picked in pickershow survives rebinding.
     */
    private HashMap<Integer, Integer> delayedmap = new HashMap<>();
    /**
     * Scene actions in display order; index i is shown at adapter position i + 1. getSceneInfolist
     * hands out this same list object.
     */
    private ArrayList<SceneInfoContent> sceneInfolist = new ArrayList<>();
    /**
     * Devices aligned index by index with sceneInfolist; it stays null until deviceAdd is called.
     */
    private ArrayList<DeviceInfo> arrayList;
    /**
     * Last delay picked in seconds; pickershow writes it and reuses it for the write-back loop and
     * the callback.
     */
    private int time = 0;

    public EditSceneAdapter(Context context) {
        this.context = context;
    }


    /**
     * Returns the adapter's own list, so callers see the delay and status edits that the click
     * handlers write into its items.
     */
    public ArrayList<SceneInfoContent> getSceneInfolist() {
        return sceneInfolist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // getItemViewType gives ITEM_TYPE_LEFT only for position 0, so exactly one add-button
        // holder is created for that slot and action-row holders for the rest.
        if (viewType == ITEM_TYPE.ITEM_TYPE_LEFT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_scene_item_add, null);
            holder = new EditSceneViewHolderAdd(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_scene_item, null);
            holder = new EditSceneViewHolder(view);
        }

        return holder;
    }

    /**
     * Binds either the add row or an action row. For an action row, a generic block renders the
     * status JSON, then the product-type branches override it, and last the switch and delay
     * listeners are attached.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The add row's click reports its layout position and a scene id: the id of the first list
        // item when the list is non-empty, otherwise 0.
        if (holder instanceof EditSceneViewHolderAdd) {
            ((EditSceneViewHolderAdd) holder).img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickView != null) {
                        // Read at click time rather than bind time so the reported position
                        // follows any later moves of the row.
                        int layoutPosition = holder.getLayoutPosition();

                        if (sceneInfolist.size() > 0 && sceneInfolist != null) {

                            // For the add row, position is 0, so this picks the first scene item;
                            // its id is passed as the scene id for the new action.
                            SceneInfoContent sceneInfoContent = sceneInfolist.get(position);
                            int sceneBeanId = sceneInfoContent.getId();
                            onclickView.onClickItem(v, layoutPosition, sceneBeanId);
                        } else {
                            onclickView.onClickItem(v, layoutPosition, 0);
                        }


                    }
                }
            });
        } else if (holder instanceof EditSceneViewHolder) {
            // Adapter positions start at 1 for action rows, so the item for position 3 is
            // sceneInfolist.get(2).
            final SceneInfoContent sceneInfoContent = sceneInfolist.get(position - 1);
            final String keyName = sceneInfoContent.getKeyName();
            final int sceneBeanId = sceneInfoContent.getId();
            final String device_status = sceneInfoContent.getDevice_status();
            int delay = sceneInfoContent.getDelay();
            // Devices are looked up with the holder's layout position, which matches position
            // during a normal bind, keeping arrayList and sceneInfolist on the same index.
            int layoutPosition = holder.getLayoutPosition();
            final DeviceInfo deviceInfo = arrayList.get(layoutPosition - 1);
            final String device_attr = deviceInfo.getDevice_attr();
            final String product_type = deviceInfo.getProduct_type();

            Log.i("TAG", "product_type=" + product_type);
            Log.i("TAG", "type==" + device_attr);
            Log.i("TAG", "Device_status==" + sceneInfoContent.getDevice_status());

            // Rows whose device has no attribute get no status text, name, switch listener or
            // delay listener from this method.
            if (!TextUtils.isEmpty(device_attr)) {
                // Plain on/off device attributes show the switch image and hide the instruction
                // text; the branches below may hide the switch again.
                if (device_attr.equals("Light") || device_attr.equals("LiftC")
                        || device_attr.equals("SwitchC") || device_attr.equals("Power")) {
                    ((EditSceneViewHolder) holder).isoff.setVisibility(View.VISIBLE);
                    ((EditSceneViewHolder) holder).tv_instructInfo.setVisibility(View.GONE);
                }
                try {
                    // A null status means the action has no command yet: the text shows 未设置 in
                    // MyRed and any earlier click listener is removed.
                    if (device_status == null) {
                        ((EditSceneViewHolder) holder).tv_instructInfo.setTextColor(context.getResources().getColor(R.color.MyRed));
                        ((EditSceneViewHolder) holder).tv_instructInfo.setText("未设置");
                        ((EditSceneViewHolder) holder).tv_instructInfo.setOnClickListener(null);

                        // Binding an unset row resets its cached switch state to off and its
                        // cached delay to 0 seconds, which replaces any delay picked earlier for
                        // that index.
                        isoffmap.put(position - 1, false);
                        delayedmap.put(position - 1, 0);
                    } else {
                        ((EditSceneViewHolder) holder).tv_instructInfo.setTextColor(((EditSceneViewHolder) holder).instructColors);

                        // Parsing and getString("state") can throw JSONException when the JSON is
                        // malformed or has no "state" key; the catch then skips the delay text and
                        // click listener set further down.
                        final JSONObject json = new JSONObject(device_status);
                        String state = json.getString("state");
                        // Three cases are handled: "on" without level gives the on image, "off"
                        // without level gives the off image, and "on" with a level hides the
                        // switch and shows the level as 进度 text. "off" with a level changes
                        // neither image nor text.
                        if (state.equals("on") && json.isNull("level")) {

                            ((EditSceneViewHolder) holder).isoff.setImageResource(R.mipmap.switch_on);
                            isoffmap.put(position - 1, true);
                        } else if (state.equals("off") && json.isNull("level")) {
                            ((EditSceneViewHolder) holder).isoff.setImageResource(R.mipmap.switch_off);
                            isoffmap.put(position - 1, false);

                        } else if (state.equals("on") && !json.isNull("level")) {
                            ((EditSceneViewHolder) holder).isoff.setVisibility(View.GONE);
                            ((EditSceneViewHolder) holder).tv_instructInfo.setVisibility(View.VISIBLE);

                            // getString also returns non-string values as text, so a numeric level
                            // of 40 is shown as 进度:40%.
                            String level = json.getString("level");
                            ((EditSceneViewHolder) holder).tv_instructInfo.setText("进度:" + level + "%");


                        }

                        // A cached pick wins over the stored delay; with no cache and a delay of
                        // 5000 ms the text is 5秒.
                        Integer integer = delayedmap.get(position - 1);
                        if (integer != null) {
                            ((EditSceneViewHolder) holder).delayed.setText(integer + "秒");
                        } else {
                            ((EditSceneViewHolder) holder).delayed.setText((delay / 1000) + "秒");
                        }

                        ((EditSceneViewHolder) holder).tv_instructInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (json != null && onclickView != null) {
                                    // Reports the list index (layout position - 1), the raw status
                                    // string, the device and the scene id, so the receiver can
                                    // open an editor for this action.
                                    int layoutPosition = holder.getLayoutPosition();
                                    onclickView.itemClick(v, layoutPosition - 1, device_status, deviceInfo, sceneBeanId);

                                }
                            }
                        });

                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; the name is still set on the next line.
                    e.printStackTrace();
                }
                ((EditSceneViewHolder) holder).tvname.setText(keyName);


                // Runs after the generic block and overwrites its visibility and text for
                // thermostats, which always use instruction text instead of the switch.
                if ("Thermostat".equals(deviceInfo.getProduct_type())) {
                    ((EditSceneViewHolder) holder).isoff.setVisibility(View.GONE);
                    ((EditSceneViewHolder) holder).tv_instructInfo.setVisibility(View.VISIBLE);


                    if (device_attr != null && !device_attr.equals("")) {
                        if (device_status != null) {
                            try {

                                final JSONObject jsonObject = new JSONObject(device_status);
                                // Shows 关 when sys_mode is "off" or when work_mode is absent; any
                                // other combination shows 开....
                                if (!jsonObject.isNull("sys_mode") && jsonObject.optString("sys_mode").equals("off")) {
                                    ((EditSceneViewHolder) holder).tv_instructInfo.setText("关");
                                } else if (jsonObject.isNull("work_mode")) {
                                    ((EditSceneViewHolder) holder).tv_instructInfo.setText("关");
                                } else {
                                    ((EditSceneViewHolder) holder).tv_instructInfo.setText("开...");
                                }

                                // Same delay rule as the generic block: a cached pick wins over
                                // delay / 1000.
                                Integer integer = delayedmap.get(position - 1);
                                if (integer != null) {
                                    ((EditSceneViewHolder) holder).delayed.setText(integer + "秒");
                                } else {
                                    ((EditSceneViewHolder) holder).delayed.setText((delay / 1000) + "秒");
                                }

                                ((EditSceneViewHolder) holder).tv_instructInfo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (jsonObject != null && onclickView != null) {
                                            int layoutPosition = holder.getLayoutPosition();
                                            onclickView.itemClick(v, layoutPosition - 1, device_status, deviceInfo, sceneBeanId);

                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }


                    }
                    ((EditSceneViewHolder) holder).tvname.setText(keyName);

                } else if ("Data Transport".equals(deviceInfo.getProduct_type())) {


                    // Data-transport devices are split by attribute; attributes other than BMusic
                    // and the four listed below keep what the generic block set.
                    if ("BMusic".equals(device_attr)) {
                        ((EditSceneViewHolder) holder).isoff.setVisibility(View.GONE);
                        ((EditSceneViewHolder) holder).tv_instructInfo.setVisibility(View.VISIBLE);

                        // device_attr was already checked non-empty above, so this test always
                        // passes here.
                        if (device_attr != null && !device_attr.equals("")) {
                            JSONObject jsonObject = null;
                            if (device_status == null) {
                                ((EditSceneViewHolder) holder).tv_instructInfo.setTextColor(context.getResources().getColor(R.color.MyRed));
                                ((EditSceneViewHolder) holder).tv_instructInfo.setText("未设置");
                            } else {
                                try {
                                    jsonObject = new JSONObject(device_status);
                                    // The name is shown only when cmd, index and name are all
                                    // present; otherwise the text keeps whatever was set before.
                                    if (!jsonObject.isNull("cmd") && !jsonObject.isNull("index") && !jsonObject.isNull("name")) {
                                        String name = jsonObject.getString("name");
                                        ((EditSceneViewHolder) holder).tv_instructInfo.setText(name);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Integer integer = delayedmap.get(position - 1);
                                if (integer != null) {
                                    ((EditSceneViewHolder) holder).delayed.setText(integer + "秒");
                                } else {
                                    ((EditSceneViewHolder) holder).delayed.setText((delay / 1000) + "秒");
                                }


                            }
                            // Copied into a final local so the anonymous listener can capture it.
                            // It stays null when the status is null or fails to parse, and the
                            // listener then does nothing.
                            final JSONObject finalJsonObject = jsonObject;
                            ((EditSceneViewHolder) holder).tv_instructInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (finalJsonObject != null && onclickView != null) {
                                        int layoutPosition = holder.getLayoutPosition();
                                        onclickView.itemClick(v, layoutPosition - 1, device_status, deviceInfo, sceneBeanId);

                                    }
                                }
                            });


                        }


                        ((EditSceneViewHolder) holder).tvname.setText(keyName);
                    } else if ("UnitAC".equals(device_attr) || "CentralAC".equals(device_attr) || "Television".equals(device_attr) || "CustomDev".equals(device_attr)) {
                        ((EditSceneViewHolder) holder).isoff.setVisibility(View.GONE);
                        ((EditSceneViewHolder) holder).tv_instructInfo.setVisibility(View.VISIBLE);
                        // Same rendering as the BMusic branch, except that here the click listener
                        // is attached only when a status exists.
                        if (device_attr != null && !device_attr.equals("")) {
                            JSONObject jsonObject = null;
                            // An unset status shows 未设置 in red and leaves the delay text
                            // untouched.
                            if (device_status == null) {
                                ((EditSceneViewHolder) holder).tv_instructInfo.setTextColor(context.getResources().getColor(R.color.MyRed));
                                ((EditSceneViewHolder) holder).tv_instructInfo.setText("未设置");
                            } else {
                                try {
                                    jsonObject = new JSONObject(device_status);
                                    if (!jsonObject.isNull("cmd") && !jsonObject.isNull("index") && !jsonObject.isNull("name")) {
                                        String name = jsonObject.getString("name");
                                        ((EditSceneViewHolder) holder).tv_instructInfo.setText(name);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Integer integer = delayedmap.get(position - 1);
                                if (integer != null) {
                                    ((EditSceneViewHolder) holder).delayed.setText(integer + "秒");
                                } else {
                                    ((EditSceneViewHolder) holder).delayed.setText((delay / 1000) + "秒");
                                }

                                final JSONObject finalJsonObject = jsonObject;
                                ((EditSceneViewHolder) holder).tv_instructInfo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (finalJsonObject != null && onclickView != null) {
                                            int layoutPosition = holder.getLayoutPosition();
                                            onclickView.itemClick(v, layoutPosition - 1, device_status, deviceInfo, sceneBeanId);

                                        }
                                    }
                                });

                            }
                        }

                        ((EditSceneViewHolder) holder).tvname.setText(keyName);

                    }
                } else if ("Dimmable Light".equals(deviceInfo.getProduct_type())) {
                    ((EditSceneViewHolder) holder).isoff.setVisibility(View.GONE);
                    ((EditSceneViewHolder) holder).tv_instructInfo.setVisibility(View.VISIBLE);

                    // Dimmable lights show brightness text. This branch attaches no new listener,
                    // so the instruction text keeps whatever listener the generic block left on
                    // it.
                    if (device_attr != null && !device_attr.equals("")) {
                        if (device_status == null) {
                            ((EditSceneViewHolder) holder).tv_instructInfo.setTextColor(context.getResources().getColor(R.color.MyRed));
                            ((EditSceneViewHolder) holder).tv_instructInfo.setText("未设置");
                        } else {
                            try {

                                JSONObject jsonObject = new JSONObject(device_status);
                                if (!jsonObject.isNull("level")) {
                                    // level is scaled from 0..255 to a percentage with integer
                                    // math: 128 gives 12800 / 255 = 50, and 255 gives 100.
                                    int level = jsonObject.getInt("level") * 100 / 255;
                                    ((EditSceneViewHolder) holder).tv_instructInfo.setText(level + "%亮度");

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            // The delay text is set even if parsing failed, because the parse has
                            // its own try block.
                            Integer integer = delayedmap.get(position - 1);
                            if (integer != null) {
                                ((EditSceneViewHolder) holder).delayed.setText(integer + "秒");
                            } else {
                                ((EditSceneViewHolder) holder).delayed.setText((delay / 1000) + "秒");
                            }


                        }
                    }

                    ((EditSceneViewHolder) holder).tvname.setText(keyName);
                } else if ("IR".equals(deviceInfo.getProduct_type())) {

                    // IR air conditioners show on/off text derived from the stored instruction
                    // rather than from the switch image.
                    if ("CentralAC".equals(device_attr) || "UnitAC".equals(device_attr)) {
                        ((EditSceneViewHolder) holder).isoff.setVisibility(View.GONE);
                        ((EditSceneViewHolder) holder).tv_instructInfo.setVisibility(View.VISIBLE);

                        if (device_attr != null && !device_attr.equals("")) {
                            try {
                                if (device_status == null) {
                                    ((EditSceneViewHolder) holder).tv_instructInfo.setTextColor(context.getResources().getColor(R.color.MyRed));
                                    ((EditSceneViewHolder) holder).tv_instructInfo.setText("未设置");
                                } else {
                                    final JSONObject jsonObject = new JSONObject(device_status);
                                    // Needs both inst and type_id; if either is missing, the text
                                    // is 关.
                                    if (!jsonObject.isNull("inst") && !jsonObject.isNull("type_id")) {
                                        String inst = jsonObject.getString("inst");
                                        // Only the exact string "000000" shows 关; any other
                                        // instruction shows 开....
                                        if (inst.equals("000000")) {
                                            ((EditSceneViewHolder) holder).tv_instructInfo.setText("关");
                                        } else {
                                            ((EditSceneViewHolder) holder).tv_instructInfo.setText("开...");
                                        }
                                    } else {
                                        ((EditSceneViewHolder) holder).tv_instructInfo.setText("关");

                                    }

                                    Integer integer = delayedmap.get(position - 1);
                                    if (integer != null) {
                                        ((EditSceneViewHolder) holder).delayed.setText(integer + "秒");
                                    } else {
                                        ((EditSceneViewHolder) holder).delayed.setText((delay / 1000) + "秒");
                                    }

                                    ((EditSceneViewHolder) holder).tv_instructInfo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (jsonObject != null && onclickView != null) {
                                                int layoutPosition = holder.getLayoutPosition();
                                                onclickView.itemClick(v, layoutPosition - 1, device_status, deviceInfo, sceneBeanId);

                                            }
                                        }
                                    });


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        ((EditSceneViewHolder) holder).tvname.setText(keyName);
                    }

                    // A separate if rather than an else-if; it cannot also match the
                    // air-conditioner attributes, so only one branch renders a given IR row.
                    if ("Television".equals(device_attr)) {

                        ((EditSceneViewHolder) holder).isoff.setVisibility(View.GONE);
                        ((EditSceneViewHolder) holder).tv_instructInfo.setVisibility(View.VISIBLE);

                        if (device_attr != null && !device_attr.equals("")) {
                            try {
                                if (device_status == null) {
                                    ((EditSceneViewHolder) holder).tv_instructInfo.setTextColor(context.getResources().getColor(R.color.MyRed));
                                    ((EditSceneViewHolder) holder).tv_instructInfo.setText("未设置");
                                } else {
                                    final JSONObject jsonObject = new JSONObject(device_status);
                                    // Shows the stored name when inst, type_id and name are all
                                    // present, otherwise 关.
                                    if (!jsonObject.isNull("inst") && !jsonObject.isNull("type_id") && !jsonObject.isNull("name")) {
                                        String name = jsonObject.getString("name");
                                        ((EditSceneViewHolder) holder).tv_instructInfo.setText(name);
                                    } else {
                                        ((EditSceneViewHolder) holder).tv_instructInfo.setText("关");

                                    }

                                    Integer integer = delayedmap.get(position - 1);
                                    if (integer != null) {
                                        ((EditSceneViewHolder) holder).delayed.setText(integer + "秒");
                                    } else {
                                        ((EditSceneViewHolder) holder).delayed.setText((delay / 1000) + "秒");
                                    }

                                    ((EditSceneViewHolder) holder).tv_instructInfo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (jsonObject != null && onclickView != null) {
                                                int layoutPosition = holder.getLayoutPosition();
                                                onclickView.itemClick(v, layoutPosition - 1, device_status, deviceInfo, sceneBeanId);

                                            }
                                        }
                                    });


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        ((EditSceneViewHolder) holder).tvname.setText(keyName);


                    }
                }
                ((EditSceneViewHolder) holder).isoff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The state is looked up by the current layout position, while the change
                        // below is reported with the bind-time position - 1; these are equal
                        // unless the row moved after binding.
                        int layoutPosition = holder.getLayoutPosition();
                        Boolean aBoolean = isoffmap.get(layoutPosition - 1);
                        // A stored true sets the "off" image, stores false and reports "off".
                        // Anything else, including no entry yet, sets the "on" image, stores true
                        // and reports "on".
                        if (aBoolean != null && aBoolean) {
                            ((EditSceneViewHolder) holder).isoff.setImageResource(R.mipmap.switch_off);
                            isoffmap.put(layoutPosition - 1, false);
                            // Builds the new status as a JSON object holding only "state", which
                            // drops any level or other fields the old status had.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("state", "off");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            sceneInfoContent.setDevice_status(jsonObject.toString());
                            if (onclickView != null) {
                                // Reports the new status JSON and the list index so the receiver
                                // can persist the toggle.
                                onclickView.onClickItemOff(jsonObject.toString(), position - 1);

                            }
                        } else {
                            ((EditSceneViewHolder) holder).isoff.setImageResource(R.mipmap.switch_on);
                            isoffmap.put(layoutPosition - 1, true);
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("state", "on");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The new status is written into the scene item.
                            sceneInfoContent.setDevice_status(jsonObject.toString());
                            if (onclickView != null) {
                                onclickView.onClickItemOff(jsonObject.toString(), position - 1);
                            }

                        }

                    }
                });
                ((EditSceneViewHolder) holder).delayed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The scene item is fetched again from the list at click time using the
                        // bind-time position, so an item replaced in the list since binding is the
                        // one that gets edited.
                        int layoutPosition = holder.getLayoutPosition();
                        SceneInfoContent sceneInfoContent = sceneInfolist.get(position - 1);
                        // Passes the list index so the picker writes delayedmap under the same key
                        // that binding reads.
                        pickershow(sceneInfoContent, layoutPosition - 1, ((EditSceneViewHolder) holder).delayed);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // Both branches give size + 1: no actions gives just the add row, and 3 actions give 4
        // rows.
        return sceneInfolist.size() == 0 ? 1 : sceneInfolist.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the add row; every other position is an action row.
        return position == 0 ? ITEM_TYPE.ITEM_TYPE_LEFT.ordinal() : ITEM_TYPE.ITEM_TYPE_RIGHT.ordinal();
    }

    /**
     * Holder for the add row; it holds only the add image.
     */
    static class EditSceneViewHolderAdd extends RecyclerView.ViewHolder {

        public ImageView img_add;
        public EditSceneViewHolderAdd(View itemView) {
            super(itemView);

            img_add = (ImageView) itemView.findViewById(R.id.img_add);
        }
    }

    /**
     * Holder for an action row: name text, switch image, delay text and instruction text.
     */
    static class EditSceneViewHolder extends RecyclerView.ViewHolder {

        public TextView tvname;
        public ImageView isoff;
        public TextView delayed;
        public TextView tv_instructInfo;
        public ColorStateList instructColors;
        public EditSceneViewHolder(View itemView) {
            super(itemView);
            tvname = (TextView) itemView.findViewById(R.id.tv_name);
            isoff = (ImageView) itemView.findViewById(R.id.tv_instructions);
            delayed = (TextView) itemView.findViewById(R.id.tv_delayed);
            tv_instructInfo = (TextView) itemView.findViewById(R.id.tv_instructInfo);
            // Keeps the layout's default text colors so that binding can undo the red 未设置 color
            // when a recycled holder shows a row that has a status.
            instructColors = tv_instructInfo.getTextColors();
        }
    }

    /**
     * Appends to the existing list without clearing it and without notifying, so the rows refresh
     * only on a later notify, for example the one deviceAdd makes.
     */
    public void addAll(ArrayList<SceneInfoContent> sceneInfolist) {

        this.sceneInfolist.addAll(sceneInfolist);
    }

    /**
     * Ordinals serve as view-type ids: LEFT (0) marks the add row and RIGHT (1) marks action rows.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_LEFT,
        ITEM_TYPE_RIGHT,
    }

    /**
     * Replaces any earlier listener; passing null turns off all callbacks.
     */
    public void setOnclickView(OnclickView onclickView) {

        this.onclickView = onclickView;
    }

    public interface OnclickView {
        /**
         * Called from the add row with its layout position and either the first item's id or 0
         * when there are no items.
         */
        void onClickItem(View getView, int position, int sceneBeanId);

        /**
         * Called after a switch toggle with the new status JSON and the list index.
         */
        void onClickItemOff(String item, int position);

        /**
         * Called after a delay pick with the total seconds and the list index.
         */
        void onClickItemTime(int time, int position);

        /**
         * Called from the instruction text with the list index, the raw status, the matching
         * device and the scene id.
         */
        void itemClick(View getView, int position, String status, DeviceInfo deviceInfo, int sceneBeanId);
    }


    /**
     * 弹出延时时间选择器
     */
    public void pickershow(final SceneInfoContent sceneInfoContent, final int layoutPosition, final TextView delayed) {

        // Minute choices 00 to 04, so the largest delay that can be picked is 4 * 60 + 59 = 299
        // seconds.
        ArrayList<String> minuteItems = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            minuteItems.add(DateUtils.fillZero(i));
        }
        // Second choices 00 to 59. Item i is fillZero(i), so a selected index equals the number
        // shown.
        ArrayList<String> secondItems = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            secondItems.add(DateUtils.fillZero(i));
        }
        // The context is cast to Activity, so this adapter must be created with an Activity for
        // the picker to open.
        DoublePicker picker = new DoublePicker((Activity) context, minuteItems, secondItems);
        picker.setCanceledOnTouchOutside(true);
        picker.setTopLineColor(0xFFFB2C3C);
        picker.setSubmitTextColor(0xFFFB2C3C);
        picker.setCancelTextColor(0xFFFB2C3C);
        picker.setLineSpaceMultiplier(2.2f);
        picker.setTextSize(15);
        picker.setTitleText("请选择延时时间");
        picker.setContentPadding(10, 8);
        picker.setUseWeight(true);
        // Only the unit labels are set after each column; the empty first argument puts no label
        // before it.
        picker.setFirstLabel("", "分");
        picker.setSecondLabel("", "秒");
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int minute, int second) {
                // The first argument picks the minute and the second the seconds, so delay =
                // minute * 60 + second. For example, 2 and 15 give 135 s, stored as
                // setDelay(135000). A second of 0 gives the same result as the general formula.
                if (minute == 0) {
                    // Each branch updates four things together: the shown text, the delayedmap
                    // cache read by binding, the shared time field, and the item's delay in
                    // milliseconds.
                    delayed.setText(second + "秒");
                    time = second;
                    delayedmap.put(layoutPosition, second);
                    sceneInfoContent.setDelay(time * 1000);

                } else if (minute == 1) {
                    // With minute 1 and second 30 the else branch gives 90 seconds and a delay of
                    // 90000 ms.
                    if (second == 0) {
                        delayed.setText("60秒");
                        delayedmap.put(layoutPosition, 60);
                        time = 60;
                        sceneInfoContent.setDelay(time * 1000);
                    } else {
                        delayed.setText((second + 60) + "秒");
                        delayedmap.put(layoutPosition, second + 60);
                        time = second + 60;
                        sceneInfoContent.setDelay(time * 1000);
                    }
                } else if (minute == 2) {
                    if (second == 0) {
                        delayed.setText("120秒");
                        delayedmap.put(layoutPosition, 120);
                        time = 120;
                        sceneInfoContent.setDelay(time * 1000);
                    } else {
                        delayed.setText((second + 120) + "秒");
                        delayedmap.put(layoutPosition, second + 120);
                        time = second + 120;
                        sceneInfoContent.setDelay(time * 1000);
                    }
                } else if (minute == 3) {
                    if (second == 0) {
                        delayed.setText("180秒");
                        delayedmap.put(layoutPosition, 180);
                        time = 180;
                        sceneInfoContent.setDelay(time * 1000);
                    } else {
                        delayed.setText((second + 180) + "秒");
                        delayedmap.put(layoutPosition, second + 180);
                        time = second + 180;
                        sceneInfoContent.setDelay(time * 1000);
                    }
                } else if (minute == 4) {
                    if (second == 0) {
                        delayed.setText("240秒");
                        delayedmap.put(layoutPosition, 240);
                        time = 240;
                        sceneInfoContent.setDelay(time * 1000);
                    } else {
                        delayed.setText((second + 240) + "秒");
                        delayedmap.put(layoutPosition, second + 240);
                        time = second + 240;
                        sceneInfoContent.setDelay(time * 1000);
                    }

                }

                // Copies the new delay to every item in the list whose scene_id matches the edited
                // item's, not only to the edited row.
                for (int i = 0; i < sceneInfolist.size(); i++) {
                    int scene_id = sceneInfolist.get(i).getScene_id();

                    if (sceneInfoContent.getScene_id() == scene_id) {
                        sceneInfolist.get(i).setDelay(time * 1000);
                    }

                }


                // Reports seconds, not milliseconds, together with the list index used as the
                // delayedmap key.
                if (onclickView != null) {
                    onclickView.onClickItemTime(time, layoutPosition);
                }

            }
        });
        picker.show();
    }

    /**
     * Keeps the caller's list itself and rebinds all rows, which action rows need before they can
     * look up their device.
     */
    public void deviceAdd(ArrayList<DeviceInfo> arrayList) {

        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Returns the list given to deviceAdd, or null if deviceAdd has not been called.
     */
    public ArrayList<DeviceInfo> getArrayList() {
        return arrayList;
    }
}
