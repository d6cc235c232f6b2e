/*
 * Builds a RecyclerView list of linkage targets from linkage link records. Each row pairs a
 * DeviceInfo with a LinkageInfolLink, held in two parallel lists, listinfo and currentlist, that
 * share indices. The constructor matches each link to devices loaded from the GreenDao device
 * table. When a link names a scene, it also appends a scene row of type 1. onBindViewHolder reads
 * each link's device_status JSON and shows either a check box, which rewrites that status in
 * place, or a text label whose click goes to the ClickItem listener. Callers read the edited rows
 * back through getListinfo and getCurrentlist.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.LinckageTimeSettingInfo;
import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;
import com.jalmetec.smartfamily.greendao.SceneInfoDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditorialLinkageTwoAdapter extends RecyclerView.Adapter<EditorialLinkageTwoAdapter.EditorialLinkageTwoViewHodler> {
    /**
     * Row devices; index i here always pairs with index i in currentlist, and the size of this
     * list is the item count.
     */
    private ArrayList<DeviceInfo> listinfo = new ArrayList<>();
    /**
     * Row links parallel to listinfo; check box listeners edit these objects' device_status
     * directly, so getCurrentlist returns the edited state.
     */
    private ArrayList<LinkageInfolLink> currentlist = new ArrayList<>();
    /**
     * Every device in the local database, loaded once in the constructor and only used there to
     * resolve device ids.
     */
    private List<DeviceInfo> deviceInfos;
    /**
     * Set in onBindViewHolder to the link of the row bound most recently.
     */
    private LinkageInfolLink linkageInfolLink;
    private List<LinkageInfolLink> LinkageInfolLinklist;
    private List<LinkageInfoOrigin> LinkageInfoOriginlist;
    private List<LinckageTimeSettingInfo> LinckageTimeSettingInfolist;
    private SceneInfoDao sceneInfoDao;

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter the rows
     * shown.
     */
    public ArrayList<DeviceInfo> getListinfo() {
        return listinfo;
    }

    public EditorialLinkageTwoAdapter() {

    }

    /**
     * For each link, each device whose id equals the link's device_id adds one row. A link with no
     * matching device adds none, and two devices with the same id add two rows sharing one link. A
     * non-zero scene_id then adds the scene row right after that link's device rows. Example:
     * links A(device 5, scene 0) and B(device 7, scene 3), with devices 5 and 7 stored, give rows
     * [5/A, 7/B, scene 3/new link].
     */
    public EditorialLinkageTwoAdapter(List<LinkageInfolLink> LinkageInfolLinklist,
                                      List<LinkageInfoOrigin> LinkageInfoOriginlist,
                                      List<LinckageTimeSettingInfo> LinckageTimeSettingInfolist) {
        this.LinkageInfolLinklist = LinkageInfolLinklist;
        this.LinkageInfoOriginlist = LinkageInfoOriginlist;
        this.LinckageTimeSettingInfolist = LinckageTimeSettingInfolist;
        // The device and scene DAOs come from the shared GreenDao session, so the database must be
        // set up before this adapter is built.
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        deviceInfos = deviceInfoDao.loadAll();
        sceneInfoDao = GreenDaoManager.getInstance().getSession().getSceneInfoDao();
        for (int i = 0; i < LinkageInfolLinklist.size(); i++) {
            LinkageInfolLink linkageInfolLink = LinkageInfolLinklist.get(i);
            int device_id = linkageInfolLink.getDevice_id();
            int scene_id = linkageInfolLink.getScene_id();

            for (int j = 0; j < deviceInfos.size(); j++) {
                DeviceInfo deviceInfo = deviceInfos.get(j);
                if (device_id == deviceInfo.getDevice_id()) {
                    listinfo.add(deviceInfo);
                    currentlist.add(linkageInfolLink);
                }
            }
            // A linked scene is shown as an extra row of type 1
            if (scene_id != 0) {
                // Only the first scene with this id is used; no match adds no row.
                List<SceneInfo> list = sceneInfoDao.queryBuilder().where(SceneInfoDao.Properties.Id.eq(scene_id)).build().list();
                if (list != null && list.size() > 0) {
                    SceneInfo sceneInfo = list.get(0);
                    LinkageInfolLink infolLink = new LinkageInfolLink();
                    // The scene row's DeviceInfo is built in memory and carries only the scene
                    // name and the scene's device id.
                    DeviceInfo deviceInfo = new DeviceInfo();
                    infolLink.setType(1);
                    deviceInfo.setDevice_name(sceneInfo.getName());
                    deviceInfo.setDevice_id(sceneInfo.getDevice_id());
                    // Scene rows start with status {"state":"off"} and keep the owning link's
                    // linkage_id, so they stay tied to the same linkage.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("state", "off");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    infolLink.setDevice_status(jsonObject.toString());
                    infolLink.setScene_id(sceneInfo.getId());
                    infolLink.setDevice_id(sceneInfo.getDevice_id());
                    infolLink.setLinkage_id(linkageInfolLink.getLinkage_id());
                    listinfo.add(deviceInfo);
                    currentlist.add(infolLink);
                }
            }
        }
    }

    /**
     * Receives the tapped view, the row's position at click time, and the row's link and device
     * objects.
     */
    public interface ClickItem {
        public void itemClick(View view, int postion, LinkageInfolLink linkageInfolLink, DeviceInfo deviceInfo);
    }

    public ArrayList<LinkageInfolLink> getCurrentlist() {

        return currentlist;
    }

    /**
     * Appends devices only. A matching addlinkageInfolLinks call with the same count and order
     * must follow, since binding reads both lists at one position and the count comes from
     * listinfo.
     */
    public void addDeviceInfo(List<DeviceInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            listinfo.add(list.get(i));
        }

    }

    /**
     * Counterpart of addDeviceInfo for the link side of the rows; it appends in the given order.
     */
    public void addlinkageInfolLinks(List<LinkageInfolLink> currentlist) {
        for (int i = 0; i < currentlist.size(); i++) {
            this.currentlist.add(currentlist.get(i));
        }
    }
    /**
     * Null until setClickItem is called; every click handler checks for null and then does
     * nothing.
     */
    public ClickItem clickItem;
    @Override
    public EditorialLinkageTwoViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_linkagetwo_item, null);
        EditorialLinkageTwoViewHodler editorialLinkageTwoViewHodler = new EditorialLinkageTwoViewHodler(view);
        return editorialLinkageTwoViewHodler;
    }

    @Override
    public void onBindViewHolder(final EditorialLinkageTwoViewHodler holder, final int position) {
        final DeviceInfo deviceInfo = listinfo.get(position);
        String device_attr = deviceInfo.getDevice_attr();
        final LinkageInfolLink linkageInfolLink = currentlist.get(position);
        String device_status = linkageInfolLink.getDevice_status();
        int type = linkageInfolLink.getType();
        if (type == 0) {
            try {
                // A status that is not valid JSON jumps to the catch below, so the rest of the
                // binding, including the name, is not done for this row.
                final JSONObject jsonObject = new JSONObject(device_status);


                if (!jsonObject.isNull("name")) {
                    holder.checkBox.setVisibility(View.GONE);
                    holder.tv_temperature.setVisibility(View.VISIBLE);
                    holder.tv_temperature.setText(jsonObject.getString("name"));
                    holder.tv_temperature.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clickItem != null) {
                                // The layout position is read at click time rather than the bound
                                // position, so it reflects moves since binding.
                                int layoutPosition = holder.getLayoutPosition();
                                clickItem.itemClick(view, layoutPosition, linkageInfolLink, deviceInfo);
                            }
                        }
                    });

                } else if (!jsonObject.isNull("level")) {
                    int level = jsonObject.getInt("level");
                    holder.checkBox.setVisibility(View.GONE);
                    holder.tv_temperature.setVisibility(View.VISIBLE);
                    if (deviceInfo.getDevice_attr().equals("DimmableL")) {
                        // Brightness maps level 0–255 to a percentage with integer math: level 127
                        // gives (128*100)/255 = 50%, level 254 gives 100%, and level 0 gives 0%.
                        holder.tv_temperature.setText(MyApp.getMycontext().getString(R.string.brightness)
                                + ":" + ((level + 1) * 100) / 255 + "%");
                    } else if ("Window Lock".equals(deviceInfo.getProduct_type())) {
                        // A Window Lock level is already a percentage and is shown unchanged.
                        // Other devices show no level text.
                        holder.tv_temperature.setText(MyApp.getMycontext().getString(R.string.progress)
                                + ":" + level + "%");

                    } else {
                        holder.tv_temperature.setText("");
                    }

                    holder.tv_temperature.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clickItem != null) {
                                int layoutPosition = holder.getLayoutPosition();
                                clickItem.itemClick(view, layoutPosition, linkageInfolLink, deviceInfo);
                            }
                        }
                    });
                } else if (!jsonObject.isNull("state")) {
                    holder.checkBox.setVisibility(View.GONE);
                    holder.tv_temperature.setVisibility(View.VISIBLE);
                    // Recycled holders may still carry a click listener from an earlier row, so it
                    // is cleared for state rows.
                    holder.tv_temperature.setOnClickListener(null);
                    final String state = jsonObject.getString("state");
                    if (deviceInfo.getDevice_attr().equals("DimmableL") || "Window Lock".equals(deviceInfo.getProduct_type())) {
                        if (!jsonObject.isNull("level")) {
                            int level = jsonObject.getInt("level");
                            if (deviceInfo.getDevice_attr().equals("DimmableL")) {
                                holder.tv_temperature.setText(MyApp.getMycontext().getString(R.string.brightness)
                                        + ":" + ((level + 1) * 100) / 255 + "%");
                            } else if ("Window Lock".equals(deviceInfo.getProduct_type())) {
                                holder.tv_temperature.setText(MyApp.getMycontext().getString(R.string.progress)
                                        + ":" + level + "%");

                            }
                        } else {
                            // Shows the open string for "on" and the close string for "off"; any
                            // other state leaves the text unchanged.
                            if (state.equals("on")) {
                                holder.tv_temperature.setText(MyApp.getMycontext().getString(R.string.open));
                            } else if (state.equals("off")) {
                                holder.tv_temperature.setText(MyApp.getMycontext().getString(R.string.close));
                            }
                        }
                    } else {
                        holder.checkBox.setVisibility(View.VISIBLE);
                        // The old listener is removed before setChecked, so setting the box for
                        // this row does not fire the previous row's listener and rewrite another
                        // link's status.
                        holder.checkBox.setOnCheckedChangeListener(null);
                        holder.tv_temperature.setVisibility(View.GONE);
                        if (state.equals("on")) {
                            holder.checkBox.setChecked(true);
                        } else {
                            holder.checkBox.setChecked(false);
                        }
                        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                // Replaces the whole status with just {"state":"on"} or
                                // {"state":"off"}, dropping any other keys the link held.
                                JSONObject js = new JSONObject();
                                if (b) {
                                    try {
                                        js.put("state", "on");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    holder.checkBox.setChecked(true);
                                } else {
                                    try {
                                        js.put("state", "off");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    holder.checkBox.setChecked(false);
                                }
                                linkageInfolLink.setDevice_status(js.toString());

                            }
                        });
                    }
                }
                // Thermostat rows always show text: sys_mode "off" shows the off string, and any
                // other or missing sys_mode shows the on string followed by "...".
                if ("Thermostat".equals(deviceInfo.getProduct_type())) {
                    holder.checkBox.setVisibility(View.GONE);
                    holder.tv_temperature.setVisibility(View.VISIBLE);
                    if (jsonObject != null && (!jsonObject.isNull("sys_mode"))) {
                        if (jsonObject.optString("sys_mode").equals("off")) {
                            holder.tv_temperature.setText(MyApp.getMycontext().getString(R.string.off));
                        } else {
                            holder.tv_temperature.setText(MyApp.getMycontext().getString(R.string.on) + "...");
                        }
                    } else {
                        holder.tv_temperature.setText(MyApp.getMycontext().getString(R.string.on) + "...");
                    }
                    holder.tv_temperature.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clickItem != null) {
                                int layoutPosition = holder.getLayoutPosition();
                                clickItem.itemClick(view, layoutPosition, linkageInfolLink, deviceInfo);
                            }
                        }
                    });
                }
                // INVISIBLE hides the label but, unlike GONE, keeps its space in the layout.
                if (device_attr.equals("Scene")) {
                    holder.checkBox.setVisibility(View.GONE);
                    holder.tv_temperature.setVisibility(View.INVISIBLE);
                }
                // Matches IR central or unit air conditioners with a usable type_id, "Air
                // Condition" products with a usable type_id, or "Air Condition" products without
                // one whose status has an inst key. A type_id equal to the text "null" counts as
                // missing.
                if (("IR".equals(deviceInfo.getProduct_type())
                        && ("CentralAC".equals(deviceInfo.getDevice_attr()) || "UnitAC".equals(deviceInfo.getDevice_attr()))
                        && !TextUtils.isEmpty(deviceInfo.getType_id())
                        && !deviceInfo.getType_id().equals("null"))
                        || ("Air Condition".equals(deviceInfo.getProduct_type()) && !TextUtils.isEmpty(deviceInfo.getType_id())
                        && !deviceInfo.getType_id().equals("null"))
                        || ("Air Condition".equals(deviceInfo.getProduct_type())
                        && (TextUtils.isEmpty(deviceInfo.getType_id()) || deviceInfo.getType_id().equals("null"))
                        && !jsonObject.isNull("inst"))) {
                    // Only a six-character inst changes the row, and its first character '1' means
                    // on. So "100000" shows the on string and "000000" the off string. A missing
                    // inst gives "", which leaves the row as set above.
                    if (jsonObject.optString("inst").length() == 6) {
                        holder.checkBox.setVisibility(View.GONE);
                        holder.tv_temperature.setVisibility(View.VISIBLE);
                        if (jsonObject.optString("inst").charAt(0) == '1') {
                            holder.tv_temperature.setText(MyApp.getMycontext().getString(R.string.on) + "...");
                        } else {
                            holder.tv_temperature.setText(MyApp.getMycontext().getString(R.string.off));
                        }

                        holder.tv_temperature.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (clickItem != null) {
                                    int layoutPosition = holder.getLayoutPosition();
                                    clickItem.itemClick(view, layoutPosition, linkageInfolLink, deviceInfo);
                                }
                            }
                        });
                    }

                }

                String device_name = deviceInfo.getDevice_name();
                this.linkageInfolLink = currentlist.get(position);
                holder.tvname.setText(device_name);
            } catch (JSONException e) {
                e.printStackTrace();

            }


        } else {
            // Non-zero types, which the constructor gives to scene rows, hide both controls and
            // show only the name.
            holder.checkBox.setVisibility(View.GONE);
            holder.tv_temperature.setVisibility(View.INVISIBLE);
            this.linkageInfolLink = currentlist.get(position);
            holder.tvname.setText(deviceInfo.getDevice_name());
        }

    }


    @Override
    public int getItemCount() {
        // Counts listinfo only, so currentlist must be at least as long for every position to
        // bind.
        return listinfo.size();
    }

    /**
     * Holds the name label, the on/off check box and the value label that the bind step switches
     * between.
     */
    static class EditorialLinkageTwoViewHodler extends RecyclerView.ViewHolder {
        public TextView tvname;
        public CheckBox checkBox;
        public TextView tv_temperature;

        public EditorialLinkageTwoViewHodler(View itemView) {
            super(itemView);
            tvname = (TextView) itemView.findViewById(R.id.tv_name);
            // The check box is found under the view id tv_instructions.
            checkBox = (CheckBox) itemView.findViewById(R.id.tv_instructions);
            tv_temperature = (TextView) itemView.findViewById(R.id.tv_temperature);
        }
    }

    /**
     * Replaces any earlier listener; bound rows read the field at click time, so they use the new
     * one.
     */
    public void setClickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }


}
