/*
 * Wires the thermostat screen's views to the activity's fields and routes clicks to its handler.
 * bind looks up each required view in source, casts it into the matching field on target, and for
 * seven of them attaches a click listener that forwards to target.onViewClicked. Butter Knife's
 * DebouncingOnClickListener ignores a click arriving right after another, so a quick double tap
 * reaches the handler once. unbind clears all thirteen fields, so it must run only after bind and
 * before the views are used again.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.ZigbeeThermostat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

// Generated code from Butter Knife. Do not modify!
public class ZigbeeThermostatActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.ZigbeeThermostat.ZigbeeThermostatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_thermostat_lock, "field 'iv_Lock' and method 'onViewClicked'");
    target.iv_Lock = finder.castView(view, R.id.iv_thermostat_lock, "field 'iv_Lock'");
    // Each interactive view shares one handler, which tells the controls apart by view id. Adding
    // a clickable control therefore also needs a case in onViewClicked, or the click does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_thermostat_switch, "field 'iv_Switch' and method 'onViewClicked'");
    target.iv_Switch = finder.castView(view, R.id.iv_thermostat_switch, "field 'iv_Switch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // From here, the dial and the display-only text views get no listener. The dial reports
    // touches through its own callback, which the activity sets in initView.
    view = finder.findRequiredView(source, R.id.ctpb_thermostat_progress, "field 'ctpb_Progress'");
    target.ctpb_Progress = finder.castView(view, R.id.ctpb_thermostat_progress, "field 'ctpb_Progress'");
    view = finder.findRequiredView(source, R.id.tv_thermostat_temperature, "field 'tv_Temperature'");
    target.tv_Temperature = finder.castView(view, R.id.tv_thermostat_temperature, "field 'tv_Temperature'");
    view = finder.findRequiredView(source, R.id.iv_thermostat_moshiicon, "field 'iv_Moshiicon'");
    target.iv_Moshiicon = finder.castView(view, R.id.iv_thermostat_moshiicon, "field 'iv_Moshiicon'");
    view = finder.findRequiredView(source, R.id.tv_thermostat_moshiname, "field 'tv_Moshiname'");
    target.tv_Moshiname = finder.castView(view, R.id.tv_thermostat_moshiname, "field 'tv_Moshiname'");
    view = finder.findRequiredView(source, R.id.tv_thermostat_windnum, "field 'tv_Windnum'");
    target.tv_Windnum = finder.castView(view, R.id.tv_thermostat_windnum, "field 'tv_Windnum'");
    view = finder.findRequiredView(source, R.id.tv_thermostat_mode, "field 'tv_Mode' and method 'onViewClicked'");
    target.tv_Mode = finder.castView(view, R.id.tv_thermostat_mode, "field 'tv_Mode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thermostat_fengsu, "field 'tv_Fengsu' and method 'onViewClicked'");
    target.tv_Fengsu = finder.castView(view, R.id.tv_thermostat_fengsu, "field 'tv_Fengsu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thermostat_hengwen, "field 'tv_Hengwen' and method 'onViewClicked'");
    target.tv_Hengwen = finder.castView(view, R.id.tv_thermostat_hengwen, "field 'tv_Hengwen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thermostat_lijia, "field 'tv_Lijia' and method 'onViewClicked'");
    target.tv_Lijia = finder.castView(view, R.id.tv_thermostat_lijia, "field 'tv_Lijia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thermostat_jienng, "field 'tv_Jienng' and method 'onViewClicked'");
    target.tv_Jienng = finder.castView(view, R.id.tv_thermostat_jienng, "field 'tv_Jienng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thermostat_currenttemperature, "field 'tv_Currenttemperature'");
    target.tv_Currenttemperature = finder.castView(view, R.id.tv_thermostat_currenttemperature, "field 'tv_Currenttemperature'");
  }

  /**
   * Nulling every field drops the activity's references to the view tree. Any field added to bind
   * must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.iv_Lock = null;
    target.iv_Switch = null;
    target.ctpb_Progress = null;
    target.tv_Temperature = null;
    target.iv_Moshiicon = null;
    target.tv_Moshiname = null;
    target.tv_Windnum = null;
    target.tv_Mode = null;
    target.tv_Fengsu = null;
    target.tv_Hengwen = null;
    target.tv_Lijia = null;
    target.tv_Jienng = null;
    target.tv_Currenttemperature = null;
  }
}
