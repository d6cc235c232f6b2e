/*
 * Finds the required list view with id lv_doorlock_list and stores it in DoorlockActivity's
 * lv_List during bind, then sets that field back to null in unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.doorlock;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class DoorlockActivity$$ViewBinder<T extends DoorlockActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_doorlock_list, "field 'lv_List'");
        target.lv_List = finder.castView(view, R.id.lv_doorlock_list, "field 'lv_List'");
    }

    @Override
    public void unbind(T target) {
        target.lv_List = null;
    }
}
