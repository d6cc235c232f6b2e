/*
 * Wires EditInstructionsActivity's views to its fields and its two click handlers, and clears
 * those fields again. bind looks up each view by id in source through the finder, casts it to the
 * field's declared type and stores it on target. The tv_delayed and delete views also get a
 * listener that forwards clicks to target.onClick, which tells them apart by view id. unbind nulls
 * the same eleven fields that bind set.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class EditInstructionsActivity$$ViewBinder<T extends EditInstructionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so every id
    // bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.mingcheng, "field 'mingcheng'");
    target.mingcheng = finder.castView(view, R.id.mingcheng, "field 'mingcheng'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.kongzhi, "field 'kongzhi'");
    target.kongzhi = finder.castView(view, R.id.kongzhi, "field 'kongzhi'");
    view = finder.findRequiredView(source, R.id.tv_control, "field 'tvControl'");
    target.tvControl = finder.castView(view, R.id.tv_control, "field 'tvControl'");
    view = finder.findRequiredView(source, R.id.chaxun, "field 'chaxun'");
    target.chaxun = finder.castView(view, R.id.chaxun, "field 'chaxun'");
    view = finder.findRequiredView(source, R.id.tv_query, "field 'tvQuery'");
    target.tvQuery = finder.castView(view, R.id.tv_query, "field 'tvQuery'");
    view = finder.findRequiredView(source, R.id.fankui, "field 'fankui'");
    target.fankui = finder.castView(view, R.id.fankui, "field 'fankui'");
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    view = finder.findRequiredView(source, R.id.yanshi, "field 'yanshi'");
    target.yanshi = finder.castView(view, R.id.yanshi, "field 'yanshi'");
    view = finder.findRequiredView(source, R.id.tv_delayed, "field 'tvDelayed' and method 'onClick'");
    target.tvDelayed = finder.castView(view, R.id.tv_delayed, "field 'tvDelayed'");
    // The debouncing listener ignores a click that lands right after the previous one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.mingcheng = null;
    target.tvName = null;
    target.kongzhi = null;
    target.tvControl = null;
    target.chaxun = null;
    target.tvQuery = null;
    target.fankui = null;
    target.tvFeedback = null;
    target.yanshi = null;
    target.tvDelayed = null;
    target.delete = null;
  }
}
