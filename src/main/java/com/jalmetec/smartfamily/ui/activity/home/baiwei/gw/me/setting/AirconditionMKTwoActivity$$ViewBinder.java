/*
 * Wires the air-conditioner screen's views into AirconditionMKTwoActivity and clears them again.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * the target. For eight of the views it also attaches a click listener that forwards the clicked
 * view to the target's single onViewClicked handler. unbind sets all eighteen fields back to null,
 * so bind must run before any field is used, and the fields hold null after unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.CircularTextProgressBar;

/**
 * Generic over T so the same binder serves the activity or a subclass of it; fields are written
 * directly, so they must be reachable from this package.
 */
public class AirconditionMKTwoActivity$$ViewBinder<T extends AirconditionMKTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup; each listener captures target, not view, so
    // reassigning it does not change the listeners already attached.
    View view;
    // findRequiredView fails with this description in its message when the id is absent from the
    // layout, and castView fails the same way when the view has another type; the text names both
    // field and method because this view feeds both.
    view = finder.findRequiredView(source, R.id.iv_ari_on, "field 'ivAriOn' and method 'onViewClicked'");
    target.ivAriOn = (ImageView) finder.castView(view, R.id.iv_ari_on, "field 'ivAriOn'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap sends one command; doClick hands over the view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ari_off, "field 'ivAriOff' and method 'onViewClicked'");
    target.ivAriOff = (ImageView) finder.castView(view, R.id.iv_ari_off, "field 'ivAriOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here up to tv_air_power are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.ctpb_air_progress, "field 'ctpbAirProgress'");
    target.ctpbAirProgress = (CircularTextProgressBar) finder.castView(view, R.id.ctpb_air_progress, "field 'ctpbAirProgress'");
    view = finder.findRequiredView(source, R.id.tv_air_temperature, "field 'tvAirTemperature'");
    target.tvAirTemperature = (TextView) finder.castView(view, R.id.tv_air_temperature, "field 'tvAirTemperature'");
    view = finder.findRequiredView(source, R.id.tv_air_du, "field 'tvAirDu'");
    target.tvAirDu = (TextView) finder.castView(view, R.id.tv_air_du, "field 'tvAirDu'");
    view = finder.findRequiredView(source, R.id.fenge, "field 'fenge'");
    target.fenge = (ImageView) finder.castView(view, R.id.fenge, "field 'fenge'");
    view = finder.findRequiredView(source, R.id.tv_air_moshis, "field 'tvAirMoshis'");
    target.tvAirMoshis = (TextView) finder.castView(view, R.id.tv_air_moshis, "field 'tvAirMoshis'");
    view = finder.findRequiredView(source, R.id.tv_air_fengliangs, "field 'tvAirFengliangs'");
    target.tvAirFengliangs = (TextView) finder.castView(view, R.id.tv_air_fengliangs, "field 'tvAirFengliangs'");
    view = finder.findRequiredView(source, R.id.tv_air_fengxiangs, "field 'tvAirFengxiangs'");
    target.tvAirFengxiangs = (TextView) finder.castView(view, R.id.tv_air_fengxiangs, "field 'tvAirFengxiangs'");
    view = finder.findRequiredView(source, R.id.zhongjian, "field 'zhongjian'");
    target.zhongjian = (RelativeLayout) finder.castView(view, R.id.zhongjian, "field 'zhongjian'");
    // The listener is attached even though the activity hides this view for infrared devices; it
    // stays attached while the view is GONE.
    view = finder.findRequiredView(source, R.id.tv_air_power, "field 'tvAirPower' and method 'onViewClicked'");
    target.tvAirPower = (TextView) finder.castView(view, R.id.tv_air_power, "field 'tvAirPower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_air_powernum, "field 'tvAirPowernum'");
    target.tvAirPowernum = (TextView) finder.castView(view, R.id.tv_air_powernum, "field 'tvAirPowernum'");
    view = finder.findRequiredView(source, R.id.tv_air_moshi, "field 'tvAirMoshi' and method 'onViewClicked'");
    target.tvAirMoshi = (TextView) finder.castView(view, R.id.tv_air_moshi, "field 'tvAirMoshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_air_fengliang, "field 'tvAirFengliang' and method 'onViewClicked'");
    target.tvAirFengliang = (TextView) finder.castView(view, R.id.tv_air_fengliang, "field 'tvAirFengliang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_air_fengxiang, "field 'tvAirFengxiang' and method 'onViewClicked'");
    target.tvAirFengxiang = (TextView) finder.castView(view, R.id.tv_air_fengxiang, "field 'tvAirFengxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both study buttons go through the same handler, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.bt_xuexi, "field 'btXuexi' and method 'onViewClicked'");
    target.btXuexi = (Button) finder.castView(view, R.id.bt_xuexi, "field 'btXuexi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onViewClicked'");
    target.btEnd = (Button) finder.castView(view, R.id.bt_end, "field 'btEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup; the order of lookups only matters for which missing id is reported first.
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (LinearLayout) finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Nulls every field set in bind, including the clickable ones; the click listeners stay on the
   * views and still reference target.
   */
  @Override
  public void unbind(T target) {
    target.ivAriOn = null;
    target.ivAriOff = null;
    target.ctpbAirProgress = null;
    target.tvAirTemperature = null;
    target.tvAirDu = null;
    target.fenge = null;
    target.tvAirMoshis = null;
    target.tvAirFengliangs = null;
    target.tvAirFengxiangs = null;
    target.zhongjian = null;
    target.tvAirPower = null;
    target.tvAirPowernum = null;
    target.tvAirMoshi = null;
    target.tvAirFengliang = null;
    target.tvAirFengxiang = null;
    target.btXuexi = null;
    target.btEnd = null;
    target.layout = null;
  }
}
