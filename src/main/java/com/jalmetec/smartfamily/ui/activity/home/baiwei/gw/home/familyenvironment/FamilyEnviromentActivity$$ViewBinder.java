/*
 * Binds and releases the lv_List field of FamilyEnviromentActivity: bind looks up
 * R.id.lv_environment_list in the given source and casts it to ListView, failing with the quoted
 * field name if the view is missing, and unbind sets the field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.familyenvironment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class FamilyEnviromentActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.familyenvironment.FamilyEnviromentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_environment_list, "field 'lv_List'");
    target.lv_List = (ListView) finder.castView(view, R.id.lv_environment_list, "field 'lv_List'");
  }

  @Override public void unbind(T target) {
    target.lv_List = null;
  }
}
