/*
 * ButterKnife view binder for CateyeListActivity: bind looks up lv_cateye_list in the source,
 * failing with the field name if it is absent, casts it and stores it in lv_List. unbind sets that
 * field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.cateye;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class CateyeListActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.cateye.CateyeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_cateye_list, "field 'lv_List'");
    target.lv_List = finder.castView(view, R.id.lv_cateye_list, "field 'lv_List'");
  }

  @Override
  public void unbind(T target) {
    target.lv_List = null;
  }
}
