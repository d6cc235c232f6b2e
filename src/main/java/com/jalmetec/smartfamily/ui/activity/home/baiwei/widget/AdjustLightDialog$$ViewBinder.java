/*
 * Attaches AdjustLightDialog's four view fields to the views with matching ids in the given
 * source. It also routes clicks on the power button to the dialog's onViewClicked. bind must run
 * after the layout has been set, because every lookup is required and fails when its id is absent.
 * unbind clears the same four fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class AdjustLightDialog$$ViewBinder<T extends AdjustLightDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_light_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_light_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ibtn_light_switch, "field 'ibtn_switch' and method 'onViewClicked'");
    target.ibtn_switch = (ImageButton) finder.castView(view, R.id.ibtn_light_switch, "field 'ibtn_switch'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_light_progress, "field 'tv_progress'");
    target.tv_progress = (TextView) finder.castView(view, R.id.tv_light_progress, "field 'tv_progress'");
    view = finder.findRequiredView(source, R.id.sb_light_progress, "field 'sb_progress'");
    target.sb_progress = (SeekBar) finder.castView(view, R.id.sb_light_progress, "field 'sb_progress'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.ibtn_switch = null;
    target.tv_progress = null;
    target.sb_progress = null;
  }
}
