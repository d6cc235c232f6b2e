/*
 * ButterKnife view binder for CurtainActivity: bind looks up lv_curtain_list in the source,
 * failing with the field name if it is absent, casts it and stores it in lv_list. unbind sets that
 * field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class CurtainActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.home.control.CurtainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_curtain_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_curtain_list, "field 'lv_list'");
  }

  @Override
  public void unbind(T target) {
    target.lv_list = null;
  }
}
