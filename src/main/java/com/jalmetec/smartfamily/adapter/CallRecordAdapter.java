/*
 * Shows call records in a RecyclerView, one row per record, with the record's object name, start
 * time and an icon chosen from its answer status. Rows are read directly from the list given to
 * the constructor and have no click handling.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.CallRecordBean;

import java.util.ArrayList;

public class CallRecordAdapter extends RecyclerView.Adapter<CallRecordAdapter.CallRecordViewHolder> {
    private ArrayList<CallRecordBean> datalist;

    public CallRecordAdapter(ArrayList<CallRecordBean> datalist) {
        this.datalist = datalist;
    }

    @Override
    public CallRecordAdapter.CallRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.callrecord_item, null);
        CallRecordViewHolder callRecordViewHolder = new CallRecordViewHolder(view);
        return callRecordViewHolder;
    }

    @Override
    public void onBindViewHolder(CallRecordAdapter.CallRecordViewHolder holder, int position) {
        CallRecordBean callRecordBean = datalist.get(position);
        String objName = callRecordBean.getObjName();
        String startTime = callRecordBean.getStartTime();
        holder.tv_phone_num.setText(objName);
        holder.tv_time.setText(startTime);
        // Only the values 3 and 1 set an icon; any other status leaves the ImageView untouched, so
        // a recycled row keeps the icon of the record it showed before.
        int isAnswer = callRecordBean.getIsAnswer();
        //3.已接听；1.未接听；
        if (isAnswer == 3) {
            holder.img_phone.setImageResource(R.mipmap.ic_yijieting);
        } else if (isAnswer == 1){
            holder.img_phone.setImageResource(R.mipmap.ic_weijieting);
        }
    }

    @Override
    public int getItemCount() {
        // The row count tracks the constructor's list, which is held by reference.
        return datalist.size();
    }

    /**
     * Finds the icon, name and time views once per inflated row, so each bind only sets their
     * content.
     */
    static class CallRecordViewHolder extends RecyclerView.ViewHolder {


        public TextView tv_phone_num;
        public TextView tv_time;
        public ImageView img_phone;

        public CallRecordViewHolder(View itemView) {
            super(itemView);
            img_phone = (ImageView) itemView.findViewById(R.id.img_phone);
            tv_phone_num = (TextView) itemView.findViewById(R.id.tv_phone_num);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

        }
    }
}
