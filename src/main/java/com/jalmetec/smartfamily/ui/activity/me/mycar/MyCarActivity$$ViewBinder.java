/*
 * Binds the car list screen's single ListView field by resource id, failing if the layout lacks
 * it. unbind nulls that field again.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

@SuppressWarnings("all")
public class MyCarActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.me.mycar.MyCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_mycar_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_mycar_list, "field 'lv_list'");
  }

  @Override
  public void unbind(T target) {
    target.lv_list = null;
  }
}
