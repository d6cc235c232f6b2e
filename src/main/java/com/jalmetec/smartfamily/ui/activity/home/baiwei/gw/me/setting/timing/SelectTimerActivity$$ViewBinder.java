/*
 * Binds the timer-selection screen's views to the activity's fields. It looks up each view from
 * the source and stores it in the matching field. Clicks on the two mode radio buttons and on the
 * confirm and cancel buttons all go to the activity's single onViewClicked handler, which tells
 * them apart by view id. bind must run after the layout is in place, because every lookup is
 * required and fails when the view is absent. unbind clears the same field references afterwards.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.timing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * The type parameter accepts SelectTimerActivity or any subclass, so one binder serves both.
 */
public class SelectTimerActivity$$ViewBinder<T extends SelectTimerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each lookup and its cast or listener must stay
    // together in order.
    View view;
    // The description string only appears in the error raised when the id is not found in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.rb_selecttimer_once, "field 'rb_Once' and method 'onViewClicked'");
    target.rb_Once = finder.castView(view, R.id.rb_selecttimer_once, "field 'rb_Once'");
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, and onViewClicked chooses its branch from that
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_selecttimer_more, "field 'rb_More' and method 'onViewClicked'");
    target.rb_More = finder.castView(view, R.id.rb_selecttimer_more, "field 'rb_More'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the weekday boxes, views are only stored and get no listener, so clicks on them
    // never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_select_time, "field 'tv_Time'");
    target.tv_Time = finder.castView(view, R.id.tv_select_time, "field 'tv_Time'");
    view = finder.findRequiredView(source, R.id.wv_selecttimer_year, "field 'wv_Year'");
    target.wv_Year = finder.castView(view, R.id.wv_selecttimer_year, "field 'wv_Year'");
    view = finder.findRequiredView(source, R.id.wv_selecttimer_month, "field 'wv_Month'");
    target.wv_Month = finder.castView(view, R.id.wv_selecttimer_month, "field 'wv_Month'");
    view = finder.findRequiredView(source, R.id.wv_selecttimer_day, "field 'wv_Day'");
    target.wv_Day = finder.castView(view, R.id.wv_selecttimer_day, "field 'wv_Day'");
    view = finder.findRequiredView(source, R.id.wv_selecttimer_once_hour, "field 'wv_onceHour'");
    target.wv_onceHour = finder.castView(view, R.id.wv_selecttimer_once_hour, "field 'wv_onceHour'");
    view = finder.findRequiredView(source, R.id.wv_selecttimer_once_minute, "field 'wv_onceMinute'");
    target.wv_onceMinute = finder.castView(view, R.id.wv_selecttimer_once_minute, "field 'wv_onceMinute'");
    view = finder.findRequiredView(source, R.id.ll_once_top, "field 'llOnceTop'");
    target.llOnceTop = finder.castView(view, R.id.ll_once_top, "field 'llOnceTop'");
    view = finder.findRequiredView(source, R.id.wv_selecttimer_more_hour, "field 'wv_MoreHour'");
    target.wv_MoreHour = finder.castView(view, R.id.wv_selecttimer_more_hour, "field 'wv_MoreHour'");
    view = finder.findRequiredView(source, R.id.wv_selecttimer_more_minute, "field 'wv_MoreMinute'");
    target.wv_MoreMinute = finder.castView(view, R.id.wv_selecttimer_more_minute, "field 'wv_MoreMinute'");
    view = finder.findRequiredView(source, R.id.ll_more_top, "field 'llMoreTop'");
    target.llMoreTop = finder.castView(view, R.id.ll_more_top, "field 'llMoreTop'");
    view = finder.findRequiredView(source, R.id.ll_once_bottom, "field 'llOnceBottom'");
    target.llOnceBottom = finder.castView(view, R.id.ll_once_bottom, "field 'llOnceBottom'");
    // The seven weekday boxes are stored individually; the activity reads their checked state to
    // build its weekday mask.
    view = finder.findRequiredView(source, R.id.cb_more_Sunday, "field 'cb_Sunday'");
    target.cb_Sunday = finder.castView(view, R.id.cb_more_Sunday, "field 'cb_Sunday'");
    view = finder.findRequiredView(source, R.id.cb_more_monday, "field 'cb_Monday'");
    target.cb_Monday = finder.castView(view, R.id.cb_more_monday, "field 'cb_Monday'");
    view = finder.findRequiredView(source, R.id.cb_more_Tuesday, "field 'cb_Tuesday'");
    target.cb_Tuesday = finder.castView(view, R.id.cb_more_Tuesday, "field 'cb_Tuesday'");
    view = finder.findRequiredView(source, R.id.cb_more_Wednesday, "field 'cb_Wednesday'");
    target.cb_Wednesday = finder.castView(view, R.id.cb_more_Wednesday, "field 'cb_Wednesday'");
    view = finder.findRequiredView(source, R.id.cb_more_Thursday, "field 'cb_Thursday'");
    target.cb_Thursday = finder.castView(view, R.id.cb_more_Thursday, "field 'cb_Thursday'");
    view = finder.findRequiredView(source, R.id.cb_more_Friday, "field 'cb_Friday'");
    target.cb_Friday = finder.castView(view, R.id.cb_more_Friday, "field 'cb_Friday'");
    view = finder.findRequiredView(source, R.id.cb_more_Saturday, "field 'cb_Saturday'");
    target.cb_Saturday = finder.castView(view, R.id.cb_more_Saturday, "field 'cb_Saturday'");
    view = finder.findRequiredView(source, R.id.ll_more_bottom, "field 'llMoreBottom'");
    target.llMoreBottom = finder.castView(view, R.id.ll_more_bottom, "field 'llMoreBottom'");
    // The confirm and cancel views are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.tv_selecttimer_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_selecttimer_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here; the click listeners stay attached to their views.
    target.rb_Once = null;
    target.rb_More = null;
    target.tv_Time = null;
    target.wv_Year = null;
    target.wv_Month = null;
    target.wv_Day = null;
    target.wv_onceHour = null;
    target.wv_onceMinute = null;
    target.llOnceTop = null;
    target.wv_MoreHour = null;
    target.wv_MoreMinute = null;
    target.llMoreTop = null;
    target.llOnceBottom = null;
    target.cb_Sunday = null;
    target.cb_Monday = null;
    target.cb_Tuesday = null;
    target.cb_Wednesday = null;
    target.cb_Thursday = null;
    target.cb_Friday = null;
    target.cb_Saturday = null;
    target.llMoreBottom = null;
  }
}
