/*
 * Lists devices by name, each with a checkbox, and tracks which are checked in map, keyed by
 * adapter position. The constructor sets every position to false, and checkbox changes write into
 * the map. AllCheckBox and cancelAll rewrite the map for the whole list and redraw it. Callers
 * read the selection through getmap().
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;

import java.util.HashMap;
import java.util.List;

/**
 * description :设备详情的
 */
public class DeviceInfoAdapter extends RecyclerView.Adapter<DeviceInfoAdapter.DeviceInfoViewHlder> {
    private Context context;
    private List<DeviceInfo> deviceInfosnews;
    private OnitemLintenr onitemLintenr;
    /**
     * Keys are list positions, not device ids, so the map is only meaningful for the list order it
     * was built against.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();//集合存放值
    /**
     * Becomes true on the first checkbox change; until then only the later map lookup in
     * onBindViewHolder sets the checkbox.
     */
    private boolean flag = false;

    public List<DeviceInfo> getDeviceInfosnews() {
        return deviceInfosnews;
    }

    public DeviceInfoAdapter(Context context, List<DeviceInfo> deviceInfosnews) {
        this.context = context;
        this.deviceInfosnews = deviceInfosnews;

        for (int i = 0; i < deviceInfosnews.size(); i++) {
            map.put(i, false);
        }
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public void setMap(HashMap<Integer, Boolean> map) {
        this.map = map;
    }

    @Override
    public DeviceInfoViewHlder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LinearLayout.inflate(context, R.layout.item_device, null);
        DeviceInfoViewHlder deviceInfoViewHlder = new DeviceInfoViewHlder(inflate);

        return deviceInfoViewHlder;
    }

    @Override
    public void onBindViewHolder(final DeviceInfoViewHlder holder, int position) {
        DeviceInfo deviceInfo = deviceInfosnews.get(position);
        String device_name = deviceInfo.getDevice_name();
        holder.textView.setText(device_name);

        if (flag) {
            Boolean aBoolean = map.get(position);
            if (aBoolean != null && aBoolean) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }

        // The new listener replaces any old one on a recycled holder before setChecked below, so
        // the bind-time setChecked can run it too. That sets flag and writes the shown value into
        // the map under the holder's layout position.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                flag = true;
                int position = holder.getLayoutPosition();
                if (isChecked) {
                    map.put(position, true);
                } else {
                    map.put(position, false);
                }
            }
        });

        // A missing key counts as unchecked.
        Boolean aBoolean = map.get(position);
        if (aBoolean != null && aBoolean) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return deviceInfosnews.size();
    }

    public interface OnitemLintenr {
        void OnItemClick(View v, int position);
    }

    static class DeviceInfoViewHlder extends RecyclerView.ViewHolder {
        public TextView textView;
        public CheckBox checkBox;


        public DeviceInfoViewHlder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.tv_cbox);
        }
    }

    //添加新集合显示
    public void addData(List<DeviceInfo> deviceInfo) {
        // The map is left unchanged: positions past the old size have no entry and show unchecked,
        // and existing entries keep their old positions.
        this.deviceInfosnews = deviceInfo;
        notifyDataSetChanged();//刷新数据

    }

    //全选
    public void AllCheckBox() {
        // Cleared and rebuilt with one entry per current item, so stale keys from a longer earlier
        // list are dropped.
        map.clear();
        for (int i = 0; i < deviceInfosnews.size(); i++) {
            map.put(i, true);
        }
        notifyDataSetChanged();
    }

    //取消全选
    public void cancelAll() {
        map.clear();
        for (int i = 0; i < deviceInfosnews.size(); i++) {
            map.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live map the adapter writes to, not a snapshot.
     */
    public HashMap<Integer, Boolean> getmap() {
        return map;
    }
}
