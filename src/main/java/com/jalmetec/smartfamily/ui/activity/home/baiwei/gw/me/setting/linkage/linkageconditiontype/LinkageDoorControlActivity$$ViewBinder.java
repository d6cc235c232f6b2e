/*
 * Connects the door-control screen's three views to its fields. bind finds the seek bar, the
 * percent label and the on/off label by id in the given source and casts each one to its field
 * type. unbind clears the same three fields.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class LinkageDoorControlActivity$$ViewBinder<T extends LinkageDoorControlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sbr, "field 'sbr'");
    target.sbr = finder.castView(view, R.id.sbr, "field 'sbr'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.off, "field 'off'");
    target.off = finder.castView(view, R.id.off, "field 'off'");
  }

  @Override public void unbind(T target) {
    target.sbr = null;
    target.tvName = null;
    target.off = null;
  }
}
