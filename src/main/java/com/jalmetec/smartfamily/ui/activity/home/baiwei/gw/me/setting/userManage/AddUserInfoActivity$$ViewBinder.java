/*
 * Wires AddUserInfoActivity's eight view fields to their layout ids through ButterKnife, and
 * routes clicks on Switch, tv_start, tv_end and iv_base_right to target.onClick. Each lookup uses
 * findRequiredView, so a missing id fails the bind with the quoted field or method description in
 * the error. unbind clears the fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage;

import android.view.View;

import com.jalmetec.smartfamily.R;

public class AddUserInfoActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.userManage.AddUserInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // Switch is both stored and clickable. The debouncing listener ignores a second click that
    // arrives right after the first, so one tap toggles the state once.
    view = finder.findRequiredView(source, R.id.Switch, "field 'Switch' and method 'onClick'");
    target.Switch = finder.castView(view, R.id.Switch, "field 'Switch'");
    ((android.view.View) view)
    .setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_effective, "field 'tvEffective'");
    target.tvEffective = finder.castView(view, R.id.tv_effective, "field 'tvEffective'");
    // tvStart and tvEnd forward their taps so that onClick can open the date-time picker, while
    // the two layouts around them are only stored for visibility changes.
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    ((android.view.View) view)
    .setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_Start, "field 'layoutStart'");
    target.layoutStart = finder.castView(view, R.id.layout_Start, "field 'layoutStart'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    ((android.view.View) view)
    .setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_End, "field 'layoutEnd'");
    target.layoutEnd = finder.castView(view, R.id.layout_End, "field 'layoutEnd'");
    // iv_base_right gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_base_right, "method 'onClick'");
    ((android.view.View) view)
    .setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the eight fields are nulled, and the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvPhone = null;
    target.tvName = null;
    target.Switch = null;
    target.tvEffective = null;
    target.tvStart = null;
    target.layoutStart = null;
    target.tvEnd = null;
    target.layoutEnd = null;
  }
}
