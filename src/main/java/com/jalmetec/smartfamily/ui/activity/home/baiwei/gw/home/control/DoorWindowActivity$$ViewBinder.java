/*
 * Binds the list view with id lv_doorwindow_list into the activity's lv_list field when bind runs,
 * and sets the field back to null in unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class DoorWindowActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.DoorWindowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.lv_doorwindow_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_doorwindow_list, "field 'lv_list'");
  }

  @Override
  public void unbind(T target) {
    target.lv_list = null;
  }
}
