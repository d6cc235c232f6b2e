/*
 * Lists the names of DeviceModelCMDList commands in a ListView, one lv_timinginstruction_item row
 * per entry.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class TimingInstructionLVAdapter extends BaseAdapter {
    private List<DeviceModelCMDList> cmdLists;

    public TimingInstructionLVAdapter(List<DeviceModelCMDList> cmdLists) {
        this.cmdLists = cmdLists;
    }

    @Override
    public int getCount() {
        return cmdLists.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId both return the position, not the command object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DeviceModelCMDList deviceModelCMDList = cmdLists.get(position);
        // The convert view and layout id go to the ViewHolder helper, and the returned holder's
        // convert view is the row given back to the ListView.
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_timinginstruction_item);
        TextView tv_item_name = (TextView) viewHolder.getView(R.id.tv_item_name);
        tv_item_name.setText(deviceModelCMDList.getName());
        return viewHolder.getConvertView();
    }
}
