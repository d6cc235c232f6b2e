/*
 * Attaches the adjustable-light screen's power icon, percentage label and brightness seekbar to
 * the activity's fields by resource id, and clears them again on unbind. The string passed with
 * each lookup names the field in ButterKnife's error when a required view is missing from source.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class LinkageAdjustableLightActivity$$ViewBinder<T extends LinkageAdjustableLightActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.off, "field 'off'");
        target.off = finder.castView(view, R.id.off, "field 'off'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.sbr, "field 'sbr'");
        target.sbr = finder.castView(view, R.id.sbr, "field 'sbr'");
    }

    @Override
    public void unbind(T target) {
        target.off = null;
        target.tvName = null;
        target.sbr = null;
    }
}
