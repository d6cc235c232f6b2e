/*
 * Lists devices in a RecyclerView, each with a checkbox, and records the checked state per
 * position in hashMap. Callers can pair getHashMap with getDeviceInfolist to find which devices
 * were ticked. The constructor fills the map with false for every index, and checkbox changes
 * update it afterwards.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class LinkageEquipmentAdapter extends RecyclerView.Adapter<LinkageEquipmentAdapter.LinkageEquipmentViewHolder> {

    private ArrayList<DeviceInfo> deviceInfolist;
    /**
     * Keys are adapter positions, not device ids. Entries exist only for the indices present at
     * construction; binding treats a missing entry as unchecked.
     */
    public HashMap<Integer, Boolean> hashMap = new HashMap<>();

    public ArrayList<DeviceInfo> getDeviceInfolist() {
        return deviceInfolist;
    }

    public HashMap<Integer, Boolean> getHashMap() {
        return hashMap;
    }

    public LinkageEquipmentAdapter(ArrayList<DeviceInfo> deviceInfolist) {
        this.deviceInfolist = deviceInfolist;
        // Sized from the list at construction, so the constructor needs a non-null list.
        for (int i = 0; i < deviceInfolist.size(); i++) {
            hashMap.put(i, false);
        }
    }

    @Override
    public LinkageEquipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but without attaching, as RecyclerView
        // requires the view to be detached when it is returned.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.linkage_equipment_item, parent, false);
        LinkageEquipmentViewHolder linkageEquipmentViewHolder = new LinkageEquipmentViewHolder(view);
        return linkageEquipmentViewHolder;
    }

    @Override
    public void onBindViewHolder(final LinkageEquipmentViewHolder holder, int position) {
        DeviceInfo deviceInfo = deviceInfolist.get(position);
        holder.tvname.setText(deviceInfo.getDevice_name());
        // The previous listener is detached before setChecked. Otherwise restoring a recycled
        // checkbox would fire the old row's listener and overwrite that row's map entry.
        holder.check_Box.setOnCheckedChangeListener(null);
        // Boolean.TRUE.equals turns a missing or null entry into false, so unknown positions show
        // unchecked.
        holder.check_Box.setChecked(Boolean.TRUE.equals(hashMap.get(position)));

        holder.check_Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The position is read when the box changes, so the entry written belongs to the
                // row the user actually toggled.
                int layoutPosition = holder.getLayoutPosition();
                if (isChecked) {
                    hashMap.put(layoutPosition, true);
                } else {
                    hashMap.put(layoutPosition, false);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the live list, while the map keeps the entries made at construction. Rows added
        // later start unchecked until toggled.
        return deviceInfolist.size();
    }

    static class LinkageEquipmentViewHolder extends RecyclerView.ViewHolder {
        public TextView tvname;
        public CheckBox check_Box;

        public LinkageEquipmentViewHolder(View itemView) {
            super(itemView);
            tvname = (TextView) itemView.findViewById(R.id.tv_name);
            check_Box = (CheckBox) itemView.findViewById(R.id.check_Box);
        }
    }


}
