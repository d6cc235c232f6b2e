/*
 * The superclass constructor calls generateCustomView, which binds the five wheels, before this
 * constructor's body gives them adapters and shows the current time, so the wheel fields are
 * usable right after super. Each wheel index maps to its value by an offset: the year index is the
 * year minus startYear, the month index is Calendar's 0-based month, the day index is the day
 * minus 1, and hour and minute are their own values. Finish rebuilds a Date from those indices and
 * passes it to the listener; finish and cancel both close the popup.
 */
package com.jalmetec.smartfamily.ui.widget.PickerView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.BottomPushPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.WheelView;
import com.jalmetec.smartfamily.ui.widget.PickerView.lib.adapter.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间选择器弹出窗口 (year, month, day, hour, minute wheels)
 */
public class DateTimePickerPopupWindow extends BottomPushPopupWindow<Void> implements View.OnClickListener {
    /**
     * Only one constant, and the constructor does not read its type argument.
     */
    public enum Type {
        ALL
    }

    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private WheelView wvHour;
    private WheelView wvMinute;
    /**
     * Base of the year wheel, needed to turn its index back into a year.
     */
    private int startYear;
    private OnFinishListener onFinishListener;

    public DateTimePickerPopupWindow(Context context, Type type, int startYear, int endYear) {
        super(context, null);
        this.startYear = startYear;
        // Each setAdapter resets that wheel's current item to 0.
        wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        wvDay.setAdapter(new NumericWheelAdapter(1, 31));
        wvHour.setAdapter(new NumericWheelAdapter(0, 23));
        wvMinute.setAdapter(new NumericWheelAdapter(0, 59));
        // Must follow the adapters, since setCurrentItem clamps against the adapter's item count.
        setTime(null);
    }

    @Override
    protected View generateCustomView(Void v) {
        View contentView = View.inflate(context, R.layout.popup_datetimepicker, null);
        wvYear = (WheelView) contentView.findViewById(R.id.wv_picker_year);
        wvMonth = (WheelView) contentView.findViewById(R.id.wv_picker_month);
        wvDay = (WheelView) contentView.findViewById(R.id.wv_picker_day);
        wvHour = (WheelView) contentView.findViewById(R.id.wv_picker_hour);
        wvMinute = (WheelView) contentView.findViewById(R.id.wv_picker_minute);
        contentView.findViewById(R.id.finish).setOnClickListener(this);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        return contentView;
    }

    /**
     * Cyclic wheels wrap past either end instead of stopping there.
     */
    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
        wvHour.setCyclic(cyclic);
        wvMinute.setCyclic(cyclic);
    }

    /** Shows the given time; null shows the current time. */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        // Wheels are not cyclic at this point, so an out-of-range year is clamped: startYear 2010,
        // endYear 2030 and a 2035 date give index 25, clamped to 20, shown as 2030.
        wvYear.setCurrentItem(c.get(Calendar.YEAR) - startYear);
        // Calendar.MONTH is 0-based, matching wheel index 0 for month 1.
        wvMonth.setCurrentItem(c.get(Calendar.MONTH));
        wvDay.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        wvHour.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        wvMinute.setCurrentItem(c.get(Calendar.MINUTE));
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.finish && onFinishListener != null) {
            Calendar c = Calendar.getInstance();
            // clear() drops the current time's fields, so seconds and milliseconds come out as 0.
            c.clear();
            // Year and month are set before the day so that getActualMaximum sees the chosen
            // month.
            c.set(Calendar.YEAR, startYear + wvYear.getCurrentItem());
            c.set(Calendar.MONTH, wvMonth.getCurrentItem());
            // Day 31 in a shorter month becomes that month's last day.
            c.set(Calendar.DAY_OF_MONTH, Math.min(wvDay.getCurrentItem() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            c.set(Calendar.HOUR_OF_DAY, wvHour.getCurrentItem());
            c.set(Calendar.MINUTE, wvMinute.getCurrentItem());
            // Cancel, or finish with no listener set, skips this and only closes.
            onFinishListener.onFinished(c.getTime());
        }
        dismiss();
    }

    public interface OnFinishListener {
        void onFinished(Date date);
    }
}
