/*
 * Finds the list view with id lv_timer_list in the source and assigns it to the activity's lv_List
 * field when binding. Unbinding clears that field to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.timing;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class TimerActivity$$ViewBinder<T extends TimerActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_timer_list, "field 'lv_List'");
        target.lv_List = finder.castView(view, R.id.lv_timer_list, "field 'lv_List'");
    }

    @Override public void unbind(T target) {
        target.lv_List = null;
    }
}
