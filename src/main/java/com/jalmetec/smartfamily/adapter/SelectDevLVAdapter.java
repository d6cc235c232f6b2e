/*
 * Lists devices followed by scenes in one list, each row with a checkbox whose state is kept in
 * booleanHashMap, keyed by row position. notifyDataSetChanged is overridden to refill that map
 * with isSelectAll for every row before redrawing. It must therefore run before the list first
 * shows, because getView unboxes the map value and a missing key would throw. Callers read the
 * selection through getBooleanHashMap.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.SceneInfo;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class SelectDevLVAdapter extends BaseAdapter {
    private List<DeviceInfo> deviceInfoList;
    private List<SceneInfo> sceneInfoList;
    private HashMap<Integer,Boolean> booleanHashMap=new HashMap<>();
    private boolean isSelectAll;
    /**
     * Takes effect only on the next notifyDataSetChanged, which then resets every row to this
     * value and discards individual taps.
     */
    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }
    public HashMap<Integer,Boolean> getBooleanHashMap() {
        return booleanHashMap;
    }
    public SelectDevLVAdapter( List<DeviceInfo> deviceInfoList,List<SceneInfo> sceneInfoList,boolean isSelectAll) {
        this.deviceInfoList = deviceInfoList;
        this.sceneInfoList = sceneInfoList;
        this.isSelectAll = isSelectAll;
    }
    @Override
    public void notifyDataSetChanged() {
        booleanHashMap.clear();
         for(int i=0;i<deviceInfoList.size()+sceneInfoList.size();i++) {
            booleanHashMap.put(i, isSelectAll);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return deviceInfoList.size()+sceneInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder viewHolder=ViewHolder.get(parent.getContext(),convertView,parent,position,R.layout.lv_selectdev_item);
        final CheckBox cb_selectdev_select=viewHolder.getView(R.id.cb_selectdev_select);
        TextView tv_selectdev_devname=viewHolder.getView(R.id.tv_selectdev_devname);
        // Devices come first: with 3 devices and 2 scenes, rows 0-2 are devices and row 4 maps to
        // scene index 4 - 3 = 1.
        if(position<deviceInfoList.size()) {
            DeviceInfo deviceInfo = deviceInfoList.get(position);
            tv_selectdev_devname.setText(deviceInfo.getDevice_name());
        }else{
            int p=position-deviceInfoList.size();
            if(p>=0)
            {
                SceneInfo sceneInfo=sceneInfoList.get(p);
                tv_selectdev_devname.setText(sceneInfo.getName());
            }
        }
        cb_selectdev_select.setChecked(booleanHashMap.get(position));
        //checkbox的点击事件
        cb_selectdev_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = cb_selectdev_select.isChecked();
                // Stores the box's new state under the bound position, so the map keeps the
                // choices as rows scroll and are recycled.
                booleanHashMap.put(position,isChecked);
            }
        });
        return viewHolder.getConvertView();
    }
}
