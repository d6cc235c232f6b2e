/*
 * Builds seven consecutive yyyy-MM-dd strings starting from the given day and shows them in a
 * full-width ListView. A tap passes the chosen string to the listener and then dismisses the
 * popup. The popup is focusable and outside-touchable, so a touch outside it closes it.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Drop-down list of the week of days (yyyy-MM-dd) from the given day; hands back the picked day. */
public class YuyueDatePopuWindow extends PopupWindow {
    private static final int DAYS = 7;
    private OnTimeSelectorListener listener;

    public YuyueDatePopuWindow(Activity activity, String day) {
        super(activity);
        // One formatter both parses the incoming day and formats the generated ones, so input and
        // output share one pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            // A null or unparseable day is ignored, and the calendar keeps the current date as the
            // start.
            calendar.setTime(format.parse(day));
        } catch (ParseException | NullPointerException ignored) {
        }
        final List<String> days = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) {
            days.add(format.format(calendar.getTime()));
            // Adding one day rolls into the next month or year at month end.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, days));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read at tap time, so it can be set after construction; the popup
                // closes even when no listener is set.
                if (listener != null) listener.onTimeSelector(days.get(position));
                dismiss();
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set so that the outside-touch setting can dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnTimeSelectorListener(OnTimeSelectorListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectorListener {
        void onTimeSelector(String time);
    }
}
