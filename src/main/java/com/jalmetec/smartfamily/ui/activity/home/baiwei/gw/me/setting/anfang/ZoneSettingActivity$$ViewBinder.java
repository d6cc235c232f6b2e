/*
 * Connects the zone-settings layout to ZoneSettingActivity's fields and click handler. bind looks
 * up ten views by id and assigns them to the activity's fields, casting all but the plain View.
 * Six of them (the four mode buttons plus the delay and apply texts) get a click listener that
 * forwards to target.onViewClicked. unbind clears the same ten fields. bind has to run before the
 * activity touches any of these fields, and unbind is meant to follow once the views are no longer
 * needed.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.anfang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class ZoneSettingActivity$$ViewBinder<T extends ZoneSettingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The description strings passed to findRequiredView and castView name the field and method
     * involved. They appear in the error raised when a required view is missing or has the wrong
     * type, so a layout without one of these ids fails at bind time rather than later with a null
     * field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_zonesetting_athome, "field 'rb_Athome' and method 'onViewClicked'");
        target.rb_Athome = finder.castView(view, R.id.rb_zonesetting_athome, "field 'rb_Athome'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. A
        // double tap on a mode button therefore reaches onViewClicked once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_zonesetting_goout, "field 'rb_Goout' and method 'onViewClicked'");
        target.rb_Goout = finder.castView(view, R.id.rb_zonesetting_goout, "field 'rb_Goout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_zonesetting_sleep, "field 'rb_Sleep' and method 'onViewClicked'");
        target.rb_Sleep = finder.castView(view, R.id.rb_zonesetting_sleep, "field 'rb_Sleep'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_zonesetting_cancel, "field 'rb_Cancel' and method 'onViewClicked'");
        target.rb_Cancel = finder.castView(view, R.id.rb_zonesetting_cancel, "field 'rb_Cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The radio group, list and no-data text are bound without a click listener. Taps on them
        // are handled elsewhere or not at all.
        view = finder.findRequiredView(source, R.id.rg_zonesetting_group, "field 'rg_Group'");
        target.rg_Group = finder.castView(view, R.id.rg_zonesetting_group, "field 'rg_Group'");
        view = finder.findRequiredView(source, R.id.v_zonesetting_clickline, "field 'v_line'");
        // The field is declared as a plain View, so no cast is needed here.
        target.v_line = view;
        view = finder.findRequiredView(source, R.id.lv_zonesetting_list, "field 'lv_List'");
        target.lv_List = finder.castView(view, R.id.lv_zonesetting_list, "field 'lv_List'");
        view = finder.findRequiredView(source, R.id.tv_zonesetting_nodata, "field 'tv_Nodata'");
        target.tv_Nodata = finder.castView(view, R.id.tv_zonesetting_nodata, "field 'tv_Nodata'");
        view = finder.findRequiredView(source, R.id.tv_zonesetting_delay, "field 'tv_Delay' and method 'onViewClicked'");
        target.tv_Delay = finder.castView(view, R.id.tv_zonesetting_delay, "field 'tv_Delay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_zonesetting_apply, "field 'tv_Apply' and method 'onViewClicked'");
        target.tv_Apply = finder.castView(view, R.id.tv_zonesetting_apply, "field 'tv_Apply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are dropped here. The click listeners installed in bind stay
     * attached to the views.
     */
    @Override public void unbind(T target) {
        target.rb_Athome = null;
        target.rb_Goout = null;
        target.rb_Sleep = null;
        target.rb_Cancel = null;
        target.rg_Group = null;
        target.v_line = null;
        target.lv_List = null;
        target.tv_Nodata = null;
        target.tv_Delay = null;
        target.tv_Apply = null;
    }
}
