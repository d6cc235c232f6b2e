/*
 * ListView adapter for reservation records, with two modes chosen at construction. In "my" mode,
 * each row shows either a cancel button or a done label. The choice compares a timestamp taken
 * when the adapter was created against the record's end time for meeting rooms, or against the end
 * of its reservation day for other resources. Cancel taps go to OnCancelItemListener. In the other
 * mode, rows show the reserver's phone number and neither control. The resource name is set
 * separately through setResName and shown on every row.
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

public class ConferenceMyLVAdapter extends BaseAdapter {
    private boolean ismy = false;
    private String resourceName;
    private boolean isConference;
    private List<ReservationPersonBean> myPersonBeans;

    /**
     * Taken once at construction, so a reservation that ends while this adapter is in use still
     * shows as cancellable until a new adapter is created.
     */
    private long yuyueDateToStamp = System.currentTimeMillis();

    public ConferenceMyLVAdapter(List<ReservationPersonBean> myPersonBeans, boolean ismy, boolean isConference){
        this.myPersonBeans = myPersonBeans;
        this.ismy = ismy;
        this.isConference = isConference;
    }

    @Override
    public int getCount() {
        return myPersonBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the ReservationPersonBean at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReservationPersonBean reservationPersonBean = myPersonBeans.get(position);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_conference_my_item);
        TextView tv_item_name = (TextView) viewHolder.getView(R.id.tv_item_name);//名称
        TextView tv_item_date = (TextView) viewHolder.getView(R.id.tv_item_date);//日期
        TextView tv_item_time = (TextView) viewHolder.getView(R.id.tv_item_time);//时间
        TextView tv_item_phone = (TextView) viewHolder.getView(R.id.tv_item_phone);//电话
        Button ibtn_item_cancel = (Button) viewHolder.getView(R.id.ibtn_item_cancel);//取消按钮
        TextView tv_item_alreadycomplete = (TextView) viewHolder.getView(R.id.tv_item_alreadycomplete);//已完成

        String reservationTime = reservationPersonBean.getReservationTime_Format();//预约时间
        String beginTime_format = reservationPersonBean.getBeginTime_Format();//开始时间
        String endTime_format = reservationPersonBean.getEndTime_Format();//结束时间

        // Every row shows the same name, taken from setResName rather than from the record.
        tv_item_name.setText(resourceName);//设置资源名称
        // Meeting reservations are dated by their begin time; other reservations are dated by
        // their reservation time.
        if(isConference){
            String dateYMD = Utils.getDateYMD(beginTime_format);//获取预约日期
            tv_item_date.setText(dateYMD);
        }else{
            tv_item_date.setText(Utils.getDateYMD(reservationTime));//获取预约日期
        }

        // The time range is the hour-and-minute form of the begin and end times, joined by a dash.
        String text = Utils.getDateHM(beginTime_format) + "-" + Utils.getDateHM(endTime_format);
        tv_item_time.setText(text);//获取预约时间

        long endTime = Utils.getYuyueDateToStamp(endTime_format);//转时间戳进行比较
        // The date part of the reservation time is extended to its last second, so a non-meeting
        // reservation stays cancellable for its whole day.
        long reservationTimeL = Utils.getYuyueDateToStamp(Utils.getDateYMD(reservationTime) + " 23:59:59");
        if(ismy){
            tv_item_phone.setVisibility(View.GONE);
            if(isConference){
                // A meeting stays cancellable while the adapter's timestamp is before its end
                // time; at or after the end, it shows as done.
                if(yuyueDateToStamp < endTime){//取消
                    ibtn_item_cancel.setVisibility(View.VISIBLE);
                    tv_item_alreadycomplete.setVisibility(View.GONE);
                }else{//已完成
                    ibtn_item_cancel.setVisibility(View.GONE);
                    tv_item_alreadycomplete.setVisibility(View.VISIBLE);
                }
                tv_item_name.setVisibility(View.VISIBLE);//显示预约名称
                tv_item_time.setVisibility(View.VISIBLE);//显示预约时间
            }else{
                // Non-meeting rows hide the name and time range, leaving only the date and the
                // cancel or done control.
                tv_item_name.setVisibility(View.GONE);
                tv_item_time.setVisibility(View.GONE);
                if(yuyueDateToStamp < reservationTimeL){//取消
                    ibtn_item_cancel.setVisibility(View.VISIBLE);
                    tv_item_alreadycomplete.setVisibility(View.GONE);
                }else{//已完成
                    ibtn_item_cancel.setVisibility(View.GONE);
                    tv_item_alreadycomplete.setVisibility(View.VISIBLE);
                }

            }
            // The listener field is read at click time, so it may be set after the list is shown.
            // The position passed is the one from this getView call.
            ibtn_item_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.cancelItem(position);
                    }
                }
            });
        }else{
            // Outside "my" mode, both controls are hidden and the reserver's phone number is shown
            // instead.
            ibtn_item_cancel.setVisibility(View.GONE);
            tv_item_alreadycomplete.setVisibility(View.GONE);
            tv_item_phone.setVisibility(View.VISIBLE);
            tv_item_phone.setText(reservationPersonBean.getMobilePhone());
        }
        return viewHolder.getConvertView();
    }

    public void setResName(String resName){
        this.resourceName = resName;
    }
    private OnCancelItemListener listener;
    public void setOnCancelItemListener(OnCancelItemListener listener){
        this.listener = listener;
    }
    public interface OnCancelItemListener{
        void cancelItem(int position);
    }
}
