/*
 * Looks up each of the seven required views of the service detail screen by its resource id, casts
 * it to the field's type and stores it on the target activity, while unbind clears the same fields
 * again. ButterKnife's findRequiredView fails with an error naming the field when an id is absent
 * from the layout, so bind only works after the layout holding all seven ids has been set.
 */
package com.jalmetec.smartfamily.ui.activity.home.convenienceservice;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class ConvenienceDetailActivity$$ViewBinder<T extends ConvenienceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view in source and assigns it to its field, and the description
   * string names that field for the library's error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_conveniencedetail_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_conveniencedetail_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_conveniencedetail_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_conveniencedetail_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_conveniencedetail_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_conveniencedetail_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.ib_conveniencedetail_call, "field 'ib_call'");
    target.ib_call = finder.castView(view, R.id.ib_conveniencedetail_call, "field 'ib_call'");
    view = finder.findRequiredView(source, R.id.tv_conveniencedetail_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_conveniencedetail_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_conveniencedetail_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_conveniencedetail_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.wv_conveniencedetail_myWebView, "field 'myWebView'");
    target.myWebView = finder.castView(view, R.id.wv_conveniencedetail_myWebView, "field 'myWebView'");
  }

  /**
   * Sets every field that bind filled back to null, so the views must be bound again before the
   * activity uses them.
   */
  @Override public void unbind(T target) {
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.ib_call = null;
    target.tv_time = null;
    target.tv_address = null;
    target.myWebView = null;
  }
}
