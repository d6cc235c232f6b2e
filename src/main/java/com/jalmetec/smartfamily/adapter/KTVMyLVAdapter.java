/*
 * Lists reservation entries in a ListView, showing each entry's date and either a cancel button or
 * a completed marker. The choice compares the entry's reservation time, converted by
 * Utils.getYuyueDateToStamp, with a reference time. The reference time starts as the adapter's
 * creation time and can be replaced through setTime. Clicks on the cancel button report the row
 * position to the listener registered with setOnCancelItemListener.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.bean.ReservationPersonBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class KTVMyLVAdapter extends BaseAdapter {
    private List<ReservationPersonBean> myPersonBeans;
    /**
     * The reference time compared against each reservation. It starts as System.currentTimeMillis
     * at construction, and setTime overwrites it.
     */
    private long yuyueDateToStamp = System.currentTimeMillis();
    private OnCancelItemListener listener;

    public KTVMyLVAdapter(List<ReservationPersonBean> myPersonBeans) {
        this.myPersonBeans = myPersonBeans;
    }

    @Override
    public int getCount() {
        return myPersonBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the ReservationPersonBean at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReservationPersonBean reservationPersonBean = myPersonBeans.get(position);

        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position,R.layout.lv_ktv_my_item);

        TextView tv_watch_time = (TextView) viewHolder.getView(R.id.tv_watch_time);
        Button ibtn_item_cancel = (Button) viewHolder.getView(R.id.ibtn_item_cancel);
        TextView tv_item_alreadycomplete = (TextView) viewHolder.getView(R.id.tv_item_alreadycomplete);

        String reservationTime = reservationPersonBean.getReservationTime_Format();
        long reservationTimel = Utils.getYuyueDateToStamp(reservationTime);
        // A reservation strictly later than the reference time gets the cancel button; an equal or
        // earlier one gets the completed marker. For example, with a reference of 1000 and a
        // reservation of 1000, the completed marker shows.
        if (yuyueDateToStamp < reservationTimel) {
            ibtn_item_cancel.setVisibility(View.VISIBLE);
            tv_item_alreadycomplete.setVisibility(View.GONE);
        } else {
            ibtn_item_cancel.setVisibility(View.GONE);
            tv_item_alreadycomplete.setVisibility(View.VISIBLE);
        }
        // Each getView call attaches a fresh listener capturing this call's position, so a reused
        // row view reports the entry it currently shows.
        ibtn_item_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelItem(position);
                }
            }
        });
        tv_watch_time.setText(Utils.getDateYMD(reservationTime));
        return viewHolder.getConvertView();
    }

    /**
     * Only rows drawn after this call use the new time. Rows already on screen keep their button
     * or marker until getView runs for them again.
     */
    public void setTime(String time) {
        yuyueDateToStamp = Utils.getYuyueDateToStamp(time);
    }

    public void setOnCancelItemListener(OnCancelItemListener listener) {
        this.listener = listener;
    }

    public interface OnCancelItemListener {
        void cancelItem(int position);
    }
}
