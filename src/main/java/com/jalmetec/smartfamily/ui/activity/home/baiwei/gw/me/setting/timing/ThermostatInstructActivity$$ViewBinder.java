/*
 * Fills the thermostat instruction activity's view fields from its inflated layout and wires its
 * clicks; ButterKnife.bind(this) in the activity's onCreate runs this binder. bind finds each of
 * the nineteen views by resource id and casts it into the matching field. It gives the switch
 * button and the nine radio buttons a listener that forwards to the single target.onViewClicked,
 * which then tells the buttons apart by view id. unbind nulls the same nineteen fields, so after
 * it runs the activity must not touch them.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * Typed on T so the binder also serves subclasses of the activity. Every field it writes must be
 * visible from this package, because the fields are assigned directly.
 */
public class ThermostatInstructActivity$$ViewBinder<T extends ThermostatInstructActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each step rebinds it before both the cast and the
        // listener call, so each listener lands on the view just found.
        View view;
        // findRequiredView fails with an error quoting this description when the id is not in the
        // layout. A layout missing any of these ids therefore stops binding here instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.ibtn_thermostat_switch, "field 'ib_Switch' and method 'onViewClicked'");
        // castView converts to the field's declared type, here ImageButton. A layout element of
        // another type fails with an error that names the field.
        target.ib_Switch = finder.castView(view, R.id.ibtn_thermostat_switch, "field 'ib_Switch'");
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // clicks after the previous one. A quick double tap on any of these ten buttons therefore
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten buttons forward the clicked view to the same handler, which
                // distinguishes them only by getId.
                target.onViewClicked(p0);
            }
        });
        // The scene, mode and fan buttons are bound the same way as the switch. Their ids must
        // match the case labels in onViewClicked, or a click falls to the default branch and
        // changes nothing.
        view = finder.findRequiredView(source, R.id.rb_thermostat_jieneng, "field 'rb_Jieneng' and method 'onViewClicked'");
        target.rb_Jieneng = finder.castView(view, R.id.rb_thermostat_jieneng, "field 'rb_Jieneng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_thermostat_leave, "field 'rb_Leave' and method 'onViewClicked'");
        target.rb_Leave = finder.castView(view, R.id.rb_thermostat_leave, "field 'rb_Leave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_thermostat_hengwen, "field 'rb_Hengwen' and method 'onViewClicked'");
        target.rb_Hengwen = finder.castView(view, R.id.rb_thermostat_hengwen, "field 'rb_Hengwen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_thermostat_cool, "field 'rb_Cool' and method 'onViewClicked'");
        target.rb_Cool = finder.castView(view, R.id.rb_thermostat_cool, "field 'rb_Cool'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_thermostat_hot, "field 'rb_Hot' and method 'onViewClicked'");
        target.rb_Hot = finder.castView(view, R.id.rb_thermostat_hot, "field 'rb_Hot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_thermostat_wind, "field 'rb_Wind' and method 'onViewClicked'");
        target.rb_Wind = finder.castView(view, R.id.rb_thermostat_wind, "field 'rb_Wind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_thermostat_high, "field 'rb_High' and method 'onViewClicked'");
        target.rb_High = finder.castView(view, R.id.rb_thermostat_high, "field 'rb_High'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_thermostat_medium, "field 'rb_Medium' and method 'onViewClicked'");
        target.rb_Medium = finder.castView(view, R.id.rb_thermostat_medium, "field 'rb_Medium'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_thermostat_low, "field 'rb_Low' and method 'onViewClicked'");
        target.rb_Low = finder.castView(view, R.id.rb_thermostat_low, "field 'rb_Low'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, views are bound without listeners. The activity attaches its own listener
        // to the seek bar, and it only shows, hides or clears the layouts and groups.
        view = finder.findRequiredView(source, R.id.tv_thermostat_progress, "field 'tv_progress'");
        target.tv_progress = finder.castView(view, R.id.tv_thermostat_progress, "field 'tv_progress'");
        view = finder.findRequiredView(source, R.id.sb_thermostat_progress, "field 'sb_progress'");
        target.sb_progress = finder.castView(view, R.id.sb_thermostat_progress, "field 'sb_progress'");
        view = finder.findRequiredView(source, R.id.ll_thermostat_scenes, "field 'll_Scenes'");
        target.ll_Scenes = finder.castView(view, R.id.ll_thermostat_scenes, "field 'll_Scenes'");
        view = finder.findRequiredView(source, R.id.ll_thermostat_model, "field 'll_Model'");
        target.ll_Model = finder.castView(view, R.id.ll_thermostat_model, "field 'll_Model'");
        view = finder.findRequiredView(source, R.id.ll_thermostat_wind, "field 'll_Wind'");
        target.ll_Wind = finder.castView(view, R.id.ll_thermostat_wind, "field 'll_Wind'");
        view = finder.findRequiredView(source, R.id.ll_thermostat_temp, "field 'll_Temp'");
        target.ll_Temp = finder.castView(view, R.id.ll_thermostat_temp, "field 'll_Temp'");
        view = finder.findRequiredView(source, R.id.rg_thermostat_scenes, "field 'rg_Scenes'");
        target.rg_Scenes = finder.castView(view, R.id.rg_thermostat_scenes, "field 'rg_Scenes'");
        view = finder.findRequiredView(source, R.id.rg_thermostat_model, "field 'rg_Model'");
        target.rg_Model = finder.castView(view, R.id.rg_thermostat_model, "field 'rg_Model'");
        view = finder.findRequiredView(source, R.id.rg_thermostat_wind, "field 'rg_Wind'");
        target.rg_Wind = finder.castView(view, R.id.rg_thermostat_wind, "field 'rg_Wind'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views.
        target.ib_Switch = null;
        target.rb_Jieneng = null;
        target.rb_Leave = null;
        target.rb_Hengwen = null;
        target.rb_Cool = null;
        target.rb_Hot = null;
        target.rb_Wind = null;
        target.rb_High = null;
        target.rb_Medium = null;
        target.rb_Low = null;
        target.tv_progress = null;
        target.sb_progress = null;
        target.ll_Scenes = null;
        target.ll_Model = null;
        target.ll_Wind = null;
        target.ll_Temp = null;
        target.rg_Scenes = null;
        target.rg_Model = null;
        target.rg_Wind = null;
    }
}
