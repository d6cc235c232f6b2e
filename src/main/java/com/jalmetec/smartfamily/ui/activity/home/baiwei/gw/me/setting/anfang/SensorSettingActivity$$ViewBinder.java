/*
 * Connects the two view fields of SensorSettingActivity to views in its layout and sends clicks on
 * the state frame to onViewClicked. bind must run before those fields are used, and unbind sets
 * them back to null so the target no longer holds the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.anfang;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class SensorSettingActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.anfang.SensorSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sensorsetting_state, "field 'tv_State'");
    target.tv_State = finder.castView(view, R.id.tv_sensorsetting_state, "field 'tv_State'");
    // findRequiredView fails when the layout lacks this id; the description names both the field
    // and the click method for that error.
    view = finder.findRequiredView(source, R.id.fl_sensorsetting_choicestate, "field 'fl_Choicestate' and method 'onViewClicked'");
    target.fl_Choicestate = finder.castView(view, R.id.fl_sensorsetting_choicestate, "field 'fl_Choicestate'");
    // The debouncing listener drops repeat clicks fired in quick succession, so one tap opens one
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_State = null;
    target.fl_Choicestate = null;
  }
}
