/*
 * Finds the five required views of the phone list screen by resource id, casts each to its field
 * type and assigns it to the target activity, and unbind nulls the same five fields. A missing id
 * makes findRequiredView fail with the field's name, so the layout must contain all five.
 */
package com.jalmetec.smartfamily.ui.activity.home.convenienceservice;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class ConveniencephoneActivity$$ViewBinder<T extends ConveniencephoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_conveniencephone_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_conveniencephone_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.rl_conveniencephone_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_conveniencephone_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_conveniencephone_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_conveniencephone_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.iv_conveniencephone_loading, "field 'iv_loading'");
    target.iv_loading = finder.castView(view, R.id.iv_conveniencephone_loading, "field 'iv_loading'");
    view = finder.findRequiredView(source, R.id.ll_conveniencephone_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_conveniencephone_loading, "field 'll_loading'");
  }

  /**
   * After this the activity's view fields are null, which is what the null checks in closeLoading
   * and noData guard against.
   */
  @Override public void unbind(T target) {
    target.lv_list = null;
    target.mRefreshLayout = null;
    target.tv_nodata = null;
    target.iv_loading = null;
    target.ll_loading = null;
  }
}
