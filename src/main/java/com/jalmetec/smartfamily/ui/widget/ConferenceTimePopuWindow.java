/*
 * Shows the given strings in a ListView inside a full-width popup and, on a tap, passes the tapped
 * index to the listener before dismissing. The index points into the times array given to the
 * constructor.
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

/** Drop-down list of the half-hour times; hands back the picked index. */
public class ConferenceTimePopuWindow extends PopupWindow {
    private OnTimeSelectorListener listener;

    public ConferenceTimePopuWindow(Activity activity, String[] times) {
        super(activity);
        ListView listView = new ListView(activity);
        // The adapter shows each string of the array as one row.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, times));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional; the popup closes either way.
                if (listener != null) listener.onTimeSelector(position);
                dismiss();
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Can be set after construction, since the click handler reads the field at tap time.
     */
    public void setOnTimeSelectorListener(OnTimeSelectorListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectorListener {
        void onTimeSelector(int position);
    }
}
