/*
 * Connects the password-unlock screen's views to the activity's fields, and its get-password
 * button to onViewClicked. bind looks up each view by id in the inflated layout, casts it to the
 * field's type and stores it in the target. unbind clears the same five fields so the activity no
 * longer holds the views. bind has to run after the layout is set, because every lookup is
 * required.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class PwdUnlockActivity$$ViewBinder<T extends PwdUnlockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field it fills, so a failed lookup or cast reports which
    // binding broke.
    view = finder.findRequiredView(source, R.id.et_pwdunlock_usecount, "field 'etPwdunlockUsecount'");
    target.etPwdunlockUsecount = finder.castView(view, R.id.et_pwdunlock_usecount, "field 'etPwdunlockUsecount'");
    view = finder.findRequiredView(source, R.id.tv_pwdunlock_pwd, "field 'tvPwdunlockPwd'");
    target.tvPwdunlockPwd = finder.castView(view, R.id.tv_pwdunlock_pwd, "field 'tvPwdunlockPwd'");
    view = finder.findRequiredView(source, R.id.tv_pwdunlock_lasttime, "field 'tvPwdunlockLasttime'");
    target.tvPwdunlockLasttime = finder.castView(view, R.id.tv_pwdunlock_lasttime, "field 'tvPwdunlockLasttime'");
    view = finder.findRequiredView(source, R.id.tv_pwdunlock_usecount, "field 'tvPwdunlockUsecount'");
    target.tvPwdunlockUsecount = finder.castView(view, R.id.tv_pwdunlock_usecount, "field 'tvPwdunlockUsecount'");
    view = finder.findRequiredView(source, R.id.btn_pwdunlock_getpwd, "field 'btnPwdunlockGetpwd' and method 'onViewClicked'");
    target.btnPwdunlockGetpwd = finder.castView(view, R.id.btn_pwdunlock_getpwd, "field 'btnPwdunlockGetpwd'");
    // The listener is attached to the view just stored in btnPwdunlockGetpwd, and the debouncing
    // base class drops repeated clicks that arrive together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPwdunlockUsecount = null;
    target.tvPwdunlockPwd = null;
    target.tvPwdunlockLasttime = null;
    target.tvPwdunlockUsecount = null;
    target.btnPwdunlockGetpwd = null;
  }
}
