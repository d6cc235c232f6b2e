/*
 * Binds IdentityCheckActivity's single list view to its lv_list field, failing with that field
 * name if the layout lacks the id, and sets the field back to null on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.me.identitycheck;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

/**
 * 功    能: 重写ViewBinder
 */

public class IdentityCheckActivity$$ViewBinder<T extends IdentityCheckActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_identitycheck_list, "field 'lv_list'");
        target.lv_list = finder.castView(view, R.id.lv_identitycheck_list, "field 'lv_list'");
    }

    @Override
    public void unbind(T target) {
        target.lv_list = null;
    }
}
