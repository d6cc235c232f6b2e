/*
 * Connects the four views that ChoiceEquipmentActivity marks with @Bind to their layout ids when
 * ButterKnife.bind runs, and clears them again on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class ChoiceEquipmentActivity$$ViewBinder<T extends ChoiceEquipmentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, naming the quoted field in the
        // message, so the layout must contain all four ids.
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
        view = finder.findRequiredView(source, R.id.mRecyclerView2, "field 'mRecyclerView2'");
        target.mRecyclerView2 = finder.castView(view, R.id.mRecyclerView2, "field 'mRecyclerView2'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the views be released even while the activity object is
        // still held elsewhere.
        target.mRecyclerView = null;
        target.tv = null;
        target.mRecyclerView2 = null;
        target.checkBox = null;
    }
}
