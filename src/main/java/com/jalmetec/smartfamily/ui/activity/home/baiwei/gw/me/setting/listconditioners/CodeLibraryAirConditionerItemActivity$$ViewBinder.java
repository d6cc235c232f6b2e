/*
 * Attaches the activity's layout views to its fields and connects their clicks. bind looks up each
 * id in the source, casts it to the field's type and stores it on the target. For the clickable
 * ids it also attaches a DebouncingOnClickListener, and every one of these listeners forwards to
 * the same onViewClicked, which tells the views apart by id. unbind later clears the same fields,
 * so bind has to run before the activity touches any of its views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.listconditioners;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * The generic bound lets the binder serve any subclass of the activity as well. When
 * ButterKnife.bind(this) is called on an activity, bind runs with that activity as both the target
 * and the source.
 */
public class CodeLibraryAirConditionerItemActivity$$ViewBinder<T extends CodeLibraryAirConditionerItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted text in its message, when the id is not in the
    // layout. A layout edit that drops one of these ids therefore fails at bind time instead of
    // leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.iv_ari_on, "field 'ivAriOn' and method 'onViewClicked'");
    target.ivAriOn = finder.castView(view, R.id.iv_ari_on, "field 'ivAriOn'");
    // Every clickable view gets its own debouncing listener, which drops repeated clicks that
    // arrive before the first one is handled. All of these listeners call onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ari_off, "field 'ivAriOff' and method 'onViewClicked'");
    target.ivAriOff = finder.castView(view, R.id.iv_ari_off, "field 'ivAriOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no setOnClickListener block after it is only found, cast and stored, so it
    // raises no click event here.
    view = finder.findRequiredView(source, R.id.ctpb_air_progress, "field 'ctpbAirProgress'");
    target.ctpbAirProgress = finder.castView(view, R.id.ctpb_air_progress, "field 'ctpbAirProgress'");
    view = finder.findRequiredView(source, R.id.tv_air_temperature, "field 'tvAirTemperature'");
    target.tvAirTemperature = finder.castView(view, R.id.tv_air_temperature, "field 'tvAirTemperature'");
    view = finder.findRequiredView(source, R.id.tv_air_du, "field 'tvAirDu'");
    target.tvAirDu = finder.castView(view, R.id.tv_air_du, "field 'tvAirDu'");
    view = finder.findRequiredView(source, R.id.fenge, "field 'fenge'");
    target.fenge = finder.castView(view, R.id.fenge, "field 'fenge'");
    view = finder.findRequiredView(source, R.id.tv_air_moshis, "field 'tvAirMoshis'");
    target.tvAirMoshis = finder.castView(view, R.id.tv_air_moshis, "field 'tvAirMoshis'");
    view = finder.findRequiredView(source, R.id.tv_air_fengliangs, "field 'tvAirFengliangs'");
    target.tvAirFengliangs = finder.castView(view, R.id.tv_air_fengliangs, "field 'tvAirFengliangs'");
    view = finder.findRequiredView(source, R.id.tv_air_fengxiangs, "field 'tvAirFengxiangs' and method 'onViewClicked'");
    target.tvAirFengxiangs = finder.castView(view, R.id.tv_air_fengxiangs, "field 'tvAirFengxiangs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhongjian, "field 'zhongjian'");
    target.zhongjian = finder.castView(view, R.id.zhongjian, "field 'zhongjian'");
    view = finder.findRequiredView(source, R.id.tv_air_moshi, "field 'tvAirMoshi' and method 'onViewClicked'");
    target.tvAirMoshi = finder.castView(view, R.id.tv_air_moshi, "field 'tvAirMoshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_air_fengliang, "field 'tvAirFengliang' and method 'onViewClicked'");
    target.tvAirFengliang = finder.castView(view, R.id.tv_air_fengliang, "field 'tvAirFengliang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_air_fengxiang, "field 'tvAirFengxiang' and method 'onViewClicked'");
    target.tvAirFengxiang = finder.castView(view, R.id.tv_air_fengxiang, "field 'tvAirFengxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.the_previous, "field 'thePrevious' and method 'onViewClicked'");
    target.thePrevious = finder.castView(view, R.id.the_previous, "field 'thePrevious'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  /**
   * Nulls all sixteen fields that bind set, so the activity no longer holds the views. The
   * listeners stay on the views themselves, because unbind does not remove them.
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
    target.tvAirMoshi = null;
    target.tvAirFengliang = null;
    target.tvAirFengxiang = null;
    target.thePrevious = null;
    target.tvNext = null;
    target.tvNum = null;
  }
}
