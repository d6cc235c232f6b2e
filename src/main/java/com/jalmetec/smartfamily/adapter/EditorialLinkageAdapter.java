/*
 * Shows linkage conditions as RecyclerView rows, one row per saved origin whose device is an alarm
 * sensor, door lock, IO board or air box. The constructor loads every device from the GreenDao
 * database and matches each origin to devices by device_id. Each match fills two parallel lists:
 * listinfo holds the device and currentlist holds the origin at the same index. onBindViewHolder
 * reads both lists at the row position and picks the row layout from the product type. It writes
 * IO-board switch changes straight into the row's origin, and hands air-box taps to the
 * OnItemClick listener.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.LinckageTimeSettingInfo;
import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.db.GreenDaoManager;
import com.jalmetec.smartfamily.greendao.DeviceInfoDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联动编辑的适配器
 */
public class EditorialLinkageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LinkageInfoOrigin> LinkageInfoOriginlist;
    private List<LinkageInfolLink> LinkageInfolLinklist;
    private List<LinckageTimeSettingInfo> LinckageTimeSettingInfolist;
    /**
     * Whole DeviceInfo table, loaded once in the constructor; stays null when the no-argument
     * constructor is used.
     */
    private List<DeviceInfo> deviceInfos;
    /**
     * One device per row, index-aligned with currentlist; its size is the item count.
     */
    private ArrayList<DeviceInfo> listinfo = new ArrayList<>();
    private LinkageInfoOrigin linkageInfoOrigin;
    /**
     * Starts at -1 and changes only when an air-box row's status holds a known key; because one
     * field serves all rows, a row with none of those keys reuses the value left by the previous
     * bind.
     */
    private int type = -1;  // 0表示湿度  1表示温度   2表示甲醛   3表示PM2.5
    public List<LinkageInfoOrigin> getLinkageInfoOriginlist() {
        return LinkageInfoOriginlist;
    }
    public List<DeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }

    public ArrayList<DeviceInfo> getListinfo() {
        return listinfo;
    }

    /**
     * Leaves every list null except listinfo and currentlist, which stay empty, so getItemCount
     * returns 0.
     */
    public EditorialLinkageAdapter() {
    }

    /**
     * Matching is a nested loop over origins times devices; an origin whose device is missing or
     * of another type gets no row, and two devices sharing one device_id give that origin two
     * rows.
     */
    public EditorialLinkageAdapter(List<LinkageInfolLink> LinkageInfolLinklist,List<LinkageInfoOrigin> LinkageInfoOriginlist,List<LinckageTimeSettingInfo> LinckageTimeSettingInfolist) {
        this.LinkageInfolLinklist = LinkageInfolLinklist;
        this.LinkageInfoOriginlist = LinkageInfoOriginlist;
        this.LinckageTimeSettingInfolist = LinckageTimeSettingInfolist;
        //从数据库提取所有的设备信息
        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
        deviceInfos = deviceInfoDao.loadAll();
        // LinkageInfoOriginlist must not be null, since size() is called on it directly.
        for (int i = 0; i < LinkageInfoOriginlist.size(); i++) {
            // This local hides the field of the same name, so the field stays null until the first
            // bind.
            LinkageInfoOrigin linkageInfoOrigin = LinkageInfoOriginlist.get(i);
            int device_id = linkageInfoOrigin.getDevice_id();
            for (int j = 0; j < deviceInfos.size(); j++) {
                DeviceInfo deviceInfo = deviceInfos.get(j);
                String product_type = deviceInfo.getProduct_type();
                // The type test runs only after an id match, so a matching device with a null
                // product_type throws NullPointerException on equals.
                if (device_id == deviceInfo.getDevice_id()){
                        if (product_type.equals("IAS Zone")||product_type.equals("Door Lock")||product_type.equals("Zigbee IO_I")||product_type.equals("Air Box")) {
                            listinfo.add(deviceInfo);
                            // This add sits inside the product-type check, so currentlist gets
                            // the same four listed types as listinfo.
                            currentlist.add(linkageInfoOrigin);
                        }
                }
            }
        }
    }
    /**
     * Declared below the constructor, but field initializers run before any constructor body, so
     * the list exists when the constructor adds to it.
     */
    private ArrayList<LinkageInfoOrigin> currentlist = new ArrayList<>();

    public ArrayList<LinkageInfoOrigin> getCurrentlist() {
        return currentlist;
    }

    /**
     * A replacement must stay index-aligned with listinfo and be at least as long, because bind
     * reads both lists at the same position and the row count comes from listinfo.
     */
    public void setCurrentlist(ArrayList<LinkageInfoOrigin> currentlist) {
        this.currentlist = currentlist;
    }

    public LinkageInfoOrigin getLinkageInfoOrigin() {
        return linkageInfoOrigin;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every viewType gets this same holder; with a null parent the root layout_ attributes
            // of edit_linkage_item are not applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_linkage_item, null);
            EditorialLinkageViewHolder editorialLinkageViewHolder = new EditorialLinkageViewHolder(view);
            return editorialLinkageViewHolder;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder , int position) {
            if (holder instanceof EditorialLinkageAdapter.EditorialLinkageViewAdd){
                ((EditorialLinkageViewAdd) holder).img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }else if (holder instanceof EditorialLinkageViewHolder) {
                // Position indexes listinfo and currentlist alike, which is why the constructor
                // adds to both together.
                DeviceInfo deviceInfo = listinfo.get(position);
                String device_name = deviceInfo.getDevice_name();
                // This field is overwritten on every bind and on a tap of a row's value, so
                // getLinkageInfoOrigin returns whichever row was bound or tapped most recently.
                linkageInfoOrigin = currentlist.get(position);
                // Captured as final so the listeners below act on this row's origin even after
                // later binds overwrite the field.
                final LinkageInfoOrigin rowOrigin = linkageInfoOrigin;
                Log.i("TAG", "device_status==" + linkageInfoOrigin.getDevice_status());
                Log.i("TAG", "deviceInfo==" + deviceInfo.getProduct_type());
                //当产品的类型为感应的时候
                if (deviceInfo.getProduct_type().equals("IAS Zone")){
                    ((EditorialLinkageViewHolder) holder).textname.setText(device_name+"(报警)");
                    ((EditorialLinkageViewHolder) holder).checkBox.setVisibility(View.INVISIBLE);
                    ((EditorialLinkageViewHolder) holder).tv_temperature.setVisibility(View.GONE);
                    ((EditorialLinkageViewHolder) holder).tv_trigger_condition.setVisibility(View.GONE);
                    ((EditorialLinkageViewHolder) holder).trigger_condition.setVisibility(View.GONE);
                //当产品的类型为门锁的时候
                }else if (deviceInfo.getProduct_type().equals("Door Lock")){
                    ((EditorialLinkageViewHolder) holder).textname.setText(device_name+"开门");
                    ((EditorialLinkageViewHolder) holder).checkBox.setVisibility(View.INVISIBLE);
                    ((EditorialLinkageViewHolder) holder).tv_temperature.setVisibility(View.GONE);
                    ((EditorialLinkageViewHolder) holder).tv_trigger_condition.setVisibility(View.GONE);
                    ((EditorialLinkageViewHolder) holder).trigger_condition.setVisibility(View.GONE);
                //当产品的类型为IO板的时候
                }else if(deviceInfo.getProduct_type().equals("Zigbee IO_I")) {
                    String device_status = linkageInfoOrigin.getDevice_status();
                    ((EditorialLinkageViewHolder) holder).checkBox.setOnCheckedChangeListener(null);
                    try {
                        JSONObject jsonobject=new JSONObject(device_status);
                        // A missing state key throws and is caught below; a value other than on or
                        // off leaves the checkbox as the recycled holder had it.
                        String state = jsonobject.getString("state");
                        if (state.equals("off")){
                            ((EditorialLinkageViewHolder) holder).checkBox.setChecked(false);
                        }else if (state.equals("on")){
                            ((EditorialLinkageViewHolder) holder).checkBox.setChecked(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ((EditorialLinkageViewHolder) holder).tv_trigger_condition.setVisibility(View.GONE);
                    ((EditorialLinkageViewHolder) holder).trigger_condition.setVisibility(View.GONE);
                    ((EditorialLinkageViewHolder) holder).textname.setText(device_name + "");
                    ((EditorialLinkageViewHolder) holder).checkBox.setVisibility(View.VISIBLE);
                    ((EditorialLinkageViewHolder) holder).tv_temperature.setVisibility(View.GONE);
                    ((EditorialLinkageViewHolder) holder).checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                if (isChecked) {
                                    jsonObject.put("state", "on");
                                } else {
                                    jsonObject.put("state", "off");
                                }
                                rowOrigin.setDevice_status(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            }else if (deviceInfo.getProduct_type().equals("Air Box")){
                ((EditorialLinkageViewHolder) holder).tv_trigger_condition.setVisibility(View.VISIBLE);
                ((EditorialLinkageViewHolder) holder).trigger_condition.setVisibility(View.VISIBLE);
                String device_status = linkageInfoOrigin.getDevice_status();
                int condition = linkageInfoOrigin.getCondition();
                // Condition codes 0 to 5 map to signal, =, <, >, <= and >=; any other code leaves
                // the text from the holder's previous bind.
                if (condition == 0){
                    ((EditorialLinkageViewHolder) holder).tv_trigger_condition.setText("信号量");
                }else if (condition == 1){
                    ((EditorialLinkageViewHolder) holder).tv_trigger_condition.setText("等于=");
                }else if (condition == 2){
                    ((EditorialLinkageViewHolder) holder).tv_trigger_condition.setText("小于<");
                }else if (condition == 3){
                    ((EditorialLinkageViewHolder) holder).tv_trigger_condition.setText("大于>");
                }else if (condition == 4){
                    ((EditorialLinkageViewHolder) holder).tv_trigger_condition.setText("小于等于<=");
                }else if (condition == 5){
                    ((EditorialLinkageViewHolder) holder).tv_trigger_condition.setText("大于等于>=");
                }
                try {
                    JSONObject jsonObject = new JSONObject(device_status);
                    // Keys are tried in this order and the first non-null one wins, so a status
                    // holding both hum and temp shows only humidity; isNull is true for a missing
                    // key as well as a JSON null.
                    if (!jsonObject.isNull("hum")) {
                        // Stored values are scaled integers: hum 4550 shows as 45.5%, and the same
                        // divide by 100 applies to temp and hcho.
                        double hum = jsonObject.getDouble("hum") / 100;
                        type = 0;
                        ((EditorialLinkageViewHolder) holder).tv_temperature.setText("湿度" + hum + "%");
                    }else if (!jsonObject.isNull("temp")) {
                        double temp = jsonObject.getDouble("temp") / 100;
                        ((EditorialLinkageViewHolder) holder).tv_temperature.setText("温度"+temp+"\u2103");
                        type = 1;
                    }else if (!jsonObject.isNull("hcho")) {
                        double hcho = jsonObject.getDouble("hcho") / 100;
                        ((EditorialLinkageViewHolder) holder).tv_temperature.setText("甲醛"+hcho+"mg");
                        type = 2;
                    }else if (!jsonObject.isNull("pm25")) {
                        // PM2.5 is scaled by 10, not 100: pm25 253 shows as 25.3ug.
                        double pm25 = jsonObject.getDouble("pm25") / 10;
                        ((EditorialLinkageViewHolder) holder).tv_temperature.setText("PM2.5"+pm25+"ug");
                        type = 3;
                    }
                    // Fixed per row so a tap reports this row's type; if no key matched, it
                    // carries the shared field's earlier value or -1.
                    final int rowType = type;
                        Log.i("TAG", "device_status==" + device_status.toString());
                        ((EditorialLinkageViewHolder) holder).tv_temperature.setVisibility(View.VISIBLE);
                        ((EditorialLinkageViewHolder) holder).checkBox.setVisibility(View.GONE);
                        ((EditorialLinkageViewHolder) holder).textname.setText(device_name + "");
                    ((EditorialLinkageViewHolder) holder).tv_temperature.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClick != null) {
                                linkageInfoOrigin = rowOrigin;
                                onItemClick.itemClick(v, rowType, rowOrigin);
                            }
                        }
                    });
                    ((EditorialLinkageViewHolder) holder).tv_trigger_condition.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClick != null) {
                                // Read at tap time, so it gives the row's current layout position
                                // rather than the one it had when bound.
                                int layoutPosition = holder.getLayoutPosition();
                                onItemClick.itemShowDialog(v, layoutPosition, rowOrigin);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                }
            }
    }
    @Override
    public int getItemCount() {
        // Both branches give listinfo.size().
        return listinfo.size() == 0 ? 0 : listinfo.size();
    }

    /**
     * Caches the row's views once per inflated layout; the checkbox is looked up under the
     * tv_instructions id.
     */
    static class EditorialLinkageViewHolder extends RecyclerView.ViewHolder {
        private TextView textname;
        private CheckBox checkBox;
        private TextView tv_temperature;
        private TextView tv_trigger_condition;
        private TextView trigger_condition;

        public EditorialLinkageViewHolder(View itemView) {
            super(itemView);
            textname = (TextView) itemView.findViewById(R.id.tv_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.tv_instructions);
            tv_temperature = (TextView) itemView.findViewById(R.id.tv_temperature);
            tv_trigger_condition = (TextView) itemView.findViewById(R.id.tv_trigger_condition);
            trigger_condition = (TextView) itemView.findViewById(R.id.trigger_condition);
        }
    }

    static class EditorialLinkageViewAdd extends RecyclerView.ViewHolder {
        public ImageView img_add;
        public EditorialLinkageViewAdd(View itemView) {
            super(itemView);
            img_add = (ImageView) itemView.findViewById(R.id.img_add);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets the LEFT ordinal and every other position gets RIGHT, both taken from
        // EditSceneAdapter's enum; onCreateViewHolder ignores the value, but RecyclerView still
        // keeps separate recycle pools, so the first row's holder is not reused for later rows.
        return position == 0 ? EditSceneAdapter.ITEM_TYPE.ITEM_TYPE_LEFT.ordinal() : EditSceneAdapter.ITEM_TYPE.ITEM_TYPE_RIGHT.ordinal();
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_LEFT,
        ITEM_TYPE_RIGHT
    }

    /**
     * While null, taps on the value and condition views do nothing.
     */
    public OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * itemClick gets the row's type code (0 to 3, or -1 as described above) and itemShowDialog
     * gets the row's layout position; both receive that row's origin, which they may edit in
     * place.
     */
    public interface OnItemClick {

        public void itemClick(View view , int type ,LinkageInfoOrigin linkageInfoOrigin);
        public void itemShowDialog(View view , int position , LinkageInfoOrigin linkageInfoOrigin);
    }

}
