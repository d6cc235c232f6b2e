/*
 * Connects the evaluation screen to its layout. bind finds each required view by id and casts the
 * three rating bars and the text box into the target's fields. The submit button gets a debouncing
 * listener that calls the target's no-argument onClick. The button is not kept in a field, so
 * unbind has only the four stored views to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.publicrepairs;

import android.view.View;

import com.jalmetec.smartfamily.R;

public class RepairsEvaluateActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.publicrepairs.RepairsEvaluateActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_evaluate_grade, "field 'rb_grade'");
    target.rb_grade = finder.castView(view, R.id.rb_evaluate_grade, "field 'rb_grade'");
    view = finder.findRequiredView(source, R.id.et_repairs_evaluatecontent, "field 'et_evaluatecontent'");
    target.et_evaluatecontent = finder.castView(view, R.id.et_repairs_evaluatecontent, "field 'et_evaluatecontent'");
    view = finder.findRequiredView(source, R.id.rb_service_quality, "field 'rbServiceQuality'");
    target.rbServiceQuality = finder.castView(view, R.id.rb_service_quality, "field 'rbServiceQuality'");
    view = finder.findRequiredView(source, R.id.rb_service_attitude, "field 'rbServiceAttitude'");
    target.rbServiceAttitude = finder.castView(view, R.id.rb_service_attitude, "field 'rbServiceAttitude'");
    // Looked up only to attach the listener; the view itself is not stored on the target.
    view = finder.findRequiredView(source, R.id.btn_reqairs_comitevaluate, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.rb_grade = null;
    target.et_evaluatecontent = null;
    target.rbServiceQuality = null;
    target.rbServiceAttitude = null;
  }
}
