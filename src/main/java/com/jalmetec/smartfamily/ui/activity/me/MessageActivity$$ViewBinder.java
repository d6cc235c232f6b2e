/*
 * Connects MessageActivity's three view fields to the views of its layout: bind looks each id up
 * in the given source, fails with the quoted field description when a required view is absent, and
 * casts it to the field's type; unbind sets the same fields back to null so the activity stops
 * holding the views.
 */
package com.jalmetec.smartfamily.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_recyclerview, "field 'myrecyclerView'");
    target.myrecyclerView = finder.castView(view, R.id.my_recyclerview, "field 'myrecyclerView'");
    view = finder.findRequiredView(source, R.id.activity_message, "field 'activityMessage'");
    target.activityMessage = finder.castView(view, R.id.activity_message, "field 'activityMessage'");
    view = finder.findRequiredView(source, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'");
    target.rlCommunityactivityRefresh = finder.castView(view, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.myrecyclerView = null;
    target.activityMessage = null;
    target.rlCommunityactivityRefresh = null;
  }
}
