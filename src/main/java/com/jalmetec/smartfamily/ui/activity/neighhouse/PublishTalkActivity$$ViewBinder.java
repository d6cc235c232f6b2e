/*
 * Connects the four view fields of PublishTalkActivity to their layout views by id, then routes
 * clicks on the publish button to target.onClick() through a DebouncingOnClickListener, which
 * ignores repeated clicks that arrive in quick succession. bind must run after the content view is
 * set, and unbind clears the fields again.
 */
package com.jalmetec.smartfamily.ui.activity.neighhouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.HomeGridView;

public class PublishTalkActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.neighhouse.PublishTalkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_publishtalk_title, "field 'et_TalkTitle'");
    target.et_TalkTitle = finder.castView(view, R.id.et_publishtalk_title, "field 'et_TalkTitle'");
    view = finder.findRequiredView(source, R.id.et_publishtalk_content, "field 'et_TalkContent'");
    target.et_TalkContent = finder.castView(view, R.id.et_publishtalk_content, "field 'et_TalkContent'");
    view = finder.findRequiredView(source, R.id.gv_publishtalk_photo, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gv_publishtalk_photo, "field 'gvPhoto'");
    // The description names both the field and the click method, so an error for a missing view is
    // reported against both of them.
    view = finder.findRequiredView(source, R.id.btn_publishtalk_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = finder.castView(view, R.id.btn_publishtalk_publish, "field 'btnPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field bound above so that the activity no longer holds references to its views.
    target.et_TalkTitle = null;
    target.et_TalkContent = null;
    target.gvPhoto = null;
    target.btnPublish = null;
  }
}
