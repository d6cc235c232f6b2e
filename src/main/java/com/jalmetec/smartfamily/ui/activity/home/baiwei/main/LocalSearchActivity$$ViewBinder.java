/*
 * Connects LocalSearchActivity's list field to the required view lv_localsearch_list, failing at
 * bind time if the layout lacks it, and nulls the field again on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.main;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class LocalSearchActivity$$ViewBinder<T extends LocalSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_localsearch_list, "field 'lv_List'");
    target.lv_List = finder.castView(view, R.id.lv_localsearch_list, "field 'lv_List'");
  }

  @Override public void unbind(T target) {
    target.lv_List = null;
  }
}
