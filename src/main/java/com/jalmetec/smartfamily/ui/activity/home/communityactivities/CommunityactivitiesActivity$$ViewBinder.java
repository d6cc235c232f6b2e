/*
 * Wires the community activity screen's views to its fields: bind looks up each required view by
 * id in the given source, casts it to the field's declared type and stores it on the target, and
 * unbind sets those same eight fields back to null. The two status buttons also get debounced
 * click listeners that forward to the target's single onClick, which tells them apart by view id.
 */
package com.jalmetec.smartfamily.ui.activity.home.communityactivities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class CommunityactivitiesActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so each id
    // here must exist in the screen's content view.
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_listview, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.rl_communityactivity_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_communityactivity_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_communityactivity_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_communityactivity_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.iv_communityactivity_loading, "field 'iv_loading'");
    target.iv_loading = finder.castView(view, R.id.iv_communityactivity_loading, "field 'iv_loading'");
    view = finder.findRequiredView(source, R.id.ll_communityactivity_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_communityactivity_loading, "field 'll_loading'");
    view = finder.findRequiredView(source, R.id.bt_not, "field 'btNot' and method 'onClick'");
    target.btNot = finder.castView(view, R.id.bt_not, "field 'btNot'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap on a status tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onClick'");
    target.btComplete = finder.castView(view, R.id.bt_complete, "field 'btComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_communityactivity, "field 'activityCommunityactivity'");
    target.activityCommunityactivity = finder.castView(view, R.id.activity_communityactivity, "field 'activityCommunityactivity'");
  }

  /**
   * After unbind the target's view fields are null, which is why the target's closeLoading and
   * noData check for null before touching them.
   */
  @Override public void unbind(T target) {
    target.lv_list = null;
    target.mRefreshLayout = null;
    target.tv_nodata = null;
    target.iv_loading = null;
    target.ll_loading = null;
    target.btNot = null;
    target.btComplete = null;
    target.activityCommunityactivity = null;
  }
}
