/*
 * Binds CitizenFeedbackActivity's photo grid and its title and content inputs to their views, and
 * sends taps on the submit button to the activity's onClick.
 */
package com.jalmetec.smartfamily.ui.activity.home.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;

public class CitizenFeedbackActivity$$ViewBinder<T extends CitizenFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_phone_comit, "field 'gvPhoneComit'");
    target.gvPhoneComit = finder.castView(view, R.id.gv_phone_comit, "field 'gvPhoneComit'");
    view = finder.findRequiredView(source, R.id.et_publicrepairs_title, "field 'et_title'");
    target.et_title = finder.castView(view, R.id.et_publicrepairs_title, "field 'et_title'");
    view = finder.findRequiredView(source, R.id.et_publicrepairs_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_publicrepairs_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.btn_reqairs_comit, "method 'onClick'");
    // DebouncingOnClickListener lets one click through and drops further clicks until the next
    // frame, so a quick double tap starts only one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listener set in bind stays attached to the submit
   * button view.
   */
  @Override public void unbind(T target) {
    target.gvPhoneComit = null;
    target.et_title = null;
    target.et_content = null;
  }
}
