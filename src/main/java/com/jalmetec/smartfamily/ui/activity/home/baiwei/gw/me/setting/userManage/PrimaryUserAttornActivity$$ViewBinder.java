/*
 * Binds the single RecyclerView of PrimaryUserAttornActivity by id with ButterKnife and nulls it
 * in unbind. The lookup is required, so the layout must contain mRecyclerView.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class PrimaryUserAttornActivity$$ViewBinder<T extends PrimaryUserAttornActivity> implements ButterKnife.ViewBinder<T> {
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
