/*
 * Shows timers in a RecyclerView, one timer_setting_item row per TimerInfo, with name, time and a
 * date line built the same way as in TimerLVAdapter. Each row has an edit icon and a delete icon.
 * Their taps go to the OnClickItem set through setOnClickItem, calling clickEditItem or
 * clickDelItem with the row's layout position at tap time.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.TimerInfo;

import java.util.List;

public class TimerSettingAdapter extends RecyclerView.Adapter<TimerSettingAdapter.TimerSettingViewHodler> {
    private Context context;
    /**
     * Read by reference in onBindViewHolder and getItemCount, so changes appear only after a
     * notify call on this adapter.
     */
    private List<TimerInfo> timerInfos;
    private OnClickItem onClickItem;

    public TimerSettingAdapter(Context context, List<TimerInfo> timerInfos) {
        this.context = context;
        this.timerInfos = timerInfos;
    }

    @Override
    public TimerSettingViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the root is null, the root layout_* attributes of timer_setting_item are not
        // used, and RecyclerView supplies default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timer_setting_item, null);
        TimerSettingViewHodler timerSettingViewHodler = new TimerSettingViewHodler(view);
        return timerSettingViewHodler;
    }

    @Override
    public void onBindViewHolder(final TimerSettingViewHodler holder, final int position) {
        TimerInfo timerInfo = timerInfos.get(position);
        // Repeating timers (type 1) show the prefix plus the weekday names from repeatToWeekdays,
        // resolved with the stored context; other types show the stored date.
        if(timerInfo.getType()==1){//重复
            int repeat = timerInfo.getRepeat();
            String week="周";
            String weekdayText = repeatToWeekdays(context, repeat);
            holder.tv_Date.setText(week+weekdayText);
        }else {//单次
            holder.tv_Date.setText(timerInfo.getDate());
        }

        holder.tv_time.setText(timerInfo.getTime());
        String device_name = timerInfo.getName();
        holder.textname.setText(device_name);
        // Both icons read onClickItem and the layout position when tapped, not at bind time. A
        // listener set after binding therefore still works, and the index follows the row's
        // current place in the layout.
        holder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItem!=null) {
                    int layoutPosition = holder.getLayoutPosition();
                    onClickItem.clickEditItem(v, layoutPosition);
                }
            }
        });

        holder.lajitong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItem!=null){
                    int layoutPosition = holder.getLayoutPosition();
                    onClickItem.clickDelItem(v,layoutPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return timerInfos.size();
    }

    /**
     * The child views are found once per inflated row and reused on every later bind.
     */
    static class TimerSettingViewHodler extends RecyclerView.ViewHolder {

        public TextView textname;
        public ImageView lajitong, img_edit;
        public TextView tv_time,tv_Date;

        public TimerSettingViewHodler(View itemView) {
            super(itemView);
            textname = (TextView) itemView.findViewById(R.id.tv_name);
            lajitong = (ImageView) itemView.findViewById(R.id.lajitong);
            img_edit = (ImageView) itemView.findViewById(R.id.img_edit);
            tv_time= (TextView) itemView.findViewById(R.id.tv_time);
            tv_Date= (TextView) itemView.findViewById(R.id.tv_Date);
        }
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        void clickDelItem(View v, int position);

        void clickEditItem(View v, int position);
    }

    /**
     * Uses the same bit layout as TimerLVAdapter.repeatToWeekdays: bits 0 to 6 stand for Sunday to
     * Saturday, and the matching names are joined Sunday first. For example, repeat 65 sets bits 0
     * and 6 and gives the sun string then the sat string, 127 lists all seven, and 0 gives an
     * empty string.
     */
    public static String repeatToWeekdays(Context context, int repeat) {
        String repeat_loop = "";
        if ((repeat >> 0 & 1) == 1) {
            repeat_loop = repeat_loop + context.getString(R.string.sun);
        }
        if ((repeat >> 1 & 1) == 1) {
            repeat_loop = repeat_loop + context.getString(R.string.mon);
        }
        if ((repeat >> 2 & 1) == 1) {
            repeat_loop = repeat_loop + context.getString(R.string.tue);
        }
        if ((repeat >> 3 & 1) == 1) {
            repeat_loop = repeat_loop + context.getString(R.string.wed);
        }
        if ((repeat >> 4 & 1) == 1) {
            repeat_loop = repeat_loop + context.getString(R.string.thur);
        }
        if ((repeat >> 5 & 1) == 1) {
            repeat_loop = repeat_loop + context.getString(R.string.fri);
        }
        if ((repeat >> 6 & 1) == 1) {
            repeat_loop = repeat_loop + context.getString(R.string.sat);
        }
        return repeat_loop;
    }
}
