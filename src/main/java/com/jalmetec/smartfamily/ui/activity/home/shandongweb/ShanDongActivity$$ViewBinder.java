/*
 * Wires the six labelled text views and two divider views of ShanDongActivity's layout into its
 * fields, and sends clicks on the six text views to one handler, onViewClicked, which tells them
 * apart by view id. bind must run after the content view is set, because every lookup is required:
 * a missing id makes ButterKnife throw, with the quoted description in its message. unbind clears
 * every field that bind set.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.view.View;

import com.jalmetec.smartfamily.R;

public class ShanDongActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.shandongweb.ShanDongActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each text view is looked up, cast to its field's type, then given its listener. The local
    // variable view is reused for all eight lookups, so the listener must be attached before the
    // next lookup reassigns it.
    view = finder.findRequiredView(source, R.id.zhzw, "field 'zhzw' and method 'onViewClicked'");
    target.zhzw = finder.castView(view, R.id.zhzw, "field 'zhzw'");
    // ButterKnife's DebouncingOnClickListener ignores a further click that arrives before the
    // current one has been dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhdj, "field 'zhdj' and method 'onViewClicked'");
    target.zhdj = finder.castView(view, R.id.zhdj, "field 'zhdj'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bsyy, "field 'bsyy' and method 'onViewClicked'");
    target.bsyy = finder.castView(view, R.id.bsyy, "field 'bsyy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.swgg, "field 'swgg' and method 'onViewClicked'");
    target.swgg = finder.castView(view, R.id.swgg, "field 'swgg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tsg, "field 'tsg' and method 'onViewClicked'");
    target.tsg = finder.castView(view, R.id.tsg, "field 'tsg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dbdk, "field 'dbdk' and method 'onViewClicked'");
    target.dbdk = finder.castView(view, R.id.dbdk, "field 'dbdk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The two dividers are stored as plain View fields, so no cast is needed, and they get no
    // click listener.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
  }

  @Override public void unbind(T target) {
    // Clearing the fields lets the activity stop holding its views after unbinding; the listeners
    // set in bind stay on the views themselves.
    target.zhzw = null;
    target.zhdj = null;
    target.bsyy = null;
    target.swgg = null;
    target.tsg = null;
    target.dbdk = null;
    target.viewLine = null;
    target.viewLine2 = null;
  }
}
