/*
 * Looks up the required view with id rl_feemgr_refresh in the given source, casts it to
 * BGARefreshLayout and stores it in the activity's rlCommunityactivityRefresh field; unbind sets
 * that field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.newsactivity;

import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'");
    target.rlCommunityactivityRefresh = finder.<BGARefreshLayout>castView(view, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'");
  }

  @Override public void unbind(T target) {
    target.rlCommunityactivityRefresh = null;
  }
}
