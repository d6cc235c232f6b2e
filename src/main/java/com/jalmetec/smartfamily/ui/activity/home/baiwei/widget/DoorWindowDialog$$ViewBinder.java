/*
 * Binds the DoorWindowDialog name label, switch button, progress label and seek bar to their
 * layout views, and routes switch clicks to onViewClicked.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class DoorWindowDialog$$ViewBinder<T extends DoorWindowDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the id is missing from the dialog
    // layout.
    view = finder.findRequiredView(source, R.id.tv_doorwindow_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_doorwindow_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ibtn_doorwindow_switch, "field 'ibtn_switch' and method 'onViewClicked'");
    target.ibtn_switch = (ImageButton) finder.castView(view, R.id.ibtn_doorwindow_switch, "field 'ibtn_switch'");
    // DebouncingOnClickListener forwards to doClick and drops clicks that arrive before it
    // re-enables itself on the next main-thread pass, so a burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_doorwindow_progress, "field 'tv_progress'");
    target.tv_progress = (TextView) finder.castView(view, R.id.tv_doorwindow_progress, "field 'tv_progress'");
    view = finder.findRequiredView(source, R.id.sb_doorwindow_progress, "field 'sb_progress'");
    target.sb_progress = (SeekBar) finder.castView(view, R.id.sb_doorwindow_progress, "field 'sb_progress'");
  }

  @Override public void unbind(T target) {
    // unbind clears the four fields but leaves the click listener set on the switch view.
    target.tv_name = null;
    target.ibtn_switch = null;
    target.tv_progress = null;
    target.sb_progress = null;
  }
}
