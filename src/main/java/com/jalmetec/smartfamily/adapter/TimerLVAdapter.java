/*
 * Lists timers in a ListView, one lv_timer_item row per TimerInfo, showing name, time, a date line
 * and an on/off switch image. The date line is either the stored date or, for repeating timers, a
 * prefix followed by weekday names that repeatToWeekdays decodes from a bitmask. A tap on the
 * switch goes to the OnImageItemClickListener set through setOnImageItemClickListener, with the
 * row position.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.TimerInfo;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class TimerLVAdapter extends BaseAdapter {
    private List<TimerInfo> timerInfos;
    private OnImageItemClickListener listener;
    private String[] str = {"日", "一", "二", "三", "四", "五", "六"};
    public TimerLVAdapter(List<TimerInfo> timerInfos) {
        this.timerInfos = timerInfos;
    }

    @Override
    public int getCount() {
        return timerInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // The position itself serves as the item, and getItemId returns it as well.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TimerInfo timerInfo = timerInfos.get(position);
        String state = timerInfo.getState();
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.lv_timer_item);
        TextView tv_item_name = (TextView) viewHolder.getView(R.id.tv_item_name);
        TextView tv_item_time = (TextView) viewHolder.getView(R.id.tv_item_time);
        TextView tv_item_date = (TextView) viewHolder.getView(R.id.tv_item_date);
        ImageButton ibtn_item_switch = (ImageButton) viewHolder.getView(R.id.ibtn_item_switch);
        tv_item_name.setText(timerInfo.getName());
        // Only type 1 decodes the repeat mask; any other type shows the stored date text as it is.
        if(timerInfo.getType()==1){//重复
            int repeat = timerInfo.getRepeat();
            String week="周";
            String weekdayText = repeatToWeekdays(parent.getContext(), repeat);
            tv_item_date.setText(week+weekdayText);
        }else {//单次
            tv_item_date.setText(timerInfo.getDate());
        }

        tv_item_time.setText(timerInfo.getTime());
        // TextUtils.equals handles null, so a null state or any state other than "on" shows the
        // off image.
        if(TextUtils.equals("on",state)){
            ibtn_item_switch.setBackgroundResource(R.mipmap.switch_on);
        }else {
            ibtn_item_switch.setBackgroundResource(R.mipmap.switch_off);
        }

        // Each getView sets a new listener that captures this call's position, so a reused row
        // reports the position it was last bound to. The listener field is read at click time.
        ibtn_item_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null) {
                    listener.onClick(v, position);
                }
            }
        });
        return viewHolder.getConvertView();
    }

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Bit n of repeat selects a weekday, from bit 0 for Sunday to bit 6 for Saturday; names are
     * appended in that order with no separator, and higher bits are ignored. For example, repeat
     * 34 is binary 100010, which sets bits 1 and 5 and gives the mon string followed by the fri
     * string. A repeat of 0 gives an empty string.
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
