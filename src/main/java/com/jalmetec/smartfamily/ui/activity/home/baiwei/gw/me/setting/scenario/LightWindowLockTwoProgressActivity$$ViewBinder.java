/*
 * Connects LightWindowLockTwoProgressActivity's five annotated fields to their views in the source
 * and clears them again on unbind. Each lookup fails with the quoted description if the view is
 * missing or has the wrong type. The status text and the switch image each get a debouncing click
 * listener that forwards the clicked view to onViewClicked, which tells the two apart by id.
 * unbind nulls the fields but leaves those listeners attached.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class LightWindowLockTwoProgressActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.scenario.LightWindowLockTwoProgressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lightwindow_devname, "field 'tv_Devname'");
    target.tv_Devname = (TextView) finder.castView(view, R.id.tv_lightwindow_devname, "field 'tv_Devname'");
    // The description names both the field and the click method because this view is used for
    // both.
    view = finder.findRequiredView(source, R.id.tv_lightwindow_devstatus, "field 'tv_Devstatus' and method 'onViewClicked'");
    target.tv_Devstatus = (TextView) finder.castView(view, R.id.tv_lightwindow_devstatus, "field 'tv_Devstatus'");
    // The debouncing listener counts a quick double tap once, so the on/off state is not toggled
    // twice by one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lightwindow_progress, "field 'tv_progress'");
    target.tv_progress = (TextView) finder.castView(view, R.id.tv_lightwindow_progress, "field 'tv_progress'");
    view = finder.findRequiredView(source, R.id.sb_lightwindow_progress, "field 'sb_progress'");
    target.sb_progress = (SeekBar) finder.castView(view, R.id.sb_lightwindow_progress, "field 'sb_progress'");
    view = finder.findRequiredView(source, R.id.iv_lightwindow_switch, "field 'iv_Switch' and method 'onViewClicked'");
    target.iv_Switch = (ImageView) finder.castView(view, R.id.iv_lightwindow_switch, "field 'iv_Switch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_Devname = null;
    target.tv_Devstatus = null;
    target.tv_progress = null;
    target.sb_progress = null;
    target.iv_Switch = null;
  }
}
