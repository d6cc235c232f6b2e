/*
 * Wires the login screen's views into the fields of LoginActivity and routes their clicks to its
 * single onClick handler. bind looks up each required view by resource id in the source and casts
 * it to the field's widget type. For the eye icon, the code-login link, the forgot-password link,
 * the login button and the register button, it also attaches a debouncing click listener. unbind
 * clears the same seven fields, so the activity no longer holds the views.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class LoginActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed or removed view shows up as an error at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.tv_load_user, "field 'tvLoadUser'");
    target.tvLoadUser = (EditText) finder.castView(view, R.id.tv_load_user, "field 'tvLoadUser'");
    view = finder.findRequiredView(source, R.id.tv_load_pas, "field 'tvLoadPas'");
    target.tvLoadPas = (EditText) finder.castView(view, R.id.tv_load_pas, "field 'tvLoadPas'");
    view = finder.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = (ImageView) finder.castView(view, R.id.iv_eye, "field 'ivEye'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a double tap does not open two screens or fire two logins. Every listener forwards to the
    // same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode' and method 'onClick'");
    target.tvVerifyCode = (TextView) finder.castView(view, R.id.tv_verify_code, "field 'tvVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_code, "field 'tvForgetCode' and method 'onClick'");
    target.tvForgetCode = (TextView) finder.castView(view, R.id.tv_forget_code, "field 'tvForgetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btLoad' and method 'onClick'");
    target.btLoad = (Button) finder.castView(view, R.id.btn_login, "field 'btLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ress, "field 'btRess' and method 'onClick'");
    target.btRess = (Button) finder.castView(view, R.id.bt_ress, "field 'btRess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here must match the fields assigned in bind; a field bound there but not
    // nulled here would keep its view referenced after unbind.
    target.tvLoadUser = null;
    target.tvLoadPas = null;
    target.ivEye = null;
    target.tvVerifyCode = null;
    target.tvForgetCode = null;
    target.btLoad = null;
    target.btRess = null;
  }
}
