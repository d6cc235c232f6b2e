/*
 * ButterKnife runs this binder when the activity calls ButterKnife.bind. bind finds the required
 * view with id mRecyclerView, casts it and stores it in the target's field, and unbind clears that
 * field.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

/**
 * 绑定
 */
public class LinkageEquipmentActivity$$ViewBinder<T extends LinkageEquipmentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    }


    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
