/*
 * Lists rooms for choosing a device's location, with one extra final row labelled other. A check
 * image shows only on the row at currentSlectPosition. The selection index starts at 0, so the
 * first row is marked by default.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.RoomInfo;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectDevRoomLVAdapter extends BaseAdapter{
    private List<RoomInfo> roomInfos=new ArrayList<>();
    private int currentSlectPosition=0;

    public int getCurrentSlectPosition() {
        return currentSlectPosition;
    }

    /**
     * Does not redraw; the caller must call notifyDataSetChanged for the check image to move.
     */
    public void setCurrentSlectPosition(int currentSlectPosition) {
        this.currentSlectPosition = currentSlectPosition;
    }

    public SelectDevRoomLVAdapter(List<RoomInfo> roomInfos) {

        // A null list keeps the empty default, leaving just the other row.
        if(roomInfos!=null)this.roomInfos = roomInfos;
    }

    @Override
    public int getCount() {
        // last item is "other"
        return roomInfos.size()+1;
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
    public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder viewHolder=ViewHolder.get(parent.getContext(),convertView,parent,position,R.layout.lv_selectdevroom_item);
       ImageView iv_selectdevroom_right=viewHolder.getView(R.id.iv_selectdevroom_right);
       TextView tv_selectdevroom_roomname=viewHolder.getView(R.id.tv_selectdevroom_roomname);
       // With 3 rooms, positions 0-2 show room names and position 3, equal to the size, shows
       // other.
       if(position == roomInfos.size()){
           tv_selectdevroom_roomname.setText(R.string.other);
       }else{
           RoomInfo roomInfo=roomInfos.get(position);
           tv_selectdevroom_roomname.setText(roomInfo.getName());
       }
       if(position == currentSlectPosition){
           iv_selectdevroom_right.setVisibility(View.VISIBLE);
       }else{
           iv_selectdevroom_right.setVisibility(View.GONE);
       }
        return viewHolder.getConvertView();
    }
}
