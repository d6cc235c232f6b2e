/*
 * ButterKnife binder for the activity: bind finds the required grid view by its id, casts it and
 * stores it in the activity's gv_list field.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class AirCustomBtnActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition.AirCustomBtnActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_custonbtn_list, "field 'gv_list'");
        target.gv_list = (GridView) finder.castView(view, R.id.gv_custonbtn_list, "field 'gv_list'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the reference lets the activity's view be released after unbinding.
        target.gv_list = null;
    }
}
