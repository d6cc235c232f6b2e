/*
 * Binds the refund-request screen's reason box, photo grid, no-refund hint and submit button onto
 * the activity's fields. It also routes clicks on the submit button and the detail text to the
 * activity's single onClick, each wrapped in ButterKnife's debouncing listener. bind must run
 * before the fields are used, and unbind clears them afterwards.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_applyrefund_reason, "field 'et_reason'");
    target.et_reason = finder.castView(view, R.id.et_applyrefund_reason, "field 'et_reason'");
    view = finder.findRequiredView(source, R.id.gv_applyrefund_photo, "field 'gv_photo'");
    target.gv_photo = finder.castView(view, R.id.gv_applyrefund_photo, "field 'gv_photo'");
    view = finder.findRequiredView(source, R.id.tv_applyrefund_norefund, "field 'tv_norefund'");
    target.tv_norefund = finder.castView(view, R.id.tv_applyrefund_norefund, "field 'tv_norefund'");
    // The submit button is both a field and a click target, so this one lookup serves both the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.btn_applyrefund_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = finder.castView(view, R.id.btn_applyrefund_submit, "field 'btn_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The detail text has no field on the activity, so it only gets a listener.
    view = finder.findRequiredView(source, R.id.tv_applyrefund_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.et_reason = null;
    target.gv_photo = null;
    target.tv_norefund = null;
    target.btn_submit = null;
  }
}
