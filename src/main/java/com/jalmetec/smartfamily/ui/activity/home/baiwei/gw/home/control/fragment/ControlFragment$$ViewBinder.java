/*
 * Binds the fragment's two view fields from its inflated layout and clears them again: bind looks
 * up each required view by resource id and casts it into the matching field, and unbind sets both
 * fields back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class ControlFragment$$ViewBinder<T extends ControlFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_control, "field 'llControl'");
        target.llControl = finder.castView(view, R.id.ll_control, "field 'llControl'");
        view = finder.findRequiredView(source, R.id.tv_control_nodata, "field 'tv_nodata'");
        target.tv_nodata = finder.castView(view, R.id.tv_control_nodata, "field 'tv_nodata'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old views once the layout is
        // torn down.
        target.llControl = null;
        target.tv_nodata = null;
    }
}
