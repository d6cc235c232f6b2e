/*
 * Connects ForgetActivity's fields and click handlers to its inflated layout. bind looks up each
 * required view by resource id in the source, casts it into the matching activity field, and gives
 * four of the views a debounced click listener. Three of those listeners call the activity's
 * onClick(View); the listener on ivForgetEye1 calls the parameterless onClick() instead. unbind
 * clears the same eight fields, so the activity can be bound again later.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class ForgetActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.login.ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a renamed or
    // missing view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.et_forget_phone, "field 'etForgetPhone'");
    target.etForgetPhone = finder.castView(view, R.id.et_forget_phone, "field 'etForgetPhone'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.tv_verify_forget_code, "field 'tvVerifyForgetCode' and method 'onClick'");
    target.tvVerifyForgetCode = finder.castView(view, R.id.tv_verify_forget_code, "field 'tvVerifyForgetCode'");
    // A debouncing listener drops further clicks until its re-enable post runs, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_code, "field 'setCode'");
    target.setCode = finder.castView(view, R.id.set_code, "field 'setCode'");
    view = finder.findRequiredView(source, R.id.iv_forget_eye, "field 'ivForgetEye' and method 'onClick'");
    target.ivForgetEye = finder.castView(view, R.id.iv_forget_eye, "field 'ivForgetEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.query_code, "field 'queryCode'");
    target.queryCode = finder.castView(view, R.id.query_code, "field 'queryCode'");
    view = finder.findRequiredView(source, R.id.bu_comment, "field 'buComment' and method 'onClick'");
    target.buComment = finder.castView(view, R.id.bu_comment, "field 'buComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_forget_eye1, "field 'ivForgetEye1' and method 'onClick'");
    target.ivForgetEye1 = finder.castView(view, R.id.iv_forget_eye1, "field 'ivForgetEye1'");
    // This listener calls the no-argument onClick(), which handles only the second eye icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, but the click listeners stay attached to their
    // views.
    target.etForgetPhone = null;
    target.verifyCode = null;
    target.tvVerifyForgetCode = null;
    target.setCode = null;
    target.ivForgetEye = null;
    target.queryCode = null;
    target.buComment = null;
    target.ivForgetEye1 = null;
  }
}
