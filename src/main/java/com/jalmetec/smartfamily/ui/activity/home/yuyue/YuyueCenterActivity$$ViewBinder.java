/*
 * Looks up the activity's list view by id and stores it in lvYuyueList, throwing if the id is
 * missing. unbind sets that field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.yuyue;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class YuyueCenterActivity$$ViewBinder<T extends YuyueCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_yuyue_list, "field 'lvYuyueList'");
    target.lvYuyueList = finder.castView(view, R.id.lv_yuyue_list, "field 'lvYuyueList'");
  }

  @Override
  public void unbind(T target) {
    target.lvYuyueList = null;
  }
}
