/*
 * Binds the add-device screen's views onto the activity's fields and releases them. bind finds
 * each required view by id, casts it to the field type and assigns it. The two selector labels,
 * tv_attribute and tv_Room, also get debouncing click listeners that forward to the activity's
 * onClick, which tells them apart by view id. unbind sets every bound field to null and leaves the
 * listeners on the views.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class AddNewDeviceActivity$$ViewBinder<T extends AddNewDeviceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz'");
    target.tvBz = finder.castView(view, R.id.tv_bz, "field 'tvBz'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.attribute, "field 'attribute'");
    target.attribute = finder.castView(view, R.id.attribute, "field 'attribute'");
    view = finder.findRequiredView(source, R.id.tv_attribute, "field 'tvAttribute' and method 'onClick'");
    target.tvAttribute = finder.castView(view, R.id.tv_attribute, "field 'tvAttribute'");
    // The listener goes onto the view just found, before view is reassigned to the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fj, "field 'tvFj'");
    target.tvFj = finder.castView(view, R.id.tv_fj, "field 'tvFj'");
    view = finder.findRequiredView(source, R.id.tv_Room, "field 'tvRoom' and method 'onClick'");
    target.tvRoom = finder.castView(view, R.id.tv_Room, "field 'tvRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBz = null;
    target.tvName = null;
    target.attribute = null;
    target.tvAttribute = null;
    target.tvFj = null;
    target.tvRoom = null;
  }
}
