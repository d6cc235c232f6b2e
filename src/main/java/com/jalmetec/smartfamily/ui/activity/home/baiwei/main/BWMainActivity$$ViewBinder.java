/*
 * Connects BWMainActivity's layout to its gateway list, guide image and guide frame fields. Clicks
 * on the guide image are debounced and passed to onViewClicked with the clicked view. Each view is
 * required, so a layout without any of these ids fails when bind runs. unbind nulls the three
 * fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class BWMainActivity$$ViewBinder<T extends BWMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_main_gatewaylist, "field 'lv_gatewaylist'");
    target.lv_gatewaylist = finder.castView(view, R.id.lv_main_gatewaylist, "field 'lv_gatewaylist'");
    // The guide image is both a bound field and a click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.iv_main_guide, "field 'iv_Guide' and method 'onViewClicked'");
    target.iv_Guide = finder.castView(view, R.id.iv_main_guide, "field 'iv_Guide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_guide, "field 'flGuide'");
    target.flGuide = finder.castView(view, R.id.fl_guide, "field 'flGuide'");
  }

  @Override public void unbind(T target) {
    target.lv_gatewaylist = null;
    target.iv_Guide = null;
    target.flGuide = null;
  }
}
