/*
 * Connects the call screen's views to its fields and its three buttons to onViewClicked. bind
 * looks up each view by id in the source and casts it into the matching field on the target; the
 * description string names that field in the error raised if a required view is missing. unbind
 * clears the same four fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class LookVedioActivity$$ViewBinder<T extends LookVedioActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.call_info, "field 'callInfoView'");
    target.callInfoView = finder.castView(view, R.id.call_info, "field 'callInfoView'");
    view = finder.findRequiredView(source, R.id.tv_call_answer, "field 'btnReceive' and method 'onViewClicked'");
    target.btnReceive = finder.castView(view, R.id.tv_call_answer, "field 'btnReceive'");
    // The answer, unlock and hang-up buttons all forward to the one onViewClicked method, which
    // tells them apart by view id. The debouncing listener drops rapid repeat taps, so a double
    // tap does not answer or unlock twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call_unlocking, "field 'btnUnlock' and method 'onViewClicked'");
    target.btnUnlock = finder.castView(view, R.id.tv_call_unlocking, "field 'btnUnlock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call_hangup, "field 'tvCallHangup' and method 'onViewClicked'");
    target.tvCallHangup = finder.castView(view, R.id.tv_call_hangup, "field 'tvCallHangup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields set by bind. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.callInfoView = null;
    target.btnReceive = null;
    target.btnUnlock = null;
    target.tvCallHangup = null;
  }
}
