/*
 * Binds the web view and the signup button of SignupContentActivity to its fields and routes
 * button clicks through a debouncing listener to onClick. unbind nulls both fields again.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class SignupContentActivity$$ViewBinder<T extends SignupContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mwv_signup_webView, "field 'myWebView'");
    target.myWebView = finder.castView(view, R.id.mwv_signup_webView, "field 'myWebView'");
    // The message names both the field and the click method because this one view serves both. A
    // missing id throws instead of yielding null.
    view = finder.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'onClick'");
    target.btnSignup = finder.castView(view, R.id.btn_signup, "field 'btnSignup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.myWebView = null;
    target.btnSignup = null;
  }
}
