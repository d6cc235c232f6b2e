/*
 * Binds the thermostat dial, the temperature text and the on/off image views into the activity's
 * fields, and sends clicks on both images to the single onViewClicked method, which tells them
 * apart by view id. unbind sets the four fields to null but does not remove the click listeners
 * from the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.CircularTextProgressBar;

public class IRThermostatActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.IRThermostatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ctpb_thermostat_progress, "field 'ctpb_Progress'");
    target.ctpb_Progress = finder.castView(view, R.id.ctpb_thermostat_progress, "field 'ctpb_Progress'");
    view = finder.findRequiredView(source, R.id.tv_thermostat_temperature, "field 'tv_Temperature'");
    target.tv_Temperature = finder.castView(view, R.id.tv_thermostat_temperature, "field 'tv_Temperature'");
    view = finder.findRequiredView(source, R.id.iv_thermostat_on, "field 'ivThermostatOn' and method 'onViewClicked'");
    target.ivThermostatOn = finder.castView(view, R.id.iv_thermostat_on, "field 'ivThermostatOn'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_thermostat_off, "field 'ivThermostatOff' and method 'onViewClicked'");
    target.ivThermostatOff = finder.castView(view, R.id.iv_thermostat_off, "field 'ivThermostatOff'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ctpb_Progress = null;
    target.tv_Temperature = null;
    target.ivThermostatOn = null;
    target.ivThermostatOff = null;
  }
}
