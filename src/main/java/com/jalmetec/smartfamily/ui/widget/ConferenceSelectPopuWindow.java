/*
 * Turns a list of reservation resources into their names, shows them in a ListView inside a
 * full-width popup, and on a tap reports the tapped position to the listener and closes. The
 * position indexes the list passed to the constructor, so the caller maps it back to the bean in
 * that list.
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

import com.jalmetec.smartfamily.bean.ReservationResouceBean;

import java.util.ArrayList;
import java.util.List;

/** Drop-down list of the bookable rooms; hands back the picked index. */
public class ConferenceSelectPopuWindow extends PopupWindow {
    /**
     * May stay null; a tap then only closes the popup.
     */
    private OnConferenceSelectorListener listener;

    public ConferenceSelectPopuWindow(Activity activity, List<ReservationResouceBean> resources) {
        super(activity);
        List<String> names = new ArrayList<>();
        // The names are built once here, so the list shows the resources as they were at
        // construction.
        for (ReservationResouceBean bean : resources) names.add(bean.getResourceName());
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field is read at tap time, so a listener set after construction still
                // receives the pick.
                if (listener != null) listener.onConferenceSelector(position);
                // Dismissing comes after the callback and happens whether or not a listener is
                // set.
                dismiss();
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // Focusable with outside touches allowed, so the popup takes the touches while it is open.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnConferenceSelectorListener(OnConferenceSelectorListener listener) {
        this.listener = listener;
    }

    public interface OnConferenceSelectorListener {
        void onConferenceSelector(int position);
    }
}
