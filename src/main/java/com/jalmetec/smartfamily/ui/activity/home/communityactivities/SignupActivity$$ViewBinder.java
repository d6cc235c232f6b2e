/*
 * Binds the signup form's views to SignupActivity's fields by resource id and wires the submit
 * button to the activity's onClick handler. unbind then clears the same five fields, so the
 * activity stops holding the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

public class SignupActivity$$ViewBinder<T extends SignupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout instead of returning null, so
    // each field is either set or binding stops. castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.et_signup_name, "field 'etSignupName'");
    target.etSignupName = finder.castView(view, R.id.et_signup_name, "field 'etSignupName'");
    view = finder.findRequiredView(source, R.id.userSex, "field 'userSex'");
    target.userSex = finder.castView(view, R.id.userSex, "field 'userSex'");
    view = finder.findRequiredView(source, R.id.et_signup_phone, "field 'etSignupPhone'");
    target.etSignupPhone = finder.castView(view, R.id.et_signup_phone, "field 'etSignupPhone'");
    view = finder.findRequiredView(source, R.id.et_signup_age, "field 'etSignupAge'");
    target.etSignupAge = finder.castView(view, R.id.et_signup_age, "field 'etSignupAge'");
    view = finder.findRequiredView(source, R.id.btn_sigup_submit, "field 'btnSigupSubmit' and method 'onClick'");
    target.btnSigupSubmit = finder.castView(view, R.id.btn_sigup_submit, "field 'btnSigupSubmit'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap does not send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls exactly the fields that bind set; the click listener stays attached to the button view
   * itself.
   */
  @Override public void unbind(T target) {
    target.etSignupName = null;
    target.userSex = null;
    target.etSignupPhone = null;
    target.etSignupAge = null;
    target.btnSigupSubmit = null;
  }
}
