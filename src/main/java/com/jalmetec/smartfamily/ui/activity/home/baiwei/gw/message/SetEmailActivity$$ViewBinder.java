/*
 * Connects SetEmailActivity's layout to its fields. bind looks up the label and the email input by
 * id and casts each into the target's field, then makes a click on the confirm view call
 * onViewClicked. unbind clears the two fields but leaves the click listener on the view.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class SetEmailActivity$$ViewBinder<T extends SetEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_setemail_text, "field 'tv_Text'");
    target.tv_Text = finder.castView(view, R.id.tv_setemail_text, "field 'tv_Text'");
    view = finder.findRequiredView(source, R.id.et_setemail_email, "field 'et_Email'");
    target.et_Email = finder.castView(view, R.id.et_setemail_email, "field 'et_Email'");
    view = finder.findRequiredView(source, R.id.cv_setemail_confirm, "method 'onViewClicked'");
    // The debouncing listener ignores repeated clicks that come in quick succession, so a double
    // tap on confirm runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_Text = null;
    target.et_Email = null;
  }
}
