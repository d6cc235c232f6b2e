/*
 * Binds CreaditsDetailActivity's list, refresh layout, no-data text, loading image and loading
 * container to same-named fields by resource id, casting each to its declared type. Every lookup
 * is required, so a layout missing any of these ids fails at bind time. unbind nulls all five
 * fields; after that, the null checks in the activity's closeLoading and onNoData skip their view
 * updates.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

@SuppressWarnings("all")
public class CreaditsDetailActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.me.mycredits.CreaditsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_creaditsdetail_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_creaditsdetail_list, "field 'lv_list'");
    // Cast to BGARefreshLayout, on which the activity sets itself as delegate for pull-down
    // refresh and load-more.
    view = finder.findRequiredView(source, R.id.rl_creaditsdetail_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_creaditsdetail_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_creaditsdetail_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_creaditsdetail_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.iv_creaditsdetail_loading, "field 'iv_loading'");
    target.iv_loading = finder.castView(view, R.id.iv_creaditsdetail_loading, "field 'iv_loading'");
    view = finder.findRequiredView(source, R.id.ll_creaditsdetail_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_creaditsdetail_loading, "field 'll_loading'");
  }

  @Override
  public void unbind(T target) {
    target.lv_list = null;
    target.mRefreshLayout = null;
    target.tv_nodata = null;
    target.iv_loading = null;
    target.ll_loading = null;
  }
}
