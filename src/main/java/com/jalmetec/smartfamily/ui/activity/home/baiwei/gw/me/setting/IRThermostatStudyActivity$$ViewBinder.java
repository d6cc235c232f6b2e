/*
 * Wires the seven views of the infrared thermostat learning screen to fields of the activity and
 * sends a click on any of them to its single onViewClicked handler. bind looks up each view by
 * resource id in the given source, stores the cast view in the matching field, and attaches a
 * debouncing click listener. unbind clears the same fields. bind must run after the layout is set,
 * and the fields are only usable between bind and unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * The binder is generic over the activity type and writes the fields directly, so those fields
 * must not be private.
 */
public class IRThermostatStudyActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.IRThermostatStudyActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout missing any of these ids makes binding fail rather
        // than leave a null field. The description string names the field and method for that
        // failure message.
        view = finder.findRequiredView(source, R.id.iv_thermostat_on, "field 'ivThermostatOn' and method 'onViewClicked'");
        target.ivThermostatOn = finder.castView(view, R.id.iv_thermostat_on, "field 'ivThermostatOn'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
        // onViewClicked once, and that handler tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_thermostat_off, "field 'ivThermostatOff' and method 'onViewClicked'");
        target.ivThermostatOff = finder.castView(view, R.id.iv_thermostat_off, "field 'ivThermostatOff'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ctpb_thermostat_progress, "field 'ctpbThermostatProgress' and method 'onViewClicked'");
        target.ctpbThermostatProgress = finder.castView(view, R.id.ctpb_thermostat_progress, "field 'ctpbThermostatProgress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_thermostat_temperature, "field 'tvThermostatTemperature' and method 'onViewClicked'");
        target.tvThermostatTemperature = finder.castView(view, R.id.tv_thermostat_temperature, "field 'tvThermostatTemperature'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_xuexi, "field 'btXuexi' and method 'onViewClicked'");
        target.btXuexi = finder.castView(view, R.id.bt_xuexi, "field 'btXuexi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onViewClicked'");
        target.btEnd = finder.castView(view, R.id.bt_end, "field 'btEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
        target.layout = finder.castView(view, R.id.layout, "field 'layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        // All seven fields set in bind are cleared here, so the activity keeps no references to
        // the views once they are unbound.
        target.ivThermostatOn = null;
        target.ivThermostatOff = null;
        target.ctpbThermostatProgress = null;
        target.tvThermostatTemperature = null;
        target.btXuexi = null;
        target.btEnd = null;
        target.layout = null;
    }
}
