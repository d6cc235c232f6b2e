package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.i.onAmendAddressItemListener;
import com.jalmetec.smartfamily.viewHolder.CreaditsRecordRVViewHolder;

/**
 * Shows a seven-day sign-in strip, and each cell's state depends only on the consecutive sign-in
 * count.
 */
public class CreaditsRecordRVAdapter extends RecyclerView.Adapter<CreaditsRecordRVViewHolder> {
    private static final String TAG = "dev--------";
    private int continuitySignCount;
    public onAmendAddressItemListener listener;

    public CreaditsRecordRVAdapter(int continuitySignCount) {
        this.continuitySignCount = continuitySignCount;
    }

    @Override
    public CreaditsRecordRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creaditsrecord_item, parent, false);
        CreaditsRecordRVViewHolder creaditsRecordRVViewHolder = new CreaditsRecordRVViewHolder(view);
        return creaditsRecordRVViewHolder;
    }

    @Override
    public void onBindViewHolder(final CreaditsRecordRVViewHolder holder, int position) {
        // count is the day within the current seven-day cycle. For example, 9 days gives 2: day 1
        // is signed, day 2 is the latest, and days 3 to 7 are open. A positive multiple of 7 gives
        // 7, so all seven show as signed; zero gives 0, so all seven show as unsigned.
        int count = (continuitySignCount - 1) % 7 + 1;
        if (position+1 < count){
            holder.iv_icon.setImageResource(R.drawable.im_wdjf_qd01);
            holder.tv_days.setSelected(true);
            holder.tv_days.setText("已签到");

        }else if (position+1 == count){
            holder.iv_icon.setImageResource(R.drawable.im_wdjf_qd02);
            holder.tv_days.setSelected(true);
            holder.tv_days.setText("已签到");
        }else {
            holder.iv_icon.setImageResource(R.drawable.im_wdjf_qd03);
            holder.tv_days.setSelected(false);
            holder.tv_days.setText("第"+(position+1)+"天");
        }

    }

    @Override
    public int getItemCount() {
        return 7;
    }
}
