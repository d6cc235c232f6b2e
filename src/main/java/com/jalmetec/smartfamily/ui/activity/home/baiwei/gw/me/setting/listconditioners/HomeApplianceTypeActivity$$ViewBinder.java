/*
 * Binds the layout's required RecyclerView into HomeApplianceTypeActivity's mRecyclerView field on
 * bind and clears it on unbind, so the activity can use the list only between those two calls.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class HomeApplianceTypeActivity$$ViewBinder<T extends HomeApplianceTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the field drops the view reference once the activity is unbound.
        target.mRecyclerView = null;
    }
}
