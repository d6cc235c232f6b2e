/*
 * Wires the thermostat screen's layout to its fields and click handling. bind looks up ten views
 * by id in the source and casts each into the matching field of the target. Seven of those views
 * also get a debounced click listener that passes the clicked view to target.onViewClicked, which
 * then dispatches on the view id. unbind clears the same ten fields, so the target no longer holds
 * views after teardown.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.ZigbeeThermostat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.CircularTextProgressBar;

public class ZBThermostatDiNuanActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.ZigbeeThermostat.ZBThermostatDiNuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_thermostatdn_lock, "field 'iv_Lock' and method 'onViewClicked'");
    target.iv_Lock = (ImageView) finder.castView(view, R.id.iv_thermostatdn_lock, "field 'iv_Lock'");
    // DebouncingOnClickListener ignores a click that lands before the previous click has been
    // handled on the main thread, so a fast double tap on the lock icon sends one toggle instead
    // of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_thermostatdn_switch, "field 'iv_Switch' and method 'onViewClicked'");
    target.iv_Switch = (ImageView) finder.castView(view, R.id.iv_thermostatdn_switch, "field 'iv_Switch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dial and the two temperature text views only get a field and no click listener; dial
    // input reaches the activity through the touch callback set in initView.
    view = finder.findRequiredView(source, R.id.ctpb_thermostatdn_progress, "field 'ctpb_Progress'");
    target.ctpb_Progress = (CircularTextProgressBar) finder.castView(view, R.id.ctpb_thermostatdn_progress, "field 'ctpb_Progress'");
    view = finder.findRequiredView(source, R.id.tv_thermostatdn_currenttemperature, "field 'tv_Currenttemperature'");
    target.tv_Currenttemperature = (TextView) finder.castView(view, R.id.tv_thermostatdn_currenttemperature, "field 'tv_Currenttemperature'");
    view = finder.findRequiredView(source, R.id.tv_thermostatdn_temperature, "field 'tv_Temperature'");
    target.tv_Temperature = (TextView) finder.castView(view, R.id.tv_thermostatdn_temperature, "field 'tv_Temperature'");
    // Minus, plus and the three mode buttons share one handler with lock and power, so
    // onViewClicked must keep a case for each of these ids.
    view = finder.findRequiredView(source, R.id.tv_thermostatdn_subtract, "field 'tv_Subtract' and method 'onViewClicked'");
    target.tv_Subtract = (TextView) finder.castView(view, R.id.tv_thermostatdn_subtract, "field 'tv_Subtract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thermostatdn_add, "field 'tv_Add' and method 'onViewClicked'");
    target.tv_Add = (TextView) finder.castView(view, R.id.tv_thermostatdn_add, "field 'tv_Add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thermostatdn_hengwen, "field 'tv_Hengwen' and method 'onViewClicked'");
    target.tv_Hengwen = (TextView) finder.castView(view, R.id.tv_thermostatdn_hengwen, "field 'tv_Hengwen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thermostatdn_lijia, "field 'tv_Lijia' and method 'onViewClicked'");
    target.tv_Lijia = (TextView) finder.castView(view, R.id.tv_thermostatdn_lijia, "field 'tv_Lijia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thermostatdn_jienng, "field 'tv_Jienng' and method 'onViewClicked'");
    target.tv_Jienng = (TextView) finder.castView(view, R.id.tv_thermostatdn_jienng, "field 'tv_Jienng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.iv_Lock = null;
    target.iv_Switch = null;
    target.ctpb_Progress = null;
    target.tv_Currenttemperature = null;
    target.tv_Temperature = null;
    target.tv_Subtract = null;
    target.tv_Add = null;
    target.tv_Hengwen = null;
    target.tv_Lijia = null;
    target.tv_Jienng = null;
  }
}
