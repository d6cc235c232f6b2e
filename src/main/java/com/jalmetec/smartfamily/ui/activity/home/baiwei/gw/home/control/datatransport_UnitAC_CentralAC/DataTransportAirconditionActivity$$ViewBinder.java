/*
 * Connects the air-conditioner screen's fields to the views in its inflated layout and sends the
 * nine button clicks to the screen's single click handler. bind must run before the screen touches
 * any of these fields, and unbind clears them again. The screen reads all twelve fields later,
 * when it shows reports and sets button styles.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.datatransport_UnitAC_CentralAC;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * Typed on the screen class so that bind and unbind can write its package-visible view fields
 * directly.
 */
public class DataTransportAirconditionActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.datatransport_UnitAC_CentralAC.DataTransportAirconditionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view by id, casts it to the field's type and assigns it. The quoted description
   * goes into the error raised when an id is missing from the layout or has the wrong view type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The temperature text, mode icon and seek bar only get fields; the screen drives them from
    // code, not from clicks.
    view = finder.findRequiredView(source, R.id.tv_dataair_temperature, "field 'tv_Temperature'");
    target.tv_Temperature = (TextView) finder.castView(view, R.id.tv_dataair_temperature, "field 'tv_Temperature'");
    view = finder.findRequiredView(source, R.id.iv_dataair_moshiicon, "field 'iv_Moshiicon'");
    target.iv_Moshiicon = (ImageView) finder.castView(view, R.id.iv_dataair_moshiicon, "field 'iv_Moshiicon'");
    view = finder.findRequiredView(source, R.id.sb_dataair_progress, "field 'sb_Progress'");
    target.sb_Progress = (SeekBar) finder.castView(view, R.id.sb_dataair_progress, "field 'sb_Progress'");
    // From here on, every button view is bound twice: once to its field, and once to onViewClicked
    // through a listener that drops clicks arriving in quick succession.
    view = finder.findRequiredView(source, R.id.tv_dataair_on, "field 'tv_On' and method 'onViewClicked'");
    target.tv_On = (TextView) finder.castView(view, R.id.tv_dataair_on, "field 'tv_On'");
    // All nine listeners call the same handler with the clicked view, which then switches on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_off, "field 'tv_Off' and method 'onViewClicked'");
    target.tv_Off = (TextView) finder.castView(view, R.id.tv_dataair_off, "field 'tv_Off'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_cold, "field 'tv_Cold' and method 'onViewClicked'");
    target.tv_Cold = (TextView) finder.castView(view, R.id.tv_dataair_cold, "field 'tv_Cold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_hot, "field 'tv_Hot' and method 'onViewClicked'");
    target.tv_Hot = (TextView) finder.castView(view, R.id.tv_dataair_hot, "field 'tv_Hot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_dry, "field 'tv_Dry' and method 'onViewClicked'");
    target.tv_Dry = (TextView) finder.castView(view, R.id.tv_dataair_dry, "field 'tv_Dry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_wind, "field 'tv_Wind' and method 'onViewClicked'");
    target.tv_Wind = (TextView) finder.castView(view, R.id.tv_dataair_wind, "field 'tv_Wind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_lowwind, "field 'tv_Lowwind' and method 'onViewClicked'");
    target.tv_Lowwind = (TextView) finder.castView(view, R.id.tv_dataair_lowwind, "field 'tv_Lowwind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_betweenwind, "field 'tv_Betweenwind' and method 'onViewClicked'");
    target.tv_Betweenwind = (TextView) finder.castView(view, R.id.tv_dataair_betweenwind, "field 'tv_Betweenwind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dataair_highwind, "field 'tv_Highwind' and method 'onViewClicked'");
    target.tv_Highwind = (TextView) finder.castView(view, R.id.tv_dataair_highwind, "field 'tv_Highwind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field bound above so the screen no longer holds references to the views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tv_Temperature = null;
    target.iv_Moshiicon = null;
    target.sb_Progress = null;
    target.tv_On = null;
    target.tv_Off = null;
    target.tv_Cold = null;
    target.tv_Hot = null;
    target.tv_Dry = null;
    target.tv_Wind = null;
    target.tv_Lowwind = null;
    target.tv_Betweenwind = null;
    target.tv_Highwind = null;
  }
}
