/*
 * Connects the activity's layout views to its fields and its click handler. bind looks up each
 * view by resource id in source through the Finder, casts it to the field's declared type and
 * stores it on target. For eleven of the fourteen views it also installs a debounced click
 * listener that forwards the view to target.onViewClicked. unbind later sets all fourteen fields
 * back to null. bind must therefore run before any of these fields is read.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * T is bounded to the activity so the bound fields and onViewClicked can be reached directly,
 * without casts on target.
 */
public class AirConditioningProtocolActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement.AirConditioningProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description when source has no view
    // with this id, so every id used here must exist in the activity's layout. castView then
    // converts the view to the type of the target field.
    view = finder.findRequiredView(source, R.id.tv_dataair_temperature, "field 'tvDataairTemperature'");
    target.tvDataairTemperature = finder.castView(view, R.id.tv_dataair_temperature, "field 'tvDataairTemperature'");
    view = finder.findRequiredView(source, R.id.iv_dataair_moshiicon, "field 'ivDataairMoshiicon'");
    target.ivDataairMoshiicon = finder.castView(view, R.id.iv_dataair_moshiicon, "field 'ivDataairMoshiicon'");
    // The slider gets no listener here; the activity attaches its own seek bar change listener in
    // its data setup.
    view = finder.findRequiredView(source, R.id.sb_dataair_progress, "field 'sbDataairProgress'");
    target.sbDataairProgress = finder.castView(view, R.id.sb_dataair_progress, "field 'sbDataairProgress'");
    // The description names both the field and onViewClicked because this view also receives a
    // click listener just below.
    view = finder.findRequiredView(source, R.id.tv_dataair_on, "field 'tvDataairOn' and method 'onViewClicked'");
    target.tvDataairOn = finder.castView(view, R.id.tv_dataair_on, "field 'tvDataairOn'");
    // The debounced listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onViewClicked only once. Every button passes itself as p0, and
    // onViewClicked tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_off, "field 'tvDataairOff' and method 'onViewClicked'");
    target.tvDataairOff = finder.castView(view, R.id.tv_dataair_off, "field 'tvDataairOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_cold, "field 'tvDataairCold' and method 'onViewClicked'");
    target.tvDataairCold = finder.castView(view, R.id.tv_dataair_cold, "field 'tvDataairCold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_hot, "field 'tvDataairHot' and method 'onViewClicked'");
    target.tvDataairHot = finder.castView(view, R.id.tv_dataair_hot, "field 'tvDataairHot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_dry, "field 'tvDataairDry' and method 'onViewClicked'");
    target.tvDataairDry = finder.castView(view, R.id.tv_dataair_dry, "field 'tvDataairDry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_wind, "field 'tvDataairWind' and method 'onViewClicked'");
    target.tvDataairWind = finder.castView(view, R.id.tv_dataair_wind, "field 'tvDataairWind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_lowwind, "field 'tvDataairLowwind' and method 'onViewClicked'");
    target.tvDataairLowwind = finder.castView(view, R.id.tv_dataair_lowwind, "field 'tvDataairLowwind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_betweenwind, "field 'tvDataairBetweenwind' and method 'onViewClicked'");
    target.tvDataairBetweenwind = finder.castView(view, R.id.tv_dataair_betweenwind, "field 'tvDataairBetweenwind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_highwind, "field 'tvDataairHighwind' and method 'onViewClicked'");
    target.tvDataairHighwind = finder.castView(view, R.id.tv_dataair_highwind, "field 'tvDataairHighwind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save and delete buttons are wired the same way as the control buttons and share the same
    // handler; only the id switch inside onViewClicked separates their behaviour.
    view = finder.findRequiredView(source, R.id.bt_Preservation, "field 'btPreservation' and method 'onViewClicked'");
    target.btPreservation = finder.castView(view, R.id.bt_Preservation, "field 'btPreservation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned so the activity stops referring to its views. The click
   * listeners installed on those views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvDataairTemperature = null;
    target.ivDataairMoshiicon = null;
    target.sbDataairProgress = null;
    target.tvDataairOn = null;
    target.tvDataairOff = null;
    target.tvDataairCold = null;
    target.tvDataairHot = null;
    target.tvDataairDry = null;
    target.tvDataairWind = null;
    target.tvDataairLowwind = null;
    target.tvDataairBetweenwind = null;
    target.tvDataairHighwind = null;
    target.btPreservation = null;
    target.btDelete = null;
  }
}
