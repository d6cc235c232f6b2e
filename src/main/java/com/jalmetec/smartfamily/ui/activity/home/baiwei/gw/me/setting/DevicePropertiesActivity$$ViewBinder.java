/*
 * Binds the activity's RecyclerView field to the view with id mRecyclerView and clears it on
 * unbind. findRequiredView fails when the layout lacks that id, so bind has to run after
 * setContentView.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class DevicePropertiesActivity$$ViewBinder<T extends DevicePropertiesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared here; the view itself and its adapter are left unchanged.
        target.mRecyclerView = null;
    }
}
