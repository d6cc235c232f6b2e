/*
 * Connects CarDetailActivity's views to its fields. bind looks up each required view in the source
 * by resource id, casts it to the field's type and stores it on the target, then wires the license
 * image to the target's no-argument onClick. unbind nulls the same five fields, so the activity no
 * longer holds the views.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

@SuppressWarnings("all")
public class CarDetailActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.me.mycar.CarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so
    // every id bound here must exist in the car detail layout.
    view = finder.findRequiredView(source, R.id.tv_cardetail_carId, "field 'tv_carId'");
    target.tv_carId = finder.castView(view, R.id.tv_cardetail_carId, "field 'tv_carId'");
    view = finder.findRequiredView(source, R.id.tv_cardetail_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_cardetail_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_cardetail_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_cardetail_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_cardetail_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_cardetail_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.iv_cardetail_license, "field 'iv_license' and method 'onClick'");
    target.iv_license = finder.castView(view, R.id.iv_cardetail_license, "field 'iv_license'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a burst of taps opens the photo screen once. The clicked view p0 is dropped because
    // target.onClick takes no argument.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tv_carId = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_address = null;
    target.iv_license = null;
  }
}
