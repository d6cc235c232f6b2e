/*
 * Binds MyHouseActivity's list view from the layout by id, failing if lv_myhouse_list is absent;
 * unbind clears that one field.
 */
package com.jalmetec.smartfamily.ui.activity.me.myhouse;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class MyHouseActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.me.myhouse.MyHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_myhouse_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_myhouse_list, "field 'lv_list'");
  }

  @Override
  public void unbind(T target) {
    target.lv_list = null;
  }
}
