/*
 * Connects the activity's views once its layout is set. bind looks up four views by id as required
 * views and casts each into the matching field of the target. It also sends clicks on tv_single to
 * onViewClicked. unbind clears those fields so the target no longer holds the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class TimeSettingActivity$$ViewBinder<T extends TimeSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aaaa, "field 'aaaa'");
    target.aaaa = finder.castView(view, R.id.aaaa, "field 'aaaa'");
    view = finder.findRequiredView(source, R.id.wheelviewrise, "field 'wheelviewrise'");
    target.wheelviewrise = finder.castView(view, R.id.wheelviewrise, "field 'wheelviewrise'");
    view = finder.findRequiredView(source, R.id.wheelviewstop, "field 'wheelviewstop'");
    target.wheelviewstop = finder.castView(view, R.id.wheelviewstop, "field 'wheelviewstop'");
    view = finder.findRequiredView(source, R.id.tv_single, "field 'tv_single' and method 'onViewClicked'");
    target.tv_single = finder.castView(view, R.id.tv_single, "field 'tv_single'");
    // ButterKnife's debouncing listener drops clicks that follow each other too closely, then
    // passes the clicked view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.aaaa = null;
    target.wheelviewrise = null;
    target.wheelviewstop = null;
    target.tv_single = null;
  }
}
