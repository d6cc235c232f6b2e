/*
 * Connects the activity's layout views to its fields and routes their clicks for ButterKnife. bind
 * looks up each view by id in source, casts it to the field's type and assigns it to target. For
 * seven of the ids it also attaches a debouncing listener that forwards to target.onViewClicked,
 * where a single switch on the view id picks the action. unbind clears the eleven view fields; the
 * tv_air_more view has no field, so it is only given a listener.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.aircondition;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.view.CircularTextProgressBar;

public class AirconditionHWActivity$$ViewBinder<T extends AirconditionHWActivity> implements ButterKnife.ViewBinder<T>
{
  /**
   * One local view variable is reused for every lookup. Each listener captures target, so every
   * click goes to the activity that was bound. findRequiredView fails with the quoted description
   * when an id is absent from the layout, so the layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.ctpb_air_progress, "field 'ctpbAirProgress'");
    target.ctpbAirProgress = (CircularTextProgressBar) finder.castView(view, R.id.ctpb_air_progress, "field 'ctpbAirProgress'");
    view = finder.findRequiredView(source, R.id.tv_air_temperature, "field 'tvAirTemperature'");
    target.tvAirTemperature = (TextView) finder.castView(view, R.id.tv_air_temperature, "field 'tvAirTemperature'");
    view = finder.findRequiredView(source, R.id.iv_air_moshiicon, "field 'ivAirMoshiicon'");
    target.ivAirMoshiicon = (ImageView) finder.castView(view, R.id.iv_air_moshiicon, "field 'ivAirMoshiicon'");
    view = finder.findRequiredView(source, R.id.tv_air_moshiname, "field 'tvAirMoshiname'");
    target.tvAirMoshiname = (TextView) finder.castView(view, R.id.tv_air_moshiname, "field 'tvAirMoshiname'");
    // The description names both the field and the method because this view is stored in a field
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.ll_air_moshi, "field 'llAirMoshi' and method 'onViewClicked'");
    target.llAirMoshi = (LinearLayout) finder.castView(view, R.id.ll_air_moshi, "field 'llAirMoshi'");
    // DebouncingOnClickListener drops a click that follows right after another one, so a fast
    // double tap runs onViewClicked once and does not send the same infrared command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_air_powernum, "field 'tvAirPowernum'");
    target.tvAirPowernum = (TextView) finder.castView(view, R.id.tv_air_powernum, "field 'tvAirPowernum'");
    view = finder.findRequiredView(source, R.id.tv_air_power, "field 'tvAirPower' and method 'onViewClicked'");
    target.tvAirPower = (TextView) finder.castView(view, R.id.tv_air_power, "field 'tvAirPower'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_air_on, "field 'ivAirOn' and method 'onViewClicked'");
    target.ivAirOn = (ImageView) finder.castView(view, R.id.iv_air_on, "field 'ivAirOn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_air_off, "field 'ivAirOff' and method 'onViewClicked'");
    target.ivAirOff = (ImageView) finder.castView(view, R.id.iv_air_off, "field 'ivAirOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_air_health, "field 'tvAirHealth' and method 'onViewClicked'");
    target.tvAirHealth = (TextView) finder.castView(view, R.id.tv_air_health, "field 'tvAirHealth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_air_sleep, "field 'tvAirSleep' and method 'onViewClicked'");
    target.tvAirSleep = (TextView) finder.castView(view, R.id.tv_air_sleep, "field 'tvAirSleep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_air_more is looked up only to attach the listener. No field holds it, which is why unbind
    // has no line for it.
    view = finder.findRequiredView(source, R.id.tv_air_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields that bind assigned; the listeners stay on the views themselves. The
   * target must not use these fields after this call.
   */
  @Override public void unbind(T target)
  {
    target.ctpbAirProgress = null;
    target.tvAirTemperature = null;
    target.ivAirMoshiicon = null;
    target.tvAirMoshiname = null;
    target.llAirMoshi = null;
    target.tvAirPowernum = null;
    target.tvAirPower = null;
    target.ivAirOn = null;
    target.ivAirOff = null;
    target.tvAirHealth = null;
    target.tvAirSleep = null;
  }
}
