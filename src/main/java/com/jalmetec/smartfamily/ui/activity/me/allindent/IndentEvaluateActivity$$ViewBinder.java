/*
 * Connects IndentEvaluateActivity's layout views to its fields and sends taps on the submit button
 * to its onClick method. bind looks up each required view by id and casts it into its field.
 * unbind nulls the same three fields, which is why the activity's network callbacks check
 * btn_evaluate for null.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class IndentEvaluateActivity$$ViewBinder<T extends IndentEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_indentevaluate_grade, "field 'rb_grade'");
    target.rb_grade = finder.castView(view, R.id.rb_indentevaluate_grade, "field 'rb_grade'");
    view = finder.findRequiredView(source, R.id.et_indentevaluate_evaluatecontent, "field 'et_evaluatecontent'");
    target.et_evaluatecontent = finder.castView(view, R.id.et_indentevaluate_evaluatecontent, "field 'et_evaluatecontent'");
    view = finder.findRequiredView(source, R.id.btn_indentevaluate_comitevaluate, "field 'btn_evaluate' and method 'onClick'");
    target.btn_evaluate = finder.castView(view, R.id.btn_indentevaluate_comitevaluate, "field 'btn_evaluate'");
    // The debouncing listener drops repeat taps that arrive in quick succession before it calls
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rb_grade = null;
    target.et_evaluatecontent = null;
    target.btn_evaluate = null;
  }
}
