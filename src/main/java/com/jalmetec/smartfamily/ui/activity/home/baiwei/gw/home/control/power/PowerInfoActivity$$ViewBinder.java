/*
 * Wires the views of PowerInfoActivity into its fields and routes clicks back to it. bind looks up
 * each required view in source by resource id, casts it into the matching field on target, and
 * gives the three radio buttons a click listener that calls target.onViewClicked; unbind nulls the
 * same five fields. bind must run before the activity touches any of these fields, since they stay
 * null until then.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.jalmetec.smartfamily.R;

public class PowerInfoActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.power.PowerInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method, so a layout without this id fails at bind
    // time with a message naming what was missing rather than later with a null field.
    view = finder.findRequiredView(source, R.id.rb_powerinfo_left, "field 'rb_foLeft' and method 'onViewClicked'");
    target.rb_foLeft = finder.castView(view, R.id.rb_powerinfo_left, "field 'rb_foLeft'");
    // The same view that was just stored is the one given the listener; the debouncing listener
    // filters rapid repeat taps before forwarding, so one quick double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_powerinfo_center, "field 'rb_foCenter' and method 'onViewClicked'");
    target.rb_foCenter = finder.castView(view, R.id.rb_powerinfo_center, "field 'rb_foCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_powerinfo_right, "field 'rb_foRight' and method 'onViewClicked'");
    target.rb_foRight = finder.castView(view, R.id.rb_powerinfo_right, "field 'rb_foRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart and the summary text are only looked up and cast; they get no listener.
    view = finder.findRequiredView(source, R.id.lc_powerinfo_chart, "field 'mLineChart'");
    target.mLineChart = finder.castView(view, R.id.lc_powerinfo_chart, "field 'mLineChart'");
    view = finder.findRequiredView(source, R.id.tv_powerinfo_timer, "field 'tv_Timer'");
    target.tv_Timer = finder.castView(view, R.id.tv_powerinfo_timer, "field 'tv_Timer'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be released with the activity; any use of them
    // after this would see null.
    target.rb_foLeft = null;
    target.rb_foCenter = null;
    target.rb_foRight = null;
    target.mLineChart = null;
    target.tv_Timer = null;
  }
}
