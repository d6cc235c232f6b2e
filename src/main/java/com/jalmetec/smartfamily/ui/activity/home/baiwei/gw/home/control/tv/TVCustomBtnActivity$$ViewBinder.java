/*
 * Binds TVCustomBtnActivity's gv_list to the grid with id gv_tvcustom_list, failing at bind time
 * if the layout lacks it, and nulls it again on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.tv;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class TVCustomBtnActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.tv.TVCustomBtnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_tvcustom_list, "field 'gv_list'");
    target.gv_list = finder.castView(view, R.id.gv_tvcustom_list, "field 'gv_list'");
  }

  @Override
  public void unbind(T target) {
    target.gv_list = null;
  }
}
