/*
 * Backs a ListView of devices, showing each device's name and instructions and colouring the name
 * of one selected row. The caller sets the selected index through setCurrentPosition and must then
 * refresh the list, because the setter does not notify observers. Row views come from the shared
 * ViewHolder.get helper, which is given the recycled convertView.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceEquipmentInfoVoSetBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class VedioLVAdapter extends BaseAdapter {
    /**
     * Index of the highlighted row; the first row is highlighted until it is changed.
     */
    private int currentPosition = 0;
    private List<DeviceEquipmentInfoVoSetBean> beans;

    public VedioLVAdapter(List<DeviceEquipmentInfoVoSetBean> beans) {
        this.beans = beans;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    /**
     * getItem returns null and getItemId returns 0, so callers read items from their own list.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DeviceEquipmentInfoVoSetBean bean = beans.get(position);
        Context context = parent.getContext();
        ViewHolder holder = ViewHolder.get(context, convertView, parent, position, R.layout.lv_vedio_item);
        TextView tv_item_name = (TextView) holder.getView(R.id.tv_item_name);
        TextView tv_item_address = (TextView) holder.getView(R.id.tv_item_address);

        tv_item_name.setText(bean.getEquipmentName());
        tv_item_address.setText(bean.getEquipmentInstructions());
        // Only the row at currentPosition gets the blue name. Every other row is set back to
        // black, so a recycled view does not keep an old highlight.
        if(currentPosition==position){
            tv_item_name.setTextColor(context.getResources().getColor(R.color.Myblue));
        }else{
            tv_item_name.setTextColor(context.getResources().getColor(R.color.black));
        }
        return holder.getConvertView();
    }
}
